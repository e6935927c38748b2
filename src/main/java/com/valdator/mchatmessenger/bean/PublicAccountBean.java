/*
 * Carries the sending account and the text of one pushed message as two strings, read and written
 * only through the getters and setters.
 */
package com.valdator.mchatmessenger.bean;

/**
 * A text message pushed by an official account.
 */
public class PublicAccountBean {
    private String account;
    private String text;

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
