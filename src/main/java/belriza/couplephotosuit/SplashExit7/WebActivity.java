/*
 * Builds a WebView in code as the whole screen and loads StorageConfig.privacyLink into it.
 */
package belriza.couplephotosuit.SplashExit7;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import unnamed.BaseActivity;
import unnamed.StorageConfig;

/**
 * Shows the privacy policy page, StorageConfig.privacyLink.
 */
public class WebActivity extends BaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        // With a WebViewClient set, links clicked on the page load inside this WebView instead of
        // being handed to a browser.
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);
        webView.loadUrl(StorageConfig.privacyLink);
    }
}
