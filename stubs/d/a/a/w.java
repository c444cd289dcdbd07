/* Stand-in for PhotoEditor's SaveSettings (d.a.a.w): a = keep transparent margins (else white), b = clear the added views once saved. */
package d.a.a;

public class w {
    public final boolean a, b;

    public w(b_2 builder, Object unused) {
        a = builder.a;
        b = builder.b;
    }

    public static class b_2 {
        /**
         * Both start false here; the library's builder starts both true.
         */
        public boolean a, b;
    }
}
