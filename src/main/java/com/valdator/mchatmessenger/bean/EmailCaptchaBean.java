/*
 * Holds a single uuid string, null until set, with no check on its format.
 */
package com.valdator.mchatmessenger.bean;

/**
 * The reply to a captcha mail request: the uuid that the verification must quote.
 */
public class EmailCaptchaBean {
    private String uuid;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
