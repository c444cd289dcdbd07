/* Stand-in for PhotoEditor's file saver (d.a.a.n): writes the edited photo as a PNG to path, then tells the save listener. */
package d.a.a;

import android.graphics.Bitmap;

import java.io.FileOutputStream;

public class n implements i {
    private final m editor;
    private final String path;
    private final w settings;
    private final m.c_2 listener;

    public n(m editor, String path, w settings, m.c_2 listener) {
        this.editor = editor;
        this.path = path;
        this.settings = settings;
        this.listener = listener;
    }

    @Override
    public void a(Bitmap photo) {
        try (FileOutputStream file = new FileOutputStream(path)) {
            o.draw(editor, settings).compress(Bitmap.CompressFormat.PNG, 100, file);
        } catch (Exception e) {
            listener.b(e);
            return;
        }
        listener.a(path);
    }

    @Override
    public void b(Exception e) {
        listener.b(e);
    }
}
