/*
 * Hosts a group call screen over the shared RtcEngine held by BaseApp. onCreate reads the
 * AgoraGroupInfo extra, sets the video profile, registers itself for engine callbacks and hands
 * the engine, the info and the small-window resume data to AgoraGroupManager, which does the call
 * work. Engine callbacks that act on the call are posted to the UI thread and passed on to the
 * manager, and group responses from the event bus are forwarded too. A screen-bright wake lock is
 * held between onResume and onPause. On destroy, the channel is left unless the floating small
 * window is still showing.
 */
package com.valdator.mchatmessenger.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.PowerManager;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.agora.agoragroup.AgoraGroupInfo;
import com.valdator.mchatmessenger.agora.agoragroup.AgoraGroupManager;
import com.valdator.mchatmessenger.agora.agoragroup.AgoraGroupSmallUtil;
import com.valdator.mchatmessenger.ui.BaseApp;
import com.valdator.mchatmessenger.util.LanguageUtils;
import com.valdator.mchatmessenger.util.ToastUtils;
import com.valdator.mchatmessenger.xmpp.response.AgoraGroupResponse;
import com.teltano.bxlib.log.BLog;

import io.agora.rtc.RtcEngine;
import io.agora.rtc.video.VideoEncoderConfiguration;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AgoraGroupActivity extends BaseActivity
        implements BaseApp.OnAgoraEngineInterface {
    private static final String TAG = "AgoraGroupActivity";
    private AgoraGroupManager mManager;
    private RtcEngine mRtcEngine;
    private PowerManager.WakeLock mWakeLock;
    private boolean isSmallIn;
    private long countTime;
    private AgoraGroupInfo mGroupInfo;

    /**
     * Intent for starting a new call from a member selection; used by
     * AgoraAddActivity.startVideoChat.
     */
    public static Intent createIntent(Context context,
                                      AgoraGroupInfo info) {
        Intent intent =  new Intent(context, AgoraGroupActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("agora_group_info", info);
        intent.putExtras(bundle);
        return intent;
    }

    /**
     * Rebuilds the call screen intent from the info that BaseApp.infoHashMap holds under gid,
     * marked as a return from the small window and carrying the elapsed start time. Returns null
     * when no info is stored or it has fewer than 2 members, for example 1 member, so callers must
     * check the result.
     */
    public static Intent createIntent(Context context,long sartTime,String gid) {
        Intent intent =  new Intent(context, AgoraGroupActivity.class);
        Bundle bundle = new Bundle();
        if(BaseApp.infoHashMap.containsKey(gid)){
            AgoraGroupInfo info =BaseApp.infoHashMap.get(gid);
            if(info.members!=null&&info.members.size()>1){
                bundle.putSerializable("agora_group_info", BaseApp.infoHashMap.get(gid));
                bundle.putLong("time", sartTime);
                bundle.putBoolean("isSmallIn",true);
                intent.putExtras(bundle);
                return intent;
            }
            return null;
        }
        return null;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agora_group);
        mGroupInfo = (AgoraGroupInfo) getIntent().getSerializableExtra("agora_group_info");
        mRtcEngine = BaseApp.getInstance().getmRtcEngine();
        BaseApp.getInstance().setOnAgoraEngineInterface(this);
        // 640x360 at 15 fps, fixed to portrait.
        mRtcEngine.setVideoEncoderConfiguration(new VideoEncoderConfiguration(VideoEncoderConfiguration.VD_640x360, VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15, 0,
                VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_FIXED_PORTRAIT));
        // A fresh call has neither extra, so isSmallIn is false and countTime is 0.
        isSmallIn = getIntent().getBooleanExtra("isSmallIn",false);
        countTime = getIntent().getLongExtra("time",0);
        // The manager is created before video is enabled on the engine.
        mManager = new AgoraGroupManager(this, mRtcEngine, mGroupInfo,isSmallIn,countTime);
        mRtcEngine.enableVideo();
    }


    @Override
    public void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed) {
        // Only logged; the posted runnable does nothing beyond its finishing check.
        BLog.e(TAG, "onFirstRemoteVideoDecoded  uid = " + uid);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isFinishing()) {
                    return;
                }
            }
        });
    }


    @Override
    public void onFirstRemoteAudioFrame(int uid, int elapsed) {
        BLog.e(TAG, "onFirstRemoteAudioFrame  uid = " + uid);
        // The work is posted with runOnUiThread, so the manager is touched on the main thread
        // whichever thread sent the callback.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isFinishing()) {
                    return;
                }
                // The first audio frame from uid is reported to the manager as that user accepting
                // the call.
                mManager.onUserAcceptVideo(uid);
            }
        });
    }

    @Override
    public void onUserOffline(int uid, int reason) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Drops the surface view kept for the departed uid in the app-wide map.
                if(BaseApp.getInstance().mSurfaceViews.get(uid)!=null) {
                    BaseApp.getInstance().mSurfaceViews.remove(Integer.valueOf(uid));
                }
            }
        });
    }

    @Override
    public void onUserMuteVideo(int uid, boolean muted) {
        BLog.e(TAG, "onUserMuteVideo  uid = " + uid);
    }

    @Override
    public void onConnectionLost() {

    }

    @Override
    public void onRejoinChannelSuccess(String channel, int uid, int elapsed) {
    }


    @Override
    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
        BLog.e(TAG, "onJoinChannelSuccess  uid = " + uid);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Marks the call as answered before the manager handles the join.
                mManager.setAnswer(true);
                mManager.onJoinChannelSuccess(uid);
            }
        });
    }

    @Override
    public void onJoinFaile() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastUtils.toast(LanguageUtils.getString(R.string.agoraActivity_join_faile));
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(AgoraGroupResponse response) {
        // Group call responses go to the manager, which owns the call state.
        mManager.onEventMainThread(response);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // When the small window is still showing, the channel stays joined so the call goes on
        // there; otherwise leaving the channel ends it.
        mManager.onDestroy();
        if (AgoraGroupSmallUtil.getInstance().isShow()) {
            return;
        }
        BaseApp.getInstance().leaveChannel();
    }

    @Override
    protected void onResume() {
        super.onResume();
        PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
        // A new lock is created on each resume, keeps the screen bright, and is released in
        // onPause.
        mWakeLock = pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK | PowerManager.ON_AFTER_RELEASE, TAG);
        mWakeLock.acquire();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mWakeLock != null) {
            mWakeLock.release();
        }
    }

}
