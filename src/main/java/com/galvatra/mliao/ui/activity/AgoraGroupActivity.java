/*
 * Hosts a group video call screen: it builds the launch Intent carrying an AgoraGroupInfo,
 * configures the shared RtcEngine taken from BaseApp, and hands the call logic to an
 * AgoraGroupManager. The activity registers itself as BaseApp's engine listener, so engine
 * callbacks arrive here and most are passed to the manager on the UI thread through runOnUiThread.
 * On destroy it tears down the manager and leaves the channel unless AgoraGroupSmallUtil reports
 * that it is showing, which keeps the call joined in that case. Each method first offers the call
 * to PatchProxy and skips its own body when the proxy reports it as supported.
 */
package com.galvatra.mliao.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.galvatra.bxlib.log.BLog;
import com.galvatra.mliao.R;
import com.galvatra.mliao.agora.agoragroup.AgoraGroupInfo;
import com.galvatra.mliao.agora.agoragroup.AgoraGroupManager;
import com.galvatra.mliao.agora.agoragroup.AgoraGroupSmallUtil;
import com.galvatra.mliao.ui.BaseApp;
import com.galvatra.mliao.util.LanguageUtils;
import com.galvatra.mliao.util.ToastUtils;
import com.galvatra.mliao.xmpp.response.AgoraGroupResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import io.agora.rtc.RtcEngine;
import io.agora.rtc.video.VideoEncoderConfiguration;

/**
 * 群视频聊天
 */
public class AgoraGroupActivity extends BaseActivity implements BaseApp.OnAgoraEngineInterface {
    /**
     * Static hook passed to each PatchProxy.proxy call below; it decides whether the proxy handles
     * a call in place of the method body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private final static String TAG = AgoraGroupActivity.class.getSimpleName();
    private AgoraGroupManager mManager;
    private RtcEngine mRtcEngine;
    private AgoraGroupInfo mGroupInfo;
    /**
     * True only for Intents built by the key-based createIntent; it is passed unchanged to the
     * manager.
     */
    private boolean isSmallIn;
    /**
     * Value of the "time" extra, or 0 when the Intent has no such extra, as with the
     * group-info-only createIntent.
     */
    private long countTime;

    /**
     * Builds a launch Intent that carries only the group info under "agora_group_info"; the
     * "isSmallIn" and "time" extras are absent, so onCreate reads false and 0.
     */
    public static Intent createIntent(Context context, AgoraGroupInfo groupInfo) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, groupInfo}, null, changeQuickRedirect, true, 4789, new Class[]{Context.class, AgoraGroupInfo.class}, Intent.class);
        if (result.isSupported) {
            return (Intent) result.result;
        }
        Intent intent = new Intent(context, AgoraGroupActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("agora_group_info", groupInfo);
        intent.putExtras(bundle);
        return intent;
    }

    /**
     * Rebuilds a launch Intent from a group cached in BaseApp.infoHashMap under key, adding the
     * time and isSmallIn set to true. Returns null when the key is absent or the cached group has
     * a null member list or fewer than two members, e.g. a cached group with one member yields
     * null, so callers must check the result.
     */
    public static Intent createIntent(Context context, long countTime, String key) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, countTime, key}, null, changeQuickRedirect, true, 4790, new Class[]{Context.class, Long.TYPE, String.class}, Intent.class);
        if (result.isSupported) {
            return (Intent) result.result;
        }
        Intent intent = new Intent(context, AgoraGroupActivity.class);
        Bundle bundle = new Bundle();
        if (BaseApp.infoHashMap.containsKey(key)) {
            AgoraGroupInfo groupInfo = BaseApp.infoHashMap.get(key);
            if (groupInfo.members != null && groupInfo.members.size() > 1) {
                bundle.putSerializable("agora_group_info", BaseApp.infoHashMap.get(key));
                bundle.putLong("time", countTime);
                bundle.putBoolean("isSmallIn", true);
                intent.putExtras(bundle);
                return intent;
            }
        }
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 4791, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agora_group);

        mGroupInfo = (AgoraGroupInfo) getIntent().getSerializableExtra("agora_group_info");
        mRtcEngine = BaseApp.getInstance().getmRtcEngine();
        // Registers this activity as the engine callback receiver, so the on* methods below are
        // invoked for this call.
        BaseApp.getInstance().setOnAgoraEngineInterface(this);
        // Outgoing video is encoded at 640x360 and 15 fps with the orientation fixed to portrait;
        // this is applied to the engine before the manager receives it.
        mRtcEngine.setVideoEncoderConfiguration(new VideoEncoderConfiguration(VideoEncoderConfiguration.VD_640x360, VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15,
                0, VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_FIXED_PORTRAIT));
        isSmallIn = getIntent().getBooleanExtra("isSmallIn", false);
        countTime = getIntent().getLongExtra("time", 0);
        // The manager is built last, once the engine, group info, flag and time have all been
        // read, because its constructor takes every one of them.
        mManager = new AgoraGroupManager(this, mRtcEngine, mGroupInfo, isSmallIn, countTime);
    }

    @Override
    public void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed) {
        if (PatchProxy.proxy(new Object[]{new Integer(uid), new Integer(width), new Integer(height), new Integer(elapsed)}, this, changeQuickRedirect, false, 4792, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        BLog.e(TAG, "onFirstRemoteVideoDecoded  uid = " + uid);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4800, new Class[0], Void.TYPE).isSupported || isFinishing()) {
                    return;
                }
            }
        });
    }

    //第一次接收音频帧
    @Override
    public void onFirstRemoteAudioFrame(final int uid, int elapsed) {
        if (PatchProxy.proxy(new Object[]{new Integer(uid), new Integer(elapsed)}, this, changeQuickRedirect, false, 4793, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        BLog.e(TAG, "onFirstRemoteAudioFrame  uid = " + uid);
        // Audio arriving from a uid is what the manager is told as that user accepting; the call
        // happens on the UI thread and is skipped once the activity is finishing.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4801, new Class[0], Void.TYPE).isSupported || isFinishing()) {
                    return;
                }
                mManager.onUserAcceptVideo(uid);
            }
        });
    }

    @Override
    public void onUserOffline(int uid, int reason) {
        if (PatchProxy.proxy(new Object[]{new Integer(uid), new Integer(reason)}, this, changeQuickRedirect, false, 4794, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        // Drops the surface view kept in BaseApp for the departed uid; the task returns early when
        // no view is stored for it, so an unknown uid changes nothing.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4802, new Class[0], Void.TYPE).isSupported || BaseApp.getInstance().mSurfaceViews.get(uid) == null) {
                    return;
                }
                BaseApp.getInstance().mSurfaceViews.remove(Integer.valueOf(uid));
            }
        });
    }

    @Override
    public void onUserMuteVideo(int uid, boolean muted) {
        // The boolean is boxed as a Byte of 1 or 0 to fit the proxy's argument array.
        if (PatchProxy.proxy(new Object[]{new Integer(uid), new Byte(muted ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 4795, new Class[]{Integer.TYPE, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        BLog.e(TAG, "onUserMuteVideo  uid = " + uid);
    }

    @Override
    public void onJoinChannelSuccess(String channel, final int uid, int elapsed) {
        if (PatchProxy.proxy(new Object[]{channel, new Integer(uid), new Integer(elapsed)}, this, changeQuickRedirect, false, 4796, new Class[]{String.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        BLog.e(TAG, "onJoinChannelSuccess  uid = " + uid);

        // setAnswer(true) runs before onJoinChannelSuccess, so the manager's answer flag is
        // already set when it handles the join for this uid.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4803, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                mManager.setAnswer(true);
                mManager.onJoinChannelSuccess(uid);
            }
        });
    }

    @Override
    public void onConnectionLost() {
    }

    @Override
    public void onRejoinChannelSuccess(String channel, int uid, int elapsed) {

    }

    /**
     * A failed join is only reported with a localized toast on the UI thread; the activity stays
     * open.
     */
    @Override
    public void onJoinFaile() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4797, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4804, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                ToastUtils.toast(LanguageUtils.getString(R.string.agoraActivity_join_faile));
            }
        });
    }

    /**
     * Forwards group responses straight to the manager without runOnUiThread, unlike the engine
     * callbacks above.
     */
    public void onEventMainThread(AgoraGroupResponse response) {
        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 4798, new Class[]{AgoraGroupResponse.class}, Void.TYPE).isSupported) {
            return;
        }
        mManager.onEventMainThread(response);
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4799, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroy();
        mManager.onDestroy();
        // The channel is left only when AgoraGroupSmallUtil does not report isShow(); while it is
        // showing, the engine stays in the channel after this activity is gone.
        if (!AgoraGroupSmallUtil.getInstance().isShow()) {
            BaseApp.getInstance().leaveChannel();
        }
    }
}
