/*
 * Home screen that sends a chosen photo to editing or analysis. onCreate sends unsubscribed users
 * to InapActivity and finishes, and gives subscribed users a BillingManager. It then applies
 * remote config settings, loads defaults parsed from a bundled XML, starts a fetch-then-activate
 * chain whose end is reported to RemoteConfigListener, and ties that listener to a per-activity
 * lifecycle fragment. A cell click first makes sure storage and camera permissions are granted,
 * then records app.mergeType and opens the photo sheet. The camera or gallery result goes to
 * EditImageActivity for mergeType 0 and to PhotoChooseActivity otherwise.
 */
package com.gallavex.morpheus.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.billing.BillingManager;
import app.buy.PurchaseBottomSheet;
import app.photo.PhotoPickListener;
import app.ui.BaseActivity;
import app.ui.MainBillingListener;
import app.ui.RemoteConfigListener;
import app.util.AppUtils;
import app.util.Prefs;

import b.m.a.s;

import c.d.b.d.d.m.g.a0;
import c.d.b.d.k.f0;
import c.d.b.d.k.i;
import c.d.b.d.k.u;
import c.d.d.c_2;
import c.d.d.x.d_2;
import c.d.d.x.e_2;
import c.d.d.x.g_2;
import c.d.d.x.l;
import c.d.d.x.o;
import c.d.d.x.q.f_2;

import com.gallavex.morpheus.R;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import timber.log.Timber;

public class MainActivity extends BaseActivity implements PhotoPickListener {

    public PurchaseBottomSheet photoDialog;
    public BillingManager billingManager;


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes match onCameraSelected (1337) and onPhotoAlbumSelected (1339). Cancelled or failed
        // results are ignored, and data is assumed non-null on RESULT_OK.
        if (resultCode == RESULT_OK) {
            Timber.d("onActivityResult %s", data.getData());
            switch (requestCode) {
                case 1337:
                    Bundle extras = data.getExtras();
                    // The camera result arrives as a bitmap in the "data" extra and no path is
                    // passed. It is stored on the application so PhotoChooseActivity, which reads
                    // app.resultBitmap when it gets no imgPath, can show it.
                    app.resultBitmap = (Bitmap) extras.get("data");
                    Intent intent;
                    // mergeType 0 (the edit cell) goes to editing. Every other mode goes to photo
                    // choosing.
                    if (app.mergeType == 0){
                        intent = new Intent(MainActivity.this, EditImageActivity.class);
                    }else {
                        intent = new Intent(MainActivity.this, PhotoChooseActivity.class);
                    }
                    startActivity(intent);
                    break;

                case 1339:
                    Uri uri = data.getData();
                    Timber.d("goToPhotoChoose %s", uri);

                    // The gallery result arrives as a URI. AppUtils.getImagePath turns it into a
                    // path, which is sent as imgPath and used by PhotoChooseActivity in place of
                    // app.resultBitmap.
                    String path = AppUtils.getImagePath(this, uri);
                    Timber.d("goToPhotoChoose %s", path);
                    Intent chooseIntent;
                    if (app.mergeType == 0){
                        chooseIntent = new Intent(MainActivity.this, EditImageActivity.class);
                    }else {
                        chooseIntent = new Intent(MainActivity.this, PhotoChooseActivity.class);
                    }
                    chooseIntent.putExtra("imgPath", path);
                    startActivity(chooseIntent);
                    break;
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        photoDialog = new PurchaseBottomSheet(this);

        // finish() does not end this method, so the remote config setup below still runs for
        // unsubscribed users before the activity closes.
        if (!app.subscribed) {
            startActivity(new Intent(this, InapActivity.class));
            finish();
        } else {
            billingManager = new BillingManager(this, new MainBillingListener(this));
        }

        c_2 firebaseApp = c_2.b();
        firebaseApp.a();
        app.remoteConfig = firebaseApp.d.a(o.class).c();
        l.b_2 settingsBuilder = new l.b_2();
        settingsBuilder.b = 3600L;
        l remoteSettings = new l(settingsBuilder, null);
        g_2 config = app.remoteConfig;
        AppUtils.callAsync(config.c_4, new e_2(config, remoteSettings));

        // Read the remote config defaults from the bundled XML
        g_2 defaultsConfig = app.remoteConfig;
        Context context = defaultsConfig.a;
        HashMap<String, String> defaults = new HashMap<>();
        XmlResourceParser xml = null;
        try {
            Resources resources = context.getResources();
            if (resources == null) {
                Log.e("FirebaseRemoteConfig",
                        "Could not find the resources of the current context while trying to set defaults from an XML.");
            } else {
                xml = resources.getXml(R.xml.remote_config_defaults);
                String tagName = null;
                String key = null;
                String value = null;
                // Pull-parser loop. A START_TAG records its name, TEXT inside key or value stores
                // the text, and the END_TAG of entry commits the pair. For
                // <entry><key>scan_limit</key><value>5</value></entry>, key and value are set by
                // the two TEXT events and put into defaults at </entry>.
                for (int eventType = xml.getEventType(); eventType != XmlPullParser.END_DOCUMENT; eventType = xml.next()) {
                    if (eventType == XmlPullParser.START_TAG) {
                        tagName = xml.getName();
                    } else if (eventType == XmlPullParser.END_TAG) {
                        // An entry that lacks a key or a value is logged and skipped. Both are
                        // reset in either case, so a partial entry cannot carry into the next one,
                        // and a repeated key overwrites the earlier value.
                        if (xml.getName().equals("entry")) {
                            if (key != null && value != null) {
                                defaults.put(key, value);
                            } else {
                                Log.w("FirebaseRemoteConfig",
                                        "An entry in the defaults XML has an invalid key and/or value tag.");
                            }
                            key = null;
                            value = null;
                        }
                        // Clearing tagName on every end tag stops whitespace text between elements
                        // from being stored as a key or value.
                        tagName = null;
                    } else if (eventType == XmlPullParser.TEXT && tagName != null) {
                        switch (tagName) {
                            case "key":
                                key = xml.getText();
                                break;
                            case "value":
                                value = xml.getText();
                                break;
                            default:
                                Log.w("FirebaseRemoteConfig",
                                        "Encountered an unexpected tag while parsing the defaults XML.");
                                break;
                        }
                    }
                }
            }
        } catch (XmlPullParserException | IOException e) {
            Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", e);
        } finally {
            // The parser is released on success and on a parse error alike. Entries read before an
            // error stay in defaults and are still applied below.
            if (xml != null) xml.close();
        }

        f_2 defaultConfigs = null;
        try {
            f_2.b_2 containerBuilder = f_2.b();
            containerBuilder.a = new JSONObject(defaults);
            defaultConfigs = new f_2(containerBuilder.a, containerBuilder.b, containerBuilder.c_4, containerBuilder.d);
        } catch (JSONException e) {
            Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", e);
            AppUtils.completedTask(null);
        }
        // If building the container threw, defaultConfigs is still null and no defaults are
        // stored.
        if (defaultConfigs != null) {
            i<f_2> putTask = defaultsConfig.f.e(defaultConfigs);
            ((f0) putTask).j(c.d.b.d.k.k.a, c.d.d.x.f_2.a);
        }

        // Fetch and activate the remote config, then notify the listener
        g_2 fetchConfig = app.remoteConfig;
        c.d.d.x.q.k fetchHandler = fetchConfig.g;
        // Uses the stored value under minimum_fetch_interval_in_seconds, or the constant
        // c.d.d.x.q.k.j when none is stored.
        long minimumFetchInterval = fetchHandler.h.a.getLong("minimum_fetch_interval_in_seconds", c.d.d.x.q.k.j);
        i fetchTask = fetchHandler.f.b().e(fetchHandler.c_4, task -> c.d.d.x.q.k.b(fetchHandler, minimumFetchInterval, task));
        // activateTask is the last link of the chain, so configListener below is told only after
        // every earlier step has completed.
        i activateTask = ((f0) fetchTask).j(c.d.b.d.k.k.a, d_2.a).j(fetchConfig.c_4, new c.d.d.x.b_2(fetchConfig));
        RemoteConfigListener configListener = new RemoteConfigListener(this);
        f0 activateTaskImpl = (f0) activateTask;
        u completeListener = new u<>(c.d.b.d.k.k.a, configListener);
        activateTaskImpl.b.b(completeListener);

        // Tie the listener to this activity's lifecycle
        Prefs.checkNotNull(this, "Activity must not be null");
        // The lifecycle fragment is looked up in the static weak map a0.Z, then by tag in the
        // fragment manager. A new one is created and committed only when neither gives one, or
        // when the one found has l_2 set. The result is cached in a0.Z for this activity.
        WeakReference<a0> fragmentReference = a0.Z.get(this);
        a0 lifecycleFragment;
        if (fragmentReference == null || (lifecycleFragment = fragmentReference.get()) == null) {
            try {
                lifecycleFragment = (a0) p().b("SupportLifecycleFragmentImpl");
            } catch (ClassCastException e) {
                throw new IllegalStateException("Fragment with tag SupportLifecycleFragmentImpl is not a SupportLifecycleFragmentImpl",
                        e);
            }
            if (lifecycleFragment == null || lifecycleFragment.l_2) {
                lifecycleFragment = new a0();
                b.m.a.k fragmentManager = p();
                s transaction = new b.m.a.a_2(fragmentManager);
                transaction.e(0, lifecycleFragment, "SupportLifecycleFragmentImpl", 1);
                transaction.d();
            }
            a0.Z.put(this, new WeakReference<>(lifecycleFragment));
        }
        // The stop callback is taken from the fragment's W map under TaskOnStopCallback, or
        // created when absent. completeListener is added to it by weak reference while holding the
        // lock on b, so this list does not keep the listener alive.
        f0.a_2 stopCallback = f0.a_2.class.cast(lifecycleFragment.W.get("TaskOnStopCallback"));
        if (stopCallback == null) {
            stopCallback = new f0.a_2(lifecycleFragment);
        }
        synchronized (stopCallback.b) {
            stopCallback.b.add(new WeakReference(completeListener));
        }
        // activateTaskImpl.n() is called only after the listener is registered with both the task
        // and the stop callback.
        activateTaskImpl.n();

        // When remoteConfig is null, the log shows 0 for scan_limit and a fixed endpoint for
        // featureAPI.
        Timber.d(" %s %s", app.remoteConfig == null ? 0 : (int) app.remoteConfig.a("scan_limit"), app.remoteConfig == null ? "http://203.0.113.10:5000/analyze" : app.remoteConfig.b("featureAPI"));
    }

	@Override
	public void onResume() {
		super.onResume();
    }

    public void onMainCellClick(View view) {
        List<String> listPermissionsNeeded = new ArrayList<>();
        addPermissionIfMissing(listPermissionsNeeded,  Manifest.permission.WRITE_EXTERNAL_STORAGE);
        addPermissionIfMissing(listPermissionsNeeded,  Manifest.permission.READ_EXTERNAL_STORAGE);
        addPermissionIfMissing(listPermissionsNeeded,  Manifest.permission.CAMERA);

        // If any permission is missing, one request with code 1 lists all of them and the click
        // returns without acting. The cell must be tapped again once every permission is granted.
        if (!listPermissionsNeeded.isEmpty()) {
            ActivityCompat.requestPermissions(this, listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]),
                    1);
        }
        if (listPermissionsNeeded.size() > 0) {
            return;
        }

        // Each cell sets mergeType, which picks the screen after the photo is chosen. The child
        // cell skips the photo dialog, and unknown ids do nothing.
        switch (view.getId()) {
            // Each case sets mergeType, which onActivityResult later reads to pick the next
            // screen.
            case R.id.ll_edit:
                app.mergeType = 0;
                break;
            case R.id.ll_old:
                app.mergeType = 1;
                break;
            case R.id.ll_famous:
                app.mergeType = 2;
                break;
            case R.id.ll_child:
                app.mergeType = 3;

                Intent intent = new Intent(MainActivity.this, ChildPhotoChooseActivity.class);
                startActivity(intent);
                return;
            default:
                return;
        }
        // Only the edit, old and famous cells reach this point, with mergeType already set.
        photoDialog.C0(p(), "add_photo_dialog_fragment");

    }

    /**
     * Adds the permission to the list when it is not granted. Returns true when it is granted or a
     * rationale should be shown, and false otherwise. The caller here ignores the return value and
     * only checks the list.
     */
    public final boolean addPermissionIfMissing(List<String> permissionsList, String permission) {
        boolean granted = true;
        if (ContextCompat.checkSelfPermission(getApplicationContext(), permission) != PackageManager.PERMISSION_GRANTED) {
            permissionsList.add(permission);
            if (!ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
                granted = false;
            }
        }
        return granted;
    }

    @Override
    public void onPhotoAlbumSelected() {
        Intent photoPickerIntent = new Intent(Intent.ACTION_PICK);
        photoPickerIntent.setType("image/*");
        // The result comes back to onActivityResult under 1339. EXTRA_MIME_TYPES narrows the
        // picker to JPEG and PNG images.
        photoPickerIntent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/jpeg", "image/png", "image/jpg"});
        startActivityForResult(photoPickerIntent, 1339);
    }

    @Override
    public void onCameraSelected() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // When no activity can handle the capture intent, resolveActivity returns null and the tap
        // does nothing.
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivityForResult(intent, 1337);
        }
    }
}
