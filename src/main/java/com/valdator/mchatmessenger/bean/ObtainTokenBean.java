/*
 * Holds a single token string, null until set; nothing here checks its form or expiry.
 */
package com.valdator.mchatmessenger.bean;

/**
 * A service token got over XMPP (upload, remind, moments ...); callers keep its JSON and read
 * the token back from it.
 */
public class ObtainTokenBean {
    private String token;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
