/* Stand-in for androidx.viewpager's PagerAdapter (b.a0.a.a_2): the pages a ViewPager shows. */
package b.a0.a;

import android.view.View;
import android.view.ViewGroup;

public abstract class a_2 {
    /** The number of pages. */
    public abstract int c();

    /** Makes the page at this position inside the container and returns its key. */
    public abstract Object d(ViewGroup container, int position);

    /** Whether the view is the page for this key. */
    public abstract boolean e(View view, Object object);
}
