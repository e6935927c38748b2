/*
 * Decides when the logged-in user's app should show the lock screen, using three paths on one
 * singleton. A one-second timer compares the idle time since USER_LAST_TOUCH_TIME with the stored
 * lock time, then sends a local LOCK_SCREEN or LOCK_SCREEN_DELAY broadcast. A shake listener saves
 * lock status 1 and hides the app. On entry, checkLockScreen reads that status and opens
 * LockMainActivity through execLockScreen. Every check reads the AutoLockModel stored for the
 * current jid; init starts all three paths, and destory stops the timer and sensor so a later init
 * can start them again.
 */
package com.galvatra.mliao.global;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.SensorEvent;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.galvatra.bxlib.utils.ActivityStack;
import com.galvatra.mliao.model.AutoLockModel;
import com.galvatra.mliao.model.LockPswModel;
import com.galvatra.mliao.model.sql.AutoLockSql;
import com.galvatra.mliao.model.sql.LockPswSql;
import com.galvatra.mliao.ui.BaseApp;
import com.galvatra.mliao.ui.activity.LockMainActivity;
import com.galvatra.mliao.ui.activity.LoginActivity;
import com.galvatra.mliao.ui.activity.LoginPhonePswActivity;
import com.galvatra.mliao.ui.activity.ModifyPasswordActivity;
import com.galvatra.mliao.ui.activity.PreLoadingActivity;
import com.galvatra.mliao.ui.activity.RegisterActivity;
import com.galvatra.mliao.util.AppUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.math.BigInteger;
import java.util.List;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * <p/>
 * <b>功能描述:应用关闭后重新进入检测是否需要锁屏，<p/>
 * 应用在使用中时启动时间检测是否需要锁屏<p/>
 * 摇一摇锁屏<p/>
 */
public class AutoLockScreenManager {
    /**
     * Each method with a body first passes this to PatchProxy.proxy. When the result is supported,
     * the method returns early, and boolean and int methods return the patched result instead of
     * running their own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final String TAG = AutoLockScreenManager.class.getSimpleName();
    /**
     * Created once by startCheckLockScreenTimer and set back to null only by destory. While it is
     * non-null, a further start call schedules no second task.
     */
    private ScheduledThreadPoolExecutor autoLockScheduledThreadPoolExecutor;
    /**
     * Null until setShakeLockScreen registers one. destroyTimer unregisters it and sets it to
     * null, so the next init registers a fresh sensor.
     */
    private ShakeSensor mShakeSensor;

    private static final AutoLockScreenManager INSTANCE = new AutoLockScreenManager();
    /**
     * Time in ms of the last recorded activity. A value of 0 means idle tracking is off, and
     * checkAutoLockCondition then never asks for a lock. Here it is set by
     * startCheckLockScreenTimer and by the foreground lock broadcast, and reset to 0 by destory.
     */
    public static long USER_LAST_TOUCH_TIME = 0;
    /**
     * The three can-lock flags are public, and execLockScreen clears all of them once the lock
     * screen is started. The shake handler sets isCanShakeLock to true.
     */
    public boolean isCanLockScreen = false;
    public boolean isCanBackLockScreen = false;
    public boolean isCanShakeLock = false;
    /**
     * Starts as true; only the accessor pair at the end of the class reads or writes it.
     */
    private boolean isApplicationBackstage = true;

    /**
     * Eager singleton, created when the class loads, so every caller shares the same timer, sensor
     * and flags.
     */
    public static AutoLockScreenManager getInstance() {
        return INSTANCE;

    }

    public boolean isCanLockScreen() {
        return isCanLockScreen;
    }

    public void setCanLockScreen(boolean canLockScreen) {
        isCanLockScreen = canLockScreen;
    }

    /**
     * Resets the idle clock on every call, even when the timer already exists, so calling it again
     * also postpones the next automatic lock.
     */
    public void startCheckLockScreenTimer() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2976, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        USER_LAST_TOUCH_TIME = System.currentTimeMillis();
        if (autoLockScheduledThreadPoolExecutor == null) {
            autoLockScheduledThreadPoolExecutor = new ScheduledThreadPoolExecutor(2);
        } else {
            return;
        }
        // Runs every 1000 ms after a first delay of 1000 ms, on the two-thread executor rather
        // than the main thread.
        autoLockScheduledThreadPoolExecutor.scheduleAtFixedRate(new Runnable() {
            @Override
            public void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2991, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                boolean isNeedLockScreen = checkAutoLockCondition();
                // Skips the broadcast while LockMainActivity is already on the activity stack, so
                // it is not repeated while the lock screen is showing.
                if (isNeedLockScreen && !ActivityStack.containsActivity(LockMainActivity.class)) {
                    if (BaseApp.getInstance().isAppForground()) {
                        // Restarting the idle clock makes the next tick measure from now, so it
                        // fires again only after a full idle period. In the background branch the
                        // clock is left alone, so LOCK_SCREEN_DELAY is sent on every tick while
                        // the condition holds.
                        USER_LAST_TOUCH_TIME = System.currentTimeMillis();
                        LocalBroadcastManager.getInstance(BaseApp.getInstance()).sendBroadcast(new Intent("LOCK_SCREEN"));
                    } else {
                        LocalBroadcastManager.getInstance(BaseApp.getInstance()).sendBroadcast(new Intent("LOCK_SCREEN_DELAY"));
                    }
                }
            }
        }, 1000, 1000, TimeUnit.MILLISECONDS);
    }

    //检测基本的条件：已登录且有自动锁屏权限
    private boolean checkBaseCondition() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2977, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            boolean flag = (boolean) result.result;
            return flag;
        }
        // An empty or null jid means no logged-in user, and the method returns false without
        // checking the auto-lock right.
        String jid = Variables.getInstance().getJid();
        if (!TextUtils.isEmpty(jid)) {
            boolean hasPermission = AdvanceFunctionManager.getInstance().hasAutoLockRight();
            if (hasPermission) {
                return true;
            }
        }
        return false;
    }

    /**
     * True only when the base condition holds and the stored AutoLockModel for the jid has
     * shake-to-lock turned on. A missing model gives false.
     */
    private boolean checkShakeLockCondition() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2978, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            boolean flag = (boolean) result.result;
            return flag;
        }
        boolean isbaseCondition = checkBaseCondition();
        if (isbaseCondition) {
            AutoLockModel autoLockModel = AutoLockSql.queryExternal(Variables.getInstance().getJid());
            if (autoLockModel != null && autoLockModel.getIsShakeLockScreen()) {
                return true;
            }
        }
        return false;
    }

    //满足基本条件的前提下，用户空闲时间是否超过设定时间而需要锁屏
    private boolean checkAutoLockCondition() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2979, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            boolean flag = (boolean) result.result;
            return flag;
        }
        // A value of 0 means tracking was never started or was reset by destory, so no lock is
        // requested.
        if (USER_LAST_TOUCH_TIME == 0) {
            return false;
        }
        boolean isbaseCondition = checkBaseCondition();
        if (isbaseCondition) {
            // A lock time of 0 or less turns idle locking off, and that includes the -1 returned
            // when no model is stored.
            int t = getLockTime(); //单位：秒
            if (t > 0) {
                int effictiveTime = getLockEffectiveTime(); //单位：秒
                // The value -1 means no model is stored, so only the lock time counts. Example: a
                // lock time of 60 and an effective time of 30 give 90 s, so the lock fires once
                // more than 90000 ms have passed since the last touch. Exactly 90000 ms is not
                // enough, because compareTo must return more than 0.
                if (effictiveTime != -1) {
                    t += effictiveTime;
                }

                // BigInteger keeps t times 1000 from overflowing int for very large settings, and
                // compares that product with the elapsed milliseconds.
                BigInteger betweenTime = new BigInteger(String.valueOf(System.currentTimeMillis() - USER_LAST_TOUCH_TIME));
                BigInteger settingTime = new BigInteger(String.valueOf(t)).multiply(new BigInteger("1000"));
                if (betweenTime.compareTo(settingTime) > 0) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Returns the stored auto-lock time in seconds, or -1 when the jid has no AutoLockModel.
     */
    private int getLockTime() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2980, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            int time = (int) result.result;
            return time;
        }
        AutoLockModel autoLockModel = AutoLockSql.queryExternal(Variables.getInstance().getJid());
        if (autoLockModel == null) {
            return -1;
        } else {
            return autoLockModel.getAutoLockTime();
        }
    }

    /**
     * Reports whether any lock password is stored for the jid; a null list and an empty list both
     * give false.
     */
    private boolean hasSettingPsw() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2981, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            boolean flag = (boolean) result.result;
            return flag;
        }
        List<LockPswModel> lockPswModels = LockPswSql.query(Variables.getInstance().getJid());
        if (lockPswModels == null || lockPswModels.size() == 0) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Seconds added on top of the lock time, or -1 when no model is stored.
     */
    private int getLockEffectiveTime() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2982, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            int effectiveTime = (int) result.result;
            return effectiveTime;
        }
        AutoLockModel autoLockModel = AutoLockSql.queryExternal(Variables.getInstance().getJid());
        if (autoLockModel == null) {
            return -1;
        } else {
            return autoLockModel.getLockValidTime();
        }
    }

    public boolean isCanBackLockScreen() {
        return isCanBackLockScreen;
    }

    public void setCanBackLockScreen(boolean canBackLockScreen) {
        isCanBackLockScreen = canBackLockScreen;
    }


    public boolean isCanShakeLock() {
        return isCanShakeLock;
    }

    public void setCanShakeLock(boolean canShakeLock) {
        isCanShakeLock = canShakeLock;
    }

    /**
     * Shows LockMainActivity from the given activity, except in three cases: there is no logged-in
     * jid, the lock screen is already on the stack, or the caller is one of the five login,
     * register, password-change or preloading activities. It is synchronized on the singleton, so
     * concurrent calls run one at a time.
     */
    public synchronized void execLockScreen(Activity context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 2983, new Class[]{Activity.class}, Void.TYPE).isSupported) {
            return;
        }
        if (TextUtils.isEmpty(Variables.getInstance().getJid())) {
            return;
        }
        //是否已经锁屏
        if (ActivityStack.containsActivity(LockMainActivity.class)) {
            return;
        }
        // Activities are matched by simple class name, so a subclass with a different name is not
        // excluded.
        if (context.getClass().getSimpleName().equals(PreLoadingActivity.class.getSimpleName())) {
            return;
        }
        if (context.getClass().getSimpleName().equals(LoginPhonePswActivity.class.getSimpleName())) {
            return;
        }
        if (context.getClass().getSimpleName().equals(RegisterActivity.class.getSimpleName())) {
            return;
        }
        if (context.getClass().getSimpleName().equals(LoginActivity.class.getSimpleName())) {
            return;
        }
        if (context.getClass().getSimpleName().equals(ModifyPasswordActivity.class.getSimpleName())) {
            return;
        }
        context.startActivity(new Intent(context, LockMainActivity.class));
        // Once the lock screen starts, all three can-lock flags are cleared and lock status 1 is
        // saved. isReenterNeedLockScreen later reads that status to lock again on re-entry.
        setCanBackLockScreen(false);
        setCanLockScreen(false);
        setCanShakeLock(false);
        AutoLockModel autoLockModel = AutoLockSql.queryExternal(Variables.getInstance().getJid());
        if (autoLockModel != null) {
            autoLockModel.setLockStatus(1);
            AutoLockSql.save(autoLockModel);
        } else {
            // With no stored model, a fresh one from ofInit is saved with the locked status, so
            // the state still persists.
            autoLockModel = AutoLockModel.ofInit();
            autoLockModel.setLockStatus(1);
            AutoLockSql.save(autoLockModel);
        }
    }

    /**
     * The sensor is built on the application instance with the value 2500, and only when none
     * exists, so repeated init calls never add a second listener.
     */
    private void setShakeLockScreen(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 2984, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        if (mShakeSensor == null) {
            mShakeSensor = new ShakeSensor(BaseApp.getInstance(), 2500);
            mShakeSensor.setShakeListener(new ShakeSensor.OnShakeListener() {

                @Override
                public void onShakeComplete(SensorEvent event) {
                    if (PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 2992, new Class[]{SensorEvent.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    // A shake acts only for a logged-in user who has the auto-lock right and has
                    // shake locking enabled.
                    boolean isBaseSatisfy = checkShakeLockCondition();
                    if (isBaseSatisfy) {
                        // The shake does not open the lock screen right away. It saves lock status
                        // 1 and hides the app, and the lock appears later when checkLockScreen
                        // sees that status.
                        setCanShakeLock(true);
                        AutoLockModel autoLockModel = AutoLockSql.queryExternal(Variables.getInstance().getJid());
                        if (autoLockModel != null) {
                            autoLockModel.setLockStatus(1);
                            AutoLockSql.save(autoLockModel);
                        } else {
                            autoLockModel = AutoLockModel.ofInit();
                            autoLockModel.setLockStatus(1);
                            AutoLockSql.save(autoLockModel);
                        }
                        /*隐藏app*/
                        if (BaseApp.getInstance().isAppForground() && BaseApp.getInstance().getCurrentActivity() != null) {
                            AppUtils.hideApp(BaseApp.getInstance().getCurrentActivity());
                        }
                    }
                }
            });
            mShakeSensor.register();
        }
    }

    /**
     * Order of steps: first lock if a locked status was saved earlier, then start idle checking,
     * then register the shake sensor. The timer step and the sensor step each skip setup when they
     * are already running.
     */
    public void init(Activity context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 2985, new Class[]{Activity.class}, Void.TYPE).isSupported) {
            return;
        }
        checkLockScreen(context);
        startCheckLockScreenTimer();
        setShakeLockScreen(context);
    }

    /**
     * shutdownNow cancels the periodic task but leaves the field set; destory sets it to null
     * afterwards.
     */
    private void destroyTimer() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2986, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (autoLockScheduledThreadPoolExecutor != null) {
            autoLockScheduledThreadPoolExecutor.shutdownNow();
        }
        if (mShakeSensor != null) {
            mShakeSensor.unregister();
            mShakeSensor = null;
        }
    }

    /**
     * Setting the executor to null lets the next startCheckLockScreenTimer create and schedule a
     * new one. Resetting the touch time to 0 makes any pending idle check return false.
     */
    public void destory() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2987, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        destroyTimer();
        autoLockScheduledThreadPoolExecutor = null;
        USER_LAST_TOUCH_TIME = 0;
    }

    /**
     * True only when a user is logged in, has the auto-lock right, and the stored model has lock
     * status 1, as saved by execLockScreen or by a shake.
     */
    public boolean isReenterNeedLockScreen() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2988, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            boolean flag = (boolean) result.result;
            return flag;
        }
        if (TextUtils.isEmpty(Variables.getInstance().getJid())) {
            return false;
        }
        boolean hasPermission = AdvanceFunctionManager.getInstance().hasAutoLockRight();
        if (hasPermission) {
            AutoLockModel autoLockModel = AutoLockSql.queryExternal(Variables.getInstance().getJid());
            if (autoLockModel != null && autoLockModel.getLockStatus() == 1) {
                return true;
            }
        }
        return false;
    }

    public void checkLockScreen(final Activity context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 2989, new Class[]{Activity.class}, Void.TYPE).isSupported) {
            return;
        }
        boolean isNeedLockScreen = isReenterNeedLockScreen();
        if (isNeedLockScreen) {
            // The lock screen opens 100 ms later through the application handler, not directly
            // within this call; execLockScreen still repeats its own checks at that time.
            BaseApp.getInstance().mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2993, new Class[0], Void.TYPE).isSupported) {
                        return;
                    }
                    execLockScreen(context);
                }
            }, 100);
        }
    }

    /**
     * Codes 1 and 5, 2 and 6, 3 and 7, and 4 and 8 each pick the same mode switch, and any other
     * code does nothing. Example: type 6 calls gotoCamouflageModelEx.
     */
    public void gotoUnLockMode(Context context, int type) {
        if (PatchProxy.proxy(new Object[]{context, new Integer(type)}, this, changeQuickRedirect, false, 2990, new Class[]{Context.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        switch (type) {
            case 1:
            case 5:
                AdvanceFunctionManager.getInstance().gotoNormalModelEx(context);
                break;
            case 2:
            case 6:
                AdvanceFunctionManager.getInstance().gotoCamouflageModelEx(context);
                break;
            case 3:
            case 7:
                AdvanceFunctionManager.getInstance().gotoHighCamousflageModelEx(context);
                break;
            case 4:
            case 8:
                AdvanceFunctionManager.getInstance().gotoDestoryAccountModelEx(context);
                break;
        }
    }

    /**
     * Defaults to true; no other method in this class reads it.
     */
    public boolean isApplicationBackstage() {
        return isApplicationBackstage;
    }

    public void setApplicationBackstage(boolean applicationBackstage) {
        isApplicationBackstage = applicationBackstage;
    }
}
