/*
 * Adds no fields; each constructor forwards type, and optionally status and action, to the
 * matching parent constructor.
 */
package com.valdator.mchatmessenger.xmpp.response;

public class ConcernRes extends BaseResponse {


    public ConcernRes(String type) {
        super(type);
    }

    public ConcernRes(String type, boolean status) {
        super(type, status);
    }

    public ConcernRes(String type, String action, boolean status) {
        super(type, action, status);
    }
}
