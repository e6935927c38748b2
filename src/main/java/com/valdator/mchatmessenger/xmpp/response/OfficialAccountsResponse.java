/*
 * Adds no fields of its own; each constructor forwards type, and optionally status and action, to
 * the matching parent constructor.
 */
package com.valdator.mchatmessenger.xmpp.response;

public class OfficialAccountsResponse extends BaseResponse {

    public OfficialAccountsResponse(String type) {
        super(type);
    }

    public OfficialAccountsResponse(String type, boolean status) {
        super(type, status);
    }

    public OfficialAccountsResponse(String type, String action, boolean status) {
        super(type, action, status);
    }
}
