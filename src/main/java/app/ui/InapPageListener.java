/*
 * Every callback below has an empty body, so attaching this listener to the pager has no effect on
 * the purchase screen.
 */
package app.ui;

import androidx.viewpager.widget.ViewPager;

import com.gallavex.morpheus.activity.InapActivity;

public class InapPageListener implements ViewPager.h {

    public final InapActivity activity;

    public InapPageListener(InapActivity inapActivity) {
        activity = inapActivity;
    }

    @Override
    public void b(int state) {

    }

    @Override
    public void a(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void c(int position) {

    }
}
