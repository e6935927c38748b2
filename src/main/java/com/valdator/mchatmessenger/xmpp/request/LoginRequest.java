/*
 * The constructor fixes the action login and the four core fields. token and appid stay null
 * unless set afterward, so a caller must set them before the request is handed on. recover is a
 * string, not a boolean, and is carried exactly as given.
 */
package com.valdator.mchatmessenger.xmpp.request;

/**
 * Password login. type is the server's login type code; recover "1" logs in to an account that
 * is being unregistered and keeps it. token and appid go only with logins that carry them.
 */
public class LoginRequest extends BaseRequest {
    private String userName;
    private String password;
    private String type;
    private String token;
    private String appid;
    private String recover;

    public LoginRequest(String userName, String password, String type, String recover) {
        super("login");
        this.userName = userName;
        this.password = password;
        this.type = type;
        this.recover = recover;
    }

    public String getUserName() {
        return userName;
    }

    public String getPassword() {
        return password;
    }

    public String getType() {
        return type;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public String getRecover() {
        return recover;
    }
}
