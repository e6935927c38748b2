/*
 * Base for repositories that receive XMPP responses over the default EventBus. Each instance
 * registers on construction and unregisters in onCleared, so subscriber methods fire only between
 * the two.
 */
package com.valdator.mchatmessenger.repository;

import com.teltano.bxlib.log.BLog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class XmppRepository extends BaseRepository {

    private final static String TAG = XmppRepository.class.getSimpleName();

    public XmppRepository() {
        EventBus.getDefault().register(this);
    }

    @Override
    public void onCleared() {
        super.onCleared();
        BLog.i(TAG, "onCleared:" + this.getClass().getSimpleName());
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Void event) {

    }

}
