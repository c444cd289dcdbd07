/* Stand-in for the billing library's SKU details request (c.a.a.a.q): asks the store, answers on the main thread. */
package c.a.a.a;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import store.Store;

public class q implements Callable<Void> {
    final d_2 client;
    final String type;
    final ArrayList<y> skus;
    final m listener;

    public q(d_2 client, String type, ArrayList<y> skus, m listener) {
        this.client = client;
        this.type = type;
        this.skus = skus;
        this.listener = listener;
    }

    public Void call() {
        final List<l> details = Store.details(type, skus);
        client.handler.post(new Runnable() {
            public void run() {
                // The answer is always OK in this stub, whatever the store returns; the billing
                // library passes on the service's error codes.
                listener.f(w.l, details);
            }
        });
        return null;
    }
}
