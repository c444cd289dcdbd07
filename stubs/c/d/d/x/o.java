/* Stand-in for Remote Config's component (c.d.d.x.o): hands out the default config. */
package c.d.d.x;

import android.content.Context;

public class o {

    private final Context context;
    private g_2 config;

    public o(Context context) {
        this.context = context;
    }

    public synchronized g_2 c() {
        if (config == null) config = new g_2(context);
        return config;
    }
}
