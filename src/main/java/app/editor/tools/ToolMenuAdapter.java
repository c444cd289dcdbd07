/*
 * Lists two tool chips. A tap on Text opens a new TextEditor whose result goes to a
 * TextAddListener for the host. A tap on Filter shows the host's tool panel and labels it as the
 * filter panel. FilterAdapter shares the static item builder, so both lists look alike except for
 * the chip colour.
 */
package app.editor.tools;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.editor.TextEditor;
import app.ui.TextAddListener;

import com.gallavex.morpheus.R;
import com.gallavex.morpheus.activity.EditImageActivity;

/** The editor's tools: Text opens a TextEditor, Filter shows the filter list. */
public class ToolMenuAdapter extends RecyclerView.Adapter implements View.OnClickListener {

    private static final int[] LABELS = {R.string.label_text, R.string.label_filter};

    public final ToolMenuListener listener;

    public ToolMenuAdapter(ToolMenuListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return LABELS.length;
    }

    @Override
    public View onCreateItemView(ViewGroup parent, int position) {
        return item(parent, LABELS[position], 0xFF3949AB, position, this);
    }

    @Override
    public void onClick(View item) {
        EditImageActivity activity = (EditImageActivity) listener;
        // The tag set by item holds the position: 0 is Text, and anything else is Filter.
        if ((Integer) item.getTag() == 0) {
            new TextEditor(activity, new TextAddListener(activity)).show();
        } else {
            activity.setToolPanelShown(true);
            activity.currentToolLabel.setText(R.string.label_filter);
        }
    }

    /** A list item: a label on a coloured chip, tagged with its position. */
    public static TextView item(ViewGroup parent, int label, int color, int position, View.OnClickListener click) {
        TextView item = new TextView(parent.getContext());
        // This is 10 dp, so at density 2 the padding is 20 px at the sides and 10 px above and
        // below, and the left margin is 10 px.
        int pad = Math.round(10 * parent.getResources().getDisplayMetrics().density);
        item.setPadding(pad, pad / 2, pad, pad / 2);
        item.setText(label);
        item.setTextSize(16);
        item.setTextColor(Color.WHITE);
        item.setBackgroundColor(color);
        item.setTag(position);
        item.setOnClickListener(click);
        // -2 is wrap content, for both width and height.
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(-2, -2);
        params.leftMargin = pad / 2;
        item.setLayoutParams(params);
        return item;
    }

    /** Marker of the adapter's host, an EditImageActivity (reached by a cast). */
    public interface ToolMenuListener {
    }
}
