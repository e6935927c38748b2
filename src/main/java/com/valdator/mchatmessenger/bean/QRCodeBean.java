/*
 * Holds a user jid, a group id and an extra URL string as independent fields; nothing here makes
 * only one of them set, so readers should check each for null.
 */
package com.valdator.mchatmessenger.bean;


public class QRCodeBean {

    private String userJid;
    private String groupId;
    private String otherurl;

    public String getUserJid() {
        return userJid;
    }

    public void setUserJid(String userJid) {
        this.userJid = userJid;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getOtherurl() {
        return otherurl;
    }

    public void setOtherurl(String otherurl) {
        this.otherurl = otherurl;
    }
}
