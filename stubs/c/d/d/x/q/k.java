/* Stand-in for Remote Config's fetch handler (c.d.d.x.q.k): there is no config server, so a fetch brings no new values. */
package c.d.d.x.q;

import android.content.Context;
import android.content.SharedPreferences;

import c.d.b.d.k.i;

import java.util.concurrent.Executor;

public class k {

    /** Default minimum seconds between fetches (12 hours). */
    public static final long j = 43200L;

    public final Metadata h;
    /** The fetched values. */
    public final Cache f = new Cache();
    public final Executor c_4;

    public k(Context context, Executor executor) {
        h = new Metadata(context.getSharedPreferences("remote_config_settings", Context.MODE_PRIVATE));
        c_4 = executor;
    }

    /** Fetches when the cached fetch is older than the interval; no server answers, so the cached values stay as they are. */
    public static i<f_2> b(k handler, long minimumInterval, i<f_2> cached) {
        return cached;
    }

    /** The stored settings. */
    public static class Metadata {
        public final SharedPreferences a;

        Metadata(SharedPreferences preferences) {
            a = preferences;
        }
    }
}
