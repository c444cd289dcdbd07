/*
 * Checks two start-up behaviours. The splash routes by subscription once its delay has passed, and
 * the application installs CrashHandler as the default handler. Each routeAfterSplash call builds
 * a fresh SplashActivity, so the two routes checked in one test do not affect each other.
 */
package com.gallavex.morpheus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.util.Log;

import app.common.CrashHandler;

import com.gallavex.morpheus.activity.InapActivity;
import com.gallavex.morpheus.activity.MainActivity;
import com.gallavex.morpheus.activity.SplashActivity;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private Intent routeAfterSplash(boolean subscribe) {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The subscription is read when the delay has passed, so setting it during the wait counts.
        if (subscribe) splash.app.subscribed = true;
        // Nothing is started before the one-second delay passes.
        assertEquals(null, shadowOf(splash).getNextStartedActivity());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // The splash finishes after routing, leaving only the next screen.
        assertTrue(splash.isFinishing());
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void splashRoutesToThePaywallUnlessSubscribed() {
        assertEquals(InapActivity.class.getName(), routeAfterSplash(false).getComponent().getClassName());
        assertEquals(MainActivity.class.getName(), routeAfterSplash(true).getComponent().getClassName());
    }

    @Test
    public void crashHandlerLogsTheUncaughtException() {
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        // The application that Robolectric created before the test has already installed
        // CrashHandler.
        assertTrue(handler instanceof CrashHandler);
        RuntimeException crash = new RuntimeException("boom");
        handler.uncaughtException(Thread.currentThread(), crash);
        // The first entry under the CrashHandler tag must be at error level and carry the very
        // throwable passed in.
        ShadowLog.LogItem item = ShadowLog.getLogsForTag("CrashHandler").get(0);
        assertEquals(Log.ERROR, item.type);
        assertEquals(crash, item.throwable);
    }
}
