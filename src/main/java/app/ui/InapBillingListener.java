/*
 * Handles billing events on the purchase screen. Once purchases are known or a "premium" purchase
 * arrives, it sets the app's subscribed flag, calls clearSubscription, and moves to MainActivity,
 * finishing the purchase screen. Analytics reporting for a new purchase runs first, each call in
 * its own try block. One failing call therefore neither stops the others nor blocks navigation.
 * Errors call the interstitial fallback and always close the purchase dialog.
 */
package app.ui;

import android.content.Intent;

import app.billing.BillingManager;

import com.gallavex.morpheus.activity.InapActivity;
import com.gallavex.morpheus.activity.MainActivity;
import com.yandex.metrica.YandexMetrica;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class InapBillingListener implements BillingManager.BillingListener {

    public final InapActivity activity;

    public InapBillingListener(InapActivity inapActivity) {
        this.activity = inapActivity;
    }

    @Override
    public void onSetupComplete() {

    }

    @Override
    public void onPurchasesQueried() {
        // Only the "premium" SKU is checked, and the flag is set before clearSubscription runs.
        activity.app.subscribed = activity.billingManager.isPurchased("premium");
        activity.app.clearSubscription();
        if (activity.app.subscribed) {
            InapActivity a = activity;
            a.startActivity(new Intent(a, MainActivity.class));
            activity.finish();
        }
    }

    @Override
    public void onPurchaseUpdated(String sku, c.a.a.a.h purchase) {
        // Updates for any other SKU are ignored: nothing is reported and the screen stays open.
        if (sku.equals("premium")) {
            activity.app.subscribed = true;
            activity.app.clearSubscription();

            try {
                JSONObject eventParameters = new JSONObject();
                eventParameters.put("productId", sku);
                // The token comes from the purchase's a() and the signature from its b field.
                eventParameters.put("purchaseToken", purchase.a());
                eventParameters.put("signature", purchase.b);
                YandexMetrica.reportEvent("ProductPurchased", eventParameters.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }

            try {
                InapActivity.reportRevenue(activity, purchase);
            } catch (Exception ignored) {
            }

            try {
                InapActivity.reportTrialStart(activity, purchase);
            } catch (Exception e) {
                Timber.e("sendFBEvent %s", e.getMessage());
            }
            InapActivity a = activity;
            a.startActivity(new Intent(a, MainActivity.class));
            activity.finish();
        }
    }

    @Override
    public void onError(int responseCode, String message) {
        Timber.d("On Billing Error %s", Integer.toString(responseCode));
        // Only codes 1, 6 and 8 lead to interstitialAd: f() when a() is true, otherwise a new load
        // with adRequest. Every error code dismisses the purchase dialog.
        if (responseCode == 1
                || responseCode == 6
                || responseCode == 8) {
            InapActivity activity = this.activity;
            Timber.d("showAdFullScreen %s", activity.interstitialAd.a());
            if (activity.interstitialAd.a()) {
                activity.interstitialAd.f();
            } else {
                activity.interstitialAd.b(activity.adRequest);
            }
        }
        activity.purchaseDialog.dismiss();
    }
}
