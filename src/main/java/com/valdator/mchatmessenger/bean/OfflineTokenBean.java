/*
 * Carries the offline service token and its expiry as strings; nothing here parses the expiry or
 * checks it, so callers decide when the token is stale.
 */
package com.valdator.mchatmessenger.bean;

/**
 * The token for the offline message service and when it expires.
 */
public class OfflineTokenBean {
    private String token;
    private String expire;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getExpire() {
        return expire;
    }

    public void setExpire(String expire) {
        this.expire = expire;
    }
}
