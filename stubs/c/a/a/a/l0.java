/* Stand-in for the billing library's buy intent request with extras (c.a.a.a.l0): the store's answer Bundle. */
package c.a.a.a;

import android.os.Bundle;

import java.util.concurrent.Callable;

import store.Store;

public class l0 implements Callable<Bundle> {
    final d_2 client;
    final l sku;
    final String type;

    public l0(d_2 client, int apiVersion, l sku, String type, f_2 params, Bundle extras) {
        this.client = client;
        this.sku = sku;
        this.type = type;
    }

    public Bundle call() {
        return Store.buyIntent(client.e, sku.a(), type);
    }
}
