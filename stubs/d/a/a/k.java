/* Stand-in for PhotoEditor's gesture callback of an added text (d.a.a.k): a tap selects the view and clicks it. */
package d.a.a;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

public class k {
    private final m editor;
    private final FrameLayout frmBorder;
    private final ImageView imgClose;
    private final View rootView;

    public k(m editor, FrameLayout frmBorder, ImageView imgClose, TextView textView, View rootView) {
        this.editor = editor;
        this.frmBorder = frmBorder;
        this.imgClose = imgClose;
        this.rootView = rootView;
    }

    /** The tap: only this view shows its border and close mark; then its click listener runs. */
    public void a() {
        editor.unselectAll();
        GradientDrawable border = new GradientDrawable();
        border.setStroke(3, Color.WHITE);
        frmBorder.setBackground(border);
        imgClose.setVisibility(View.VISIBLE);
        rootView.performClick();
    }
}
