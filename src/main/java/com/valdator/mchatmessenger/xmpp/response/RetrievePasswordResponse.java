/*
 * Fixes the type to "retrievePassword" and adds an int errCode, which is 0 until setErrCode is
 * called.
 */
package com.valdator.mchatmessenger.xmpp.response;

public class RetrievePasswordResponse extends BaseResponse {

    private int errCode;

    public RetrievePasswordResponse() {
        super("retrievePassword");
    }

    public int getErrCode() {
        return errCode;
    }

    public void setErrCode(int errCode) {
        this.errCode = errCode;
    }
}
