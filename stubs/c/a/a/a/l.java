/* Stand-in for the billing library's SkuDetails (c.a.a.a.l): a store item's json. */
package c.a.a.a;

import org.json.JSONException;
import org.json.JSONObject;

public class l {
    public final String a;
    public final JSONObject b;

    public l(String json) throws JSONException {
        a = json;
        b = new JSONObject(json);
    }

    public String a() {
        return b.optString("productId");
    }

    public String b() {
        return b.optString("type");
    }

    public String c() {
        return b.optString("packageName");
    }

    @Override
    public String toString() {
        return "SkuDetails: " + a;
    }
}
