/* Stand-in for the billing library's plain buy intent request (c.a.a.a.n). */
package c.a.a.a;

import android.os.Bundle;

import java.util.concurrent.Callable;

import store.Store;

public class n implements Callable<Bundle> {
    final d_2 client;
    final l sku;
    final String type;

    public n(d_2 client, l sku, String type) {
        this.client = client;
        this.sku = sku;
        this.type = type;
    }

    public Bundle call() {
        return Store.buyIntent(client.e, sku.a(), type);
    }
}
