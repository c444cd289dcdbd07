/*
 * Lets the user fill two parent photo slots from the gallery or the camera, then runs AnalyzeTask
 * on one of them chosen at random. Tapping a slot records it in selectedParent and passes the tap
 * on to parentPresenter. The PhotoPickListener callbacks start a pick or a capture intent, and
 * onActivityResult turns the reply into a bitmap. loadBitmapIntoParent shows that bitmap in the
 * recorded slot and marks the slot as set. Once both flags are true, the tvContinue view is made
 * visible.
 */
package com.gallavex.morpheus.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;

import app.buy.PurchaseBottomSheet;
import app.photo.PhotoPickListener;
import app.ui.AnalyzeActivity;
import app.util.AppUtils;

import c.b.a.i;
import c.b.a.n.w.c.l;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.gallavex.morpheus.R;

import java.util.Random;

import timber.log.Timber;

public class ChildPhotoChooseActivity extends AnalyzeActivity implements PhotoPickListener {

  public PurchaseBottomSheet parentPresenter;
  /**
   * Stays 0 until a slot is tapped, then is 1 or 2; loadBitmapIntoParent reads it to choose the
   * target view.
   */
  public int selectedParent = 0;
  public boolean parent1Set = false, parent2Set = false;

  @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (resultCode == RESULT_OK) {
      Timber.d("onActivityResult %s", data.getData());
      switch (requestCode) {
        // Gallery reply, the code onPhotoAlbumSelected starts with: the URI is resolved to a file
        // path and decoded, and a null bitmap ends here with a toast and no slot changed.
        case 1339:
          Uri imageUri = data.getData();
          String imgPath = AppUtils.getImagePath(this, imageUri);
          Bitmap bitmap = AppUtils.loadBitmap(imgPath);
          if (null == bitmap) {
            app.showToast("some error");
            return;
          }
          loadBitmapIntoParent(bitmap);
          break;
        // Camera reply, the code onCameraSelected starts with: the bitmap comes from the "data"
        // extra of the result.
        case 1337:
          Bitmap imageBitmap = (Bitmap) data.getExtras().get("data");
          loadBitmapIntoParent(imageBitmap);
          break;
      }
    }
  }

  public final void loadBitmapIntoParent(Bitmap bitmap) {
    ImageView imageView = findViewById(R.id.imgParent1);
    // If selectedParent is still 0, the bitmap goes into the first parent's view but neither flag
    // is set.
    switch (selectedParent) {
      case 1:
        imageView = findViewById(R.id.imgParent1);
        parent1Set = true;
        break;
      case 2:
        imageView = findViewById(R.id.imgParent2);
        parent2Set = true;
        break;
    }
    a.a.b.a.a_2.k(this,
        "You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
    c.b.a.r.a_2 request = c.b.a.b_2.b(this).f.d(this).k(bitmap);
    ((i) request.n(l.c_4, new c.b.a.n.w.c.i())).x(imageView);
    YoYo.with(Techniques.FadeIn).duration(900).playOn(imageView);
    if (parent1Set && parent2Set) {
      findViewById(R.id.tvContinue).setVisibility(View.VISIBLE);
    }
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_child_photo_choose);
    parentPresenter = new PurchaseBottomSheet(this);
    findViewById(R.id.imgBack).setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        onBackPressed();
      }
    });
  }

  @Override public void onPhotoAlbumSelected() {
    Intent intent = new Intent(Intent.ACTION_PICK);
    intent.setType("image/*");
    String[] mimeTypes = new String[]{"image/jpeg", "image/png", "image/jpg"};
    intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
    startActivityForResult(intent, 1339);
  }

  @Override public void onCameraSelected() {
    Intent imageCaptureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
    // The capture starts only when some activity can handle the intent; otherwise the tap does
    // nothing.
    if (imageCaptureIntent.resolveActivity(getPackageManager()) != null) {
      startActivityForResult(imageCaptureIntent, 1337);
    }
  }

  public void onClickLaunch(View v) {
    ImageView imageView1 = findViewById(R.id.imgParent1);
    Random r = new Random();
    // nextInt(2) yields 0 or 1: 0 keeps the first parent's view, 1 switches to the second.
    int parent = r.nextInt(2);
    Timber.d("onClickLaunch %s", parent);
    if (parent == 1) {
      imageView1 = findViewById(R.id.imgParent2);
    }
    Bitmap bitmap = ((BitmapDrawable) imageView1.getDrawable()).getBitmap();
    new AnalyzeTask(bitmap).execute();
  }

  /**
   * Tapping any other view leaves selectedParent as it was, but it is still passed on to
   * parentPresenter.
   */
  public void onSelectParentClick(View view) {
    switch (view.getId()) {
      case R.id.imgParent1:
        selectedParent = 1;
        break;
      case R.id.imgParent2:
        selectedParent = 2;
        break;
    }
    parentPresenter.C0(p(), "select_parent");
  }
}
