/* Stand-in for Glide's AndroidResourceSignature (c.b.a.s.a_2): a key of the app's package. */
package c.b.a.s;

import android.content.Context;

public class a_2 {

    public static c.b.a.n.m c(Context context) {
        // The key is only the package name in this stub; Glide's resource signature also changes
        // with the app's version.
        return new c.b.a.n.m(context.getPackageName());
    }
}
