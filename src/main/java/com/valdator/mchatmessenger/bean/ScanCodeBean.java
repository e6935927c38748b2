/*
 * Mutable serializable holder for two token strings, set and read through plain getters and
 * setters.
 */
package com.valdator.mchatmessenger.bean;

import java.io.Serializable;

/**
 * Serializable with no serialVersionUID, so changing a field changes the default stream id.
 */
public class ScanCodeBean implements Serializable{

    /**
     * Both fields start null until their setters run.
     */
    private String grant_auth_token;
    private String token;

    public String getGrant_auth_token() {
        return grant_auth_token;
    }

    public void setGrant_auth_token(String grant_auth_token) {
        this.grant_auth_token = grant_auth_token;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * Writes both token values in full, and a null field shows as 'null' inside the quotes.
     */
    @Override
    public String toString() {
        return "ScanCodeBean{" +
                "grant_auth_token='" + grant_auth_token + '\'' +
                ", token='" + token + '\'' +
                '}';
    }
}
