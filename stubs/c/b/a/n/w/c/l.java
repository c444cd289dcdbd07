/* Stand-in for Glide's DownsampleStrategy (c.b.a.n.w.c.l). */
package c.b.a.n.w.c;

public class l {

    public static final l c_4 = new l();
}
