/*
 * Passes WebRTC SdpObserver callbacks on to the default EventBus. Each callback is logged, and
 * create success, create failure and set failure are posted as an SdpObserverEvent, so subscribers
 * react without holding this observer.
 */
package com.valdator.mchatmessenger.util;

import org.greenrobot.eventbus.EventBus;
import org.webrtc.SdpObserver;
import org.webrtc.SessionDescription;

import timber.log.Timber;

public class SdpObserverImpl implements SdpObserver {

    @Override
    public void onCreateSuccess(SessionDescription sessionDescription) {
        Timber.e("onCreateSuccess"+sessionDescription.description+" type ="+sessionDescription.type.canonicalForm());
        EventBus.getDefault().post(new SdpObserverEvent(SdpObserverEvent.OnCreateSuccess,sessionDescription));
    }

    @Override
    public void onSetSuccess() {
        // Set success is only logged; no event is posted.
        Timber.e("onSetSuccess");
    }

    @Override
    public void onCreateFailure(String s) {
        Timber.e("onCreateFailure : %s", s);
        // The failure text goes only to the log; the event carries just the type.
        EventBus.getDefault().post(new SdpObserverEvent(SdpObserverEvent.OnCreateFailure));
    }

    @Override
    public void onSetFailure(String s) {
        Timber.e("onSetFailure : %s", s);
        EventBus.getDefault().post(new SdpObserverEvent(SdpObserverEvent.OnSetFailure));
    }
}
