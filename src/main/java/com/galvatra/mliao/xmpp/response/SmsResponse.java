/*
 * SMS request result with an integer error_code that stays 0 until setError_code is called. The
 * constructors only forward their arguments to the base class.
 */
package com.galvatra.mliao.xmpp.response;

public class SmsResponse extends BaseResponse {
    public SmsResponse(String iqId) {
        super(iqId);
    }

    public SmsResponse(String iqId, boolean isSuccess) {
        super(iqId, isSuccess);
    }

    public SmsResponse(String type, String uuid, boolean isSuccess) {
        super(type, uuid, isSuccess);
    }
    private int error_code;

    public int getError_code() {
        return error_code;
    }

    public void setError_code(int error_code) {
        this.error_code = error_code;
    }
}
