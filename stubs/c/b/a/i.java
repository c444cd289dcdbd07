/* Stand-in for Glide's RequestBuilder (c.b.a.i): puts a bitmap or a drawable resource into an ImageView, at once. */
package c.b.a;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

public class i extends c.b.a.r.a_2 {

    public final Context B;
    public Bitmap bitmap;
    public int resId;

    public i(Context context) {
        B = context;
    }

    /** Takes on the other options' transformation and signature. */
    public i a(c.b.a.r.a_2 options) {
        if (options.transformation != null) transformation = options.transformation;
        if (options.signature != null) signature = options.signature;
        return this;
    }

    public i y(int resId) {
        this.resId = resId;
        return this;
    }

    public void x(ImageView view) {
        if (transformation != null) transformation.a(view);
        if (bitmap != null) view.setImageBitmap(bitmap);
        else view.setImageResource(resId);
    }
}
