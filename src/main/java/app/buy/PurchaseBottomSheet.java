/*
 * Shows a bottom sheet dialog built from dialog_modal_bottom and wires its camera, photo album and
 * cancel buttons to this click handler. The handler forwards the choice to the PhotoPickListener
 * given at construction. A callback registered on the sheet's BottomSheetBehavior calls D0() once
 * the sheet reaches the hidden state, and every click also ends in D0().
 */
package app.buy;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.photo.PhotoPickListener;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.gallavex.morpheus.R;

import timber.log.Timber;

public class PurchaseBottomSheet extends c.d.b.e.p.e_2 implements View.OnClickListener {

  public PhotoPickListener listener;

  /**
   * Slide offsets are ignored; only the STATE_HIDDEN transition triggers D0().
   */
  public BottomSheetBehavior.c_2 bottomSheetCallback = new BottomSheetBehavior.c_2() {

    @Override
    public void a(View bottomSheet, float slideOffset) {
    }

    @Override
    public void b(View bottomSheet, int newState) {

      Timber.d("mylog " + newState);

      if (newState == BottomSheetBehavior.STATE_HIDDEN) {
        D0();
      }
    }
  };

  public PurchaseBottomSheet(PhotoPickListener listener) {
    super();
    this.listener = listener;
  }

  @SuppressLint ("RestrictedApi")
  @Override
  public void B0(Dialog dialog, int style) {
    super.B0(dialog, style);
    View view = View.inflate(m(), R.layout.dialog_modal_bottom, null);
    dialog.setContentView(view);

    // The behavior is read from the layout params of the content view's parent, and the callback
    // is registered only when it is a BottomSheetBehavior.
    CoordinatorLayout.c_2 behavior =
        ((CoordinatorLayout.f_2) ((View) view.getParent()).getLayoutParams()).a;

    if (behavior != null && behavior instanceof BottomSheetBehavior) {
      ((BottomSheetBehavior) behavior).J(bottomSheetCallback);
    }

    view.findViewById(R.id.btn_camera).setOnClickListener(this);
    view.findViewById(R.id.btn_photo_album).setOnClickListener(this);
    view.findViewById(R.id.btn_cancel).setOnClickListener(this);
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.btn_camera:
        listener.onCameraSelected();
        break;

      case R.id.btn_photo_album:
        listener.onPhotoAlbumSelected();
        break;
    }
    // Runs for every button, after any listener call, so cancel only reaches D0().
    D0();
  }
}
