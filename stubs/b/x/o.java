/* Stand-in for AndroidX TransitionManager (b.x.o): hands on to the platform's TransitionManager. */
package b.x;

import android.transition.Transition;
import android.transition.TransitionManager;
import android.view.ViewGroup;

public class o {
    /** Animates root's next layout change with the transition. */
    public static void a(ViewGroup root, k transition) {
        Transition platform = transition.platform();
        platform.setDuration(transition.c_4);
        platform.setInterpolator(transition.d);
        TransitionManager.beginDelayedTransition(root, platform);
    }
}
