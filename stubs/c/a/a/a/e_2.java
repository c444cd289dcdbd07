/* Stand-in for the billing library's BillingClientStateListener (c.a.a.a.e_2). */
package c.a.a.a;

public interface e_2 {
    /** Setup finished. */
    void c(g_2 result);
}
