/*
 * Decides when the app locks itself and shows LockMainActivity, through one shared singleton. init
 * runs a reentry check, then starts a one-second periodic timer, then sets up a shake sensor. The
 * timer compares the time since USER_LAST_TOUCH_TIME with the stored auto-lock settings and
 * broadcasts LOCK_SCREEN or LOCK_SCREEN_DELAY. A shake stores lock status 1 and hides the app.
 * execLockScreen starts the lock activity and also stores lock status 1, which
 * isReenterNeedLockScreen reads together with the background flag. destory shuts down the timer
 * and the sensor so that init can start them again.
 */
package com.valdator.mchatmessenger.global;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.SensorEvent;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.valdator.mchatmessenger.model.AutoLockModel;
import com.valdator.mchatmessenger.model.LockPswModel;
import com.valdator.mchatmessenger.model.sql.AutoLockSql;
import com.valdator.mchatmessenger.model.sql.LockPswSql;
import com.valdator.mchatmessenger.ui.BaseApp;
import com.valdator.mchatmessenger.ui.activity.LockMainActivity;
import com.valdator.mchatmessenger.util.AppUtils;
import com.teltano.bxlib.utils.ActivityStack;

import java.math.BigInteger;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class AutoLockScreenManager {
    private static final String TAG = "AutoLockScreenManager";
    /**
     * Eagerly created singleton, so every caller shares its flags, its timer and its shake sensor.
     */
    private static final AutoLockScreenManager INSTANCE = new AutoLockScreenManager();
    /**
     * Wall-clock milliseconds of the last reset. A value of 0 turns the periodic check off.
     * startCheckLockScreenTimer sets it, the timer resets it when it broadcasts LOCK_SCREEN, and
     * destory sets it to 0.
     */
    public static long USER_LAST_TOUCH_TIME = 0;

    //自动锁屏定时器
    private ScheduledThreadPoolExecutor autoLockScheduledThreadPoolExecutor;

    //是否能够锁屏
    public boolean isCanLockScreen = false;

    //是否能够返回锁屏
    public boolean isCanBackLockScreen = false;

    //是否能够摇一摇锁屏
    public boolean isCanShakeLock = false;

    //是否在后台
    private boolean isApplicationBackstage = true;

    //摇一摇锁屏
    private ShakeSensor mShakeSensor;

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
     * 开启定期检查自动锁屏逻辑
     */
    public void startCheckLockScreenTimer() {

        // Restarting the idle clock here means the first lock cannot fire until a full timeout has
        // passed since start.
        USER_LAST_TOUCH_TIME = System.currentTimeMillis();

        // Only the first call creates the pool and schedules the task. destory must null the field
        // before a new pool can be made.
        if (autoLockScheduledThreadPoolExecutor == null) {
            autoLockScheduledThreadPoolExecutor = new ScheduledThreadPoolExecutor(2);
        } else {
            // The periodic check is already scheduled on the existing pool.
            return;
        }

        // The task runs first after 1000 ms and then every 1000 ms on the pool's threads, not on
        // the main thread.
        autoLockScheduledThreadPoolExecutor.scheduleAtFixedRate(new Runnable() {
            @Override
            public void run() {

                /**
                 * 是否满足自动锁屏条件
                 */
                if(!checkAutoLockCondition()){
                    return;
                }

                // Skips while LockMainActivity is already on the stack, so a lock that is already
                // showing is not requested again.
                if (ActivityStack.containsActivity(LockMainActivity.class)) {
                    return;
                }

                // In the foreground, the touch time is reset before LOCK_SCREEN is sent, so the
                // next broadcast needs another full timeout. In the background, LOCK_SCREEN_DELAY
                // is sent without a reset, so it repeats every tick while the conditions hold.
                if (BaseApp.getInstance().isAppForground()) {
                    USER_LAST_TOUCH_TIME = System.currentTimeMillis();
                    LocalBroadcastManager.getInstance(BaseApp.getInstance()).sendBroadcast(new Intent("LOCK_SCREEN"));
                } else {
                    LocalBroadcastManager.getInstance(BaseApp.getInstance()).sendBroadcast(new Intent("LOCK_SCREEN_DELAY"));
                }

            }
        }, 1000, 1000, TimeUnit.MILLISECONDS);
    }

    /**
     * 基本条件检测
     * 包括：1、是否已登录
     * 2、隐私锁功能是否已开通
     *
     * @return
     */
    private boolean checkBaseCondition() {
        // An empty jid fails the check. The same jid keys every AutoLockSql and LockPswSql lookup
        // in this class.
        if (TextUtils.isEmpty(Variables.getInstance().getJid())) {
            return false;
        }

        if(!AdvanceFunctionManager.getInstance().hasAutoLockRight()){
            return false;
        }

        return true;
    }

    /**
     * 检测是否可以打开摇一摇锁屏
     * 包括：1、基本条件
     * 2、摇一摇锁屏是否打开
     *
     * @return
     */
    private boolean checkShakeLockCondition() {

        if (!checkBaseCondition()) {
            return false;
        }

        // A missing settings row counts as shake lock being off.
        AutoLockModel autoLockModel = AutoLockSql.queryExternal(Variables.getInstance().getJid());
        if (autoLockModel == null) {
            return false;
        }

        if (!autoLockModel.getIsShakeLockScreen()) {
            return false;
        }

        return true;
    }

    /**
     * 检测是否应该打开自动锁屏
     * 包括：1、基本条件
     * 2、锁屏时间是否为空
     * 3、当前时间是否大于最后碰触时间+锁屏时间+锁屏生效时间
     *
     * @return
     */
    private boolean checkAutoLockCondition() {

        // Zero is the initial value and the value destory leaves, so the check stays off until the
        // clock is set.
        if (USER_LAST_TOUCH_TIME == 0) {
            return false;
        }

        if (!checkBaseCondition()) {
            return false;
        }

        // getLockTime returns -1 when no row exists, and the next test turns that into false.
        int autoLockTime = getLockTime();

        if (autoLockTime <= 0) {
            return false;
        }

        // The stored times are treated as seconds. With an auto-lock time of 60 and an effective
        // time of 30, the limit is 90 s. So 100000 ms since the last touch exceeds 90000 and
        // locks, while 80000 does not. An effective time of -1, also returned when no row exists,
        // adds nothing.
        int lockEffectTime = getLockEffectiveTime();

        //-1表示为当前位置进行锁屏
        if (lockEffectTime != -1) {
            autoLockTime += lockEffectTime;
        }

        // BigInteger keeps the seconds-to-milliseconds multiply from overflowing int. The
        // comparison is strict, so exactly reaching the limit does not lock.
        BigInteger leftBigInt = new BigInteger(String.valueOf(System.currentTimeMillis() - USER_LAST_TOUCH_TIME));
        BigInteger rightBigInt = new BigInteger(String.valueOf(autoLockTime));

        if (leftBigInt.compareTo(rightBigInt.multiply(new BigInteger("1000")))
                > 0) {
            return true;
        } else {
            return false;
        }

    }

    /***
     * 获取设置的锁屏时间
     * @return
     */
    private int getLockTime() {

        // Reads the stored row afresh on every call, which happens on each timer tick.
        AutoLockModel autoLockModel = AutoLockSql.queryExternal(Variables.getInstance().getJid());
        if (autoLockModel == null) {
            return -1;
        }

        return autoLockModel.getAutoLockTime();
    }

    /**
     * 检测是否有锁屏密码
     *
     * @return
     */
    private boolean hasSettingPsw() {

        // True when at least one lock password row of any type is stored for the jid. A null list
        // counts as none.
        List<LockPswModel> lockPswModelList = LockPswSql.query(Variables.getInstance().getJid());

        if (lockPswModelList == null || lockPswModelList.size() == 0) {
            return false;
        }

        return true;
    }

    /**
     * 获取自动锁屏生效时间
     *
     * @return
     */
    private int getLockEffectiveTime() {
        AutoLockModel autoLockModel = AutoLockSql.queryExternal(Variables.getInstance().getJid());
        if (autoLockModel == null) {
            return -1;
        }
        return autoLockModel.getLockValidTime();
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
     * 真正执行锁屏逻辑
     * <p>
     * 规则：
     * <p>
     * 锁屏状态下，进入锁屏界面
     * <p>
     * 摇一摇，将已开通隐私锁权限，并且摇一摇锁屏功能已启动情况下，在后台状态中摇一摇，退进锁屏界面
     * <p>
     * 自动锁屏，将已开通隐私锁权限，并且自动锁屏功能时间已启动，当前界面为后台，进入锁屏界面
     * <p>
     * 全局广播中自动锁屏，摇一摇锁屏是否已经在界面上 ，如果是 ，则不进行锁屏
     */
    public synchronized void execLockScreen(final Activity context) {

        //未登录，不能锁屏
        if (TextUtils.isEmpty(Variables.getInstance().getJid())) {
            return;
        }

        //已经在锁屏界面，不能锁屏
        if (ActivityStack.containsActivity(LockMainActivity.class)) {
            return;
        }

        //某些活动 不处理
        if (context.getClass().getSimpleName().equals("PreLoadingActivity")) {
            return;
        }

        if (context.getClass().getSimpleName().equals("LoginPhonePswActivity")) {
            return;
        }

        if (context.getClass().getSimpleName().equals("RegisterActivity")) {
            return;
        }

        if (context.getClass().getSimpleName().equals("LoginActivity")) {
            return;
        }

        if (context.getClass().getSimpleName().equals("ModifyPasswordActivity")) {
            return;
        }
        if (context.getClass().getSimpleName().equals("ChoiceAlbumActivity")) {
            return;
        }

        // Starts the lock screen from the given activity, then clears all three flags. It stores
        // lock status 1, creating a row with AutoLockModel.ofInit when none exists. That stored
        // status makes isReenterNeedLockScreen return true later.
        context.startActivity(new Intent(context, LockMainActivity.class));
        setCanBackLockScreen(false);
        setCanLockScreen(false);
        setCanShakeLock(false);

        AutoLockModel autoLockModel = AutoLockSql.queryExternal(Variables.getInstance().getJid());
        if (autoLockModel != null) {
            autoLockModel.setLockStatus(1);
            AutoLockSql.save(autoLockModel);
        } else {
            autoLockModel = AutoLockModel.ofInit();
            autoLockModel.setLockStatus(1);
            AutoLockSql.save(autoLockModel);
        }

    }

    private void setShakeLockScreen(final Context context) {

        // The sensor is built and registered only once, so repeated init calls add no second
        // listener. destroyTimer nulls it so that the next init builds a new one.
        if (mShakeSensor == null) {
            mShakeSensor = new ShakeSensor(BaseApp.getInstance(), 2500);
            mShakeSensor.setShakeListener(new ShakeSensor.OnShakeListener() {
                @Override
                public void onShakeComplete(SensorEvent event) {

                    if (!checkShakeLockCondition()) {
                        return;
                    }

                    // A shake does not start LockMainActivity itself. It sets the flag, stores
                    // lock status 1 so that isReenterNeedLockScreen later reports true, and hides
                    // the app when it is in front with a current activity.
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

                    if (BaseApp.getInstance().isAppForground() && BaseApp.getInstance().getCurrentActivity() != null) {
                        AppUtils.hideApp(BaseApp.getInstance().getCurrentActivity());
                    }

                }
            });
            mShakeSensor.register();
        }

    }

    /**
     * 初始化
     */
    public void init(final Activity context) {
        // The reentry check runs before the timer starts. Because isApplicationBackstage starts
        // true, a stored lock status of 1 can lock right after the first init.
        checkLockScreen(context);
        startCheckLockScreenTimer();
        setShakeLockScreen(context);
    }

    /**
     * 停止定时检查自动锁屏逻辑
     */
    private void destroyTimer() {

        if (autoLockScheduledThreadPoolExecutor != null) {
            // shutdownNow cancels the periodic task but leaves the field set. Until destory nulls
            // it, startCheckLockScreenTimer returns early and schedules nothing.
            autoLockScheduledThreadPoolExecutor.shutdownNow();
        }

        if (mShakeSensor != null) {
            mShakeSensor.unregister();
            mShakeSensor = null;
        }

    }

    public void destory() {
        destroyTimer();
        // Nulling the pool lets the next startCheckLockScreenTimer build and schedule a new one.
        autoLockScheduledThreadPoolExecutor = null;
        USER_LAST_TOUCH_TIME = 0;
    }

    /**
     * 是否从后台恢复，需要锁屏
     * 默认进入程序，或者摇一摇锁屏的话，false
     * 已经退到后台，从后台重返回，true
     *
     * @return
     */
    public boolean isReenterNeedLockScreen() {


        // Returns false unless the background flag is set, the jid is non-empty and the auto-lock
        // right is held. With a stored row, lock status 1 or the back-auto-lock option gives true.
        // With no row, any stored lock password gives true.
        if (!isApplicationBackstage) {
            return false;
        }

        if (TextUtils.isEmpty(Variables.getInstance().getJid())) {
            return false;
        }

        if(!AdvanceFunctionManager.getInstance().hasAutoLockRight()){
            return false;
        }

        AutoLockModel autoLockModel = AutoLockSql.queryExternalOrNull(Variables.getInstance().getJid());
        if (autoLockModel != null) {

            if (autoLockModel.getLockStatus() == 1) {
                return true;
            }

            if (autoLockModel.getIsBacksAutoLock()) {
                return true;
            }
        } else {

            if (LockPswSql.hasLockPwd(Variables.getInstance().getJid())) {
                return true;
            }

        }

        return false;

    }

    /**
     * 从后台进程恢复是否需要锁屏
     *
     * @param context
     */
    public void checkLockScreen(final Activity context) {

        // The lock is posted on the app handler to run 100 ms later rather than being called
        // inline. execLockScreen repeats its jid and lock-screen checks when it runs.
        if (isReenterNeedLockScreen()) {
            BaseApp.getInstance().mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    execLockScreen(context);
                }
            }, 100);
        }

    }

    /**
     * 解锁模式调转
     *
     * @param context
     * @param mode
     */
    public void gotoUnLockMode(Context context, int mode) {

        // Modes pair up as 1 with 5, 2 with 6, 3 with 7 and 4 with 8, and each pair calls the same
        // AdvanceFunctionManager method. Any other mode does nothing.
        switch (mode) {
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
            default:
                break;
        }

    }

    public boolean isApplicationBackstage() {
        return isApplicationBackstage;
    }

    /**
     * 设置是否在后台
     *
     * @param isApplicationBackstage
     */
    public void setApplicationBackstage(boolean isApplicationBackstage) {
        this.isApplicationBackstage = isApplicationBackstage;
    }

    public boolean hasSettLockPsw() {

        // True as soon as one stored password has type 1 or 5, the pair that gotoUnLockMode sends
        // to the normal-mode method.
        List<LockPswModel> lockPswList = LockPswSql.query(Variables.getInstance().getJid());
        Iterator<LockPswModel> iterator = lockPswList.iterator();
        while (iterator.hasNext()) {

            LockPswModel lockPswModel = iterator.next();
            if (lockPswModel.getPswType() == 1 ||
                    lockPswModel.getPswType() == 5) {
                return true;
            }

        }
        return false;

    }

    public boolean hasSettDestroyPsw() {

        // A null list counts as none. Otherwise this is true on the first password of type 4 or 8,
        // the pair that gotoUnLockMode sends to the destroy-account method.
        List<LockPswModel> lockPswList = LockPswSql.query(Variables.getInstance().getJid());
        if (lockPswList == null) {
            return false;
        }

        Iterator<LockPswModel> iterator = lockPswList.iterator();
        while (iterator.hasNext()) {

            LockPswModel lockPswModel = iterator.next();
            if (lockPswModel.getPswType() == 4 ||
                    lockPswModel.getPswType() == 8) {
                return true;
            }

        }
        return false;

    }

}
