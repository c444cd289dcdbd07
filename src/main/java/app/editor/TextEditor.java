/*
 * Builds an EditText and a row of five colour swatches once, in the constructor, while show()
 * wraps both in a new vertical dialog on each call. Tapping a swatch stores its colour in the
 * color field and dims the rest. OK passes the typed text with that colour to
 * TextEditorListener.addText, and Cancel has no listener.
 */
package app.editor;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.gallavex.morpheus.R;

/** A small dialog to type a text and pick its colour; OK hands both to the listener. */
public class TextEditor implements View.OnClickListener, DialogInterface.OnClickListener {

    private static final int[] COLORS = {Color.WHITE, Color.BLACK, Color.RED, Color.YELLOW, Color.BLUE};

    private final Context context;
    private final TextEditorListener listener;
    private final EditText input;
    private final LinearLayout swatches;
    /**
     * Starts at white, the first swatch, which the constructor draws at full opacity.
     */
    private int color = COLORS[0];

    public TextEditor(Context context, TextEditorListener listener) {
        this.context = context;
        this.listener = listener;
        input = new EditText(context);
        input.setHint(R.string.label_text);
        swatches = new LinearLayout(context);
        // This is 36 dp in pixels, so at density 2 each swatch is 72 px square.
        int size = Math.round(36 * context.getResources().getDisplayMetrics().density);
        for (int c : COLORS) {
            View swatch = new View(context);
            GradientDrawable shape = new GradientDrawable();
            shape.setColor(c);
            shape.setStroke(2, Color.GRAY);
            swatch.setBackground(shape);
            // The colour is kept as the view's tag so onClick(View) can read it back without an
            // index.
            swatch.setTag(c);
            swatch.setAlpha(c == color ? 1f : 0.3f);
            swatch.setOnClickListener(this);
            swatches.addView(swatch, new LinearLayout.LayoutParams(size, size));
        }
    }

    public void show() {
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.addView(input);
        box.addView(swatches);
        new AlertDialog.Builder(context).setView(box)
                .setPositiveButton(android.R.string.ok, this)
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    /** A colour swatch: it becomes the chosen colour, the others fade. */
    @Override
    public void onClick(View swatch) {
        color = (Integer) swatch.getTag();
        for (int n = 0; n < swatches.getChildCount(); n++) {
            // Views are compared by identity, so only the tapped swatch gets alpha 1 and every
            // other one gets 0.3, the same pair of values the constructor uses.
            swatches.getChildAt(n).setAlpha(swatches.getChildAt(n) == swatch ? 1f : 0.3f);
        }
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        listener.addText(input.getText().toString(), color);
    }

    public interface TextEditorListener {
        void addText(String text, int color);
    }
}
