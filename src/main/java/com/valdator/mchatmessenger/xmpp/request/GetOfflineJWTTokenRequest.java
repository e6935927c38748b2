/*
 * Both the status and the action come from the caller; the status is fixed at construction and
 * read back unchanged.
 */
package com.valdator.mchatmessenger.xmpp.request;

/**
 * Asks for a new offline-message token; status is echoed in the answer, so a retry can pass it
 * on.
 */
public class GetOfflineJWTTokenRequest extends BaseRequest {
    private int status;

    public GetOfflineJWTTokenRequest(int status, String action) {
        super(action);
        this.status = status;
    }

    public int getStatus() {
        return status;
    }
}
