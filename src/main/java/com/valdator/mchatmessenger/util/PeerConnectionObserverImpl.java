/*
 * Receives WebRTC peer-connection callbacks and logs each one at error level through Timber. It
 * forwards four of them to the default EventBus as PeerConnectionObserverEvent objects: ICE
 * connection state changes, new ICE candidates, added remote streams and renegotiation requests.
 * Signaling, gathering, receiving, stream-removal and data-channel callbacks are only logged, so
 * no subscriber hears of them. The observer keeps no state, and its events carry no reference to
 * the connection that raised them.
 */
package com.valdator.mchatmessenger.util;

import org.greenrobot.eventbus.EventBus;
import org.webrtc.DataChannel;
import org.webrtc.IceCandidate;
import org.webrtc.MediaStream;
import org.webrtc.PeerConnection;

import timber.log.Timber;

public class PeerConnectionObserverImpl implements PeerConnection.Observer {
    @Override
    public void onSignalingChange(PeerConnection.SignalingState signalingState) {
        Timber.e("SignalingState: "+signalingState);
    }

    @Override
    public void onIceConnectionChange(PeerConnection.IceConnectionState iceConnectionState) {
        Timber.e("IceConnectionState: "+iceConnectionState);
        // The state travels in the event, so subscribers read it through getIceConnectionState.
        EventBus.getDefault().post(new PeerConnectionObserverEvent(iceConnectionState,PeerConnectionObserverEvent.OnIceConnectionChange));
    }

    @Override
    public void onIceConnectionReceivingChange(boolean receiving) {
        Timber.e("IceConnectionReceivingChange: " + receiving);
    }

    @Override
    public void onIceGatheringChange(PeerConnection.IceGatheringState iceGatheringState) {
        Timber.e("IceGatheringState: "+iceGatheringState );
    }

    @Override
    public void onIceCandidate(IceCandidate iceCandidate) {
        Timber.e("IceCandidate: "+iceCandidate);
        // Each gathered candidate is posted as its own event.
        EventBus.getDefault().post(new PeerConnectionObserverEvent(iceCandidate,PeerConnectionObserverEvent.OnIceCandidate));
    }

    @Override
    public void onAddStream(MediaStream mediaStream) {
        Timber.e("onAddStream: "+mediaStream);
        EventBus.getDefault().post(new PeerConnectionObserverEvent(mediaStream,PeerConnectionObserverEvent.OnAddStream));
    }

    @Override
    public void onRemoveStream(MediaStream mediaStream) {
        Timber.e("onRemoveStream: "+mediaStream);
    }

    @Override
    public void onDataChannel(DataChannel dataChannel) {
        Timber.e("onDataChannel: "+dataChannel);
    }

    @Override
    public void onRenegotiationNeeded() {
        Timber.e("onRenegotiationNeeded:");
        // Uses the type-only constructor, so all payload getters on this event return null.
        EventBus.getDefault().post(new PeerConnectionObserverEvent(PeerConnectionObserverEvent.OnRenegotiationNeeded));
    }
}
