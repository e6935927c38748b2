/*
 * Adds a phoneRegister flag to the parent. Each constructor forwards type, and optionally status
 * and action.
 */
package com.valdator.mchatmessenger.xmpp.response;

public class RegisterRes extends BaseResponse {

    /**
     * False by default; only setPhoneRegister changes it, since no constructor takes it.
     */
    private boolean phoneRegister;

    public RegisterRes(String type) {
        super(type);
    }

    public RegisterRes(String type, boolean status) {
        super(type, status);
    }

    public RegisterRes(String type, String action, boolean status) {
        super(type, action, status);
    }

    public boolean isPhoneRegister() {
        return phoneRegister;
    }

    public void setPhoneRegister(boolean phoneRegister) {
        this.phoneRegister = phoneRegister;
    }
}
