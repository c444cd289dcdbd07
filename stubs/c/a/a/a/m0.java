/* Stand-in for the billing library's subscription update buy intent request (c.a.a.a.m0). */
package c.a.a.a;

import android.os.Bundle;

import java.util.concurrent.Callable;

import store.Store;

public class m0 implements Callable<Bundle> {
    final d_2 client;
    final l sku;

    public m0(d_2 client, f_2 params, l sku) {
        this.client = client;
        this.sku = sku;
    }

    public Bundle call() {
        return Store.buyIntent(client.e, sku.a(), sku.b());
    }
}
