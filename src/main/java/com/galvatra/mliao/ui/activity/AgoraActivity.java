/*
 * Runs one voice or video call screen for both the caller and the callee, on top of an RtcEngine
 * held by BaseApp. before() copies the launch extras into fields, and init() builds the view
 * model, starts the local preview and ringing, arms a one-minute no-answer timer and tracks
 * network state. A fresh outgoing call asks the server over XMPP for a channel and token. An
 * incoming call asks for a token when answered. Both replies arrive in
 * onEventMainThread(AgoraResponse), which joins the channel and sends the invite or accept signal.
 * Engine callbacks and signalling events move the screen to connected (onUserAcceptVideo) or ended
 * (finish(), often via callEnd). isOffer, isHungUp, base and agoraUpdate carry the call state
 * between these paths, and onDestroy leaves the channel unless a float window is still showing.
 */
package com.galvatra.mliao.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.galvatra.bxlib.annotation.LayoutId;
import com.galvatra.bxlib.log.BLog;
import com.galvatra.mliao.R;
import com.galvatra.mliao.agora.AgoraCallExtra;
import com.galvatra.mliao.agora.AgoraSignaEvent;
import com.galvatra.mliao.agora.AgoraSignaExtra;
import com.galvatra.mliao.agora.AgoraSignaUtil;
import com.galvatra.mliao.agora.FloatInfo;
import com.galvatra.mliao.agora.FloatWindowUtil;
import com.galvatra.mliao.agora.floatWindow.AgoraUpdate;
import com.galvatra.mliao.databinding.ActivityAgoraBinding;
import com.galvatra.mliao.listener.NoDoubleTwoClickListener;
import com.galvatra.mliao.ui.BaseApp;
import com.galvatra.mliao.util.LanguageUtils;
import com.galvatra.mliao.util.ToastUtil;
import com.galvatra.mliao.util.ToastUtils;
import com.galvatra.mliao.util.WebRtcTone;
import com.galvatra.mliao.vm.WebrtcVm;
import com.galvatra.mliao.xmpp.XmppManager;
import com.galvatra.mliao.xmpp.factory.JidFactory;
import com.galvatra.mliao.xmpp.response.AgoraResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import io.agora.rtc.Constants;
import io.agora.rtc.RtcEngine;
import io.agora.rtc.video.VideoCanvas;
import io.agora.rtc.video.VideoEncoderConfiguration;

import java.util.ArrayList;

/**
 * Implements BaseApp.OnAgoraEngineInterface so that, once initVideoView registers this instance,
 * the shared engine's callbacks (first remote frame, user offline, connection lost, join failure)
 * are delivered to the overrides below.
 */
@LayoutId(R.layout.activity_agora)
public class AgoraActivity extends BaseActivity<ActivityAgoraBinding> implements BaseApp.OnAgoraEngineInterface {
    /**
     * Robust PatchProxy hook. When it is non-null, each method first offers its call to PatchProxy
     * under its own index, and a supported result replaces the method body entirely.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final String TAG = AgoraActivity.class.getSimpleName();

    /**
     * mType value for a call this device places. It drives channel creation, the "cancel" hang-up
     * reason and update(true) in onDestroy.
     */
    public static final int TYPE_REQUEST = 0;
    /**
     * mType value for a call this device receives. It selects the incoming tone and the "refuse"
     * hang-up reason.
     */
    public static final int TYPE_RECEIVE = 1;
    private WebrtcVm mVm;

    private String mUserJid;
    private String mChatJid;
    /**
     * For the caller, this starts from the intent extra and is replaced by the channel name
     * returned in the create_channel_and_token reply.
     */
    private String mChannelId;
    private String mCallType;
    private int mType;
    private RtcEngine mRtcEngine;
    /**
     * Remote user id. It is stored when the first remote video frame is decoded and carried
     * through FloatInfo, so a call reopened from the float window can rebuild the remote view with
     * it.
     */
    private int mUid;
    /**
     * Created while the activity is constructed, so it posts to that thread. It carries the
     * one-minute timeout and the deferred sendMessage in callEnd.
     */
    private Handler mHandler = new Handler();
    private MediaPlayer mMediaPlayer;
    /**
     * True once the call counts as connected: remote media has arrived, or the callee has received
     * its token. It makes the timeout a no-op and chooses "hungup" as the hang-up reason.
     */
    private boolean isOffer;
    /**
     * Set when this side ends the call, by hang-up or by timeout. The later 1009 signalling event
     * then skips its reason toast, so the user sees only one message.
     */
    private boolean isHungUp = false;
    private BroadcastReceiver mNetState;
    /**
     * Call record, with type "1" for audio and "2" for video, channel, sender, receiver, and start
     * and end times in epoch seconds. onDestroy uploads it only when start_time has been filled
     * in.
     */
    private AgoraUpdate agoraUpdate;
    /**
     * Makes sendMessage post at most one message per activity, even though hang-up, remote leave
     * and signalling events can each reach it.
     */
    private boolean sendMsg;
    /**
     * True when the activity is reopened for a call already in progress. It skips the timeout,
     * channel creation and ringing, and goes straight to the connected state.
     */
    boolean isZoomIn = false;
    /**
     * Chronometer base from SystemClock.elapsedRealtime(), taken when the call connects; 0 means
     * not yet connected. It travels as the "time" extra so a reopened screen keeps counting from
     * the same moment.
     */
    long base = 0L;

    /**
     * 拨打电话
     *
     * @param context
     * @param userJid
     * @param targetJid
     * @param type
     * @return
     */
    public static Intent createIntent(Context context, String userJid, String targetJid, int type, String callType,
                                      String channelId) {
        if (changeQuickRedirect != null) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{context, userJid, targetJid, type, callType,
                    channelId}, null, changeQuickRedirect, true, 4729, new Class[]{Context.class, String.class,
                    String.class, int.class, String.class, String.class}, Intent.class);
            if (result.isSupported) {
                return (Intent) result.result;
            }
        }
        // before() reads these extras back. Because "time", "isZoomIn", "isOffer" and "uid" are
        // absent, they default to 0 or false, which makes this a fresh call with ringing and the
        // one-minute timeout.
        Intent intent = new Intent(context, AgoraActivity.class);
        intent.putExtra("userJid", userJid);
        intent.putExtra("targetJid", targetJid);
        intent.putExtra("callType", callType);
        intent.putExtra("type", type);
        intent.putExtra("channelId", channelId);
        return intent;
    }

    /**
     * Rebuilds the launch intent from a FloatInfo saved by smallWindow, including the base time,
     * remote uid and the zoom-in flag that puts init() in restore mode. FLAG_ACTIVITY_NEW_TASK
     * lets the activity be started from a non-Activity context.
     */
    public static Intent createIntent(Context context, FloatInfo floatInfo) {
        if (changeQuickRedirect != null) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{context, floatInfo}, null, changeQuickRedirect,
                    true, 4730, new Class[]{Context.class, FloatInfo.class}, Intent.class);
            if (result.isSupported) {
                return (Intent) result.result;
            }
        }
        Intent intent = new Intent(context, AgoraActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("userJid", floatInfo.getmUserJid());
        intent.putExtra("targetJid", floatInfo.getmChatJid());
        intent.putExtra("callType", floatInfo.getmCallType());
        intent.putExtra("type", floatInfo.getmType());
        intent.putExtra("time", floatInfo.getmTime());
        intent.putExtra("channelId", floatInfo.getmChannelId());
        intent.putExtra("isZoomIn", floatInfo.ismZoomIn());
        intent.putExtra("uid", floatInfo.getmUid());
        return intent;
    }

    /**
     * 通知点击
     *
     * @param context
     * @param userJid
     * @param targetJid
     * @param type
     * @param isOffer
     * @return
     */
    public static Intent createIntent(Context context, String userJid, String targetJid, int type, String callType,
                                      long base, boolean
                                              isOffer, boolean isZoomIn, String channelId) {
        if (changeQuickRedirect != null) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{context, userJid, targetJid, type, callType,
                    base, isOffer, isZoomIn, channelId}, null, changeQuickRedirect, true, 4731, new Class[]{Context.class,
                    String.class, String.class, int.class, String.class, long.class, boolean.class, boolean.class,
                    String.class},
                    Intent.class);
            if (result.isSupported) {
                return (Intent) result.result;
            }
        }
        // Opened from the notification. No uid is passed, so it reads back as 0.
        Intent intent = new Intent(context, AgoraActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("userJid", userJid);
        intent.putExtra("targetJid", targetJid);
        intent.putExtra("callType", callType);
        // Passing the base on keeps the timer running from the original connect time. isOffer true
        // stops the one-minute check from ending a call that was already answered; for example,
        // with isZoomIn false and isOffer true, the timeout still fires but does nothing.
        intent.putExtra("time", base);
        intent.putExtra("isZoomIn", isZoomIn);
        intent.putExtra("isOffer", isOffer);
        intent.putExtra("channelId", channelId);
        return intent;
    }

    /**
     * Loads each launch extra into the fields that init(), the engine callbacks and the signalling
     * handlers read. Missing extras fall back to TYPE_REQUEST, 0 or false, which describes a fresh
     * outgoing call. The window is also switched to full screen with no title bar.
     */
    @Override
    public void before() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4732, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 4732, new Class[0], Void
                    .TYPE);
            return;
        }
        super.before();
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        Intent intent = getIntent();
        isZoomIn = intent.getBooleanExtra("isZoomIn", false);
        base = intent.getLongExtra("time", 0);
        mType = intent.getIntExtra("type", TYPE_REQUEST);
        mChatJid = intent.getStringExtra("targetJid");
        mUserJid = intent.getStringExtra("userJid");
        mCallType = intent.getStringExtra("callType");
        isOffer = intent.getBooleanExtra("isOffer", false);
        mChannelId = intent.getStringExtra("channelId");
        mUid = intent.getIntExtra("uid", 0);
    }

    /**
     * The order matters here. mVm must exist before initNetState writes mVm.wifi and mVm.mobile,
     * and before initVideoView, which on the restore path calls onUserAcceptVideo and touches mVm
     * and the bindings.
     */
    @Override
    public void init(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 4733, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 4733, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.init(savedInstanceState);
        mVm = new WebrtcVm(mUserJid, mChatJid, this, mType == TYPE_REQUEST, mCallType);
        mBinding.setVm(mVm);
        mBinding.ivSmall.setOnClickListener(v -> smallWindow(v));
        initVideoView();
        // A call that is already running (restore path) gets no timeout.
        if (!isZoomIn) {
            // Give up the call if nobody has answered within a minute
            mHandler.postDelayed(() -> {
                // Sixty seconds after launch, a call still not connected ends itself. The caller
                // sees the busy text and the callee sees the timed-out text. The peer is told
                // "timeout", and callEnd closes the screen. isHungUp is set first so the echoing
                // 1009 event shows no second toast.
                if (!isOffer) {
                    isHungUp = true;
                    if (mType == 0) {
                        ToastUtil.showLong(this, LanguageUtils.getString(R.string.agoraActivity_call_busy));
                    } else {
                        ToastUtil.showLong(this, LanguageUtils.getString(R.string.agoraActivity_call_time_out_other));
                    }
                    AgoraSignaUtil.getInstance().refuseCall(mChannelId, mChatJid, new AgoraCallExtra("timeout")
                            .toJson());
                    callEnd(1);
                }
            }, 60 * 1000);
        }
        // Sets the wifi and mobile flags at once, so the screen is correct before the first
        // broadcast arrives.
        initNetState();
        mNetState = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (PatchProxy.isSupport(new Object[]{context, intent}, this, changeQuickRedirect, false, 4762, new
                        Class[]{Context.class, Intent.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{context, intent}, this, changeQuickRedirect, false,
                            4762, new Class[]{Context.class, Intent.class}, Void.TYPE);
                    return;
                }
                initNetState();
            }
        };
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        // Unregistered in onDestroy, on both the float-window and normal paths.
        registerReceiver(mNetState, filter);
        // Answering only requests the channel token. Stopping the ring, joining the channel and
        // the accept signal all wait for the get_channel_token reply.
        mBinding.answer.setOnClickListener(new NoDoubleTwoClickListener() {
            @Override
            public void realOnClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 4763, new Class[]{View
                        .class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 4763, new
                            Class[]{View.class}, Void.TYPE);
                    return;
                }
                answer(view);
            }
        });
    }

    /**
     * 初始化VideoView
     */
    private void initVideoView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4734, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 4734, new Class[0], Void
                    .TYPE);
            return;
        }
        // The engine is shared from BaseApp rather than created here. Registering this instance is
        // what routes the engine's callbacks to this activity. Video is encoded at 640x360 and 15
        // fps, locked to portrait.
        agoraUpdate = new AgoraUpdate();
        mRtcEngine = BaseApp.getInstance().getmRtcEngine();
        BaseApp.getInstance().setOnAgoraEngineInterface(this);
        mRtcEngine.setVideoEncoderConfiguration(new VideoEncoderConfiguration(VideoEncoderConfiguration
                .VD_640x360, VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15, 0, VideoEncoderConfiguration
                .ORIENTATION_MODE.ORIENTATION_MODE_FIXED_PORTRAIT));
        // Any call type other than "video", including null, is handled as audio, with video
        // disabled and record type "1".
        if ("video".equals(mCallType)) {
            mRtcEngine.enableVideo();
            agoraUpdate.type = "2";
        } else {
            mRtcEngine.disableVideo();
            agoraUpdate.type = "1";
        }
        // Only a fresh outgoing call asks the server for a channel. The target is the chat JID
        // after JidFactory.deleteService. The reply comes back through
        // onEventMainThread(AgoraResponse), which joins and sends the invite.
        if (mType == TYPE_REQUEST && !isZoomIn) {
            AgoraSignaExtra extra = new AgoraSignaExtra();
            extra.type = mCallType;
            extra.target = new ArrayList<>();
            extra.target.add(JidFactory.deleteService(mChatJid));
            XmppManager.getInstance().getAgoraAbout("create_channel_and_token", extra.toJson());
        }
        setupLocalVideo();
        // A restored call skips ringing and is treated as connected with the saved uid. Because
        // base is non-zero, the timer continues rather than restarting.
        if (!isZoomIn) {
            playVoice(false);
        } else {
            onUserAcceptVideo(mUid);
        }
    }

    /**
     * Shows this device's camera (uid 0 in VideoCanvas) in the large remote container while the
     * call rings. setupRemoteVideo later clears that container and moves the local view into the
     * small one. The preview also starts for audio calls.
     */
    public void setupLocalVideo() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4735, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 4735, new Class[0], Void
                    .TYPE);
            return;
        }
        SurfaceView surface = RtcEngine.CreateRendererView(getBaseContext());
        surface.setZOrderMediaOverlay(true);
        mBinding.remoteVideoViewContainer.addView(surface);
        mRtcEngine.setupLocalVideo(new VideoCanvas(surface, VideoCanvas.RENDER_MODE_HIDDEN, 0));
        mBinding.remoteVideoViewContainer.setVisibility(View.VISIBLE);
        mRtcEngine.startPreview();
    }

    private void switchToAudio() {
    }

    /**
     * Chooses a tone by WebRtcTone code: 3 when hanging up, reusing the current player; 2 for an
     * incoming call; 1 otherwise. A null player is skipped, so a missing tone does nothing.
     */
    private void playVoice(boolean isHungUp) {
        if (PatchProxy.isSupport(new Object[]{isHungUp}, this, changeQuickRedirect, false, 4736, new Class[]{boolean
                .class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{isHungUp}, this, changeQuickRedirect, false, 4736, new Class[]
                    {boolean.class}, Void.TYPE);
            return;
        }
        if (isHungUp) {
            mMediaPlayer = WebRtcTone.getTone(this, 3, mMediaPlayer);
        } else if (mType == TYPE_RECEIVE) {//接到呼叫-来电铃声
            mMediaPlayer = WebRtcTone.getTone(this, 2, null);
        } else {
            mMediaPlayer = WebRtcTone.getTone(this, 1, null);
        }
        if (mMediaPlayer != null) {
            mMediaPlayer.start();
        }
    }

    /**
     * 网络状态改变
     */
    private void initNetState() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4737, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 4737, new Class[0], Void
                    .TYPE);
            return;
        }
        ConnectivityManager connManager = (ConnectivityManager) this.getSystemService(CONNECTIVITY_SERVICE);
        // check Wifi
        NetworkInfo wifiNetINfo = connManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        mVm.wifi.set(wifiNetINfo != null && wifiNetINfo.isConnected());
        // check Mobile
        NetworkInfo moblieNetInfo = connManager.getActiveNetworkInfo();
        mVm.mobile.set(moblieNetInfo != null && moblieNetInfo.isConnected());
    }

    /**
     * 接听
     *
     * @param view
     */
    public void answer(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 4738, new Class[]{View
                .class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 4738, new Class[]
                    {View.class}, Void.TYPE);
            return;
        }
        AgoraSignaExtra extra = new AgoraSignaExtra();
        extra.name = mChannelId;
        XmppManager.getInstance().getAgoraAbout("get_channel_token", extra.toJson());
    }

    /**
     * 挂断/取消/拒绝
     *
     * @param view
     */
    @Override
    public void back(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 4739, new Class[]{View
                .class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 4739, new Class[]
                    {View.class}, Void.TYPE);
            return;
        }
        hangUp(null);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{keyCode, event}, this, changeQuickRedirect, false,
                4740, new Class[]{int.class, KeyEvent.class}, boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // The hardware back key also hangs up. Returning true consumes the key, so the activity is
        // not finished a second time by the default back handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {//处理手机上的返回键
            hangUp(null);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * The reason sent to the peer depends on state. A connected call sends "hungup", an unanswered
     * outgoing call sends "cancel" and an unanswered incoming call sends "refuse". For example, a
     * callee pressing back while ringing has isOffer false and mType TYPE_RECEIVE, so the peer
     * gets "refuse".
     */
    public void hangUp(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 4741, new Class[]{View
                .class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 4741, new Class[]
                    {View.class}, Void.TYPE);
            return;
        }
        isHungUp = true;
        ToastUtil.showLong(this, LanguageUtils.getString(R.string.agoraActivity_call_end));
        //接通
        if (isOffer) {
            AgoraSignaUtil.getInstance().refuseCall(mChannelId, mChatJid, new AgoraCallExtra("hungup").toJson());
        } else if (mType == TYPE_REQUEST) {
            AgoraSignaUtil.getInstance().refuseCall(mChannelId, mChatJid, new AgoraCallExtra("cancel").toJson());
        } else {
            AgoraSignaUtil.getInstance().refuseCall(mChannelId, mChatJid, new AgoraCallExtra("refuse").toJson());
        }
        callEnd(0);
    }

    /**
     * 通话结束 关闭activity
     */
    private void callEnd(int callStatus) {
        if (PatchProxy.isSupport(new Object[]{callStatus}, this, changeQuickRedirect, false, 4742, new Class[]{int
                .class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{callStatus}, this, changeQuickRedirect, false, 4742, new Class[]
                    {int.class}, Void.TYPE);
            return;
        }
        if (mVm.isAnswer.get()) {
            if (mCallType.equals("video")) {
                mBinding.videoTime.stop();
            }
            mBinding.mediaTime.stop();
        }
        mVm.hangUp.set(true);
        mVm.selfHangUp.set(true);
        playVoice(true);
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4764, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 4764, new Class[0],
                            Void.TYPE);
                    return;
                }
                sendMessage(false);
            }
        });
        finish();
    }

    /**
     * Posts at most one summary, only when mVm.isRequest is set. The duration is the visible timer
     * text of the matching chronometer; for example, a video call reads videoTime, anything else
     * reads mediaTime. isBuzy is passed through for the busy case.
     */
    private void sendMessage(boolean isBuzy) {
        if (PatchProxy.isSupport(new Object[]{isBuzy}, this, changeQuickRedirect, false, 4743, new Class[]{boolean
                .class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{isBuzy}, this, changeQuickRedirect, false, 4743, new Class[]
                    {boolean.class}, Void.TYPE);
            return;
        }
        if (mVm.isRequest && !sendMsg) {
            String timeStr = "";
            if (mCallType.equals("video")) {
                timeStr = mBinding.videoTime.getText().toString();
            } else {
                timeStr = mBinding.mediaTime.getText().toString();
            }
            mVm.sendMessage(timeStr, isBuzy);
            sendMsg = true;
        }
    }

    //扬声器 免提
    public void handsFree(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 4744, new Class[]{View.class},
                Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 4744, new Class[]{View
                    .class}, Void.TYPE);
            return;
        }
        mVm.isHandsFree.set(!mVm.isHandsFree.get());
        mRtcEngine.setEnableSpeakerphone(mVm.isHandsFree.get());
    }

    //静音
    public void mute(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 4745, new Class[]{View.class},
                Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 4745, new Class[]{View
                    .class}, Void.TYPE);
            return;
        }
        mVm.isMute.set(!mVm.isMute.get());
        mRtcEngine.muteLocalAudioStream(mVm.isMute.get());
    }

    //摄像头切换前后
    public void changeCamera(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 4746, new Class[]{View.class},
                Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 4746, new Class[]{View
                    .class}, Void.TYPE);
            return;
        }
        mRtcEngine.switchCamera();
    }

    /**
     * The button's selected state tracks whether local video is muted. It expects
     * localVideoViewContainer to hold the renderer that setupRemoteVideo puts there, and hides it
     * while selected.
     */
    public void changeToAudio(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 4747, new Class[]{View.class},
                Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 4747, new Class[]{View
                    .class}, Void.TYPE);
            return;
        }
        Button iv = (Button) view;
        if (iv.isSelected()) {
            iv.setSelected(false);
        } else {
            iv.setSelected(true);
        }
        mRtcEngine.muteLocalVideoStream(iv.isSelected());
        SurfaceView surfaceView = (SurfaceView) mBinding.localVideoViewContainer.getChildAt(0);
        surfaceView.setZOrderMediaOverlay(iv.isSelected());
        surfaceView.setVisibility(iv.isSelected() ? View.GONE : View.VISIBLE);
    }

    /**
     * If the float window is showing, it has taken the engine, so the method returns early and
     * leaves the tone, channel and call record alone. Otherwise it stops the tone, leaves the
     * channel, stamps end_time in epoch seconds and uploads the record only if the call had a
     * start_time. update(true) is used for outgoing calls and update(false) for incoming ones.
     */
    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4748, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 4748, new Class[0], Void
                    .TYPE);
            return;
        }
        super.onDestroy();
        unregisterReceiver(mNetState);
        mHandler.removeMessages(0);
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
        agoraUpdate.end_time = System.currentTimeMillis() / 1000 + "";
        if (mType == 0) {
            if (!TextUtils.isEmpty(agoraUpdate.start_time)) {
                agoraUpdate.update(true);
            }
        } else {
            if (!TextUtils.isEmpty(agoraUpdate.start_time)) {
                agoraUpdate.update(false);
            }
        }
    }

    /**
     * Packs the call state into FloatInfo with zoom-in set, so createIntent(FloatInfo) later
     * reopens in restore mode. If the window appears, the tone stops and the screen finishes;
     * onDestroy then sees the window and keeps the engine. If it does not appear, overlay
     * permission is requested and the call stays here.
     */
    private void smallWindow(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 4749, new Class[]{View
                .class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 4749, new Class[]
                    {View.class}, Void.TYPE);
            return;
        }
        FloatInfo floatInfo = new FloatInfo();
        floatInfo.setmType(mType);
        floatInfo.setmChatJid(mChatJid);
        floatInfo.setmUserJid(mUserJid);
        floatInfo.setmCallType(mCallType);
        floatInfo.setmChannelId(mChannelId);
        floatInfo.setmUid(mUid);
        floatInfo.setmTime(base);
        floatInfo.setmZoomIn(true);

        if (FloatWindowUtil.getInstance().showFloatWindow(this, mRtcEngine, floatInfo)) {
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
     * Watchdog is listening for the whether remote user is accept the call
     */
    public void onUserAcceptVideo(int uid) {
        if (PatchProxy.isSupport(new Object[]{uid}, this, changeQuickRedirect, false, 4750, new Class[]{int.class},
                Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{uid}, this, changeQuickRedirect, false, 4750, new Class[]{int
                    .class}, Void.TYPE);
            return;
        }
        // This can run several times: from the first remote video frame, from the first remote
        // audio frame and from the restore path. The isOffer guard stops the ring only once.
        if (!isOffer) {
            isOffer = true;
            if (mMediaPlayer != null) {
                mMediaPlayer.stop();
            }
        }
        // Base is set only while it is still 0. Repeated calls and restored calls therefore keep
        // the original connect moment; for example, a reopened screen with time X keeps counting
        // from X.
        if (base == 0) {
            base = SystemClock.elapsedRealtime();
        }
        mVm.isAnswer.set(true);
        if (mCallType.equals("video")) {
            mBinding.videoTime.setBase(base);
            mBinding.videoTime.start();
            mBinding.tvName.setText(mVm.nickName.get());
        }
        mBinding.mediaTime.setBase(base);
        mBinding.mediaTime.start();
        // Only video calls get a remote renderer; audio calls show just the timer.
        if ("video".equals(mVm.callType.get())) {
            setupRemoteVideo(uid);
        }
        // Epoch seconds. Each call overwrites the value, so the last media event before hang-up
        // sets the recorded start.
        agoraUpdate.start_time = System.currentTimeMillis() / 1000 + "";
    }

    /**
     * Once the call connects, the local view moves out of the large container into the small one,
     * and the remote user's stream takes the large one.
     */
    private void setupRemoteVideo(int uid) {
        if (PatchProxy.isSupport(new Object[]{uid}, this, changeQuickRedirect, false, 4751, new Class[]{int.class},
                Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{uid}, this, changeQuickRedirect, false, 4751, new Class[]{int
                    .class}, Void.TYPE);
            return;
        }
        Log.e(TAG, "setupRemoteVideo uid: " + uid + " " + mBinding.remoteVideoViewContainer.getChildCount());
        // Clears the local preview placed by setupLocalVideo, and any earlier remote renderer, so
        // repeated calls do not stack views.
        if (mBinding.remoteVideoViewContainer.getChildCount() >= 1) {
            mBinding.remoteVideoViewContainer.removeAllViews();
        }
        SurfaceView surfaceViewSmall = RtcEngine.CreateRendererView(getBaseContext());
        surfaceViewSmall.setZOrderMediaOverlay(true);
        mBinding.localVideoViewContainer.removeAllViews();
        mBinding.localVideoViewContainer.addView(surfaceViewSmall);
        mRtcEngine.setupLocalVideo(new VideoCanvas(surfaceViewSmall, VideoCanvas.RENDER_MODE_HIDDEN, 0));

        SurfaceView surfaceView = RtcEngine.CreateRendererView(getBaseContext());
        mBinding.remoteVideoViewContainer.addView(surfaceView);

        mRtcEngine.setupRemoteVideo(new VideoCanvas(surfaceView, VideoCanvas.RENDER_MODE_HIDDEN, uid));
    }


    /**
     * Recv message that remote user leave channel, close call
     */
    public void onUserHangUpCall() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4752, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 4752, new Class[0], Void
                    .TYPE);
            return;
        }
        mBinding.remoteVideoViewContainer.removeAllViews();
        mVm.hangUp.set(true);
        mVm.selfHangUp.set(false);
        sendMessage(false);
        playVoice(true);
        finish();
    }

    public void onUserCloseVideo(AgoraSignaEvent agoraSignaEvent) {
    }

    /**
     * Signalling events delivered on the main thread. Type 1007 shows the busy text and ends
     * through callEnd.
     */
    public void onEventMainThread(AgoraSignaEvent agoraSignaEvent) {
        if (PatchProxy.isSupport(new Object[]{agoraSignaEvent}, this, changeQuickRedirect, false, 4753, new Class[]
                {AgoraSignaEvent.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{agoraSignaEvent}, this, changeQuickRedirect, false, 4753, new
                    Class[]{AgoraSignaEvent.class}, Void.TYPE);
            return;
        }
        if (agoraSignaEvent == null) {
            return;
        }
        if (agoraSignaEvent.type == 1007) {
            ToastUtil.showLong(this, LanguageUtils.getString(R.string.agoraActivity_call_busy));
            callEnd(-1);
        } else if (agoraSignaEvent.type == 1009) {
            if (!TextUtils.isEmpty(agoraSignaEvent.extra)) {
                if (!isHungUp) {
                    if (agoraSignaEvent.extra.contains("timeout")) {
                        ToastUtil.showLong(this, LanguageUtils.getString(R.string
                                .agoraActivity_call_time_out_other));
                    } else if (agoraSignaEvent.extra.contains("refuse")) {
                        ToastUtil.showLong(this, LanguageUtils.getString(R.string.agoraActivity_call_invited));
                    } else if (agoraSignaEvent.extra.contains("cancel")) {
                        ToastUtil.showLong(this, LanguageUtils.getString(R.string.agoraActivity_call_cancle));
                    } else if (agoraSignaEvent.extra.contains("hungup")) {
                        ToastUtil.showLong(this, LanguageUtils.getString(R.string.agoraActivity_call_refuesed));
                    } else if (agoraSignaEvent.extra.contains("busy")) {
                        ToastUtil.showLong(this, LanguageUtils.getString(R.string.agoraActivity_call_busy));
                    }
                }
            }
            mVm.hangUp.set(true);
            mVm.selfHangUp.set(false);
            // The busy flag is true only when the extra contains "busy"; an empty extra counts as
            // not busy.
            sendMessage(!TextUtils.isEmpty(agoraSignaEvent.extra) && agoraSignaEvent.extra.contains("busy"));
            playVoice(true);
            finish();
        }
    }

    /**
     * Engine callbacks can arrive off the UI thread, so the work is moved to it. The uid is kept
     * so the float window can show this remote stream later.
     */
    @Override
    public void onFirstRemoteVideoDecoded(final int uid, int width, int height, int elapsed) {
        if (PatchProxy.isSupport(new Object[]{uid, width, height, elapsed}, this, changeQuickRedirect, false, 4754,
                new Class[]{int.class, int.class, int.class, int.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{uid, width, height, elapsed}, this, changeQuickRedirect, false,
                    4754, new Class[]{int.class, int.class, int.class, int.class}, Void.TYPE);
            return;
        }
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4765, new Class[0], Void
                        .TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 4765, new Class[0],
                            Void.TYPE);
                    return;
                }
                mUid = uid;
                onUserAcceptVideo(uid);
            }
        });
    }

    /**
     * The first remote audio frame also counts as connected. This matters for audio calls, where
     * no video frame ever arrives. mUid is not stored on this path.
     */
    @Override
    public void onFirstRemoteAudioFrame(final int uid, int elapsed) {
        if (PatchProxy.isSupport(new Object[]{uid, elapsed}, this, changeQuickRedirect, false, 4755, new Class[]{int
                .class, int.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{uid, elapsed}, this, changeQuickRedirect, false, 4755, new
                    Class[]{int.class, int.class}, Void.TYPE);
            return;
        }
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4766, new Class[0], Void
                        .TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 4766, new Class[0],
                            Void.TYPE);
                    return;
                }
                onUserAcceptVideo(uid);
            }
        });
    }

    /**
     * A remote user who quits or drops ends the call here. Other offline reasons are ignored.
     */
    @Override
    public void onUserOffline(int uid, int reason) {
        if (PatchProxy.isSupport(new Object[]{uid, reason}, this, changeQuickRedirect, false, 4756, new Class[]{int
                .class, int.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{uid, reason}, this, changeQuickRedirect, false, 4756, new Class
                    []{int.class, int.class}, Void.TYPE);
            return;
        }
        // Watchdog is listening for the remote user left channel
        if (reason == Constants.USER_OFFLINE_QUIT) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4767, new Class[0], Void
                            .TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 4767, new
                                Class[0], Void.TYPE);
                        return;
                    }
                    onUserHangUpCall();
                }
            });
        } else if (reason == Constants.USER_OFFLINE_DROPPED) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4768, new Class[0], Void
                            .TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 4768, new
                                Class[0], Void.TYPE);
                        return;
                    }
                    onUserHangUpCall();
                }
            });
        }
    }

    @Override
    public void onUserMuteVideo(final int uid, final boolean muted) {
    }

    @Override
    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
    }

    /**
     * Losing the engine connection ends the call through callEnd on the UI thread, without sending
     * a reason to the peer.
     */
    @Override
    public void onConnectionLost() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4757, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 4757, new Class[0], Void
                    .TYPE);
            return;
        }
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4769, new Class[0], Void
                        .TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 4769, new Class[0],
                            Void.TYPE);
                    return;
                }
                callEnd(-1);
            }
        });
    }

    @Override
    public void onRejoinChannelSuccess(String channel, int uid, int elapsed) {

    }

    /**
     * A failed join only shows a toast; the screen and the timeout stay in place.
     */
    @Override
    public void onJoinFaile() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4758, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 4758, new Class[0], Void
                    .TYPE);
            return;
        }
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4770, new Class[0], Void
                        .TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 4770, new Class[0],
                            Void.TYPE);
                    return;
                }
                ToastUtils.toast(LanguageUtils.getString(R.string.agoraActivity_join_faile));
            }
        });
    }

    /**
     * Server replies to the two getAgoraAbout requests. Null replies and replies whose state is
     * false are dropped.
     */
    public void onEventMainThread(AgoraResponse response) {
        if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, 4759, new Class[]
                {AgoraResponse.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{response}, this, changeQuickRedirect, false, 4759, new Class[]
                    {AgoraResponse.class}, Void.TYPE);
            return;
        }
        if (response == null || !response.isState()) return;
        if ("create_channel_and_token".equals(response.getQuery_type())) {
            if (response.getData() != null) {
                BLog.e(TAG, "InviteCall  token ==      " + response.getData().token + " name ==       " + response
                        .getData().name);
                // Caller path. The channel name comes from the server, and the invite is sent only
                // after the join call has been made.
                mChannelId = response.getData().name;
                mRtcEngine.joinChannel(response.getData().token, mChannelId, "Extra Optional Data", 0); // if you
                // do  not specify the uid, Agora will assign one.
                AgoraSignaExtra extra = new AgoraSignaExtra();
                extra.chatType = 0;
                // Speaker setup by trace: audio sets the flag true, and handsFree flips it to
                // false, so the speakerphone is off. Video sets false, which flips to true, so the
                // speakerphone is on.
                if ("video".equals(mCallType)) {
                    extra.type = "video";
                    mVm.isHandsFree.set(false);
                    agoraUpdate.type = "2";
                } else {
                    extra.type = "audio";
                    mVm.isHandsFree.set(true);
                    agoraUpdate.type = "1";
                }
                handsFree(null);
                AgoraSignaUtil.getInstance().InviteCall(mChannelId, mChatJid, extra.toJson());
                //更新信息
                agoraUpdate.channel_id = mChannelId;
                agoraUpdate.sender_jid = mUserJid;
                agoraUpdate.receiver_jid = mChatJid;

            }
        } else if ("get_channel_token".equals(response.getQuery_type())) {
            // Callee path. Receiving the token marks the call connected and silences the ring
            // before any remote media arrives, so the one-minute timeout no longer applies.
            if (response.getData() != null) {
                BLog.e(TAG, "acceptCall token ==  " + response.getData().token + " name ==  " + response.getData()
                        .name);
                if (!isOffer) {
                    isOffer = true;
                    if (mMediaPlayer != null) {
                        mMediaPlayer.stop();
                    }
                }
                if ("video".equals(mVm.callType.get())) {
                    mVm.isHandsFree.set(false);
                } else {
                    mVm.isHandsFree.set(true);
                }
                handsFree(null);
                //更新信息
                agoraUpdate.channel_id = mChannelId;
                agoraUpdate.sender_jid = mChatJid;
                agoraUpdate.receiver_jid = mUserJid;
                agoraUpdate.start_time = System.currentTimeMillis() / 1000 + "";
                // The join happens before the accept signal.
                mRtcEngine.joinChannel(response.getData().token, mChannelId, "Extra Optional Data", 0);
                AgoraSignaUtil.getInstance().acceptCall(mChannelId, mChatJid);
            }
        }
    }

}
