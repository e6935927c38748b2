/*
 * Drives the in-call screen of a group call. It binds views already inflated in the host activity,
 * lays out member video tiles with the local user last, and turns button taps into RtcEngine calls
 * plus XMPP signals. Button selection state doubles as toggle state: a selected audio button means
 * the microphone is muted, and a selected video button means local video is being published. The
 * host must call initList before the camera flip button does anything, since that sets localUser,
 * and startCallTime to show elapsed time.
 */
package com.valdator.mchatmessenger.agora.agoragroup;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.ui.BaseApp;
import com.valdator.mchatmessenger.ui.activity.AgoraAddActivity;
import com.valdator.mchatmessenger.util.LanguageUtils;
import com.valdator.mchatmessenger.util.ToastUtils;
import com.valdator.mchatmessenger.xmpp.XmppManager;
import com.valdator.mchatmessenger.xmpp.factory.JidFactory;
import com.teltano.bxlib.log.BLog;

import io.agora.rtc.RtcEngine;

import java.util.Collections;

public class AgoraGroupCallView implements View.OnClickListener {

    private LinearLayout agora_group_call_layout;
    private GridVideoViewContainer agora_group_call_list;
    private ImageView agora_group_call_small;
    private ImageView agora_group_call_add;
    private Button agora_group_call_audio;
    private Chronometer agora_group_call_time;
    private Button agora_group_call_video;
    private ImageView agora_group_call_hungup;
    private ImageView agora_group_call_camera;

    private UserStatusData localUser; //我的流 判断我有没有开视频还是关闭视频
    private Activity mContenxt;
    private AgoraGroupInfo mGroupInfo;
    /**
     * Minimum gap between two accepted video-toggle taps. Suppose a tap comes at 5000 ms and the
     * last accepted one was at 4500 ms: 500 is not greater than 1000, so the tap is rejected with
     * a toast and mLastClickTime stays 4500.
     */
    public static final long TIME_INTERVAL = 1000L; // milliseconds
    private long mLastClickTime = 0L;

    public AgoraGroupCallView(Activity mContenxt, AgoraGroupInfo mGroupInfo) {
        this.mContenxt = mContenxt;
        this.mGroupInfo = mGroupInfo;
        initView();
    }

    public void initView() {

        agora_group_call_layout = mContenxt.findViewById(R.id.agora_group_call_layout);
        agora_group_call_list = mContenxt.findViewById(R.id.agora_group_call_list);
        agora_group_call_small = mContenxt.findViewById(R.id.agora_group_call_small);
        agora_group_call_add = mContenxt.findViewById(R.id.agora_group_call_add);
        agora_group_call_audio = mContenxt.findViewById(R.id.agora_group_call_audio);
        agora_group_call_time = mContenxt.findViewById(R.id.agora_group_call_time);
        // The timer stays hidden until startCallTime makes it visible.
        agora_group_call_time.setVisibility(View.INVISIBLE);
        agora_group_call_video = mContenxt.findViewById(R.id.agora_group_call_video);
        agora_group_call_hungup = mContenxt.findViewById(R.id.agora_group_call_hungup);
        agora_group_call_camera = mContenxt.findViewById(R.id.agora_group_call_camera);

        showAddAndSmail(View.GONE);
        // An unselected audio button means the microphone is open, so the first tap mutes it.
        agora_group_call_audio.setSelected(false);

        //播放有外放的声音  true 外放
        BaseApp.getInstance().getmRtcEngine().setEnableSpeakerphone(true);

        setListen();
    }

    public void setListen() {
        agora_group_call_camera.setOnClickListener(this);
        agora_group_call_hungup.setOnClickListener(this);
        agora_group_call_small.setOnClickListener(this);
        agora_group_call_add.setOnClickListener(this);
        agora_group_call_audio.setOnClickListener(this);
        agora_group_call_video.setOnClickListener(this);
    }

    //设置视频界面 隐藏缩小和增加用户
    public void showAddAndSmail(int code) {
        agora_group_call_small.setVisibility(code);
        agora_group_call_add.setVisibility(code);
    }

    public void show() {
        agora_group_call_layout.setVisibility(View.VISIBLE);
    }

    public void hide() {
        agora_group_call_layout.setVisibility(View.GONE);
    }

    //初始化 界面信息
    public void initList(AgoraGroupInfo data, RtcEngine mRtcEngine) {
        // Takes the last member flagged as local as localUser. If no member is flagged, localUser
        // keeps its previous value and the order is left alone.
        int uSize = data.getmUsersSize();
        int myUserIndex = -1;
        for (int i = 0; i < uSize; i++) {
            if (data.members.get(i).isLocalUser()) {
                localUser = data.members.get(i);
                myUserIndex = i;
            }
        }
        // This swaps rather than moves, so the entry that was last takes the local user's old
        // slot: [A, me, B, C] becomes [A, C, B, me]. The swap changes data.members itself.
        if (myUserIndex >= 0) {
            Collections.swap(data.members, myUserIndex, data.members.size() - 1);  //把我的流放到最后显示
        }
        agora_group_call_list.initViewContainer(mContenxt, data.members, mRtcEngine);
    }

    //进行中计时
    public void startCallTime(long base) {
        if (agora_group_call_time != null) {
            agora_group_call_time.setVisibility(View.VISIBLE);
            // Chronometer counts from a base in SystemClock.elapsedRealtime time. The minimize
            // action hands this same base to the floating window.
            agora_group_call_time.setBase(base);
            agora_group_call_time.start();
        }
    }

    //停止通话计时
    public void stopCallTime() {
        if (agora_group_call_time != null) {
            agora_group_call_time.stop();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.agora_group_call_camera: //翻转摄像头
                // Flips only when the local member record has open_camera "1". That record is the
                // one captured in initList, and the video button here does not update it.
                if (localUser != null && "1".equals(localUser.open_camera)) {
                    BaseApp.getInstance().getmRtcEngine().switchCamera();
                }
                break;
            case R.id.agora_group_call_small: //界面缩小
                // The floating window gets the chronometer base and group id. If it reports false,
                // the activity stays open and applyPermission is called instead.
                if (AgoraGroupSmallUtil.getInstance().showFloatWindow(mContenxt, agora_group_call_time.getBase(), mGroupInfo.gid)) {
                    mContenxt.finish();
                } else {
                    AgoraGroupSmallUtil.getInstance().applyPermission(mContenxt);
                }
                break;
            case R.id.agora_group_call_hungup: //挂断
                // Hang-up sends stop_call with the gid passed through JidFactory.deleteService,
                // then finishes the activity without waiting for any reply.
                AgoraGroupSignaExtra mExtra = new AgoraGroupSignaExtra();
                mExtra.gid = JidFactory.deleteService(mGroupInfo.gid);
                BLog.e("----------退出房间","发起退出请求" + mExtra.toJson().toString());
                XmppManager.getInstance().getAgoraGroupAbout("stop_call", mExtra.toJson());
                mContenxt.finish();
                break;
            case R.id.agora_group_call_add: //增加人员
                AgoraAddActivity.start(mContenxt, mGroupInfo);
                break;
            case R.id.agora_group_call_audio: //打开关闭麦克风
                // Selected means muted: tapping a selected button unmutes and clears it, and
                // tapping an unselected one mutes and selects it.
                if (agora_group_call_audio.isSelected()) {
                    agora_group_call_audio.setSelected(false);
                    //关闭麦克风 false 是打开
                    BaseApp.getInstance().getmRtcEngine().muteLocalAudioStream(false);
                } else {
                    agora_group_call_audio.setSelected(true);
                    //关闭麦克风 true是关闭
                    BaseApp.getInstance().getmRtcEngine().muteLocalAudioStream(true);
                }
                break;
            case R.id.agora_group_call_video: //是否推流
                long currentTime = System.currentTimeMillis();
                if (currentTime - mLastClickTime > TIME_INTERVAL) {
                    mLastClickTime = currentTime;
                    // Starts as "1" and becomes "0" only on the branch that turns video off. The
                    // engine is then muted with the inverse of the new selection, so selected
                    // publishes and unselected stops.
                    String open_camera = "1";
                    if (agora_group_call_video.isSelected()) {
                        agora_group_call_video.setSelected(false);
                        //如果是不开推流 按钮展示开启
                        agora_group_call_video.setText(LanguageUtils.getString(R.string.agoraActivity_layout_open_lens));
                        open_camera = "0";
                    } else {
                        agora_group_call_video.setSelected(true);
                        //如果是推流 按钮展示关闭
                        agora_group_call_video.setText(LanguageUtils.getString(R.string.agoraActivity_layout_close_lens));
                    }
                    //关闭摄像头 true是关闭
                    BaseApp.getInstance().getmRtcEngine().muteLocalVideoStream(!agora_group_call_video.isSelected());
                    upDateOpenCamera(open_camera);
                } else {
                    ToastUtils.toast(LanguageUtils.getString(R.string.MegModelUtils_chat_group_fast));
                }
                break;
        }
    }

    //更新是否推流
    public void upDateOpenCamera(String open_camera) {
        // Uses the same gid form as the other signals and adds open_camera, which is "1" or "0" as
        // set by the video toggle, then sends it as update_status.
        AgoraGroupSignaExtra mExtra = new AgoraGroupSignaExtra();
        mExtra.gid = JidFactory.deleteService(mGroupInfo.gid);
        mExtra.open_camera = open_camera;
        XmppManager.getInstance().getAgoraGroupAbout("update_status", mExtra.toJson());
    }

}
