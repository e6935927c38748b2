/*
 * The action is always get_grant_auth_token; only queryType differs, so one action serves both
 * kinds of token.
 */
package com.valdator.mchatmessenger.xmpp.request;

/**
 * Token request; the query type chooses the token (grant auth or upload).
 */
public class GetTokenRequest extends BaseRequest {
    private String queryType;

    public GetTokenRequest(String queryType) {
        super("get_grant_auth_token");
        this.queryType = queryType;
    }

    public String getQueryType() {
        return queryType;
    }
}
