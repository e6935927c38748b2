/*
 * Event object carrying the outcome of a WebRTC SDP operation: one of the three type codes and,
 * for successful creation, the resulting description.
 */
package com.galvatra.mliao.util;

import org.webrtc.SessionDescription;

public class SdpObserverEvent {
    public final static int OnCreateSuccess = 0x01;
    public final static int OnCreateFailure = 0x02;
    public final static int OnSetFailure = 0x03;
    int type;
    /**
     * Stays null when built with the one-argument constructor, which is how failure events are
     * created.
     */
    SessionDescription sessionDescription;

    public SdpObserverEvent(int type) {
        this.type = type;
    }

    public SdpObserverEvent(int type, SessionDescription sessionDescription) {
        this.type = type;
        this.sessionDescription = sessionDescription;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public SessionDescription getSessionDescription() {
        return sessionDescription;
    }

    public void setSessionDescription(SessionDescription sessionDescription) {
        this.sessionDescription = sessionDescription;
    }
}
