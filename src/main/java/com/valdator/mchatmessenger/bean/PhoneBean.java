/*
 * Holds the phone request fields as strings with getters and setters, and can print all three
 * values.
 */
package com.valdator.mchatmessenger.bean;

/**
 * The phone part of the account requests: the number with the sms code, or with the captcha
 * validate key when a code is asked for.
 */
public class PhoneBean {
    private String phone;
    private String sms_code;
    private String validate;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getSms_code() {
        return sms_code;
    }

    public void setSms_code(String sms_code) {
        this.sms_code = sms_code;
    }

    public String getValidate() {
        return validate;
    }

    public void setValidate(String validate) {
        this.validate = validate;
    }

    @Override
    public String toString() {
        // Every field is written out, including the sms code and the validate key, and a null
        // field appears as the word null.
        return "PhoneBean{phone='" + phone + "', sms_code='" + sms_code + "', validate='" + validate + "'}";
    }
}
