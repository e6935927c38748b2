/*
 * Holds the four values of one verification request as strings set through setters; the uuid links
 * this check to the earlier mail request, so it has to be kept from that reply until the user
 * enters the captcha.
 */
package com.valdator.mchatmessenger.bean;

/**
 * Verifies the captcha a user received by mail, quoting the uuid of the mail request.
 */
public class VerifyEmailCaptchaRequest {
    private String jid;
    private String email;
    private String uuid;
    private String captcha;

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

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getCaptcha() {
        return captcha;
    }

    public void setCaptcha(String captcha) {
        this.captcha = captcha;
    }
}
