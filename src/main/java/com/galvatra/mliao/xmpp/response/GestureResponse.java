/*
 * Gesture request result with no state of its own; the constructors only delegate to the base
 * class.
 */
package com.galvatra.mliao.xmpp.response;

public class GestureResponse extends BaseResponse {
    public GestureResponse(String iqId) {
        super(iqId);
    }

    public GestureResponse(String iqId, boolean isSuccess) {
        super(iqId, isSuccess);
    }

    public GestureResponse(String type, String uuid, boolean isSuccess) {
        super(type, uuid, isSuccess);
    }
}
