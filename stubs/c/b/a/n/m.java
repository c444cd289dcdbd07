/* Stand-in for Glide's Key (c.b.a.n.m): a cache signature. */
package c.b.a.n;

public class m {

    public final Object key;

    public m(Object key) {
        this.key = key;
    }
}
