/* Stand-in for Glide (c.b.a.b_2): hands out request managers. */
package c.b.a;

import android.app.Activity;
import android.content.Context;

public class b_2 {

    /** The request-manager retriever. */
    public final Retriever f = new Retriever();

    public static final class Retriever {
        public j d(Activity activity) {
            return new j(activity);
        }
    }

    public static b_2 b(Context context) {
        // A new instance on each call in this stub, unlike Glide, which keeps one per process.
        return new b_2();
    }

    public static j d(Context context) {
        return new j(context);
    }
}
