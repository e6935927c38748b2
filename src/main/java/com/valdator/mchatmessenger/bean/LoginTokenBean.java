/*
 * Carries an auto-login token string together with a jid. Both stay null until set, and nothing
 * checks that they belong together.
 */
package com.valdator.mchatmessenger.bean;

public class LoginTokenBean {
   private String auto_login_token;
   private String jid;

    public String getAuto_login_token() {
        return auto_login_token;
    }

    public void setAuto_login_token(String auto_login_token) {
        this.auto_login_token = auto_login_token;
    }

    public String getJid() {
        return jid;
    }

    public void setJid(String jid) {
        this.jid = jid;
    }
}
