/* Stand-in for PhotoEditor's bitmap callback (d.a.a.i): gets a bitmap or the failure. */
package d.a.a;

import android.graphics.Bitmap;

public interface i {
    void a(Bitmap bitmap);

    void b(Exception e);
}
