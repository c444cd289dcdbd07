/*
 * Subclasses create and assign progressDialog themselves, and hideLoading dismisses it only when
 * one has been set.
 */
package app.editor.base;

import android.app.ProgressDialog;
import android.content.pm.PackageManager;
import android.widget.Toast;

/** Base of the editor screen: a loading dialog, short messages, and the result of permission request 52. */
public abstract class BaseEditActivity extends b.b.k.h {

    public ProgressDialog progressDialog;

    public void hideLoading() {
        if (progressDialog != null) progressDialog.dismiss();
    }

    public void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /** Whether the permission asked with request 52 was granted, and which it was. */
    public abstract void onPermissionResult(boolean success, String action);

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Other request codes and an empty result are ignored. Only the first permission and its
        // grant result are reported, so a request for several permissions reports just the first.
        if (requestCode == 52 && permissions.length > 0) {
            onPermissionResult(grantResults[0] == PackageManager.PERMISSION_GRANTED, permissions[0]);
        }
    }
}
