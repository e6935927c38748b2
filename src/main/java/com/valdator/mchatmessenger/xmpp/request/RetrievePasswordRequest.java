/*
 * All three values are fixed in the constructor under the action retrievePassword; nothing checks
 * them, so null or empty values are carried as given.
 */
package com.valdator.mchatmessenger.xmpp.request;

/**
 * New password for the account of phone; type is the query type of the reset.
 */
public class RetrievePasswordRequest extends BaseRequest {
    private String phone;
    private String password;
    private String type;

    public RetrievePasswordRequest(String phone, String password, String type) {
        super("retrievePassword");
        this.phone = phone;
        this.password = password;
        this.type = type;
    }

    public String getPhone() {
        return phone;
    }

    public String getPassword() {
        return password;
    }

    public String getType() {
        return type;
    }
}
