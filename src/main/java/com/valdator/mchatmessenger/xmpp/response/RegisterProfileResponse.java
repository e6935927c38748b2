/*
 * Adds a String errorCode, null until setErrorCode is called. The constructors forward type and
 * optionally status to the parent.
 */
package com.valdator.mchatmessenger.xmpp.response;

public class RegisterProfileResponse extends BaseResponse {

    private String errorCode;

    public RegisterProfileResponse(String type) {
        super(type);
    }

    public RegisterProfileResponse(String type, boolean status) {
        super(type, status);
    }

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }
}
