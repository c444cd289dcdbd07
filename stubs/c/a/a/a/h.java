/* Stand-in for the billing library's Purchase (c.a.a.a.h): the purchase json and its signature. */
package c.a.a.a;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class h {
    public final String b;
    public final JSONObject c;

    public h(String json, String signature) throws JSONException {
        c = new JSONObject(json);
        b = signature;
    }

    /** Purchase token. */
    public String a() {
        return c.optString("purchaseToken");
    }

    /** SKU. */
    public String b() {
        return c.optString("productId");
    }

    @Override
    public String toString() {
        return "Purchase: " + c;
    }

    /** Result of a purchases query. */
    public static class a_2 {
        public final g_2 b;
        public final List<h> a;

        public a_2(g_2 result, List<h> purchases) {
            b = result;
            a = purchases;
        }
    }
}
