/*
 * Only the action is set at construction. target and type stay null until the reply is parsed into
 * them, and state stays false until it is set.
 */
package com.valdator.mchatmessenger.xmpp.response;

/**
 * Answer to a friend option (add, agree, delete): target and type come from the server's reply.
 */
public class FriendOptionsResponse extends BaseResponse {
    private String target;
    private String type;

    public FriendOptionsResponse(String action) {
        super(action);
    }

    public String getTarget() {
        return target;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
