/*
 * Request body built only through its two-argument constructor, so jid and email are fixed at
 * creation. No format check is made on the email here.
 */
package com.valdator.mchatmessenger.bean;

/**
 * Asks for a captcha mail to be sent to the email being set for a user.
 */
public class EmailCaptchaRequest {
    private String jid;
    private String email;

    public EmailCaptchaRequest(String jid, String email) {
        this.jid = jid;
        this.email = email;
    }

    public String getJid() {
        return jid;
    }

    public void setJid(String jid) {
        this.jid = jid;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}
