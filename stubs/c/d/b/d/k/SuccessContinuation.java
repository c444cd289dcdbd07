/* Stand-in for Play services' SuccessContinuation: the next task from a successful result. */
package c.d.b.d.k;

public interface SuccessContinuation<T, R> {
    i<R> a(T result) throws Exception;
}
