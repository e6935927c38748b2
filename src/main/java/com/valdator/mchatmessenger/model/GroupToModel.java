/*
 * A plain data holder for a toJid, a nickName and a messageId, plus a nullable Long id that
 * GroupToModelDao uses as the row key.
 */
package com.valdator.mchatmessenger.model;

public class GroupToModel extends BaseModel {
    private Long id;
    private String toJid;
    private String nickName;
    private long messageId;

    /**
     * This constructor leaves id null and messageId 0. Inserting such an object through
     * GroupToModelDao lets SQLite assign the id.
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
