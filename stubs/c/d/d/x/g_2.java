/* Stand-in for FirebaseRemoteConfig (c.d.d.x.g_2): values from the activated config, else the defaults. */
package c.d.d.x;

import android.content.Context;

import c.d.d.x.q.Cache;
import c.d.d.x.q.k;
import c.d.d.x.q.m;

import java.util.concurrent.Executor;

public class g_2 {

    public final Context a;
    /** Config work is small and local, so it runs on the calling thread. */
    public final Executor c_4 = new Executor() {
        @Override
        public void execute(Runnable command) {
            command.run();
        }
    };
    /** The defaults. */
    public final Cache f = new Cache();
    public final k g;
    public final m h;

    public g_2(Context context) {
        a = context;
        g = new k(context, c_4);
        h = new m(new Cache(), f);
    }

    public long a(String key) {
        try {
            return Long.parseLong(value(key, "Long"));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public String b(String key) {
        return value(key, "String");
    }

    private String value(String key, String type) {
        String value = m.e(h.c_4, key);
        if (value == null) value = m.e(h.d, key);
        if (value != null) return value;
        m.g(key, type);
        return "";
    }
}
