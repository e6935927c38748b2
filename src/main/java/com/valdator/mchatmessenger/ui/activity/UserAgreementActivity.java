/*
 * Shows a user agreement or privacy page in a WebView. The caller's URL extra is used when
 * present. Otherwise a locale-specific privacy page under the report host is loaded.
 */
package com.valdator.mchatmessenger.ui.activity;

import android.net.http.SslError;
import android.text.TextUtils;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.dialog.TipDialog;
import com.valdator.mchatmessenger.global.HostManager;
import com.valdator.mchatmessenger.util.LanguageUtils;
import com.valdator.mchatmessenger.util.LocaleLangUtils;
import com.teltano.bxlib.annotation.LayoutId;
import com.teltano.bxlib.log.BLog;

import java.util.Objects;

@LayoutId(R.layout.activity_user_agreement)
public class UserAgreementActivity extends BaseActivity {

    /**
     * Callers put the page URL under this key. A missing or empty value selects the built-in
     * privacy page.
     */
    public static final String EXTRA_AGREEMENT_KEY = "agreement_url";
    @Override
    protected void init() {
        super.init();
        String url = getIntent().getStringExtra(EXTRA_AGREEMENT_KEY);
        WebView webView = findViewById(R.id.user_agreement);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                super.onReceivedSslError(webView, sslErrorHandler, sslError);
            }
        });

        WebSettings webSettings = webView.getSettings();
        webSettings.setUseWideViewPort(true);// 设置此属性，可任意比例缩放
        webSettings.setLoadWithOverviewMode(true);// 缩放至屏幕的大小
        if (!TextUtils.isEmpty(url)){
            webView.loadUrl(url);
        }else {
            String fileUrl;
            // English locale loads en.html; any other locale, including an unset one, loads
            // zh_CN.html.
            if(Objects.equals(LocaleLangUtils.getUserSetLocale(),  LocaleLangUtils.LOCALE_ENGLISH)){
                fileUrl = "privacy/en.html";
            }else {
                fileUrl = "privacy/zh_CN.html";
            }
            // The relative path is appended to the report host with no separator added.
            String loadUrl = HostManager.getInstance().getReportHost()+fileUrl;
            BLog.i("UserProtocol",loadUrl);
            webView.loadUrl(loadUrl);
        }
    }
}
