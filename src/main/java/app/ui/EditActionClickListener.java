/*
 * On any button of the dialog it is attached to, calls the editing activity's saveImage.
 */
package app.ui;

import android.content.DialogInterface;

import com.gallavex.morpheus.activity.EditImageActivity;

public class EditActionClickListener implements DialogInterface.OnClickListener {

    public final EditImageActivity activity;

    public EditActionClickListener(EditImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.saveImage();
    }
}
