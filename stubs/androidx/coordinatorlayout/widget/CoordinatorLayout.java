/* Stand-in for AndroidX's CoordinatorLayout: a FrameLayout whose children's params may carry a behavior. */
package androidx.coordinatorlayout.widget;

import android.content.Context;
import android.widget.FrameLayout;

public class CoordinatorLayout extends FrameLayout {

    public CoordinatorLayout(Context context) {
        super(context);
    }

    /** Base of the behaviors a child can carry. */
    public static class c_2 {
    }

    /** A child's layout params; `a` is its behavior. */
    public static class f_2 extends FrameLayout.LayoutParams {
        public c_2 a;

        public f_2(int width, int height, int gravity) {
            super(width, height, gravity);
        }
    }
}
