/*
 * Dismisses whatever dialog it is attached to, for any button pressed; the stored activity is held
 * but not read.
 */
package app.ui;

import android.content.DialogInterface;

import com.gallavex.morpheus.activity.EditImageActivity;

public class DismissClickListener implements DialogInterface.OnClickListener {

    public final EditImageActivity activity;

    public DismissClickListener(EditImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
