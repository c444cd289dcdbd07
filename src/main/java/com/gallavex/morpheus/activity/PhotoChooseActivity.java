/*
 * Shows the photo to be analyzed and starts the analysis when asked. The image comes from the
 * imgPath extra when it is present, otherwise from app.resultBitmap set by MainActivity's camera
 * path, and it is loaded into imageView. The launch button then passes the displayed bitmap to
 * AnalyzeTask.
 */
package com.gallavex.morpheus.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import app.ui.AnalyzeActivity;
import app.util.AppUtils;

import c.b.a.i;
import c.b.a.n.w.c.l;

import com.gallavex.morpheus.R;

public class PhotoChooseActivity extends AnalyzeActivity {

    public ImageView imageView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_choose);
        imageView = findViewById(R.id.imgRes);

        findViewById(R.id.imgBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        Intent intent = getIntent();
        if (intent != null){
            String path = intent.getStringExtra("imgPath");
            Bitmap bitmap = null;
            // A path takes precedence over app.resultBitmap. If neither yields a bitmap, the view
            // stays empty.
            if (path != null)
                bitmap = AppUtils.loadBitmap(path);
            else
                bitmap = app.resultBitmap;
            if (bitmap != null) {
                a.a.b.a.a_2.k(this,
                        "You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
                c.b.a.r.a_2 request = c.b.a.b_2.b(this).f.d(this).k(bitmap);
                ((i) request.n(l.c_4, new c.b.a.n.w.c.i())).x(imageView);
            }
        }
    }

    public void onClickLaunch(View view){
        try {
            // The cast needs imageView to hold a BitmapDrawable. When the view is empty or holds
            // another type, the exception is swallowed and no analysis starts.
            Bitmap bitmap = ((BitmapDrawable) imageView.getDrawable()).getBitmap();
            AnalyzeTask analyzeTask = new AnalyzeTask(bitmap);
            analyzeTask.execute();
        }catch (Exception ex){

        }

    }
}
