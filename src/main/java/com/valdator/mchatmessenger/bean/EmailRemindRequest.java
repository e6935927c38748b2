/*
 * Request body whose is_open flag is a string rather than a boolean, so the caller passes the
 * exact text to send. Nothing here rejects other values.
 */
package com.valdator.mchatmessenger.bean;

/**
 * Turns the intrusion mail reminder of a user on ("1") or off ("0").
 */
public class EmailRemindRequest {
    private String jid;
    private String is_open;

    public EmailRemindRequest(String jid, String is_open) {
        this.jid = jid;
        this.is_open = is_open;
    }

    public String getJid() {
        return jid;
    }

    public void setJid(String jid) {
        this.jid = jid;
    }

    public String getIs_open() {
        return is_open;
    }

    public void setIs_open(String is_open) {
        this.is_open = is_open;
    }
}
