/* Stand-in for the billing library's BillingResult (c.a.a.a.g_2): a response code and a debug message. */
package c.a.a.a;

public class g_2 {
    public int a;
    public String b;

    @Override
    public String toString() {
        return a + " " + b;
    }
}
