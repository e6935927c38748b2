/*
 * Builds the body for the get_session_privacy action. toJson writes a one-entry map whose key
 * depends on the query type.
 */
package com.valdator.mchatmessenger.xmpp.request;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class GetSessionPrivacyRequest extends BaseRequest {

    private String id;
    private String queryType;

    public GetSessionPrivacyRequest(String id, String queryType) {
        super("get_session_privacy");
        this.id = id;
        this.queryType = queryType;
    }

    public String getQueryType() {
        return queryType;
    }

    public String getChatJid() {
        return id;
    }

    public void setChatJid(String chatJid) {
        this.id = chatJid;
    }

    public String toJson() {
        Map<String, String> map = new HashMap<>();
        // This is the reverse of the group request: jid only for get_session_privacy, and gid for
        // any other query type, including null.
        String key = "get_session_privacy".equals(queryType) ? "jid" : "gid";
        map.put(key, id);
        return new Gson().toJson(map);
    }

}
