/*
 * Serializable record pairing a jid with a comment string and an integer chat type, exposed
 * through plain getters and setters; every field starts null or 0.
 */
package com.valdator.mchatmessenger.vo;

import java.io.Serializable;

public class SelectFriendItem implements Serializable {
    private String jid;
    private String comment;
    private int chatType;

    public String getJid() {
        return jid;
    }

    public void setJid(String jid) {
        this.jid = jid;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public int getChatType() {
        return chatType;
    }

    public void setChatType(int chatType) {
        this.chatType = chatType;
    }
}
