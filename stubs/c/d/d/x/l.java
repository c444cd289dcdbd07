/* Stand-in for FirebaseRemoteConfigSettings (c.d.d.x.l). */
package c.d.d.x;

public class l {

    /** Minimum seconds between fetches. */
    public final long b;

    public l(b_2 builder, Object unused) {
        b = builder.b;
    }

    public static class b_2 {
        public long b = c.d.d.x.q.k.j;
    }
}
