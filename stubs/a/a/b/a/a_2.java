/* Stand-in for a checkNotNull helper (a.a.b.a.a_2). */
package a.a.b.a;

public class a_2 {

    public static <T> T k(T o, String msg) {
        if (o == null) throw new NullPointerException(msg);
        return o;
    }
}
