/* Stand-in for PhotoEditor's PhotoEditorView: the photo (an ImageView) with the editor's added views on top. */
package ja.burhanrashid52.photoeditor;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import d.a.a.i;

public class PhotoEditorView extends FrameLayout {
    private final ImageView source;

    public PhotoEditorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        source = new ImageView(context);
        addView(source, new LayoutParams(-1, -1));
    }

    public ImageView getSource() {
        return source;
    }

    /** Hands the current photo to the saver, or a failure when there is none. */
    public void a(i saver) {
        Drawable photo = source.getDrawable();
        if (photo instanceof BitmapDrawable) saver.a(((BitmapDrawable) photo).getBitmap());
        else saver.b(new IllegalStateException("No photo to save"));
    }
}
