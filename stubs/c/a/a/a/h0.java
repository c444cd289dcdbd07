/* Stand-in for the billing library's acknowledge request (c.a.a.a.h0): answers on the main thread. */
package c.a.a.a;

import java.util.concurrent.Callable;

import store.Store;

public class h0 implements Callable<Void> {
    final d_2 client;
    final a_2 params;
    final b_2 listener;

    public h0(d_2 client, a_2 params, b_2 listener) {
        this.client = client;
        this.params = params;
        this.listener = listener;
    }

    public Void call() {
        final g_2 result = Store.acknowledge(params.a) ? w.l : w.result(8, "Item not owned.");
        client.handler.post(new Runnable() {
            public void run() {
                listener.a(result);
            }
        });
        return null;
    }
}
