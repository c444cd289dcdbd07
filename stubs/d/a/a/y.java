/* Stand-in for PhotoEditor's TextStyleBuilder (d.a.a.y): style values applied to a TextView. */
package d.a.a;

import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

public class y {
    public final Map<a_2, Object> a = new HashMap<>();

    /**
     * Applies only the colour here; the library applies more styles.
     */
    public void a(TextView view) {
        Object color = a.get(a_2.COLOR);
        if (color != null) view.setTextColor((Integer) color);
    }

    public enum a_2 {
        COLOR
    }
}
