/*
 * Edits an existing text sticker in place. It applies the text only when the view still has a text
 * field, is listed in photoEditor.g, and the new text is not empty. The layout is then refreshed
 * through photoEditor.c with the view's current parameters. An empty string or a removed view
 * leaves the sticker unchanged, but the tool label is still switched to text.
 */
package app.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import app.editor.TextEditor;

import com.gallavex.morpheus.R;
import com.gallavex.morpheus.activity.EditImageActivity;

import d.a.a.t;
import d.a.a.y;

public class TextUpdateListener implements TextEditor.TextEditorListener {

    public final EditImageActivity activity;
    public final View view;

    public TextUpdateListener(EditImageActivity editImageActivity, View view) {
        this.activity = editImageActivity;
        this.view = view;
    }

    @Override
    public void addText(String text, int color) {
        y styleBuilder = new y();
        styleBuilder.a.put(y.a_2.COLOR, color);
        d.a.a.m photoEditor = activity.photoEditor;
        TextView textView = view.findViewById(t.tvPhotoEditorText);
        if (textView != null && photoEditor.g.contains(view) && !TextUtils.isEmpty(text)) {
            textView.setText(text);
            styleBuilder.a(textView);
            photoEditor.c.updateViewLayout(view, view.getLayoutParams());
            // The view is written back at its own index, so the list keeps its order and size.
            int i = photoEditor.g.indexOf(view);
            if (i > -1) photoEditor.g.set(i, view);
        }
        activity.currentToolLabel.setText(R.string.label_text);
    }
}
