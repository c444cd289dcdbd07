/* Stand-in for PhotoEditor's MultiTouchListener (d.a.a.g_2): drags an added view, scales it with two fingers if allowed, reports a tap to q. */
package d.a.a;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * Only drags and scales in this stub, whereas the library's MultiTouchListener also rotates the
 * view with two fingers.
 */
public class g_2 implements View.OnTouchListener {
    public k q;
    private final boolean pinch;
    private float downX, downY, lastX, lastY, startSpan, startScale;
    private boolean moved;

    public g_2(boolean pinch) {
        this.pinch = pinch;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        float x = event.getRawX(), y = event.getRawY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = x;
                downY = lastY = y;
                moved = false;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                startSpan = span(view, event);
                startScale = view.getScaleX();
                moved = true;
                break;
            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() > 1) {
                    if (pinch && startSpan > 0) {
                        // The scale has no bounds here, while the library's listener keeps it
                        // between its minimum and maximum scale.
                        view.setScaleX(startScale * span(view, event) / startSpan);
                        view.setScaleY(view.getScaleX());
                    }
                    break;
                }
                view.setTranslationX(view.getTranslationX() + x - lastX);
                view.setTranslationY(view.getTranslationY() + y - lastY);
                lastX = x;
                lastY = y;
                if (Math.hypot(x - downX, y - downY) > ViewConfiguration.get(view.getContext()).getScaledTouchSlop()) moved = true;
                break;
            case MotionEvent.ACTION_UP:
                if (!moved && q != null) q.a();
                break;
        }
        return true;
    }

    /** Distance between the first two fingers, on screen. */
    private static float span(View view, MotionEvent event) {
        return (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1)) * view.getScaleX();
    }
}
