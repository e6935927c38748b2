/*
 * Abstract base for the app's data-binding screens that hooks shared behaviour into the activity
 * lifecycle. onCreate adds the screen to ActivityStack, registers it with EventBus, applies the
 * immersion bars when isImmersionBar allows, builds the two-finger gesture detector and registers
 * a local receiver for the two lock-screen actions; onDestroy undoes these. A LifecycleRegistry is
 * driven by hand from each lifecycle callback so the screen can act as a LifecycleOwner. Touches
 * and non-back keys refresh AutoLockScreenManager.USER_LAST_TOUCH_TIME, and a two-finger drag
 * opens the advance-function switch when the privacy-space right and camouflage gesture 1 are both
 * active.
 */
package com.galvatra.mliao.ui.activity;

import android.app.Activity;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.LifecycleRegistry;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.ViewDataBinding;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.galvatra.bxlib.activity.LibBindingActivity;
import com.galvatra.bxlib.log.BLog;
import com.galvatra.bxlib.utils.ActivityStack;
import com.galvatra.mliao.R;
import com.galvatra.mliao.dialog.LoadingDialog;
import com.galvatra.mliao.global.AdvanceFunctionManager;
import com.galvatra.mliao.global.AutoLockScreenManager;
import com.galvatra.mliao.global.ShakeDetector;
import com.galvatra.mliao.listener.NoDoubleClickListener;
import com.galvatra.mliao.util.permission.PermissionsManager;
import com.galvatra.mliao.view.BaseView;
import com.galvatra.mliao.view.TwoFingerGestureDetector;
import com.galvatra.mliao.xmpp.response.BaseResponse;
import com.cjj.Util;
import com.gyf.barlibrary.ImmersionBar;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

public abstract class BaseActivity<T extends ViewDataBinding> extends LibBindingActivity<T> implements BaseView, LifecycleOwner, TwoFingerGestureDetector.OnTwoFingerGestureListener {
    /**
     * Passed to every PatchProxy.proxy guard in this class; when a guard reports isSupported, the
     * method returns at once, with the proxied result for methods that return a value.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Both actions reach lockScreen only as local broadcasts, because the receiver is registered
     * through LocalBroadcastManager, and they are matched ignoring case.
     */
    public static final String ACTION_LOCK_SCREEN = "LOCK_SCREEN";
    public static final String ACTION_LOCK_SCREEN_DELAY = "LOCK_SCREEN_DELAY";

    private static final String TAG = "BaseActivity";

    public static final int REQ_PRIVACY_FRIEND = 10000;
    public static final int REQ_PRIVACY_GROUP = 10001;
    /**
     * Filled from getLocalClassName() in onCreate and used only to tag the create and destroy log
     * lines.
     */
    private String activity;

    /**
     * Null until the first showLoading, which creates it once; later calls reuse the same dialog.
     */
    protected LoadingDialog mLoading;

    /**
     * Created in onCreate, so addTwoFingerListener, disableTwoFinger and the touch handlers must
     * not run before onCreate has run.
     */
    private TwoFingerGestureDetector mTwoFingerGestureDetector;
    private ShakeDetector mShakeDetector;


    private BroadcastReceiver lockScreen = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (PatchProxy.proxy(new Object[]{context, intent}, this, changeQuickRedirect, false, 4890, new Class[]{Context.class, Intent.class}, Void.TYPE).isSupported) {
                return;
            }
            // An action of "lock_screen" also matches here, since the comparison ignores case; any
            // other action does nothing.
            if (ACTION_LOCK_SCREEN.equalsIgnoreCase(intent.getAction())) {
                AutoLockScreenManager.getInstance().execLockScreen(BaseActivity.this);
            } else if (ACTION_LOCK_SCREEN_DELAY.equalsIgnoreCase(intent.getAction())) {
                AutoLockScreenManager.getInstance().setCanLockScreen(true);
            }
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 4867, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // The state is marked first and the event then dispatched to observers; each lifecycle
        // callback below repeats this by hand.
        mRegistry.markState(Lifecycle.State.CREATED);
        mRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
        activity = getLocalClassName();
        BLog.i(TAG, activity + ":onCreate");
        ActivityStack.addActivity(this);
        // Paired with the unregister in onDestroy; registering twice or skipping the unregister
        // leaves this screen subscribed.
        registerEventBus();
        if (isImmersionBar()) {
            // Two separate ImmersionBar chains run: the first fits the toolbar under the status
            // bar with a white navigation bar, the second darkens the status-bar font and
            // navigation icons.
            ImmersionBar.with(this).titleBar(R.id.toolbar).navigationBarColorInt(Color.WHITE).init();
            ImmersionBar.with(this)
                    .statusBarDarkFont(true, 0.2f)
                    .navigationBarDarkIcon(true, 0.2f)
                    .init();
        }
        mTwoFingerGestureDetector = new TwoFingerGestureDetector(this, this);
        // Dragging must be enabled for OnDoubleDrag to fire; disableTwoFinger turns it off again.
        mTwoFingerGestureDetector.enableDragging();
        IntentFilter lockFilter = new IntentFilter();
        lockFilter.addAction(ACTION_LOCK_SCREEN);
        lockFilter.addAction(ACTION_LOCK_SCREEN_DELAY);
        // Unregistered in onDestroy, unless isReturn makes onDestroy return early.
        LocalBroadcastManager.getInstance(this).registerReceiver(lockScreen, lockFilter);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 4868, new Class[]{MotionEvent.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        Log.e(TAG, "baseActivity onTouchEvent count:" + event.getPointerCount() + " action:" + event.getAction());
        // ACTION_DOWN is excluded because dispatchTouchEvent feeds downs to the detector itself,
        // and only those inside the top band; the later pointer and move events reach the detector
        // here.
        if (AdvanceFunctionManager.getInstance().hasPrivacySpaceRight() && AdvanceFunctionManager.getInstance().getCamousflageGesture() == 1 && event.getAction() != MotionEvent.ACTION_DOWN) {
            return mTwoFingerGestureDetector.onTouchEvent(getWindow().getDecorView(), event);
        }
        return super.onTouchEvent(event);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{keyCode, event}, this, changeQuickRedirect, false, 4869, new Class[]{int.class, KeyEvent.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        // Every key except back counts as user activity for the auto-lock timer.
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            AutoLockScreenManager.USER_LAST_TOUCH_TIME = System.currentTimeMillis();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 4870, new Class[]{MotionEvent.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        // Set on every touch, before any gesture filtering, so any touch postpones the auto lock.
        AutoLockScreenManager.USER_LAST_TOUCH_TIME = System.currentTimeMillis();
        Log.e(TAG, "baseActivity dispatchTouchEvent count:" + event.getPointerCount() + " action:" + event.getAction());
        View decorView = getWindow().getDecorView().findViewById(android.R.id.content);
        int[] location = new int[2];
        decorView.getLocationInWindow(location);
        // The band is the status bar plus 55 run through dip2px: with a 72 px status bar and 165
        // px from dip2px, only a down with rawY below 237 starts a gesture.
        int titleHeight = Util.dip2px(this, 55);
        int top_y = getStatusBarHeight(this);
        if (event.getAction() == MotionEvent.ACTION_DOWN && event.getRawY() < top_y + titleHeight && AdvanceFunctionManager.getInstance().hasPrivacySpaceRight() && AdvanceFunctionManager.getInstance().getCamousflageGesture() == 1) {
            mTwoFingerGestureDetector.onTouchEvent(getWindow().getDecorView(), event);
        }
        // Events with two pointers skip super.dispatchTouchEvent, so child views never see them
        // and they go straight to onTouchEvent.
        if (event.getPointerCount() == 2) {
            return onTouchEvent(event);
        }
        return super.dispatchTouchEvent(event);
    }

    static int getStatusBarHeight(Context context) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 4871, new Class[]{Context.class}, Integer.TYPE);
        if (proxyResult.isSupported) {
            return (int) proxyResult.result;
        }
        int result = 0;
        // Looks up the platform's status_bar_height dimension by name; if it is not found, the id
        // is 0 and the height stays 0.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * 将需要监听手势的View，在触屏事件中调TwoFingerGestureDetector组件的相关方法即可
     *
     * @param view        需要监听手势的View
     * @param motionEvent 触屏事件
     */
    public void addTwoFingerListener(View view, MotionEvent motionEvent) {
        if (PatchProxy.proxy(new Object[]{view, motionEvent}, this, changeQuickRedirect, false, 4872, new Class[]{View.class, MotionEvent.class}, Void.TYPE).isSupported) {
            return;
        }
        mTwoFingerGestureDetector.onTouchEvent(view, motionEvent);
    }

    public boolean isImmersionBar() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4873, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        // Turns immersion off when the lower-cased brand contains "h", "oppo" or "vi" and the
        // release string contains "9": brand "OPPO" with release "9" gives false, and release "10"
        // gives true.
        boolean isImmersion = true;
        // 部分厂商的 Android 9 系统不使用沉浸式
        if ((!TextUtils.isEmpty(Build.BRAND) && Build.BRAND.toLowerCase().contains("h") && !TextUtils.isEmpty(Build.VERSION.RELEASE) && Build.VERSION.RELEASE.toLowerCase().contains("9"))
                || (!TextUtils.isEmpty(Build.BRAND) && Build.BRAND.toLowerCase().contains("oppo") && !TextUtils.isEmpty(Build.VERSION.RELEASE) && Build.VERSION.RELEASE.toLowerCase().contains("9"))
                || (!TextUtils.isEmpty(Build.BRAND) && Build.BRAND.toLowerCase().contains("vi") && !TextUtils.isEmpty(Build.VERSION.RELEASE) && Build.VERSION.RELEASE.toLowerCase().contains("9"))) {
            isImmersion = false;
        }
        return isImmersion;
    }

    /**
     * Gives every subclass at least one onEventMainThread method for the EventBus registration to
     * find; subclasses override it to receive BaseResponse events on the main thread.
     */
    public void onEventMainThread(BaseResponse events) {
    }

    @Override
    public void showLoading() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4874, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (mLoading == null) {
            mLoading = new LoadingDialog(this);
            // Key presses on the dialog return backDialog(); the default false leaves the key
            // unconsumed, and since the dialog is not cancelable, back does not close it.
            mLoading.setOnKeyListener((dialog, keyCode, event) -> backDialog());
        }
        // Re-applied on each show, so the dialog can close only through dismissLoading.
        mLoading.setCancelable(false);
        mLoading.setCanceledOnTouchOutside(false);
        mLoading.show();
    }

    @Override
    public void dismissLoading() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4875, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (null != mLoading && mLoading.isShowing()) {
            // The dialog's context is unwrapped to its base; when that is an activity that is
            // finishing or destroyed, the dismiss is skipped and the dialog is left as it is.
            Context base = ((ContextWrapper) mLoading.getContext()).getBaseContext();
            if (base instanceof Activity) {
                if (!((Activity) base).isFinishing() && !((Activity) base).isDestroyed()) {
                    mLoading.dismiss();
                }
            } else {
                mLoading.dismiss();
            }

        }
    }

    /**
     * Hook for the loading dialog's key listener; override to return true and consume keys while
     * loading is shown.
     */
    public boolean backDialog() {
        return false;
    }

    /**
     * The view argument is ignored; it gives this method the signature of a click handler.
     */
    public void back(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 4876, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        finishActivity();
    }

    @Override
    public void finishActivity() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4877, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // The soft keyboard is hidden from the focused view's window before finish(); with no
        // focus or no window token, it just finishes.
        if (imm != null && imm.isActive() && getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
        finish();
    }

    public void registerEventBus() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4878, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        EventBus.getDefault().register(this);
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4879, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onResume();
        mRegistry.markState(Lifecycle.State.RESUMED);
        mRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
        // Reports the resume to MobclickAgent, paired with the onPause report below.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4880, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onPause();
        mRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
        MobclickAgent.onPause(this);
    }

    @Override
    public void onStart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4881, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onStart();
        mRegistry.markState(Lifecycle.State.STARTED);
        mRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START);
    }

    @Override
    public void onStop() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4882, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onStop();
        mRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (PatchProxy.proxy(new Object[]{requestCode, permissions, grantResults}, this, changeQuickRedirect, false, 4883, new Class[]{int.class, String[].class, int[].class}, Void.TYPE).isSupported) {
            return;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards every permission result to PermissionsManager after the default handling.
        PermissionsManager.getInstance().notifyPermissionsChange(requestCode, permissions, grantResults);
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4884, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroy();
        // When the inherited isReturn flag is set, only super.onDestroy runs and none of the
        // EventBus, stack, lifecycle, immersion or receiver cleanup below happens.
        if (isReturn) {
            return;
        }
        BLog.i(TAG, activity + ":onDestroy");
        EventBus.getDefault().unregister(this);
        ActivityStack.finishActivity(this);
        mRegistry.markState(Lifecycle.State.DESTROYED);
        mRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        // Uses the same device check as onCreate, so the bar is destroyed only where it was set
        // up.
        if (isImmersionBar()) {
            ImmersionBar.with(this).destroy();
        }
        LocalBroadcastManager.getInstance(this).unregisterReceiver(lockScreen);
    }

    private View.OnClickListener mListener;

    /**
     * One NoDoubleClickListener is created on first use and shared by every view registered here;
     * an id not found in the layout is ignored.
     */
    public void setViewClickListener(@IdRes int res) {
        if (PatchProxy.proxy(new Object[]{res}, this, changeQuickRedirect, false, 4885, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        View view = findViewById(res);
        if (view != null) {
            if (mListener == null) {
                mListener = new NoDoubleClickListener() {
                    @Override
                    public void realOnClick(View v) {
                        if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 4891, new Class[]{View.class}, Void.TYPE).isSupported) {
                            // Click events go on to onViewClick only when the patch guard does not
                            // take the call.
                            onViewClick(v);
                        }
                    }
                };
            }
            view.setOnClickListener(mListener);
        }
    }

    /**
     * Override to handle clicks from views registered through setViewClickListener.
     */
    public void onViewClick(View v) {
    }


    /**
     * Built when the instance is constructed, so it exists before onCreate marks its first state.
     */
    private final LifecycleRegistry mRegistry = new LifecycleRegistry(this);


    @Override
    public Lifecycle getLifecycle() {
        return mRegistry;
    }


    @Override
    public void OnDoubleDrag(float mCurrentDis, float mCurrentAngle, float LastDis, float LastAngle) {
        if (PatchProxy.proxy(new Object[]{mCurrentDis, mCurrentAngle, LastDis, LastAngle}, this, changeQuickRedirect, false, 4886, new Class[]{float.class, float.class, float.class, float.class}, Void.TYPE).isSupported) {
            return;
        }
        // A two-finger drag, whether started in the top band or fed in through
        // addTwoFingerListener, triggers the advance-function switch; the distances and angles are
        // not used.
        AdvanceFunctionManager.getInstance().execAdvanceFunctionSwitch(this);
    }

    /**
     * Empty hooks for the rotation, scale and state callbacks; subclasses override them to react.
     */
    @Override
    public void OnRotation(float mAngle) {
    }

    @Override
    public void OnScale1(float mScale, float mScaleFocusX, float mScaleFocusY) {
    }


    @Override
    public void OnScale2(float grasp) {
    }

    @Override
    public void onTwoFingerGestureState(boolean state) {
    }


    @Override
    public void onRestart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4887, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onRestart();
    }

    /**
     * Turns off drag, rotation and scaling on the shared detector; it needs onCreate to have built
     * the detector first.
     */
    public void disableTwoFinger() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4888, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        mTwoFingerGestureDetector.disableDragging();
        mTwoFingerGestureDetector.disableRotating();
        mTwoFingerGestureDetector.disableScaling();
    }
}
