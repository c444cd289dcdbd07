/* Stand-in for AdMob's AdRequest (c.d.b.d.a.e_2) and its builder: the test device ids a request carries. */
package c.d.b.d.a;

import java.util.HashSet;
import java.util.Set;

public class e_2 {

    public final Set<String> testDevices;

    public e_2(a_2 builder) {
        testDevices = new HashSet<>(builder.a.d);
    }

    public static class a_2 {
        public final Settings a = new Settings();
    }

    public static class Settings {
        /** Test device ids. */
        public final Set<String> d = new HashSet<>();
    }
}
