/*
 * Holds an announcement's assistant and sender identities, their nicknames, a header image, title,
 * content, timestamp and id, all as plain strings. The fields are read and written only through
 * getters and setters that keep the snake_case field names, such as getAssistant_jid, and no
 * method adds logic.
 */
package com.valdator.mchatmessenger.bean;

import java.io.Serializable;

/**
 * With no serialVersionUID declared, Java serialization derives one from the class structure, so
 * adding, removing or retyping a field makes earlier serialized instances unreadable.
 */
public class AnnouncementBean implements Serializable {
    private String assistant_jid;
    private String assistant_nickname;
    private String from_jid;
    private String from_nickname;
    private String header_image;
    private String title;
    private String content;
    /**
     * The timestamp is stored as text; nothing here parses or checks its format.
     */
    private String timestamp;
    /**
     * The id is a string too, so ids compare with equals rather than numerically.
     */
    private String announcement_id;

    public String getAssistant_jid() {
        return assistant_jid;
    }

    public void setAssistant_jid(String assistant_jid) {
        this.assistant_jid = assistant_jid;
    }

    public String getAssistant_nickname() {
        return assistant_nickname;
    }

    public void setAssistant_nickname(String assistant_nickname) {
        this.assistant_nickname = assistant_nickname;
    }

    public String getFrom_jid() {
        return from_jid;
    }

    public void setFrom_jid(String from_jid) {
        this.from_jid = from_jid;
    }

    public String getFrom_nickname() {
        return from_nickname;
    }

    public void setFrom_nickname(String from_nickname) {
        this.from_nickname = from_nickname;
    }

    public String getHeader_image() {
        return header_image;
    }

    public void setHeader_image(String header_image) {
        this.header_image = header_image;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getAnnouncement_id() {
        return announcement_id;
    }

    public void setAnnouncement_id(String announcement_id) {
        this.announcement_id = announcement_id;
    }
}
