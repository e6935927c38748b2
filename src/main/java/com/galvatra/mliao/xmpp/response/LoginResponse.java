/*
 * Result of a login attempt. Its third constructor passes an error code into the base class's
 * (String, String, boolean) constructor, and jid stays null until setJid is called.
 */
package com.galvatra.mliao.xmpp.response;

public class LoginResponse extends BaseResponse {

    private String jid;

    public LoginResponse(String iqId) {
        super(iqId);
    }

    public LoginResponse(String iqId, boolean isSuccess) {
        super(iqId, isSuccess);
    }

    public LoginResponse(String iqId, String errorCode, boolean isSuccess) {
        super(iqId, errorCode, isSuccess);
    }

    public String getJid() {
        return jid;
    }

    public void setJid(String jid) {
        this.jid = jid;
    }
}
