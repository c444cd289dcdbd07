/* Stand-in for Remote Config's value handler (c.d.d.x.q.m): reads the active and default containers. */
package c.d.d.x.q;

import android.util.Log;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public class m {

    /** Active values. */
    public final Cache c_4;
    /** Defaults. */
    public final Cache d;

    public m(Cache active, Cache defaults) {
        c_4 = active;
        d = defaults;
    }

    public static Set<String> c(Cache cache) {
        Set<String> keys = new HashSet<>();
        f_2 container = cache.get();
        if (container != null) {
            for (Iterator<String> it = container.a.keys(); it.hasNext(); ) keys.add(it.next());
        }
        return keys;
    }

    /** The value under key, or null. */
    public static String e(Cache cache, String key) {
        f_2 container = cache.get();
        return container == null || !container.a.has(key) ? null : container.a.optString(key);
    }

    public static f_2 b(Cache cache) {
        return cache.get();
    }

    public static void g(String key, String type) {
        Log.w("RemoteConfig", "No " + type + " value for key " + key);
    }

    /** An active value was read; no one listens for that here. */
    public void a(String key, f_2 container) {
        Log.d("RemoteConfig", "Active value read: " + key);
    }
}
