/*
 * Holds one token string with a getter and setter; nothing here checks it or keeps it anywhere
 * else.
 */
package com.valdator.mchatmessenger.bean;

/**
 * The login token the server issues for the next token login.
 */
public class TokenBean {
    private String token;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
