/*
 * Launch screen. It fixes the app locale, records any file shared into the app, then runs a chain
 * of permission requests before routing onward. after() seeds stored keys, starts the view model,
 * and loads the loading animation, behind a write-permission request below API 33. Either Glide
 * outcome starts the chain: location, then camera, then notifications. Each step continues whether
 * granted or denied. After a 1.2 s delay, startNextActivity opens Welcome, Login or Main depending
 * on first-run and login state.
 */
package com.valdator.mchatmessenger.ui.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.LocaleList;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.agora.AgoraIQUtil;
import com.valdator.mchatmessenger.dialog.TipDialog;
import com.valdator.mchatmessenger.global.HostManager;
import com.valdator.mchatmessenger.keeper.LanguageKeeper;
import com.valdator.mchatmessenger.permission.PermissionResult;
import com.valdator.mchatmessenger.util.Constant;
import com.valdator.mchatmessenger.util.LanguageUtils;
import com.valdator.mchatmessenger.util.LocaleLangUtils;
import com.valdator.mchatmessenger.util.ShareFileUtils;
import com.valdator.mchatmessenger.util.permission.NotificationSetUtil;
import com.valdator.mchatmessenger.util.permission.PermissionUtils;
import com.valdator.mchatmessenger.vm.PreLoadingVm;
import com.valdator.mchatmessenger.xmpp.XmppManager;
import com.teltano.bxlib.annotation.LayoutId;
import com.teltano.bxlib.log.BLog;
import com.orhanobut.hawk.Hawk;

import java.util.Locale;

import timber.log.Timber;

@LayoutId(R.layout.activity_pre_loading)
public class PreLoadingActivity extends BaseActivity {
    private static final String TAG = "PreLoadingActivity";
    private PreLoadingVm mVm;
    private ImageView imageView;
    // 打印耗时
    long start = System.currentTimeMillis();

    /**
     * Guard that lets startNextActivity route at most once.
     */
    boolean isStart = false;

    @Override
    protected void before() {
        // 初始化语言
        initLanguage();

        // The locale is saved ahead of the base class's setup, and the share check follows it.
        super.before();

        // 检测是否是从其它app分享打开的
        isFromShare();

        HostManager.getInstance().refreshHost();

        // 4秒后检查通知设置
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                NotificationSetUtil.isOpenNotificationSetting(PreLoadingActivity.this);
            }
        }, 4000);
    }


    /**
     * A stored "CN" selects Chinese and "en" selects English. Any other value falls back to the
     * system language: "en" gives English, while "zh" or "fr" give Chinese, since only a code
     * containing "en" picks English.
     */
    private void initLanguage(){
        String language = new LanguageKeeper(this).getLanguage();
        switch (language) {
            case "CN":
                LocaleLangUtils.saveUserSetLocale(LocaleLangUtils.LOCALE_CHINESE);
                break;
            case "en":
                LocaleLangUtils.saveUserSetLocale(LocaleLangUtils.LOCALE_ENGLISH);
                break;
            default:
                // From API 24 (N), the first entry of the locale list is used, otherwise the
                // default locale.
                String systemLanguage = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? LocaleList.getDefault().get(0).getLanguage() : Locale.getDefault().getLanguage();
                if(!TextUtils.isEmpty(systemLanguage) && (systemLanguage.toLowerCase().contains("en"))){
                    LocaleLangUtils.saveUserSetLocale(LocaleLangUtils.LOCALE_ENGLISH);
                }else {
                    LocaleLangUtils.saveUserSetLocale(LocaleLangUtils.LOCALE_CHINESE);
                }
                break;
        }
    }

    /**
     * Replaces the locale on the current resources configuration in place, so later resource
     * lookups use it.
     */
    public void changeAppLanguage(Locale locale){
        Resources resources = getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        Configuration configuration = resources.getConfiguration();

        configuration.locale = locale;

        getResources().updateConfiguration(configuration, metrics);
    }

    /**
     * 是否是从其它应用分享过来的
     */
    public void isFromShare() {
        Intent intent = getIntent();
        String action = intent.getAction();
        String type = intent.getType();
        Bundle bundle = intent.getExtras();
        BLog.i(TAG, "action: " + action + ", type: " + type + ", data: " + (bundle == null? "" : bundle.toString()));
        // Only a send intent with a MIME type is treated as a share. Its stream URI is resolved to
        // a file path and stored under "image_share".
        if(Intent.ACTION_SEND.equals(action) && type != null) {
            try {
                Uri uri = intent.getParcelableExtra(Intent.EXTRA_STREAM);
                BLog.i(TAG, "isFromShare uri>>>" + uri.toString());
                String filePath = ShareFileUtils.getPath(this, uri);
                BLog.i(TAG,
                        "isFromShare filePath>>>" +
                                (TextUtils.isEmpty(filePath) ? "null" : filePath));
                if (!TextUtils.isEmpty(filePath)) {
                    SharedPreferences.Editor editor =
                            getSharedPreferences("image_share", MODE_PRIVATE).edit();
                    editor.putString("image_share", filePath);
                    editor.commit();
                }
            } catch (Exception e) {
            }
        } else {
            // For a normal launch, an empty string is stored, so no earlier shared path remains
            // for later screens.
            SharedPreferences.Editor editor =
                    getSharedPreferences("image_share", MODE_PRIVATE).edit();
            editor.putString("image_share", "");
            editor.commit();
        }
    }

    @Override
    protected void after() {
        super.after();
        // Seeds the key list only when nothing is stored yet, so existing values are kept.
        if(TextUtils.isEmpty(Hawk.get("custom_all_keys", ""))) {
            Hawk.put("custom_all_keys", JSON.toJSONString(Constant.keys));
        }
        try {
            // Activity被带到前台时直接结束
            if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
                finish();
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        imageView = findViewById(R.id.imageView);

        mVm = new PreLoadingVm();

        mVm.startApp();

        // From API 33 the write-permission request is skipped. Below it, both a grant and a denial
        // continue to loading().
        if (Build.VERSION.SDK_INT >= 33) {
            loading();
        } else {
            PermissionUtils.requestPermissions(this, PermissionUtils.WRITE, 1002, new PermissionResult() {
                @Override
                public void onGranted() {
                    BLog.d(TAG, "获取到读写权限");
                    loading();
                }

                @Override
                public void onDenied() {
                    BLog.d(TAG, "拒绝读写权限");
                    loading();
                }
            });
        }
    }

    /**
     * Both listener callbacks return false, so Glide still handles the result itself. Routing
     * proceeds even if the animation fails to load.
     */
    private void loading() {
        Glide.with(this)
                .load(R.drawable.mchat_loading)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        requestLocationPermission();
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        requestLocationPermission();
                        return false;
                    }
                })
                .into(imageView);
    }

    /**
     * Routing waits 1200 ms after the last permission step.
     */
    private void gotoMainScene() {
        // 延迟后进入下一页面
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                startNextActivity();
            }
        }, 1200);
    }

    private void requestLocationPermission() {
        PermissionUtils.requestPermissions(this, PermissionUtils.LOCATION, 1007, new PermissionResult() {
            @Override
            public void onGranted() {
                requestCameraPermission();
            }

            @Override
            public void onDenied() {
                requestCameraPermission();
            }
        });
    }

    private void rejectWritePermision() {
        // Confirming the dialog calls loading() again, which restarts the permission chain.
        TipDialog.show(this,
                LanguageUtils.getString(R.string.editMyInfoActivity_builder_title),
                LanguageUtils.getString(R.string.tip_no_file_write_permission),
                "",
                LanguageUtils.getString(R.string.confirm),
                true,
                this::loading);
    }

    private void requestCameraPermission() {
        PermissionUtils.reqCameraEx(this, 1004, new PermissionResult() {
            @Override
            public void onGranted() {
                requestPostNotificationPermission();
            }

            @Override
            public void onDenied() {
                requestPostNotificationPermission();
            }
        });
    }

    private void requestPostNotificationPermission() {
        BLog.i("PUSH---", "requestPostNotificationPermission, SDK_INT: " + Build.VERSION.SDK_INT);
        // Below API 33, notifications need no runtime permission, so routing starts directly.
        if (Build.VERSION.SDK_INT < 33) {
            gotoMainScene();
            return;
        }

        PermissionUtils.reqPostNotification(this, 1010,
                new PermissionResult() {
                    @Override
                    public void onGranted() {
                        BLog.i("PUSH---", "requestPostNotificationPermission, onGranted()");
                        gotoMainScene();
                    }

                    @Override
                    public void onDenied() {
                        BLog.i("PUSH---", "requestPostNotificationPermission, onDenied()");
                        gotoMainScene();
                    }
                });
    }

    /**
     * Back is swallowed so the splash cannot be left while the chain is running.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void startNextActivity() {
        if (isStart) {
            return;
        }
        isStart = true;
        Timber.e("totalCost = " + (System.currentTimeMillis() - start));
        // First run goes to Welcome. Otherwise, missing login info goes to Login, and stored login
        // info goes to Main.
        if (mVm.isFirstRun()) {
            startActivity(new Intent(PreLoadingActivity.this, WelcomeActivity.class));
        } else if (!mVm.hasLoginInfo()) {
            startActivity(new Intent(PreLoadingActivity.this, LoginActivity.class));
        } else {

            startActivity(new Intent(PreLoadingActivity.this, MainActivity.class));
            // One second after Main starts, the stored call channel id is cleared. Meanwhile the
            // XMPP login uses the token saved in the view model.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // 清空声网频道名
                    AgoraIQUtil.getInstance().setmChinnelId("");
                }
            }, 1000);
            XmppManager.getInstance().loginFromToken(mVm.getLoginToken());
        }
        overridePendingTransition(R.anim.activity_fade_enter, R.anim.activity_fade_out);
        // The splash always finishes after routing, so back from the next screen does not return
        // here.
        finish();
    }
}
