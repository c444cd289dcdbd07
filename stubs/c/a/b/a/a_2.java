/* Stand-in for a string helper (c.a.b.a.a_2). */
package c.a.b.a;

public class a_2 {

    public static String f(String a, String b) {
        return a + b;
    }
}
