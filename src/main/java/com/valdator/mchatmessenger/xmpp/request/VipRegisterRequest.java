/*
 * Both values are fixed in the constructor under the action vip_register; the field and getter
 * keep the underscore form user_id.
 */
package com.valdator.mchatmessenger.xmpp.request;

/**
 * Registration of a VIP number: the number becomes the user id.
 */
public class VipRegisterRequest extends BaseRequest {
    private String user_id;
    private String password;

    public VipRegisterRequest(String user_id, String password) {
        super("vip_register");
        this.user_id = user_id;
        this.password = password;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getPassword() {
        return password;
    }
}
