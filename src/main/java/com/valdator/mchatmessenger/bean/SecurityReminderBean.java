/*
 * Wraps the reminder text in one content field read and written through a getter and setter.
 */
package com.valdator.mchatmessenger.bean;

/**
 * A security reminder the server sends to the user.
 */
public class SecurityReminderBean {
    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
