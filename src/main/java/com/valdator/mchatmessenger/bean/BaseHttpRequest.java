/*
 * Request body with a single field, the user jid, which is set at construction and can be changed
 * through the setter.
 */
package com.valdator.mchatmessenger.bean;

/**
 * The body of the account security requests that carry only the user jid.
 */
public class BaseHttpRequest {
    private String jid;

    public BaseHttpRequest(String jid) {
        this.jid = jid;
    }

    public String getJid() {
        return jid;
    }

    public void setJid(String jid) {
        this.jid = jid;
    }
}
