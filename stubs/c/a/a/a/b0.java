/* Stand-in for the billing library's SKU details timeout (c.a.a.a.b0). */
package c.a.a.a;

public class b0 implements Runnable {
    final m listener;

    public b0(m listener) {
        this.listener = listener;
    }

    public void run() {
        listener.f(w.n, null);
    }
}
