/* Stand-in for Play services' task implementation (c.d.b.d.k.f0): completes once, then runs its queued listeners. */
package c.d.b.d.k;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public class f0<T> extends i<T> {

    static final Executor DIRECT = new Executor() {
        @Override
        public void execute(Runnable command) {
            command.run();
        }
    };

    /** Listeners waiting for completion. */
    public final Queue<T> b = new Queue<>();
    private boolean done;
    private T result;
    private Exception error;

    public void set(T value) {
        finish(value, null);
    }

    public void fail(Exception e) {
        finish(null, e);
    }

    private void finish(T value, Exception e) {
        synchronized (b) {
            if (done) throw new IllegalStateException("Task is already complete");
            done = true;
            result = value;
            error = e;
        }
        n();
    }

    @Override
    public boolean i() {
        synchronized (b) {
            return done && error == null;
        }
    }

    @Override
    public T g() {
        synchronized (b) {
            if (!done) throw new IllegalStateException("Task is not yet complete");
            // A failed task throws IllegalStateException in this stub; Play services throws
            // RuntimeExecutionException, which wraps the cause.
            if (error != null) throw new IllegalStateException(error);
            return result;
        }
    }

    /** Runs the queued listeners if the task is complete. */
    public void n() {
        List<u<T>> ready;
        synchronized (b) {
            if (!done) return;
            ready = new ArrayList<>(b.waiting);
            b.waiting.clear();
        }
        for (u<T> listener : ready) listener.c(this);
    }

    @Override
    public <R> i<R> e(final Executor executor, final Continuation<T, i<R>> fn) {
        final f0<R> next = new f0<>();
        whenDone(DIRECT, new d_2<T>() {
            @Override
            public void a(final i<T> task) {
                executor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            next.follow(fn.a(task));
                        } catch (Exception e) {
                            next.fail(e);
                        }
                    }
                });
            }
        });
        return next;
    }

    /** Once successful, runs fn on the executor with the result; failures pass straight on. */
    public <R> f0<R> j(final Executor executor, final SuccessContinuation<T, R> fn) {
        final f0<R> next = new f0<>();
        whenDone(DIRECT, new d_2<T>() {
            @Override
            public void a(i<T> task) {
                if (error != null) {
                    next.fail(error);
                    return;
                }
                executor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            next.follow(fn.a(result));
                        } catch (Exception e) {
                            next.fail(e);
                        }
                    }
                });
            }
        });
        return next;
    }

    private void whenDone(Executor executor, d_2<T> listener) {
        b.b(new u<>(executor, listener));
        n();
    }

    /** Completes as the given task does. */
    private void follow(i<T> task) {
        final f0<T> source = (f0<T>) task;
        source.whenDone(DIRECT, new d_2<T>() {
            @Override
            public void a(i<T> t) {
                if (source.error != null) fail(source.error);
                else set(source.result);
            }
        });
    }

    public static class Queue<T> {
        final List<u<T>> waiting = new ArrayList<>();

        public void b(u<T> listener) {
            synchronized (this) {
                waiting.add(listener);
            }
        }
    }

    /** Holds listeners for an activity's lifecycle fragment, registered in it as "TaskOnStopCallback". */
    public static class a_2 {
        public final List<WeakReference<u<?>>> b = new ArrayList<>();

        public a_2(c.d.b.d.d.m.g.a0 fragment) {
            // Nothing here drops the listeners when the activity stops, unlike Play services,
            // whose callback clears them on stop.
            fragment.W.put("TaskOnStopCallback", this);
        }
    }
}
