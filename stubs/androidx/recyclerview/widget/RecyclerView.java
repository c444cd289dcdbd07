/* Stand-in for AndroidX RecyclerView: a row (or column) of all its adapter's item views, laid out as a LinearLayout. */
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class RecyclerView extends LinearLayout {
    private LinearLayoutManager manager;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLayoutManager(LinearLayoutManager manager) {
        this.manager = manager;
        setOrientation(manager.orientation);
    }

    public void setAdapter(Adapter adapter) {
        removeAllViews();
        for (int position = 0; position < adapter.getItemCount(); position++) {
            addView(adapter.onCreateItemView(this, position), manager != null && manager.reverse ? 0 : -1);
        }
    }

    public abstract static class Adapter {
        public abstract int getItemCount();

        public abstract View onCreateItemView(ViewGroup parent, int position);
    }
}
