/* Stand-in for the billing library's AcknowledgePurchaseParams (c.a.a.a.a_2): the purchase token. */
package c.a.a.a;

public class a_2 {
    public String a;
}
