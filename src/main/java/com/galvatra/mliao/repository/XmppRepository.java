/*
 * Registers with the default EventBus when constructed and unregisters in onCleared, so an
 * instance stays on the bus until it is cleared; onEvent(Void) does nothing.
 */
package com.galvatra.mliao.repository;

import com.galvatra.bxlib.log.BLog;

import de.greenrobot.event.EventBus;

public class XmppRepository extends BaseRepository{
    private static final String TAG = XmppRepository.class.getSimpleName();

    public XmppRepository(){
        EventBus.getDefault().register(this);
    }

    public void onEvent(Void v){

    }

    @Override
    public void onCleared() {
        super.onCleared();
        BLog.i(TAG,"onCleared:"+getClass().getSimpleName());
        EventBus.getDefault().unregister(this);
    }
}
