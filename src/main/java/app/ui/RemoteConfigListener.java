/*
 * Logs the result of a remote config task together with a map from every config key to a p value.
 * For each key the c_4 store is checked first and the d store second. The HashSet means a key
 * present in both is handled once, and the active value wins. The map is built only for the log
 * line and is not stored.
 */
package app.ui;

import c.d.d.x.q.p;

import com.gallavex.morpheus.activity.MainActivity;

import java.util.HashMap;
import java.util.HashSet;

import timber.log.Timber;

public class RemoteConfigListener implements c.d.b.d.k.d_2<Boolean> {

    public final MainActivity activity;

    public RemoteConfigListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void a(c.d.b.d.k.i<Boolean> task) {
        Object[] args = new Object[2];
        // The first log argument is whatever the task's i() returns.
        args[0] = task.i();
        c.d.d.x.q.m handler = activity.app.remoteConfig.h;
        // Collect every known config key with its value and source
        HashSet<String> keys = new HashSet<>();
        keys.addAll(c.d.d.x.q.m.c(handler.c_4));
        keys.addAll(c.d.d.x.q.m.c(handler.d));
        HashMap<String, p> values = new HashMap<>();
        for (String key : keys) {
            String activeValue = c.d.d.x.q.m.e(handler.c_4, key);
            p value;
            if (activeValue != null) {
                // Calls handler.a with the key and m.b(c_4) before building the value, for keys
                // found in c_4 only.
                handler.a(key, c.d.d.x.q.m.b(handler.c_4));
                // The integer is a source tag: 2 for c_4, 1 for d and 0 when neither store has the
                // key.
                value = new p(activeValue, 2);
            } else {
                String defaultValue = c.d.d.x.q.m.e(handler.d, key);
                if (defaultValue != null) {
                    value = new p(defaultValue, 1);
                } else {
                    // With no value in either store, m.g is called with the key, and an empty
                    // string tagged 0 is recorded.
                    c.d.d.x.q.m.g(key, "FirebaseRemoteConfigValue");
                    value = new p("", 0);
                }
            }
            values.put(key, value);
        }
        args[1] = values;
        Timber.d("isSuccessful %s %s", args);
    }
}
