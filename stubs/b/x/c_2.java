/* Stand-in for AndroidX ChangeBounds (b.x.c_2): the platform's ChangeBounds. */
package b.x;

import android.transition.ChangeBounds;
import android.transition.Transition;

public class c_2 extends k {
    @Override
    Transition platform() {
        return new ChangeBounds();
    }
}
