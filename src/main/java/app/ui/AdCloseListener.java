/*
 * Overriding e passes the activity's shared adRequest to its interstitialAd's b, the same call
 * InapBillingListener makes on some billing errors.
 */
package app.ui;

import com.gallavex.morpheus.activity.InapActivity;

public class AdCloseListener extends c.d.b.d.a.c_2 {

    public final InapActivity activity;

    public AdCloseListener(InapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void e() {
        activity.interstitialAd.b(activity.adRequest);
    }
}
