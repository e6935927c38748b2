/*
 * Holds one user's screen-lock settings: a background image, a lock status, an auto-lock time, a
 * lock-valid time, and three switches for locking in the background, locking by shaking and
 * receiving pushes while locked. Objects come from the all-field constructor, from the no-argument
 * constructor, or from ofInit, which fills in only the current user's JID. The UNLOCK_*_MODEL
 * constants define the values 1 to 4 for unlock modes, but nothing in this class stores or checks
 * them.
 */
package com.galvatra.mliao.model;

import com.galvatra.mliao.global.Variables;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class AutoLockModel extends BaseModel {
    /**
     * Used by the static ofInit's PatchProxy call, which passes null as the target because there
     * is no instance.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * id
     */
    private Long id;

    /**
     * 用户JID
     */
    private String userJid;

    /**
     * 背景图片
     */
    private String bgImg;

    /**
     * 锁定状态
     */
    private int lockStatus;

    /**
     * 自动锁定时间
     */
    private int autoLockTime = -1;

    /**
     * 锁定有效时间
     */
    private int lockValidTime = -1;

    /**
     * 后台自动锁定
     */
    private boolean isBacksAutoLock;

    /**
     * 摇一摇锁屏
     */
    private boolean isShakeLockScreen;

    /**
     * 锁屏时接收推送
     */
    private boolean isLockScreenReceivePush;

    /**
     * 普通模式
     */
    public static final int UNLOCK_NORMAL_MODEL = 1;

    /**
     * 伪装模式
     */
    public static final int UNLOCK_CAMOUSFLAGE_MODEL = 2;

    /**
     * 高级伪装模式
     */
    public static final int UNLOCK_HIGH_CAMOUSFLAGE_MODEL = 3;

    /**
     * 退出登录------注销
     */
    public static final int UNLOCK_DESTORY_ACCOUNT_MODEL = 4;

    /**
     * Every field is overwritten with the given values, including autoLockTime and lockValidTime,
     * whose field default is -1.
     */
    public AutoLockModel(Long id, String userJid, String bgImg, int lockStatus,
            int autoLockTime, int lockValidTime, boolean isBacksAutoLock,
            boolean isShakeLockScreen, boolean isLockScreenReceivePush) {
        this.id = id;
        this.userJid = userJid;
        this.bgImg = bgImg;
        this.lockStatus = lockStatus;
        this.autoLockTime = autoLockTime;
        this.lockValidTime = lockValidTime;
        this.isBacksAutoLock = isBacksAutoLock;
        this.isShakeLockScreen = isShakeLockScreen;
        this.isLockScreenReceivePush = isLockScreenReceivePush;
    }

    /**
     * Keeps the field defaults: id and the strings null, lockStatus 0, both times -1 and all three
     * switches false.
     */
    public AutoLockModel() {
    }

    /**
     * Returns a new model with only userJid set, taken from the Variables singleton when the call
     * is made, unless PatchProxy supplies the object instead.
     */
    public static AutoLockModel ofInit(){
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 3352, new Class[0], AutoLockModel.class);
        if (proxyResult.isSupported) {
            return (AutoLockModel) proxyResult.result;
        }
        AutoLockModel autoLockModel = new AutoLockModel();
        autoLockModel.setUserJid(Variables.getInstance().getJid());
        return autoLockModel;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUserJid() {
        return userJid;
    }

    public void setUserJid(String userJid) {
        this.userJid = userJid;
    }

    public String getBgImg() {
        return bgImg;
    }

    public void setBgImg(String bgImg) {
        this.bgImg = bgImg;
    }

    public int getLockStatus() {
        return lockStatus;
    }

    public void setLockStatus(int lockStatus) {
        this.lockStatus = lockStatus;
    }

    public int getAutoLockTime() {
        return autoLockTime;
    }

    public void setAutoLockTime(int autoLockTime) {
        this.autoLockTime = autoLockTime;
    }

    public int getLockValidTime() {
        return lockValidTime;
    }

    public void setLockValidTime(int lockValidTime) {
        this.lockValidTime = lockValidTime;
    }

    /**
     * The boolean fields use getIsX and setIsX accessor names.
     */
    public boolean getIsBacksAutoLock() {
        return isBacksAutoLock;
    }

    public void setIsBacksAutoLock(boolean isBacksAutoLock) {
        this.isBacksAutoLock = isBacksAutoLock;
    }

    public boolean getIsShakeLockScreen() {
        return isShakeLockScreen;
    }

    public void setIsShakeLockScreen(boolean isShakeLockScreen) {
        this.isShakeLockScreen = isShakeLockScreen;
    }

    public boolean getIsLockScreenReceivePush() {
        return isLockScreenReceivePush;
    }

    public void setIsLockScreenReceivePush(boolean isLockScreenReceivePush) {
        this.isLockScreenReceivePush = isLockScreenReceivePush;
    }


}
