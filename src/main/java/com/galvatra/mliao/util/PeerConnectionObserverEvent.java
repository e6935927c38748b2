/*
 * Carries one PeerConnection callback from PeerConnectionObserverImpl to EventBus subscribers. The
 * type field holds one of the four int codes below, and the constructor used fills at most one
 * payload (ICE state, candidate or stream), leaving the others null, so a subscriber should switch
 * on getType before reading a payload; OnRenegotiationNeeded carries none.
 */
package com.galvatra.mliao.util;

import org.webrtc.IceCandidate;
import org.webrtc.MediaStream;
import org.webrtc.PeerConnection;

public class PeerConnectionObserverEvent {

    /**
     * Each code is posted together with the payload constructor that matches it: state for 1,
     * candidate for 2, stream for 3, none for 4.
     */
    public static final int OnIceConnectionChange = 1;
    public static final int OnIceCandidate = 2;
    public static final int OnAddStream = 3;
    public static final int OnRenegotiationNeeded = 4;

    PeerConnection.IceConnectionState iceConnectionState;
    IceCandidate iceCandidate;
    MediaStream mediaStream;

    public int getType() {

        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public PeerConnectionObserverEvent(int type) {
        this.type = type;
    }

    /**
     * Public and set by every constructor; it can also be changed later through setType.
     */
    public int type;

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
