/* Stand-in for PhotoEditor's bitmap saver (d.a.a.o): draws the photo with the added views and hands the bitmap to i. */
package d.a.a;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

public class o implements i {
    private final m editor;
    private final w settings;
    private final i callback;

    public o(m editor, w settings, i callback) {
        this.editor = editor;
        this.settings = settings;
        this.callback = callback;
    }

    /** The edited photo as the PhotoEditorView shows it, without selection marks. */
    static Bitmap draw(m editor, w settings) {
        editor.unselectAll();
        View view = editor.c;
        Bitmap out = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        if (!settings.a) canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        if (settings.b) {
            for (View added : editor.g) if (added != editor.f) editor.c.removeView(added);
            editor.g.clear();
            editor.h.clear();
        }
        return out;
    }

    @Override
    public void a(Bitmap photo) {
        Bitmap out;
        try {
            out = draw(editor, settings);
        } catch (RuntimeException e) {
            callback.b(e);
            return;
        }
        callback.a(out);
    }

    @Override
    public void b(Exception e) {
        callback.b(e);
    }
}
