/*
 * Serializable holder for a type code and a token, filled through setters.
 */
package com.valdator.mchatmessenger.oss.model;

import java.io.Serializable;

/**
 * Storage credentials of type 3, the app's own file server: the upload token.
 */
public class MyServerReqBean implements Serializable {
    private static final long serialVersionUID = 1L;
    private int type;
    /**
     * Starts as an empty string, so getToken returns "" rather than null until it is set;
     * setToken(null) can still store null.
     */
    private String token = "";

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    @Override
    public String toString() {
        // Only the type is printed; the token is kept out of the string.
        return "MyServerReqBean{type=" + type + '}';
    }
}
