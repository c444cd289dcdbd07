/* Stand-in for the billing library's PurchasesUpdatedListener (c.a.a.a.k). */
package c.a.a.a;

import java.util.List;

public interface k {
    void e(g_2 result, List<h> purchases);
}
