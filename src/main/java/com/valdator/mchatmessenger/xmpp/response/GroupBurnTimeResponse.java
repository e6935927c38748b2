/*
 * Holds a group reply whose gid, groupJid and raw resultJson are all set through setters after
 * construction. The constructors pass type, and optionally status and action, to the parent.
 */
package com.valdator.mchatmessenger.xmpp.response;

public class GroupBurnTimeResponse extends BaseResponse {

    private String gid;
    private String groupJid;
    private String resultJson;

    public GroupBurnTimeResponse(String type) {
        super(type);
    }

    public GroupBurnTimeResponse(String type, boolean status) {
        super(type, status);
    }

    public GroupBurnTimeResponse(String type, String action, boolean status) {
        super(type, action, status);
    }


    /**
     * Returns null until setGid runs, because no constructor takes a gid.
     */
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
