/*
 * Mirror of the purchase-screen listener for the main screen. After purchases are queried it sets
 * the app's subscribed flag from the "premium" SKU and calls clearSubscription. If there is no
 * subscription it sends the user to InapActivity and finishes. Purchase updates and errors are
 * ignored here.
 */
package app.ui;

import android.content.Intent;

import app.billing.BillingManager;

import com.gallavex.morpheus.activity.InapActivity;
import com.gallavex.morpheus.activity.MainActivity;

public class MainBillingListener implements BillingManager.BillingListener {

    public final MainActivity activity;

    public MainBillingListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onSetupComplete() {

    }

    @Override
    public void onPurchasesQueried() {
        activity.app.subscribed = activity.billingManager.isPurchased("premium");
        activity.app.clearSubscription();
        // Subscribed users simply stay on the main screen; nothing else happens.
        if (!activity.app.subscribed) {
            MainActivity a = activity;
            a.startActivity(new Intent(a, InapActivity.class));
            a.finish();
        }
    }

    @Override
    public void onPurchaseUpdated(String sku, c.a.a.a.h purchase) {

    }

    @Override
    public void onError(int responseCode, String message) {

    }
}
