/*
 * Request with no fields of its own beyond the fixed action name "get_service_token" passed to
 * BaseRequest.
 */
package com.valdator.mchatmessenger.xmpp.request;

public class OfficialAccountsTokenRequest extends BaseRequest {
    public OfficialAccountsTokenRequest() {
        super("get_service_token");
    }
}
