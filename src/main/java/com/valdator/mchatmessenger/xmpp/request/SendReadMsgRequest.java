/*
 * The action is always sendReadMsg; the track id is set once and cannot change.
 */
package com.valdator.mchatmessenger.xmpp.request;

/**
 * Read receipt for the message with this track id.
 */
public class SendReadMsgRequest extends BaseRequest {
    private String trackId;

    public SendReadMsgRequest(String trackId) {
        super("sendReadMsg");
        this.trackId = trackId;
    }

    public String getTrackId() {
        return trackId;
    }
}
