/*
 * Shows a web login page built from a scanned QR code in a WebView and, alongside it, reports the
 * current user's profile together with that QR data to the server. `start` packs the token and QR
 * data into the intent, and `before` reads them back. `init` relies on those values to build the
 * URL, configure the WebView and load it. `after` looks up the signed-in user and sends the upload
 * asynchronously. The page ends the activity by writing agreed words to the JavaScript console,
 * and the back key walks the web history before closing.
 */
package com.galvatra.mliao.ui.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.http.SslError;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.webkit.ConsoleMessage;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.galvatra.bxlib.annotation.LayoutId;
import com.galvatra.bxlib.log.BLog;
import com.galvatra.mliao.R;
import com.galvatra.mliao.bean.ScanWebBean;
import com.galvatra.mliao.global.Variables;
import com.galvatra.mliao.http.RetrofitConfig;
import com.galvatra.mliao.model.UserModel;
import com.galvatra.mliao.model.sql.UserSql;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * @Description: 扫描扫描二维码作网页登录页面
 */
@LayoutId(R.layout.activity_authorized_login)
public class AuthorizedLoginActivity extends BaseActivity {
    /**
     * Intent extra keys; `start` writes them and `before` reads them, so both must use the same
     * constants.
     */
    public static final String TOKEN = "token";
    public static final String QRCODEDATA = "qrCodeData";
    private static final String TAG = AuthorizedLoginActivity.class.getSimpleName();

    private WebView webView;
    /**
     * Set to the current activity in init; nothing in this class clears it.
     */
    public static AuthorizedLoginActivity instance;
    private String url;
    private String token;
    private String qrCodeData;

    public static void start(Context context, String token, String qrCodeData) {
        Intent intent = new Intent(context, AuthorizedLoginActivity.class);
        intent.putExtra(TOKEN, token);
        intent.putExtra(QRCODEDATA, qrCodeData);
        context.startActivity(intent);
    }

    @Override
    public void before() {
        super.before();
        Intent intent = getIntent();
        // getStringExtra returns null when the extra is absent, so token and qrCodeData may be
        // null here.
        this.token = intent.getStringExtra(TOKEN);
        this.qrCodeData = intent.getStringExtra(QRCODEDATA);
    }

    @Override
    public void init() {
        super.init();
        instance = this;
        this.webView = (WebView) findViewById(R.id.web_view);
        this.webView.setHorizontalScrollBarEnabled(false);
        this.webView.setVerticalScrollBarEnabled(false);
        WebSettings settings = this.webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        this.url = qrCodeData + "?token=" + token;
        // Only the scanned data is logged, so the token does not appear in this log line.
        BLog.i(TAG, "url==>" + qrCodeData);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
                AlertDialog.Builder builder = new AlertDialog.Builder(AuthorizedLoginActivity.this);
                builder.setMessage(R.string.notification_error_ssl_cert_invalid);
                builder.setPositiveButton(R.string.continue_hint, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        handler.proceed();
                    }
                });
                builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        handler.cancel();
                    }
                });
                AlertDialog dialog = builder.create();
                dialog.show();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }

            @Override
            public boolean shouldOverrideKeyEvent(WebView view, KeyEvent event) {
                return super.shouldOverrideKeyEvent(view, event);
            }
        });
        this.webView.loadUrl(url);
        this.webView.requestFocus();
        this.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                BLog.i(TAG, "consoleMessage==>" + consoleMessage);
                if (consoleMessage.message().equals("cancel") || consoleMessage.message().equals("close_win") || consoleMessage.message().equals("login_authorization")) {
                    finish();
                }
                return super.onConsoleMessage(consoleMessage);
            }

        });
    }

    @Override
    public void after() {
        super.after();
        // If no local record exists for the current jid, the activity closes and nothing is
        // uploaded.
        UserModel userModel = UserSql.queryUser(Variables.getInstance().getJid());
        if (userModel == null) {
            finish();
            return;
        }
        // A null or empty head is sent as an empty string; the other fields are passed as stored.
        ScanWebBean scanWebBean = new ScanWebBean(userModel.getJid(),
                TextUtils.isEmpty(userModel.getHead()) ? "" : userModel.getHead(),
                userModel.getNickName(), userModel.getBackground(),qrCodeData);
        Call<ResponseBody> call = RetrofitConfig.webReq().upScanWeb(scanWebBean);
        // The callbacks only log and never touch the WebView, so a failed upload does not affect
        // the login page.
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Any non-null body counts as success; otherwise the error body is read, and that
                // read can throw IOException.
                if (response.body() != null) {
                    BLog.i(TAG, "上传扫描二维码信息成功");
                } else {
                    try {
                        BLog.i(TAG, "上传扫描二维码信失败.." + response.errorBody().string());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                BLog.i(TAG, "上传扫描二维码信失败" + t.getMessage());
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first steps through the WebView history and closes the activity only when there is
        // nothing left to go back to.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) { //表示按返回键 时的操作
            webView.goBack(); //后退
            return true; //已处理
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        // Returns false without calling the superclass, so keys other than back are reported as
        // unhandled.
        return false;
    }
}
