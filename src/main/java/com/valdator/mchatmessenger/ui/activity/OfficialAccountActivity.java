/*
 * Shows an official account's web page in a WebView. Through methods exposed to JavaScript under
 * the name "mmchat", the page can ask to follow the account, unfollow it or open a chat with it.
 * Each JavaScript call first checks that the page being loaded has the same host as the account's
 * home URL. It then records the requested action in bind and sends the account id and the mobile
 * value through XmppManager. The reply arrives later on EventBus as a BindCrmAccountResponse, and
 * the handler picks its reaction from bind: a toast, deleting or creating a local chat record,
 * then a delayed finish. The activity is registered with EventBus from onCreate to onDestroy.
 */
package com.valdator.mchatmessenger.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.bean.OfficialAccountInfoBean;
import com.valdator.mchatmessenger.dialog.TipDialog;
import com.valdator.mchatmessenger.global.Variables;
import com.valdator.mchatmessenger.model.NewsModel;
import com.valdator.mchatmessenger.model.sql.NewsSql;
import com.valdator.mchatmessenger.util.LanguageUtils;
import com.valdator.mchatmessenger.xmpp.XmppManager;
import com.valdator.mchatmessenger.xmpp.response.BindCrmAccountResponse;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 公众号信息网页
 */
public class OfficialAccountActivity extends AppCompatActivity {

    private WebView webView;
    private OfficialAccountInfoBean bean;
    private String account;

    /**
     * Last action the page asked for: -1 before any call, 0 follow, 1 unfollow, 2 open chat. The
     * response handler reads it to decide what a reply means, so a reply that arrives after a
     * newer call is treated as the newer action.
     */
    private int bind=-1;
    /**
     * Written by the WebView client in onPageStarted and read by JavaScript interface calls, which
     * run on a different thread, hence volatile.
     */
    private volatile String currentUrl;
    public static void start(Context context, OfficialAccountInfoBean bean) {
        Intent intent = new Intent(context, OfficialAccountActivity.class);
        intent.putExtra("OFFICIAL_ACCOUNT", bean);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_official_account_web);
        EventBus.getDefault().register(this);
        init();
    }

    protected void init() {
        // Without the account bean or its data there is no URL to load and no host to compare, so
        // the activity closes at once.
        bean = (OfficialAccountInfoBean) getIntent().getSerializableExtra("OFFICIAL_ACCOUNT");
        if (bean == null || bean.data == null) {
            finish();
            return;
        }

        findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        TextView tv_title = findViewById(R.id.tv_title);
        tv_title.setText("公众号");


        webView = (WebView) findViewById(R.id.web_view);
        webView.setHorizontalScrollBarEnabled(false); //水平不显示
        webView.setVerticalScrollBarEnabled(false); //垂直不显示
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);

        // Exposes the @JavascriptInterface methods below to every page loaded in this WebView.
        webView.addJavascriptInterface(this, "mmchat");

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
                // The dialog gets both handler::proceed and handler::cancel, so the user's answer
                // decides whether the page with the certificate error goes on loading.
                TipDialog.show(OfficialAccountActivity.this, "", LanguageUtils.getString(R.string.notification_error_ssl_cert_invalid), LanguageUtils.getString(R.string.cancel), LanguageUtils.getString(R.string.continue_hint), false, handler::proceed, handler::cancel);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Recorded at the start of each load so that isAccountPage checks the page being
                // loaded, including links followed below.
                currentUrl = url;
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every link is loaded inside this WebView instead of an outside browser, so each
                // one passes through onPageStarted and currentUrl keeps up.
                view.loadUrl(url);
                return true;
            }

            @Override
            public boolean shouldOverrideKeyEvent(WebView view, KeyEvent event) {
                return super.shouldOverrideKeyEvent(view, event);
            }


        });


        webView.loadUrl(bean.data.url);
        webView.requestFocus();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back steps through the WebView history first and closes the activity only once no
        // history is left.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return false;
    }


    //  触发公众号绑定
    @JavascriptInterface
    public void focusMobile(String mobile) {
        // Calls from pages on any other host are ignored, and bind and account stay unchanged.
        if (!isAccountPage()) {
            return;
        }
        bind = 0;
        account = mobile;
        // A new bean holding just the account id from the intent and the page's mobile value is
        // serialized with Gson as the request payload.
        OfficialAccountInfoBean bean = new OfficialAccountInfoBean();
        bean.id = this.bean.id;
        bean.data = new OfficialAccountInfoBean.OfficialAccountData();
        bean.data.account = account;
        String data = new Gson().toJson(bean);
        // unfocusMobile sends the same kind of payload through this method with false instead of
        // true.
        XmppManager.getInstance().bindBLAccount(data, true);
    }

    //取消公众号绑定
    @JavascriptInterface
    public void unfocusMobile(String mobile) {
        if (!isAccountPage()) {
            return;
        }
        bind = 1;
        account = mobile;
        OfficialAccountInfoBean bean = new OfficialAccountInfoBean();
        bean.id = this.bean.id;
        bean.data = new OfficialAccountInfoBean.OfficialAccountData();
        bean.data.account = account;
        String data = new Gson().toJson(bean);
        XmppManager.getInstance().bindBLAccount(data, false);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    // 触发公众号通信

    @JavascriptInterface
    public void accessMobile(String mobile) {
        if (!isAccountPage()) {
            return;
        }
        bind = 2;
        account = mobile;
        OfficialAccountInfoBean bean = new OfficialAccountInfoBean();
        bean.id = this.bean.id;
        bean.data = new OfficialAccountInfoBean.OfficialAccountData();
        bean.data.account = account;
        String data = new Gson().toJson(bean);
        // This call goes through bindBLInfo rather than bindBLAccount; afterwards replies are
        // handled by the bind == 2 branch of onEventMainThread.
        XmppManager.getInstance().bindBLInfo(data);
    }

    private boolean isAccountPage() {
        String url = currentUrl;
        if (url == null || bean == null || bean.data == null || bean.data.url == null) {
            return false;
        }
        String host = Uri.parse(url).getHost();
        String homeHost = Uri.parse(bean.data.url).getHost();
        return host != null && host.equalsIgnoreCase(homeHost);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(final BindCrmAccountResponse response) {
        if (response == null || TextUtils.isEmpty(response.getResult())) {
            return;
        }
        // The result string is parsed back into the same bean type the requests were built from.
        OfficialAccountInfoBean findbean = new Gson().fromJson(response.getResult(), OfficialAccountInfoBean.class);
        if (bind == 0) {
            if (findbean != null) {
                // Status "0" shows an under-review toast and "1" a success toast. Any other status
                // shows nothing, but the page still closes 200 ms later.
                if ("0".equals(findbean.data.status)) {
                    Toast.makeText(this, "审核当中", Toast.LENGTH_SHORT).show();
                } else if ("1".equals(findbean.data.status)) {
                    Toast.makeText(this, "关注成功", Toast.LENGTH_SHORT).show();
                }
                final Handler mHandler = new Handler();
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                }, 200);

            }
        } else if (bind == 1) {
            if (findbean != null) {
                // The local chat record for the account's JID, which is the account plus "@mc", is
                // deleted before the toast is shown.
                NewsSql.delete(Variables.getInstance().getJid(),findbean.data.account + "@mc",100);
                Toast.makeText(this, "取消成功", Toast.LENGTH_SHORT).show();
                final Handler mHandler = new Handler();
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                }, 200);
            }
        } else if (bind == 2) {
            if (findbean != null) {
                // An existing record is updated. A missing one is created with the account's name
                // and image joined by "-" in the group JID field, so name Shop and image a.png
                // give "Shop-a.png". In both cases the unread count is reset to 0 and the time set
                // to now.
                boolean isExist = true;
                String userJid = Variables.getInstance().getJid();
                String chatJid = findbean.data.account + "@mc";
                String groupName = findbean.data.name;
                String avatar = findbean.data.image;
                NewsModel model = NewsSql.query(userJid, chatJid, 100);
                if (model == null) {
                    isExist = false;
                }

                if (model == null) {
                    model = new NewsModel();
                    model.setUserJid(userJid);
                    model.setChatJid(chatJid);
                    model.setType(NewsModel.TYPE_MCHAT_SERVICE);
                    String gName = groupName+"-"+avatar;
                    model.setGroupJid(gName);
                }
                model.setUnRead(0);
                model.setTime(System.currentTimeMillis());

                if (isExist) {
                    model.update();
                } else {
                    model.save();
                }
                Intent intent = null;
                // The chat screen opens with the same user and chat JIDs, name and image, and this
                // page closes 200 ms later.
                intent = ChatServiceActivity.createStartIntent(this, userJid, chatJid, groupName, 0, avatar);
                startActivity(intent);

                final Handler mHandler = new Handler();
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                }, 200);

            }
        }

    };
}
