/*
 * Pairs a jid with an auto-login token string; both are set and read independently, with no
 * checks.
 */
package com.galvatra.mliao.bean;

import com.meituan.robust.ChangeQuickRedirect;

public class LoginTokenBean {
    private String jid;
    private String auto_login_token;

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

    public static ChangeQuickRedirect changeQuickRedirect;
}
