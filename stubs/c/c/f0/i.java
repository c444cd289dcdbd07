/* Stand-in for the Facebook SDK's app events logger (c.c.f0.i): keeps the logged events, sends nothing. */
package c.c.f0;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public class i {

    public static Application application;
    public static final List<String> events = new ArrayList<>();

    public final Events a = new Events();

    public static void a(Application app) {
        application = app;
    }

    public static i g(Context context) {
        return new i();
    }

    public static class Events {
        public void i(String event, double value, Bundle parameters) {
            events.add(event + " " + value + " " + parameters);
        }
    }
}
