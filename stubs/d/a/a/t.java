/* Stand-in for PhotoEditor's view ids (d.a.a.t): the parts of an added text view. */
package d.a.a;

import android.view.View;

public final class t {
    /**
     * Generated at run time here, not the library's fixed resource ids.
     */
    public static final int tvPhotoEditorText = View.generateViewId();
    public static final int imgPhotoEditorClose = View.generateViewId();
    public static final int frmBorder = View.generateViewId();
}
