/* Stand-in for FirebaseApp (c.d.d.c_2): the default app of this process and its components. */
package c.d.d;

import android.app.ActivityThread;
import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class c_2 {

    private static c_2 instance;

    public final Context context;
    public final Components d;

    private c_2(Context context) {
        this.context = context;
        d = new Components();
        d.types.put(c.d.d.x.o.class, new c.d.d.x.o(context));
    }

    /** The default app of the process's (current) application. */
    public static synchronized c_2 b() {
        Context application = ActivityThread.currentApplication();
        // Made on first use in this stub, and again when the application changes;
        // FirebaseApp.getInstance throws when the default app was never initialized.
        if (instance == null || instance.context != application) instance = new c_2(application);
        return instance;
    }

    /** Checks the app can be used. */
    public void a() {
        if (context == null) throw new IllegalStateException("The default app has no application context");
    }

    public static class Components {
        final Map<Class<?>, Object> types = new HashMap<>();

        public <T> T a(Class<T> type) {
            return type.cast(types.get(type));
        }
    }
}
