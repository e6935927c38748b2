/*
 * Base class for the app's data-bound screens. It wraps the context with the chosen language, adds
 * each instance to ActivityStack, registers it with EventBus and listens through
 * LocalBroadcastManager for two lock-screen actions, then undoes these in onDestroy unless
 * isReturn is set. Every touch dispatch and every key press other than Back stamps the time in
 * AutoLockScreenManager.USER_LAST_TOUCH_TIME. It also supplies a reused loading dialog, a finish
 * that hides the keyboard, one shared no-double-click listener and a two-finger gesture detector
 * whose double drag opens the advance function switch. Subclasses opt into the immersive bar setup
 * by overriding isImmersionBar.
 */
package com.valdator.mchatmessenger.ui.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.databinding.ViewDataBinding;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.gyf.barlibrary.ImmersionBar;
import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.dialog.LoadingDialog;
import com.valdator.mchatmessenger.global.AdvanceFunctionManager;
import com.valdator.mchatmessenger.global.AutoLockScreenManager;
import com.valdator.mchatmessenger.global.ShakeDetector;
import com.valdator.mchatmessenger.listener.NoDoubleClickListener;
import com.valdator.mchatmessenger.util.Language2Utils;
import com.valdator.mchatmessenger.util.permission.PermissionsManager;
import com.valdator.mchatmessenger.view.BaseView;
import com.valdator.mchatmessenger.view.TwoFingerGestureDetector;
import com.valdator.mchatmessenger.xmpp.response.BaseResponse;
import com.teltano.bxlib.activity.LibBindingActivity;
import com.teltano.bxlib.log.BLog;
import com.teltano.bxlib.utils.ActivityStack;

import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseActivity<T extends ViewDataBinding> extends LibBindingActivity<T> implements BaseView, TwoFingerGestureDetector.OnTwoFingerGestureListener {
    /**
     * Local broadcast actions handled by lockScreen: the first locks the screen now, the second
     * only sets the manager's can-lock flag to true.
     */
    public static final String ACTION_LOCK_SCREEN = "LOCK_SCREEN";
    public static final String ACTION_LOCK_SCREEN_DELAY = "LOCK_SCREEN_DELAY";
    private static final String TAG = "BaseActivity";
    protected LoadingDialog mLoading;
    public static final int REQ_PRIVACY_FRIEND = 10000;
    public static final int REQ_PRIVACY_GROUP = 10001;
    /**
     * Created on the first setViewClickListener call and then shared by every view registered
     * through it.
     */
    private View.OnClickListener mListener;
    private TwoFingerGestureDetector mTwoFingerGestureDetector;
    private ShakeDetector mShakeDetector;
    /**
     * Class name relative to the package, set in onCreate and used only in the lifecycle log
     * lines.
     */
    private String activity;

    @Override
    protected void attachBaseContext(Context base) {
        BLog.i("LOCALE_CHANGE", "activity/BaseActivity: " + base);
        // Wraps the context with the chosen language before the framework attaches it; a null base
        // is passed through unwrapped.
        super.attachBaseContext(base == null ? base : Language2Utils.getAttachBaseContext(base));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = getLocalClassName();
        BLog.i("BaseActivity", activity + ":onCreate");
        ActivityStack.addActivity(this);
        registerEventBus();
        if (isImmersionBar()) {
            // Two builder passes: the first pads the view with id toolbar below the status bar and
            // paints the navigation bar white, the second switches status and navigation icons to
            // dark.
            ImmersionBar.with(this)
                    .titleBar(R.id.toolbar)
                    .navigationBarColorInt(Color.WHITE)
                    .init();
            ImmersionBar.with(this).statusBarDarkFont(true, 0.2f)
                    .navigationBarDarkIcon(true, 0.2f)//设置导航栏颜色的亮暗，
                    .init();
        }

        // The activity is both context and listener, so detector callbacks land in the gesture
        // methods below; the detector only sees touches passed to addTwoFingerListener.
        mTwoFingerGestureDetector = new TwoFingerGestureDetector(this, this);

        IntentFilter filter = new IntentFilter();
        filter.addAction(ACTION_LOCK_SCREEN);
        filter.addAction(ACTION_LOCK_SCREEN_DELAY);

        // Registered with the local broadcast manager, so only broadcasts sent through it inside
        // this app reach lockScreen.
        LocalBroadcastManager.getInstance(this).registerReceiver(lockScreen, filter);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // newConfig.locale is the deprecated primary-locale field; it is handed to Language2Utils
        // whatever part of the configuration changed.
        final Locale locale = newConfig.locale;
        Language2Utils.localeChangeAndRestartApp(this, locale);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // onTouchEvent runs only for touches no view consumed; each one is logged at error level
        // with pointer count and action before the default handling.
        Log.e(TAG, "baseActivity onTouchEvent count:" + event.getPointerCount() + " action:" + event.getAction());
        boolean b = super.onTouchEvent(event);

        return b;
    }

    private BroadcastReceiver lockScreen = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Matched case-insensitively against the two actions registered in onCreate.
            if (ACTION_LOCK_SCREEN.equalsIgnoreCase(intent.getAction())) {
                AutoLockScreenManager.getInstance().execLockScreen(BaseActivity.this);
            } else if (ACTION_LOCK_SCREEN_DELAY.equalsIgnoreCase(intent.getAction())) {
                AutoLockScreenManager.getInstance().setCanLockScreen(true);
            }
        }
    };

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is left out, so pressing it does not renew the last-activity timestamp.
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            AutoLockScreenManager.USER_LAST_TOUCH_TIME = System.currentTimeMillis();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Stamped before dispatch, so every touch counts as activity, including ones child views
        // consume.
        AutoLockScreenManager.USER_LAST_TOUCH_TIME = System.currentTimeMillis();
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Looks up the platform dimen status_bar_height by name; a resource id of 0 means not found
     * and the method returns 0.
     */
    static int getStatusBarHeight(Context context) {
        int statusBarHeight = 0;
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = context.getResources().getDimensionPixelSize(resourceId);
        }
        return statusBarHeight;
    }

    /**
     * False by default; subclasses return true to get the ImmersionBar setup in onCreate and its
     * destroy call in onDestroy.
     */
    public boolean isImmersionBar() {
        return false;
    }

    /**
     * Subclasses forward touch events here so the detector sees them; mTwoFingerGestureDetector is
     * null until onCreate has run.
     */
    protected void addTwoFingerListener(View view, MotionEvent ev) {
        mTwoFingerGestureDetector.onTouchEvent(view, ev);
    }

    @Override
    public void showLoading() {
        // The dialog is built once and reused. Its key listener returns backDialog(), false by
        // default, so keys are not consumed, while setCancelable(false) still stops Back from
        // closing it.
        if (mLoading == null) {
            mLoading = new LoadingDialog(this);
            mLoading.setOnKeyListener((dialog, keyCode, event) -> backDialog());
        }
        mLoading.setCancelable(false);
        mLoading.setCanceledOnTouchOutside(false);
        mLoading.show();
    }

    @Override
    public void dismissLoading() {
        if (mLoading != null && mLoading.isShowing()) {
            // The dialog context is unwrapped to reach the activity beneath it; dismissing is
            // skipped when that activity is finishing or destroyed, since its window may already
            // be gone.
            Context baseContext = ((ContextWrapper) mLoading.getContext()).getBaseContext();
            if (baseContext instanceof Activity) {
                Activity activity = (Activity) baseContext;
                if (!activity.isFinishing() && !activity.isDestroyed()) {
                    mLoading.dismiss();
                }
            } else {
                mLoading.dismiss();
            }
        }
    }

    /**
     * Public with a single View parameter, the shape a layout onClick attribute needs.
     */
    public void back(View view) {
        finishActivity();
    }

    @Override
    public void finishActivity() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is hidden only when a focused view with a window token exists, because
        // hideSoftInputFromWindow needs that token.
        if (imm != null && imm.isActive() && getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null)
            //隐藏软键盘
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        finish();
    }

    public void registerEventBus() {
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Every result is also passed to PermissionsManager so requests made through it can see
        // the outcome.
        PermissionsManager.getInstance().notifyPermissionsChange(requestCode, permissions, grantResults);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // isReturn comes from the parent class; when it is set, all cleanup below is skipped and
        // the EventBus, ActivityStack and receiver registrations stay in place.
        if (isReturn) {
            return;
        }
        BLog.i("BaseActivity", activity + ":onDestroy");
        EventBus.getDefault().unregister(this);
        ActivityStack.finishActivity(this);
        if (isImmersionBar()) {
            ImmersionBar.with(this).destroy();
        }

        LocalBroadcastManager.getInstance(this).unregisterReceiver(lockScreen);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BaseResponse response) {
    }

    // 设置触摸监听(可以控制控件的点击次数)
    protected void setViewClickListener(int id) {
        // Ids not found in the layout are ignored. Every view shares one NoDoubleClickListener
        // that routes clicks to onViewClick, where subclasses switch on the view id.
        View view = findViewById(id);
        if (view == null) {
            return;
        }
        if (mListener == null) {
            mListener = new NoDoubleClickListener() {
                @Override
                public void realOnClick(View v) {
                    onViewClick(v);
                }
            };
        }
        view.setOnClickListener(mListener);
    }

    protected void onViewClick(View v) {
    }

    /**
     * Result returned by the loading dialog's key listener; a subclass returns true to swallow key
     * presses while the dialog shows.
     */
    public boolean backDialog() {
        return false;
    }

    @Override
    public void onTwoFingerGestureState(boolean detectingGesture) {
    }

    @Override
    public void OnDoubleDrag(float mX, float mY, float normalizedX, float normalizedY) {
        // A two-finger drag on any view that forwards its touches here opens the advance function
        // switch for this activity.
        AdvanceFunctionManager.getInstance().execAdvanceFunctionSwitch(this);
    }

    // 禁用多指(2指以上)
    protected void disableTwoFinger(){
        // Turns off the drag, rotate and scale handling, after which a two-finger drag no longer
        // reaches OnDoubleDrag.
        mTwoFingerGestureDetector.disableDragging();
        mTwoFingerGestureDetector.disableRotating();
        mTwoFingerGestureDetector.disableScaling();
    }

    @Override
    public void OnScale1(float mScale, float mScaleFocusX, float mScaleFocusY) {
    }

    @Override
    public void OnRotation(float mAngle) {
    }

    @Override
    public void OnScale2(float Grasp) {
    }
}
