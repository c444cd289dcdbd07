/* Stand-in for the billing library's SKU id holder (c.a.a.a.y). */
package c.a.a.a;

public class y {
    public final String a;

    public y(String sku) {
        a = sku;
    }
}
