/* Stand-in for AndroidX ConstraintLayout: places each child between the edges its sides are linked to (parent, or a sibling before it); link attributes in res/values/editor.xml. */
package androidx.constraintlayout.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import com.gallavex.morpheus.R;

public class ConstraintLayout extends ViewGroup {
    /** Sides: 3 top, 4 bottom, 6 start, 7 end (left to right only). */
    private static final int NONE = Integer.MIN_VALUE;

    public ConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int width = MeasureSpec.getSize(widthSpec), height = MeasureSpec.getSize(heightSpec);
        setMeasuredDimension(width, height);
        for (int n = 0; n < getChildCount(); n++) {
            View child = getChildAt(n);
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            int[] x = {edge(lp.link[6], width), edge(lp.link[7], width)};
            int[] y = {edge(lp.link[3], height), edge(lp.link[4], height)};
            child.measure(spec(widthSpec, lp.width, x), spec(heightSpec, lp.height, y));
            place(x, child.getMeasuredWidth());
            place(y, child.getMeasuredHeight());
            lp.box[0] = x[0];
            lp.box[1] = y[0];
            lp.box[2] = x[1];
            lp.box[3] = y[1];
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int n = 0; n < getChildCount(); n++) {
            int[] box = ((LayoutParams) getChildAt(n).getLayoutParams()).box;
            getChildAt(n).layout(box[0], box[1], box[2], box[3]);
        }
    }

    /** Where a link points: a parent edge, or an edge of a sibling placed before. */
    private int edge(int[] link, int parentSize) {
        if (link == null) return NONE;
        if (link[0] == 0) return link[1] == 6 || link[1] == 3 ? 0 : parentSize;
        int[] box = ((LayoutParams) findViewById(link[0]).getLayoutParams()).box;
        return box[link[1] == 6 ? 0 : link[1] == 3 ? 1 : link[1] == 7 ? 2 : 3];
    }

    /** Size 0 with both sides linked fills the space between; else as the child asks (0 = wrap). */
    private static int spec(int parentSpec, int size, int[] ends) {
        if (size == 0 && ends[0] != NONE && ends[1] != NONE) {
            return MeasureSpec.makeMeasureSpec(Math.max(0, ends[1] - ends[0]), MeasureSpec.EXACTLY);
        }
        return getChildMeasureSpec(parentSpec, 0, size == 0 ? LayoutParams.WRAP_CONTENT : size);
    }

    /** Turns the linked ends into the child's start and end: centred if both, else from the one linked. */
    private static void place(int[] ends, int size) {
        int start = ends[0] == NONE ? (ends[1] == NONE ? 0 : ends[1] - size)
                : ends[1] == NONE ? ends[0] : (ends[0] + ends[1] - size) / 2;
        ends[0] = start;
        ends[1] = start + size;
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    public static class LayoutParams extends ViewGroup.LayoutParams {
        /** {attribute, side, other side} for the link attributes (layout_constraintX_toYOf, "parent" = 0). */
        private static final int[][] ATTRS = {
            {R.styleable.ConstraintLayout_Layout_layout_constraintTop_toTopOf, 3, 3},
            {R.styleable.ConstraintLayout_Layout_layout_constraintTop_toBottomOf, 3, 4},
            {R.styleable.ConstraintLayout_Layout_layout_constraintBottom_toTopOf, 4, 3},
            {R.styleable.ConstraintLayout_Layout_layout_constraintBottom_toBottomOf, 4, 4},
            {R.styleable.ConstraintLayout_Layout_layout_constraintStart_toStartOf, 6, 6},
            {R.styleable.ConstraintLayout_Layout_layout_constraintStart_toEndOf, 6, 7},
            {R.styleable.ConstraintLayout_Layout_layout_constraintEnd_toStartOf, 7, 6},
            {R.styleable.ConstraintLayout_Layout_layout_constraintEnd_toEndOf, 7, 7},
        };
        /** link[side] = {other view id (0 = parent), other side}, or null. */
        public final int[][] link = new int[8][];
        /** Placed left, top, right, bottom. */
        final int[] box = new int[4];

        public LayoutParams(Context context, AttributeSet attrs) {
            super(context, attrs);
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ConstraintLayout_Layout);
            for (int[] attr : ATTRS) {
                TypedValue value = a.peekValue(attr[0]);
                if (value != null) link[attr[1]] = new int[] {value.resourceId != 0 ? value.resourceId : value.data, attr[2]};
            }
            a.recycle();
        }
    }
}
