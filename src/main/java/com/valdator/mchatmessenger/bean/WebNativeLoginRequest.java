/*
 * Pairs the web session id with the user's token; both start null and must be filled through the
 * setters before use.
 */
package com.valdator.mchatmessenger.bean;

/**
 * Confirms the login of a web session from the phone with the user's token.
 */
public class WebNativeLoginRequest {
    private String session_id;
    private String token;

    public String getSession_id() {
        return session_id;
    }

    public void setSession_id(String session_id) {
        this.session_id = session_id;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
