/*
 * Fixes the type to "push" and keeps the user jid and query type given at construction.
 */
package com.valdator.mchatmessenger.xmpp.response;

/**
 * 推送信息返回数据
 */

public class PushResponse extends BaseResponse {

    private String queryType;
    private String userJid;

    /**
     * The first argument is the user jid, not a type, and both are Strings. Swapping userJid and
     * queryType compiles without error and silently mixes them up.
     */
    public PushResponse(String userJid, String queryType) {
        super("push");
        this.queryType = queryType;
        this.userJid = userJid;
    }

    public String getQueryType() {
        return queryType;
    }

    public void setQueryType(String queryType) {
        this.queryType = queryType;
    }

    public String getUserJid() {
        return userJid;
    }

    public void setUserJid(String userJid) {
        this.userJid = userJid;
    }
}
