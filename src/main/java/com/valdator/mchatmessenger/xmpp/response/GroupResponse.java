/*
 * Holds a group reply with gid, groupJid, raw resultJson and an int type, all filled by setters
 * after construction. toString prints the four fields for logging.
 */
package com.valdator.mchatmessenger.xmpp.response;

public class GroupResponse extends BaseResponse {

    private String gid;
    private String groupJid;
    private String resultJson;
    /**
     * This int is separate from the String type given to the constructor, which goes to the
     * parent. It stays 0 until setType is called.
     */
    private int type;

    public GroupResponse(String type) {
        super(type);
    }

    public GroupResponse(String type, boolean status) {
        super(type, status);
    }

    public GroupResponse(String type, String action, boolean status) {
        super(type, action, status);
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

    public String getResultJson() {
        return resultJson;
    }

    public void setResultJson(String resultJson) {
        this.resultJson = resultJson;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return "GroupResponse{" +
                "gid='" + gid + '\'' +
                ", groupJid='" + groupJid + '\'' +
                ", resultJson='" + resultJson + '\'' +
                ", type=" + type +
                '}';
    }
}
