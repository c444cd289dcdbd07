/* Stand-in for Play services' TaskExecutors (c.d.b.d.k.k): `a` runs work on the main thread. */
package c.d.b.d.k;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public class k {
    public static final Executor a = new Executor() {
        @Override
        public void execute(Runnable command) {
            new Handler(Looper.getMainLooper()).post(command);
        }
    };
}
