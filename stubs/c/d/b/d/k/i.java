/* Stand-in for Play services' Task (c.d.b.d.k.i): the outcome of work that completes later. */
package c.d.b.d.k;

import java.util.concurrent.Executor;

public abstract class i<T> {

    /** Completed with a result (not an error). */
    public abstract boolean i();

    /** The result. */
    public abstract T g();

    /** Once complete, runs fn on the executor; the returned task follows the task fn gives. */
    public abstract <R> i<R> e(Executor executor, Continuation<T, i<R>> fn);
}
