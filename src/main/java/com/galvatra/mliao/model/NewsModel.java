/*
 * Describes one entry in a conversation list. It holds the entry kind (one of the TYPE_
 * constants), the user and chat JIDs, an optional group JID, an unread count, pin and message
 * times, an at-mention flag, and a privacy flag with a forced-visibility time. getTime is the only
 * accessor with logic: for a privacy entry that is forced visible, it reports the
 * forced-visibility time instead of the stored time. Fields marked JSONField(serialize = false)
 * are left out when fastjson serializes the object, so id, userJid, the pin and message times, the
 * unread count and isAt never appear in its JSON.
 */
package com.galvatra.mliao.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.meituan.robust.ChangeQuickRedirect;

public class NewsModel extends BaseModel {
    public static final int TYPE_SINGLE_MESSAGE = 1;// 普通单聊消息
    public static final int TYPE_GROUP_MESSAGE = 2;  //群组消息
    public static final int TYPE_PRIVATE_MESSAGE = 3;  //私信
    public static final int TYPE_CRM_ORDER = 4;
    public static final int TYPE_MM_SERVICE = 5;   //美码小助手的类型
    public static final int TYPE_STRANGER_MESSAGE = 6;  //陌生人消息
    public static final int TYPE_BIND = 7;   //绑定美码
    public static final int TYPE_ADD_FRIEND = 8;  //有新的好友通知
    public static final int TYPE_SET_HEAD = 9;     //设置了头像
    public static final int TYPE_SET_NAME = 10; //设置了名字
    public static final int TYPE_SET_ID = 11;    //设置了id
    public static final int TYPE_SET_PSW = 12;    //设置了密码

    /**
     * Kept apart from the 1 to 12 run above, so types added to that run do not collide with it
     * until they reach 100.
     */
    public static final int TYPE_MCHAT_SERVICE = 100;// 美恋小助手类型



    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Left out of fastjson output, as are userJid, topTime, unRead, time and isAt below.
     */
    @JSONField(serialize = false)
    private Long id;

    private int type;

    @JSONField(serialize = false)
    private String userJid;

    public String getChatJid() {
        return chatJid;
    }

    public void setChatJid(String chatJid) {
        this.chatJid = chatJid;
    }

    /**
     * Unlike userJid, chatJid is serialized; its accessors sit above the field.
     */
    private String chatJid;

    @JSONField(serialize = false)
    private long topTime;

    @JSONField(serialize = false)
    private int unRead;

    @JSONField(serialize = false)
    private long time;

    @JSONField(serialize = false)
    private boolean isAt;

    private String groupJid;

    /**
     * getTime checks only for the value 1; the default 0 makes getTime return the plain time.
     */
    private int privacySessionFlag = 0;


    /**
     * Read by getTime, together with forceVisbleTime, only when privacySessionFlag is 1.
     */
    private boolean isForceVisble;

    private long forceVisbleTime;



    public NewsModel() {
    }


    /**
     * Sets all twelve fields in this parameter order; the privacySessionFlag passed here replaces
     * the default 0.
     */
    public NewsModel(Long id, int type, String userJid, String chatJid, long topTime,
                     int unRead, long time, boolean isAt, String groupJid, int privacySessionFlag,
                     boolean isForceVisble, long forceVisbleTime) {
        this.id = id;
        this.type = type;
        this.userJid = userJid;
        this.chatJid = chatJid;
        this.topTime = topTime;
        this.unRead = unRead;
        this.time = time;
        this.isAt = isAt;
        this.groupJid = groupJid;
        this.privacySessionFlag = privacySessionFlag;
        this.isForceVisble = isForceVisble;
        this.forceVisbleTime = forceVisbleTime;
    }


    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUserJid() {
        return userJid;
    }

    public void setUserJid(String userJid) {
        this.userJid = userJid;
    }

    public long getTopTime() {
        return topTime;
    }

    public void setTopTime(long topTime) {
        this.topTime = topTime;
    }

    public int getUnRead() {
        return unRead;
    }

    public void setUnRead(int unRead) {
        this.unRead = unRead;
    }

    public long getTime() {
        // All three conditions must hold. For example, with flag 1, isForceVisble true,
        // forceVisbleTime 500 and time 900, the result is 500; if forceVisbleTime is 0 or the flag
        // is 0, the same object returns 900.
        if(privacySessionFlag == 1 && isForceVisble && forceVisbleTime > 0){
            return forceVisbleTime;
        }
        return time;
    }

    /**
     * Stores the plain time only; while the forced-visibility case applies, getTime keeps
     * returning forceVisbleTime.
     */
    public void setTime(long time) {
        this.time = time;
    }

    public boolean getIsAt() {
        return isAt;
    }

    public void setIsAt(boolean isAt) {
        this.isAt = isAt;
    }

    public String getGroupJid() {
        return groupJid;
    }

    public void setGroupJid(String groupJid) {
        this.groupJid = groupJid;
    }

    public boolean getIsForceVisble() {
        return this.isForceVisble;
    }

    public void setIsForceVisble(boolean isForceVisble) {
        this.isForceVisble = isForceVisble;
    }

    public long getForceVisbleTime() {
        return this.forceVisbleTime;
    }

    public void setForceVisbleTime(long forceVisbleTime) {
        this.forceVisbleTime = forceVisbleTime;
    }


    public int getPrivacySessionFlag() {
        return this.privacySessionFlag;
    }

    /**
     * Setting 1 turns on the forced-visibility branch in getTime; any other value turns it off.
     */
    public void setPrivacySessionFlag(int privacySessionFlag) {
        this.privacySessionFlag = privacySessionFlag;
    }


}
