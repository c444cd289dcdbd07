/*
 * Dismisses its dialog on any button, the same as the agree listener does.
 */
package app.legal;

import android.content.DialogInterface;

/** Closes the page dialog. */
public class PolicyCancelListener implements DialogInterface.OnClickListener {

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
