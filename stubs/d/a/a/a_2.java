/* Stand-in for PhotoEditor's BrushDrawingView (d.a.a.a_2): an overlay showing the strokes in d_4; e holds undone ones. */
package d.a.a;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;

import java.util.Stack;

/**
 * Has no touch handling in this stub, so strokes never come from the user's finger, whereas the
 * library's view builds paths from touch events.
 */
public class a_2 extends View {
    public final Stack<Path> d_4 = new Stack<>();
    public final Stack<Path> e = new Stack<>();
    public b_2 l;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public a_2(Context context) {
        super(context);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(8);
        paint.setColor(Color.WHITE);
    }

    /** Shows the overlay only while drawing. */
    public void setBrushDrawingMode(boolean on) {
        setVisibility(on ? VISIBLE : GONE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (Path stroke : d_4) canvas.drawPath(stroke, paint);
    }
}
