/*
 * Gives static access to one SharedPreferences, which must be assigned to preferences before use.
 * Until then putBoolean and setBoolean throw NullPointerException and get returns null. The two
 * setters do the same thing and both write asynchronously with apply.
 */
package app.util;

import android.content.SharedPreferences;

/**
 * The app's preference helper: MyApplication sets the preferences once at start.
 */
public class Prefs {

    public static SharedPreferences preferences;

    public static void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public static void setBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public static SharedPreferences get() {
        return preferences;
    }

    public static <T> T checkNotNull(T object, String message) {
        if (object == null) {
            throw new NullPointerException(message);
        }
        return object;
    }
}
