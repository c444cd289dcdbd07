/*
 * Builds and shows an alert at construction time, with the error string resource as its title, the
 * given text as its message, and one button that cancels the dialog.
 */
package app.buy;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertController;

import b.b.k.g_2;

import com.gallavex.morpheus.R;

/*
    Простой диалог ошибки с кнопкой «ОК».
 */
public class ErrorDialog {

    public ErrorDialog(Context context, String message) {

        // No reference to the shown dialog is kept, so callers cannot dismiss it from code.
        g_2.a_2 adb = new g_2.a_2(context);
        AlertController.b_2 params = adb.a;
        // заголовок и текст
        params.f = params.a.getText(R.string.error);
        params.h = message;
        DialogInterface.OnClickListener okListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        };
        // кнопка «ОК»
        params.i = "\u041e\u041a";
        params.j = okListener;
        g_2 alertDialog = adb.a();
        alertDialog.show();
    }
}
