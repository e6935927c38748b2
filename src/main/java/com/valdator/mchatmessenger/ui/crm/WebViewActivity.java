/*
 * Shows a web page under a titled bar. initView reads TITLE, URL and TYPE from the launching
 * Intent, sets up the WebView (JavaScript, DOM storage, wide viewport, no mixed content), exposes
 * this activity to page scripts as "mmchat" and loads the page. setTitle then shortens the title
 * and may add a mark icon. The static start overloads build that Intent. The page can be closed
 * from other code through the static lvBus, from the page through close(), or by the back key once
 * history runs out.
 */
package com.valdator.mchatmessenger.ui.crm;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.drawable.Drawable;
import android.net.http.SslError;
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

import androidx.core.content.ContextCompat;
import androidx.lifecycle.MutableLiveData;

import com.luck.picture.lib.tools.ScreenUtils;
import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.base.BaseActivity;
import com.valdator.mchatmessenger.databinding.ActivityWebBinding;
import com.valdator.mchatmessenger.util.AutoActivityClearedValue;
import com.valdator.mchatmessenger.util.CommonUtils;
import com.valdator.mchatmessenger.util.LiveDataBaseMessage;
import com.valdator.mchatmessenger.util.PerfectClickListener;
import com.valdator.mchatmessenger.vo.OfficialAccount;

import timber.log.Timber;

public class WebViewActivity extends BaseActivity<ActivityWebBinding> {

    String title;
    String url;
    String crm_user;


    @Override
    public String getName() {
        // A title over ten characters is cut to its first nine plus two dots and stored back into
        // title, e.g. "Official Store" (14) becomes "Official ..". An empty or null title is
        // returned unchanged.
        if (!TextUtils.isEmpty(title) && title.length() > 10) {
            return (title = title.substring(0, 9)).concat("..");
        }
        return title;
    }

    /**
     * Message code that, when posted to lvBus, makes the open WebViewActivity finish.
     */
    public static final int FINISH = 1;

    /**
     * Static so other screens can post to it; each initView replaces it, so it refers to the most
     * recently created instance.
     */
    public static AutoActivityClearedValue<MutableLiveData<LiveDataBaseMessage>> lvBus;
    OfficialAccount account;

    @Override
    protected void loadData() {

    }

    int publicType;

    @Override
    protected void initView() {
        // The observer is tied to this activity's lifecycle, so LiveData delivers messages only
        // while the activity is started; any code other than FINISH is ignored.
        lvBus = new AutoActivityClearedValue<>(this, new MutableLiveData<>());
        lvBus.get().observe(this, message -> {
            if (message.getCode() == FINISH) {
                WebViewActivity.this.finish();
            }
        });

        setNeedLoadData(false);
        title = getIntent().getStringExtra("TITLE");
        // When the title equals the mm_service string, the whole title bar is hidden.
        if (getString(R.string.mm_service).equals(title)) {
            baseBinding.get().bar.getRoot().setVisibility(View.GONE);
        }
        url = getIntent().getStringExtra("URL");
        // TYPE defaults to 0 when the launching Intent set none, which leaves the title without
        // the mark icon.
        publicType = getIntent().getIntExtra("TYPE", 0);
        // 打开webview debug
        WebView.setWebContentsDebuggingEnabled((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        // The settings are applied before loadUrl so that the first load already runs with
        // JavaScript, DOM storage and the overview layout.
        bindingView.get().web.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        bindingView.get().web.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        bindingView.get().web.getSettings().setJavaScriptEnabled(true);
        // Page scripts can call this activity's @JavascriptInterface methods, here as
        // mmchat.close().
        bindingView.get().web.addJavascriptInterface(this, "mmchat");
        bindingView.get().web.getSettings().setDomStorageEnabled(true);
        bindingView.get().web.getSettings().setUseWideViewPort(true); //将图片调整到适合webview的大小
        bindingView.get().web.getSettings().setLoadWithOverviewMode(true); // 缩放至屏幕的大小

        bindingView.get().web.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN); //支持内容重新布局

        //禁止混合内容（HTTPS页面不加载HTTP资源）
        bindingView.get().web.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);

        bindingView.get().web.loadUrl(url);
        bindingView.get().web.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler,
                                           SslError error) {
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
                    public void onClick(DialogInterface dialog,
                                        int which) {
                        handler.cancel();
                    }
                });
                final AlertDialog dialog = builder.create();
                dialog.show();
            }


            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Timber.e("shouldOverrideUrlLoading");
                view.loadUrl(url);// 加载新的url
                return false; // 返回false
            }
        });
    }

    @Override
    public int setContent() {
        return R.layout.activity_web;
    }


    @Override
    protected void setTitle() {
        baseBinding.get().bar.tvTitle.setText(getName());
        // Only publicType 1 adds the mark icon after the title, with a 4 dp gap.
        if (1 == publicType) {
            baseBinding.get().bar.tvTitle.setCompoundDrawables(null, null, getTagDrawable(), null);
            baseBinding.get().bar.tvTitle.setCompoundDrawablePadding(ScreenUtils.dip2px(this, 4));
        }
        // Applies pending binding changes now rather than on the next frame.
        baseBinding.get().executePendingBindings();
    }


    /**
     * setCompoundDrawables draws nothing for a drawable without bounds, so the bounds are set to
     * its intrinsic size.
     */
    private Drawable getTagDrawable() {
        Drawable drawable = ContextCompat.getDrawable(this, R.drawable.icon_message_mark);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        return drawable;
    }


    /**
     * 启动这个Activity
     *
     * @param context
     * @param title
     * @param url
     */
    public static void start(Context context, String title, String url) {
        // The Intent carries only TITLE and URL; TYPE is left out, so initView reads it as 0.
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("TITLE", title);
        intent.putExtra("URL", url);
        context.startActivity(intent);
    }

    public static void start(Context context, String title, String url, int publicType) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("TITLE", title);
        intent.putExtra("URL", url);
        intent.putExtra("TYPE", publicType);
        context.startActivity(intent);
    }


    /**
     * Only the type of the last argument tells this apart from the int overload, and its first
     * string is the CRM user, not the title.
     */
    public static void start(Context context, String crm_user, String title, String url) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("CRM_USER", crm_user);
        intent.putExtra("TITLE", title);
        intent.putExtra("URL", url);
        context.startActivity(intent);
    }

    /**
     * putExtra accepts the account only because OfficialAccount is Parcelable or Serializable.
     */
    public static void start(Context context, String title, String url, OfficialAccount account) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("TITLE", title);
        intent.putExtra("URL", url);
        intent.putExtra("OFFICIAL_ACCOUNT", account);
        context.startActivity(intent);
    }


    private void addRight() {
        ImageView rightImage = new ImageView(this); //实例化ImageView对象
        rightImage.setImageResource(R.mipmap.tab_fri_n);
        rightImage.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        int size = CommonUtils.dip2px(this, 40);
        // 为ImageView设置布局参数
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(size, size);
        //设置图像在父容器中的位置
        params.addRule(RelativeLayout.CENTER_VERTICAL);
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        params.rightMargin = CommonUtils.dip2px(this, 15);
        rightImage.setLayoutParams(params);
        rightImage.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                OfficialAccountDetailActivity.start(WebViewActivity.this, account);
            }
        });
        baseBinding.get().bar.rlTop.addView(rightImage);
    }

    /**
     * Returns the current lvBus, which stays null until some WebViewActivity has run initView.
     */
    public static AutoActivityClearedValue<MutableLiveData<LiveDataBaseMessage>> getLvBus() {
        return lvBus;
    }

    /**
     * Callable from page JavaScript as mmchat.close(); WebView calls it on a background thread,
     * not the UI thread.
     */
    @JavascriptInterface
    public void close() {
        finish();
    }

    // 设置回退
    // 覆盖Activity类的onKeyDown(int keyCoder,KeyEvent event)方法
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back walks the page history first and finishes the activity only when there is nothing
        // to go back to. The key is consumed either way, and all other keys get the default
        // handling.
        if ((event.getKeyCode() == KeyEvent.KEYCODE_BACK)) {
            if (bindingView.get().web.canGoBack()) {
                bindingView.get().web.goBack(); // goBack()表示返回WebView的上一页面
                return true;
            }
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
