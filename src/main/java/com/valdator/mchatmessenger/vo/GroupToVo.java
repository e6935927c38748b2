/*
 * Room entity for table group_to. Each row links a message id to one recipient jid, so a message
 * sent to several members has several rows.
 */
package com.valdator.mchatmessenger.vo;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A member a group message was addressed to.
 */
@Entity(tableName = "group_to")
public class GroupToVo {
    @PrimaryKey
    private Long id;
    private String toJid;
    private String messageId;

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

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }
}
