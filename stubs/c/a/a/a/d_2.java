/* Stand-in for the billing library's client (c.a.a.a.d_2): talks to the in-process store.Store. */
package c.a.a.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadFactory;

public class d_2 extends c_2 {

    /** The client that launched the latest purchase flow, for ProxyBillingActivity. */
    public static d_2 current;

    static final ExecutorService executor = Executors.newSingleThreadExecutor(new ThreadFactory() {
        public Thread newThread(Runnable r) {
            Thread t = new Thread(r, "billing");
            t.setDaemon(true);
            return t;
        }
    });

    /** Features the store supports: all of them. */
    public boolean h = true, i = true, k = true, l = true, n = true, o = true, p = true, q = true;
    public String b = "3.0.0";
    public Context e;
    public final Broadcasts d;
    public final Handler handler = new Handler(Looper.getMainLooper());
    volatile boolean ready;

    public static class Broadcasts {
        public final Receiver b = new Receiver();
    }

    public static class Receiver {
        public k a;
    }

    public d_2(String unused, Context context, k listener) {
        e = context;
        d = new Broadcasts();
        d.b.a = listener;
        current = this;
    }

    public boolean a() {
        return ready;
    }

    public void b(final e_2 listener) {
        handler.post(new Runnable() {
            public void run() {
                ready = true;
                listener.c(w.l);
            }
        });
    }

    /** The result for a request that gave no future. */
    public g_2 c() {
        return ready ? w.k : w.m;
    }

    /** Hands a result to the purchases listener. */
    public void e(g_2 result) {
        d.b.a.e(result, null);
    }

    /** Runs the request off the main thread; past the timeout it is cancelled and onTimeout runs. */
    public Future<?> f(Callable<?> task, long timeoutMs, final Runnable onTimeout) {
        final Future<?> future = executor.submit(task);
        handler.postDelayed(new Runnable() {
            public void run() {
                if (!future.isDone()) {
                    future.cancel(true);
                    if (onTimeout != null) onTimeout.run();
                }
            }
        }, timeoutMs);
        return future;
    }
}
