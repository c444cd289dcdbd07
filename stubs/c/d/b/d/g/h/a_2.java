/* Stand-in for the billing library's log and Bundle helper (c.d.b.d.g.h.a_2). */
package c.d.b.d.g.h;

import android.os.Bundle;
import android.util.Log;

public class a_2 {

    public static void a(String tag, String msg) {
        Log.v(tag, msg);
    }

    public static void b(String tag, String msg) {
        Log.w(tag, msg);
    }

    /** The Bundle's RESPONSE_CODE; ERROR (6) when there is no Bundle or no code. */
    public static int d(Bundle bundle, String tag) {
        // A Bundle with no RESPONSE_CODE gives ERROR (6) in this stub, unlike the billing library,
        // which assumes OK (0) and fails only on a null Bundle.
        if (bundle == null || !bundle.containsKey("RESPONSE_CODE")) {
            b(tag, "No response code.");
            return 6;
        }
        return bundle.getInt("RESPONSE_CODE");
    }

    /** The Bundle's DEBUG_MESSAGE, or "". */
    public static String e(Bundle bundle, String tag) {
        return bundle == null ? "" : bundle.getString("DEBUG_MESSAGE", "");
    }
}
