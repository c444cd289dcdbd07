/* Stand-in for androidx.fragment's FragmentManager (b.m.a.k): keeps the fragments added to one activity. */
package b.m.a;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class k {

    public final Activity activity;
    public final List<d> added = new ArrayList<>();

    public k(Activity activity) {
        this.activity = activity;
    }

    /** The added fragment with this tag, or null. */
    public d b(String tag) {
        for (d fragment : added) {
            if (tag != null && tag.equals(fragment.tag)) return fragment;
        }
        return null;
    }

    /** Adds the fragment; its view, if any, goes into the container (0 = none). */
    public void add(int containerId, d fragment, String tag) {
        fragment.manager = this;
        fragment.tag = tag;
        added.add(fragment);
        ViewGroup container = containerId == 0 ? null : (ViewGroup) activity.findViewById(containerId);
        fragment.view = fragment.onCreateView(LayoutInflater.from(activity), container);
        if (container != null && fragment.view != null) container.addView(fragment.view);
        fragment.onStart();
    }

    public void remove(d fragment) {
        added.remove(fragment);
        if (fragment.view != null && fragment.view.getParent() instanceof ViewGroup) {
            ((ViewGroup) fragment.view.getParent()).removeView(fragment.view);
        }
    }
}
