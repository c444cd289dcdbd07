/* Stand-in for the billing library's PurchaseHistoryRecord (c.a.a.a.i). */
package c.a.a.a;

public class i {
    public final String a;
    public final String b;

    public i(String json, String signature) {
        a = json;
        b = signature;
    }

    @Override
    public String toString() {
        return "PurchaseHistoryRecord: " + a;
    }
}
