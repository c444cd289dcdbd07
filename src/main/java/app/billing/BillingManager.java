/*
 * Drives one billing client through its lifecycle. The constructor creates the d_2 client with
 * this object as its callback and starts the connection, and c() runs once setup finishes: it
 * loads details for the single "premium" subscription SKU, loads owned subscriptions and requests
 * their history. Each request follows one pattern. impl.f(...) returns a non-null Future when the
 * request was started, and its callback (f, d or an AcknowledgeListener) reports later. A null
 * return means it did not start, so impl.c() supplies a result that is passed on at once. Owned
 * entries are kept in purchases, acknowledged when needed and reported to the BillingListener.
 */
package app.billing;

import android.content.Context;
import android.text.TextUtils;

import c.a.a.a.b0;
import c.a.a.a.c_2;
import c.a.a.a.d0;
import c.a.a.a.d_2;
import c.a.a.a.e0;
import c.a.a.a.e_2;
import c.a.a.a.g_2;
import c.a.a.a.h;
import c.a.a.a.h0;
import c.a.a.a.i;
import c.a.a.a.i0;
import c.a.a.a.j;
import c.a.a.a.k;
import c.a.a.a.l;
import c.a.a.a.m;
import c.a.a.a.o;
import c.a.a.a.q;
import c.a.a.a.w;
import c.a.a.a.y;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import timber.log.Timber;

public class BillingManager implements k,
        e_2, m, j {

    /**
     * Keyed by each entry's a(); cleared and refilled only when f() gets a code 0 response.
     */
    public Map<String, l> skuDetails = new HashMap<>();
    /**
     * Replaced wholesale by queryPurchases() and appended to by e(); isPurchased() scans it.
     */
    public List<h> purchases = new ArrayList<>();
    public c_2 client;
    public BillingListener listener;

    public interface BillingListener {
        void onSetupComplete();

        void onError(int code, String debug);

        void onPurchaseUpdated(String sku, h purchase);

        void onPurchasesQueried();
    }

    /**
     * Requests acknowledgement for every entry not yet acknowledged; a null list does nothing, and
     * each result ends up only logged by AcknowledgeListener.
     */
    public final void acknowledgePurchases(List<h> purchases) {

        if (purchases == null)
            return;

        // optBoolean defaults to true, so an entry without an "acknowledged" field counts as
        // acknowledged and is skipped.
        for (h item : purchases) {
            // Skip purchases that are already acknowledged.
            if (item.c.optBoolean("acknowledged", true)) continue;
            String token = item.a();
            Timber.d("acknowledgePurchase %s", token);
            // A null token throws and ends the loop, so later entries in the list are not
            // acknowledged.
            if (token == null) {
                throw new IllegalArgumentException("Purchase token must be set");
            }
            c.a.a.a.a_2 params = new c.a.a.a.a_2();
            params.a = token;
            AcknowledgeListener ackListener = new AcknowledgeListener(this);
            d_2 impl = (d_2) client;
            g_2 result;
            // Checks run in order: a client that is not ready gives w.m, an empty token gives w.j,
            // and a false impl.l gives w.b; the request starts only when all pass.
            if (!impl.a()) {
                result = w.m;
            } else if (TextUtils.isEmpty(params.a)) {
                c.d.b.d.g.h.a_2.b("BillingClient", "Please provide a valid purchase token.");
                result = w.j;
            } else if (!impl.l) {
                result = w.b;
            } else {
                // The listener is notified asynchronously once the request was started.
                if (impl.f(new h0(impl, params, ackListener), 30000L, new i0(ackListener)) != null) continue;
                result = impl.c();
            }
            // Reached for every failed check and for a request that did not start, so those
            // results take the same logging path as asynchronous ones.
            ackListener.a(result);
        }
    }

    public BillingManager(Context c, BillingListener listener) {

        this.listener = listener;
        client = new d_2
                (null, c, this);

        // Connects only when the client reports it is not ready, passing this object as the
        // callback whose c() handles the setup outcome.
        if (!client.a()) {
            Timber.d("BillingClient: Start connection...");
            client.b(this);
        }
    }

    /**
     * Returns true as soon as any entry's b() equals the SKU, and false for an empty list; the
     * answer depends on queryPurchases() or e() having filled purchases.
     */
    public boolean isPurchased(String sku) {
        for (h item : purchases) {
            if (item.b().equals(sku))
                return true;
        }
        return false;
    }

    public void c(g_2 result) {

        final int code = result.a;
        final String debug = result.b;
        Timber.d("onBillingSetupFinished: %s %s", code, debug);

        // Any nonzero code goes to onError and skips all queries; only 0 continues.
        if (code != 0) {
            listener.onError(code, debug);
            return;
        }

        // onSetupComplete fires before any query, so the listener hears of setup before
        // onPurchasesQueried.
        listener.onSetupComplete();
        querySkuDetails();
        queryPurchases();

        // Query the subscription purchase history.
        d_2 impl = (d_2) client;
        g_2 historyResult;
        if (!impl.a()) {
            historyResult = w.m;
        } else {
            // A started request reports to d() later, so returning here avoids a second call;
            // otherwise d() gets the synchronous result with no records.
            if (impl.f(new d0(impl, "subs", this), 30000L, new e0(this)) != null) {
                return;
            }
            historyResult = impl.c();
        }
        d(historyResult, null);
    }

    private void querySkuDetails() {

        Timber.d("querySkuDetails");

        // The ID list is copied and each ID is wrapped in a y; with just "premium" this sends one
        // entry, and an empty ID would throw.
        List<String> ids = new ArrayList<>();
        ids.add("premium");
        ArrayList<String> l = new ArrayList<>(ids);
        d_2 impl = (d_2) client;
        g_2 result;
        if (!impl.a()) {
            result = w.m;
            f(result, null);
        } else if (TextUtils.isEmpty("subs")) {
            c.d.b.d.g.h.a_2.b("BillingClient", "Please fix the input params. SKU type can't be empty.");
            result = w.f;
            f(result, null);
        } else {
            ArrayList<y> skus = new ArrayList<>();
            for (String sku : l) {
                if (TextUtils.isEmpty(sku)) {
                    throw new IllegalArgumentException("SKU must be set.");
                }
                skus.add(new y(sku));
            }
            // If the request did not start, f() is called directly with the synchronous result and
            // a null list.
            if (impl.f(new q(impl, "subs", skus, this), 30000L, new b0(this)) == null) {
                result = impl.c();
                f(result, null);
            }
        }
    }

    private void queryPurchases() {
        // Only logs when the client is not ready; execution continues, and the check below then
        // yields the w.m result.
        if (!client.a()) {
            Timber.e("queryPurchases: BillingClient is not ready");
        }
        Timber.d("queryPurchases: SUBS");
        d_2 impl = (d_2) client;
        h.a_2 result;
        if (!impl.a()) {
            result = new h.a_2(w.m, null);
        } else if (TextUtils.isEmpty("subs")) {
            c.d.b.d.g.h.a_2.b("BillingClient", "Please provide a valid SKU type.");
            result = new h.a_2(w.f, null);
        } else {
            // Blocks the caller for up to 5000 ms; a timeout or cancellation maps to w.n and any
            // other exception to w.k, each with no list.
            Future future = impl.f(new o(impl, "subs"), 5000L, null);
            try {
                result = (h.a_2) future.get(5000L, TimeUnit.MILLISECONDS);
            } catch (TimeoutException | CancellationException e) {
                result = new h.a_2(w.n, null);
            } catch (Exception e) {
                result = new h.a_2(w.k, null);
            }
        }
        List<h> purchases_list = result.a;

        // A null list leaves the previous purchases untouched and skips both the listener call and
        // acknowledgement.
        if (purchases_list == null) {
            Timber.d("queryPurchases: null purchase list");
        } else {
            purchases = purchases_list;
            Timber.d("queryPurchases %s", purchases_list);

            // The listener is told before acknowledgements are requested, and acknowledgement
            // walks the same list just stored.
            listener.onPurchasesQueried();
            acknowledgePurchases(purchases);
        }
    }

    public void e(g_2 result, List<h> newPurchases) {
        // A null result is reported as error code 0 with a fixed message.
        if (result == null) {
            Timber.w("onPurchasesUpdated: null BillingResult");
            listener.onError(0, "null BillingResult");
            return;
        }

        final int code = result.a;
        final String debug = result.b;
        Timber.d("onPurchasesUpdated responseCode= %d debugMessage= %s", code, debug);

        switch (code) {
            case 0:
                h purchase = null;
                Timber.d("purchases : %d %s", newPurchases.size(), newPurchases.toString());
                // Each new entry is appended without a duplicate check and reported with its b();
                // the whole batch is acknowledged afterwards.
                for (h inapp_purchase : newPurchases) {
                    purchase = inapp_purchase;
                    purchases.add(purchase);
                    listener.onPurchaseUpdated(purchase.b(), inapp_purchase);
                }

                acknowledgePurchases(newPurchases);
                break;
            case 1:     // USER_CANCELED
                Timber.d("onPurchasesUpdated: User canceled the purchase");
                listener.onError(1, "USER_CANCELED");
                break;
            // Codes 5 and 7 are only logged and never reach the listener; codes not listed are
            // ignored.
            case 5:
                Timber.d("onPurchasesUpdated: Developer error means that Google Play does not " +
                        "recognize the configuration. If you are just getting started," +
                        " make sure you have configured the application correctly in the " +
                        "Google Play Console. The SKU product ID must match and the APK you " +
                        "are using must be signed with release keys.");
                break;
            case 7:
                Timber.d("onPurchasesUpdated: The user already owns this item");
                break;
        }
    }

    /**
     * History records are only logged; nothing is stored and the listener is not called.
     */
    public void d(g_2 result, List<i> purchaseHistoryRecords) {
        final int code = result.a;
        final String debug = result.b;
        Timber.d("onPurchaseHistoryResponse: %s %s", code, debug);

        if (purchaseHistoryRecords != null) {
            for (i record : purchaseHistoryRecords) {
                Timber.d("PurchaseHistoryRecord: %s ", record.toString());
            }
        }
    }

    public void f(g_2 result, List<l> skuDetailsList) {

        final int code = result.a;
        final String debug = result.b;

        switch (code) {
            case 0:
                // The map is cleared before refilling, so it holds only the latest response; among
                // entries sharing an a(), the last one wins.
                skuDetails.clear();
                for (l sku : skuDetailsList) {
                    skuDetails.put(sku.a(), sku);
                }
                Timber.d("onSkuDetailsResponse: count %d", skuDetails.size());
                break;
            // These codes go to onError; any other nonzero code is only logged.
            case 1:                          // USER_CANCELED
            case 2:
            case 3:
            case 4:
            case 5:                          // DEVELOPER_ERROR
            case 6:
            case -1:
                listener.onError(code, debug);
                break;
            default:
                Timber.e("onSkuDetailsResponse: " + code + " " + debug);
        }
    }
}
