/* Stand-in for Remote Config's set-settings call (c.d.d.x.e_2): stores the settings for the fetch handler. */
package c.d.d.x;

import java.util.concurrent.Callable;

public class e_2 implements Callable<Void> {

    private final g_2 config;
    private final l settings;

    public e_2(g_2 config, l settings) {
        this.config = config;
        this.settings = settings;
    }

    @Override
    public Void call() {
        config.g.h.a.edit().putLong("minimum_fetch_interval_in_seconds", settings.b).apply();
        return null;
    }
}
