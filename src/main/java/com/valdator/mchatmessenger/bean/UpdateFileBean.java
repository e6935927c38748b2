/*
 * Works both ways: the three-argument constructor builds the request part, and the empty
 * constructor lets a reply be read into the same type, where fields it lacks stay null.
 */
package com.valdator.mchatmessenger.bean;

/**
 * A file link to renew: the uuid and expiry timestamp read from the link and its owner; the reply
 * carries the renewed uuid and timestamp.
 */
public class UpdateFileBean {
    private String uuid;
    /**
     * The expiry is kept as a string, so any comparison of times has to parse it first.
     */
    private String timestamp;
    private String jid;

    public UpdateFileBean() {
    }

    public UpdateFileBean(String uuid, String timestamp, String jid) {
        this.uuid = uuid;
        this.timestamp = timestamp;
        this.jid = jid;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getJid() {
        return jid;
    }

    public void setJid(String jid) {
        this.jid = jid;
    }
}
