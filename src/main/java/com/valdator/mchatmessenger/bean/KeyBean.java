/*
 * Pairs a user jid with a public key string and a version string; the class does no key parsing or
 * version comparison.
 */
package com.valdator.mchatmessenger.bean;

public class KeyBean {
    private String user_jid;
    private String public_key;
    private String version;

    /**
     * Sets only user_jid, leaving public_key and version null until set.
     */
    public KeyBean(String user_jid) {
        this.user_jid = user_jid;
    }

    public KeyBean() {

    }

    public String getUser_jid() {
        return user_jid;
    }

    public void setUser_jid(String user_jid) {
        this.user_jid = user_jid;
    }

    public String getPublic_key() {
        return public_key;
    }

    public void setPublic_key(String public_key) {
        this.public_key = public_key;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
