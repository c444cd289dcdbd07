/* Stand-in for AndroidX's ViewPager: shows one page of its adapter at a time, each page filling the pager; a sideways swipe pages. */
package androidx.viewpager.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class ViewPager extends ViewGroup {

    /** Page change listener: a = scrolled, b = scroll state changed, c = page selected. */
    public interface h {
        void a(int position, float offset, int offsetPixels);

        void b(int state);

        void c(int position);
    }

    public final List<h> listeners = new ArrayList<>();
    private View[] pages = new View[0];
    private int current;
    private float downX;

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Makes every page through the adapter and shows the first. */
    public void setAdapter(b.a0.a.a_2 adapter) {
        removeAllViews();
        current = 0;
        pages = new View[adapter.c()];
        for (int i = 0; i < pages.length; i++) {
            Object key = adapter.d(this, i);
            for (int j = 0; j < getChildCount(); j++) {
                if (adapter.e(getChildAt(j), key)) pages[i] = getChildAt(j);
            }
        }
        show();
    }

    public void b(h listener) {
        listeners.add(listener);
    }

    public int getCurrentItem() {
        return current;
    }

    public void setCurrentItem(int item) {
        if (item < 0 || item >= pages.length) return;
        current = item;
        show();
        for (h listener : listeners) listener.c(item);
    }

    /** Every page is kept from the start, so there is nothing to limit. */
    public void setOffscreenPageLimit(int limit) {
    }

    /** Takes a touch over once it moves sideways past the touch slop, so taps still reach a page's controls. */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) downX = event.getX();
        return event.getActionMasked() == MotionEvent.ACTION_MOVE && swiped(event);
    }

    /** A swipe to the left shows the next page, to the right the previous one. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP && swiped(event)) {
            setCurrentItem(current + (event.getX() < downX ? 1 : -1));
        }
        return true;
    }

    private boolean swiped(MotionEvent event) {
        return Math.abs(event.getX() - downX) > ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    private void show() {
        for (int i = 0; i < pages.length; i++) {
            if (pages[i] != null) pages[i].setVisibility(i == current ? VISIBLE : GONE);
        }
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthSpec);
        int height = getDefaultSize(getSuggestedMinimumHeight(), heightSpec);
        setMeasuredDimension(width, height);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        for (int i = 0; i < getChildCount(); i++) getChildAt(i).layout(0, 0, right - left, bottom - top);
    }
}
