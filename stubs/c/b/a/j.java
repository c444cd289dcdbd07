/* Stand-in for Glide's RequestManager (c.b.a.j): starts a request for a bitmap or a resource. */
package c.b.a;

import android.content.Context;
import android.graphics.Bitmap;

public class j {

    /** Options to decode as an animated image. */
    public static final c.b.a.r.f_2 l = new c.b.a.r.f_2();

    public final Context context;

    public j(Context context) {
        this.context = context;
    }

    public i k(Bitmap bitmap) {
        i request = new i(context);
        request.bitmap = bitmap;
        return request;
    }

    /** A request whose result is of the given class; the view decodes a resource itself. */
    public i i(Class<?> type) {
        return new i(context);
    }
}
