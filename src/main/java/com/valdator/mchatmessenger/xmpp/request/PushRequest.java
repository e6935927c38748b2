/*
 * Only type is given at construction, and the action is always push. queryType, to and content
 * start null and are filled by setters before the request is sent.
 */
package com.valdator.mchatmessenger.xmpp.request;

/**
 * A push stanza of the given type (e.g. friend_zone); the query type says what started it, and
 * to, when set, addresses it.
 */
public class PushRequest extends BaseRequest {
    private String type;
    private String queryType;
    private String to;
    private String content;

    public PushRequest(String type) {
        super("push");
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public String getQueryType() {
        return queryType;
    }

    public void setQueryType(String queryType) {
        this.queryType = queryType;
    }

    public String getTo() {
        return to;
    }

    public void setTo(String to) {
        this.to = to;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
