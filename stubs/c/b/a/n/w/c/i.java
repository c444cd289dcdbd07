/* Stand-in for Glide's CenterCrop (c.b.a.n.w.c.i): the view scales its image to fill and crops the rest. */
package c.b.a.n.w.c;

import android.widget.ImageView;

public class i {

    public void a(ImageView view) {
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
    }
}
