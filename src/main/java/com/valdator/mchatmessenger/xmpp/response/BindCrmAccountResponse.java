/*
 * Adds no state of its own: each constructor passes its type, and optionally status and action,
 * straight to the matching parent constructor.
 */
package com.valdator.mchatmessenger.xmpp.response;

public class BindCrmAccountResponse extends BaseResponse {

    public BindCrmAccountResponse(String type) {
        super(type);
    }

    public BindCrmAccountResponse(String type, boolean status) {
        super(type, status);
    }

    public BindCrmAccountResponse(String type, String action, boolean status) {
        super(type, action, status);
    }
}
