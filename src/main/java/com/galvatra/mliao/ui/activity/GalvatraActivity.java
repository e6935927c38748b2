/*
 * Shows one account card's web page and turns the page's follow, unfollow and open-chat requests
 * into XMPP calls, then acts on the reply. init loads the card URL into a WebView whose script
 * bridge calls focusMobile, unfocusMobile or accessMobile. Each of these records its action in
 * bind and sends the card id plus the page-supplied account as JSON. The reply arrives as a
 * BindCrmAccountResponse event on the main thread, and bind picks its handling: a toast, deleting
 * the stored conversation, or saving one and opening chat. Bridge calls are honoured only while
 * the current page shares the start URL's scheme and host.
 */
package com.galvatra.mliao.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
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

import com.galvatra.mliao.R;
import com.galvatra.mliao.bean.GalvatraInfoBean;
import com.galvatra.mliao.dialog.TipDialog;
import com.galvatra.mliao.global.Variables;
import com.galvatra.mliao.model.NewsModel;
import com.galvatra.mliao.model.sql.NewsSql;
import com.galvatra.mliao.util.LanguageUtils;
import com.galvatra.mliao.xmpp.XmppManager;
import com.galvatra.mliao.xmpp.response.BindCrmAccountResponse;
import com.google.gson.Gson;

import de.greenrobot.event.EventBus;

/**
 * Web page for one account card, opened with the bean under extra "galvatra". Page JavaScript
 * reaches this activity through the "mmchat" bridge, and replies arrive as BindCrmAccountResponse
 * events.
 */
public class GalvatraActivity extends AppCompatActivity{

    private WebView webView;
    private GalvatraInfoBean bean;
    private String account;
    /**
     * Stays -1 until a bridge call sets it to 0 for follow, 1 for unfollow or 2 for open chat. The
     * reply handler reads whatever value was set last.
     */
    private int bind = -1;
    /**
     * Written by onPageStarted on the UI thread and read by bridge methods, which WebView runs on
     * its own background thread, hence volatile.
     */
    private volatile String pageUrl;

    /**
     * Compares only scheme and host, ignoring case, path, query and port. With a start URL of
     * https on host h, any https page on H passes, while http on h or https on another host fails.
     * Returns false before any page has started or when the card has no URL.
     */
    private boolean isStartHostPage() {
        // Reads the volatile field once, so the null check and the parse see the same value.
        String current = pageUrl;
        if (current == null || bean == null || bean.data == null || bean.data.url == null) {
            return false;
        }
        Uri start = Uri.parse(bean.data.url);
        Uri page = Uri.parse(current);
        return start.getHost() != null
                && start.getHost().equalsIgnoreCase(page.getHost())
                && start.getScheme() != null
                && start.getScheme().equalsIgnoreCase(page.getScheme());
    }




    /**
     * init reads the bean back with getSerializableExtra under the same key, so the two key
     * strings must match.
     */
    public static void start(Context context,GalvatraInfoBean bean){
        Intent intent = new Intent(context,GalvatraActivity.class);
        intent.putExtra("galvatra",bean);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_galvatra_web);
        // Registered before init, which may finish early; onDestroy still unregisters, so the pair
        // stays balanced.
        EventBus.getDefault().register(this);
        init();
    }

    public void init(){
        bean = (GalvatraInfoBean) getIntent().getSerializableExtra("galvatra");
        // Without a card or its data there is no URL to load, so the activity closes before
        // touching any view.
        if(bean == null || bean.data == null){
            finish();
            return;
        }
        findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ((TextView)findViewById(R.id.tv_title)).setText("公众号");
        webView = (WebView) findViewById(R.id.web_view);
        webView.setHorizontalScrollBarEnabled(false);
        webView.setVerticalScrollBarEnabled(false);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // Exposes every @JavascriptInterface method of this activity to page script as mmchat;
        // each one first checks isStartHostPage.
        webView.addJavascriptInterface(this,"mmchat");
        webView.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loads every link inside this same WebView and returns true, so the navigation is
                // not handed to another app.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Recorded as each load begins, so bridge calls are judged against the latest
                // navigation.
                pageUrl = url;
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onReceivedSslError(final WebView view, final SslErrorHandler handler, SslError error) {
                // The load waits until the dialog is answered; confirm calls proceed and cancel
                // calls cancel.
                TipDialog.show(GalvatraActivity.this, "", LanguageUtils.getString(R.string.notification_error_ssl_cert_invalid), LanguageUtils.getString(R.string.cancel), LanguageUtils.getString(R.string.continue_hint), false,
                        new TipDialog.ListenerDialog() {

                            @Override
                            public void onConfirm() {
                                //用户确认后忽略SSL错误，继续访问网页
                                handler.proceed();
                            }
                        }, new TipDialog.ListenerCancelDialog() {

                            @Override
                            public void onCancel() {
                                handler.cancel();
                            }
                        });
            }

            @Override
            public boolean shouldOverrideKeyEvent(WebView view, KeyEvent event) {
                return super.shouldOverrideKeyEvent(view, event);
            }
        });

        // Loaded last, after the client and bridge are in place, so the first page already has
        // both.
        webView.loadUrl(bean.data.url);
        webView.requestFocus();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back walks web history first. Back with no history closes the activity. Any other key
        // returns false unhandled.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();

            return true;
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return false;
    }

    /**
     * 关注
     */
    @JavascriptInterface
    public void focusMobile(String account){
        if (!isStartHostPage()) {
            return;
        }
        // Set before sending, so the reply handler treats the answer as a follow.
        bind = 0 ;
        this.account = account;
        // A fresh bean carries only the card id and the page's account, not the rest of the card
        // data; Gson turns it into the request body.
        GalvatraInfoBean bean = new GalvatraInfoBean();
        bean.id = this.bean.id;
        bean.data = new GalvatraInfoBean.GalvatraData();
        bean.data.account = this.account;
        Gson gson = new Gson();
        String content = gson.toJson(bean);
        // true marks a follow; unfocusMobile sends the same body shape with false.
        XmppManager.getInstance().bindBLAccount(content,true);


    }
    /**
     * 取消关注
     */
    @JavascriptInterface
    public void unfocusMobile(String account){
        if (!isStartHostPage()) {
            return;
        }
        // 1 routes the reply to the branch that deletes the stored conversation.
        bind = 1;
        this.account = account;
        GalvatraInfoBean bean = new GalvatraInfoBean();
        bean.id = this.bean.id;
        bean.data = new GalvatraInfoBean.GalvatraData();
        bean.data.account = this.account;
        Gson gson = new Gson();
        String content = gson.toJson(bean);
        XmppManager.getInstance().bindBLAccount(content,false);

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 获取公众号信息并进入会话
     */
    @JavascriptInterface
    public void accessMobile(String account){
        if (!isStartHostPage()) {
            return;
        }
        // 2 routes the reply to the branch that opens chat; this request goes through bindBLInfo
        // instead of bindBLAccount.
        bind = 2;
        this.account = account;
        GalvatraInfoBean bean = new GalvatraInfoBean();
        bean.id = this.bean.id;
        bean.data = new GalvatraInfoBean.GalvatraData();
        bean.data.account = this.account;
        Gson gson = new Gson();
        String content = gson.toJson(bean);
        XmppManager.getInstance().bindBLInfo(content);
    }



    /**
     * EventBus delivers this on the main thread because of the method name, so toasts and activity
     * starts are allowed here. The result is JSON of the same bean shape the requests send. Null
     * or empty results are ignored, as is any reply while bind is still -1.
     */
    public void onEventMainThread(BindCrmAccountResponse response){
        if(response != null && !TextUtils.isEmpty(response.getResult())){
            GalvatraInfoBean infoBean =  new Gson().fromJson(response.getResult(),GalvatraInfoBean.class);
            if(bind == 0){
                if(infoBean != null){

                    // Statuses "0" and "1" each get their own toast; any other status shows none,
                    // but the activity still closes.
                    if("0".equals(infoBean.data.status)){
                        Toast.makeText(this,"审核当中",Toast.LENGTH_SHORT).show();
                    }else if("1".equals(infoBean.data.status)){
                        Toast.makeText(this,"关注成功",Toast.LENGTH_SHORT).show();
                    }
                    // Every handled branch ends by closing the activity 200 ms later through a
                    // Handler on the main looper.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            finish();
                        }
                    },200);
                }
            }else if(bind == 1){

                if(infoBean != null){
                    // The chat id is the account with "@mc" appended, with type 100. The open-chat
                    // branch builds the same key, so this removes the record that branch creates.
                    NewsSql.delete(Variables.getInstance().getJid(),infoBean.data.account+"@mc", 100);
                    Toast.makeText(this,"取消成功",Toast.LENGTH_SHORT).show();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            finish();
                        }
                    },200);
                }


            }else if(bind == 2){
                if(infoBean != null){
                    String userJid = Variables.getInstance().getJid();
                    String sendJid = infoBean.data.account+"@mc";
                    int type = 100;

                    NewsModel news = NewsSql.query(userJid, sendJid, type);
                    // update is true exactly when a record already exists, which picks update over
                    // save below.
                    boolean update = true;
                    if (news != null) update = true;
                    else update = false;
                    if (news == null) {
                        news = new NewsModel();
                        news.setUserJid(userJid);
                        news.setChatJid(sendJid);
                        news.setType(type);
                        // New records store name and image joined by a dash in the group field;
                        // for example, name A and image p.png give A-p.png.
                        news.setGroupJid(infoBean.data.name+"-"+infoBean.data.image);
                    }
                    // The unread count is cleared and the time refreshed on both new and existing
                    // records.
                    news.setUnRead(0);
                    news.setTime(System.currentTimeMillis());
                    if (update) news.update();
                    else news.save();
                    // Chat starts before this activity closes, so the user lands in the
                    // conversation.
                    Intent chatIntent = ChatServiceActivity.createStartIntent(this, userJid, sendJid, infoBean.data.name);
                    startActivity(chatIntent);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            finish();
                        }
                    },200);
                }

            }

        }

    }


}
