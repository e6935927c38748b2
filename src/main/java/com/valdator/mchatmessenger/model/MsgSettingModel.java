/*
 * Holds one MsgSetting row: a nullable Long id, the userJid and chatJid strings and ten boolean
 * flags, all read and written by MsgSettingModelDao. The full constructor takes its arguments in
 * the table's column order, the order the Dao's readEntity passes them; since most parameters are
 * boolean, reordering them would swap flags without a compile error. The no-argument constructor
 * leaves id and both strings null and every flag false. Boolean getters use the get prefix
 * (getIsCancelPrompt, getIs_hold), and these are the names the Dao calls.
 */
package com.valdator.mchatmessenger.model;

public class MsgSettingModel extends BaseModel{
    /**
     * Null until the row is inserted; MsgSettingModelDao.updateKeyAfterInsert then sets it to the
     * SQLite row id.
     */
    private Long id;
    private String userJid;
    private String chatJid;
    private boolean muteNotification;
    /**
     * Keeps its underscore; the Dao maps it to the IS_HOLD column through getIs_hold and
     * setIs_hold.
     */
    private boolean is_hold;
    private boolean isCancelPrompt;
    private boolean isScreenshotPrompt;
    private boolean isBurnPrompt;
    private boolean isActiveCancelPrompt;
    private boolean isActiveScreenshotPrompt;
    private boolean isActiveBurnPrompt;
    private boolean isActiveBurnTime;
    private boolean isVipNotDisturb;

    /**
     * Argument order is id, userJid, chatJid, then the flags in declaration order, matching cursor
     * columns 0 to 12.
     */
    public MsgSettingModel(Long id, String userJid, String chatJid, boolean muteNotification, boolean is_hold, boolean isCancelPrompt, boolean isScreenshotPrompt, boolean isBurnPrompt, boolean isActiveCancelPrompt, boolean isActiveScreenshotPrompt, boolean isActiveBurnPrompt, boolean isActiveBurnTime, boolean isVipNotDisturb) {
        this.id = id;
        this.userJid = userJid;
        this.chatJid = chatJid;
        this.muteNotification = muteNotification;
        this.is_hold = is_hold;
        this.isCancelPrompt = isCancelPrompt;
        this.isScreenshotPrompt = isScreenshotPrompt;
        this.isBurnPrompt = isBurnPrompt;
        this.isActiveCancelPrompt = isActiveCancelPrompt;
        this.isActiveScreenshotPrompt = isActiveScreenshotPrompt;
        this.isActiveBurnPrompt = isActiveBurnPrompt;
        this.isActiveBurnTime = isActiveBurnTime;
        this.isVipNotDisturb = isVipNotDisturb;
    }
    public MsgSettingModel() {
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

    public String getChatJid() {
        return chatJid;
    }

    public void setChatJid(String chatJid) {
        this.chatJid = chatJid;
    }

    public boolean getMuteNotification() {
        return muteNotification;
    }

    public void setMuteNotification(boolean muteNotification) {
        this.muteNotification = muteNotification;
    }

    public boolean getIs_hold() {
        return is_hold;
    }

    public void setIs_hold(boolean is_hold) {
        this.is_hold = is_hold;
    }

    public boolean getIsCancelPrompt() {
        return isCancelPrompt;
    }

    /**
     * Here and in the next two setters the parameter name drops the is prefix, so the field is
     * assigned without this; the field is still isCancelPrompt.
     */
    public void setIsCancelPrompt(boolean cancelPrompt) {
        isCancelPrompt = cancelPrompt;
    }

    public boolean getIsScreenshotPrompt() {
        return isScreenshotPrompt;
    }

    public void setIsScreenshotPrompt(boolean screenshotPrompt) {
        isScreenshotPrompt = screenshotPrompt;
    }

    public boolean getIsBurnPrompt() {
        return isBurnPrompt;
    }

    public void setIsBurnPrompt(boolean burnPrompt) {
        isBurnPrompt = burnPrompt;
    }

    /**
     * Declared before the cancel-prompt accessors although its column comes after them; accessor
     * order here has no effect on column order.
     */
    public boolean getIsActiveScreenshotPrompt() {
        return isActiveScreenshotPrompt;
    }

    public void setIsActiveScreenshotPrompt(boolean isActiveScreenshotPrompt) {
        this.isActiveScreenshotPrompt = isActiveScreenshotPrompt;
    }

    public boolean getIsActiveCancelPrompt() {
        return isActiveCancelPrompt;
    }

    public void setIsActiveCancelPrompt(boolean isActiveCancelPrompt) {
        this.isActiveCancelPrompt = isActiveCancelPrompt;
    }

    public boolean getIsActiveBurnPrompt() {
        return isActiveBurnPrompt;
    }

    public void setIsActiveBurnPrompt(boolean isActiveBurnPrompt) {
        this.isActiveBurnPrompt = isActiveBurnPrompt;
    }

    public boolean getIsActiveBurnTime() {
        return isActiveBurnTime;
    }

    public void setIsActiveBurnTime(boolean isActiveBurnTime) {
        this.isActiveBurnTime = isActiveBurnTime;
    }

    public boolean getIsVipNotDisturb() {
        return isVipNotDisturb;
    }

    public void setIsVipNotDisturb(boolean isVipNotDisturb) {
        this.isVipNotDisturb = isVipNotDisturb;
    }
}
