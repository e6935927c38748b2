/*
 * Carries a caller-chosen action, a query type and a JSON body built by the caller.
 */
package com.valdator.mchatmessenger.xmpp.request;

public class FriendOptionsRequest extends BaseRequest {
    private String queryType;
    private String jsonContent;

    public FriendOptionsRequest(String action, String queryType, String jsonContent) {
        super(action);
        this.queryType = queryType;
        this.jsonContent = jsonContent;
    }

    public String getQueryType() {
        return queryType;
    }

    public void setQueryType(String queryType) {
        this.queryType = queryType;
    }

    public String getJsonContent() {
        return jsonContent;
    }

    public void setJsonContent(String jsonContent) {
        this.jsonContent = jsonContent;
    }
}
