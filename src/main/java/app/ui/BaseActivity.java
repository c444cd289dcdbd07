/*
 * Base activity that stores the application object in app during onCreate; subclasses must call
 * super.onCreate before they read app.
 */
package app.ui;

import android.os.Bundle;

import com.gallavex.morpheus.MyApplication;

public class BaseActivity extends b.b.k.h {

    public MyApplication app;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        app = (MyApplication) getApplicationContext();
    }
}
