/* Stand-in for androidx.fragment's FragmentTransaction (b.m.a.s): adds fragments when committed. */
package b.m.a;

import java.util.ArrayList;
import java.util.List;

public abstract class s {

    public final k manager;
    public final List<Object[]> ops = new ArrayList<>();

    public s(k manager) {
        this.manager = manager;
    }

    /** Records an add (op 1) of the fragment into the container under the tag. */
    public void e(int containerId, d fragment, String tag, int op) {
        ops.add(new Object[]{containerId, fragment, tag, op});
    }

    /** Commits: runs the recorded adds. */
    public int d() {
        for (Object[] op : ops) {
            if ((int) op[3] == 1) manager.add((int) op[0], (d) op[1], (String) op[2]);
        }
        ops.clear();
        return 0;
    }
}
