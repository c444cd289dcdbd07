/* Stand-in for Glide's GifDrawable (c.b.a.n.w.g.c_2): an animated drawable; only its class is asked for. */
package c.b.a.n.w.g;

import android.graphics.drawable.AnimationDrawable;

public class c_2 extends AnimationDrawable {
}
