/*
 * Robolectric tests of EditImageActivity. Each test opens the editor on a 300x200 PNG, then drives
 * it through its tool list, dialogs, touch events and buttons. It checks the shown views, the
 * application's resultBitmap, the next started activity and the PNG files on external storage. The
 * helpers build the inputs: open writes the photo and passes its path, enter fills and confirms
 * the newest text dialog, addText runs the text tool with "Hello" and swatch 2, and tap sends a
 * real down/up pair through the window. Most steps end by idling the main looper, so posted work
 * has run before the assertions.
 */
package com.gallavex.morpheus.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.*;
import android.graphics.drawable.*;
import android.net.Uri;
import android.os.Environment;
import android.view.*;
import android.widget.*;

import com.gallavex.morpheus.MyApplication;
import com.gallavex.morpheus.R;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class EditImageActivityTest {
    /**
     * The application instance the activity shares: tests use its cache directory for the photo
     * and read resultBitmap from it after Done.
     */
    private final MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();

    /** The editor as MainActivity opens it for a picked photo: "imgPath" names the file. */
    private EditImageActivity open() throws Exception {
        // A width of 300 gives the tests a known number to check once the image is decoded and
        // shown.
        Bitmap photo = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        File file = new File(app.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(file)) { photo.compress(Bitmap.CompressFormat.PNG, 100, out); }
        // The path travels as the "imgPath" string extra; setup() takes the activity through
        // create, start and resume so its views are laid out before the test reads sizes.
        Intent intent = new Intent(app, EditImageActivity.class).putExtra("imgPath", file.getPath());
        return Robolectric.buildActivity(EditImageActivity.class, intent).setup().get();
    }

    /** Types the text in the latest TextEditor, picks its swatch n and presses OK. */
    private static void enter(String text, int swatch) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The custom frame's parent is walked down through first children until one starts with an
        // EditText. That container's second child must be the row of colour swatches, so swatch n
        // is its child n.
        ViewGroup box = (ViewGroup) ((View) dialog.findViewById(android.R.id.custom)).getParent();
        while (!(box.getChildAt(0) instanceof EditText)) box = (ViewGroup) box.getChildAt(0);
        ((EditText) box.getChildAt(0)).setText(text);
        ((ViewGroup) box.getChildAt(1)).getChildAt(swatch).performClick();
        // OK is clicked and the looper idled so the dialog's result reaches the editor before the
        // caller asserts.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static View addText(EditImageActivity a) {
        // Tool 0 is the text tool; the first test checks that the label then reads "Text".
        a.toolsRecycler.getChildAt(0).performClick();
        enter("Hello", 2);
        // The test relies on the newest added view being the last element of photoEditor.g.
        return a.photoEditor.g.get(a.photoEditor.g.size() - 1);
    }

    private static TextView label(View added) {
        // Looks up the text view inside an added view by its resource id.
        return added.findViewById(d.a.a.t.tvPhotoEditorText);
    }

    /** A finger's tap on the middle of the button, through the window, after checking the word laid over it. */
    private static void tap(EditImageActivity a, int button, int word) {
        View view = a.findViewById(button);
        // The caption must be the rootLayout child directly after the button and share its left
        // and top, so it lies over the button.
        TextView over = (TextView) a.rootLayout.getChildAt(a.rootLayout.indexOfChild(view) + 1);
        assertEquals(a.getString(word), over.getText().toString());
        assertEquals(view.getLeft(), over.getLeft());
        assertEquals(view.getTop(), over.getTop());
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // The middle of the button in window coordinates: a 40x30 button at window position (10,
        // 20) gives (30, 35).
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        // Going through the decor view instead of performClick means the caption lying on top must
        // let the tap reach the button. The up comes 9 ms after the down at the same point, so it
        // counts as a tap.
        a.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        a.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(0, 9, MotionEvent.ACTION_UP, x, y, 0));
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void textIsAddedTappedToEditUndoneAndRedone() throws Exception {
        EditImageActivity a = open();
        // The bitmap is taken from the source image view; a width of 300 shows the photo arrived
        // unscaled.
        Bitmap shown = ((BitmapDrawable) a.photoEditorView.getSource().getDrawable()).getBitmap();
        assertEquals(300, shown.getWidth());
        assertEquals(2, a.toolsRecycler.getChildCount());
        View added = addText(a);
        assertEquals(1, a.photoEditor.g.size());
        assertSame(a.photoEditorView, added.getParent());
        assertEquals("Hello", label(added).getText().toString());
        // Swatch 2 gives red; the edits below use swatch 4, which gives blue.
        assertEquals(Color.RED, label(added).getCurrentTextColor());
        assertEquals("Text", a.currentToolLabel.getText().toString());
        // A tap (no move) on the added text opens it for editing; an empty text keeps the old one.
        float x = added.getWidth() / 2f, y = added.getHeight() / 2f;
        // A non-zero height proves the added view was laid out, so the centre point falls inside
        // it.
        assertTrue(y > 0);
        // Both rounds tap without moving and pick swatch 4. The second round enters "", and the
        // text stays "World", so an empty entry keeps the previous text while the colour is still
        // blue.
        for (String text : new String[] {"World", ""}) {
            added.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
            added.dispatchTouchEvent(MotionEvent.obtain(0, 9, MotionEvent.ACTION_UP, x, y, 0));
            enter(text, 4);
        }
        assertEquals("World", label(added).getText().toString());
        assertEquals(Color.BLUE, label(added).getCurrentTextColor());
        // Undo moves the view from g to h and detaches it from the editor; redo moves it back and
        // reattaches it.
        tap(a, R.id.imgUndo, R.string.editor_undo);
        assertEquals(Arrays.asList(), a.photoEditor.g);
        assertEquals(Arrays.asList(added), a.photoEditor.h);
        assertNull(added.getParent());
        tap(a, R.id.imgRedo, R.string.editor_redo);
        assertEquals(Arrays.asList(added), a.photoEditor.g);
        assertEquals(Arrays.asList(), a.photoEditor.h);
        assertSame(a.photoEditorView, added.getParent());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aSharedImageIsShown() throws Exception {
        // Called only for its side effect of writing photo.png. The NATIVE graphics mode makes the
        // decode from a file URI yield a real 300-pixel-wide bitmap.
        open(); // writes photo.png
        Uri shared = Uri.fromFile(new File(app.getCacheDir(), "photo.png"));
        // The photo comes as a data URI with a MIME type and no "imgPath" extra, as a share from
        // another app would deliver it.
        Intent intent = new Intent(app, EditImageActivity.class).setDataAndType(shared, "image/png");
        EditImageActivity a = Robolectric.buildActivity(EditImageActivity.class, intent).setup().get();
        assertEquals(300, ((BitmapDrawable) a.photoEditorView.getSource().getDrawable()).getBitmap().getWidth());
    }

    @Test
    public void filterListSlidesInAppliesAFilterAndBackSlidesItOut() throws Exception {
        EditImageActivity a = open();
        int width = a.rootLayout.getWidth();
        // At rest the filter list sits at or beyond the root's right edge, so it is off-screen.
        assertTrue(a.filtersRecycler.getLeft() >= width);
        // Tool 1 is the filter tool; idling lets the slide-in finish before the position checks.
        a.toolsRecycler.getChildAt(1).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(a.toolPanelShown);
        assertEquals("Filter", a.currentToolLabel.getText().toString());
        // Once slid in, the list spans the root from 0 to its full width.
        assertEquals(0, a.filtersRecycler.getLeft());
        assertEquals(width, a.filtersRecycler.getRight());
        // Filter item 1 sets a colour filter on the source view, and item 0 clears it again.
        a.filtersRecycler.getChildAt(1).performClick();
        assertNotNull(a.photoEditorView.getSource().getColorFilter());
        a.filtersRecycler.getChildAt(0).performClick();
        assertNull(a.photoEditorView.getSource().getColorFilter());

        // With the panel open, the first Back closes it and slides the list out rather than
        // finishing.
        a.onBackPressed();
        ShadowLooper.idleMainLooper();
        assertFalse(a.toolPanelShown || a.isFinishing());
        assertEquals("Edit Photo", a.currentToolLabel.getText().toString());
        assertTrue(a.filtersRecycler.getLeft() >= width);
        // Without edits Back leaves at once.
        a.onBackPressed();
        assertTrue(a.isFinishing());
    }

    @Test
    public void doneHandsTheEditedPhotoToTheResult() throws Exception {
        EditImageActivity a = open();
        Drawable photo = a.photoEditorView.getSource().getDrawable();
        addText(a);
        a.findViewById(R.id.tvDone).performClick();
        // Done renders a new bitmap sized to photoEditorView, not to the 300x200 photo, and hands
        // it on through the application before starting ResultActivity.
        assertNotSame(((BitmapDrawable) photo).getBitmap(), app.resultBitmap);
        assertEquals(a.photoEditorView.getWidth(), app.resultBitmap.getWidth());
        assertEquals(a.photoEditorView.getHeight(), app.resultBitmap.getHeight());
        assertEquals(ResultActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing());
    }

    private static File[] saved() { // the PNGs written
        // Only .png files directly in the external storage root are counted.
        return Environment.getExternalStorageDirectory().listFiles((d, n) -> n.endsWith(".png"));
    }

    @Test
    public void saveAsksForStorageThenWritesThePng() throws Exception {
        EditImageActivity a = open();
        addText(a);
        a.findViewById(R.id.tvSave).performClick();
        // Save with no storage permission requests WRITE_EXTERNAL_STORAGE under request code 52.
        assertEquals(52, shadowOf(a).getLastRequestedPermission().requestCode);
        String[] asked = shadowOf(a).getLastRequestedPermission().requestedPermissions;
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, asked[0]);
        // -1 is PackageManager.PERMISSION_DENIED, so nothing is written. The grant is then made in
        // the shadow as well as in the result array, where 0 is PERMISSION_GRANTED.
        a.onRequestPermissionsResult(52, asked, new int[] {-1});
        assertEquals(0, saved().length);
        shadowOf(app).grantPermissions(asked);
        a.onRequestPermissionsResult(52, asked, new int[] {0});
        ShadowLooper.idleMainLooper();
        File[] files = saved();
        assertEquals(1, files.length);
        Bitmap png = BitmapFactory.decodeFile(files[0].getPath());
        assertEquals(a.photoEditorView.getWidth(), png.getWidth());
        // The progress dialog must be dismissed again once the write has ended.
        assertFalse(a.progressDialog.isShowing());
        assertEquals("Image saved", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backWithEditsAsksSaveCancelOrDiscard() throws Exception {
        // The permission is granted up front so the save choice writes at once instead of asking.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        EditImageActivity a = open();
        // Text is re-added each round so Close always sees edits. Files accumulate across rounds:
        // negative leaves 0 and stays, positive writes 1 and stays, neutral still leaves 1 and
        // finishes. So only positive saves, and neutral discards.
        for (int button : new int[] {AlertDialog.BUTTON_NEGATIVE, AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEUTRAL}) {
            addText(a);
            tap(a, R.id.imgClose, R.string.editor_close);
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals(a.getString(R.string.msg_save_image), shadowOf(dialog).getMessage().toString());
            dialog.getButton(button).performClick();
            ShadowLooper.idleMainLooper();
            assertFalse(dialog.isShowing());
            assertEquals(button == AlertDialog.BUTTON_NEUTRAL, a.isFinishing());
            assertEquals(button == AlertDialog.BUTTON_NEGATIVE ? 0 : 1, saved().length);
        }
    }
}
