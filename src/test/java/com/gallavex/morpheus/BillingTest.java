/*
 * Drives the paywall's billing flow under Robolectric against a fake Store. Purchases are seeded
 * or approved on Store, InapActivity is built with setup, and await idles the main looper until
 * billing results arrive. clearStore runs before each test so that purchases and recorded
 * analytics do not leak between tests. buy and answer replay the user's path: through the paywall
 * pages into the purchase dialog, then through ProxyBillingActivity and the store's PurchaseScreen
 * back to the activity.
 */
package com.gallavex.morpheus;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.PendingIntent;
import android.content.Intent;
import android.view.ViewGroup;

import com.android.billingclient.api.ProxyBillingActivity;
import com.gallavex.morpheus.activity.InapActivity;
import com.gallavex.morpheus.activity.MainActivity;
import com.yandex.metrica.YandexMetrica;

import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import store.PurchaseScreen;
import store.Store;

@RunWith(RobolectricTestRunner.class)
public class BillingTest {

    @Before
    public void clearStore() {
        Store.owned.clear();
        Store.acknowledged.clear();
        YandexMetrica.events.clear();
        YandexMetrica.revenues.clear();
        c.c.f0.i.events.clear();
    }

    /** Idles the main looper until the condition holds (requests answer from a background thread). */
    static void await(BooleanSupplier done) throws InterruptedException {
        // Allows at most 500 rounds of 10 ms, about five seconds, before the final assertion fails
        // the test.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    static InapActivity paywall() throws InterruptedException {
        InapActivity a = Robolectric.buildActivity(InapActivity.class).setup().get();
        // The paywall counts as ready once details for "premium" are loaded, because buying needs
        // them.
        await(() -> a.billingManager.skuDetails.containsKey("premium"));
        return a;
    }

    /** Continue on every page of the paywall, then in the purchase dialog. */
    static Intent buy(InapActivity a) {
        ViewGroup root = (ViewGroup) a.pager.getParent();
        // Child 1 of the pager's parent is clicked three times, once per paywall page, and the
        // third click must open the purchase dialog.
        for (int i = 0; i < 3; i++) root.getChildAt(1).performClick();
        assertTrue(a.purchaseDialog.isShowing());
        a.purchaseDialog.findViewById(R.id.llContinue).performClick();
        // This is null when continuing started nothing, as in the missing-details case.
        return shadowOf(a).getNextStartedActivity();
    }

    /** The store's purchase screen answers; ProxyBillingActivity hands the answer on. */
    static void answer(Intent proxyIntent) {
        ProxyBillingActivity proxy = Robolectric.buildActivity(ProxyBillingActivity.class, proxyIntent).setup().get();
        // The intent the proxy launched for a result: the store's screen from BUY_INTENT.
        Intent screenIntent = shadowOf(proxy).getNextStartedActivity();
        PendingIntent buyIntent = proxyIntent.getParcelableExtra("BUY_INTENT");
        // filterEquals ignores extras, so the check is that the proxy launched the same target
        // that the saved purchase intent names.
        assertTrue(screenIntent.filterEquals(shadowOf(buyIntent).getSavedIntent()));
        PurchaseScreen screen = Robolectric.buildActivity(PurchaseScreen.class, screenIntent).setup().get();
        // The store screen's result code and data are fed back to the proxy as its activity
        // result, which the proxy must pass on before finishing.
        shadowOf(proxy).receiveResult(screenIntent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        assertTrue(proxy.isFinishing());
    }

    @Test
    public void connectsQueriesAndAcknowledgesOwnedPurchases() throws Exception {
        InapActivity a = paywall();
        assertFalse(a.app.subscribed);
        // Without purchases the paywall stays open and starts nothing.
        assertNull(shadowOf(a).getNextStartedActivity());

        Store.addPurchase("premium", true);
        // One purchase is already acknowledged and one is not, so only the second token should
        // reach acknowledged.
        String token = Store.addPurchase("premium", false).a();
        InapActivity b = paywall();
        await(() -> Store.acknowledged.contains(token));
        // Requests run in order on one thread: the acknowledged one was skipped, not pending.
        assertEquals(java.util.List.of(token), Store.acknowledged);
        assertTrue(b.app.subscribed);
        assertEquals(MainActivity.class.getName(), shadowOf(b).getNextStartedActivity().getComponent().getClassName());
        assertTrue(b.isFinishing());
    }

    @Test
    public void unpaidPurchaseAndMissingDetailsKeepThePaywall() throws Exception {
        InapActivity a = paywall();
        Intent proxyIntent = buy(a);
        assertEquals(ProxyBillingActivity.class.getName(), proxyIntent.getComponent().getClassName());
        // The answered purchase that was not approved should add exactly one interstitial load to
        // this count.
        int loads = a.interstitialAd.loads;
        answer(proxyIntent);
        ShadowLooper.idleMainLooper();
        assertEquals(loads + 1, a.interstitialAd.loads);
        assertFalse(a.purchaseDialog.isShowing());
        assertFalse(a.app.subscribed);
        assertNull(shadowOf(a).getNextStartedActivity());
        assertTrue(YandexMetrica.revenues.isEmpty());

        a.billingManager.skuDetails.clear();
        // With the product's details gone, continuing starts no billing screen and loads no ad.
        assertNull(buy(a));
        assertFalse(a.purchaseDialog.isShowing());
        assertEquals(loads + 1, a.interstitialAd.loads);
    }

    @Test
    public void approvedPurchaseSubscribesReportsAndOpensMain() throws Exception {
        InapActivity a = paywall();
        Store.approveNextPurchase();
        answer(buy(a));
        ShadowLooper.idleMainLooper();
        assertTrue(a.app.subscribed);
        // The other recorder gets the same 299000000 as a double, which prints as 2.99E8.
        assertEquals(299000000L, YandexMetrica.revenues.get(0).priceMicros);
        assertTrue(YandexMetrica.events.get(0).startsWith("ProductPurchased "));
        assertTrue(c.c.f0.i.events.get(0).startsWith("StartTrial 2.99E8"));
        assertEquals(MainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // The approved purchase is acknowledged afterwards too, on the background thread, hence
        // the wait.
        String token = Store.owned.get(0).a();
        await(() -> Store.acknowledged.contains(token));
    }

    @Test
    public void mainScreenRechecksTheSubscription() throws Exception {
        MyApplication app = (MyApplication) org.robolectric.RuntimeEnvironment.getApplication();
        app.subscribed = true;
        MainActivity lapsed = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A subscribed flag with no matching purchase is rechecked against the store: the screen
        // finishes, reopens the paywall and clears the flag.
        await(lapsed::isFinishing);
        assertEquals(InapActivity.class.getName(), shadowOf(lapsed).getNextStartedActivity().getComponent().getClassName());
        assertFalse(app.subscribed);

        Store.addPurchase("premium", true);
        app.subscribed = true;
        MainActivity kept = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        // With the purchase present, the flag stays set and the main screen remains open.
        assertTrue(kept.billingManager.isPurchased("premium"));
        assertTrue(app.subscribed);
        assertFalse(kept.isFinishing());
    }
}
