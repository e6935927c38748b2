/*
 * Adds no fields; each constructor forwards type, and optionally status and action, to the
 * matching parent constructor.
 */
package com.valdator.mchatmessenger.xmpp.response;

public class CollectResponse extends BaseResponse {

    public CollectResponse(String type) {
        super(type);
    }

    public CollectResponse(String type, boolean status) {
        super(type, status);
    }

    public CollectResponse(String type, String action, boolean status) {
        super(type, action, status);
    }
}
