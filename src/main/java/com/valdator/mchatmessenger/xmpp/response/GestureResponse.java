package com.valdator.mchatmessenger.xmpp.response;

/**
 * No fields of its own. Each constructor passes straight to BaseResponse.
 */
public class GestureResponse extends BaseResponse {

    public GestureResponse(String type) {
        super(type);
    }

    public GestureResponse(String type, boolean status) {
        super(type, status);
    }

    public GestureResponse(String type, String action, boolean status) {
        super(type, action, status);
    }
}
