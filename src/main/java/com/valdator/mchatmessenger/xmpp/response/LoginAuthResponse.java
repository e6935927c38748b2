/*
 * Only the three-argument form exists, so type, action and status must all be given.
 */
package com.valdator.mchatmessenger.xmpp.response;

public class LoginAuthResponse extends BaseResponse {

    public LoginAuthResponse(String type, String action, boolean status) {
        super(type, action, status);
    }


}
