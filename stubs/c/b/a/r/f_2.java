/* Stand-in for Glide's RequestOptions (c.b.a.r.f_2). */
package c.b.a.r;

public class f_2 extends a_2 {
}
