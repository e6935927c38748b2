/*
 * Event that carries one success flag. The constructor sets it, setSuccess can change it later,
 * and isSuccess reads it back.
 */
package com.valdator.mchatmessenger.event;

/**
 * 申请管理成功，进行管理员

 */
public class ApplyPermissionSuccessEvent {
    private  boolean isSuccess;

    public boolean isSuccess() {
        return isSuccess;
    }

    public void setSuccess(boolean success) {
        isSuccess = success;
    }

    public ApplyPermissionSuccessEvent(boolean success) {
        isSuccess = success;
    }
}
