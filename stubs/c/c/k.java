/* Stand-in for the Facebook SDK's entry point (c.c.k): initialisation and its two flags; nothing is sent. */
package c.c;

import android.content.Context;

public class k {

    public static Context context;
    public static boolean autoLogEvents;
    public static boolean advertiserId;

    public static void v(Context applicationContext) {
        context = applicationContext;
    }

    public static void x(boolean enabled) {
        autoLogEvents = enabled;
    }

    public static void y(boolean enabled) {
        advertiserId = enabled;
    }
}
