/* Stand-in for AndroidX's FragmentPagerAdapter: each page is a fragment whose view goes into the pager. */
package b.m.a;

import android.view.View;
import android.view.ViewGroup;

public abstract class FragmentPagerAdapter extends b.a0.a.a_2 {

    public final k manager;

    public FragmentPagerAdapter(k manager) {
        this.manager = manager;
    }

    /** The fragment for the page at this position. */
    public abstract d getItem(int position);

    @Override
    public Object d(ViewGroup container, int position) {
        d fragment = getItem(position);
        manager.add(container.getId(), fragment, "android:switcher:" + container.getId() + ":" + position);
        return fragment;
    }

    @Override
    public boolean e(View view, Object object) {
        return ((d) object).view == view;
    }
}
