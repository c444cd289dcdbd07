/* Stand-in for AndroidX ConstraintSet (b.g.c.d_2): a copy of a ConstraintLayout's links, edited, then put back. */
package b.g.c;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.HashMap;
import java.util.Map;

public class d_2 {
    private final Map<Integer, int[][]> links = new HashMap<>();

    /** Copies the links of root's children. */
    public void e(ConstraintLayout root) {
        links.clear();
        for (int n = 0; n < root.getChildCount(); n++) {
            View child = root.getChildAt(n);
            links.put(child.getId(), ((ConstraintLayout.LayoutParams) child.getLayoutParams()).link.clone());
        }
    }

    /** Clears a side's link. */
    public void d(int id, int side) {
        links.get(id)[side] = null;
    }

    /** Links a side to another view's side (other 0 = parent). */
    public void f(int id, int side, int other, int otherSide) {
        links.get(id)[side] = new int[] {other, otherSide};
    }

    /** Puts the links back on root's children and lays root out again. */
    public void b(ConstraintLayout root) {
        for (int n = 0; n < root.getChildCount(); n++) {
            View child = root.getChildAt(n);
            int[][] link = links.get(child.getId());
            if (link != null) System.arraycopy(link, 0, ((ConstraintLayout.LayoutParams) child.getLayoutParams()).link, 0, link.length);
        }
        root.requestLayout();
    }
}
