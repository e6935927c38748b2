/*
 * Holds one phone contact, with a name, a number and a head Bitmap. It can be Java-serialized,
 * with the Bitmap left out of the stream.
 */
package com.valdator.mchatmessenger.bean;

import android.graphics.Bitmap;

import java.io.Serializable;

/**
 * 通讯录好友的Bean
 */

public class PhoneContactBean implements Serializable {

    private String contactsName; // 联系人Name
    private String contactsNumber; // 联系人号码
    private transient Bitmap contactsHead; // 联系人头像 (not serialized; null after deserialization)

    public PhoneContactBean() {
    }

    /**
     * Stores the caller's Bitmap object itself, not a copy, so later changes to that Bitmap show
     * through this bean.
     */
    public PhoneContactBean(String contactsName, String contactsNumber,
                            Bitmap contactsHead) {
        this.contactsName = contactsName;
        this.contactsNumber = contactsNumber;
        this.contactsHead = contactsHead;
    }

    public String getContactsName() {
        return contactsName;
    }

    public void setContactsName(String contactsName) {
        this.contactsName = contactsName;
    }

    public String getContactsNumber() {
        return contactsNumber;
    }

    public void setContactsNumber(String contactsNumber) {
        this.contactsNumber = contactsNumber;
    }

    public Bitmap getContactsHead() {
        return contactsHead;
    }

    public void setContactsHead(Bitmap contactsHead) {
        this.contactsHead = contactsHead;
    }

    @Override
    public String toString() {
        // Includes contactsHead, which prints null after deserialization or when no image was set.
        // The quotes around it are literal text, not part of the value.
        return "PhoneContactBean{" +
                "contactsName='" + contactsName + '\'' +
                ", contactsNumber='" + contactsNumber + '\'' +
                ", contactsHead='" + contactsHead + '\'' +
                '}';
    }
}
