/*
 * Request body with no declared constructor, so jid and id start null and are filled through the
 * setters.
 */
package com.valdator.mchatmessenger.bean;

/**
 * Asks for the intrusion records of a user after the record with the given id (empty for all).
 */
public class FailRecordsRequest {
    private String jid;
    private String id;

    public String getJid() {
        return jid;
    }

    public void setJid(String jid) {
        this.jid = jid;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
