/* Stand-in for Material's BottomSheetBehavior: tells its callback when the sheet changes state. */
package com.google.android.material.bottomsheet;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public class BottomSheetBehavior extends CoordinatorLayout.c_2 {

    public static final int STATE_HIDDEN = 5;

    public c_2 callback;

    public void J(c_2 callback) {
        this.callback = callback;
    }

    /** Moves the sheet to a state (5 = hidden) and tells the callback. */
    public void setState(View sheet, int state) {
        // Only reports the new state, at once, and never moves or hides the sheet view, unlike
        // Material, which animates the sheet and reports the state once it settles.
        if (callback != null) callback.b(sheet, state);
    }

    public abstract static class c_2 {
        public abstract void a(View sheet, float slideOffset);

        public abstract void b(View sheet, int newState);
    }
}
