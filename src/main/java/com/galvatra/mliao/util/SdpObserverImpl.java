/*
 * Forwards WebRTC SDP callbacks onto the default EventBus as SdpObserverEvent objects, so
 * subscribers react by event type instead of implementing SdpObserver themselves.
 */
package com.galvatra.mliao.util;

import de.greenrobot.event.EventBus;

import org.webrtc.SdpObserver;
import org.webrtc.SessionDescription;

import timber.log.Timber;

/**
 * 监听创建 SDP 与 SDP状态的改变
 */

public class SdpObserverImpl implements SdpObserver {

    @Override
    public void onCreateSuccess(SessionDescription sessionDescription) {
        Timber.e("onCreateSuccess" + sessionDescription.description + " type =" + sessionDescription.type.canonicalForm());
        EventBus.getDefault().post(new SdpObserverEvent(SdpObserverEvent.OnCreateSuccess, sessionDescription));
    }

    @Override
    public void onSetSuccess() {
        // A successful set is only logged; no event is posted, so subscribers never see it.
        Timber.e("onSetSuccess");
    }

    @Override
    public void onCreateFailure(String s) {
        Timber.e("onCreateFailure : " + s);
        // The failure text is logged here but not carried in the posted event.
        EventBus.getDefault().post(new SdpObserverEvent(SdpObserverEvent.OnCreateFailure));
    }

    @Override
    public void onSetFailure(String s) {
        Timber.e("onSetFailure : " + s);
        EventBus.getDefault().post(new SdpObserverEvent(SdpObserverEvent.OnSetFailure));
    }
}
