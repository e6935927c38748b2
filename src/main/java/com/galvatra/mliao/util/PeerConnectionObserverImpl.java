/*
 * Implements the WebRTC PeerConnection.Observer by logging every callback through Timber at error
 * level. For ICE connection changes, new ICE candidates, added streams and renegotiation requests,
 * it also posts a PeerConnectionObserverEvent on the default EventBus. Signaling and gathering
 * state changes, removed streams and data channels are only logged, so subscribers never receive
 * them. Posting happens on whatever thread WebRTC calls the callback on, so each subscriber's
 * EventBus thread mode decides where handling runs.
 */
package com.galvatra.mliao.util;

import de.greenrobot.event.EventBus;

import org.webrtc.DataChannel;
import org.webrtc.IceCandidate;
import org.webrtc.MediaStream;
import org.webrtc.PeerConnection;

import timber.log.Timber;

public class PeerConnectionObserverImpl implements PeerConnection.Observer {


    @Override
    public void onSignalingChange(PeerConnection.SignalingState signalingState) {

        Timber.e("SignalingState: " + signalingState);
    }

    @Override
    public void onIceConnectionChange(PeerConnection.IceConnectionState iceConnectionState) {

        Timber.e("IceConnectionState: " + iceConnectionState);
        EventBus.getDefault().post(new PeerConnectionObserverEvent(iceConnectionState, PeerConnectionObserverEvent.OnIceConnectionChange));
    }

    @Override
    public void onIceGatheringChange(PeerConnection.IceGatheringState iceGatheringState) {

        Timber.e("IceGatheringState: " + iceGatheringState);
    }

    @Override
    public void onIceCandidate(IceCandidate iceCandidate) {

        Timber.e("IceCandidate: " + iceCandidate);
        // Candidates are forwarded one event each, as they arrive.
        EventBus.getDefault().post(new PeerConnectionObserverEvent(iceCandidate, PeerConnectionObserverEvent.OnIceCandidate));
    }

    @Override
    public void onAddStream(MediaStream mediaStream) {

        Timber.e("onAddStream: " + mediaStream);
        EventBus.getDefault().post(new PeerConnectionObserverEvent(mediaStream, PeerConnectionObserverEvent.OnAddStream));
    }

    @Override
    public void onRemoveStream(MediaStream mediaStream) {

        Timber.e("onRemoveStream: " + mediaStream);
    }

    @Override
    public void onDataChannel(DataChannel dataChannel) {

        Timber.e("onDataChannel: " + dataChannel);
    }

    @Override
    public void onRenegotiationNeeded() {
        Timber.e("onRenegotiationNeeded:");
        EventBus.getDefault().post(new PeerConnectionObserverEvent(PeerConnectionObserverEvent.OnRenegotiationNeeded));

    }
}
