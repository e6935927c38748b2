/*
 * Result of a set-remarks request that also keeps a jid, null until setJid is called. The
 * constructors forward their arguments to the base class unchanged.
 */
package com.galvatra.mliao.xmpp.response;

public class SetRemarksResponse extends BaseResponse {

    public SetRemarksResponse(String iqId) {
        super(iqId);
    }

    public SetRemarksResponse(String iqId, boolean isSuccess) {
        super(iqId, isSuccess);
    }

    public SetRemarksResponse(String iqId, String uuid, boolean isSuccess) {
        super(iqId, uuid, isSuccess);
    }

    private String jid;

    public String getJid() {
        return jid;
    }

    public void setJid(String jid) {
        this.jid = jid;
    }

}
