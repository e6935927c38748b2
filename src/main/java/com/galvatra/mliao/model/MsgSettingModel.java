/*
 * Holds one user's message settings for one chat: an optional row id, the user and chat JIDs, and
 * five on/off flags, each with a getter and setter. MsgSettingModelDao builds instances through
 * the eight-argument constructor and stores the flags as 1 or 0 columns.
 */
package com.galvatra.mliao.model;

import com.meituan.robust.ChangeQuickRedirect;

public class MsgSettingModel extends BaseModel {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Null until the row is stored; MsgSettingModelDao.updateKeyAfterInsert then sets it to the
     * new SQLite row id.
     */
    private Long id;

    private String userJid;

    private String chatJid;

    /**
     * The five flags are primitives, so they are never null and start false on a new object.
     */
    private boolean muteNotification;

    private boolean is_hold;

    private boolean isCancelPrompt;

    private boolean isScreenshotPrompt;

    private boolean isBurnPrompt;

    /**
     * MsgSettingModelDao.readEntity passes row values in exactly this parameter order, so
     * reordering parameters here would silently swap fields read from the database.
     */
    public MsgSettingModel(Long id, String userJid, String chatJid, boolean muteNotification,
                           boolean is_hold, boolean isCancelPrompt, boolean isScreenshotPrompt,
                           boolean isBurnPrompt) {
        this.id = id;
        this.userJid = userJid;
        this.chatJid = chatJid;
        this.muteNotification = muteNotification;
        this.is_hold = is_hold;
        this.isCancelPrompt = isCancelPrompt;
        this.isScreenshotPrompt = isScreenshotPrompt;
        this.isBurnPrompt = isBurnPrompt;
    }

    /**
     * Leaves id and both JIDs null and every flag false.
     */
    public MsgSettingModel() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUserJid() {
        return this.userJid;
    }

    public void setUserJid(String userJid) {
        this.userJid = userJid;
    }

    public String getChatJid() {
        return this.chatJid;
    }

    public void setChatJid(String chatJid) {
        this.chatJid = chatJid;
    }

    public boolean getMuteNotification() {
        return this.muteNotification;
    }

    public void setMuteNotification(boolean muteNotification) {
        this.muteNotification = muteNotification;
    }

    public boolean getIs_hold() {
        return this.is_hold;
    }

    public void setIs_hold(boolean is_hold) {
        this.is_hold = is_hold;
    }

    public boolean getIsCancelPrompt() {
        return this.isCancelPrompt;
    }

    public void setIsCancelPrompt(boolean isCancelPrompt) {
        this.isCancelPrompt = isCancelPrompt;
    }

    public boolean getIsScreenshotPrompt() {
        return this.isScreenshotPrompt;
    }

    public void setIsScreenshotPrompt(boolean isScreenshotPrompt) {
        this.isScreenshotPrompt = isScreenshotPrompt;
    }

    public boolean getIsBurnPrompt() {
        return this.isBurnPrompt;
    }

    public void setIsBurnPrompt(boolean isBurnPrompt) {
        this.isBurnPrompt = isBurnPrompt;
    }


}
