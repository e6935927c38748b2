/*
 * Extends the parent with the logged-in jid and an int code, both filled through setters after
 * construction.
 */
package com.valdator.mchatmessenger.xmpp.response;

/**
 * 登录请求返回数据
 */

public class LoginResponse extends BaseResponse {

    private String jid;

    /**
     * Holds 0 until setCode is called. No constructor sets it, so callers must set it before
     * reading a result code.
     */
    private int code;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public LoginResponse(String type) {
        super(type);
    }

    public LoginResponse(String type, boolean status) {
        super(type, status);
    }

    public LoginResponse(String type, String action, boolean status) {
        super(type, action, status);
    }

    public String getJid() {
        return jid;
    }

    public void setJid(String jid) {
        this.jid = jid;
    }
}
