/*
 * Carries the outcome of a CRM account bind and adds nothing to the base class. Each constructor
 * passes its arguments straight to the matching base constructor.
 */
package com.galvatra.mliao.xmpp.response;

public class BindCrmAccountResponse extends BaseResponse {

    public BindCrmAccountResponse(String iqId) {
        super(iqId);
    }

    public BindCrmAccountResponse(String iqId, boolean isSuccess) {
        super(iqId, isSuccess);
    }

    public BindCrmAccountResponse(String iqId, String uuid, boolean isSuccess) {
        super(iqId, uuid, isSuccess);
    }
}
