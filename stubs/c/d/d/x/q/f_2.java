/* Stand-in for Remote Config's ConfigContainer (c.d.d.x.q.f_2): a set of config values and when they were fetched. */
package c.d.d.x.q;

import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class f_2 {

    /** Values by key. */
    public final JSONObject a;
    public final Date b;

    public f_2(JSONObject configs, Date fetchTime, JSONArray experiments, JSONObject personalization) throws JSONException {
        a = new JSONObject(configs.toString());
        // The experiments and personalization arguments are dropped in this stub; Remote Config's
        // container keeps them.
        b = fetchTime;
    }

    public static b_2 b() {
        return new b_2();
    }

    public static class b_2 {
        public JSONObject a = new JSONObject();
        public Date b = new Date(0);
        public JSONArray c_4 = new JSONArray();
        public JSONObject d = new JSONObject();
    }
}
