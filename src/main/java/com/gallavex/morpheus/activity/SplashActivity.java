/*
 * Startup screen. It stores the shorter display side on the application, passes a SplashListener
 * to c.c.g0.b_2.c, and clears every notification this app has posted. After one second it opens
 * MainActivity for subscribed users and InapActivity otherwise.
 */
package com.gallavex.morpheus.activity;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.view.Display;

import app.ui.SplashListener;

import b.b.k.h;

import com.gallavex.morpheus.MyApplication;

public class SplashActivity extends h {

    public MyApplication app;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        app = (MyApplication) getApplicationContext();
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);

        int width = size.x;
        int height = size.y;

        // A 1080 x 2340 display gives 1080 whether it is held in portrait or landscape.
        int minSize = Math.min(width, height);
        app.minDisplaySize = minSize;

        c.c.g0.b_2.c(this, new SplashListener(this));
        ((NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent = null;
                // app.subscribed is read when the one-second delay ends, not when the activity is
                // created, so a change made during that second is taken into account.
                if (app.subscribed == true)
                    intent = new Intent(SplashActivity.this, MainActivity.class);
                else
                    intent = new Intent(SplashActivity.this, InapActivity.class);
                startActivity(intent);
                finish();
            }
        }, 1000);
    }
}
