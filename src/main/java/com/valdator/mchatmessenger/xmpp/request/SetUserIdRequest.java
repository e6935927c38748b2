/*
 * Sends one user id under the fixed action set_user_id; the value cannot change after
 * construction.
 */
package com.valdator.mchatmessenger.xmpp.request;

public class SetUserIdRequest extends BaseRequest {
    private String userId;

    public SetUserIdRequest(String userId) {
        super("set_user_id");
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }
}
