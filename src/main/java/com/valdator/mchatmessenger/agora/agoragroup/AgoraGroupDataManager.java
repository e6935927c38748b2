/*
 * Keeps a periodic update_status signal going for one group call. upDateTimer replaces any running
 * timer, so at most one runs at a time. cancleTimer stops it and must be called by the owner,
 * because a java.util.Timer thread keeps running until cancelled.
 */
package com.valdator.mchatmessenger.agora.agoragroup;

import com.valdator.mchatmessenger.xmpp.XmppManager;
import com.valdator.mchatmessenger.xmpp.factory.JidFactory;
import com.teltano.bxlib.log.BLog;

import java.util.Timer;
import java.util.TimerTask;

public class AgoraGroupDataManager {
    private final String TAG = "AgoraGroupDataManager";
    private Timer mTimer; //用于请求流刷新时间
    private String gid; //群id 不带jid 后缀

    public AgoraGroupDataManager(String gid) {
        this.gid = JidFactory.deleteService(gid);
    }

    //刷新服务器最新时间
    public void upDateTimer() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        mTimer = new Timer();
        // First send comes after 25 s and then every 25 s, on the Timer's background thread rather
        // than the UI thread. The payload carries only gid.
        mTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                AgoraGroupSignaExtra mExtra = new AgoraGroupSignaExtra();
                mExtra.gid = gid;
                BLog.e("----------定时","发起定时更新时间" + mExtra.toJson().toString());
                XmppManager.getInstance().getAgoraGroupAbout("update_status", mExtra.toJson());
            }
        }, 25000, 25000);
    }

    //取消定时
    public void cancleTimer() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }
}
