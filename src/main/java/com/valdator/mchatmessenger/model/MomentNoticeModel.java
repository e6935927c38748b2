/*
 * Entity for one notice: a nullable Long id, the user's JID, a target JID and a read flag, with a
 * full constructor, an empty one and plain accessors.
 */
package com.valdator.mchatmessenger.model;


/**
 * 朋友圈通知实体类
 */
public class MomentNoticeModel extends BaseModel {
    /**
     * Boxed Long, so it can stay null until a key is assigned.
     */
    private Long id;
    // 用户jid
    private String userJid;
    private String targetJid;
    // 是否已读
    private boolean isRead;

    public MomentNoticeModel(Long id, String userJid, String targetJid,
            boolean isRead) {
        this.id = id;
        this.userJid = userJid;
        this.targetJid = targetJid;
        this.isRead = isRead;
    }

    public MomentNoticeModel() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUserJid() {
        return userJid;
    }

    public void setUserJid(String userJid) {
        this.userJid = userJid;
    }

    public String getTargetJid() {
        return targetJid;
    }

    public void setTargetJid(String targetJid) {
        this.targetJid = targetJid;
    }

    /**
     * The accessors are named getIsRead and setIsRead, so the property name is isRead.
     */
    public boolean getIsRead() {
        return isRead;
    }

    public void setIsRead(boolean read) {
        isRead = read;
    }
}
