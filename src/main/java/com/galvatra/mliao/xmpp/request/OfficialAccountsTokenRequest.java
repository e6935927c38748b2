/*
 * Fieldless request whose only content is the fixed action "get_service_token".
 */
package com.galvatra.mliao.xmpp.request;

/**
 * @function 公众号请求Token
 */
public class OfficialAccountsTokenRequest extends BaseRequest {

    public OfficialAccountsTokenRequest() {
        super("get_service_token");
    }
}
