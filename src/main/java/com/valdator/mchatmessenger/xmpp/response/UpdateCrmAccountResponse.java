/*
 * Wraps an OfficialAccount object together with action, result and state for an account-update
 * reply.
 */
package com.valdator.mchatmessenger.xmpp.response;

import com.valdator.mchatmessenger.vo.OfficialAccount;

public class UpdateCrmAccountResponse extends BaseResponse {
    /**
     * A public field with no accessors, so callers read and replace it directly.
     */
    public OfficialAccount account;

    public UpdateCrmAccountResponse(String action, String result, boolean state, OfficialAccount account)
    {
        super(action, result, state);
        this.account = account;
    }
}
