/*
 * Adds no fields; each constructor forwards type, and optionally status and action, to the
 * matching parent constructor.
 */
package com.valdator.mchatmessenger.xmpp.response;

public class GroupVersionResponse extends BaseResponse {

    public GroupVersionResponse(String type) {
        super(type);
    }

    public GroupVersionResponse(String type, boolean status) {
        super(type, status);
    }

    public GroupVersionResponse(String type, String action, boolean status) {
        super(type, action, status);
    }
}
