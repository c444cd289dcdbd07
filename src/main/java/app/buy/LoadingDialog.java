/*
 * Shows a full-screen dialog with a transparent background from inside its constructor and loads
 * the working drawable into its image view.
 */
package app.buy;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.ImageView;

import c.b.a.i;
import c.b.a.j;
import c.b.a.n.m;
import c.b.a.r.f_2;

import com.gallavex.morpheus.R;

public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
        super(context, R.style.FullScreenDialog);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.dialog_loading);
        setCancelable(true);
        // The back key can cancel the dialog, but outside taps cannot.
        setCanceledOnTouchOutside(false);

        ImageView gif = findViewById(R.id.imgAnim);
        j requestManager = c.b.a.b_2.d(context);
        i gifRequest = requestManager.i(c.b.a.n.w.g.c_2.class).a(j.l);
        i loadRequest = gifRequest.y(R.drawable.working);
        // The signature is built from gifRequest.B and applied as a request option. x(gif) starts
        // loading into the image view.
        m signature = c.b.a.s.a_2.c(gifRequest.B);
        loadRequest.a(new f_2().k(signature)).x(gif);
        // Because show() is called here, constructing the dialog displays it, and callers only
        // have to dismiss it.
        show();
    }
}
