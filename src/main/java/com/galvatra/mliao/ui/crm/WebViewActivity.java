/*
 * Shows a web page in an in-app WebView, titled and addressed by the Intent extras that the static
 * start overloads put in. initView reads those extras, sets up a static LiveData bus through which
 * other code can close the page, configures the WebView and then loads the URL. The page's own
 * script can also close it through the interface exposed as "mmchat", and the back key steps back
 * through the WebView's history before it leaves the page. initView must run before getLvBus
 * returns anything, since lvBus is only assigned there.
 */
package com.galvatra.mliao.ui.crm;

import android.app.AlertDialog;
import android.arch.lifecycle.MutableLiveData;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.http.SslError;
import android.os.Build;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.galvatra.mliao.R;
import com.galvatra.mliao.base.BaseActivity;
import com.galvatra.mliao.databinding.ActivityWebBinding;
import com.galvatra.mliao.util.AutoActivityClearedValue;
import com.galvatra.mliao.util.CommonUtils;
import com.galvatra.mliao.util.LiveDataBaseMessage;
import com.galvatra.mliao.util.PerfectClickListener;
import com.galvatra.mliao.vo.OfficialAccount;

import timber.log.Timber;

/**
 * 网页
 */
public class WebViewActivity extends BaseActivity<ActivityWebBinding> {


    String title, url, crm_user;
    OfficialAccount account;

    @Override
    public int setContent() {
        return R.layout.activity_web;
    }

    @Override
    public String getName() {
        // Titles longer than 10 characters are cut to their first 9 plus "..", so a 12-character
        // title shows as 9 characters and two dots, 11 in all. The cut is written back into the
        // title field, so later calls see the shortened text and return it as it is.
        if (!TextUtils.isEmpty(title) && title.length() > 10) {
            title = title.substring(0, 9);
            return title + "..";
        } else {
            return title;
        }
    }

    public final static int FINISH = 1;
    /**
     * Static so that other screens can reach the open page's bus through getLvBus; a message whose
     * code is FINISH closes the page.
     */
    public static AutoActivityClearedValue<MutableLiveData<LiveDataBaseMessage>> lvBus;

    @Override
    public void initView() {
        // Each initView replaces the shared bus with a fresh one tied to this activity, so a
        // posted message reaches only the most recently created page.
        lvBus = new AutoActivityClearedValue<>(this, new MutableLiveData<>());
        lvBus.get().observe(this, message -> {
            if (message.getCode() == FINISH) {
                finish();
            }
        });

        setNeedLoadData(false);
        title = getIntent().getStringExtra("TITLE");
        // The service page hides the base top bar. Because equals is called on the title, every
        // start overload must be given a title.
        if (title.equals(getString(R.string.mm_service))) {
            baseBinding.get().bar.getRoot().setVisibility(View.GONE);
        }
        url = getIntent().getStringExtra("URL");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Remote inspection of the page is turned on only when the app is built debuggable.
            WebView.setWebContentsDebuggingEnabled((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        }

        bindingView.get().web.getSettings().setAppCacheEnabled(true);
        bindingView.get().web.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        bindingView.get().web.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        bindingView.get().web.getSettings().setJavaScriptEnabled(true);
        // Page script can call mmchat.close() to finish this activity. On recent platform levels
        // only methods marked @JavascriptInterface can be reached this way.
        bindingView.get().web.addJavascriptInterface(this, "mmchat");
        // 获取WEB缓存
        bindingView.get().web.getSettings().setDomStorageEnabled(true);
        bindingView.get().web.getSettings().setUseWideViewPort(true);
        bindingView.get().web.getSettings().setLoadWithOverviewMode(true);
        //将图片调整到适合WebView的大小
        bindingView.get().web.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // 禁止混合内容
        if (android.os.Build.VERSION.SDK_INT > 21) {
            // The check is strictly greater than 21, so this setting applies from API 22 upward.
            bindingView.get().web.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        bindingView.get().web.loadUrl(url);
        bindingView.get().web.setWebViewClient(new WebViewClient() {

            // 报告来自服务器的 SSL 证书错误时发生
            @Override
            public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {

                // The handler waits until the user picks a button. Continue calls proceed and lets
                // the load go on, while cancel calls cancel and stops it.
                AlertDialog.Builder builder = new AlertDialog.Builder(WebViewActivity.this);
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

                final AlertDialog dialog = builder.create();
                dialog.show();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                //如果不需要其他对点击链接事件的处理返回false，点击链接由系统WebView显示；否则返回true
                Timber.e("shouldOverrideUrlLoading");
                // Every clicked link loads in this same WebView, so navigation stays inside the
                // app and builds the history that the back key walks through.
                view.loadUrl(url);
                return false;
            }
        });
    }

    /**
     * Each start overload packs its arguments as extras under fixed string keys. initView reads
     * these back by the same keys, so the keys must match exactly.
     */
    public static void start(Context context, String title, String url) {
        Intent starter = new Intent(context, WebViewActivity.class);
        starter.putExtra("TITLE", title);
        starter.putExtra("URL", url);
        context.startActivity(starter);
    }

    public static void start(Context context, String crm_user, String title, String url) {
        Intent starter = new Intent(context, WebViewActivity.class);
        starter.putExtra("CRM_USER", crm_user);
        starter.putExtra("TITLE", title);
        starter.putExtra("URL", url);
        context.startActivity(starter);
    }

    /**
     * The account goes into the Intent through putExtra, so it travels as a Parcelable or
     * Serializable extra.
     */
    public static void start(Context context, String title, String url, OfficialAccount account) {
        Intent starter = new Intent(context, WebViewActivity.class);
        starter.putExtra("TITLE", title);
        starter.putExtra("URL", url);
        starter.putExtra("OFFICIAL_ACCOUNT", account);
        context.startActivity(starter);
    }

    private void addRight() {
        ImageView rightIcon = new ImageView(this);
        rightIcon.setImageResource(R.mipmap.tab_fri_n);
        rightIcon.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        int right = CommonUtils.dip2px(this, 40);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(right, right);
        params.addRule(RelativeLayout.CENTER_VERTICAL);
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        params.rightMargin = CommonUtils.dip2px(this, 15);
        rightIcon.setLayoutParams(params);
        rightIcon.setOnClickListener(new PerfectClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                OfficialAccountDetailActivity.start(WebViewActivity.this, account);
            }
        });
        baseBinding.get().bar.rlTop.addView(rightIcon);
    }

    @Override
    public void loadData() {

    }

    public static AutoActivityClearedValue<MutableLiveData<LiveDataBaseMessage>> getLvBus() {
        return lvBus;
    }
    // 关闭网页
    @JavascriptInterface
    public void close() {
        // Called by page script on a WebView thread rather than the main thread.
        finish();
    }

    /**
     * 返回键：网页可后退时后退，否则关闭页面
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed here whether the WebView steps back or the page closes, so the
        // superclass never sees it. Every other key passes through to the superclass.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (bindingView.get().web.canGoBack()) {
                bindingView.get().web.goBack();
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
