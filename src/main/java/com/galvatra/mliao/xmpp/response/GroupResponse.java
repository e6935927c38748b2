/*
 * Result of a group request that adds gid, groupJid and resultJson to the base fields. No
 * constructor sets them, so each stays null until its setter is called.
 */
package com.galvatra.mliao.xmpp.response;

public class GroupResponse extends BaseResponse {
    private String gid;
    private String groupJid;
    /**
     * Kept as raw text; nothing in this class parses it.
     */
    private String resultJson;
    public GroupResponse(String iqId) {
        super(iqId);
    }

    public GroupResponse(String iqId, boolean isSuccess) {
        super(iqId, isSuccess);
    }

    public GroupResponse(String type, String uuid, boolean isSuccess) {
        super(type, uuid, isSuccess);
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
}
