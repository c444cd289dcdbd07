/*
 * Runs the subscription screen. It is a three-page pager whose Continue button moves through pages
 * 0 and 1 and opens the purchase dialog on page 2. onCreate wires up the pager, the interstitialAd
 * object with its request, the billing manager and the dialog, and passes this activity to each
 * listener so they can call back into it. The two static report helpers read the SKU details held
 * by billingManager. On leaving the screen, a repeating reminder alarm is armed or cancelled
 * according to the application's subscribed flag, and a back press only goes to e.a() when it
 * follows an earlier press within two seconds.
 */
package com.gallavex.morpheus.activity;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import app.adapter.InapPagerAdapter;
import app.billing.BillingManager;
import app.buy.BuyDialog;
import app.ui.AdCloseListener;
import app.ui.InapBillingListener;
import app.ui.InapPageListener;

import b.b.k.h;

import c.c.f0.i;
import c.d.b.d.a.e_2;
import c.d.b.d.a.l;

import com.gallavex.morpheus.MyApplication;
import com.gallavex.morpheus.R;
import com.gallavex.morpheus.utils.AlarmReceiver;
import com.yandex.metrica.Revenue;
import com.yandex.metrica.YandexMetrica;

import java.util.Currency;

import timber.log.Timber;

public class InapActivity extends h implements BuyDialog.PurchaseHost {

    public MyApplication app;
    public BuyDialog purchaseDialog;

    public ViewPager pager;

    public BillingManager billingManager;
    /**
     * Set by the first back press and cleared by a delayed callback 2000 ms later. While it is
     * true, the next back press goes to e.a() instead of showing the toast again.
     */
    public boolean exitPending = false;
    public l interstitialAd;
    public e_2 adRequest;

    @Override
    public void onBackPressed() {
        if (this.exitPending) {
            e.a();
            return;
        }
        this.exitPending = true;
        Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();
        // The Handler is created on the main thread, so the reset runs there. Presses at 0 ms and
        // 1500 ms take the e.a() branch, while presses at 0 ms and 2500 ms show the toast twice.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                InapActivity.this.exitPending = false;
            }
        }, 2000);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.app = (MyApplication) getApplicationContext();
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_inapp);
        this.pager = findViewById(R.id.pager);
        this.pager.setAdapter(new InapPagerAdapter(p()));
        this.pager.b(new InapPageListener(this));
        this.interstitialAd = new l(this);
        this.interstitialAd.d(getString(R.string.ADMOB_INTERSTITIALADID));
        e_2.a_2 builder = new e_2.a_2();
        // Two fixed identifiers are added to the builder's list before the request is built. The
        // request is kept in adRequest and passed to interstitialAd.
        builder.a.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
        builder.a.d.add("82844C616C1598F636C31D5EC3E26E94");
        this.adRequest = new e_2(builder);
        this.interstitialAd.b(this.adRequest);
        this.interstitialAd.c(new AdCloseListener(this));
        // reportRevenue and reportTrialStart later look up the purchased value in this manager's
        // skuDetails map. They expect that map to already hold an entry for it.
        this.billingManager = new BillingManager(this, new InapBillingListener(this));
        this.purchaseDialog = new BuyDialog(this, this);
        // The launching intent goes through onNewIntent, so it is logged the same way as intents
        // delivered later.
        onNewIntent(getIntent());
    }

    @Override
    public void onPause() {
        super.onPause();
        Intent intent = new Intent(this, AlarmReceiver.class);
        // The same request code and intent are used on every pause, so setRepeating replaces the
        // earlier alarm and cancel finds it.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        if (!this.app.subscribed) {
            // The first alarm fires 7,200,000 ms (2 hours) after leaving the screen, then repeats
            // every 604,800,000 ms (7 days). It only stays armed while the user is not subscribed.
            alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + 7200000, 604800000, pendingIntent);
        } else {
            alarmManager.cancel(pendingIntent);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            // getData() returns null when the intent carries no URI. The exception from toString()
            // is then caught and dropped, so nothing is logged in that case.
            try {
                Timber.d("onNewIntent %s", intent.getData().toString());
            } catch (Exception e) {
            }
        }

    }

    /**
     * Click handler for the Continue button. Pages 0 and 1 advance one page, page 2 opens the
     * purchase dialog, and any other index does nothing.
     */
    public void onClickContinue(View view) {
        int currentPage = this.pager.getCurrentItem();
        if (currentPage == 0 || currentPage == 1) {
            this.pager.setCurrentItem(this.pager.getCurrentItem() + 1);
        } else if (currentPage == 2) {
            this.purchaseDialog.show();
        }
    }

    /**
     * Builds a revenue event for the purchase. The value stored as sku keys into skuDetails, and
     * the receipt takes purchase.a() as data and the field purchase.b as signature. The amount is
     * price_amount_micros from the details JSON, so a price of 149.00 is sent as 149000000 micros
     * with currency RUB and quantity 1.
     */
    public static void reportRevenue(InapActivity activity, c.a.a.a.h purchase) {
        String sku = purchase.b();
        c.a.a.a.l details = activity.billingManager.skuDetails.get(sku);
        Revenue.Receipt receipt = Revenue.Receipt.newBuilder().withData(purchase.a()).withSignature(purchase.b).build();
        Revenue revenue = Revenue.newBuilderWithMicros(details.b.optLong("price_amount_micros"), Currency.getInstance("RUB")).withProductID(details.a()).withQuantity(1).withReceipt(receipt).withPayload("{\"source\":\"Google Play\"}").build();
        YandexMetrica.reportRevenue(revenue);
    }

    /**
     * Logs StartTrial with the raw price_amount_micros as its value, so 149.00 is passed as
     * 149000000.0. It also carries orderId from purchase.c and the currency code from the details.
     * A missing key yields 0 from optLong and an empty string from optString.
     */
    public static void reportTrialStart(InapActivity activity, c.a.a.a.h purchase) {
        i logger = i.g(activity);
        String sku = purchase.b();
        c.a.a.a.l details = activity.billingManager.skuDetails.get(sku);
        Bundle parameters = new Bundle();
        parameters.putString("fb_order_id", purchase.c.optString("orderId"));
        parameters.putString("fb_currency", details.b.optString("price_currency_code"));
        logger.a.i("StartTrial", (double) details.b.optLong("price_amount_micros"), parameters);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
