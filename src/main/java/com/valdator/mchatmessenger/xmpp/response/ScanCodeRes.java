/*
 * Adds an int code to the parent, which stays 0 until setCode is called. Each constructor forwards
 * type, and optionally status and action.
 */
package com.valdator.mchatmessenger.xmpp.response;

public class ScanCodeRes extends BaseResponse {


    private int code;

    public ScanCodeRes(String type) {
        super(type);
    }

    public ScanCodeRes(String type, boolean status) {
        super(type, status);
    }

    public ScanCodeRes(String type, String action, boolean status) {
        super(type, action, status);
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }
}
