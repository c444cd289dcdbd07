/* Stand-in for AdMob's AdListener (c.d.b.d.a.c_2): told when an ad is closed. */
package c.d.b.d.a;

public class c_2 {

    /** The ad was closed. */
    public void e() {
    }
}
