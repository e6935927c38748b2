/*
 * Runs a one-to-one audio or video call over WebRTC and carries the signalling as SdpBean messages
 * sent through XmppManager. The intent extras set the role (caller or receiver), the call type
 * and, when the screen is reopened from a floating window, the timer base and whether the exchange
 * had started. init asks for permissions and creates renderers on the GL surface; once the surface
 * is ready, the peer connection is built and the caller sends "init". EventBus handlers on the
 * main thread take incoming signalling, peer-connection events and SDP observer events and drive
 * the offer/answer exchange, ICE, hang-up and the switch to audio. Shrinking to a floating window
 * parks the media objects in BaseApp, where a reopened instance picks them up instead of building
 * new ones.
 */
package com.valdator.mchatmessenger.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Point;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.bean.SdpBean;
import com.valdator.mchatmessenger.databinding.ActivityWebrtcBinding;
import com.valdator.mchatmessenger.dialog.PermissionDialog;
import com.valdator.mchatmessenger.permission.FloatWindowManager;
import com.valdator.mchatmessenger.permission.PermissionResult;
import com.valdator.mchatmessenger.ui.BaseApp;
import com.valdator.mchatmessenger.util.LanguageUtils;
import com.valdator.mchatmessenger.util.NetworkUtil;
import com.valdator.mchatmessenger.util.PeerConnectionObserverEvent;
import com.valdator.mchatmessenger.util.PeerConnectionObserverImpl;
import com.valdator.mchatmessenger.util.SdpObserverEvent;
import com.valdator.mchatmessenger.util.SdpObserverImpl;
import com.valdator.mchatmessenger.util.ToastUtil;
import com.valdator.mchatmessenger.util.ToastUtils;
import com.valdator.mchatmessenger.util.WebRtcTone;
import com.valdator.mchatmessenger.util.ZoomInZoomOutEvent;
import com.valdator.mchatmessenger.util.permission.PermissionUtils;
import com.valdator.mchatmessenger.vm.WebrtcVm;
import com.valdator.mchatmessenger.xmpp.XmppManager;
import com.valdator.mchatmessenger.xmpp.factory.JidFactory;
import com.valdator.mchatmessenger.xmpp.response.SdpResponse;
import com.teltano.bxlib.annotation.LayoutId;
import com.teltano.bxlib.log.BLog;

import java.util.LinkedList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.webrtc.AudioSource;
import org.webrtc.AudioTrack;
import org.webrtc.CameraEnumerationAndroid;
import org.webrtc.IceCandidate;
import org.webrtc.MediaConstraints;
import org.webrtc.MediaStream;
import org.webrtc.PeerConnection;
import org.webrtc.PeerConnectionFactory;
import org.webrtc.RendererCommon;
import org.webrtc.SdpObserver;
import org.webrtc.SessionDescription;
import org.webrtc.VideoCapturerAndroid;
import org.webrtc.VideoRenderer;
import org.webrtc.VideoRendererGui;
import org.webrtc.VideoSource;
import org.webrtc.VideoTrack;

import timber.log.Timber;

/**
 * Holds the state of one call; the side that taps answer creates the offer and the caller replies
 * with the answer, so isOffer marks that this side's exchange has begun.
 */
@LayoutId(R.layout.activity_webrtc)
public class WebrtcActivity extends BaseActivity<ActivityWebrtcBinding> {
    /**
     * VideoRendererGui positions are percentages of the surface: while connecting, the local
     * preview fills it at (0,0,100,100); once connected it shrinks to a 25 by 25 inset at (70,10).
     */
    public static final int LOCAL_HEIGHT_CONNECTED = 25;
    public static final int LOCAL_HEIGHT_CONNECTING = 100;
    public static final int LOCAL_RIGHT_X = 70;
    public static final int LOCAL_RIGHT_Y = 10;
    public static final int LOCAL_WIDTH_CONNECTED = 25;
    public static final int LOCAL_WIDTH_CONNECTING = 100;
    public static final int LOCAL_X_CONNECTED = 8;
    public static final int LOCAL_X_CONNECTING = 0;
    public static final int LOCAL_Y_CONNECTED = 8;
    public static final int LOCAL_Y_CONNECTING = 0;
    /**
     * The remote renderer always covers the whole surface.
     */
    public static final int REMOTE_HEIGHT = 100;
    public static final int REMOTE_WIDTH = 100;
    public static final int REMOTE_X = 0;
    public static final int REMOTE_Y = 0;
    /**
     * Created only for video calls, so a null value is what makes the camera steps skip audio
     * calls.
     */
    private VideoCapturerAndroid mCapturer;
    private VideoSource mVideoSource;
    private SdpObserver mSdpObserver;
    private String mChatJid;
    private String mUserJid;
    private VideoTrack mLocalVideoTrack;
    private VideoTrack mRemoteVideoTrack;
    /**
     * Serves as the mirror flag for the local preview and is sent to the peer; it flips only after
     * a camera switch has completed.
     */
    private boolean isFront = true;
    private VideoRenderer.Callbacks mRemoteRender;
    private String mCallType;
    private WebrtcVm mVm;
    private VideoRenderer mLocalVideoRenderer;
    private VideoRenderer.Callbacks mLocalRender;
    private AudioManager mAudioManager;
    private AudioTrack mLocalAudioTrack;
    private MediaStream mLocalMS;
    /**
     * Set by the answer button or by an incoming "offer" and carried across floating-window
     * reopen; while it is false the 30-second timer hangs up, and an audio resetWebRtc starts the
     * timers only when it is true.
     */
    private boolean isOffer;
    /**
     * TYPE_REQUEST sends "init" once the surface is ready; TYPE_RECEIVE plays the incoming ring
     * tone and waits for the answer button.
     */
    public static final int TYPE_REQUEST = 0;
    public static final int TYPE_RECEIVE = 1;
    private int mType;
    private VideoRenderer mRemoteVideoRenderer;
    private MediaPlayer mMediaPlayer;
    private static final String TAG = "WebrtcActivity";
    /**
     * Built when the activity is constructed on the main thread, so the timeout, the delayed
     * finish and initConnect all run on the UI thread.
     */
    private Handler mHandler = new Handler();
    public static final RendererCommon.ScalingType scalingType = RendererCommon.ScalingType.SCALE_ASPECT_FILL;

    private static final int P_CODE = 115;

    /**
     * Restarted on every DISCONNECTED ICE state, giving the link 8 seconds to recover; the ticks
     * do nothing.
     */
    CountDownTimer timer = new CountDownTimer(8000, 1000) {
        @Override
        public void onTick(long l) {

        }

        @Override
        public void onFinish() {
            // connectionState is the last state that onIceConnectionChange stored, so a recovery
            // to CONNECTED within the 8 seconds makes this a no-op.
            if (!connectionState.equals(PeerConnection.IceConnectionState.CONNECTED)) {
                // With a network present, it stops the timers and records the call as a self
                // hang-up before finishing; without one, it only finishes. No hang-up signal is
                // sent here.
                if (NetworkUtil.isNetworkConnected(WebrtcActivity.this)) {
                    if (mCallType.equals("video")) {
                        mBinding.videoTime.stop();
                    }
                    mBinding.mediaTime.stop();
                    mVm.selfHangUp.set(true);
                    sendMessage();
                }
                finish();
            }
        }
    };
    /**
     * True from before() until onDestroy, except when onDestroy returns early on isReturn, so
     * other code can tell that a call screen is up.
     */
    public static boolean isStart;

    /**
     * For a new call; time, isOffer and isZoomIn are absent, so before() reads them as 0 and
     * false.
     */
    public static Intent createIntent(Context context, String jid, String them, int type, String callType) {
        Intent starter = new Intent(context, WebrtcActivity.class);
        starter.putExtra("type", type);
        starter.putExtra("userJid", jid);
        starter.putExtra("targetJid", them);
        starter.putExtra("callType", callType);
        return starter;
    }


    /**
     * For reopening after the floating window; time is the chronometer base on the elapsedRealtime
     * clock, so the call duration keeps counting from the original start.
     */
    public static Intent createIntent(Context context, String mUserJid, String targetJid, int type, String callType, long time, boolean isOffer, boolean isZoom) {
        Intent starter = new Intent(context, WebrtcActivity.class);
        starter.putExtra("type", type);
        starter.putExtra("userJid", mUserJid);
        starter.putExtra("targetJid", targetJid);
        starter.putExtra("callType", callType);
        starter.putExtra("time", time);
        starter.putExtra("isZoomIn", isZoom);
        starter.putExtra("isOffer", isOffer);
        return starter;
    }

    /**
     * Must run before init, because the view model and the remote constraints are built from these
     * extras; a base of 0 means the call has not been timed yet.
     */
    @Override
    protected void before() {
        super.before();
        isStart = true;
        Intent intent = getIntent();
        isZoomIn = intent.getBooleanExtra("isZoomIn", false);
        base = intent.getLongExtra("time", 0);
        mType = intent.getIntExtra("type", 0);
        mChatJid = intent.getStringExtra("targetJid");
        mUserJid = intent.getStringExtra("userJid");
        mCallType = intent.getStringExtra("callType");
        isOffer = intent.getBooleanExtra("isOffer", false);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // The last flag tells the view model whether this side placed the call; isRequest later
        // picks "leave" over "refuse" and decides whether a call record is sent.
        mVm = new WebrtcVm(mUserJid, mChatJid, this, mType == TYPE_REQUEST, mCallType);
        mBinding.setVm(mVm);
        mAudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // Starts in ringtone mode on the earpiece; the speaker comes on only through handsFree,
        // which the video offer/answer paths call.
        mAudioManager.setMode(AudioManager.MODE_RINGTONE);
        mAudioManager.setSpeakerphoneOn(false);

        mBinding.ivSmall.setOnClickListener(this::smallWindow);
        // The surface keeps its EGL context on pause and keeps the screen on for the whole call.
        mVideoView = (GLSurfaceView) WebrtcActivity.this.findViewById(R.id.webrtc_media_surface);
        mVideoView.setPreserveEGLContextOnPause(true);
        mVideoView.setKeepScreenOn(true);
        // SdpObserverImpl results come back as SdpObserverEvent on the bus, not through direct
        // callbacks.
        mSdpObserver = new SdpObserverImpl();
        // Built before any offer or answer and after before() has set mCallType, because it
        // decides whether video is requested.
        setRemoteMediaConstraints();
        // A reopened call already has permissions and a running connection, so it skips the
        // permission request and the ring tone.
        if (isZoomIn) {
            initVideoView();
        } else {
            PermissionUtils.reqWebRtc(this, 1001, new PermissionResult() {
                @Override
                public void onGranted() {
                    initVideoView();
                    if (!isZoomIn) {
                        WebrtcActivity.this.playVoice(false);
                    }
                }

                @Override
                public void onDenied() {
                    WebrtcActivity.this.showPermissionDialog();
                }
            });
        }

        // If no offer/answer exchange has started on this side within 30 seconds, such as when the
        // receiver never taps answer, the call ends through the normal hang-up path, which also
        // notifies the peer.
        mHandler.postDelayed(() -> {
            //等待30s如果对方没有回应，自动挂断
            if (!isOffer) {
                BLog.i(TAG, "自动挂断");
                hangUp(null);
            }
        }, 30 * 1000);

        // Reads the network state once, then refreshes it on each connectivity or Wi-Fi broadcast;
        // onDestroy unregisters the receiver.
        initNetState();
        mNetState = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                initNetState();
            }
        };
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        intentFilter.addAction("android.net.wifi.WIFI_STATE_CHANGED");
        intentFilter.addAction("android.net.wifi.STATE_CHANGE");
        registerReceiver(mNetState, intentFilter);
    }

    /**
     * The setView callback runs once the GL surface is ready. It builds the peer connection, and a
     * build failure hangs up on the UI thread. createVideoView runs right after the callback is
     * registered and sets mLocalRender, which initWebrtc wraps.
     */
    private void initVideoView() {
        VideoRendererGui.setView(mVideoView, () -> {
            // A reopened instance must not build a second connection; it takes the stored one from
            // BaseApp through resetWebRtc.
            if (isZoomIn) return;
            try {
                initWebrtc();
            } catch (Exception e) {
                e.printStackTrace();
                runOnUiThread(() -> hangUp(null));
                return;
            }
            // Only the caller announces the call; the receiver stays silent until its user
            // answers.
            if (mType == TYPE_REQUEST) {
                XmppManager.getInstance().sendSdp(getSdpBean("init"));
            }
        });
        createVideoView();
        if (isZoomIn) {
            resetWebRtc();
        }
    }

    /**
     * Reads the same six objects that saveSetting stored. A video call reattaches renderers, moves
     * the preview to the corner and resumes the timers from the stored base. An audio call resumes
     * the timers only if its exchange had already begun.
     */
    private void resetWebRtc() {
        mLocalMS = BaseApp.getInstance().getmLocalMS();
        mRemoteVideoTrack = BaseApp.getInstance().getmRemoteVideoTrack();
        mLocalVideoTrack = BaseApp.getInstance().getmLocalVideoTrack();
        mPeerConnection = BaseApp.getInstance().getmPeerConnection();
        mCapturer = BaseApp.getInstance().getmCapturer();
        mVideoSource = BaseApp.getInstance().getmVideoSource();

        if (mCallType.equals("video")) {
            addRenderer();
            updateVideoView();
            initConnect();
        } else {
            if (isOffer) {
                initConnect();
            }
        }
    }

    /**
     * A hang-up plays tone 3 and passes in the current player; otherwise the receiver gets tone 2
     * and the caller tone 1, each with a fresh player.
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
        if (mMediaPlayer != null) {
            // Playback is deferred until the player reports it is prepared.
            mMediaPlayer.setOnPreparedListener(mediaPlayer -> {
                mMediaPlayer.start();  // 准备完成时所执行的回调函数
            });
        }
    }

    /**
     * Dismissing the dialog ends the call, since it cannot go on without the media permissions.
     */
    private void showPermissionDialog() {
        PermissionDialog permissionDialog = new PermissionDialog(this, LanguageUtils.getString(R.string.permossion_audio));
        permissionDialog.setOnDismissListener(dialog -> hangUp(null));
        permissionDialog.show();
    }

    /**
     * The wifi flag checks the Wi-Fi network alone; the mobile flag checks the active network, so
     * it is also true when the active network is Wi-Fi.
     */
    private void initNetState() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        mVm.wifi.set(networkInfo != null && networkInfo.isConnected());
        networkInfo = connectivityManager.getActiveNetworkInfo();
        mVm.mobile.set(networkInfo != null && networkInfo.isConnected());
    }

    private GLSurfaceView mVideoView;
    private MediaConstraints mLocalMediaConstraints;
    private MediaConstraints mRemoteMediaConstraints;
    private PeerConnection mPeerConnection;
    private PeerConnectionFactory mPeerFactory;
    private PeerConnection.IceConnectionState connectionState;
    boolean isZoomIn = false;
    private boolean sendMsg;
    long base = 0;
    private BroadcastReceiver mNetState;
    boolean isConnected = false;

    /**
     * Builds the factory and a local stream that always has an audio track. A video call also gets
     * a front-camera capturer, a source, a track and a full-screen mirrored preview. The stream is
     * then added to a new peer connection. An init failure of the globals is only logged;
     * exceptions propagate to the setView callback, which hangs up.
     */
    private void initWebrtc() throws Exception {
        Log.i(TAG, "initWebrtc");
        if (!PeerConnectionFactory.initializeAndroidGlobals(getApplicationContext(), true, true, true)) {
            Log.w(TAG, "PeerConnectionFactory init fail!");
        }
        mPeerFactory = new PeerConnectionFactory();

        mLocalMS = mPeerFactory.createLocalMediaStream("ARDAMS");

        MediaConstraints audioConstraints = new MediaConstraints();
        // 用来采集和处理音频的源
        AudioSource audioSource = mPeerFactory.createAudioSource(audioConstraints);
        // 一个音频源 在后面可以附加到 一个本地流MediaStream  由然后将这个媒体流添加到PeerConnection实例中
        mLocalAudioTrack = mPeerFactory.createAudioTrack("ARDAMSa0", audioSource);
        mLocalMS.addTrack(mLocalAudioTrack);

        if (mCallType.equals("video")) {
            setLocalMediaConstraints();
            mCapturer = VideoCapturerAndroid.create(CameraEnumerationAndroid.getNameOfFrontFacingDevice(), null);
            mVideoSource = mPeerFactory.createVideoSource(mCapturer, mLocalMediaConstraints);
            mLocalVideoTrack = mPeerFactory.createVideoTrack("ARDAMSv0", mVideoSource);
            mLocalVideoRenderer = new VideoRenderer(mLocalRender);
            mLocalVideoTrack.addRenderer(mLocalVideoRenderer);
            mLocalMS.addTrack(mLocalVideoTrack);
            VideoRendererGui.update(mLocalRender, LOCAL_X_CONNECTING, LOCAL_Y_CONNECTING, LOCAL_WIDTH_CONNECTING, LOCAL_HEIGHT_CONNECTING, scalingType, true);
        }

        // PeerConnectionObserverImpl forwards ICE state, candidates and remote streams as
        // PeerConnectionObserverEvent, which onEventMainThread dispatches.
        mPeerConnection = mPeerFactory.createPeerConnection(getIceServer(), mRemoteMediaConstraints, new PeerConnectionObserverImpl());
        mPeerConnection.addStream(mLocalMS);
    }

    /**
     * Caps capture at the window size and asks for 30 fps; for example, a 1080 by 1920 window
     * gives maxWidth "1080" and maxHeight "1920".
     */
    private void setLocalMediaConstraints() {
        Point displaySize = new Point();
        getWindowManager().getDefaultDisplay().getSize(displaySize);
        mLocalMediaConstraints = new MediaConstraints();
        mLocalMediaConstraints.optional.add(new MediaConstraints.KeyValuePair("maxHeight", Integer.toString(displaySize.y)));
        mLocalMediaConstraints.optional.add(new MediaConstraints.KeyValuePair("maxWidth", Integer.toString(displaySize.x)));
        mLocalMediaConstraints.optional.add(new MediaConstraints.KeyValuePair("maxFrameRate", Integer.toString(30)));
        mLocalMediaConstraints.optional.add(new MediaConstraints.KeyValuePair("minFrameRate", Integer.toString(30)));
    }

    /**
     * STUN/TURN服务器地址
     */
    public LinkedList<PeerConnection.IceServer> getIceServer() {
        // A STUN server first, then a TURN server whose username is the user's JID after
        // JidFactory.deleteService.
        LinkedList<PeerConnection.IceServer> iceServers = new LinkedList<>();
        iceServers.add(new PeerConnection.IceServer("stun:turn.example:3478"));
        iceServers.add(new PeerConnection.IceServer("turn:turn.example:3478", JidFactory.deleteService(mUserJid), "TURN_PASSWORD"));
        return iceServers;
    }

    /**
     * 服务器限制的传入的数据的约束
     */
    public MediaConstraints setRemoteMediaConstraints() {
        // Used for the peer connection, createOffer and createAnswer alike. Audio reception is
        // always mandatory, video only for video calls, and DTLS-SRTP is optional.
        mRemoteMediaConstraints = new MediaConstraints();
        mRemoteMediaConstraints.mandatory.add(new MediaConstraints.KeyValuePair("OfferToReceiveAudio", "true"));
        if (mCallType.equals("video")) {
            mRemoteMediaConstraints.mandatory.add(new MediaConstraints.KeyValuePair("OfferToReceiveVideo", "true"));
        }
        mRemoteMediaConstraints.optional.add(new MediaConstraints.KeyValuePair("DtlsSrtpKeyAgreement", "true"));
        return mRemoteMediaConstraints;
    }

    /**
     * The receiver's answer button creates the offer. The isOffer guard keeps repeat taps from
     * making a second offer, and onCreateSuccess sends the result once the SDP observer reports
     * it.
     */
    public void answer(View view) {
        if (!isOffer) {
            isOffer = true;
            if (mMediaPlayer != null)
                mMediaPlayer.stop();
            mPeerConnection.createOffer(mSdpObserver, mRemoteMediaConstraints);
        }
    }

    /**
     * Keeps a restored base so the chronometer shows elapsedRealtime minus the original start;
     * only a fresh call takes the current time. Setting isAnswer makes hangUp stop the timers and
     * send "leave".
     */
    private void initConnect() {
        if (base == 0) base = SystemClock.elapsedRealtime();
        mVm.isAnswer.set(true);
        if (mCallType.equals("video")) {
            mBinding.videoTime.setBase(base);
            mBinding.videoTime.start();
            mBinding.tvName.setText(mVm.nickName.get());
        }
        mBinding.mediaTime.setBase(base);
        mBinding.mediaTime.start();
    }

    @Override
    public void back(View view) {
        hangUp(null);
    }

    /**
     * The back key ends the call rather than leaving it running behind.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            hangUp(null);
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }


    /**
     * 任意状态下挂断
     */
    public void hangUp(View view) {
        if (mBinding.tvSwitchToAudio.isShown()) {
            mBinding.tvSwitchToAudio.setVisibility(View.GONE);
        }
        if (mVm.isAnswer.get()) {
            if (mCallType.equals("video")) {
                mBinding.videoTime.stop();
            }
            mBinding.mediaTime.stop();
        }
        mVm.hangUp.set(true);
        mVm.selfHangUp.set(true);
        XmppManager.getInstance().sendSdp(getSdpBean(mVm.isAnswer.get() || mVm.isRequest ? "leave" : "refuse"));
        playVoice(true);
        mHandler.post(this::sendMessage);
        finish();
    }

    /**
     * Only the caller writes the call record, and sendMsg keeps it to one; the duration is the
     * text of the chronometer for the current call type.
     */
    private void sendMessage() {
        if (!mVm.isRequest || sendMsg) return;
        String time;
        if (mCallType.equals("video")) {
            time = mBinding.videoTime.getText().toString();
        } else {
            time = mBinding.mediaTime.getText().toString();
        }
        mVm.sendMessage(time, false);
        sendMsg = true;
    }

    /**
     * Toggles the speaker. The offer/answer paths set the flag to false and then call this with
     * null, so video calls always end up on the speaker.
     */
    public void handsFree(View view) {
        mVm.isHandsFree.set(!mVm.isHandsFree.get());
        mAudioManager.setSpeakerphoneOn(mVm.isHandsFree.get());
    }

    /**
     * Mutes the microphone through AudioManager, not the local audio track.
     */
    public void mute(View view) {
        mVm.isMute.set(!mVm.isMute.get());
        mAudioManager.setMicrophoneMute(mVm.isMute.get());
    }

    public void changeCamera(View view) {
        try {
            // The mirror flag and the peer's remote mirroring are updated only once a switch is
            // done; a switch that cannot start reports an error and changes nothing.
            if (mCapturer != null) {
                mCapturer.switchCamera(new VideoCapturerAndroid.CameraSwitchHandler() {
                    @Override
                    public void onCameraSwitchDone(boolean isFrontCamera) {
                        runOnUiThread(() -> {
                            // Toggles the stored flag rather than reading isFrontCamera; the flag
                            // then sets the local mirror and tells the peer how to mirror its
                            // remote view.
                            isFront = !isFront;
                            VideoRendererGui.update(mLocalRender, LOCAL_RIGHT_X, LOCAL_RIGHT_Y, LOCAL_WIDTH_CONNECTED, LOCAL_HEIGHT_CONNECTED, scalingType, isFront);
                            XmppManager.getInstance().sendSdp(getSdpBean(isFront ? "camera_front" : "camera_back"));
                        });
                    }

                    @Override
                    public void onCameraSwitchError(String errorDescription) {
                        Log.w(TAG, "switchCamera: " + errorDescription);
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Drops video locally, then tells the peer, whose handler runs switchToAudio too. Changing
     * mCallType sends later steps, such as the duration text in sendMessage, down the audio path.
     */
    public void changeToAudio(View view) {
        switchToAudio();
        mCallType = "audio";
        mVm.callType.set(mCallType);
        XmppManager.getInstance().sendSdp(getSdpBean("after_to_audio"));
    }

    public void changeCallType(View view) {
        // Same downgrade as changeToAudio, but it also hides the switch prompt and sends
        // "before_to_audio".
        mBinding.tvSwitchToAudio.setVisibility(View.GONE);
        switchToAudio();
        mCallType = "audio";
        mVm.callType.set(mCallType);
        XmppManager.getInstance().sendSdp(getSdpBean("before_to_audio"));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SdpResponse sdpResponse) {
        SdpBean sdpBean = sdpResponse.getBean();
        // Drops messages addressed to anyone else. A sender other than the current peer gets
        // "busy" only for an "init"; anything else from such a sender is ignored.
        if (!mUserJid.equals(sdpBean.getReceive())) {
            return;
        }
        if (!mChatJid.equals(sdpBean.getSender())) {
            if ("init".equals(sdpBean.getType())) {      //通知房间
                SdpBean leaveRoom = getSdpBean("busy");
                leaveRoom.setReceive(sdpBean.getSender());
                XmppManager.getInstance().sendSdp(leaveRoom);
            }
            return;
        }
        switch (sdpBean.getType()) {
            case "answer":
                // The peer's answer to this side's offer becomes the remote description.
                setSdp(sdpBean);
                if ("video".equals(mVm.callType.get())) {
                    mVm.isHandsFree.set(false);
                    handsFree(null);
                }
                break;
            case "ICE":
                // Candidates are applied as they arrive, so the peer connection must already
                // exist.
                mPeerConnection.addIceCandidate(sdpBean.toIceCandidate());
                break;
            case "refuse":
            case "leave":
            case "handled":
                Timber.e(sdpBean.getType());
                mVm.hangUp.set(true);
                // The peer ended the call, so this side records it as a remote hang-up and
                // finishes without sending a signal back.
                mVm.selfHangUp.set(false);
                sendMessage();
                playVoice(true);
                finish();
                break;
            case "before_to_audio":
            case "after_to_audio":
                // The peer dropped video; this side mirrors that change but keeps its own
                // mCallType.
                mVm.callType.set("audio");
                switchToAudio();
                break;
            case "camera_back":
                // The peer's camera changed: a back camera is shown unmirrored and a front camera
                // mirrored.
                VideoRendererGui.update(mRemoteRender, REMOTE_X, REMOTE_Y, REMOTE_WIDTH, REMOTE_HEIGHT, scalingType, false);
                break;
            case "camera_front":
                VideoRendererGui.update(mRemoteRender, REMOTE_X, REMOTE_Y, REMOTE_WIDTH, REMOTE_HEIGHT, scalingType, true);
                break;
            case "busy":
                ToastUtils.toast(LanguageUtils.getString(R.string.toastUtils_other_busy));
                // The peer is in another call; hangUp sends "leave" or "refuse" back and finishes.
                hangUp(null);
                break;
            case "offer":
                if (mMediaPlayer != null)
                    mMediaPlayer.stop();
                isOffer = true;
                setSdp(sdpBean);
                Log.i(TAG, "createAnswer");
                // The caller takes the receiver's offer, stops the ring tone and creates the
                // answer, which onCreateSuccess sends.
                mPeerConnection.createAnswer(mSdpObserver, mRemoteMediaConstraints);
                if ("video".equals(mVm.callType.get())) {
                    mVm.isHandsFree.set(false);
                    handsFree(null);
                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PeerConnectionObserverEvent event) {
        // Types 1, 2 and 3 carry the ICE state, a local candidate and an added remote stream.
        switch (event.getType()) {
            case 1:
                onIceConnectionChange(event.getIceConnectionState());
                break;
            case 2:
                onIceCandidate(event.getIceCandidate());
                break;
            case 3:
                onAddStream(event.getMediaStream());
                break;
        }
    }

    public void onIceConnectionChange(PeerConnection.IceConnectionState iceConnectionState) {
        Log.i(TAG, "onIceConnectionChange:" + iceConnectionState);
        connectionState = iceConnectionState;
        // CLOSED finishes after 1.5 seconds, DISCONNECTED restarts the 8-second timer, and the
        // first CONNECTED starts the call timers. isConnected keeps a later reconnect from
        // restarting them.
        if (iceConnectionState.equals(PeerConnection.IceConnectionState.CLOSED)) {
            mHandler.postDelayed(this::finish, 1500);
        } else if (iceConnectionState.equals(PeerConnection.IceConnectionState.DISCONNECTED)) {
            timer.cancel();
            timer.start();
        } else if (iceConnectionState.equals(PeerConnection.IceConnectionState.CONNECTED) && !isConnected) {
            isConnected = true;
            mHandler.post(this::initConnect);
        }
    }

    public void onAddStream(MediaStream mediaStream) {
        Log.i(TAG, "onAddStream:" + mediaStream.toString());
        // Only the first remote video track is rendered; remote audio plays without a renderer.
        // updateVideoView moves the local preview from (0,0,100,100) to the inset at
        // (70,10,25,25).
        if (mCallType.equals("video")) {
            if (!mediaStream.videoTracks.isEmpty()) {
                mRemoteVideoTrack = mediaStream.videoTracks.get(0);
                mRemoteVideoRenderer = new VideoRenderer(mRemoteRender);
                mRemoteVideoTrack.addRenderer(mRemoteVideoRenderer);
                updateVideoView();
            }
        }
    }

    public void onIceCandidate(IceCandidate iceCandidate) {
        Log.i(TAG, "onIceCandidate:" + iceCandidate.toString());
        // Each local candidate goes to the peer at once, where the "ICE" case adds it.
        XmppManager.getInstance().sendSdp(new SdpBean(mUserJid, mChatJid, iceCandidate));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SdpObserverEvent event) {
        // Type 1 is a created description; types 2 and 3 end the call with a toast and send no
        // signal to the peer.
        switch (event.getType()) {
            case 1:
                onCreateSuccess(event.getSessionDescription());
                break;
            case 2:
            case 3:
                ToastUtil.showShort(WebrtcActivity.this, LanguageUtils.getString(R.string.toastUtils_audio_video_error));
                finish();
                break;
        }
    }

    public void onCreateSuccess(SessionDescription sessionDescription) {
        // The canonical form, "offer" or "answer", becomes the SdpBean type, so the peer's handler
        // routes it to the matching case.
        mPeerConnection.setLocalDescription(mSdpObserver, sessionDescription);
        SdpBean sdpBean = new SdpBean(mUserJid, mChatJid, sessionDescription.type.canonicalForm(), sessionDescription.description);
        XmppManager.getInstance().sendSdp(sdpBean);
    }

    /**
     * Detaches the preview, removes the video track from the local stream, re-adds the stream to
     * the connection and stops the camera source; the remote renderer is detached as well.
     */
    private void switchToAudio() {
        if (mLocalVideoTrack != null) {
            mLocalVideoTrack.removeRenderer(mLocalVideoRenderer);
            mLocalMS.removeTrack(mLocalVideoTrack);
            mPeerConnection.addStream(mLocalMS);
            if (mCapturer != null) {
                mVideoSource.stop();
            }
        }
        if (mRemoteVideoTrack != null) {
            mRemoteVideoTrack.removeRenderer(mRemoteVideoRenderer);
        }
    }

    private void setSdp(SdpBean sdpBean) {
        // Only "offer" and "answer" reach here, and fromCanonicalForm maps them back to session
        // description types.
        SessionDescription sdp = new SessionDescription(SessionDescription.Type.fromCanonicalForm(sdpBean.getType()), sdpBean.getSdp());
        mPeerConnection.setRemoteDescription(mSdpObserver, sdp);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // isReturn comes from the base class and skips all cleanup. With isZoomOut set, the call
        // carries on in the floating window, so only the receiver and the static flag are cleared.
        if (isReturn) return;
        unregisterReceiver(mNetState);
        mHandler.removeMessages(0);
        isStart = false;
        if (isZoomOut) return;
        if (mMediaPlayer != null) {
            try {
                mMediaPlayer.stop();
            } catch (Exception e) {
                e.printStackTrace();
            }
            mMediaPlayer = null;
        }
        // A normal end closes the connection and stops the camera source, which ends the media on
        // this side.
        if (mPeerConnection != null) {
            mPeerConnection.close();
        }
        if (mCapturer != null) {
            mVideoSource.stop();
        }
    }

    /**
     * Builds a signalling message to the current peer with the view model's call type; the "busy"
     * reply changes the receiver afterwards.
     */
    private SdpBean getSdpBean(String type) {
        SdpBean sdpBean = new SdpBean();
        sdpBean.setReceive(mChatJid);
        sdpBean.setSender(mUserJid);
        sdpBean.setType(type);
        sdpBean.setCallType(mVm.callType.get());
        return sdpBean;
    }

    private void smallWindow(View view) {
        // The floating window needs overlay permission; without it, the permission is requested
        // and the activity stays open.
        if (FloatWindowManager.getInstance().showFloatWindow(getApplicationContext(), mCallType.equals("video"))) {
            releaseWebrtc();
            if (mMediaPlayer != null) {
                mMediaPlayer.stop();
                mMediaPlayer = null;
            }
            if (mCallType.equals("video")) {
                showVideo();
            }
            finish();
        } else {
            FloatWindowManager.getInstance().applyPermission(this);
        }
    }

    boolean isZoomOut = false;

    /**
     * isZoomOut is set first so that onDestroy leaves the connection running; the objects are
     * stored, video renderers are detached from this surface, and the zoom event is posted.
     */
    private void releaseWebrtc() {
        isZoomOut = true;
        saveSetting();
        if (mCallType.equals("video")) {
            releaseViewView();
        }
        setZoomOut();
    }

    private void setZoomOut() {
        // The event carries the same values as the longer createIntent: the JIDs, the role, the
        // call type, the timer base and isOffer.
        ZoomInZoomOutEvent event = new ZoomInZoomOutEvent(4, mCallType.equals("video"));
        event.setmUserJid(mUserJid);
        event.setmChatJid(mChatJid);
        event.setmType(mType);
        event.setmCallType(mCallType);
        event.setTime(base);
        event.setOffer(isOffer);
        EventBus.getDefault().post(event);
    }

    private void saveSetting() {
        // BaseApp keeps these across instances; resetWebRtc reads back the same six.
        BaseApp.getInstance().setmLocalMS(mLocalMS);
        BaseApp.getInstance().setmRemoteVideoTrack(mRemoteVideoTrack);
        BaseApp.getInstance().setmPeerConnection(mPeerConnection);
        BaseApp.getInstance().setmLocalVideoTrack(mLocalVideoTrack);
        BaseApp.getInstance().setmCapturer(mCapturer);
        BaseApp.getInstance().setmVideoSource(mVideoSource);
    }

    /**
     * The renderers belong to this activity's surface, so they are removed from the tracks and
     * from VideoRendererGui. It is only called for video calls, where a local track exists.
     */
    private void releaseViewView() {
        BaseApp.getInstance().setmCapturer(mCapturer);
        BaseApp.getInstance().setmVideoSource(mVideoSource);
        mLocalVideoTrack.removeRenderer(mLocalVideoRenderer);
        if (mRemoteVideoTrack != null) {
            mRemoteVideoTrack.removeRenderer(mRemoteVideoRenderer);
        }
        VideoRendererGui.remove(mLocalRender);
        VideoRendererGui.remove(mRemoteRender);
    }

    private void showVideo() {
        FloatWindowManager.getInstance().getGlSurfaceView().setVisibility(View.VISIBLE);
        // Points VideoRendererGui at the floating window's surface with no ready callback, so no
        // new peer connection is built, then recreates the renderers, attaches them and applies
        // the connected layout.
        VideoRendererGui.setView(FloatWindowManager.getInstance().getGlSurfaceView(), null);
        createVideoView();
        addRenderer();
        updateVideoView();
    }

    private void addRenderer() {
        // New renderer wrappers are made each time because the earlier ones were removed; the
        // remote one only if a remote track has arrived.
        mLocalVideoRenderer = new VideoRenderer(mLocalRender);
        mLocalVideoTrack.addRenderer(mLocalVideoRenderer);
        if (mRemoteVideoTrack != null) {
            mRemoteVideoRenderer = new VideoRenderer(mRemoteRender);
            mRemoteVideoTrack.addRenderer(mRemoteVideoRenderer);
        }
    }

    private void updateVideoView() {
        // Connected layout: the remote view fills the surface and the local preview sits in the
        // corner inset; both are mirrored.
        VideoRendererGui.update(mRemoteRender, REMOTE_X, REMOTE_Y, REMOTE_WIDTH, REMOTE_HEIGHT, scalingType, true);
        VideoRendererGui.update(mLocalRender, LOCAL_RIGHT_X, LOCAL_RIGHT_Y, LOCAL_WIDTH_CONNECTED, LOCAL_HEIGHT_CONNECTED, scalingType, true);
    }

    private void createVideoView() {
        // The remote renderer starts unmirrored over the full surface, and the local one starts
        // mirrored over the full surface as the connecting preview.
        mRemoteRender = VideoRendererGui.create(REMOTE_X, REMOTE_Y, REMOTE_WIDTH, REMOTE_HEIGHT,
                scalingType, false);
        mLocalRender = VideoRendererGui.create(LOCAL_X_CONNECTING, LOCAL_Y_CONNECTING,
                LOCAL_WIDTH_CONNECTING, LOCAL_HEIGHT_CONNECTING, scalingType, true);
    }
}
