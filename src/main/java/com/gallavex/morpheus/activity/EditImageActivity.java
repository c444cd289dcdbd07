/*
 * Lets the user edit a photo with undo, redo, tool and filter panels, then either saves it to
 * external storage or renders it and hands it to ResultActivity. onCreate wires the views and
 * fills the source image from the intent URI, an "imgPath" extra or the application's shared
 * bitmap. It then builds photoEditor with this activity as its listener. Undo and redo move the
 * last view between photoEditor's lists g and h and report back through onAddViewListener and
 * onRemoveViewListener. Saving needs write permission, and when that is missing the permission
 * callback runs saveImage again.
 */
package com.gallavex.morpheus.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.view.animation.AnticipateOvershootInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertController;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.editor.FilterPanelFragment;
import app.editor.ShapePanelFragment;
import app.editor.ToolPanelFragment;
import app.editor.base.BaseEditActivity;
import app.editor.filter.FilterAdapter;
import app.editor.filter.FilterSelectListenerV2;
import app.editor.tools.ToolMenuAdapter;
import app.ui.DismissClickListener;
import app.ui.EditActionClickListener;
import app.ui.FinishClickListener;
import app.util.AppUtils;

import b.b.k.g_2;
import b.x.k;
import b.x.o;

import com.gallavex.morpheus.MyApplication;
import com.gallavex.morpheus.R;

import d.a.a.b0;
import d.a.a.h;
import d.a.a.i;
import d.a.a.m;
import d.a.a.n;
import d.a.a.w;

import ja.burhanrashid52.photoeditor.PhotoEditorView;

import java.io.File;
import java.io.IOException;
import java.util.List;

import timber.log.Timber;

public class EditImageActivity extends BaseEditActivity
    implements h, View.OnClickListener,
     ToolPanelFragment.ToolSelectListener ,FilterPanelFragment.FilterSelectListener,
    ShapePanelFragment.ShapeSelectListener,
    ToolMenuAdapter.ToolMenuListener, FilterSelectListenerV2 {
  /**
   * Read by onBackPressed: while true, Back only hides the panel instead of leaving the screen.
   */
  public boolean toolPanelShown;
  public m photoEditor;
  public PhotoEditorView photoEditorView;
  public ToolPanelFragment toolPanelFragment;
  public FilterPanelFragment filterPanelFragment;
  public ShapePanelFragment shapePanelFragment;
  public RecyclerView toolsRecycler, filtersRecycler;
  public ToolMenuAdapter toolsAdapter = new ToolMenuAdapter(this);
  public FilterAdapter filtersAdapter = new FilterAdapter(this);
  public Uri imageUri;
  public ConstraintLayout rootLayout;
  /**
   * Reused on every toggle; setToolPanelShown passes rootLayout to it first and applies it back to
   * rootLayout last.
   */
  public b.g.c.d_2 constraintSet = new b.g.c.d_2();
  public TextView currentToolLabel;
  public MyApplication app;

  /**
   * Without permission this only asks for it and returns, and onPermissionResult calls back here
   * after a grant. With permission it shows a spinner the user cannot cancel and creates an empty
   * PNG file under external storage. It then hands the file's path, the settings and the callback
   * to the editor; the callback hides the spinner and shows either the saved text or the error
   * message.
   */
  @SuppressLint("MissingPermission") public final void saveImage() {
    Timber.d("saveImage");
    final boolean writeAccessGranted =
        ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    if (!writeAccessGranted) {
      ActivityCompat.requestPermissions(this,new String[]{ Manifest.permission.WRITE_EXTERNAL_STORAGE } ,52);
    }
    if (writeAccessGranted) {
      progressDialog = new ProgressDialog(this);
      progressDialog.setMessage("Saving...");
      progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
      progressDialog.setCancelable(false);
      progressDialog.show();

      // Naming the file by currentTimeMillis gives each save a new file, unless two saves fall in
      // the same millisecond.
      String filePath = (Environment.getExternalStorageDirectory() + File.separator + (System.currentTimeMillis()) + ".png");
      File file = new File(filePath);
      try {
        // An IOException from creating the file hides the spinner and shows its message, and no
        // save is started.
        file.createNewFile();

        w.b_2 saveSettings = new w.b_2();
        saveSettings.b =   true;
        saveSettings.a = true;
        w builtSettings = new w(saveSettings, null);

        String absolutePath = file.getAbsolutePath();
        m.c_2 callback = new m.c_2() {
          @Override public void a(String path) {
            hideLoading();
            showMessage(getString(R.string.editor_saved));
          }

          @Override public void b(Exception e) {
            hideLoading();
            showMessage(e.getMessage());
          }
        };
        Log.d("PhotoEditor", "Image Path: " + absolutePath);
        photoEditor.c.a(new n(photoEditor, absolutePath, builtSettings, callback));
      } catch (IOException e) {
        e.printStackTrace();
        hideLoading();
        showMessage(e.getMessage());
      }
    }
  }

  /**
   * Back first closes an open tool panel. Otherwise, if either g or h holds a view, a dialog
   * offers Save, Cancel and Discard through the three click listeners; with both lists empty it
   * goes straight to e.a().
   */
  @Override public void onBackPressed() {
    if (toolPanelShown) {
      setToolPanelShown(false);
      currentToolLabel.setText(R.string.edit_photo);
    } else {
      boolean isEmpty = photoEditor.g.size() == 0 && photoEditor.h.size() == 0;
      if (!isEmpty) {
        g_2.a_2 builder = new g_2.a_2(this);
        builder.a.h = getString(R.string.msg_save_image);
        AlertController.b_2 params = builder.a;
        params.i = "Save";
        params.j = new EditActionClickListener(this);
        params.k = "Cancel";
        params.l = new DismissClickListener(this);
        params.m = "Discard";
        params.n = new FinishClickListener(this);
        builder.a().show();
      } else {
        e.a();
      }
    }
  }

  @Override public void onClick(View v) {
    switch (v.getId()) {
      case R.id.imgClose:
        onBackPressed();
        return;
      // Redo takes the last view in h. For a brush-type view, one entry moves from the brush
      // view's stack e back to d_4 and its listener's f is called. Any other view is removed from
      // h, put back into container c and appended to g.
      case R.id.imgRedo: {
        if (photoEditor.h.size() > 0) {
          List<View> redoViews = photoEditor.h;
          View lastView = redoViews.get(redoViews.size() - 1);
          if (lastView instanceof d.a.a.a_2) {
            d.a.a.a_2 brushView = photoEditor.f;
            if (brushView != null) {
              if (!brushView.e.empty()) {
                brushView.d_4.push(brushView.e.pop());
                brushView.invalidate();
              }
              d.a.a.b_2 brushListener = brushView.l;
              if (brushListener != null) {
                ((m) brushListener).f(brushView);
              }
              // The brush branch ends the method either way: break when photoEditor.f exists,
              // return when it is null.
              break;
            }
            return;
          }
          redoViews.remove(redoViews.size() - 1);
          photoEditor.c.addView(lastView);
          photoEditor.g.add(lastView);
          Object tag = lastView.getTag();
          h listener = photoEditor.i;
          // Only views tagged with a b0 are reported, with the new size of g; other views are
          // re-added without a report.
          if (listener != null && tag != null && tag instanceof b0) {
            ((EditImageActivity) listener).onAddViewListener((b0) tag, photoEditor.g.size());
          }
        }
        return;
      }
      // Undo mirrors redo: the last view in g leaves c and moves to h, and tagged views are
      // reported with the new size of g, for example 3 added views becoming 2.
      case R.id.imgUndo: {
        if (photoEditor.g.size() > 0) {
          List<View> addedViews = photoEditor.g;
          View lastView = addedViews.get(addedViews.size() - 1);
          // For a brush-type view, one entry moves from d_4 to e, then the listener's last view in
          // g moves to h. That view is taken out of c only when it is not itself brush-type, and
          // the change is reported as BRUSH_DRAWING.
          if (lastView instanceof d.a.a.a_2) {
            d.a.a.a_2 brushView = photoEditor.f;
            if (brushView != null) {
              if (!brushView.d_4.empty()) {
                brushView.e.push(brushView.d_4.pop());
                brushView.invalidate();
              }
              d.a.a.b_2 brushListener = brushView.l;
              if (brushListener != null) {
                m brushEditor = (m) brushListener;
                if (brushEditor.g.size() > 0) {
                  List<View> editorViews = brushEditor.g;
                  View removedView = editorViews.remove(editorViews.size() - 1);
                  if (!(removedView instanceof d.a.a.a_2)) {
                    brushEditor.c.removeView(removedView);
                  }
                  brushEditor.h.add(removedView);
                }
                h listener = brushEditor.i;
                if (listener != null) {
                  ((EditImageActivity) listener).onRemoveViewListener(b0.BRUSH_DRAWING, brushEditor.g.size());
                }
              }
              break;
            }
            return;
          }
          addedViews.remove(addedViews.size() - 1);
          photoEditor.c.removeView(lastView);
          photoEditor.h.add(lastView);
          if (photoEditor.i != null) {
            Object tag = lastView.getTag();
            if (tag != null && tag instanceof b0) {
              ((EditImageActivity) photoEditor.i).onRemoveViewListener((b0) tag, photoEditor.g.size());
            }
          }
        }
        return;
      }
      // Done renders the edited image with default settings. On success the bitmap is left in
      // app.resultBitmap for ResultActivity and this screen finishes; on failure only the message
      // is shown.
      case R.id.tvDone: {
        i callback = new i() {
          @Override public void a(Bitmap bitmap) {
            app.resultBitmap = bitmap;
            Intent i = new Intent(EditImageActivity.this, ResultActivity.class);
            startActivity(i);
            finish();
          }

          @Override public void b(Exception e) {
            showMessage(e.getMessage());
          }
        };
        w.b_2 saveSettings = new w.b_2();
        w builtSettings = new w(saveSettings, null);
        photoEditor.c.a(new d.a.a.o(photoEditor, builtSettings, callback));
        return;
      }
      case R.id.tvSave:
        saveImage();
        return;
      default:
        // A tap on an added text (clicked by its gesture listener) opens it for editing.
        if (photoEditor.g.contains(v)) new app.editor.TextEditor(this, new app.ui.TextUpdateListener(this, v)).show();
        return;
    }
  }

  /**
   * Moves the filter list by editing its start and end constraints. When shown, both sides attach
   * to the parent's matching sides; when hidden, its start attaches to the parent's end, so the
   * list sits past that edge. The transition gets 350L and an AnticipateOvershootInterpolator and
   * goes with rootLayout to o.a before constraintSet.b applies the new constraints.
   */
  public void setToolPanelShown(boolean shown) {
    toolPanelShown = shown;

    constraintSet.e(rootLayout);

    // 6 = start, 7 = end, 0 = parent
    if (shown) {
      constraintSet.d(filtersRecycler.getId(), 6);
      constraintSet.f(filtersRecycler.getId(), 6, 0, 6);
      constraintSet.f(filtersRecycler.getId(), 7, 0, 7);
    } else {
      constraintSet.f(filtersRecycler.getId(), 6, 0, 7);
      constraintSet.d(filtersRecycler.getId(), 7);
    }

    k changeBounds = new b.x.c_2();
    changeBounds.c_4 = 350L;
    changeBounds.d = new AnticipateOvershootInterpolator(1.0f);
    o.a(rootLayout, changeBounds);

    constraintSet.b(rootLayout);
  }

  @Override public void onCreate(final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Needed for the resultBitmap fallback below and for the Done handler.
    app = (MyApplication) getApplicationContext();
    setContentView(R.layout.activity_edit_image);
    photoEditorView = findViewById(R.id.photoEditorView);
    currentToolLabel = findViewById(R.id.txtCurrentTool);
    toolsRecycler = findViewById(R.id.rvConstraintTools);
    filtersRecycler = findViewById(R.id.rvFilterView);
    rootLayout = findViewById(R.id.rootView);

    ImageView imgUndo = findViewById(R.id.imgUndo);
    imgUndo.setOnClickListener(this);

    ImageView imgRedo = findViewById(R.id.imgRedo);
    imgRedo.setOnClickListener(this);

    TextView tvDone = findViewById(R.id.tvDone);
    tvDone.setOnClickListener(this);

    ImageView imgClose = findViewById(R.id.imgClose);
    imgClose.setOnClickListener(this);

    // The image view inside photoEditorView that both blocks below fill.
    ImageView source = photoEditorView.getSource();

    // Show an image handed over through the intent
    Intent intent = getIntent();
    // An intent whose type starts with "image/", such as "image/png", shows its data URI; any
    // other type or a null URI leaves the source empty.
    if (intent != null) {
      String intentType = intent.getType();
      if (intentType != null && intentType.startsWith("image/")) {
        Uri imageUri = intent.getData();
        if (imageUri != null) {
          source.setImageURI(imageUri);
        }
      }
    }

    // Runs after the URI block, only when it showed no image. The source gets the bitmap at
    // "imgPath" if given, else app.resultBitmap, which MyApplication starts as null.
    if (getIntent() != null && source.getDrawable() == null) {
      String path = getIntent().getStringExtra("imgPath");
      Bitmap bitmap = null;
      if (path != null) {
        bitmap = AppUtils.loadBitmap(path);
      } else {
        bitmap = app.resultBitmap;
      }
      photoEditorView.getSource().setImageBitmap(bitmap);
    }

    // All three panel fragments report back to this activity through their listener fields.
    toolPanelFragment = new ToolPanelFragment();
    filterPanelFragment = new FilterPanelFragment();
    shapePanelFragment = new ShapePanelFragment();
    shapePanelFragment.listener = this;
    filterPanelFragment.listener = this;
    toolPanelFragment.listener = this;

    LinearLayoutManager llmTools = new LinearLayoutManager(LinearLayoutManager.HORIZONTAL, false);
    toolsRecycler.setLayoutManager(llmTools);
    toolsRecycler.setAdapter(toolsAdapter);

    LinearLayoutManager llmFilters = new LinearLayoutManager(LinearLayoutManager.HORIZONTAL,
        false);
    filtersRecycler.setLayoutManager(llmFilters);
    filtersRecycler.setAdapter(filtersAdapter);

    m.b_2 builder =new m.b_2(this, photoEditorView);
        builder.e = true;
        photoEditor = new m(builder, null);

    // Routes the add and remove view calls from undo and redo here. The casts in onClick require
    // this listener to be an EditImageActivity.
    photoEditor.i =  this;

  }

  /**
   * Only logs; redo calls it with the view's type and the new count of added views.
   */
  public void onAddViewListener(b0 viewType, int numberOfAddedViews) {
    Timber.d("onAddViewListener() called with: viewType = ["
        + viewType
        + "], numberOfAddedViews = ["
        + numberOfAddedViews
        + "]");
  }

  /**
   * Only logs; undo calls it with the new count of added views, for example 2 after undoing the
   * third.
   */
  public void onRemoveViewListener(b0 viewType, int numberOfAddedViews) {
    Timber.d("onRemoveViewListener() called with: viewType = ["
        + viewType
        + "], numberOfAddedViews = ["
        + numberOfAddedViews
        + "]");
  }

  /**
   * Only logs the type of the view whose change starts.
   */
  public void onStartViewChangeListener(b0 viewType) {
    Timber.d("onStartViewChangeListener() called with: viewType = [" + viewType + "]");
  }

  public void onStopViewChangeListener(b0 viewType) {
    Timber.d("onStopViewChangeListener() called with: viewType = [" + viewType + "]");
  }

  /**
   * Second half of the save flow: a grant runs saveImage again, which now passes its permission
   * check, and a denial does nothing.
   */
  @Override public void onPermissionResult(boolean success, String action) {
    if (success) {
      saveImage();
    }
  }
}
