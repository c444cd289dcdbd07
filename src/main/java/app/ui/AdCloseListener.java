package app.ui;

import com.gallavex.morpheus.activity.InapActivity;

public class AdCloseListener extends c.d.b.d.a.c_2 {

    public final InapActivity activity;

    public AdCloseListener(InapActivity splashActivity) {
        activity = splashActivity;
    }

    @Override
    public void e() {
        InapActivity a = activity;
        a.interstitialAd.b(a.adRequest);
    }
}
