/* Stand-in for Play services' SupportLifecycleFragmentImpl (c.d.b.d.d.m.g.a0): an activity's holder of lifecycle callbacks. */
package c.d.b.d.d.m.g;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

public class a0 extends b.m.a.d {

    /** The fragment of each activity. */
    public static final WeakHashMap<Activity, WeakReference<a0>> Z = new WeakHashMap<>();

    /** Set once the fragment is going away. */
    public boolean l_2;

    /** Callbacks by name. */
    public final Map<String, Object> W = new HashMap<>();
}
