/*
 * Returning false lets the WebView load every followed link itself instead of handing it
 * elsewhere.
 */
package app.legal;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/** Keeps links of the bundled page inside its WebView. */
public class PolicyWebViewClient extends WebViewClient {

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return false;
    }
}
