/* Stand-in for the Facebook SDK's deferred app link (c.c.g0.b_2): there is no server, so no link is found. */
package c.c.g0;

import android.content.Context;

public class b_2 {

    public interface a_2 {
    }

    /**
     * The listener is never called in this stub; the Facebook SDK calls it, with null when no link
     * is found.
     */
    public static void c(Context context, a_2 listener) {
    }
}
