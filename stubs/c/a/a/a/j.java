/* Stand-in for the billing library's PurchaseHistoryResponseListener (c.a.a.a.j). */
package c.a.a.a;

import java.util.List;

public interface j {
    void d(g_2 result, List<i> records);
}
