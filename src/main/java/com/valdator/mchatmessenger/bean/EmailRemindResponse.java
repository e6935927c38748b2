/*
 * Reply holder with email and is_open as strings. is_open is not converted to a boolean, so
 * reading it means comparing the text.
 */
package com.valdator.mchatmessenger.bean;

/**
 * The intrusion mail reminder state: the email set, if any, and is_open "1" when it is on.
 */
public class EmailRemindResponse {
    private String email;
    private String is_open;

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getIs_open() {
        return is_open;
    }

    public void setIs_open(String is_open) {
        this.is_open = is_open;
    }
}
