/*
 * Fixes the action to "retrievePassword" and carries an integer errCode that stays 0 until it is
 * set.
 */
package com.galvatra.mliao.xmpp.response;

public class RetrievePasswordResponse extends BaseResponse {
    public RetrievePasswordResponse() {
        super("retrievePassword");
    }

    private int errCode;

    public int getErrCode() {
        return errCode;
    }

    public void setErrCode(int errCode) {
        this.errCode = errCode;
    }
}
