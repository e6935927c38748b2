package com.valdator.mchatmessenger.bean;

import java.io.Serializable;

/**
 * Holds a sender jid, receiver jid, type string and private flag, and can be built empty, with
 * three arguments or with four; toString prints all four fields.
 */
public class ForwardObjBean implements Serializable {

    /**
     * senderJid : string/
     * receiveJid : string/
     * type:chat/ group_chat
     * isPrivate: 是否是私密会话
     */

    private String senderJid;
    private String receiveJid;
    /**
     * Nothing checks the type against the values listed above; any string is stored.
     */
    private String type;
    private boolean isPrivate;

    public ForwardObjBean() {
    }

    /**
     * Leaves isPrivate false, so a private session needs the four-argument form or a later
     * setPrivate(true).
     */
    public ForwardObjBean(String senderJid, String receiveJid, String type) {
        this.senderJid = senderJid;
        this.receiveJid = receiveJid;
        this.type = type;
    }

    public ForwardObjBean(String senderJid, String receiveJid, String type, boolean isPrivate) {
        this.senderJid = senderJid;
        this.receiveJid = receiveJid;
        this.type = type;
        this.isPrivate = isPrivate;
    }

    public String getSenderJid() {
        return senderJid;
    }

    public void setSenderJid(String senderJid) {
        this.senderJid = senderJid;
    }

    public String getReceiveJid() {
        return receiveJid;
    }

    public void setReceiveJid(String receiveJid) {
        this.receiveJid = receiveJid;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public boolean isPrivate() {
        return isPrivate;
    }

    /**
     * The parameter is named aPrivate because private is a Java keyword and cannot serve as a
     * name.
     */
    public void setPrivate(boolean aPrivate) {
        isPrivate = aPrivate;
    }

    @Override
    public String toString() {
        return "ForwardObjBean{" +
                "senderJid='" + senderJid + '\'' +
                ", receiveJid='" + receiveJid + '\'' +
                ", type='" + type + '\'' +
                ", isPrivate=" + isPrivate +
                '}';
    }
}
