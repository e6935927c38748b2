/*
 * Holds one row of the "groupTo" table, a nullable Long id, a toJid with its nickName and a
 * messageId, whose getters and setters GroupToModelDao uses to bind and read columns.
 */
package com.galvatra.mliao.model;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * Entity mapped to table "groupTo".
 */
public class GroupToModel extends BaseModel{
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Boxed so null can mean not yet inserted; GroupToModelDao writes the new row id into it after
     * an insert.
     */
    private Long id;
    private String toJid;
    private String nickName;
    private long messageId;

    /**
     * Leaves id null, so an insert lets SQLite choose the row id, and leaves messageId at 0 until
     * setMessageId is called.
     */
    public GroupToModel(String toJid, String nickName) {
        this.toJid = toJid;
        this.nickName = nickName;
    }
    public GroupToModel(Long id, String toJid, String nickName, long messageId) {
        this.id = id;
        this.toJid = toJid;
        this.nickName = nickName;
        this.messageId = messageId;
    }

    public GroupToModel() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getToJid() {
        return toJid;
    }

    public void setToJid(String toJid) {
        this.toJid = toJid;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public long getMessageId() {
        return messageId;
    }

    public void setMessageId(long messageId) {
        this.messageId = messageId;
    }

}
