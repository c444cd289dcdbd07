/* Stand-in for Remote Config's activate step (c.d.d.x.b_2): makes newer fetched values the active ones. */
package c.d.d.x;

import c.d.b.d.k.SuccessContinuation;
import c.d.b.d.k.f0;
import c.d.b.d.k.i;

public class b_2 implements SuccessContinuation<Object, Boolean> {

    private final g_2 config;

    public b_2(g_2 config) {
        this.config = config;
    }

    /** True when fetched values newer than the active ones were activated. */
    @Override
    public i<Boolean> a(Object unused) {
        c.d.d.x.q.f_2 fetched = config.g.f.get();
        c.d.d.x.q.f_2 active = config.h.c_4.get();
        boolean newer = fetched != null && (active == null || fetched.b.after(active.b));
        // The fetched values stay cached in this stub; Remote Config clears the fetched cache once
        // its values are activated.
        if (newer) config.h.c_4.e(fetched);
        f0<Boolean> task = new f0<>();
        task.set(newer);
        return task;
    }
}
