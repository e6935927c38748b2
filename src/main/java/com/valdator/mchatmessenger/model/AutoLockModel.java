/*
 * Holds one user's screen-lock settings: a background image, a lock status, two durations and
 * three on/off switches. It persists them through the save, update and delete helpers inherited
 * from BaseModel. Defaults come from the no-argument constructor, and ofInit adds the current
 * user's jid on top of them.
 */
package com.valdator.mchatmessenger.model;

import com.valdator.mchatmessenger.global.Variables;

public class AutoLockModel extends BaseModel {

    //解锁方式
    public final static int UNLOCK_NORMAL_MODEL = 0x001;//普通解锁
    public final static int UNLOCK_CAMOUSFLAGE_MODEL = 0x002;//伪装解锁
    public final static int UNLOCK_HIGH_CAMOUSFLAGE_MODEL = 0x003;//高级伪装解锁
    public final static int UNLOCK_DESTORY_ACCOUNT_MODEL = 0x004;//销毁账号解锁

    private Long id;//主键ID
    private String userJid;//用户账号
    private String bgImg;//背景图片
    /**
     * The no-argument constructor does not set this, so a fresh model starts at 0.
     */
    private int lockStatus;//状态
    private int autoLockTime;//自动锁定时长
    private int lockValidTime;//有效时长
    private boolean isBacksAutoLock;//是否后台自动锁定
    private boolean isShakeLockScreen;//是否摇一摇锁屏
    private boolean isLockScreenReceivePush;//是否锁屏接收通知

    /**
     * Both durations start at -1 and all three switches start enabled; id stays null, so the first
     * save inserts a new row.
     */
    public AutoLockModel() {
        this.autoLockTime = -1;
        this.lockValidTime = -1;
        this.isBacksAutoLock = true;
        this.isShakeLockScreen = true;
        this.isLockScreenReceivePush = true;
    }

    /**
     * Takes its values in the table's column order, which is how the DAO's readEntity passes them.
     */
    public AutoLockModel(Long id, String userJid, String bgImg, int lockStatus, int autoLockTime, int lockValidTime,
                         boolean isBacksAutoLock, boolean isShakeLockScreen, boolean isLockScreenReceivePush) {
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
     * Reads the current user's jid from the Variables singleton at call time; every other field
     * keeps the constructor defaults.
     */
    public static AutoLockModel ofInit() {
        AutoLockModel alModel = new AutoLockModel();
        alModel.setUserJid(Variables.getInstance().getJid());
        return alModel;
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
     * The DAO calls these getIs and setIs accessors to bind and read the three switch columns.
     */
    public boolean getIsBacksAutoLock() {
        return isBacksAutoLock;
    }

    public void setIsBacksAutoLock(boolean backsAutoLock) {
        isBacksAutoLock = backsAutoLock;
    }

    public boolean getIsShakeLockScreen() {
        return isShakeLockScreen;
    }

    public void setIsShakeLockScreen(boolean shakeLockScreen) {
        isShakeLockScreen = shakeLockScreen;
    }

    public boolean getIsLockScreenReceivePush() {
        return isLockScreenReceivePush;
    }

    public void setIsLockScreenReceivePush(boolean lockScreenReceivePush) {
        isLockScreenReceivePush = lockScreenReceivePush;
    }
}
