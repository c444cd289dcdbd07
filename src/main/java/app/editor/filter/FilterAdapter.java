/*
 * Lists four filters as chips built by ToolMenuAdapter.item, each tagged with its position. A tap
 * builds a ColorMatrix for that position and sets it as a colour filter on the source view of the
 * host EditImageActivity's photoEditorView. Position 0 clears the filter instead.
 */
package app.editor.filter;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.editor.tools.ToolMenuAdapter;

import com.gallavex.morpheus.R;
import com.gallavex.morpheus.activity.EditImageActivity;

/** The photo filters; a picked one is drawn over the photo as a colour matrix. */
public class FilterAdapter extends RecyclerView.Adapter implements View.OnClickListener {

    private static final int[] LABELS = {R.string.filter_none, R.string.filter_gray, R.string.filter_sepia, R.string.filter_invert};

    public final FilterSelectListenerV2 listener;

    public FilterAdapter(FilterSelectListenerV2 listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return LABELS.length;
    }

    @Override
    public View onCreateItemView(ViewGroup parent, int position) {
        return ToolMenuAdapter.item(parent, LABELS[position], 0xFF00897B, position, this);
    }

    @Override
    public void onClick(View item) {
        int position = (Integer) item.getTag();
        ColorMatrix matrix = new ColorMatrix();
        // Gray and sepia both start by removing saturation. Sepia then scales the channels, so a
        // gray pixel of 200 becomes red 200, green 170, blue 130.
        if (position == 1 || position == 2) matrix.setSaturation(0);
        if (position == 2) {
            ColorMatrix tint = new ColorMatrix();
            tint.setScale(1f, 0.85f, 0.65f, 1f);
            matrix.postConcat(tint);
        }
        // Each colour channel becomes 255 minus itself while alpha is kept, so red 200 becomes 55.
        if (position == 3) matrix.set(new float[] {-1, 0, 0, 0, 255, 0, -1, 0, 0, 255, 0, 0, -1, 0, 255, 0, 0, 0, 1, 0});
        ((EditImageActivity) listener).photoEditorView.getSource()
                .setColorFilter(position == 0 ? null : new ColorMatrixColorFilter(matrix));
    }
}
