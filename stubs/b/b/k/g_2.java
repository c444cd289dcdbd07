/* Stand-in for androidx.appcompat's AlertDialog (b.b.k.g_2): the platform's AlertDialog. */
package b.b.k;

import android.content.Context;

import androidx.appcompat.app.AlertController;

public class g_2 extends android.app.AlertDialog {

    public g_2(Context context) {
        super(context);
    }

    public static class a_2 {
        public final AlertController.b_2 a;

        public a_2(Context context) {
            a = new AlertController.b_2(context);
        }

        public g_2 a() {
            g_2 d = new g_2(a.a);
            if (a.f != null) d.setTitle(a.f);
            if (a.h != null) d.setMessage(a.h);
            if (a.i != null) d.setButton(BUTTON_POSITIVE, a.i, a.j);
            if (a.k != null) d.setButton(BUTTON_NEGATIVE, a.k, a.l);
            if (a.m != null) d.setButton(BUTTON_NEUTRAL, a.m, a.n);
            return d;
        }
    }
}
