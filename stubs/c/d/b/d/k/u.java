/* Stand-in for Play services' completion listener entry (c.d.b.d.k.u): calls a d_2 on an executor. */
package c.d.b.d.k;

import java.util.concurrent.Executor;

public class u<T> {

    public final Executor a;
    public final d_2<T> b;

    public u(Executor executor, d_2<T> listener) {
        a = executor;
        b = listener;
    }

    public void c(final i<T> task) {
        a.execute(new Runnable() {
            @Override
            public void run() {
                b.a(task);
            }
        });
    }
}
