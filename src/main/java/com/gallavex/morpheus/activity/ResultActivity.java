/*
 * Shows the result image left in app.resultBitmap and lets the user save it as a JPEG, share a
 * snapshot of the view, or discard it. onCreate takes the bitmap and clears the shared field, so
 * afterwards the image exists only in this activity's view. The save panel starts hidden. The
 * first back press reveals it, and later presses go to e.a().
 */
package com.gallavex.morpheus.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;

import app.ui.BaseActivity;
import app.util.AppUtils;

import com.gallavex.morpheus.R;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Calendar;

public class ResultActivity extends BaseActivity {

    public ImageView imageView;

    @Override
    public void onBackPressed() {
        if (findViewById(R.id.llSave).getVisibility() == View.GONE) {
            findViewById(R.id.llSave).setVisibility(View.VISIBLE);
        }else
            e.a();
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvDelete:
                finish();
                break;
            case R.id.imgBack:
                onBackPressed();
                break;

            case R.id.tvSave:
                String filePath = Environment.getExternalStorageDirectory().toString();
                File dir = new File(filePath + "/FaceLab");
                dir.mkdirs();
                // The name carries the current time in milliseconds, as Image-<millis>.jpg. A file
                // that already has that name is deleted first.
                String picName = "Image-" + Calendar.getInstance().getTimeInMillis() + ".jpg";
                File file = new File(dir, picName);
                if (file.exists()) {
                    file.delete();
                }
                try {
                    Bitmap newBitmap = ((BitmapDrawable) imageView.getDrawable()).getBitmap();
                    try (FileOutputStream out = new FileOutputStream(file)) {
                        // Quality is 90 out of 100. The try-with-resources block closes the stream
                        // even when compress or flush throws.
                        newBitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);

                        out.flush();
                    }
                    app.showToast(getString(R.string.file_save_success));

                    // Scanning the new file lists it in the media store, so gallery apps can show
                    // it without a later rescan.
                    MediaScannerConnection.scanFile(this,
                            new String[]{file.getPath()}, new String[]{"image/jpeg"}, null);

                    finish();

                } catch (Exception e) {
                    // On failure (no image, as after a recreation) the screen stays open and the
                    // toast shows the exception text.
                    app.showToast(getString(R.string.save_error) + "   " + e.toString());
                    e.printStackTrace();
                }
                break;

            case R.id.llShare:
                try {

                    int width = imageView.getWidth()/2;
                    int height = imageView.getHeight()/2;
                    imageView.setDrawingCacheEnabled(true);
                    // The copy is taken from the drawing cache, so it captures the view as drawn,
                    // including scaling, rather than the source bitmap. It must be made before the
                    // cache is disabled on the next line.
                    Bitmap src = Bitmap.createBitmap(imageView.getDrawingCache());
                    imageView.setDrawingCacheEnabled(false); // clear drawing cache
                    String sharePath = AppUtils.saveBitmap(src, "share");
                    Uri shareImage = Uri.parse("file://"+ sharePath);
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("image/*");
                    shareIntent.putExtra(Intent.EXTRA_STREAM, shareImage);
                    startActivity(Intent.createChooser(shareIntent, getString(R.string.msg_share_image)));
                }catch (Exception ex){}
                break;

            default:
                break;
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result);
        findViewById(R.id.llSave).setVisibility(View.GONE);
        imageView = findViewById(R.id.imgRes);
        if (app.resultBitmap != null)
            imageView.setImageBitmap(app.resultBitmap);
        // Cleared after use, so a later ResultActivity cannot show a stale image and the
        // application no longer holds the bitmap.
        app.resultBitmap = null;
    }
}
