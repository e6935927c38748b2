/*
 * Shows the privacy policy page from the IM web host inside a WebView with its scrollbars hidden,
 * and keeps every link the page opens inside that same WebView.
 */
package com.valdator.mchatmessenger.ui.activity;

import android.net.http.SslError;
import android.view.KeyEvent;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.global.HostManager;
import com.teltano.bxlib.annotation.LayoutId;

@LayoutId(R.layout.activity_private_security_policy)
public class PrivateSecurityPolicyActivity extends BaseActivity {

    @Override
    protected void init() {
        super.init();
        WebView webView = (WebView) findViewById(R.id.web_view);
        webView.setHorizontalScrollBarEnabled(false);
        webView.setVerticalScrollBarEnabled(false);
        // The address is the web host string with "privacy_policy" appended directly, and no
        // separator is added here.
        webView.loadUrl(HostManager.getInstance().getImWebHost() + "privacy_policy");
        webView.requestFocus();
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
                super.onReceivedSslError(view, handler, error);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the URL here and returning true keeps navigation inside this WebView.
                view.loadUrl(url);
                return true;
            }

            @Override
            public boolean shouldOverrideKeyEvent(WebView view, KeyEvent event) {
                return super.shouldOverrideKeyEvent(view, event);
            }
        });
    }

}
