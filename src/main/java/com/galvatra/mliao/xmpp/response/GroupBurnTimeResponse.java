/*
 * Result of a group burn-time request. Beyond the base fields it holds gid, groupJid and the raw
 * result JSON; each of these is null after construction and is filled only through its setter.
 */
package com.galvatra.mliao.xmpp.response;

public class GroupBurnTimeResponse extends BaseResponse {
    private String gid;
    private String groupJid;
    /**
     * Stored as an unparsed string; nothing in this class decodes it.
     */
    private String resultJson;
    public GroupBurnTimeResponse(String iqId) {
        super(iqId);
    }

    public GroupBurnTimeResponse(String iqId, boolean isSuccess) {
        super(iqId, isSuccess);
    }

    public GroupBurnTimeResponse(String type, String uuid, boolean isSuccess) {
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
