/*
 * Push result whose base action is always "push". The constructor takes the user JID first and the
 * query type second, the reverse of the field order.
 */
package com.galvatra.mliao.xmpp.response;

public class PushResponse extends BaseResponse {
    private String queryType;
    private String userJid;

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
