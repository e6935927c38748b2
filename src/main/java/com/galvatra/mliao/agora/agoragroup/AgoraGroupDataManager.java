/*
 * Sends an update_status message for one group over XMPP every 25 seconds until stopped. The gid
 * is passed through JidFactory.deleteService once in the constructor and reused by every send.
 * upDateTimer starts or restarts the repeating task, and cancleTimer stops it. The owner must call
 * cancleTimer when done, or the Timer thread keeps sending.
 */
package com.galvatra.mliao.agora.agoragroup;

import com.galvatra.bxlib.log.BLog;
import com.galvatra.mliao.xmpp.XmppManager;
import com.galvatra.mliao.xmpp.factory.JidFactory;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Timer;
import java.util.TimerTask;

public class AgoraGroupDataManager {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final String TAG = "AgoraGroupDataManager";
    private String gid;
    private Timer mTimer;

    public AgoraGroupDataManager(String gid) {
        this.gid = JidFactory.deleteService(gid);
    }

    public void upDateTimer() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 78, new Class[0], Void.TYPE).isSupported) {
            // Any earlier Timer is cancelled first, so repeated calls to upDateTimer never leave
            // two schedules running.
            if (mTimer != null) {
                mTimer.cancel();
                mTimer = null;
            }
            mTimer = new Timer();
            // Periodically sends a status update for the group call
            mTimer.schedule(new TimerTask() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void run() {
                    if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 80, new Class[0], Void.TYPE).isSupported) {
                        AgoraGroupSignaExtra exit = new AgoraGroupSignaExtra();
                        exit.gid = gid;
                        BLog.e("----------定时", "发起定时更新时间" + exit.toJson().toString());
                        XmppManager.getInstance().getAgoraGroupAbout("update_status", exit.toJson());
                    }
                }
            }, 25000, 25000);
        }
    }

    public void cancleTimer() {
        // This call is harmless when no timer is running, because it only acts when mTimer is
        // non-null.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 79, new Class[0], Void.TYPE).isSupported && mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }
}
