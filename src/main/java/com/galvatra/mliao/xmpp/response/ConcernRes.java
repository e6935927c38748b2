/*
 * Result holder that adds no fields; all three constructors pass their arguments unchanged to the
 * base class.
 */
package com.galvatra.mliao.xmpp.response;

public class ConcernRes extends BaseResponse {
    public ConcernRes(String iqId) {
        super(iqId);
    }

    public ConcernRes(String iqId, boolean isSuccess) {
        super(iqId, isSuccess);
    }

    public ConcernRes(String type, String uuid, boolean isSuccess) {
        super(type, uuid, isSuccess);
    }
}
