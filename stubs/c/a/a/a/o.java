/* Stand-in for the billing library's purchases query (c.a.a.a.o): the store's owned purchases of a type. */
package c.a.a.a;

import java.util.concurrent.Callable;

import store.Store;

public class o implements Callable<h.a_2> {
    final String type;

    public o(d_2 client, String type) {
        // The client is ignored and the result is always OK (w.l) in this stub, unlike the billing
        // library, which reports the service's errors.
        this.type = type;
    }

    public h.a_2 call() {
        return new h.a_2(w.l, Store.purchases(type));
    }
}
