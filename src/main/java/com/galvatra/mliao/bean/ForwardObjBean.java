/*
 * Serializable description of a forward: sender jid, receiver jid, a type string and a private
 * flag. The no-arg and three-argument constructors leave isPrivate at its default false.
 */
package com.galvatra.mliao.bean;

import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;

public class ForwardObjBean implements Serializable {

    public ForwardObjBean() {
    }

    public ForwardObjBean(String senderJid, String receiveJid, String type) {
        this.senderJid = senderJid;
        this.receiveJid = receiveJid;
        this.type = type;
    }

    /**
     * Use this constructor when the forward has to be marked private.
     */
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
     * The field is named isPrivate, so the boolean accessors become isPrivate and setPrivate.
     */
    public void setPrivate(boolean aPrivate) {
        isPrivate = aPrivate;
    }

    private String senderJid;
    private String receiveJid;
    private String type;
    private boolean isPrivate;

    public static ChangeQuickRedirect changeQuickRedirect;
}
