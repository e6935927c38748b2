/*
 * Extends the parent with a userId and an int status, both set through setters after construction.
 */
package com.valdator.mchatmessenger.xmpp.response;

/**
 * 离线token返回数据
 */

public class OfflineTokenResponse extends BaseResponse {

    private String userId;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public OfflineTokenResponse(String type) {
        super(type);
    }

    public OfflineTokenResponse(String type, boolean status) {
        super(type, status);
    }

    public OfflineTokenResponse(String type, String action, boolean status) {
        super(type, action, status);
    }

    /**
     * This int is separate from the boolean status a constructor passes to the parent. It reads 0
     * until setStatus is called.
     */
    private int status;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
