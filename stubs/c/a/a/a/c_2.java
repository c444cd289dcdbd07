/* Stand-in for the billing library's BillingClient (c.a.a.a.c_2). */
package c.a.a.a;

public abstract class c_2 {
    /** Whether the client is connected. */
    public abstract boolean a();

    /** Starts the connection; the listener hears when it is set up. */
    public abstract void b(e_2 listener);
}
