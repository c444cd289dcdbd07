/* Stand-in for the billing library's ProxyBillingActivity: opens the store's purchase screen, hands its answer to the client. */
package com.android.billingclient.api;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;

import c.a.a.a.d_2;
import c.a.a.a.g_2;
import c.a.a.a.h;
import c.a.a.a.w;
import c.d.b.d.g.h.a_2;

import java.util.ArrayList;
import java.util.List;

public class ProxyBillingActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) return;
        PendingIntent buy = getIntent().getParcelableExtra("BUY_INTENT");
        try {
            startIntentSenderForResult(buy.getIntentSender(), 100, new Intent(), 0, 0, 0);
        } catch (IntentSender.SendIntentException e) {
            // The flow params are ignored in this stub, unlike the billing library, which passes
            // them on to the store's request.
            d_2.current.e(w.k);
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any request code is handled in this stub; the billing library acts only on its own code
        // 100.
        Bundle extras = data == null ? null : data.getExtras();
        g_2 result = w.result(a_2.d(extras, "ProxyBillingActivity"), a_2.e(extras, "ProxyBillingActivity"));
        List<h> purchases = null;
        if (result.a == 0) {
            try {
                purchases = new ArrayList<>();
                // Only the single-purchase extras are read in this stub; the billing library reads
                // the purchase data and signature lists first.
                purchases.add(new h(data.getStringExtra("INAPP_PURCHASE_DATA"),
                        data.getStringExtra("INAPP_DATA_SIGNATURE")));
            } catch (Exception e) {
                result = w.k;
                purchases = null;
            }
        }
        d_2.current.d.b.a.e(result, purchases);
        finish();
    }
}
