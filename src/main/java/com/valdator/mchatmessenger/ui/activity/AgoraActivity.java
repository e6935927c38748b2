/*
 * Runs one voice or video call screen on the app-wide RTC engine and uses XMPP signalling to set
 * up and end the call. A caller asks the server for a channel, and the reply to
 * onEventMainThread(AgoraResponse) stores the channel, key and token and starts mHandler, which
 * resends the call signal every second until a timeout. The caller joins the channel only when an
 * "accept" reply arrives. A callee gets the channel data in the launch intent, rings, and joins in
 * answer(). The first remote audio or video frame from the engine marks the call as connected
 * through onUserAcceptVideo. Every end path sets the view-model hang-up flags, plays the end tone,
 * sends the call summary once and finishes, and onDestroy then leaves the channel and uploads the
 * call record unless the float window has taken over the call.
 */
package com.valdator.mchatmessenger.ui.activity;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.PowerManager;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.agora.AgoraIQUtil;
import com.valdator.mchatmessenger.agora.AgoraSignaEvent;
import com.valdator.mchatmessenger.agora.AgoraSignaExtra;
import com.valdator.mchatmessenger.agora.FloatInfo;
import com.valdator.mchatmessenger.agora.FloatWindowUtil;
import com.valdator.mchatmessenger.agora.floatWindow.AgoraUpdate;
import com.valdator.mchatmessenger.bean.ObtainTokenBean;
import com.valdator.mchatmessenger.databinding.ActivityAgoraBinding;
import com.valdator.mchatmessenger.dialog.TipDialog;
import com.valdator.mchatmessenger.global.Variables;
import com.valdator.mchatmessenger.listener.NoDoubleTwoClickListener;
import com.valdator.mchatmessenger.ui.BaseApp;
import com.valdator.mchatmessenger.util.LanguageUtils;
import com.valdator.mchatmessenger.util.Logger;
import com.valdator.mchatmessenger.util.RtcUtils;
import com.valdator.mchatmessenger.util.SpUtils;
import com.valdator.mchatmessenger.util.ToastUtil;
import com.valdator.mchatmessenger.util.WebRtcTone;
import com.valdator.mchatmessenger.vm.WebrtcVm;
import com.valdator.mchatmessenger.xmpp.XmppManager;
import com.valdator.mchatmessenger.xmpp.factory.JidFactory;
import com.valdator.mchatmessenger.xmpp.response.AgoraResponse;
import com.valdator.mchatmessenger.xmpp.response.ObtainTokenResponse;
import com.teltano.bxlib.annotation.LayoutId;
import com.teltano.bxlib.log.BLog;

import io.agora.rtc.Constants;
import io.agora.rtc.RtcEngine;
import io.agora.rtc.internal.EncryptionConfig;
import io.agora.rtc.video.VideoCanvas;
import io.agora.rtc.video.VideoEncoderConfiguration;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Registers itself as the shared engine's callback listener in initVideoView, so engine callbacks
 * come here and may run off the UI thread.
 */
@LayoutId(R.layout.activity_agora)
public class AgoraActivity extends BaseActivity<ActivityAgoraBinding> implements BaseApp.OnAgoraEngineInterface {

    //onCreate中根据前一个页面的参数判断type,1位被呼,否则是主叫;
    private static final String TAG = "AgoraActivity";
    /**
     * mType holds one of these two values, or 2 after a crossed call is resolved. Code that tests
     * for 0 or TYPE_RECEIVE treats 2 as neither, so hangUp sends a reject and playVoice picks the
     * caller tone.
     */
    public static final int TYPE_REQUEST = 0;
    public static final int TYPE_RECEIVE = 1;

    /**
     * The ring or end tone; playVoice replaces it, and it is stopped once the call connects or
     * moves to the float window.
     */
    private MediaPlayer mMediaPlayer;
    private WebrtcVm mVm;
    private RtcEngine mRtcEngine;
    private int mType;
    /**
     * mKey and mToken start as empty strings, so the signalling calls made before the server reply
     * pass "" rather than null. mRemindToken authorises the call-record upload in onDestroy.
     */
    private String mUserJid, mChatJid, mCallType, mChannelId, mKey = "", mToken = "", mRemindToken;
    private boolean isHungUp = false;
    /**
     * The incoming-call data; answer() does nothing but log while it is null.
     */
    private AgoraResponse mAgoraResponse;

    /**
     * The what-code of the one-second tick that drives call resending and the timeout;
     * message_count counts those ticks starting from 1.
     */
    private final int MESSAGE_WHAT = 100;
    private int message_count = 1;
    /**
     * Acquired in onResume and released in onPause, keeping the screen bright only while the call
     * screen is in front.
     */
    private PowerManager.WakeLock mWakeLock;
    /**
     * The remote user's engine uid, saved from the first decoded video frame or restored from the
     * float window.
     */
    private int mUid;
    /**
     * True once the call is connected, either answered here or remote media has arrived. hangUp
     * uses it to choose between finishing and cancelling or rejecting, and the guards that stop
     * ringing act only on its first change.
     */
    private boolean isOffer;

    /**
     * The call record: type "2" for video and "1" for audio, with start and end times in epoch
     * seconds, uploaded in onDestroy.
     */
    private AgoraUpdate agoraUpdate;

    /**
     * The extras set here are read back in before(); the peer's jid travels under "targetJid".
     */
    public static Intent createIntent(Context context, String userJid, String chatJid, int type, String callType,
                                      String channelId) {
        Intent intent = new Intent(context, AgoraActivity.class);
        intent.putExtra("userJid", userJid);
        intent.putExtra("targetJid", chatJid);
        intent.putExtra("callType", callType);
        intent.putExtra("type", type);
        intent.putExtra("channelId", channelId);
        return intent;
    }

    /**
     * The callee launch: before() copies channel, key and token out of the response, overriding
     * any channelId extra.
     */
    public static Intent createIntent(Context context, String userJid, String chatJid, int type, String callType,
                                      AgoraResponse response) {
        Intent intent = new Intent(context, AgoraActivity.class);
        intent.putExtra("userJid", userJid);
        intent.putExtra("targetJid", chatJid);
        intent.putExtra("callType", callType);
        intent.putExtra("type", type);
        intent.putExtra("response", response);
        return intent;
    }

    /**
     * Restores a call from the float window; NEW_TASK is needed because a non-activity context can
     * start it. smallWindow stores isZoomIn as true, which makes initVideoView skip signalling and
     * ringing.
     */
    public static Intent createIntent(Context context, FloatInfo info) {
        Intent intent = new Intent(context, AgoraActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("userJid", info.getmUserJid());
        intent.putExtra("targetJid", info.getmChatJid());
        intent.putExtra("callType", info.getmCallType());
        intent.putExtra("type", info.getmType());
        intent.putExtra("time", info.getmTime());
        intent.putExtra("channelId", info.getmChannelId());
        intent.putExtra("isZoomIn", info.ismZoomIn());
        intent.putExtra("uid", info.getmUid());
        return intent;
    }

    /**
     * Launch variant that also carries the timer base and the connected flag.
     */
    public static Intent createIntent(Context context, String userJid, String chatJid, int type, String callType,
                                      long time, boolean isOffer, boolean isZoomIn, String channelId) {
        Intent intent = new Intent(context, AgoraActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("userJid", userJid);
        intent.putExtra("targetJid", chatJid);
        intent.putExtra("callType", callType);
        intent.putExtra("time", time);
        intent.putExtra("isZoomIn", isZoomIn);
        intent.putExtra("isOffer", isOffer);
        intent.putExtra("channelId", channelId);
        return intent;
    }


    /**
     * Reads every launch extra into fields before init() builds the view model from them. The
     * window feature must be requested before the content is set.
     */
    @Override
    protected void before() {
        super.before();

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);


        Intent intent = getIntent();

        // A time of 0 means the call timer has not started; onUserAcceptVideo then sets it from
        // elapsedRealtime.
        isZoomIn = intent.getBooleanExtra("isZoomIn", false);
        base = intent.getLongExtra("time", 0);

        mType = intent.getIntExtra("type", 0);
        mChatJid = intent.getStringExtra("targetJid");
        mUserJid = intent.getStringExtra("userJid");
        mCallType = intent.getStringExtra("callType");
        isOffer = intent.getBooleanExtra("isOffer", false);
        mChannelId = intent.getStringExtra("channelId");
        mUid = intent.getIntExtra("uid", 0);
        // Strips the resource so the jid can be compared with the resource-stripped sender of
        // incoming call signals.
        mChatJid = JidFactory.deleteResource(mChatJid);

        AgoraResponse serializableExtra = (AgoraResponse) intent.getSerializableExtra("response");
        mAgoraResponse = serializableExtra;

        // Response data wins over the channelId extra when both are present.
        if (mAgoraResponse != null && mAgoraResponse.getData() != null) {
            mChannelId = mAgoraResponse.getData().channel;
            mKey = mAgoraResponse.getData().key;
            mToken = mAgoraResponse.getData().token;
        }
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        message_count = 1;
        // The fourth argument tells the view model whether this side placed the call.
        mVm = new WebrtcVm(mUserJid, mChatJid, this, mType == 0, mCallType);
        mBinding.setVm(mVm);
        mBinding.ivSmall.setOnClickListener(v -> smallWindow(v));
        initVideoView();
        // Reads the current state once; the receiver below refreshes it on every connectivity or
        // Wi-Fi change, and onDestroy unregisters it.
        initNetState();
        mNetState = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                initNetState();
            }
        };
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        intentFilter.addAction("android.net.wifi.WIFI_STATE_CHANGED");
        intentFilter.addAction("android.net.wifi.STATE_CHANGE");
        registerReceiver(mNetState, intentFilter);


        mBinding.answer.setOnClickListener(new NoDoubleTwoClickListener() {
            @Override
            public void realOnClick(View v) {
                // The toast only warns while a phone call is active; answering still goes ahead.
                if (isTelephonyCalling()) {
                    ToastUtil.showLong(AgoraActivity.this,
                            LanguageUtils.getString(R.string.MegModelUtils_chat_group_error));
                }
                answer(v);
            }
        });

        // The remind token is cached per account as the full JSON reply. When it is missing, the
        // server is asked for it and the reply handler fills mRemindToken and the cache.
        String storageName = SpUtils.getStorageName(Variables.getInstance().getJid());
        SharedPreferences sharedPreferences = SpUtils.get(this, storageName);
        String remind_token = sharedPreferences.getString("remind_token", "");
        if (TextUtils.isEmpty(remind_token)) {
            //获取语言消息Token
            showLoading();
            XmppManager.getInstance().getRemindAuthorizationToken();
        } else {
            mRemindToken = JSON.parseObject(remind_token, ObtainTokenBean.class).getToken();
        }

    }

    /**
     * isZoomIn is true when the screen was reopened from the float window, and base is the
     * chronometer base. isBusying drops repeated busy replies during the 2-second wait, and
     * isMutualCall lets a crossed call cancel the pending busy ending.
     */
    boolean isZoomIn = false;
    long base = 0;
    private boolean isBusying = false;
    private boolean isMutualCall = false; //是否是互相呼叫

    /**
     * The engine is shared by the whole app, so it is taken from BaseApp and not created here, and
     * callbacks are pointed at this activity.
     */
    private void initVideoView() {
        agoraUpdate = new AgoraUpdate();

        mRtcEngine = BaseApp.getInstance().getmRtcEngine();
        BaseApp.getInstance().setOnAgoraEngineInterface(this);

        mRtcEngine.setVideoEncoderConfiguration(new VideoEncoderConfiguration(VideoEncoderConfiguration.VD_640x360,
                VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15, 0,
                VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_FIXED_PORTRAIT));

        // The record type is set here and set again when the server creates the channel.
        if ("video".equals(mCallType)) {
            mRtcEngine.enableVideo();
            agoraUpdate.type = "2";
        } else {
            mRtcEngine.disableVideo();
            agoraUpdate.type = "1";
        }

        //主叫 TYPE_REQUEST
        if (mType == 0 && !isZoomIn) {
            AgoraSignaExtra send = new AgoraSignaExtra();
            send.type = mCallType;
            send.target = new ArrayList<>();
            send.target.add(JidFactory.deleteService(mChatJid));
            XmppManager.getInstance().getAgoraAbout("create_channel_and_token", send.toJson());
        } else {
            // 被叫 TYPE_RECEIVE
            if ( !isZoomIn && mType ==1){
                BLog.e(TAG, "--------收到对方呼叫, 启动定时任务------");
                mHandler.removeMessages(MESSAGE_WHAT);
                mHandler.sendEmptyMessageDelayed(MESSAGE_WHAT, 1000);
            }
        }

        // The local preview first fills the large container; setupRemoteVideo later moves it to
        // the small one.
        setupLocalVideo();
        // A restored call skips ringing and goes straight to the connected state with the saved
        // uid.
        if (!isZoomIn) {
            playVoice(false);
        } else {
            onUserAcceptVideo(mUid);
        }
    }

    /**
     * Uid 0 in the canvas means the local user. The speaker starts off, so audio plays through the
     * earpiece until hands-free is toggled.
     */
    public void setupLocalVideo() {
        SurfaceView surface = RtcEngine.CreateRendererView(getBaseContext());
        surface.setZOrderMediaOverlay(true);
        mBinding.remoteVideoViewContainer.addView(surface);
        mRtcEngine.setupLocalVideo(new VideoCanvas(surface, VideoCanvas.RENDER_MODE_HIDDEN, 0));
        mBinding.remoteVideoViewContainer.setVisibility(View.VISIBLE);
        mRtcEngine.startPreview();
        mRtcEngine.setEnableSpeakerphone(false);
    }

    private void switchToAudio() {
    }


    @Override
    public void onRejoinChannelSuccess(String channel, int uid, int elapsed) {
    }

    /**
     * Tone 3 is used for hang-up and reuses the current player; otherwise the callee gets tone 2
     * and any other type gets tone 1, each built fresh.
     */
    private void playVoice(boolean isHandUp) {
        if (isHandUp) {
            mMediaPlayer = WebRtcTone.getTone(this, 3, mMediaPlayer);
        } else {
            if (mType == TYPE_RECEIVE) {
                mMediaPlayer = WebRtcTone.getTone(this, 2, null);
            } else {
                mMediaPlayer = WebRtcTone.getTone(this, 1, null);
            }
        }
        if (mMediaPlayer != null) mMediaPlayer.start();
    }

    private BroadcastReceiver mNetState;

    /**
     * The wifi flag comes from the Wi-Fi network only, while the mobile flag comes from the active
     * network of any kind, so both are true on a connected Wi-Fi.
     */
    private void initNetState() {
        ConnectivityManager connManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        mVm.wifi.set(networkInfo != null && networkInfo.isConnected());
        networkInfo = connManager.getActiveNetworkInfo();
        mVm.mobile.set(networkInfo != null && networkInfo.isConnected());
    }

    /**
     * Joins the channel named by mChannelId, not by the response, because the crossed-call logic
     * may have picked the channel. The peer is recorded as sender and this user as receiver.
     */
    public void answer(View view) {
        if (mAgoraResponse != null && mAgoraResponse.getData() != null) {
            String token = mAgoraResponse.getData().token;
            String channel = mChannelId;
            String key = mAgoraResponse.getData().key;
            BLog.e(TAG, "acceptCall");
            if (!isOffer) {
                isOffer = true;
                if (mMediaPlayer != null) {
                    mMediaPlayer.stop();
                }
            }
            // With a null view handsFree returns before touching the speaker, so the speaker state
            // is left as it is.
            handsFree(null);
            agoraUpdate.channel_id = mChannelId;
            agoraUpdate.sender_jid = mChatJid;
            agoraUpdate.receiver_jid = mUserJid;
            agoraUpdate.start_time = (System.currentTimeMillis() / 1000) + "";

            // Encryption is turned on only when a key came with the call, using AES-128-XTS with
            // that key so it matches the peer.
            if (!TextUtils.isEmpty(key)) {
                EncryptionConfig config = new EncryptionConfig();
                config.encryptionKey = key;
                config.encryptionMode = EncryptionConfig.EncryptionMode.AES_128_XTS;
                mRtcEngine.enableEncryption(true, config);
            }

            // The accept signal goes out only when the join call returns 0, so the caller never
            // joins a channel the callee failed to enter.
            int code = RtcUtils.joinChannel(new WeakReference<>(this), mRtcEngine, token, channel, false);
            if (code == 0) {
                AgoraIQUtil.getInstance().agoraAcceptCall(mChatJid, mChannelId, key, mCallType, token);
            }

        } else {
            BLog.i(TAG, "answer, if response is null at once termination");
        }
    }


    /**
     * The on-screen back action ends the call in the same way as the hardware back key.
     */
    @Override
    public void back(View view) {
        hangUp(null);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed so the activity never closes without signalling the peer.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            hangUp(null);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Picks the signal by state: a connected call sends finish; otherwise a caller (mType 0) sends
     * cancel and any other type, including 2, sends reject.
     */
    public void hangUp(View view) {
        isHungUp = true;
        ToastUtil.showLong(AgoraActivity.this, LanguageUtils.getString(R.string.agoraActivity_call_end));
        if (isOffer) {//通话中挂断
            AgoraIQUtil.getInstance().agoraFinishCall(mChatJid, mChannelId, mKey, mCallType, mToken);
        } else {
            if (mType == 0) {
                AgoraIQUtil.getInstance().agoraCancleCall(mChatJid, mChannelId, mKey, mCallType, mToken);
            } else {
                AgoraIQUtil.getInstance().agoraRejectCall(mChatJid, mChannelId, mKey, mCallType, mToken);
            }
        }
        callEnd(0);
    }

    /**
     * Timers are stopped only if the call was answered, since only then were they started.
     */
    private void callEnd(int errorCode) {
        if (mVm.isAnswer.get()) {
            if (mCallType.equals("video")) {
                mBinding.videoTime.stop();
            }
            mBinding.mediaTime.stop();
        }
        mVm.hangUp.set(true);
        mVm.selfHangUp.set(true);
        playVoice(true);
        // Posted to the main-thread handler so the summary message is sent after this method
        // returns and finish() is called.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                sendMessage(false);
            }
        });
        finish();
    }



    /**
     * Set once the summary message is sent, so the several end paths that reach sendMessage send
     * it at most once.
     */
    private boolean sendMsg;

    /**
     * Only the side the view model marks as the requester sends the summary, using the text shown
     * on the video or audio chronometer as the duration.
     */
    private void sendMessage(boolean isBusy) {
        if (mVm.isRequest && !sendMsg) {
            String timeLength = mCallType.equals("video") ? mBinding.videoTime.getText().toString() :
                    mBinding.mediaTime.getText().toString();
            mVm.sendMessage(timeLength, isBusy);
            sendMsg = true;
        }
    }

    /**
     * Called from the layout with a view; a null view is the no-op used by answer() and the
     * channel reply.
     */
    public void handsFree(View view) {
        if (view == null) {
            return;
        }
        if (mVm.isHandsFree.get()) {
            mVm.isHandsFree.set(false);
        } else {
            mVm.isHandsFree.set(true);
        }
        mRtcEngine.setEnableSpeakerphone(mVm.isHandsFree.get());
    }

    public void mute(View view) {
        mVm.isMute.set(!mVm.isMute.get());
        mRtcEngine.muteLocalAudioStream(mVm.isMute.get());
    }

    public void changeCamera(View view) {
        mRtcEngine.switchCamera();
    }

    /**
     * Expects setupRemoteVideo to have put a surface at index 0 of the small container. Selected
     * means local video is muted and the small preview is hidden.
     */
    public void changeToAudio(View view) {
        Button changeToAudio = (Button) view;
        if (changeToAudio.isSelected()) {
            changeToAudio.setSelected(false);
        } else {
            changeToAudio.setSelected(true);
        }
        mRtcEngine.muteLocalVideoStream(changeToAudio.isSelected());

        SurfaceView surfaceView = (SurfaceView) mBinding.localVideoViewContainer.getChildAt(0);
        surfaceView.setZOrderMediaOverlay(changeToAudio.isSelected());
        surfaceView.setVisibility(changeToAudio.isSelected() ? View.GONE : View.VISIBLE);
    }

    /**
     * Engine callbacks arrive off the UI thread, so the work hops to it. The uid is saved for the
     * float window.
     */
    @Override
    public void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mUid = uid;
                onUserAcceptVideo(uid);
            }
        });
    }

    /**
     * Audio calls have no video frames, so the first audio frame is what marks them connected;
     * this path does not save the uid.
     */
    @Override
    public void onFirstRemoteAudioFrame(int uid, int elapsed) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                onUserAcceptVideo(uid);
            }
        });
    }

    @Override
    public void onUserMuteVideo(int uid, boolean muted) {
    }

    /**
     * Can run more than once, for the audio frame and then the video frame. The base is set only
     * while it is 0, so the timer does not restart, and removing the tick stops the 30-second
     * timeout.
     */
    public void onUserAcceptVideo(int uid) {
        mHandler.removeMessages(MESSAGE_WHAT);

        if (!isOffer) {
            isOffer = true;
            if (mMediaPlayer != null) {
                mMediaPlayer.stop();
            }
        }

        if (base == 0) {
            base = SystemClock.elapsedRealtime();
        }
        mVm.isAnswer.set(true);

        if (mCallType.equals("video")) {
            mBinding.videoTime.setBase(base);
            mBinding.videoTime.start();
            mBinding.tvName.setText(mVm.nickName.get());
        }
        mBinding.mediaTime.setBase(base);//异常设置
        mBinding.mediaTime.start();

        // Reads the call type from the view model, which a crossed call may have switched to
        // audio.
        if ("video".equals(mVm.callType.get())) {
            setupRemoteVideo(uid);
        }

        agoraUpdate.start_time = (System.currentTimeMillis() / 1000) + "";
    }

    /**
     * Swaps the layout: the local preview moves to the small container and the remote user's
     * stream fills the large one. Earlier child views are cleared first so repeated calls do not
     * stack surfaces.
     */
    private void setupRemoteVideo(int uid) {
        if (mRtcEngine == null) {
            mRtcEngine = BaseApp.getInstance().getmRtcEngine();
        }
        Log.e(TAG, "setupRemoteVideo uid: " + uid + " " + mBinding.remoteVideoViewContainer.getChildCount());
        if (mBinding.remoteVideoViewContainer.getChildCount() >= 1) {
            mBinding.remoteVideoViewContainer.removeAllViews();
        }
        SurfaceView surface = RtcEngine.CreateRendererView(getBaseContext());
        surface.setZOrderMediaOverlay(true);
        mBinding.localVideoViewContainer.removeAllViews();
        mBinding.localVideoViewContainer.addView(surface);
        mRtcEngine.setupLocalVideo(new VideoCanvas(surface, VideoCanvas.RENDER_MODE_HIDDEN, 0));

        SurfaceView surface2 = RtcEngine.CreateRendererView(getBaseContext());
        mBinding.remoteVideoViewContainer.addView(surface2);
        mRtcEngine.setupRemoteVideo(new VideoCanvas(surface2, VideoCanvas.RENDER_MODE_HIDDEN, uid));

    }

    public void onUserCloseVideo(AgoraSignaEvent data) {
    }

    /**
     * The peer ended the call, so selfHangUp is false. No signal is sent from here.
     */
    public void onUserHangUpCall() {
        mBinding.remoteVideoViewContainer.removeAllViews();
        mVm.hangUp.set(true);
        mVm.selfHangUp.set(false);
        sendMessage(false);
        playVoice(true);
        finish();
    }

    /**
     * Only the quit and dropped reasons end the call; any other offline reason is ignored.
     */
    @Override
    public void onUserOffline(final int uid, int reason) {
        if (reason == Constants.USER_OFFLINE_QUIT || reason == Constants.USER_OFFLINE_DROPPED) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    onUserHangUpCall();
                }
            });
        }
    }

    @Override
    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
        Logger.e(TAG, "-----加入房间成功--------");
    }

    /**
     * Ends the call locally without sending any signal to the peer.
     */
    @Override
    public void onConnectionLost() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                callEnd(-1);
            }
        });
    }

    @Override
    public void onJoinFaile() {
        BLog.e(TAG, "------------加入房间失败-----------");
    }

    // 每秒重发呼叫信令, 30 次后超时挂断
    private final Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == MESSAGE_WHAT) {
                message_count++;

                if (message_count == 30) {
                    Logger.e(TAG, "---------------发起呼叫请求 超时 30S 挂断-----------");
                    message_count = 1;
                    mHandler.removeMessages(MESSAGE_WHAT);

                    // A connected call is left alone at the timeout. Only the caller sends the
                    // timeout signal, and the callee just shows a toast before both end.
                    if (!isOffer) {
                        isHungUp = true;
                        if (mType == TYPE_REQUEST) {
                            ToastUtil.showLong(AgoraActivity.this,
                                    LanguageUtils.getString(R.string.agoraActivity_call_busy));
                            AgoraIQUtil.getInstance().agoraTimeoutCall(mChatJid,
                                    mChannelId, mKey, mCallType, mToken);
                        } else {
                            ToastUtil.showLong(AgoraActivity.this,
                                    LanguageUtils.getString(R.string.agoraActivity_call_time_out_other));
                        }
                        callEnd(1);
                    }
                } else {
                    if (mType == TYPE_REQUEST) {
                        if ("video".equals(mCallType)) {
                            AgoraIQUtil.getInstance().agoraVideoCall(mChatJid, mChannelId, mKey, mCallType,
                                    mToken);
                        } else {
                            AgoraIQUtil.getInstance().agoraAudioCall(mChatJid, mChannelId, mKey, mCallType,
                                    mToken);
                        }
                        if (message_count == 20) {
                            ToastUtil.showLong(AgoraActivity.this,
                                    LanguageUtils.getString(R.string.agoraActivity_call_busy));
                        }
                    }

                    sendEmptyMessageDelayed(MESSAGE_WHAT, 1000);
                }
            }

        }
    };

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(AgoraSignaEvent data) {

    }

    /**
     * Handles every signalling reply on the main thread, routed by query_type: channel creation,
     * the ending replies from the peer, acceptance, and incoming calls while this screen is open.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public synchronized void onEventMainThread(AgoraResponse response) {
        if (response != null) {
            String query_type = response.getQuery_type();
            if ("create_channel_and_token".equals(query_type)) {
                if (response.getData() != null) {
                    //租赁服务器出错  提示提前结束页面


                    String error_code = response.getData().error_code;
                    if (!TextUtils.isEmpty(error_code)) {
                        if ("1039".equals(error_code)) {
                            TipDialog.showNew(this,
                                    LanguageUtils.getString(R.string.editMyInfoActivity_builder_title),
                                    LanguageUtils.getString(R.string.tip_videochat_is_maintaining),
                                    "", LanguageUtils.getString(R.string.confirm),
                                    true, () -> finish());
                            return;
                        } else if ("1039".equals(error_code)) {
                            TipDialog.show(this, LanguageUtils.getString(R.string.editMyInfoActivity_builder_title),
                                    LanguageUtils.getString(R.string.tip_no_file_write_permission),
                                    "", LanguageUtils.getString(R.string.confirm),
                                    true, () -> finish());
                            return;
                        }
                    }


                    // This reply carries the channel in the name field, while callee data uses the
                    // channel field.
                    BLog.e(TAG, "InviteCall  name ==       " + response.getData().name);
                    mChannelId = response.getData().name;
                    mKey = response.getData().key;
                    mToken = response.getData().token;

                    handsFree(null);
                    AgoraSignaExtra send = new AgoraSignaExtra();
                    send.chatType = 0;
                    if ("video".equals(mCallType)) {
                        send.type = "video";
                        agoraUpdate.type = "2";
                    } else {
                        send.type = "audio";
                        agoraUpdate.type = "1";
                    }
                    agoraUpdate.channel_id = mChannelId;
                    // Unlike answer(), the caller records itself as sender and the peer as
                    // receiver.
                    agoraUpdate.sender_jid = mUserJid;
                    agoraUpdate.receiver_jid = mChatJid;

                    // Starts resending at once. A restored float-window call or a callee never
                    // starts it from here.
                    if (!isZoomIn  && mType == TYPE_REQUEST) {
                        mHandler.removeMessages(MESSAGE_WHAT);
                        mHandler.sendEmptyMessage(MESSAGE_WHAT);
                    }

                } else {
                    // No channel came back (an error or no answer): the screen ends as on the
                    // server's own errors above.
                    TipDialog.showNew(this, LanguageUtils.getString(R.string.editMyInfoActivity_builder_title),
                            LanguageUtils.getString(R.string.server_connection_failed_and_try_again_later),
                            "", LanguageUtils.getString(R.string.confirm), true, () -> finish());
                }
            } else if ("reject".equals(query_type) ||
                    "timeout".equals(query_type) ||
                    "cancel".equals(query_type) ||
                    "busy".equals(query_type)) {
                // Busy is held for 2 seconds, so a crossed call from the same peer arriving in
                // that window sets isMutualCall and keeps the call alive. isBusying drops further
                // busy replies until the wait ends.
                if ("busy".equals(query_type)) {
                    if (!isBusying) {
                        isBusying = true;
                        getWindow().getDecorView().postDelayed(() -> {
                            if (!isMutualCall) {
                                ToastUtil.showLong(this,
                                        LanguageUtils.getString(R.string.agoraActivity_call_busy));
                                mVm.hangUp.set(true);
                                mVm.selfHangUp.set(false);
                                sendMessage(true);
                                playVoice(true);
                                finish();
                            }
                            isBusying = false;
                        }, 2000);
                    }
                    return;
                }
                // Each of these replies only picks its toast; all of them then end the call as a
                // peer-side hang-up.
                if ("timeout".equals(query_type)) {

                    ToastUtil.showLong(this,
                            LanguageUtils.getString(R.string.agoraActivity_call_time_out_other));
                } else if ("cancel".equals(query_type)) {

                    ToastUtil.showLong(this,
                            LanguageUtils.getString(R.string.agoraActivity_call_cancle));
                } else if ("reject".equals(query_type)) {
                    ToastUtil.showLong(this,
                            LanguageUtils.getString(R.string.agoraActivity_call_refuesed));
                }
                mVm.hangUp.set(true);
                mVm.selfHangUp.set(false);
                sendMessage(false);
                playVoice(true);
                finish();
            } else if ("accept".equals(query_type)) {
                BLog.e(TAG, "用户已经接听电话 本地的  mChannelId = " + mChannelId);

                if (!TextUtils.isEmpty(mKey)) {
                    EncryptionConfig config = new EncryptionConfig();
                    config.encryptionKey = mKey;
                    config.encryptionMode = EncryptionConfig.EncryptionMode.AES_128_XTS;
                    mRtcEngine.enableEncryption(true, config);
                }
                if ("video".equals(mCallType)) {
                    mRtcEngine.enableVideo();
                } else {
                    mRtcEngine.disableVideo();
                }

                RtcUtils.joinChannel(new WeakReference<>(this), mRtcEngine, mToken, mChannelId, false);
            } else if ("audio_call".equals(query_type) || "video_call".equals(query_type)) {
                //被动  被叫  听到视频来电 还没来得及接听视频的时候,
                //音频来电, 变成音频接听
                AgoraResponse.AGoraData data = response.getData();
                String chatJid = response.getFrom();
                chatJid = JidFactory.deleteResource(chatJid);
                BLog.i(TAG, "local: { mChatJid: " + mChatJid + ", mChannel: " + mChannelId + "} ||| res: { chatJid: " + chatJid + ", channel: " + data.channel + "} ||| mType: " + mType);
                if (mChatJid.equals(chatJid)) {
                    //兼容互相语音视频时时盲区
                    if (mType == TYPE_REQUEST) {
                        isMutualCall = true;
                        // The peer offers audio and this side offered video, so this side drops to
                        // audio and answers on the peer's channel.
                        if ("audio_call".equals(response.getQuery_type()) && !"audio".equals(mCallType)) {
                            mChannelId = data.channel;
                            mCallType = "audio";
                            mVm.callType.set("audio");
                            mRtcEngine.disableVideo();
                            // Type 2 is set so this side no longer acts as the caller for the
                            // remaining end and record logic.
                            mType = 2;
                            mAgoraResponse = response;
                            answer(null);
                            BLog.i(TAG, "data.type.isAudio >> local.type.isVideo");
                        } else if (!"audio_call".equals(response.getQuery_type()) && "audio".equals(mCallType)) {
                            BLog.i(TAG, "data.type.isVideo << local.type.isAudio");
                            answer(null);
                        } else {
                            String result;
                            // Both offered the same type, so both sides keep the smaller channel
                            // id and land in one channel. For example, with local "b" and remote
                            // "a", the result is "a", so this side switches to the peer's channel
                            // and data; with local "a" and remote "b", it keeps its own.
                            if (data.channel.compareTo(mChannelId) > 0) {
                                result = mChannelId;
                            } else {
                                result = data.channel;
                            }
                            BLog.i(TAG, "res: " + data.channel + ", local: " + mChannelId + ", result: " + result);
                            if (!mChannelId.equals(result)) {
                                //兼容通话呼叫乱序
                                mChannelId = result;
                                mType = 2;
                                mAgoraResponse = response;
                                BLog.i(TAG, "data.type == local.type");
                            }
                            answer(null);
                        }
                    }
                } else {
                    isMutualCall = false;
                    String busyType;
                    if ("audio_call".equals(response.getQuery_type())) {
                        busyType = "audio";
                    } else {
                        busyType = "video";
                    }
                    // The busy reply echoes the other caller's own channel, key and token back to
                    // them.
                    AgoraIQUtil.getInstance().agoraBusyCall(response.getFrom(), data.channel, data.key, busyType, data.token);
                    BLog.i(TAG, "data.friendId !! local.type.friend");
                }
            }
        }

    }


    /**
     * Returns false when READ_PHONE_STATE is not granted. It returns true only while the phone is
     * off-hook or ringing.
     */
    public boolean isTelephonyCalling() {
        boolean flag = checkSelfPermission(Manifest.permission.READ_PHONE_STATE) ==
                PackageManager.PERMISSION_GRANTED;
        if (flag) {
            TelephonyManager telephonyManager = (TelephonyManager) this.getSystemService(Context.TELEPHONY_SERVICE);
            if (TelephonyManager.CALL_STATE_OFFHOOK == telephonyManager.getCallState() ||
                    TelephonyManager.CALL_STATE_RINGING == telephonyManager.getCallState()) {
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The receiver and ticks are cleared even when the float window keeps the call going.
        unregisterReceiver(mNetState);

        if (mHandler != null) {
            mHandler.removeMessages(MESSAGE_WHAT);
            mHandler.removeMessages(0);
        }

        // While the float window is showing it owns the engine and the call, so the tone, channel
        // and record are left untouched.
        if (FloatWindowUtil.getInstance().isShow()) {

            return;
        }

        if (mMediaPlayer != null) {
            try {
                mMediaPlayer.stop();
            } catch (Exception e) {
                e.printStackTrace();
            }
            mMediaPlayer = null;
        }
        if (mRtcEngine != null) {
            mRtcEngine.stopPreview();
            mRtcEngine.leaveChannel();
        }
        mRtcEngine = null;
        agoraUpdate.end_time = (System.currentTimeMillis() / 1000) + "";
        // The record is uploaded only when a start time was set by answering or by connecting. The
        // flag is true only for the original caller type 0.
        if (mType == 0) {
            if (!TextUtils.isEmpty(agoraUpdate.start_time)) {
                agoraUpdate.update(mRemindToken, true);
            }
        } else {
            if (!TextUtils.isEmpty(agoraUpdate.start_time)) {
                agoraUpdate.update(mRemindToken, false);
            }
        }
    }

    /**
     * Hands the engine, call state, record and remind token to the float window. On success
     * ringing stops and the activity finishes, and onDestroy then returns early because the window
     * is showing; otherwise applyPermission is called instead.
     */
    private void smallWindow(View view) {
        FloatInfo info = new FloatInfo();
        info.setmType(mType);
        info.setmChatJid(mChatJid);
        info.setmUserJid(mUserJid);
        info.setmCallType(mCallType);
        info.setmChannelId(mChannelId);
        info.setmUid(mUid);
        info.setmTime(base);
        info.setmZoomIn(true);
        info.setToken(mToken);
        info.setKey(mKey);

        if (FloatWindowUtil.getInstance().showFloatWindow(this, mRtcEngine, info, agoraUpdate,
                mType,mRemindToken)) {
            // 暂停播放
            if (mMediaPlayer != null) {
                mMediaPlayer.stop();
                mMediaPlayer = null;
            }
            finish();
        } else {
            FloatWindowUtil.getInstance().applyPermission(this);
        }
    }

    /**
     * A new lock is made on each resume and released on pause, so acquire and release stay paired.
     */
    @Override
    protected void onResume() {
        super.onResume();
        PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
        mWakeLock = pm.newWakeLock(PowerManager.ON_AFTER_RELEASE
                | PowerManager.SCREEN_BRIGHT_WAKE_LOCK, TAG);
        mWakeLock.acquire();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mWakeLock != null) {
            mWakeLock.release();
        }
    }

    /**
     * Loading is dismissed on every reply. For the remind-token action, the token is kept in
     * memory and the raw JSON is cached under "remind_token", the form init() parses back.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ObtainTokenResponse response) {
        dismissLoading();
        if (response.isState()) {
            if ("get_remind_toke".equals(response.getAction())) {
                String content = response.getJsonContent();
                if (!TextUtils.isEmpty(content)) {
                    ObtainTokenBean resultBean = JSON.parseObject(content, ObtainTokenBean.class);
                    mRemindToken = resultBean.getToken();
                    String storageName = SpUtils.getStorageName(Variables.getInstance().getJid());
                    SharedPreferences.Editor editor = SpUtils.getEditor(this, storageName);
                    editor.putString("remind_token", content).commit();
                }
            }

        } else {
            ToastUtil.show(this, getString(R.string.server_connection_failed_and_try_again_later),
                    Toast.LENGTH_SHORT);
        }
    }
}
