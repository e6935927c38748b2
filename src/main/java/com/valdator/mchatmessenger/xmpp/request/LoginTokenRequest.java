/*
 * Carries a login token and a recover value under the fixed action loginFromToken.
 */
package com.valdator.mchatmessenger.xmpp.request;

public class LoginTokenRequest extends BaseRequest {
    private String token;
    private String recover;

    public LoginTokenRequest(String token, String recover) {
        super("loginFromToken");
        this.token = token;
        this.recover = recover;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getRecover() {
        return recover;
    }

    public void setRecover(String recover) {
        this.recover = recover;
    }
}
