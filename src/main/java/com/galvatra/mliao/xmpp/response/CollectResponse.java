/*
 * Result holder for a collect request that adds no state and only forwards its constructor
 * arguments to the base class.
 */
package com.galvatra.mliao.xmpp.response;

public class CollectResponse extends BaseResponse {
    public CollectResponse(String iqId) {
        super(iqId);
    }

    public CollectResponse(String iqId, boolean isSuccess) {
        super(iqId, isSuccess);
    }

    public CollectResponse(String type, String uuid, boolean isSuccess) {
        super(type, uuid, isSuccess);
    }

}
