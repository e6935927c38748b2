/*
 * Result of a user search, carrying a jid that stays null until setJid is called.
 */
package com.galvatra.mliao.xmpp.response;

public class SearchUserResponse extends BaseResponse {

    private String jid;

    public SearchUserResponse(String iqId) {
        super(iqId);
    }

    public SearchUserResponse(String iqId, boolean isSuccess) {
        super(iqId, isSuccess);
    }
    /**
     * Unlike the other three-argument forms, this one calls the two-argument base constructor and
     * then applies uuid through setUuid.
     */
    public SearchUserResponse(String iqId, boolean isSuccess, String uuid) {
        super( iqId,isSuccess);
        setUuid(uuid);
    }
    public SearchUserResponse(String iqId, String errorCode, boolean isSuccess) {
        super(iqId, errorCode, isSuccess);
    }

    public String getJid() {
        return jid;
    }

    public void setJid(String jid) {
        this.jid = jid;
    }
}
