/*
 * Adds no fields of its own; each constructor forwards type, and optionally status and action, to
 * the matching parent constructor.
 */
package com.valdator.mchatmessenger.xmpp.response;

public class FingerprintResponse extends BaseResponse {

    public FingerprintResponse(String type) {
        super(type);
    }

    public FingerprintResponse(String type, boolean status) {
        super(type, status);
    }

    public FingerprintResponse(String type, String action, boolean status) {
        super(type, action, status);
    }
}
