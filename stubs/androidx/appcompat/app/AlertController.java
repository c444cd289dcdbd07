/* Stand-in for androidx.appcompat's AlertController: only its parameters (b_2) are used. */
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;

public class AlertController {

    /** Title f, message h; positive i/j, negative k/l, neutral m/n buttons. */
    public static class b_2 {
        public final Context a;
        public CharSequence f, h, i, k, m;
        public DialogInterface.OnClickListener j, l, n;

        public b_2(Context context) {
            a = context;
        }
    }
}
