/*
 * Request body pairing a jid with a token. The two-argument constructor is the only one, so every
 * instance starts with both values from the caller, though the setters can replace them later.
 */
package com.valdator.mchatmessenger.bean;

/**
 * Clears the intrusion records of a user; the token travels in the body instead of a header.
 */
public class ClearInvasionRecordRequest {
    private String jid;
    private String token;

    public ClearInvasionRecordRequest(String jid, String token) {
        this.jid = jid;
        this.token = token;
    }

    public String getJid() {
        return jid;
    }

    public void setJid(String jid) {
        this.jid = jid;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
