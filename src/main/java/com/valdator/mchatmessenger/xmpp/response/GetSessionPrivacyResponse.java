/*
 * Holds the reply to a one-to-one chat privacy query. The peer jid comes from the constructor or
 * setJid, while resultJson keeps the raw reply text and open is set afterwards. toString prints
 * all three fields.
 */
package com.valdator.mchatmessenger.xmpp.response;

/**
 * 单聊 获取
 */
public class GetSessionPrivacyResponse extends BaseResponse {

    private String jid;
    private String resultJson;
    private String open; //disturb close or open

    public GetSessionPrivacyResponse(String type, String jid) {
        super(type);
        this.jid = jid;
    }

    /**
     * Fixes the type to "get_session_privacy"; jid stays null until setJid is called.
     */
    public GetSessionPrivacyResponse() {
        super("get_session_privacy");
    }

    public String getJid() {
        return jid;
    }

    public void setJid(String jid) {
        this.jid = jid;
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


    @Override
    public String toString() {
        return "GetSessionPrivacyResponse{" +
                "  jid='" + jid + '\'' +
                ", resultJson='" + resultJson + '\'' +
                ", open=" + open +
                '}';
    }
}
