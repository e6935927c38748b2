/*
 * Plain request body with two strings, the request type and the token, read and written through
 * getters and setters.
 */
package com.valdator.mchatmessenger.vo;

/**
 * Asks the CRM service for the official accounts (type "get_service") with the token got over
 * XMPP.
 */
public class OfficialAccountsRequest {
    private String type;
    private String token;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
