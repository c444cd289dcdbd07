/* Stand-in for the page indicator library's PageIndicatorView (com.rd): a row of dots, the current one highlighted. */
package com.rd;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class PageIndicatorView extends View {

    /**
     * Fixed at three dots in this stub, whereas the library's view takes its count from setCount
     * or its layout attributes.
     */
    public static final int COUNT = 3;
    public int selection;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PageIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSelection(int position) {
        selection = position;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float step = getWidth() / (float) COUNT;
        float radius = Math.min(step, getHeight()) / 3f;
        for (int i = 0; i < COUNT; i++) {
            // Fixed colours here, unlike the library, where the selected and unselected colours
            // come from attributes or setters.
            paint.setColor(i == selection ? 0xFF1565C0 : 0xFFBDBDBD);
            canvas.drawCircle(step * (i + 0.5f), getHeight() / 2f, radius, paint);
        }
    }
}
