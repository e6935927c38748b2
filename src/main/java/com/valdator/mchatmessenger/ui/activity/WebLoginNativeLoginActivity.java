/*
 * Confirms a desktop web login from the phone. The start intent carries either a scanned URL or a
 * token plus QR payload; before parses them into token, session_id and the web-login host, and the
 * login button posts these in a WebNativeLoginRequest through RetrofitConfig.webScanLogin. The
 * JSON reply is read as a string map: response_code 200 shows a success or disabled-login toast
 * and closes the screen, anything else shows the already-logged-in toast.
 */
package com.valdator.mchatmessenger.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.bean.WebNativeLoginRequest;
import com.valdator.mchatmessenger.global.HostManager;
import com.valdator.mchatmessenger.http.RetrofitConfig;
import com.valdator.mchatmessenger.util.ToastUtil;
import com.valdator.mchatmessenger.widget.TitleLayout;
import com.teltano.bxlib.annotation.LayoutId;
import com.teltano.bxlib.log.BLog;
import com.orhanobut.hawk.Hawk;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@LayoutId(R.layout.activity_web_login_custom)
public class WebLoginNativeLoginActivity extends BaseActivity implements View.OnClickListener {
    private String token;
    private String session_id;
    private String mWebLoginUrl = "";
    private static final String TAG = "WebLoginNativeLogin";
    /**
     * Set in init and not cleared in this class, so it points at the most recently initialised
     * instance.
     */
    public static WebLoginNativeLoginActivity instance;

    public static final String TOKEN = "token";
    public static final String QRCODEDATA = "qrCodeData";
    public static final String URL = "url";

    private TextView web_login;
    private TextView web_login_cancel;

    /**
     * @param context
     * @param token:      授权登录token
     * @param qrCodeData: 二维码当前值
     */
    public static void start(Context context, String token, String qrCodeData) {
        Intent intent = new Intent(context, WebLoginNativeLoginActivity.class);
        intent.putExtra(TOKEN, token);
        intent.putExtra(QRCODEDATA, qrCodeData);
        context.startActivity(intent);
    }

    /**
     * URL variant: token and session id are both cut from the URL, and mWebLoginUrl stays empty
     * because the host search runs only for qrCodeData.
     */
    public static void start(Context context, String url) {
        Intent intent = new Intent(context, WebLoginNativeLoginActivity.class);
        intent.putExtra(URL, url);
        context.startActivity(intent);
    }

    @Override
    protected void before() {
        super.before();
        Intent intent = getIntent();
        token = intent.getStringExtra(TOKEN);
        String qrCodeData = intent.getStringExtra(QRCODEDATA);
        String url = intent.getStringExtra(URL);

        // A non-empty url wins over qrCodeData; only one of the two branches runs.
        if (!TextUtils.isEmpty(url)) {
            int index = url.lastIndexOf("?token=");
            if (index != -1) {
                // 7 is the length of "?token=", so for ".../abc?token=xyz" the token becomes
                // "xyz".
                token = url.substring(index + 7);
            }
            int index1 = url.lastIndexOf("/");
            // Needs both markers: for ".../abc?token=xyz" the session id is the text between the
            // last slash and "?token=", here "abc".
            if (index1 != -1 && index != -1) {
                session_id = url.substring(index1 + 1, index);
            }
        } else if (!TextUtils.isEmpty(qrCodeData)) {
            int index = qrCodeData.lastIndexOf("/");
            if (index != -1) {
                // Keeps the slash, then drops it when text follows: "h/x/sid" gives "sid", while a
                // payload ending in "/" leaves session_id as "/".
                session_id = qrCodeData.substring(index);
                if (session_id.length() > 1) {
                    session_id = session_id.substring(1);
                }
            }
            // The first listed host contained in the payload is chosen; with no match mWebLoginUrl
            // stays the empty string.
            for (String host : HostManager.getInstance().getWebLoginHosts()) {
                if (qrCodeData.contains(host)) {
                    mWebLoginUrl = host;
                    break;
                }
            }
            BLog.i(TAG, "mWebLoginUrl: " + mWebLoginUrl);
        }
    }

    @Override
    protected void init() {
        super.init();
        instance = this;
        web_login = findViewById(R.id.web_login);
        web_login_cancel = findViewById(R.id.web_login_cancel);

        final TitleLayout titleLayout = findViewById(R.id.title);
        titleLayout.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        web_login.setOnClickListener(this);
        web_login_cancel.setOnClickListener(this);
    }

    @Override
    protected void after() {
        super.after();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.web_login:
                // Sends whatever before parsed; the loading indicator is dismissed in both
                // callbacks.
                showLoading();
                WebNativeLoginRequest nativeLoginRequest = new WebNativeLoginRequest();
                nativeLoginRequest.setToken(token);
                nativeLoginRequest.setSession_id(session_id);
                Call<ResponseBody> call = RetrofitConfig.webScanLogin(mWebLoginUrl).webLocin(nativeLoginRequest);
                call.enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        dismissLoading();
                        try {
                            // Any exception while reading or parsing the body falls to the catch
                            // below and shows the same toast as a non-200 reply.
                            String s = response.body().string();
                            Log.e("prodGoogle", "response:" + s);
                            Map<String, String> map = JSON.parseObject(s, new TypeReference<Map<String, String>>() {
                            });
                            // A null parse result shows nothing and keeps the screen open.
                            if (map != null) {
                                if (map.get("response_code").equals("200")) {
                                    // With 200, the stored Hawk flag Login_For_bidden set to "1"
                                    // switches the toast to the disabled-desktop message; it
                                    // defaults to "0", and the screen closes either way.
                                    if ("1".equals(Hawk.get("Login_For_bidden", "0"))) {
                                        ToastUtil.showShort(WebLoginNativeLoginActivity.this, getString(R.string.disable_desktop_login));
                                    } else {
                                        ToastUtil.showShort(WebLoginNativeLoginActivity.this, getString(R.string.resultCode_LOGIN_SUCCESS));
                                    }

                                    finish();
                                } else {
                                    ToastUtil.showShort(WebLoginNativeLoginActivity.this, getString(R.string.toast_utils_alerady_login));
                                }
                            }
                        } catch (Exception e) {
                            ToastUtil.showShort(WebLoginNativeLoginActivity.this, getString(R.string.toast_utils_alerady_login));
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        dismissLoading();
                        // A network failure shows the same toast as a rejected login and keeps the
                        // screen open.
                        ToastUtil.showShort(WebLoginNativeLoginActivity.this,getString(R.string.toast_utils_alerady_login));
                    }
                });
                break;
            case R.id.web_login_cancel:
                finish();
                break;
        }
    }


}
