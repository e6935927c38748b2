/*
 * Holds one phone contact: the phone number, the name shown for it and a jid; all three are plain
 * strings, may be null and are stored as given with no checks or formatting.
 */
package com.valdator.mchatmessenger.model;

/**
 * A phone contact, keyed by number, with the jid of the account registered to it.
 */
public class PhoneContactModel extends BaseModel {
    private String phone;
    private String name;
    private String jid;

    public PhoneContactModel() {
    }

    public PhoneContactModel(String phone, String name, String jid) {
        this.phone = phone;
        this.name = name;
        this.jid = jid;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getJid() {
        return jid;
    }

    public void setJid(String jid) {
        this.jid = jid;
    }
}
