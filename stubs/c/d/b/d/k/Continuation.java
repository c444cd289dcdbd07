/* Stand-in for Play services' Continuation: work on a completed task. */
package c.d.b.d.k;

public interface Continuation<T, R> {
    R a(i<T> task) throws Exception;
}
