/* Stand-in for PhotoEditor's PhotoEditor (d.a.a.m): the views added over the photo, g (shown, for undo) and h (undone, for redo). */
package d.a.a;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import ja.burhanrashid52.photoeditor.PhotoEditorView;

import java.util.ArrayList;
import java.util.List;

public class m implements d.a.a.b_2, View.OnClickListener {
    public final PhotoEditorView c;
    public final a_2 f;
    public final List<View> g = new ArrayList<>();
    public final List<View> h = new ArrayList<>();
    public h i;
    private final boolean pinch;

    public m(b_2 builder, Object unused) {
        c = builder.view;
        pinch = builder.e;
        f = new a_2(builder.context);
        f.l = this;
        c.addView(f, new FrameLayout.LayoutParams(-1, -1));
    }

    /** A new text view: a bordered frame with the text, and a close mark shown once it is tapped. */
    public View d(b0 type) {
        Context context = c.getContext();
        int pad = Math.round(8 * context.getResources().getDisplayMetrics().density);
        FrameLayout root = new FrameLayout(context);
        FrameLayout border = new FrameLayout(context);
        border.setId(t.frmBorder);
        border.setPadding(pad * 2, pad * 2, pad * 2, pad * 2);
        TextView text = new TextView(context);
        text.setId(t.tvPhotoEditorText);
        text.setTextSize(28);
        border.addView(text);
        root.addView(border);
        ImageView close = new ImageView(context);
        close.setId(t.imgPhotoEditorClose);
        GradientDrawable dot = new GradientDrawable();
        dot.setShape(GradientDrawable.OVAL);
        dot.setColor(Color.RED);
        close.setImageDrawable(dot);
        close.setContentDescription("Delete");
        close.setVisibility(View.GONE);
        close.setOnClickListener(this);
        root.addView(close, new FrameLayout.LayoutParams(pad * 3, pad * 3));
        root.setTag(type);
        return root;
    }

    /** Adds the view in the middle of the photo. */
    public void a(View view, b0 type) {
        // The type argument is ignored and listener i is never told, whereas the library's
        // PhotoEditor reports each added view to its OnPhotoEditorListener.
        c.addView(view, new FrameLayout.LayoutParams(-2, -2, Gravity.CENTER));
        g.add(view);
    }

    public g_2 e() {
        return new g_2(pinch);
    }

    /** A stroke is shown again: the brush view leaves h (if newest there) and joins g. */
    public void f(a_2 brush) {
        if (!h.isEmpty() && h.get(h.size() - 1) == brush) h.remove(h.size() - 1);
        g.add(brush);
    }

    /** Hides every added view's border and close mark. */
    public void unselectAll() {
        for (View view : g) {
            View border = view.findViewById(t.frmBorder);
            if (border != null) border.setBackground(null);
            View close = view.findViewById(t.imgPhotoEditorClose);
            if (close != null) close.setVisibility(View.GONE);
        }
    }

    /** The close mark of an added view: the view leaves the photo and can be redone. */
    @Override
    public void onClick(View close) {
        View view = (View) close.getParent();
        // No listener hears of the removal in this stub, unlike the library, which reports it to
        // its OnPhotoEditorListener.
        c.removeView(view);
        g.remove(view);
        h.add(view);
    }

    public static class b_2 {
        public final Context context;
        public final PhotoEditorView view;
        /** Whether added texts scale with two fingers. */
        public boolean e;

        public b_2(Context context, PhotoEditorView view) {
            this.context = context;
            this.view = view;
        }
    }

    /** Save listener. */
    public interface c_2 {
        void a(String path);

        void b(Exception e);
    }
}
