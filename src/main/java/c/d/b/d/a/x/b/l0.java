package c.d.b.d.a.x.b;

import android.content.SharedPreferences;

/**
 * The app's preference helper: MyApplication sets the preferences once at start.
 */
public class l0 {

    public static SharedPreferences a;

    public static void o(String key, boolean value) {
        a.edit().putBoolean(key, value).apply();
    }

    public static void r(String key, boolean value) {
        a.edit().putBoolean(key, value).apply();
    }

    public static SharedPreferences p() {
        return a;
    }

    public static <T> T j(T object, String message) {
        if (object == null) {
            throw new NullPointerException(message);
        }
        return object;
    }
}
