/*
 * Special friend request result that keeps no data of its own; every constructor delegates to the
 * base class.
 */
package com.galvatra.mliao.xmpp.response;

public class SpecialFriendResponse extends BaseResponse {
    public SpecialFriendResponse(String iqId) {
        super(iqId);
    }

    public SpecialFriendResponse(String iqId, boolean isSuccess) {
        super(iqId, isSuccess);
    }

    public SpecialFriendResponse(String type, String uuid, boolean isSuccess) {
        super(type, uuid, isSuccess);
    }
}
