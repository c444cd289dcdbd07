/* Stand-in for Play services' OnCompleteListener (c.d.b.d.k.d_2). */
package c.d.b.d.k;

public interface d_2<T> {
    void a(i<T> task);
}
