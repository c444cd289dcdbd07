/*
 * Dismisses the dialog it is attached to, on any button.
 */
package app.legal;

import android.content.DialogInterface;

/** Closes the page dialog. */
public class TermsOkListener implements DialogInterface.OnClickListener {

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
