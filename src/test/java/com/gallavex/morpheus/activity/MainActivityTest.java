/*
 * Robolectric tests of MainActivity's home cells. Each cell checks permissions, records a merge
 * type on the application, then either opens the photo sheet or goes straight to the next screen.
 * Setup marks the user as subscribed and owning "premium" so the activity stays open, and @After
 * empties the shared Store. choose taps a cell and a sheet button, checks the sheet fragment is
 * attached and then gone, and returns the started-for-result intent. The tests feed results back
 * to route the picked or shot photo to the matching screen.
 */
package com.gallavex.morpheus.activity;

import static android.Manifest.permission.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import com.gallavex.morpheus.MyApplication;
import com.gallavex.morpheus.R;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import store.Store;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MyApplication app;
    private MainActivity main;

    @Before
    public void open() {
        // Store keeps purchases in static state, so clear() must empty Store.owned after each test
        // or a purchase would carry into the next one.
        Store.addPurchase("premium", true);
        app = (MyApplication) RuntimeEnvironment.getApplication();
        app.subscribed = true;
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        assertFalse(main.isFinishing());
    }

    @After
    public void clear() {
        Store.owned.clear();
    }

    private void grant() {
        shadowOf(app).grantPermissions(WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE, CAMERA);
    }

    private void addCameraApp() {
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "com.example.camera";
        camera.activityInfo.name = "com.example.camera.Capture";
        // Registering an activity for ACTION_IMAGE_CAPTURE makes the camera intent resolve;
        // without it the camera button starts nothing.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
    }

    /** Taps the cell, then the sheet's button; the sheet must close. */
    private ShadowActivity.IntentForResult choose(int cell, int button) {
        main.findViewById(cell).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        // While the sheet shows, main.p().b with the sheet's tag must return photoDialog; after a
        // button press it must return null.
        assertSame(main.photoDialog, main.p().b("add_photo_dialog_fragment"));
        sheet.findViewById(button).performClick();
        assertFalse(sheet.isShowing());
        assertNull(main.p().b("add_photo_dialog_fragment"));
        // This is null when nothing was started for a result. Clearing the queue keeps earlier
        // starts out of later nextScreen checks.
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        shadowOf(main).clearNextStartedActivities();
        return started;
    }

    private String nextScreen() {
        // Gives null when no activity was started.
        Intent next = shadowOf(main).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void remoteConfigReadsTheBundledDefaultsAndActivates() {
        // These values come from the bundled defaults; the fetch interval is read through
        // remoteConfig.g.h.a with the key shown.
        assertEquals(3, app.remoteConfig.a("scan_limit"));
        assertEquals("http://127.0.0.1:8765/analyze", app.remoteConfig.b("featureAPI"));
        assertEquals(3600, app.remoteConfig.g.h.a.getLong("minimum_fetch_interval_in_seconds", 0));
        boolean listened = false;
        // A log line beginning "isSuccessful true" that lists scan_limit=3 shows that activation
        // reported success with the defaults applied.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("RemoteConfigListener")) {
            listened |= item.msg.startsWith("isSuccessful true") && item.msg.contains("scan_limit=3");
        }
        assertTrue(listened);
    }

    @Test
    public void cellTapAsksForMissingPermissionsThenRoutesByCell() {
        // Without grants, a cell tap requests all three permissions with request code 1. Meanwhile
        // mergeType stays 0 and no sheet opens.
        main.findViewById(R.id.ll_old).performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        assertEquals(1, asked.requestCode);
        assertTrue(Arrays.asList(asked.requestedPermissions)
                .containsAll(Arrays.asList(WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE, CAMERA)));
        main.findViewById(R.id.ll_child).performClick();
        assertEquals(0, app.mergeType);
        assertNull(ShadowDialog.getLatestDialog());
        // Every intent started so far must be the permission-request intent Robolectric records,
        // so no screen was opened.
        for (Intent i; (i = shadowOf(main).getNextStartedActivity()) != null; ) {
            assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, i.getAction());
        }
        shadowOf(main).clearNextStartedActivities();

        grant();
        // With grants, edit, old and famous set mergeType 0, 1 and 2 and open the sheet; Cancel
        // starts nothing.
        int[] cells = {R.id.ll_edit, R.id.ll_old, R.id.ll_famous};
        for (int n = 0; n < cells.length; n++) {
            assertNull(choose(cells[n], R.id.btn_cancel));
            assertEquals(n, app.mergeType);
        }
        // The child cell sets mergeType 3 and skips the sheet, going straight to
        // ChildPhotoChooseActivity.
        main.findViewById(R.id.ll_child).performClick();
        assertEquals(3, app.mergeType);
        assertEquals(ChildPhotoChooseActivity.class.getName(), nextScreen());
    }

    @Test
    public void sheetStartsTheCameraOrTheAlbum() {
        grant();
        // With no camera app registered, the camera button starts nothing.
        assertNull(choose(R.id.ll_edit, R.id.btn_camera));
        addCameraApp();
        ShadowActivity.IntentForResult shot = choose(R.id.ll_edit, R.id.btn_camera);
        // The camera is started for a result with code 1337, and the album with code 1339 as an
        // ACTION_PICK for any image type.
        assertEquals(1337, shot.requestCode);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shot.intent.getAction());
        ShadowActivity.IntentForResult pick = choose(R.id.ll_edit, R.id.btn_photo_album);
        assertEquals(1339, pick.requestCode);
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        assertEquals("image/*", pick.intent.getType());

        // Back hides the sheet too.
        main.findViewById(R.id.ll_old).performClick();
        // Cancelling the dialog, as Back does, must detach the sheet fragment too.
        ShadowDialog.getLatestDialog().cancel();
        ShadowLooper.idleMainLooper();
        assertNull(main.p().b("add_photo_dialog_fragment"));
    }

    @Test
    public void chosenPhotoGoesOnToTheCellsScreen() throws Exception {
        grant();
        addCameraApp();
        // The photo as MediaStore holds it: its row, and the PNG at the row's file path.
        ContentValues photo = new ContentValues();
        photo.put(MediaStore.Images.Media.DISPLAY_NAME, "face.png");
        // Robolectric's media provider gives the new row a DATA file path. A 4x4 PNG is written
        // there so the file URI and the content URI lead to the same file.
        Uri media = app.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, photo);
        Cursor row = app.getContentResolver().query(media, new String[] {MediaStore.Images.Media.DATA}, null, null, null);
        row.moveToFirst();
        File png = new File(row.getString(0));
        row.close();
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent pick = choose(R.id.ll_edit, R.id.btn_photo_album).intent;
        // A file URI from the edit cell's album pick opens EditImageActivity with that path as
        // "imgPath".
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(EditImageActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(png.getPath(), next.getStringExtra("imgPath"));

        pick = choose(R.id.ll_old, R.id.btn_photo_album).intent;
        // A content URI from the old cell is resolved to the row's file path and opens
        // PhotoChooseActivity.
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(media));
        next = shadowOf(main).getNextStartedActivity();
        assertEquals(PhotoChooseActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(png.getPath(), next.getStringExtra("imgPath"));

        Intent shot = choose(R.id.ll_famous, R.id.btn_camera).intent;
        // A cancelled camera result starts nothing and leaves resultBitmap null.
        shadowOf(main).receiveResult(shot, Activity.RESULT_CANCELED, null);
        assertNull(nextScreen());
        assertNull(app.resultBitmap);
        Bitmap thumb = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        // An OK result carrying a "data" bitmap stores that same object in resultBitmap and opens
        // PhotoChooseActivity for the famous cell.
        shadowOf(main).receiveResult(shot, Activity.RESULT_OK, new Intent().putExtra("data", thumb));
        assertEquals(PhotoChooseActivity.class.getName(), nextScreen());
        assertSame(thumb, app.resultBitmap);
    }
}
