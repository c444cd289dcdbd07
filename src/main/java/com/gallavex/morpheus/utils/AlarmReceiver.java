/*
 * Posts one reminder notification on each broadcast, always with id 1, so a later alarm replaces
 * one still showing instead of stacking. Tapping it opens SplashActivity, which routes to the
 * paywall or the main screen. The notification then clears itself.
 */
package com.gallavex.morpheus.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.gallavex.morpheus.R;
import com.gallavex.morpheus.activity.SplashActivity;

/** The paywall reminder InapActivity arms: posts a notification that opens SplashActivity. */
public class AlarmReceiver extends BroadcastReceiver {

    static final String CHANNEL = "reminder";

    @Override
    public void onReceive(Context context, Intent intent) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder builder;
        // From API 26 a notification needs a channel. Creating one whose id already exists adds no
        // second channel, so this can repeat on every broadcast.
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL,
                    context.getString(R.string.reminder_channel), NotificationManager.IMPORTANCE_DEFAULT));
            builder = new Notification.Builder(context, CHANNEL);
        } else {
            builder = new Notification.Builder(context);
        }
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and refreshes it each
        // time instead of creating another.
        PendingIntent open = PendingIntent.getActivity(context, 0,
                new Intent(context, SplashActivity.class), PendingIntent.FLAG_UPDATE_CURRENT);
        manager.notify(1, builder.setSmallIcon(android.R.drawable.ic_dialog_info)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(context.getString(R.string.reminder_text))
                .setContentIntent(open)
                .setAutoCancel(true)
                .build());
    }
}
