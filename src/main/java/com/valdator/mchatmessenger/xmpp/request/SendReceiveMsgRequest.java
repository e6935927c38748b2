/*
 * Same shape as the read receipt, but with the action sendReceiveMsg, so the two are told apart
 * only by action.
 */
package com.valdator.mchatmessenger.xmpp.request;

/**
 * Delivery receipt for the message with this track id.
 */
public class SendReceiveMsgRequest extends BaseRequest {
    private String trackId;

    public SendReceiveMsgRequest(String trackId) {
        super("sendReceiveMsg");
        this.trackId = trackId;
    }

    public String getTrackId() {
        return trackId;
    }
}
