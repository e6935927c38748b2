/*
 * Registration result that adds a phoneRegister flag. The flag starts false, Java's default for a
 * boolean field, and changes only through setPhoneRegister.
 */
package com.galvatra.mliao.xmpp.response;

public class RegisterRes extends BaseResponse {
    public RegisterRes(String iqId) {
        super(iqId);
    }

    public RegisterRes(String iqId, boolean isSuccess) {
        super(iqId, isSuccess);
    }

    public RegisterRes(String type, String uuid, boolean isSuccess) {
        super(type, uuid, isSuccess);
    }

    private boolean phoneRegister;

    public boolean isPhoneRegister() {
        return phoneRegister;
    }

    public void setPhoneRegister(boolean phoneRegister) {
        this.phoneRegister = phoneRegister;
    }
}
