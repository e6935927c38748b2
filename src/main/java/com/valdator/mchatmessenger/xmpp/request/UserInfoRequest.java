/*
 * The two-argument constructor uses the action search; the three-argument one lets the caller
 * choose another action with the same type and content pair.
 */
package com.valdator.mchatmessenger.xmpp.request;

/**
 * User lookup by one field: type is the field name (e.g. jid, phone) and content its value.
 */
public class UserInfoRequest extends BaseRequest {
    private String type;
    private String content;

    public UserInfoRequest(String type, String content) {
        this("search", type, content);
    }

    public UserInfoRequest(String action, String type, String content) {
        super(action);
        this.type = type;
        this.content = content;
    }

    public String getType() {
        return type;
    }

    public String getContent() {
        return content;
    }
}
