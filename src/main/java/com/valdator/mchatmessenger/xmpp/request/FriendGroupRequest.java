/*
 * Carries a query type and a JSON string for the fixed action friend_group; the JSON is built by
 * the caller.
 */
package com.valdator.mchatmessenger.xmpp.request;

public class FriendGroupRequest extends BaseRequest {
    private String query_type;
    private String jsonStr;

    public String getQuery_type() {
        return query_type;
    }

    public void setQuery_type(String query_type) {
        this.query_type = query_type;
    }

    public String getJsonStr() {
        return jsonStr;
    }

    public void setJsonStr(String jsonStr) {
        this.jsonStr = jsonStr;
    }

    public FriendGroupRequest(String query_type, String jsonStr) {
        super("friend_group");
        this.query_type = query_type;
        this.jsonStr = jsonStr;
    }
}
