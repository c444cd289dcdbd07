/* Stand-in for Glide's BaseRequestOptions (c.b.a.r.a_2): a transformation and a cache signature. */
package c.b.a.r;

public class a_2 {

    public c.b.a.n.w.c.i transformation;
    public c.b.a.n.m signature;

    /** Downsample strategy (unused: the bitmap is shown as it is) and transformation. */
    public a_2 n(c.b.a.n.w.c.l strategy, c.b.a.n.w.c.i transformation) {
        this.transformation = transformation;
        return this;
    }

    public a_2 k(c.b.a.n.m signature) {
        this.signature = signature;
        return this;
    }
}
