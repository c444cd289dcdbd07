/* Stand-in for Remote Config's value (c.d.d.x.q.p): a string value and its source (0 static, 1 default, 2 remote). */
package c.d.d.x.q;

public class p {

    public final String a;
    public final int b;

    public p(String value, int source) {
        a = value;
        b = source;
    }

    @Override
    public String toString() {
        return a + " (source " + b + ")";
    }
}
