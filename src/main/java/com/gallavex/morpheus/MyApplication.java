/*
 * Sets up logging, shared preferences, usage metrics and a crash handler when the process starts,
 * and holds fields the activities share. onCreate plants a debug Timber tree, runs several library
 * setup calls and points Prefs at the private preferences file named after the package. It then
 * activates the metrics library with its crash reporting off and installs CrashHandler for
 * uncaught exceptions.
 */
package com.gallavex.morpheus;

import android.app.Application;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.widget.Toast;

import app.common.CrashHandler;
import app.util.Prefs;

import c.c.f0.i;
import c.c.k;
import c.d.d.x.g_2;

import com.yandex.metrica.YandexMetrica;
import com.yandex.metrica.YandexMetricaConfig;

import timber.log.Timber;

public class MyApplication extends Application {

  /**
   * Passed between screens: EditImageActivity stores its rendered result here on Done, and reads
   * it back as a fallback source image.
   */
  public Bitmap resultBitmap = null;
  public boolean subscribed = false;
  public g_2 remoteConfig;
  public int mergeType = 0;
  public int minDisplaySize;

  @Override public void onCreate() {
    super.onCreate();
    Timber.plant(new Timber.DebugTree());
    k.v(getApplicationContext());
    i.a(this);
    k.x(true);
    k.y(true);
    String packageName = getPackageName();
    if (TextUtils.isEmpty(packageName)) {
      packageName = getPackageName();
    }
    SharedPreferences preferences = getSharedPreferences(packageName + "_preferences", MODE_PRIVATE);
    Prefs.preferences = preferences;
    YandexMetricaConfig config =
        YandexMetricaConfig.newConfigBuilder(getString(R.string.YANDEX_TOKEN))
            .withCrashReporting(false)
            .build();

    YandexMetrica.activate(getApplicationContext(), config);
    YandexMetrica.enableActivityAutoTracking(this);
    Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(this));
    // Runs after Prefs.preferences is assigned; subscribed is still its initial false here, so
    // "isSubscribe" gets false on every start.
    saveSubscription();
  }

  public void showToast(String msg) {
    Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
  }

  /**
   * Writes the current subscribed flag under the same key as saveSubscription, but through
   * Prefs.setBoolean instead of putBoolean.
   */
  public void clearSubscription() {
    Prefs.setBoolean("isSubscribe", subscribed);
  }

  public final void saveSubscription() {
    Prefs.putBoolean("isSubscribe", subscribed);
  }
}
