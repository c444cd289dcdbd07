/* Stand-in for the billing library's AcknowledgePurchaseResponseListener (c.a.a.a.b_2). */
package c.a.a.a;

public interface b_2 {
    void a(g_2 result);
}
