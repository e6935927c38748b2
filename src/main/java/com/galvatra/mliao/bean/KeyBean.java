/*
 * Holds a user's jid, a public key as text and a version string. The one-argument constructor
 * fills only user_jid.
 */
package com.galvatra.mliao.bean;

import com.meituan.robust.ChangeQuickRedirect;

public class KeyBean {
    private String user_jid;
    /**
     * The key is a String; its encoding is not checked here.
     */
    private String public_key;
    private String version;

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
    public static ChangeQuickRedirect changeQuickRedirect;
}
