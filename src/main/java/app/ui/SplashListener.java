/*
 * Only stores the splash activity it was created with; it declares no methods of its own.
 */
package app.ui;

import com.gallavex.morpheus.activity.SplashActivity;

public class SplashListener implements c.c.g0.b_2.a_2 {

    public final SplashActivity activity;

    public SplashListener(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }
}
