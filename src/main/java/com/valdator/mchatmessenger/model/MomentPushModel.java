/*
 * Holds the userJid and pushJid strings that MomentPushModelDao stores as one MomentPush row, with
 * userJid as the primary key; the two-argument constructor takes them in column order.
 */
package com.valdator.mchatmessenger.model;

public class MomentPushModel extends BaseModel {

    private String userJid;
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
