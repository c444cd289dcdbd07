/* Stand-in for the billing library's acknowledge timeout (c.a.a.a.i0). */
package c.a.a.a;

public class i0 implements Runnable {
    final b_2 listener;

    public i0(b_2 listener) {
        this.listener = listener;
    }

    public void run() {
        listener.a(w.n);
    }
}
