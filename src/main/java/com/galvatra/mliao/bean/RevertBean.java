/*
 * Carries a message-recall request as four plain strings: the id of the target message, the jid of
 * the user recalling it, the message type and a reference-content string.
 */
package com.galvatra.mliao.bean;

import com.meituan.robust.ChangeQuickRedirect;

public class RevertBean {
    public static ChangeQuickRedirect changeQuickRedirect;

    private String targetid;//要撤销的消息id
    private String user;//撤销者jid
    private String type;//text,voice,video
    private String referenceContent; //引用内容 , 类型 （文本，语音，图片，视频，文件，位置）

    /**
     * Leaves every field null until the setters fill it.
     */
    public RevertBean() {
    }

    /**
     * Arguments are stored in the order targetid, user, type, referenceContent; all four are
     * Strings, so swapped arguments still compile without error.
     */
    public RevertBean(String targetid, String user,String type,String referenceContent) {
        this.targetid = targetid;
        this.user = user;
        this.type = type;
        this.referenceContent = referenceContent;
    }

    public String getTargetid() {
        return targetid;
    }

    public void setTargetid(String targetid) {
        this.targetid = targetid;
    }

    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public String getReferenceContent() {
        return referenceContent;
    }

    public void setReferenceContent(String referenceContent) {
        this.referenceContent = referenceContent;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
