/*
 * Result of a CRM account update that holds the OfficialAccount in a public field set by its only
 * constructor.
 */
package com.galvatra.mliao.xmpp.response;

import com.galvatra.mliao.vo.OfficialAccount;

public class UpdateCrmAccountResponse extends BaseResponse {
    public OfficialAccount account;

    public UpdateCrmAccountResponse(String iqId, String uuid, boolean isSuccess, OfficialAccount account) {
        super(iqId, uuid, isSuccess);
        this.account = account;
    }

}
