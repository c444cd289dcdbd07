/* Stand-in for Timber (g.a.a_2): formatted log lines through android.util.Log. */
package g.a;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class a_2 {

    /** The planted trees; one by default. */
    public static final List<b_2> b = new ArrayList<>();

    static {
        b.add(new b_2());
    }

    public static class b_2 {
        public void log(int priority, String fmt, Object... args) {
            Log.println(priority, "Timber", args.length == 0 ? fmt : String.format(fmt, args));
        }

        /** Warning. */
        public void c(String fmt, Object... args) {
            log(Log.WARN, fmt, args);
        }
    }

    /** Debug. */
    public static void a(String fmt, Object... args) {
        for (b_2 tree : b) tree.log(Log.DEBUG, fmt, args);
    }

    /** Error. */
    public static void b(String fmt, Object... args) {
        for (b_2 tree : b) tree.log(Log.ERROR, fmt, args);
    }
}
