/*
 * Wraps a single success flag that the constructor sets and isSuccess reads. Because the field is
 * not final, setSuccess can change it after the event is built.
 */
package com.galvatra.mliao.event;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * <p><b>
 * 功能描述：权限申请成功事件<p>
 */

public class ApplyPermissionSuccessEvent {
    public static ChangeQuickRedirect changeQuickRedirect;

    private boolean isSuccess;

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
