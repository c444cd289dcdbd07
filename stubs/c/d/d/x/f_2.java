/* Stand-in for Remote Config's set-defaults continuation (c.d.d.x.f_2): the stored defaults turn into an empty task. */
package c.d.d.x;

import c.d.b.d.k.SuccessContinuation;
import c.d.b.d.k.f0;
import c.d.b.d.k.i;

public class f_2 implements SuccessContinuation<Object, Void> {

    public static final f_2 a = new f_2();

    @Override
    public i<Void> a(Object stored) {
        f0<Void> task = new f0<>();
        task.set(null);
        return task;
    }
}
