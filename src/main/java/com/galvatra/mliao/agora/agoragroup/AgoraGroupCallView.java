/*
 * Binds the in-call controls of a group call screen inside the given Activity and handles their
 * clicks. The constructor looks up every view by id, so the activity's layout must already be set.
 * It also hides the add and minimize buttons and registers this object as the click listener.
 * initList orders the member grid, and startCallTime and stopCallTime drive the elapsed-time
 * chronometer. Clicks open the add-member screen, minimize into a floating window, toggle the
 * speakerphone on the shared RtcEngine, or send stop_call over XMPP and finish the activity.
 */
package com.galvatra.mliao.agora.agoragroup;

import android.app.Activity;
import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.galvatra.bxlib.log.BLog;
import com.galvatra.mliao.R;
import com.galvatra.mliao.ui.BaseApp;
import com.galvatra.mliao.ui.activity.AgoraAddActivity;
import com.galvatra.mliao.xmpp.XmppManager;
import com.galvatra.mliao.xmpp.factory.JidFactory;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import io.agora.rtc.RtcEngine;

import java.util.Collections;

public class AgoraGroupCallView implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect = null;
    public static final long TIME_INTERVAL = 1000;
    private ImageView agora_group_call_add;
    private RelativeLayout agora_group_call_audio;
    private RelativeLayout agora_group_call_hungup;
    private LinearLayout agora_group_call_layout;
    private GridVideoViewContainer agora_group_call_list;
    private ImageView agora_group_call_small;
    private Chronometer agora_group_call_time;
    private Activity mContenxt;
    private AgoraGroupInfo mGroupInfo;
    private long mLastClickTime = 0;
    /**
     * Set by initList to the member flagged as the local user. It stays null if no member carries
     * that flag.
     */
    private UserStatusData localUser;

    public AgoraGroupCallView(Activity context, AgoraGroupInfo info) {
        mContenxt = context;
        mGroupInfo = info;
        initView();
    }

    public void initView() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 68, new Class[0], Void.TYPE).isSupported) {
            agora_group_call_layout = mContenxt.findViewById(R.id.agora_group_call_layout);
            agora_group_call_list = mContenxt.findViewById(R.id.agora_group_call_list);
            agora_group_call_small = mContenxt.findViewById(R.id.agora_group_call_small);
            agora_group_call_add = mContenxt.findViewById(R.id.agora_group_call_add);
            agora_group_call_audio = mContenxt.findViewById(R.id.rl_agora_group_call_audio);
            agora_group_call_time = mContenxt.findViewById(R.id.agora_group_call_time);
            // The timer stays invisible until startCallTime runs, so a call that has not connected
            // shows no elapsed time.
            agora_group_call_time.setVisibility(View.INVISIBLE);
            agora_group_call_hungup = mContenxt.findViewById(R.id.rl_agora_group_call_hungup);
            // The add and minimize buttons start hidden. The owning screen reveals them later
            // through showAddAndSmail.
            showAddAndSmail(View.GONE);
            setListen();
        }
    }

    public void setListen() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 69, new Class[0], Void.TYPE).isSupported) {
            agora_group_call_hungup.setOnClickListener(this);
            agora_group_call_small.setOnClickListener(this);
            agora_group_call_add.setOnClickListener(this);
            agora_group_call_audio.setOnClickListener(this);
        }
    }

    /**
     * type goes straight to setVisibility, so callers pass View.VISIBLE, View.INVISIBLE or
     * View.GONE.
     */
    public void showAddAndSmail(int type) {
        if (!PatchProxy.proxy(new Object[]{new Integer(type)}, this, changeQuickRedirect, false, 70, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            agora_group_call_small.setVisibility(type);
            agora_group_call_add.setVisibility(type);
        }
    }

    public void show() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 71, new Class[0], Void.TYPE).isSupported) {
            agora_group_call_layout.setVisibility(View.VISIBLE);
        }
    }

    public void hide() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 72, new Class[0], Void.TYPE).isSupported) {
            agora_group_call_layout.setVisibility(View.GONE);
        }
    }

    /**
     * Scans the first getmUsersSize() entries of info.members. If several entries are flagged
     * local, the last one sets both index and localUser.
     */
    public void initList(AgoraGroupInfo info, RtcEngine rtcEngine) {
        if (!PatchProxy.proxy(new Object[]{info, rtcEngine}, this, changeQuickRedirect, false, 73, new Class[]{AgoraGroupInfo.class, RtcEngine.class}, Void.TYPE).isSupported) {
            int size = info.getmUsersSize();
            int index = -1;
            for (int i = 0; i < size; i++) {
                if (info.members.get(i).isLocalUser()) {
                    index = i;
                    localUser = info.members.get(i);
                }
            }
            // The local user is moved to the end of the list
            if (index >= 0) {
                // For example, with 4 members and the local user at index 1, entries 1 and 3 trade
                // places, so the former last member moves to index 1. The swap mutates
                // info.members in place. With 0 members the loop never runs, index stays -1 and
                // nothing is swapped.
                Collections.swap(info.members, index, size - 1);
            }
            agora_group_call_list.initViewContainer(mContenxt, info.members, rtcEngine);
        }
    }

    /**
     * base is in the chronometer's SystemClock.elapsedRealtime time base. Passing an earlier
     * instant makes the display count from that moment instead of from zero.
     */
    public void startCallTime(long base) {
        if (!PatchProxy.proxy(new Object[]{new Long(base)}, this, changeQuickRedirect, false, 74, new Class[]{Long.TYPE}, Void.TYPE).isSupported && agora_group_call_time != null) {
            agora_group_call_time.setVisibility(View.VISIBLE);
            agora_group_call_time.setBase(base);
            agora_group_call_time.start();
        }
    }

    public void stopCallTime() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 75, new Class[0], Void.TYPE).isSupported && agora_group_call_time != null) {
            agora_group_call_time.stop();
        }
    }

    @Override
    public void onClick(View v) {
        if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 76, new Class[]{View.class}, Void.TYPE).isSupported) {
            switch (v.getId()) {
                case R.id.agora_group_call_add:
                    AgoraAddActivity.start(mContenxt, mGroupInfo);
                    return;
                case R.id.agora_group_call_small:
                    // The chronometer base is handed to the floating window so its timer continues
                    // from the same start. The activity finishes only when the window was shown;
                    // otherwise applyPermission is called and this screen stays open.
                    if (AgoraGroupSmallUtil.getInstance().showFloatWindow(mContenxt, agora_group_call_time.getBase(), mGroupInfo.gid)) {
                        mContenxt.finish();
                        return;
                    } else {
                        AgoraGroupSmallUtil.getInstance().applyPermission(mContenxt);
                        return;
                    }
                case R.id.rl_agora_group_call_audio:
                    // The button's selected state holds the speakerphone setting. It is flipped
                    // first, then read back to configure the engine, so the button and the engine
                    // stay in step.
                    if (agora_group_call_audio.isSelected()) {
                        agora_group_call_audio.setSelected(false);
                    } else {
                        agora_group_call_audio.setSelected(true);
                    }
                    BaseApp.getInstance().getmRtcEngine().setEnableSpeakerphone(agora_group_call_audio.isSelected());
                    return;
                case R.id.rl_agora_group_call_hungup:
                    // The gid goes through JidFactory.deleteService, as in the other signals sent
                    // from this package.
                    AgoraGroupSignaExtra exit = new AgoraGroupSignaExtra();
                    exit.gid = JidFactory.deleteService(mGroupInfo.gid);
                    BLog.e("----------退出房间", "发起退出请求" + exit.toJson().toString());
                    XmppManager.getInstance().getAgoraGroupAbout("stop_call", exit.toJson());
                    // The activity finishes as soon as the request is handed to XmppManager,
                    // without waiting for any reply.
                    mContenxt.finish();
                    return;
                default:
                    return;
            }
        }
    }

    /**
     * Sends update_status with open_camera set to the given string. The periodic update in
     * AgoraGroupDataManager sends the same message type but leaves this field unset.
     */
    public void upDateOpenCamera(String status) {
        if (!PatchProxy.proxy(new Object[]{status}, this, changeQuickRedirect, false, 77, new Class[]{String.class}, Void.TYPE).isSupported) {
            AgoraGroupSignaExtra status_ext = new AgoraGroupSignaExtra();
            status_ext.gid = JidFactory.deleteService(mGroupInfo.gid);
            status_ext.open_camera = status;
            XmppManager.getInstance().getAgoraGroupAbout("update_status", status_ext.toJson());
        }
    }
}
