/*
 * Adds a new text sticker to the photo editor. It turns off brush mode on photoEditor.f, gets a
 * root view from photoEditor.d for TEXT mode, fills in the text, and applies a color-only style
 * through y. It then attaches touch and click handling and passes the view to photoEditor.a. The
 * touch listener's q field is set before the listener is attached, so the handler is in place
 * before any touch. The tool label is set to the text label afterwards.
 */
package app.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.editor.TextEditor;

import com.gallavex.morpheus.R;
import com.gallavex.morpheus.activity.EditImageActivity;

import d.a.a.b0;
import d.a.a.t;
import d.a.a.y;

public class TextAddListener implements TextEditor.TextEditorListener {

    public final EditImageActivity activity;

    public TextAddListener(EditImageActivity editImageActivity) {
        this.activity = editImageActivity;
    }

    @Override
    public void addText(String text, int color) {
        final y styleBuilder = new y();
        styleBuilder.a.put(y.a_2.COLOR, color);
        final d.a.a.m photoEditor = activity.photoEditor;
        b0 mode = b0.TEXT;
        photoEditor.f.setBrushDrawingMode(false);
        final View rootView = photoEditor.d(mode);
        final TextView textInput = rootView.findViewById(t.tvPhotoEditorText);
        final ImageView imgClose = rootView.findViewById(t.imgPhotoEditorClose);
        final FrameLayout frmBorder = rootView.findViewById(t.frmBorder);
        // The text is set before styleBuilder.a runs.
        textInput.setText(text);
        styleBuilder.a(textInput);
        d.a.a.g_2 touchListener = photoEditor.e();
        touchListener.q = new d.a.a.k(photoEditor, frmBorder, imgClose, textInput, rootView);
        rootView.setOnTouchListener(touchListener);
        rootView.setOnClickListener(activity);
        photoEditor.a(rootView, mode);
        activity.currentToolLabel.setText(R.string.label_text);
    }
}
