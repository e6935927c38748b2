/*
 * Carries one WebRTC peer-connection callback as an event object. type holds one of four codes,
 * and the constructor used fills only the payload that matches it, leaving the other two null.
 * PeerConnectionObserverImpl creates these and posts them on the default EventBus, so subscribers
 * check getType before reading a payload.
 */
package com.valdator.mchatmessenger.util;

import org.webrtc.IceCandidate;
import org.webrtc.MediaStream;
import org.webrtc.PeerConnection;

public class PeerConnectionObserverEvent {

    /**
     * OnIceConnectionChange pairs with getIceConnectionState, OnIceCandidate with getIceCandidate,
     * and OnAddStream with getMediaStream. OnRenegotiationNeeded carries no payload.
     */
    public static final int OnIceConnectionChange = 1;
    public static final int OnIceCandidate = 2;
    public static final int OnAddStream = 3;
    public static final int OnRenegotiationNeeded = 4;

    public int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public PeerConnectionObserverEvent(int type) {
        this.type = type;
    }

    public PeerConnectionObserverEvent(PeerConnection.IceConnectionState iceConnectionState, int type) {
        this.iceConnectionState = iceConnectionState;
        this.type = type;
    }

    public PeerConnectionObserverEvent(IceCandidate iceCandidate, int type) {
        this.iceCandidate = iceCandidate;
        this.type = type;
    }

    public PeerConnectionObserverEvent(MediaStream mediaStream, int type) {
        this.mediaStream = mediaStream;
        this.type = type;
    }

    /**
     * Package-private payload fields; the constructors set only the one that matches type.
     */
    IceCandidate iceCandidate;
    PeerConnection.IceConnectionState iceConnectionState;
    MediaStream mediaStream;

    public PeerConnection.IceConnectionState getIceConnectionState() {
        return iceConnectionState;
    }

    public void setIceConnectionState(PeerConnection.IceConnectionState iceConnectionState) {
        this.iceConnectionState = iceConnectionState;
    }

    public IceCandidate getIceCandidate() {
        return iceCandidate;
    }

    public void setIceCandidate(IceCandidate iceCandidate) {
        this.iceCandidate = iceCandidate;
    }

    public MediaStream getMediaStream() {
        return mediaStream;
    }

    public void setMediaStream(MediaStream mediaStream) {
        this.mediaStream = mediaStream;
    }
}
