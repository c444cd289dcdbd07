/* Stand-in for androidx.fragment's Fragment (b.m.a.d): a piece of an activity, with an optional view. */
package b.m.a;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class d {

    public k manager;
    public String tag;
    public View view;

    public Activity getActivity() {
        return manager == null ? null : manager.activity;
    }

    /** The fragment's view, or null for a fragment without one. */
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    /** Called once the fragment is added to its manager. */
    public void onStart() {
    }
}
