/*
 * Official accounts result that adds nothing to the base class; each constructor forwards its
 * arguments unchanged.
 */
package com.galvatra.mliao.xmpp.response;

public class OfficialAccountsResponse extends BaseResponse {

    public OfficialAccountsResponse(String iqId) {
        super(iqId);
    }

    public OfficialAccountsResponse(String iqId, boolean isSuccess) {
        super(iqId, isSuccess);
    }

    public OfficialAccountsResponse(String iqId, String uuid, boolean isSuccess) {
        super(iqId, uuid,isSuccess);
    }

}
