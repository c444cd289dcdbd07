/* Stand-in for AndroidX Transition (b.x.k): duration c_4 and interpolator d for the platform transition it stands for. */
package b.x;

import android.animation.TimeInterpolator;
import android.transition.Transition;

public abstract class k {
    public long c_4 = -1;
    public TimeInterpolator d;

    abstract Transition platform();
}
