/*
 * Fixes the action to "set_user_id" and holds a string errCode, which stays null until setErrCode
 * is called.
 */
package com.galvatra.mliao.xmpp.response;

public class SetUserIdResponse extends BaseResponse {
    public SetUserIdResponse() {
        super("set_user_id");
    }

    private String errCode;

    public String getErrCode() {
        return errCode;
    }

    public void setErrCode(String errCode) {
        this.errCode = errCode;
    }
}
