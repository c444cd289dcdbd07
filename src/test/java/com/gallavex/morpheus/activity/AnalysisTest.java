/*
 * Runs the face-analysis flow end to end under Robolectric. A local FaceServer answers at the
 * merge endpoint named by remote config, the fake Store supplies the subscription, and real PNG
 * files in the cache directory are picked through the photo sheet. Helpers open screens, make
 * images, pick files and tap a launch control, then wait for the loading dialog to end in either a
 * new screen or an error alert. The daily scan count is stored in preferences under today's date,
 * so tests set it directly.
 */
package com.gallavex.morpheus.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.*;
import android.content.*;
import android.graphics.*;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;

import app.buy.LoadingDialog;
import app.util.Prefs;
import com.gallavex.morpheus.*;
import server.FaceServer;
import store.Store;

import java.io.*;
import java.net.ServerSocket;
import java.text.SimpleDateFormat;
import java.util.*;
import java.util.concurrent.TimeUnit;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AnalysisTest {

    MyApplication app;

    @Before
    public void setUp() throws Exception {
        // The server is started on its fixed PORT before each test and stopped after it.
        FaceServer.start(FaceServer.PORT);
        app = (MyApplication) RuntimeEnvironment.getApplication();
        // Granted up front so that the camera, album and saving paths go ahead without a
        // permission prompt.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    @After
    public void tearDown() {
        FaceServer.stop();
        // Clears the purchases home() added so they do not carry into the next test's subscription
        // check.
        Store.owned.clear();
    }

    /** A subscriber's home screen: it sets up the remote config naming the server. */
    MainActivity home() {
        app.subscribed = true;
        // Both the flag and a real purchase are needed, because MainActivity rechecks the flag
        // against the store and would otherwise leave for the paywall.
        Store.addPurchase("premium", true);
        return open(MainActivity.class, null);
    }

    <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    String today() {
        // Must yield the same key the app stores its daily count under, since the tests preset and
        // read the count through it.
        return new SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault()).format(new Date());
    }

    Bitmap image(int w, int h, boolean plain) {
        int[] px = new int[w * h];
        // A plain image is a single gray. Otherwise pixel i sits at column i % w and row i / w,
        // with red 200, green 4 × column and blue 4 × row. In a 60-wide image, pixel 65 is
        // rgb(200, 20, 4), and with sides under 64 no channel passes 255.
        for (int i = 0; i < px.length; i++) px[i] = plain ? Color.GRAY : Color.rgb(200, i % w * 4, i / w * 4);
        return Bitmap.createBitmap(px, w, h, Bitmap.Config.ARGB_8888);
    }

    File png(int w, int h) throws Exception {
        // The name comes from the size, so two calls with the same size rewrite one file.
        File f = new File(app.getCacheDir(), w + "x" + h + ".png");
        image(w, h, false).compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream(f));
        return f;
    }

    /** Picks the file through the photo source sheet that is showing. */
    void pick(Activity a, File f) {
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_photo_album).performClick();
        ShadowActivity sa = shadowOf(a);
        // The album picker's for-result intent is answered with RESULT_OK and a file Uri.
        sa.receiveResult(sa.getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(f)));
    }

    /** Taps control, waits for the analysis; returns the error shown, or null if the screen left. */
    CharSequence launch(Activity a, int control) throws Exception {
        a.findViewById(control).performClick();
        Dialog loading = ShadowDialog.getLatestDialog();
        // The loading dialog must appear at once and show a bitmap image.
        assertTrue(loading instanceof LoadingDialog && loading.isShowing());
        assertTrue(((ImageView) loading.findViewById(R.id.imgAnim)).getDrawable() instanceof BitmapDrawable);
        // Waits up to 500 rounds of 20 ms, about ten seconds, while the loading dialog is still
        // the latest one and the screen has not finished.
        for (int i = 0; i < 500 && ShadowDialog.getLatestDialog() == loading && !a.isFinishing(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        // A finishing screen means the analysis moved on to the next screen, so there is no error
        // to return.
        if (a.isFinishing()) return null;
        assertFalse(loading.isShowing());
        // Otherwise the loading dialog must be gone, and the latest alert's message is the error.
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage();
    }

    @Test
    public void pickedPhotoIsAnalysedAndTheResultOpens() throws Exception {
        MainActivity main = home();
        // Two scans have already been made today.
        Prefs.get().edit().putInt(today(), 2).commit();
        main.findViewById(R.id.ll_old).performClick();
        pick(main, png(60, 40));
        PhotoChooseActivity choose = open(PhotoChooseActivity.class, shadowOf(main).getNextStartedActivity());
        Bitmap shown = ((BitmapDrawable) choose.imageView.getDrawable()).getBitmap();
        // The chosen screen shows the picked bitmap at its 60-pixel width.
        assertEquals(60, shown.getWidth());

        // The day's third scan is still allowed, and counted.
        assertNull(launch(choose, R.id.tvLaunch));
        assertEquals(3, Prefs.get().getInt(today(), 0));
        Intent next = shadowOf(choose).getNextStartedActivity();
        assertEquals(ResultActivity.class.getName(), next.getComponent().getClassName());
        // Read before ResultActivity opens, because opening it takes the bitmap and clears the
        // field.
        Bitmap merged = app.resultBitmap;
        ResultActivity result = open(ResultActivity.class, next);
        assertNull(app.resultBitmap);
        assertSame(merged, ((BitmapDrawable) result.imageView.getDrawable()).getBitmap());
        // At (5, 5) the result differs from the picked photo, so it was not returned unchanged.
        assertNotEquals(shown.getPixel(5, 5), merged.getPixel(5, 5));
    }

    @Test
    public void failedLaunchesShowTheirErrors() throws Exception {
        home();
        SharedPreferences usage = Prefs.get();
        // Three scans already made means today's limit is reached.
        usage.edit().putInt(today(), 3).commit();
        PhotoChooseActivity choose = open(PhotoChooseActivity.class, new Intent().putExtra("imgPath", png(60, 40).getPath()));
        assertEquals(app.getString(R.string.error_limit), launch(choose, R.id.tvLaunch));
        assertEquals(3, usage.getInt(today(), 0));

        usage.edit().remove(today()).commit();
        // The configured merge endpoint refuses.
        ServerSocket closed = new ServerSocket(0);
        // Opening and then closing a socket on port 0 yields a local port with nothing listening,
        // so connecting to it is refused.
        closed.close();
        app.remoteConfig.f.get().a.put("mergeAPI", "http://127.0.0.1:" + closed.getLocalPort() + "/merge");
        assertEquals(app.getString(R.string.error_some), launch(choose, R.id.tvLaunch));
        // The merge service answers, but not with 200: the loading dialog closes all the same.
        app.remoteConfig.f.get().a.put("mergeAPI", "http://127.0.0.1:" + FaceServer.PORT + "/none");
        assertEquals(app.getString(R.string.error_later), launch(choose, R.id.tvLaunch));

        // A camera photo (app.resultBitmap) of one colour: no face.
        app.resultBitmap = image(40, 40, true);
        // A null intent makes the screen take its photo from app.resultBitmap instead of an
        // imgPath extra.
        choose = open(PhotoChooseActivity.class, null);
        assertEquals(app.getString(R.string.error_analizing), launch(choose, R.id.tvLaunch));
        // None of the three failed launches after the key was removed was counted.
        assertEquals(0, usage.getInt(today(), 0));
    }

    @Test
    public void childScreenTakesBothParentsAndAnalysesOne() throws Exception {
        MainActivity main = home();
        main.findViewById(R.id.ll_child).performClick();
        ChildPhotoChooseActivity child = open(ChildPhotoChooseActivity.class, shadowOf(main).getNextStartedActivity());
        ImageView p1 = child.findViewById(R.id.imgParent1), p2 = child.findViewById(R.id.imgParent2);
        View go = child.findViewById(R.id.tvContinue);

        p1.performClick();
        pick(child, new File(app.getCacheDir(), "missing.png"));
        // A path that does not exist is rejected with a toast and leaves the parent image empty.
        assertEquals("some error", ShadowToast.getTextOfLatestToast());
        assertFalse(p1.getDrawable() instanceof BitmapDrawable);

        p1.performClick();
        pick(child, png(60, 40));
        // The picked image fades in: below full opacity at first, and fully opaque once a second
        // has passed.
        assertTrue(p1.getAlpha() < 1);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(1f, p1.getAlpha(), 0f);
        // Continue stays hidden until both parents are chosen.
        assertEquals(View.GONE, go.getVisibility());
        p2.performClick();
        pick(child, png(40, 60));
        assertEquals(View.VISIBLE, go.getVisibility());
        assertEquals(60, ((BitmapDrawable) p1.getDrawable()).getBitmap().getWidth());
        assertEquals(40, ((BitmapDrawable) p2.getDrawable()).getBitmap().getWidth());

        assertNull(launch(child, R.id.tvContinue));
        // made from one parent (60x40 or 40x60)
        assertEquals(100, app.resultBitmap.getWidth() + app.resultBitmap.getHeight());
    }

    @Test
    public void resultIsSharedSavedOrLeft() throws Exception {
        app.resultBitmap = image(40, 40, false);
        ResultActivity result = open(ResultActivity.class, null);
        View panel = result.findViewById(R.id.llSave);
        // The first Back shows the save panel instead of leaving.
        result.onBackPressed();
        assertEquals(View.VISIBLE, panel.getVisibility());
        assertFalse(result.isFinishing());

        result.findViewById(R.id.llShare).performClick();
        Intent chooser = shadowOf(result).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/*", send.getType());
        Uri shared = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The shared Uri points at a file that has already been written with content.
        assertTrue(new File(shared.getPath()).length() > 0);

        result.findViewById(R.id.tvSave).performClick();
        File[] saved = new File(Environment.getExternalStorageDirectory(), "FaceLab").listFiles();
        assertEquals(1, saved.length);
        // A JPEG starts with FFD8.
        assertEquals(0xFFD8, new DataInputStream(new FileInputStream(saved[0])).readUnsignedShort());
        // The saved path is handed to the media scanner.
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(saved[0].getPath()));
        assertEquals(app.getString(R.string.file_save_success), ShadowToast.getTextOfLatestToast());
        assertTrue(result.isFinishing());

        result = open(ResultActivity.class, null);
        result.findViewById(R.id.imgBack).performClick();
        // The first tap opens the save panel and the second leaves the screen.
        result.findViewById(R.id.imgBack).performClick();
        assertTrue(result.isFinishing());
        // Recreated (a rotation) after the one-shot handoff was used: nothing to save, and the screen stays.
        app.resultBitmap = image(40, 40, false);
        result = Robolectric.buildActivity(ResultActivity.class).setup().recreate().get();
        result.onBackPressed();
        result.findViewById(R.id.tvSave).performClick();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith(app.getString(R.string.save_error)));
        // The failed save left the folder holding only the earlier file.
        assertEquals(1, saved[0].getParentFile().listFiles().length);
        assertFalse(result.isFinishing());
        // Delete still closes the screen when there was nothing to save.
        result.findViewById(R.id.tvDelete).performClick();
        assertTrue(result.isFinishing());
    }
}
