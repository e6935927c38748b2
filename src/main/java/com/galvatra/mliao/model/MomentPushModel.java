/*
 * Plain holder for two JIDs, the user's and the pushed user's, with a full constructor, an empty
 * one and accessors. Nothing is validated, so either value may be null.
 */
package com.galvatra.mliao.model;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * 朋友圈通知推送实体类
 */
public class MomentPushModel extends BaseModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    // 用户jid
    private String userJid;
    // 推送的用户jid
    private String pushJid;

    public MomentPushModel(String userJid, String pushJid) {
        this.userJid = userJid;
        this.pushJid = pushJid;
    }

    public MomentPushModel() {
    }

    public String getUserJid() {
        return userJid;
    }

    public void setUserJid(String userJid) {
        this.userJid = userJid;
    }

    public String getPushJid() {
        return pushJid;
    }

    public void setPushJid(String pushJid) {
        this.pushJid = pushJid;
    }
}
