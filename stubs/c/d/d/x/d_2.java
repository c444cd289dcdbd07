/* Stand-in for Remote Config's fetch continuation (c.d.d.x.d_2): a fetch turns into an empty task to activate on. */
package c.d.d.x;

import c.d.b.d.k.SuccessContinuation;
import c.d.b.d.k.f0;
import c.d.b.d.k.i;

public class d_2 implements SuccessContinuation<Object, Void> {

    public static final d_2 a = new d_2();

    @Override
    public i<Void> a(Object fetched) {
        f0<Void> task = new f0<>();
        task.set(null);
        return task;
    }
}
