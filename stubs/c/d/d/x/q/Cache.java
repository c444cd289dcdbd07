/* Stand-in for Remote Config's cache client (unnamed in the code): holds one container in memory. */
package c.d.d.x.q;

import c.d.b.d.k.f0;
import c.d.b.d.k.i;

public class Cache {

    private volatile f_2 value;

    public f_2 get() {
        return value;
    }

    /** The held container (null if none) as a task. */
    public i<f_2> b() {
        f0<f_2> task = new f0<>();
        task.set(value);
        return task;
    }

    /** Holds the container. */
    public i<f_2> e(f_2 container) {
        value = container;
        return b();
    }
}
