/* Stand-in for androidx.appcompat's AppCompatActivity (b.b.k.h): a plain platform Activity. */
package b.b.k;

import android.app.Activity;

public class h extends Activity {

    /** The default Back: it finishes the activity. */
    public final Back e = new Back();

    public b.m.a.k fragments;

    public final class Back {
        public void a() {
            finish();
        }
    }

    /** This activity's fragment manager. */
    public b.m.a.k p() {
        if (fragments == null) fragments = new b.m.a.k(this);
        return fragments;
    }
}
