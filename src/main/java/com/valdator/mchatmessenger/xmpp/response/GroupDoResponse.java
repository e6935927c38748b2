/*
 * Only the action is given at construction; gid, groupJid and type are filled by setters and stay
 * null otherwise. toString prints the action and these three fields, writing null for unset ones,
 * and leaves out result, state and uuid.
 */
package com.valdator.mchatmessenger.xmpp.response;

/**
 * Something done to a group; type "1" means the user is no longer in it.
 */
public class GroupDoResponse extends BaseResponse {
    private String gid;
    private String groupJid;
    private String type;

    public GroupDoResponse(String action) {
        super(action);
    }

    public String getGid() {
        return gid;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    public String getGroupJid() {
        return groupJid;
    }

    public void setGroupJid(String groupJid) {
        this.groupJid = groupJid;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return "GroupDoResponse{action='" + getAction() + "', gid='" + gid + "', groupJid='" + groupJid
                + "', type='" + type + "'}";
    }
}
