/* Stand-in for Material's BottomSheetDialogFragment (c.d.b.e.p.e_2): a dialog fragment whose content sits in a bottom sheet. */
package c.d.b.e.p;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public class e_2 extends b.m.a.d {

    public Dialog dialog;

    /** Shows the sheet and adds this fragment to the manager under the tag. */
    public void C0(b.m.a.k manager, String tag) {
        // The dialog is made and shown at once in this stub; the library makes it in
        // onCreateDialog, after the fragment manager runs the transaction, and shows it when the
        // fragment starts.
        dialog = new SheetDialog(manager.activity);
        B0(dialog, 0);
        dialog.show();
        manager.add(0, this, tag);
    }

    /** Dismisses the sheet and removes this fragment. */
    public void D0() {
        if (dialog != null) dialog.dismiss();
        if (manager != null) manager.remove(this);
    }

    /** Sets up the dialog before it shows: a sheet has no title bar. */
    public void B0(Dialog dialog, int style) {
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public Context m() {
        return dialog.getContext();
    }

    /** A dialog at the bottom of the screen whose content goes into a sheet with a BottomSheetBehavior. */
    static class SheetDialog extends Dialog {

        SheetDialog(Context context) {
            super(context);
        }

        @Override
        public void setContentView(View view) {
            CoordinatorLayout root = new CoordinatorLayout(getContext());
            final FrameLayout sheet = new FrameLayout(getContext());
            CoordinatorLayout.f_2 params = new CoordinatorLayout.f_2(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
            final BottomSheetBehavior behavior = new BottomSheetBehavior();
            params.a = behavior;
            sheet.addView(view);
            root.addView(sheet, params);
            super.setContentView(root);
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            getWindow().setGravity(Gravity.BOTTOM);
            // Back or a tap outside hides the sheet.
            setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface d) {
                    behavior.setState(sheet, BottomSheetBehavior.STATE_HIDDEN);
                }
            });
        }
    }
}
