/*
 * Builds a purchase dialog with a paged step view and page indicator, links that open bundled
 * privacy and terms HTML pages in alert dialogs, a close button, and a Continue button that starts
 * a purchase of the "premium" item. The Continue handler reads the cached item details and the
 * billing client from the host's BillingManager. It checks that the client supports each requested
 * feature, builds an extras Bundle, and waits up to 5000 ms for a buy bundle. On success the
 * returned pending intent goes to ProxyBillingActivity. Failures go to the manager's listener, to
 * the manager's e(...) or to client.e(...), depending on where they occur.
 */
package app.buy;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import app.billing.BillingManager;
import app.legal.PolicyAgreeListener;
import app.legal.PolicyCancelListener;
import app.legal.PolicyWebViewClient;
import app.legal.TermsOkListener;
import app.legal.TermsWebViewClient;

import c.a.a.a.d_2;
import c.a.a.a.f_2;
import c.a.a.a.g_2;
import c.a.a.a.l;
import c.a.a.a.l0;
import c.a.a.a.m0;
import c.a.a.a.n;
import c.a.a.a.w;

import com.android.billingclient.api.ProxyBillingActivity;
import com.gallavex.morpheus.MyApplication;
import com.gallavex.morpheus.R;
import com.gallavex.morpheus.activity.InapActivity;
import com.rd.PageIndicatorView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.json.JSONException;
import org.json.JSONObject;

public class BuyDialog extends Dialog {

    /**
     * Everything is configured here but show() is never called, so the caller must show the dialog
     * after constructing it.
     */
    public BuyDialog(Activity activity, final PurchaseHost host) {
        super(activity);

        // The application context must be a MyApplication, or the cast throws; its minDisplaySize
        // sets the dialog width below.
        final MyApplication mainapp = (MyApplication) activity.getApplicationContext();

        // The feature must be requested before setContentView, otherwise the framework throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Fully transparent, so only the layout's own background shows around the content.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        // Views are looked up only after this call, because findViewById returns null until the
        // layout is inflated.
        setContentView(R.layout.dialog_buy2);
        // The back key and taps outside the content both close this dialog.
        setCancelable(true);
        setCanceledOnTouchOutside(true);

        View llRoot = findViewById(R.id.ll_root);
        // The root width is 85% of mainapp.minDisplaySize, rounded; for example, 1000 gives 850.
        llRoot.getLayoutParams().width = (int) Math.round( mainapp.minDisplaySize * 0.85);


        final PageIndicatorView indicator = findViewById(R.id.pageIndicator);
        final ViewPager purchase_pager = findViewById(R.id.pager2);
        PurchaseStepsAdapter stepsAdapter = new PurchaseStepsAdapter(activity);
        purchase_pager.setAdapter(stepsAdapter);
        // Keeps up to three pages on each side of the current one alive, so the step pages are not
        // rebuilt while swiping.
        purchase_pager.setOffscreenPageLimit(3);
        // Of this listener's three callbacks only c(int) does anything: it passes the selected
        // page index to the indicator so the dots follow the pager.
        purchase_pager.b(new ViewPager.h() {
            @Override
            public void a(int i, float v, int i1) {
            }

            @Override
            public void b(int i) {
            }

            @Override
            public void c(int i) {
                indicator.setSelection(i);
            }
        });

        findViewById(R.id.llContinue).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The host must be an InapActivity, or the cast throws ClassCastException; its
                // billingManager supplies both the item details and the client used below.
                InapActivity inapActivity = (InapActivity) host;
                BillingManager billingManager = inapActivity.billingManager;
                // If no details were cached under "premium", error 15 goes to the manager's
                // listener and no request is made.
                l premiumSku = billingManager.skuDetails.get("premium");
                if (premiumSku == null) {
                    billingManager.listener.onError(15, "sku is empty");
                    return;
                }

                ArrayList<l> skuList = new ArrayList<>();
                skuList.add(premiumSku);
                if (skuList.isEmpty()) {
                    throw new IllegalArgumentException("SkuDetails must be provided.");
                }
                for (int i = 0; i < skuList.size(); i++) {
                    if (skuList.get(i) == null) {
                        throw new IllegalArgumentException("SKU cannot be null.");
                    }
                }
                // With more than one item, every item must share the first one's b() type and c()
                // package. "play_pass_subs" on either side waives both checks, so "play_pass_subs"
                // with "subs" passes but "inapp" with "subs" throws.
                if (skuList.size() > 1) {
                    l first = skuList.get(0);
                    String firstType = first.b();
                    for (int i = 0; i < skuList.size(); i++) {
                        l sku = skuList.get(i);
                        if (!firstType.equals("play_pass_subs") && !sku.b().equals("play_pass_subs")
                                && !firstType.equals(sku.b())) {
                            throw new IllegalArgumentException("SKUs should have the same type.");
                        }
                    }
                    String firstPackage = first.c();
                    for (int i = 0; i < skuList.size(); i++) {
                        l sku = skuList.get(i);
                        if (!firstType.equals("play_pass_subs") && !sku.b().equals("play_pass_subs")
                                && !firstPackage.equals(sku.c())) {
                            throw new IllegalArgumentException("All SKUs must have the same package name.");
                        }
                    }
                }

                f_2 flowParams = new f_2();
                // a becomes true whenever the item's c() string is non-empty; every other optional
                // field stays null, zero or false, and g carries the item list.
                flowParams.a = !skuList.get(0).c().isEmpty();
                flowParams.b = null;
                flowParams.e = null;
                flowParams.c = null;
                flowParams.d = null;
                flowParams.f = 0;
                flowParams.g = skuList;
                flowParams.h = false;

                d_2 client = (d_2) billingManager.client;
                g_2 result;
                // Checks run in order: connection a(), subscription support h, update support i,
                // extra-param support k, then multi-item support p. The first one that fails picks
                // the w result, which is reported at the bottom of the handler.
                if (!client.a()) {
                    result = w.m;
                } else {
                    ArrayList<l> items = new ArrayList<>();
                    items.addAll(flowParams.g);
                    l firstSku = items.get(0);
                    String skuType = firstSku.b();
                    // Only items of type "subs" need flag h; any other type skips this check.
                    if (skuType.equals("subs") && !client.h) {
                        c.d.b.d.g.h.a_2.b("BillingClient", "Current client doesn't support subscriptions.");
                        result = w.o;
                    } else {
                        String oldSku = flowParams.c;
                        if (oldSku != null && !client.i) {
                            c.d.b.d.g.h.a_2.b("BillingClient",
                                    "Current client doesn't support subscriptions update.");
                            result = w.p;
                        } else if ((flowParams.h || flowParams.b != null || flowParams.e != null
                                || flowParams.f != 0 || flowParams.a) && !client.k) {
                            c.d.b.d.g.h.a_2.b("BillingClient",
                                    "Current client doesn't support extra params for buy intent.");
                            result = w.g;
                        } else {
                            // A single item passes regardless of p; two or more need p, or w.q is
                            // reported.
                            if (items.size() <= 1 || client.p) {
                                // skuNames joins each item's string form with ", ", so two items
                                // give "X, Y"; it is used only in log text.
                                String skuNames = "";
                                for (int i = 0; i < items.size(); i++) {
                                    skuNames = skuNames + items.get(i);
                                    if (i < items.size() - 1) {
                                        skuNames = skuNames.concat(", ");
                                    }
                                }
                                c.d.b.d.g.h.a_2.a("BillingClient",
                                        "Constructing buy intent for " + skuNames + ", item type: " + skuType);

                                Callable callable;
                                // With k set, a single l0 request carries everything in
                                // extraParams; without it, m0 is used when an old item is named
                                // and n otherwise.
                                if (client.k) {
                                    Bundle extraParams = new Bundle();
                                    // The client's b string is always sent; the other keys are
                                    // added only when their values are non-empty or non-zero.
                                    extraParams.putString("playBillingLibraryVersion", client.b);
                                    int prorationMode = flowParams.f;
                                    if (prorationMode != 0) {
                                        extraParams.putInt("prorationMode", prorationMode);
                                    }
                                    if (!TextUtils.isEmpty(flowParams.b)) {
                                        extraParams.putString("accountId", flowParams.b);
                                    }
                                    if (!TextUtils.isEmpty(flowParams.e)) {
                                        extraParams.putString("obfuscatedProfileId", flowParams.e);
                                    }
                                    if (flowParams.h) {
                                        extraParams.putBoolean("vr", true);
                                    }
                                    if (!TextUtils.isEmpty(flowParams.c)) {
                                        extraParams.putStringArrayList("skusToReplace",
                                                new ArrayList<>(Arrays.asList(new String[]{flowParams.c})));
                                    }
                                    if (!TextUtils.isEmpty(flowParams.d)) {
                                        extraParams.putString("oldSkuPurchaseToken", flowParams.d);
                                    }
                                    if (!TextUtils.isEmpty(null)) {
                                        extraParams.putString("oldSkuPurchaseId", null);
                                    }
                                    if (!TextUtils.isEmpty(null)) {
                                        extraParams.putString("paymentsPurchaseParams", null);
                                    }
                                    // enablePendingPurchases is sent only when both l and q are
                                    // set on the client.
                                    if (client.l && client.q) {
                                        extraParams.putBoolean("enablePendingPurchases", true);
                                    }

                                    ArrayList<String> skuDetailsTokens = new ArrayList<>();
                                    ArrayList<String> offerIdTokens = new ArrayList<>();
                                    ArrayList<String> offerIds = new ArrayList<>();
                                    ArrayList<Integer> offerTypes = new ArrayList<>();
                                    boolean hasOfferIdToken = false;
                                    boolean hasOfferId = false;
                                    boolean hasOfferType = false;
                                    // For each item, one entry goes into each of the three offer
                                    // lists even when it is empty, so index i matches item i in
                                    // all of them. The has* flags record whether any entry is set,
                                    // and each list is added to the bundle only when its flag is
                                    // true.
                                    for (int i = 0; i < items.size(); i++) {
                                        l sku = items.get(i);
                                        if (!sku.b.optString("skuDetailsToken").isEmpty()) {
                                            skuDetailsTokens.add(sku.b.optString("skuDetailsToken"));
                                        }
                                        String offerIdToken = "";
                                        // The offer token is parsed from the item's raw a string;
                                        // a JSON error leaves it empty instead of aborting the
                                        // purchase.
                                        try {
                                            offerIdToken = new JSONObject(sku.a).optString("offer_id_token");
                                        } catch (JSONException e) {
                                            // нет токена предложения
                                        }
                                        String offerId = sku.b.optString("offer_id");
                                        int offerType = sku.b.optInt("offer_type");
                                        offerIdTokens.add(offerIdToken);
                                        hasOfferIdToken |= !TextUtils.isEmpty(offerIdToken);
                                        offerIds.add(offerId);
                                        hasOfferId |= !TextUtils.isEmpty(offerId);
                                        offerTypes.add(offerType);
                                        hasOfferType |= offerType != 0;
                                    }
                                    if (!skuDetailsTokens.isEmpty()) {
                                        extraParams.putStringArrayList("skuDetailsTokens", skuDetailsTokens);
                                    }
                                    // An offer token on a client without n ends the flow: w.h goes
                                    // to the manager and the handler returns before any request is
                                    // made.
                                    if (hasOfferIdToken) {
                                        if (!client.n) {
                                            ((BillingManager) client.d.b.a).e(w.h, null);
                                            return;
                                        }
                                        extraParams.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerIdTokens);
                                    }
                                    if (hasOfferId) {
                                        extraParams.putStringArrayList("SKU_OFFER_ID_LIST", offerIds);
                                    }
                                    if (hasOfferType) {
                                        extraParams.putIntegerArrayList("SKU_OFFER_TYPE_LIST", offerTypes);
                                    }
                                    boolean hasSkuPackage;
                                    // hasSkuPackage feeds the API version choice below.
                                    if (!TextUtils.isEmpty(firstSku.c())) {
                                        extraParams.putString("skuPackageName", firstSku.c());
                                        hasSkuPackage = true;
                                    } else {
                                        hasSkuPackage = false;
                                    }
                                    if (!TextUtils.isEmpty(null)) {
                                        extraParams.putString("accountName", null);
                                    }
                                    // Items after the first are sent in order through
                                    // additionalSkus and additionalSkuTypes, whose indexes match;
                                    // the first item goes to the callable directly.
                                    if (items.size() > 1) {
                                        ArrayList<String> additionalSkus = new ArrayList<>(items.size() - 1);
                                        ArrayList<String> additionalSkuTypes = new ArrayList<>(items.size() - 1);
                                        for (int i = 1; i < items.size(); i++) {
                                            additionalSkus.add(items.get(i).a());
                                            additionalSkuTypes.add(items.get(i).b());
                                        }
                                        extraParams.putStringArrayList("additionalSkus", additionalSkus);
                                        extraParams.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
                                    }
                                    // When the host was started with a PROXY_PACKAGE extra, its
                                    // name and installed versionName are forwarded. If that
                                    // package is not installed, the literal "package not found" is
                                    // sent instead of failing.
                                    if (!TextUtils.isEmpty(inapActivity.getIntent().getStringExtra("PROXY_PACKAGE"))) {
                                        String proxyPackage = inapActivity.getIntent().getStringExtra("PROXY_PACKAGE");
                                        extraParams.putString("proxyPackage", proxyPackage);
                                        try {
                                            extraParams.putString("proxyPackageVersion",
                                                    client.e.getPackageManager().getPackageInfo(proxyPackage, 0).versionName);
                                        } catch (PackageManager.NameNotFoundException e) {
                                            extraParams.putString("proxyPackageVersion", "package not found");
                                        }
                                    }
                                    // The first match wins: 15 when o is set and a package name
                                    // was added, else 9 when l is set, else 7 when params h is
                                    // true, else 6. For example, o false and l true gives 9.
                                    int apiVersion = client.o && hasSkuPackage ? 15 : client.l ? 9 : flowParams.h ? 7 : 6;
                                    callable = new l0(client, apiVersion, firstSku, skuType, flowParams, extraParams);
                                } else {
                                    callable = oldSku != null ? new m0(client, flowParams, firstSku) : new n(client, firstSku, skuType);
                                }

                                // The request runs through client.f with a 5000 ms limit, and get
                                // waits the same 5000 ms on the click thread, so a tap can block
                                // for about five seconds.
                                Future future = client.f(callable, 5000L, null);
                                try {
                                    Bundle buyBundle = (Bundle) future.get(5000L, TimeUnit.MILLISECONDS);
                                    // A non-zero response code is passed to client.e together with
                                    // the bundle's debug message, and no activity is started.
                                    int responseCode = c.d.b.d.g.h.a_2.d(buyBundle, "BillingClient");
                                    String debugMessage = c.d.b.d.g.h.a_2.e(buyBundle, "BillingClient");
                                    if (responseCode != 0) {
                                        c.d.b.d.g.h.a_2.b("BillingClient",
                                                "Unable to buy item, Error response code: " + responseCode);
                                        g_2 errorResult = new g_2();
                                        errorResult.a = responseCode;
                                        errorResult.b = debugMessage;
                                        client.e(errorResult);
                                        return;
                                    }
                                    // On code 0 the bundle's BUY_INTENT pending intent is placed
                                    // in an intent for ProxyBillingActivity, which is started from
                                    // the host activity.
                                    Intent intent = new Intent(inapActivity, ProxyBillingActivity.class);
                                    intent.putExtra("BUY_INTENT", (PendingIntent) buyBundle.getParcelable("BUY_INTENT"));
                                    inapActivity.startActivity(intent);
                                } catch (TimeoutException | CancellationException e) {
                                    c.d.b.d.g.h.a_2.b("BillingClient",
                                            "Time out while launching billing flow: ; for sku: " + skuNames
                                                    + "; try to reconnect");
                                    ((BillingManager) client.d.b.a).e(w.n, null);
                                    return;
                                } catch (Exception e) {
                                    c.d.b.d.g.h.a_2.b("BillingClient",
                                            "Exception while launching billing flow: ; for sku: " + skuNames
                                                    + "; try to reconnect");
                                    ((BillingManager) client.d.b.a).e(w.m, null);
                                    return;
                                }
                                g_2 okResult = w.l;
                                return;
                            }
                            c.d.b.d.g.h.a_2.b("BillingClient",
                                    "Current client doesn't support multi-item purchases.");
                            result = w.q;
                        }
                    }
                }
                ((BillingManager) client.d.b.a).e(result, null);
            }
        });

        // Each tap builds a new WebView and alert dialog for the bundled privacy policy asset; the
        // buttons go to PolicyCancelListener and PolicyAgreeListener.
        findViewById(R.id.tvPrivacyPolicy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                AlertDialog.Builder adb = new AlertDialog.Builder(activity);
                adb.setTitle("Privacy Policy");

                final WebView wv = new WebView(activity);
                wv.loadUrl("file:///android_asset/files/privacy_policy.html");
                wv.setWebViewClient(new PolicyWebViewClient());

                adb.setView(wv);
                adb.setNegativeButton(R.string.cancel, new PolicyCancelListener());
                adb.setPositiveButton(R.string.agree, new PolicyAgreeListener());
                adb.show();
            }
        });

        // This follows the same pattern for the terms asset, but with a single OK button handled
        // by TermsOkListener.
        findViewById(R.id.tvTerms).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                AlertDialog.Builder adb = new AlertDialog.Builder(activity);
                adb.setTitle("Terms and Conditions");

                final WebView wv = new WebView(activity);
                wv.loadUrl("file:///android_asset/files/terms_and_conditions.html");
                wv.setWebViewClient(new TermsWebViewClient());

                adb.setView(wv);
                adb.setPositiveButton("OK", new TermsOkListener());
                adb.show();
            }
        });

        // Close only dismisses the dialog; no billing call or result is triggered.
        findViewById(R.id.imgClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });


        // The terms_big string resource is parsed as HTML. API 24 and above use the compact-mode
        // overload, and older releases fall back to the one-argument form.
        TextView textViewHtml = findViewById(R.id.tvHtml);
        String text = activity.getString(R.string.terms_big);
        if (Build.VERSION.SDK_INT >= 24) {
            textViewHtml.setText(Html.fromHtml(text, Html.FROM_HTML_MODE_COMPACT));
        } else {
            textViewHtml.setText(Html.fromHtml(text));
        }
    }

    /**
     * This interface declares no methods, but the Continue handler still requires the instance to
     * be an InapActivity.
     */
    public interface PurchaseHost {
    }
}
