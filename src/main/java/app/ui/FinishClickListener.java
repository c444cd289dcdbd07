/*
 * On any button of the dialog it is attached to, finishes the editing activity.
 */
package app.ui;

import android.content.DialogInterface;

import com.gallavex.morpheus.activity.EditImageActivity;

public class FinishClickListener implements DialogInterface.OnClickListener {

    public final EditImageActivity activity;

    public FinishClickListener(EditImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
