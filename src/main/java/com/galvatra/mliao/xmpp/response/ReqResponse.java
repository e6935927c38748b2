/*
 * Result tied to a numeric reqId. Every constructor requires the reqId and stores it after the
 * base constructor has taken the remaining arguments.
 */
package com.galvatra.mliao.xmpp.response;

public class ReqResponse extends BaseResponse {
    private long reqId;

    public ReqResponse(String iqId, long reqId) {
        super(iqId);
        this.reqId = reqId;
    }

    public ReqResponse(String iqId, boolean isSuccess, long reqId) {
        super(iqId, isSuccess);
        this.reqId = reqId;
    }

    public ReqResponse(String type, String uuid, boolean isSuccess, long reqId) {
        super(type, uuid, isSuccess);
        this.reqId = reqId;
    }
}
