/*
 * Message posted on the event bus after WebRTC session-description callbacks: an int type holds
 * one of three constants, and only the create-success case carries a SessionDescription.
 */
package com.valdator.mchatmessenger.util;

import org.webrtc.SessionDescription;

public class SdpObserverEvent {
    public static final int OnCreateSuccess = 1;
    public static final int OnCreateFailure = 2;
    public static final int OnSetFailure = 3;

    int type;
    SessionDescription sessionDescription;

    /**
     * Used for the failure types, so sessionDescription stays null; read it only when type is
     * OnCreateSuccess.
     */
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
