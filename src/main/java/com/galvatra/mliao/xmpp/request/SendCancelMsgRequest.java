/*
 * Describes a message cancellation under the fixed action "sendCancelMessage", holding the
 * CancelBean, a userJid, the chatJid of the target chat and a chatType string. All four values are
 * taken as given, with no validation, and each has a setter, so a caller can change any of them
 * after construction.
 */
package com.galvatra.mliao.xmpp.request;

import com.galvatra.mliao.bean.CancelBean;
import com.meituan.robust.ChangeQuickRedirect;

public class SendCancelMsgRequest extends BaseRequest {
    public static ChangeQuickRedirect changeQuickRedirect;

    private String userJid;
    private String chatJid;
    private String chatType;
    private CancelBean bean;

    /**
     * Parameter order puts the bean first, ahead of the three strings, which differs from the
     * field order.
     */
    public SendCancelMsgRequest(CancelBean bean,String userJid, String chatJid, String chatType) {
        super("sendCancelMessage");
        this.bean = bean;
        this.userJid = userJid;
        this.chatJid = chatJid;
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

    public CancelBean getBean() {
        return bean;
    }

    public void setBean(CancelBean bean) {
        this.bean = bean;
    }

    public String getChatType() {
        return chatType;
    }

    public void setChatType(String chatType) {
        this.chatType = chatType;
    }
}
