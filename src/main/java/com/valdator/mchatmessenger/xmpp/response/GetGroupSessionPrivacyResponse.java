/*
 * Holds the reply to a group privacy query. The gid comes from the constructor or setGid, and
 * groupJid, resultJson and open are filled by setters afterwards. resultJson keeps the raw reply
 * text. toString lists all four fields for logging.
 */
package com.valdator.mchatmessenger.xmpp.response;

public class GetGroupSessionPrivacyResponse extends BaseResponse {

    private String gid;
    private String groupJid;
    private String resultJson;
    private String open; //disturb close or open

    public GetGroupSessionPrivacyResponse(String type, String gid) {
        super(type);
        this.gid = gid;
    }

    /**
     * Fixes the type to "get_group_session_privacy". With this constructor every field stays null
     * until its setter runs.
     */
    public GetGroupSessionPrivacyResponse() {
        super("get_group_session_privacy");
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

    public String getOpen() {
        return open;
    }

    public void setOpen(String open) {
        this.open = open;
    }

    /**
     * open is printed without quotes, unlike the other fields, so a null shows as the bare word
     * null.
     */
    @Override
    public String toString() {
        return "GetGroupSessionPrivacyResponse{" +
                "  gid='" + gid + '\'' +
                ", groupJid='" + groupJid + '\'' +
                ", resultJson='" + resultJson + '\'' +
                ", open=" + open +
                '}';
    }
}
