/*
 * Holds a user's burn-after-reading setting for one conversation: the user and chat ids, a chat
 * type, and separate per-chat and group timers. It is persisted through the save and update it
 * inherits from BaseModel. getBurnTimeEx chooses which of the two timers applies, while
 * getBurnTime and getGroupBurnTime return the raw fields. The save and update overrides and the
 * group-timer accessors also write log lines.
 */
package com.galvatra.mliao.model;

import android.util.Log;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;

/**
 * 存储会话的阅后即焚时间
 */
public class BurnModel extends BaseModel implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Fixed serial version, so serialized instances stay compatible while the field layout is
     * unchanged.
     */
    private final static long serialVersionUID = 50001L;
    private Long id;
    private String userJid;//用户jid
    private String chatJid;//对话jid
    private long burnTime;//阅后即焚时间
    /**
     * Defaults to 0, which getBurnTimeEx treats as no group timer being set.
     */
    private long groupBurnTime = 0;//群阅后即焚时间

    /**
     * Compared with "1" in getBurnTimeEx; any other value, including null, selects burnTime.
     */
    private String chatType;

    public BurnModel() {
    }

    /**
     * Sets every field, including id, in the order the fields are declared.
     */
    public BurnModel(Long id, String userJid, String chatJid, long burnTime, long groupBurnTime, String chatType) {
        this.id = id;
        this.userJid = userJid;
        this.chatJid = chatJid;
        this.burnTime = burnTime;
        this.groupBurnTime = groupBurnTime;
        this.chatType = chatType;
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

    public long getBurnTime() {
        return burnTime;
    }

    public long getBurnTimeEx() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3375, new Class[0], Long.TYPE);
        if (proxyResult.isSupported) {
            return (Long) proxyResult.result;
        }
        // "1" 为群聊,群聊设置了时间时优先使用群时间
        if ("1".equals(chatType) && groupBurnTime > 0) {
            return groupBurnTime;
        }
        return burnTime;
    }

    public void setBurnTime(long burnTime) {
        this.burnTime = burnTime;
    }

    public String getChatType() {
        return chatType;
    }

    public void setChatType(String chatType) {
        this.chatType = chatType;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public long getGroupBurnTime() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3376, new Class[0], Long.TYPE);
        if (proxyResult.isSupported) {
            return (Long) proxyResult.result;
        }
        // Logs every read at error level before returning the value.
        Log.e("BurnModel", "getGroupBurnTime:" + groupBurnTime);
        return groupBurnTime;
    }

    public void setGroupBurnTime(long groupBurnTime) {
        if (PatchProxy.proxy(new Object[]{new Long(groupBurnTime)}, this, changeQuickRedirect, false, 3377, new Class[]{Long.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Logs every write at error level before the field changes.
        Log.e("BurnModel", "setGroupBurnTime:" + groupBurnTime);
        this.groupBurnTime = groupBurnTime;
    }

    @Override
    public void update() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3378, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The log line comes after the database update, so it is written only when super.update
        // returns normally.
        super.update();
        Log.e("MChat_com", "update---userJid:" + userJid + " chatJid:" + chatJid + " chatType:" + chatType + " burnTime:" + burnTime);
    }

    @Override
    public boolean save() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3379, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        // Logged before saving, so the line appears even when super.save reports false.
        Log.e("MChat_com", "save---userJid:" + userJid + " chatJid:" + chatJid + " chatType:" + chatType + " burnTime:" + burnTime);
        return super.save();
    }
}
