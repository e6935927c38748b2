/*
 * Shows the user agreement page in a WebView. When the page's certificate fails validation, a
 * dialog lets the user decide whether the load continues.
 */
package com.galvatra.mliao.ui.activity;

import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.galvatra.bxlib.annotation.LayoutId;
import com.galvatra.mliao.R;
import com.galvatra.mliao.dialog.TipDialog;
import com.galvatra.mliao.util.LanguageUtils;

@LayoutId(R.layout.activity_user_agreement)
public class UserAgreementActivity extends BaseActivity {

    @Override
    public void init() {
        super.init();
        WebView agreement = (WebView) findViewById(R.id.user_agreement);
        agreement.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
                TipDialog.show(UserAgreementActivity.this, "", LanguageUtils.getString(R.string.notification_error_ssl_cert_invalid),
                        LanguageUtils.getString(R.string.cancel), LanguageUtils.getString(R.string.continue_hint), false, new TipDialog.ListenerDialog() {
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
        // Loaded only after the client is set, so certificate errors on this first load reach the
        // dialog.
        agreement.loadUrl("http://im.app.example:5280/user_notice");
    }

}
