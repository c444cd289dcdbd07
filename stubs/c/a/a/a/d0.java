/* Stand-in for the billing library's purchase history request (c.a.a.a.d0): answers on the main thread. */
package c.a.a.a;

import java.util.List;
import java.util.concurrent.Callable;

import store.Store;

public class d0 implements Callable<Void> {
    final d_2 client;
    final String type;
    final j listener;

    public d0(d_2 client, String type, j listener) {
        this.client = client;
        this.type = type;
        this.listener = listener;
    }

    public Void call() {
        final List<i> records = Store.history(type);
        client.handler.post(new Runnable() {
            public void run() {
                listener.d(w.l, records);
            }
        });
        return null;
    }
}
