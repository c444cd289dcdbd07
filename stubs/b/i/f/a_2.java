/* Stand-in for AndroidX's ContextCompat (b.i.f.a_2): permission check through the platform. */
package b.i.f;

import android.content.Context;

public class a_2 {
    public static int a(Context context, String permission) {
        return context.checkSelfPermission(permission);
    }
}
