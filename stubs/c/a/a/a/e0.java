/* Stand-in for the billing library's purchase history timeout (c.a.a.a.e0). */
package c.a.a.a;

public class e0 implements Runnable {
    final j listener;

    public e0(j listener) {
        this.listener = listener;
    }

    public void run() {
        listener.d(w.n, null);
    }
}
