/*
 * Three constructors cover the uses: none for reading a reply, phone only for asking for a code,
 * and phone with code for verifying; code stays null when only the phone is given.
 */
package com.valdator.mchatmessenger.bean;

/**
 * The phone and (to verify) the code of the sms requests sent over XMPP.
 */
public class SmsBean {
    private String phone;
    private String code;

    public SmsBean() {
    }

    public SmsBean(String phone) {
        this.phone = phone;
    }

    public SmsBean(String phone, String code) {
        this.phone = phone;
        this.code = code;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
