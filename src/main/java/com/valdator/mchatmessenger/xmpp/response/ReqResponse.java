/*
 * Each constructor takes the request id as its last argument and stores it in reqId, then gives
 * the remaining arguments to the matching parent constructor.
 */
package com.valdator.mchatmessenger.xmpp.response;

public class ReqResponse extends BaseResponse {

    private long reqId;

    public ReqResponse(String type, long reqId) {
        super(type);
        this.reqId = reqId;
    }

    public ReqResponse(String type, boolean status, long reqId) {
        super(type, status);
        this.reqId = reqId;
    }

    public ReqResponse(String type, String action, boolean status, long reqId) {
        super(type, action, status);
        this.reqId = reqId;
    }

}
