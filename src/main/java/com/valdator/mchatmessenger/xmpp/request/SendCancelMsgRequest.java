/*
 * Request for the "sendCancelMessage" action that bundles what a message cancellation needs: the
 * CancelBean, the user and chat JIDs, the chat type and two flags. All values are fixed by the
 * six-argument constructor and can be replaced through setters. The class only holds them and has
 * no logic of its own.
 */
package com.valdator.mchatmessenger.xmpp.request;

import com.valdator.mchatmessenger.bean.CancelBean;

public class SendCancelMsgRequest extends BaseRequest {

    private CancelBean bean;
    private String userJid;
    private String chatJid;
    private String chatType;
    private boolean isDeleteLocalMsg;
    private boolean isSuperVipNoCancelHint;

    /**
     * Arguments are stored in the order given. The last two are both plain booleans, so swapping
     * them at a call site compiles without error and silently exchanges the two flags.
     */
    public SendCancelMsgRequest(CancelBean bean, String userJid, String chatJid, String chatType, boolean isDeleteLocalMsg, boolean isSuperVipNoCancelHint) {
        super("sendCancelMessage");
        this.bean = bean;
        this.userJid = userJid;
        this.chatJid = chatJid;
        this.chatType = chatType;
        this.isDeleteLocalMsg = isDeleteLocalMsg;
        this.isSuperVipNoCancelHint = isSuperVipNoCancelHint;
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

    public boolean isDeleteLocalMsg() {
        return isDeleteLocalMsg;
    }

    public void setDeleteLocalMsg(boolean deleteLocalMsg) {
        isDeleteLocalMsg = deleteLocalMsg;
    }

    public boolean isSuperVipNoCancelHint() {
        return isSuperVipNoCancelHint;
    }

    public void setSuperVipNoCancelHint(boolean superVipNoCancelHint) {
        isSuperVipNoCancelHint = superVipNoCancelHint;
    }
}
