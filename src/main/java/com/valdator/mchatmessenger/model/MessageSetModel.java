package com.valdator.mchatmessenger.model;

import java.io.Serializable;

public class MessageSetModel extends BaseModel implements Serializable {
    /**
     * Stream version for Java serialization, one above MessageModel's 50000.
     */
    private static final long serialVersionUID = 50001;
    /**
     * Starts as an empty string rather than null under the no-argument constructor; the
     * five-argument constructor stores whatever jid it is given.
     */
    private String jid="";
    private boolean isAcceptMsgNotify;//接受提示信息
    private boolean isShowMsgDetails;//显示消息的详情内容
    private boolean isvibration;//震动
    private boolean isopenVoice;//提示音

    public MessageSetModel() {
    }

    /**
     * The four booleans are positional, in the same order as the fields, and stored without
     * checks.
     */
    public MessageSetModel(String jid,boolean isAcceptMsgNotify,boolean isShowMsgDetails,boolean isvibration,boolean isopenVoice) {
        this.jid=jid;
        this.isAcceptMsgNotify = isAcceptMsgNotify;
        this.isShowMsgDetails = isShowMsgDetails;
        this.isvibration = isvibration;
        this.isopenVoice = isopenVoice;
    }

    public String getJid() {
        return jid;
    }

    public void setJid(String jid) {
        this.jid = jid;
    }

    public boolean getIsAcceptMsgNotify() {
        return isAcceptMsgNotify;
    }

    public void setIsAcceptMsgNotify(boolean isAcceptMsgNotify) {
        this.isAcceptMsgNotify = isAcceptMsgNotify;
    }

    public boolean getIsShowMsgDetails() {
        return isShowMsgDetails;
    }

    public void setIsShowMsgDetails(boolean isShowMsgDetails) {
        this.isShowMsgDetails = isShowMsgDetails;
    }

    public boolean getIsvibration() {
        return isvibration;
    }

    public void setIsvibration(boolean isvibration) {
        this.isvibration = isvibration;
    }

    public boolean getIsopenVoice() {
        return isopenVoice;
    }

    public void setIsopenVoice(boolean isopenVoice) {
        this.isopenVoice = isopenVoice;
    }
}
