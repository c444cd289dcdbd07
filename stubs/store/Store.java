/* Stand-in for the device's app store, in process: its catalogue, the user's purchases and the purchase screen's answer. */
package store;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import c.a.a.a.h;
import c.a.a.a.i;
import c.a.a.a.l;
import c.a.a.a.y;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class Store {

    /** The catalogue: one subscription. */
    public static final String PREMIUM = "{\"productId\":\"premium\",\"type\":\"subs\",\"title\":\"Premium\","
            + "\"price\":\"299.00 RUB\",\"price_amount_micros\":299000000,\"price_currency_code\":\"RUB\"}";

    /** The user's purchases; none until a test adds or approves one. */
    public static final List<h> owned = new ArrayList<>();
    /** Tokens the app acknowledged. */
    public static final List<String> acknowledged = new ArrayList<>();
    static boolean approveNext;

    /** The catalogue item, or null. */
    static l item(String sku) {
        try {
            return "premium".equals(sku) ? new l(PREMIUM) : null;
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Test hook: the user owns the SKU. */
    public static synchronized h addPurchase(String sku, boolean isAcknowledged) {
        if (item(sku) == null) throw new IllegalArgumentException("Not in the catalogue: " + sku);
        int number = owned.size() + 1;
        try {
            JSONObject json = new JSONObject().put("orderId", "order-" + number).put("productId", sku)
                    .put("purchaseToken", "token-" + number).put("purchaseTime", System.currentTimeMillis())
                    .put("purchaseState", 0).put("acknowledged", isAcknowledged).put("autoRenewing", true);
            h purchase = new h(json.toString(), "signature-" + number);
            owned.add(purchase);
            return purchase;
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Test hook: the purchase screen approves the next purchase (once). */
    public static synchronized void approveNextPurchase() {
        approveNext = true;
    }

    public static synchronized List<l> details(String type, List<y> skus) {
        List<l> out = new ArrayList<>();
        for (y sku : skus) {
            l item = item(sku.a);
            if (item != null && item.b().equals(type)) out.add(item);
        }
        return out;
    }

    /** Copies of the owned purchases of the type. */
    public static synchronized List<h> purchases(String type) {
        List<h> out = new ArrayList<>();
        try {
            for (h p : owned) {
                if (item(p.b()).b().equals(type)) out.add(new h(p.c.toString(), p.b));
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return out;
    }

    public static synchronized List<i> history(String type) {
        List<i> out = new ArrayList<>();
        for (h p : purchases(type)) out.add(new i(p.c.toString(), p.b));
        return out;
    }

    /** Marks the purchase acknowledged; false if no purchase has the token. */
    public static synchronized boolean acknowledge(String token) {
        for (h p : owned) {
            if (p.a().equals(token)) {
                try {
                    p.c.put("acknowledged", true);
                } catch (JSONException e) {
                    throw new IllegalStateException(e);
                }
                acknowledged.add(token);
                return true;
            }
        }
        return false;
    }

    /** RESPONSE_CODE, and for a buyable item BUY_INTENT: the purchase screen. */
    public static synchronized Bundle buyIntent(Context context, String sku, String type) {
        Bundle out = new Bundle();
        l item = item(sku);
        int code = item == null || !item.b().equals(type) ? 4 : 0;
        for (h p : owned) {
            if (code == 0 && p.b().equals(sku)) code = 7;
        }
        out.putInt("RESPONSE_CODE", code);
        if (code == 0) {
            Intent screen = new Intent(context, PurchaseScreen.class).putExtra("sku", sku);
            out.putParcelable("BUY_INTENT", PendingIntent.getActivity(context, 0, screen,
                    PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT));
        } else {
            out.putString("DEBUG_MESSAGE", code == 4 ? "Item unavailable." : "Item already owned.");
        }
        return out;
    }

    /** The purchase screen's answer: paid only if a test approved it. */
    static synchronized Intent answer(String sku) {
        Intent out = new Intent();
        if (!approveNext) {
            return out.putExtra("RESPONSE_CODE", 1).putExtra("DEBUG_MESSAGE", "User canceled.");
        }
        approveNext = false;
        h p = addPurchase(sku, false);
        return out.putExtra("RESPONSE_CODE", 0).putExtra("INAPP_PURCHASE_DATA", p.c.toString())
                .putExtra("INAPP_DATA_SIGNATURE", p.b);
    }
}
