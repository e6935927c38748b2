/*
 * Request body with jid and version as strings and only the implicit constructor. version stays
 * null unless set.
 */
package com.valdator.mchatmessenger.bean;

/**
 * Asks for the marks of a user changed since the version last loaded (none for all).
 */
public class MarksReqBean {
    private String jid;
    private String version;

    public String getJid() {
        return jid;
    }

    public void setJid(String jid) {
        this.jid = jid;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
