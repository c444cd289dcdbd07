/* Stand-in for AndroidX's ActivityCompat (b.i.e.a_2): permission requests through the platform. */
package b.i.e;

import android.app.Activity;

public class a_2 {
    public static void n(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }

    public static boolean o(Activity activity, String permission) {
        return activity.shouldShowRequestPermissionRationale(permission);
    }
}
