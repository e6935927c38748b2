/*
 * Shows the privacy policy page in a WebView. init loads the page and keeps link navigation inside
 * the same WebView. When a certificate error occurs, a TipDialog asks the user what to do and
 * passes the answer to the SslErrorHandler.
 */
package com.galvatra.mliao.ui.activity;

import android.net.http.SslError;
import android.view.KeyEvent;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.galvatra.bxlib.annotation.LayoutId;
import com.galvatra.mliao.R;
import com.galvatra.mliao.dialog.TipDialog;
import com.galvatra.mliao.util.LanguageUtils;

@LayoutId(R.layout.activity_private_security_policy)
public class PrivateSecurityPolicyActivity extends BaseActivity {
    @Override
    public void init() {
        super.init();
        // The view comes from findViewById, since this activity's BaseActivity has no binding
        // type.
        final WebView webView = (WebView) findViewById(R.id.web_view);
        webView.setHorizontalScrollBarEnabled(false);//水平不显示
        webView.setVerticalScrollBarEnabled(false); //垂直不显示
        webView.loadUrl("http://im.example:5280/privacy_policy");
        webView.requestFocus();
        webView.setWebViewClient(new WebViewClient() {
            // 处理页面导航，返回值表示是否接管该url
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the link in this view and returning true keeps every navigation on this
                // screen instead of handing it to another app.
                view.loadUrl(url);
                return true;
            }

            //处理所有KeyEvent。返回值表示是否需要接管所有KeyEvent。如果接管所有KeyEvent,KeyEvent事件将再也不会上传到webView的KeyEvent处理机制。
            @Override
            public boolean shouldOverrideKeyEvent(WebView view, KeyEvent event) {
                // Defers to the default handling, so key events still reach the WebView.
                return super.shouldOverrideKeyEvent(view, event);
            }

            // 证书无效时由用户决定是否继续加载
            @Override
            public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
                // The handler stays pending until the user answers: confirm calls proceed and
                // loads the page anyway, and cancel stops the load.
                TipDialog.show(PrivateSecurityPolicyActivity.this, "", LanguageUtils.getString(R.string
                                .notification_error_ssl_cert_invalid),
                        LanguageUtils.getString(R.string.cancel), LanguageUtils.getString(R.string.confirm), false, new TipDialog.ListenerDialog() {
                            @Override
                            public void onConfirm() {
                                handler.proceed();
                            }
                        }, new TipDialog.ListenerCancelDialog() {
                            @Override
                            public void onCancel() {
                                handler.cancel();
                            }
                        });
            }

        });

    }
}
