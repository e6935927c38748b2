/*
 * Runs one side of a one-to-one WebRTC audio or video call and uses XMPP messages carrying SdpBean
 * objects as the signalling channel. Intent extras give the two JIDs, the role and the call type.
 * Once permissions are granted and the GL view's context is ready, a peer connection with a local
 * audio track (and a camera track for video) is built, and the calling side sends "init".
 * Signalling messages from XmppManager, and peer-connection and SDP observer results, all arrive
 * as EventBus events on the main thread and drive the offer, answer and ICE exchange, the call
 * timer, the renderer layout and teardown. Moving the call to a floating window parks the
 * connection, stream, tracks and capturer in BaseApp and posts a ZoomInZoomOutEvent, and an
 * instance opened later with isZoomIn set takes those objects back instead of building new ones.
 */
package com.galvatra.mliao.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Point;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.SystemClock;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

import com.galvatra.bxlib.annotation.LayoutId;
import com.galvatra.bxlib.log.BLog;
import com.galvatra.mliao.R;
import com.galvatra.mliao.bean.SdpBean;
import com.galvatra.mliao.databinding.ActivityWebrtcBinding;
import com.galvatra.mliao.dialog.PermissionDialog;
import com.galvatra.mliao.permission.FloatWindowManager;
import com.galvatra.mliao.permission.PermissionResult;
import com.galvatra.mliao.ui.BaseApp;
import com.galvatra.mliao.util.LanguageUtils;
import com.galvatra.mliao.util.NetworkUtil;
import com.galvatra.mliao.util.PeerConnectionObserverEvent;
import com.galvatra.mliao.util.PeerConnectionObserverImpl;
import com.galvatra.mliao.util.SdpObserverEvent;
import com.galvatra.mliao.util.SdpObserverImpl;
import com.galvatra.mliao.util.ToastUtil;
import com.galvatra.mliao.util.ToastUtils;
import com.galvatra.mliao.util.WebRtcTone;
import com.galvatra.mliao.util.ZoomInZoomOutEvent;
import com.galvatra.mliao.util.permission.PermissionUtils;
import com.galvatra.mliao.vm.WebrtcVm;
import com.galvatra.mliao.xmpp.XmppManager;
import com.galvatra.mliao.xmpp.factory.JidFactory;
import com.galvatra.mliao.xmpp.response.SdpResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import de.greenrobot.event.EventBus;

import java.util.LinkedList;

import org.webrtc.AudioSource;
import org.webrtc.AudioTrack;
import org.webrtc.IceCandidate;
import org.webrtc.MediaConstraints;
import org.webrtc.MediaStream;
import org.webrtc.PeerConnection;
import org.webrtc.PeerConnectionFactory;
import org.webrtc.SdpObserver;
import org.webrtc.SessionDescription;
import org.webrtc.VideoCapturerAndroid;
import org.webrtc.VideoRenderer;
import org.webrtc.VideoRendererGui;
import org.webrtc.VideoSource;
import org.webrtc.VideoTrack;

import timber.log.Timber;

/**
 * 视频音频通话界面
 */
@LayoutId(R.layout.activity_webrtc)
public class WebrtcActivity extends BaseActivity<ActivityWebrtcBinding> {

    /**
     * Static redirect checked at the top of most methods and callbacks below. When it is set and
     * PatchProxy reports the call as supported, the method returns the proxy's result and skips
     * its own body; otherwise the body runs as written.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Values of the "type" extra. TYPE_REQUEST marks the calling side: it sends "init", plays tone
     * 1 while waiting, and is passed to WebrtcVm as the request flag. Any other value plays tone
     * 2.
     */
    public static final int TYPE_REQUEST = 0;
    public static final int TYPE_RECEIVE = 1;
    private static final String TAG = WebrtcActivity.class.getSimpleName();
    /**
     * Used for every renderer create and update, so remote and local views always fill their boxes
     * with the same scaling.
     */
    public static final VideoRendererGui.ScalingType scalingType = VideoRendererGui.ScalingType.SCALE_ASPECT_FILL;
    /**
     * Which camera the capturer is using. It flips only when switchCamera reports success, and it
     * is sent both as the local mirror flag and to the peer as camera_front or camera_back.
     */
    private boolean isFront = true;

    private GLSurfaceView mVideoView;
    /**
     * Holds TYPE_REQUEST or TYPE_RECEIVE and is read from the "type" extra; TYPE_REQUEST is the
     * default.
     */
    private int mType;
    /**
     * The remote party's JID, taken from the "targetJid" extra. It is the receiver of every
     * outgoing SdpBean and must match the sender of any incoming message that is acted on.
     */
    private String mChatJid;
    /**
     * Own JID. Incoming messages are ignored unless addressed to it, and getIceServer derives the
     * TURN user name from it.
     */
    private String mUserJid;
    /**
     * "video" switches on camera, renderers and video constraints; any other value is handled as
     * audio. It is set to "audio" when the call drops its video.
     */
    private String mCallType;

    private static final int P_CODE = 0x0073;

    /**
     * Created while the activity is constructed, so it posts to the main looper. It carries the
     * 30-second no-answer timeout, the delayed finish after CLOSED, and the first initConnect.
     */
    private Handler mHandler = new Handler();
    private PeerConnectionFactory mPeerFactory;

    private PeerConnection mPeerConnection;
    /**
     * The single local stream. In a video call it holds the audio track and, until switchToAudio,
     * the video track; saveSetting hands it to BaseApp for the floating window.
     */
    private MediaStream mLocalMS;

    /**
     * Media
     */
    private AudioTrack mLocalAudioTrack;
    private VideoTrack mLocalVideoTrack;
    private VideoTrack mRemoteVideoTrack;
    private VideoRenderer mLocalVideoRenderer;
    private VideoRenderer mRemoteVideoRenderer;
    /**
     * Front-camera capturer, only created in video calls. It is stopped in switchToAudio or
     * onDestroy, and it is kept running when the call moves to the floating window.
     */
    private VideoCapturerAndroid mCapturer;

    /**
     * Layout
     */
    private VideoRenderer.Callbacks mRemoteRender;
    /**
     * Both render callbacks are created by createVideoView on whichever GL view VideoRendererGui
     * currently targets. They are recreated for the floating window's view in showVideo.
     */
    private VideoRenderer.Callbacks mLocalRender;
    /**
     * Built once in init, from the call type at that time. The same object is used for
     * createPeerConnection and for every createOffer and createAnswer.
     */
    private MediaConstraints mRemoteMediaConstraints;
    /**
     * Filled by setLocalMediaConstraints from the display size, and only for video calls.
     */
    private MediaConstraints mLocalMediaConstraints;

    /**
     * Layout boxes for VideoRendererGui, as x, y, width and height in percent of the GL view. The
     * remote view always covers 0,0 to 100,100, and the local view also fills the screen while
     * connecting.
     */
    public static final int REMOTE_X = 0;
    public static final int REMOTE_Y = 0;
    public static final int REMOTE_WIDTH = 100;
    public static final int REMOTE_HEIGHT = 100;
    public static final int LOCAL_X_CONNECTING = 0;
    public static final int LOCAL_Y_CONNECTING = 0;
    public static final int LOCAL_WIDTH_CONNECTING = 100;
    public static final int LOCAL_HEIGHT_CONNECTING = 100;
    /**
     * The 8/8 connected offsets are not read by any method here; the connected thumbnail uses
     * LOCAL_RIGHT_X and LOCAL_RIGHT_Y.
     */
    public static final int LOCAL_X_CONNECTED = 8;
    public static final int LOCAL_Y_CONNECTED = 8;
    public static final int LOCAL_WIDTH_CONNECTED = 25;
    public static final int LOCAL_HEIGHT_CONNECTED = 25;

    /**
     * Connected thumbnail origin. With the 25 percent size it spans x 70 to 95 and y 10 to 35, so
     * it sits near the top right corner.
     */
    public static final int LOCAL_RIGHT_X = 70;
    public static final int LOCAL_RIGHT_Y = 10;

    /**
     * One observer shared by createOffer, createAnswer, setLocalDescription and
     * setRemoteDescription. Its results come back as SdpObserverEvent and are handled in
     * onEventMainThread(SdpObserverEvent).
     */
    private SdpObserver mSdpObserver;
    /**
     * True once the call has been answered: set by answer() on this side, by an incoming "offer",
     * or from the extra when reopened. While it is false, the 30-second timeout hangs up.
     */
    private boolean isOffer;
    /**
     * 通话界面是否已启动
     */
    public static boolean isStart;
    /**
     * Current ringing or hang-up tone player, or null. It is stopped when the call is answered and
     * in onDestroy, and it is cleared when the call moves to the floating window.
     */
    private MediaPlayer mMediaPlayer;
    private WebrtcVm mVm;
    private AudioManager mAudioManager;
    /**
     * Refreshes the Wi-Fi and network flags on connectivity broadcasts. It is registered at the
     * end of init and unregistered in onDestroy.
     */
    private BroadcastReceiver mNetState;

    /**
     * Builds the launch intent for a fresh call. Without "time", "isOffer" and "isZoomIn",
     * before() reads base as 0, isOffer as false and isZoomIn as false, so the full setup path
     * runs.
     */
    public static Intent createIntent(Context context, String userJid, String targetJid, int type, String callType) {
        if (changeQuickRedirect != null) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{context, userJid, targetJid, type, callType}, null, changeQuickRedirect, true, 6384, new Class[]{Context.class, String.class, String.class, int.class, String.class}, Intent.class);
            if (result.isSupported) {
                return (Intent) result.result;
            }
        }

        Intent intent = new Intent(context, WebrtcActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("userJid", userJid);
        intent.putExtra("targetJid", targetJid);
        intent.putExtra("callType", callType);
        return intent;
    }

    /**
     * Builds the intent that reopens a call from the floating window. time carries the original
     * timer base, and isZoomIn makes init reuse the objects parked in BaseApp. Booleans are boxed
     * as bytes 1 or 0 only for the proxy call.
     */
    public static Intent createIntent(Context context, String userJid, String targetJid, int type, String callType, long time, boolean isOffer, boolean isZoomIn) {
        if (changeQuickRedirect != null) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{context, userJid, targetJid, type, callType, time, new Byte(isOffer ? (byte) 1 : (byte) 0), new Byte(isZoomIn ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 6385, new Class[]{Context.class, String.class, String.class, int.class, String.class, long.class, boolean.class, boolean.class}, Intent.class);
            if (result.isSupported) {
                return (Intent) result.result;
            }
        }

        Intent intent = new Intent(context, WebrtcActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("userJid", userJid);
        intent.putExtra("targetJid", targetJid);
        intent.putExtra("callType", callType);
        intent.putExtra("time", time);
        intent.putExtra("isZoomIn", isZoomIn);
        intent.putExtra("isOffer", isOffer);
        return intent;
    }

    /**
     * Reads all launch extras into fields. init uses mUserJid, mChatJid, mType, mCallType and
     * isZoomIn right away, so this must have run before it.
     */
    @Override
    public void before() {
        if (changeQuickRedirect != null) {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6386, new Class[0], Void.TYPE);
            if (result.isSupported) {
                return;
            }
        }
        super.before();
        isStart = true;
        Intent intent = getIntent();
        isZoomIn = intent.getBooleanExtra("isZoomIn", false);
        // A base of 0 means the call timer has not started yet. initConnect then takes the current
        // elapsedRealtime; a nonzero value continues the original timer.
        base = intent.getLongExtra("time", 0);
        mType = intent.getIntExtra("type", TYPE_REQUEST);
        mChatJid = intent.getStringExtra("targetJid");
        mUserJid = intent.getStringExtra("userJid");
        mCallType = intent.getStringExtra("callType");
        isOffer = intent.getBooleanExtra("isOffer", false);
    }

    @Override
    public void init(@Nullable Bundle savedInstanceState) {
        if (changeQuickRedirect != null) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 6387, new Class[]{Bundle.class}, Void.TYPE);
            if (result.isSupported) {
                return;
            }
        }
        super.init(savedInstanceState);
        // The view model is told it is the requesting side when mType is TYPE_REQUEST. That flag
        // later picks "leave" over "refuse" and decides who sends the call record.
        mVm = new WebrtcVm(mUserJid, mChatJid, this, mType == TYPE_REQUEST, mCallType);
        mBinding.setVm(mVm);
        mAudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // Starts in ringtone mode with the speaker off. A video call turns the speaker on later
        // through handsFree once an offer or answer arrives.
        mAudioManager.setMode(AudioManager.MODE_RINGTONE);
        mAudioManager.setSpeakerphoneOn(false);
        mBinding.ivSmall.setOnClickListener(v -> {
            if (changeQuickRedirect != null) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 6428, new Class[]{View.class}, Void.TYPE);
                if (result.isSupported) {
                    return;
                }
            }
            smallWindow(v);
        });
        mVideoView = (GLSurfaceView) findViewById(R.id.webrtc_media_surface);
        // Keeping the EGL context across pauses lets the renderers survive the activity going to
        // the background.
        mVideoView.setPreserveEGLContextOnPause(true);
        mVideoView.setKeepScreenOn(true);
        mSdpObserver = new SdpObserverImpl();
        // Must run before initWebrtc, because createPeerConnection reads mRemoteMediaConstraints
        // and those depend on mCallType.
        setRemoteMediaConstraints();
        // A reopened call skips the permission request and ringing, and initVideoView reuses the
        // objects stored in BaseApp instead of creating a new connection.
        if (isZoomIn) {
            initVideoView();
        } else {
            // After granted permissions, the view and connection are set up and the waiting tone
            // starts. After denial, a dialog is shown, and closing it hangs up.
            PermissionUtils.reqWebRtc(this, 1001, new PermissionResult() {
                @Override
                public void onGranted() {
                    if (changeQuickRedirect != null) {
                        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6437, new Class[0], Void.TYPE);
                        if (result.isSupported) {
                            return;
                        }
                    }
                    initVideoView();
                    if (!isZoomIn) {
                        playVoice(false);
                    }
                }

                @Override
                public void onDenied() {
                    if (changeQuickRedirect != null) {
                        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6438, new Class[0], Void.TYPE);
                        if (result.isSupported) {
                            return;
                        }
                    }
                    showPermissionDialog();
                }
            });
        }
        //等待30秒无人应答就自动挂断
        mHandler.postDelayed(() -> {
            if (changeQuickRedirect != null) {
                PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6429, new Class[0], Void.TYPE);
                if (result.isSupported) {
                    return;
                }
            }
            if (!isOffer) {
                BLog.i(TAG, "自动挂断");
                hangUp(null);
            }
        }, 30000);
        // Sets the network flags once right away; the receiver below refreshes them on each
        // connectivity or Wi-Fi state broadcast.
        initNetState();
        mNetState = new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {
                if (changeQuickRedirect != null) {
                    PatchProxyResult result = PatchProxy.proxy(new Object[]{context, intent}, this, changeQuickRedirect, false, 6439, new Class[]{Context.class, Intent.class}, Void.TYPE);
                    if (result.isSupported) {
                        return;
                    }
                }
                initNetState();
            }
        };
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        filter.addAction("android.net.wifi.STATE_CHANGE");
        registerReceiver(mNetState, filter);
    }

    /**
     * Points VideoRendererGui at this activity's GL view. The callback runs when its GL context is
     * ready and then builds the connection. createVideoView runs right after setView and assigns
     * mLocalRender, which initWebrtc wraps for the local preview.
     */
    private void initVideoView() {
        if (changeQuickRedirect != null) {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6388, new Class[0], Void.TYPE);
            if (result.isSupported) {
                return;
            }
        }
        VideoRendererGui.setView(mVideoView, () -> {
            if (changeQuickRedirect != null) {
                PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6430, new Class[0], Void.TYPE);
                if (result.isSupported) {
                    return;
                }
            }
            // When reopened, the connection already exists, so the callback does nothing. A fresh
            // call builds it here, and the caller then announces the call with "init".
            if (!isZoomIn) {
                try {
                    initWebrtc();
                } catch (Exception e) {
                    e.printStackTrace();
                    // The callback does not run on the UI thread, so the hang-up is posted there.
                    // Returning skips sending "init" for a connection that failed to build.
                    runOnUiThread(() -> hangUp(null));
                    return;
                }

                if (mType == TYPE_REQUEST) {
                    XmppManager.getInstance().sendSdp(getSdpBean("init"));
                }
            }
        });
        createVideoView();
        // Reuse runs after createVideoView so that addRenderer, inside resetWebRtc, wraps the
        // callbacks just created.
        if (isZoomIn) {
            resetWebRtc();
        }
    }

    /**
     * Picks up the connection, stream, tracks and capturer that saveSetting stored in BaseApp before the
     * floating window took over. A video call rebinds the renderers and resumes the timer. An
     * audio call resumes the timer only if it had already reached the offer stage.
     */
    private void resetWebRtc() {
        if (changeQuickRedirect != null) {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6389, new Class[0], Void.TYPE);
            if (result.isSupported) {
                return;
            }
        }
        mLocalMS = BaseApp.getInstance().getmLocalMS();
        mRemoteVideoTrack = BaseApp.getInstance().getmRemoteVideoTrack();
        mLocalVideoTrack = BaseApp.getInstance().getmLocalVideoTrack();
        mPeerConnection = BaseApp.getInstance().getmPeerConnection();
        mCapturer = BaseApp.getInstance().getmCapturer();
        if (mCallType.equals("video")) {
            addRenderer();
            updateVideoView();
            // base still holds the "time" extra, so initConnect keeps it. A call that started at
            // elapsedRealtime 100000 keeps counting from 100000 rather than from the moment of
            // reopening.
            initConnect();
        } else if (isOffer) {
            initConnect();
        }
    }

    /**
     * isHangUp picks tone 3 and passes the current player to WebRtcTone. Otherwise the receiving
     * side gets tone 2 and the calling side tone 1, each with no prior player.
     */
    private void playVoice(boolean isHangUp) {
        if (changeQuickRedirect != null) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{new Byte(isHangUp ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 6390, new Class[]{boolean.class}, Void.TYPE);
            if (result.isSupported) {
                return;
            }
        }
        if (isHangUp) {
            mMediaPlayer = WebRtcTone.getTone(this, 3, mMediaPlayer);
        } else {
            if (mType == TYPE_RECEIVE) {
                mMediaPlayer = WebRtcTone.getTone(this, 2, null);
            } else {
                mMediaPlayer = WebRtcTone.getTone(this, 1, null);
            }
        }
        if (mMediaPlayer != null) {
            // Playback starts from the prepared listener, not right after getTone returns. A null
            // player plays nothing.
            mMediaPlayer.setOnPreparedListener(mp -> {
                if (changeQuickRedirect != null) {
                    PatchProxyResult result = PatchProxy.proxy(new Object[]{mp}, this, changeQuickRedirect, false, 6431, new Class[]{MediaPlayer.class}, Void.TYPE);
                    if (result.isSupported) {
                        return;
                    }
                }
                mMediaPlayer.start();
            });
        }
    }

    /**
     * Any dismissal of the permission dialog ends the call, so the activity never stays open
     * without audio permission.
     */
    private void showPermissionDialog() {
        if (changeQuickRedirect != null) {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6391, new Class[0], Void.TYPE);
            if (result.isSupported) {
                return;
            }
        }
        final PermissionDialog dialog = new PermissionDialog(this, LanguageUtils.getString(R.string.permossion_audio));
        dialog.setOnDismissListener(dialog1 -> {
            if (changeQuickRedirect != null) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{dialog1}, this, changeQuickRedirect, false, 6432, new Class[]{DialogInterface.class}, Void.TYPE);
                if (result.isSupported) {
                    return;
                }
            }
            hangUp(null);
        });
        dialog.show();
    }

    /**
     * Wi-Fi is read from the TYPE_WIFI network. The mobile flag comes from whichever network is
     * active, so it is also true while the active network is Wi-Fi.
     */
    private void initNetState() {
        if (changeQuickRedirect != null) {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6392, new Class[0], Void.TYPE);
            if (result.isSupported) {
                return;
            }
        }
        ConnectivityManager manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo wifiNetInfo = manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        mVm.wifi.set(wifiNetInfo != null && wifiNetInfo.isConnected());
        NetworkInfo mobileNetInfo = manager.getActiveNetworkInfo();
        mVm.mobile.set(mobileNetInfo != null && mobileNetInfo.isConnected());
    }

    /**
     * Order matters: the global init, then the factory, the local stream with its audio track, the
     * video source and track for video calls, and last the peer connection, which receives the
     * finished stream. Any exception propagates to the GL callback, which hangs up.
     */
    private void initWebrtc() throws Exception {
        if (changeQuickRedirect != null) {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6393, new Class[0], Void.TYPE);
            if (result.isSupported) {
                return;
            }
        }
        Log.i(TAG, "initWebrtc");
        // A false result is only logged; setup continues and relies on later calls to fail if the
        // globals are not usable.
        if (!PeerConnectionFactory.initializeAndroidGlobals(getApplicationContext(), true, true, true, null)) {
            Log.w(TAG, "PeerConnectionFactory init fail!");
        }

        mPeerFactory = new PeerConnectionFactory();

        mLocalMS = mPeerFactory.createLocalMediaStream("ARDAMS");

        AudioSource audioSource = mPeerFactory.createAudioSource(new MediaConstraints());
        mLocalAudioTrack = mPeerFactory.createAudioTrack(
                "ARDAMSa0",
                audioSource);
        mLocalMS.addTrack(mLocalAudioTrack);
        if (mCallType.equals("video")) {
            setLocalMediaConstraints();
            mCapturer = VideoCapturerAndroid.create(
                    VideoCapturerAndroid.getNameOfFrontFacingDevice());
            VideoSource videoSource = mPeerFactory.createVideoSource(mCapturer, mLocalMediaConstraints);
            mLocalVideoTrack = mPeerFactory.createVideoTrack("ARDAMSv0", videoSource);

            // While connecting, the local preview fills the whole view and is mirrored;
            // updateVideoView shrinks it once the remote stream arrives.
            mLocalVideoRenderer = new VideoRenderer(mLocalRender);
            mLocalVideoTrack.addRenderer(mLocalVideoRenderer);
            mLocalMS.addTrack(mLocalVideoTrack);
            VideoRendererGui.update(mLocalRender, LOCAL_X_CONNECTING, LOCAL_Y_CONNECTING, LOCAL_WIDTH_CONNECTING,
                    LOCAL_HEIGHT_CONNECTING, scalingType, true);

        }
        // PeerConnectionObserverImpl reports ICE state, candidates and added streams, and they
        // come back as PeerConnectionObserverEvent with types 1, 2 and 3.
        mPeerConnection = mPeerFactory.createPeerConnection(getIceServer(),
                mRemoteMediaConstraints, new PeerConnectionObserverImpl());
        mPeerConnection.addStream(mLocalMS);
    }

    /**
     * Caps capture at the screen size in pixels and pins the frame rate by setting both minimum
     * and maximum to 30. On a 1080 by 1920 display the pairs are maxHeight "1920", maxWidth
     * "1080", maxFrameRate "30" and minFrameRate "30".
     */
    private void setLocalMediaConstraints() {
        if (changeQuickRedirect != null) {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6394, new Class[0], Void.TYPE);
            if (result.isSupported) {
                return;
            }
        }
        final Point displaySize = new Point();
        getWindowManager().getDefaultDisplay().getSize(displaySize);
        mLocalMediaConstraints = new MediaConstraints();
        mLocalMediaConstraints.optional.add(new MediaConstraints.KeyValuePair("maxHeight",
                Integer.toString(displaySize.y)));
        mLocalMediaConstraints.optional.add(new MediaConstraints.KeyValuePair("maxWidth",
                Integer.toString(displaySize.x)));
        mLocalMediaConstraints.optional.add(new MediaConstraints.KeyValuePair("maxFrameRate",
                Integer.toString(30)));
        mLocalMediaConstraints.optional.add(new MediaConstraints.KeyValuePair("minFrameRate",
                Integer.toString(30)));
    }

    /**
     * Builds a new list on each call with one STUN and one TURN entry. The TURN user name is
     * mUserJid passed through JidFactory.deleteService.
     */
    public LinkedList<PeerConnection.IceServer> getIceServer() {
        if (changeQuickRedirect != null) {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6395, new Class[0], LinkedList.class);
            if (result.isSupported) {
                return (LinkedList<PeerConnection.IceServer>) result.result;
            }
        }
        LinkedList<PeerConnection.IceServer> iceServers = new LinkedList<PeerConnection.IceServer>();

        iceServers.add(new PeerConnection.IceServer("stun:relay.example:3478"));
        iceServers.add(new PeerConnection.IceServer("turn:relay.example:3478", JidFactory.deleteService(mUserJid), "YOUR_TURN_PASSWORD"));
        return iceServers;
    }

    /**
     * Audio reception is always requested and video only for "video" calls, with DTLS-SRTP key
     * agreement as an optional flag. Because this runs once in init, a later switch to audio
     * leaves OfferToReceiveVideo in place.
     */
    public MediaConstraints setRemoteMediaConstraints() {
        if (changeQuickRedirect != null) {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6396, new Class[0], MediaConstraints.class);
            if (result.isSupported) {
                return (MediaConstraints) result.result;
            }
        }
        mRemoteMediaConstraints = new MediaConstraints();
        mRemoteMediaConstraints.mandatory.add(new MediaConstraints.KeyValuePair("OfferToReceiveAudio", "true"));
        if (mCallType.equals("video")) {
            mRemoteMediaConstraints.mandatory.add(new MediaConstraints.KeyValuePair("OfferToReceiveVideo", "true"));
        }
        mRemoteMediaConstraints.optional.add(new MediaConstraints.KeyValuePair("DtlsSrtpKeyAgreement", "true"));
        return mRemoteMediaConstraints;
    }

    /**
     * The answering tap creates the offer. The isOffer guard makes repeated taps send only one
     * offer. The ringing stops, and the offer reaches the peer through onCreateSuccess.
     * mPeerConnection must already exist.
     */
    public void answer(View view) {
        if (changeQuickRedirect != null) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 6397, new Class[]{View.class}, Void.TYPE);
            if (result.isSupported) {
                return;
            }
        }
        if (!isOffer) {
            isOffer = true;
            if (mMediaPlayer != null) {
                mMediaPlayer.stop();
            }
            mPeerConnection.createOffer(mSdpObserver, mRemoteMediaConstraints);
        }
    }

    /**
     * Timer start in elapsedRealtime milliseconds, with 0 meaning not started. isConnected makes
     * the first CONNECTED state the only one that calls initConnect.
     */
    long base = 0;
    boolean isConnected = false;

    /**
     * Marks the call as answered and starts the timers from base. A video call also has a video
     * timer and shows the nickname. Calling it again with a nonzero base restarts the timers from
     * the same origin.
     */
    private void initConnect() {
        if (changeQuickRedirect != null) {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6398, new Class[0], Void.TYPE);
            if (result.isSupported) {
                return;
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
        mBinding.mediaTime.setBase(base);
        mBinding.mediaTime.start();
    }

    /**
     * The toolbar back action ends the call instead of only closing the screen.
     */
    @Override
    public void back(View view) {
        if (changeQuickRedirect != null) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 6399, new Class[]{View.class}, Void.TYPE);
            if (result.isSupported) {
                return;
            }
        }
        hangUp(null);
    }

    /**
     * The back key also hangs up and is consumed; other keys go to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (changeQuickRedirect != null) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{keyCode, event}, this, changeQuickRedirect, false, 6400, new Class[]{int.class, KeyEvent.class}, Boolean.TYPE);
            if (result.isSupported) {
                return (boolean) result.result;
            }
        }
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            hangUp(null);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * True when this instance was opened from the floating window; then setup reuses the stored
     * connection and the GL callback builds nothing.
     */
    boolean isZoomIn = false;

    /**
     * Ends the call from this side. It stops the timers, flags a self hang-up, tells the peer, and
     * plays the hang-up tone, then posts the call record and finishes. Example: a callee who
     * declines before answering has isAnswer false and isRequest false, so the peer gets "refuse";
     * every other case sends "leave".
     */
    public void hangUp(View view) {
        if (changeQuickRedirect != null) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 6401, new Class[]{View.class}, Void.TYPE);
            if (result.isSupported) {
                return;
            }
        }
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

        XmppManager.getInstance().sendSdp(getSdpBean(mVm.isAnswer.get() ? "leave" :
                mVm.isRequest ? "leave" : "refuse"));
        playVoice(true);
        // sendMessage is posted rather than called, so it runs after finish() has been requested,
        // reading the timer text that was just stopped.
        mHandler.post(() -> {
            if (changeQuickRedirect != null) {
                PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6433, new Class[0], Void.TYPE);
                if (result.isSupported) {
                    return;
                }
            }
            sendMessage();
        });
        // onDestroy closes the connection and stops the capturer unless isZoomOut is set.
        finish();
    }

    /**
     * Stops the call record being sent twice when hangUp, the disconnect timer and a remote
     * "leave" each reach sendMessage.
     */
    private boolean sendMsg;

    /**
     * Only the requesting side sends the record. It carries the text shown by the video timer for
     * video calls or the media timer otherwise.
     */
    private void sendMessage() {
        if (changeQuickRedirect != null) {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6402, new Class[0], Void.TYPE);
            if (result.isSupported) {
                return;
            }
        }
        if (mVm.isRequest && !sendMsg) {
            String time;
            if (mCallType.equals("video")) {
                time = mBinding.videoTime.getText().toString();
            } else {
                time = mBinding.mediaTime.getText().toString();
            }
            mVm.sendMessage(time, false);
            sendMsg = true;
        }
    }

    /**
     * An 8000 ms grace period started on each DISCONNECTED state. If ICE has not returned to
     * CONNECTED by then, the call finishes. Only when a network is still available are the timers
     * stopped, a self hang-up flagged and the record sent.
     */
    CountDownTimer timer = new CountDownTimer(8000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            //do nothing
        }

        @Override
        public void onFinish() {
            if (changeQuickRedirect != null) {
                PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6436, new Class[0], Void.TYPE);
                if (result.isSupported) {
                    return;
                }
            }
            if (!connectionState.equals(PeerConnection.IceConnectionState.CONNECTED)) {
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
     * Flips the speakerphone and keeps the view model flag and AudioManager in step. A null view
     * is accepted, as calls from code show.
     */
    public void handsFree(View view) {
        if (changeQuickRedirect != null) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 6403, new Class[]{View.class}, Void.TYPE);
            if (result.isSupported) {
                return;
            }
        }
        mVm.isHandsFree.set(!mVm.isHandsFree.get());
        mAudioManager.setSpeakerphoneOn(mVm.isHandsFree.get());
    }

    /**
     * Toggles the microphone mute through AudioManager and mirrors the state in the view model.
     */
    public void mute(View view) {
        if (changeQuickRedirect != null) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 6404, new Class[]{View.class}, Void.TYPE);
            if (result.isSupported) {
                return;
            }
        }
        mVm.isMute.set(!mVm.isMute.get());
        mAudioManager.setMicrophoneMute(mVm.isMute.get());
    }

    /**
     * Only a reported successful switch changes state. The local thumbnail is relaid out with the
     * new mirror flag, and the peer is told which camera is active so it can mirror its remote
     * view. Exceptions are logged and dropped.
     */
    public void changeCamera(View view) {
        if (changeQuickRedirect != null) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 6405, new Class[]{View.class}, Void.TYPE);
            if (result.isSupported) {
                return;
            }
        }
        try {
            if (mCapturer != null) {
                if (mCapturer.switchCamera(null)) {
                    isFront = !isFront;
                    VideoRendererGui.update(mLocalRender, LOCAL_RIGHT_X, LOCAL_RIGHT_Y, LOCAL_WIDTH_CONNECTED,
                            LOCAL_HEIGHT_CONNECTED, scalingType, isFront);
                    XmppManager.getInstance().sendSdp(getSdpBean(isFront ? "camera_front" : "camera_back"));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Drops video mid-call. mCallType and the view model change before the message is built, so
     * the "after_to_audio" message already carries callType "audio".
     */
    public void changeToAudio(View view) {
        if (changeQuickRedirect != null) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 6406, new Class[]{View.class}, Void.TYPE);
            if (result.isSupported) {
                return;
            }
        }
        switchToAudio();
        mCallType = "audio";
        mVm.callType.set(mCallType);
        XmppManager.getInstance().sendSdp(getSdpBean("after_to_audio"));
    }

    /**
     * Same switch as changeToAudio, but it also hides the switch prompt and sends
     * "before_to_audio".
     */
    public void changeCallType(View view) {
        if (changeQuickRedirect != null) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 6407, new Class[]{View.class}, Void.TYPE);
            if (result.isSupported) {
                return;
            }
        }
        mBinding.tvSwitchToAudio.setVisibility(View.GONE);
        switchToAudio();
        mCallType = "audio";
        mVm.callType.set(mCallType);
        XmppManager.getInstance().sendSdp(getSdpBean("before_to_audio"));
    }

    /**
     * Only messages addressed to this user are handled. Those from the current peer drive the call
     * by type. An "init" from anyone else gets a "busy" reply, and other messages from others are
     * ignored.
     */
    public void onEventMainThread(SdpResponse response) {
        if (changeQuickRedirect != null) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 6408, new Class[]{SdpResponse.class}, Void.TYPE);
            if (result.isSupported) {
                return;
            }
        }
        SdpBean sdpBean = response.getBean();
        if (mUserJid.equals(sdpBean.getReceive())) {
            if (mChatJid.equals(sdpBean.getSender())) {
                switch (sdpBean.getType()) {
                    // The peer answered by sending an offer. Ringing stops, the call counts as
                    // answered, the remote description is applied, and the reply is created; it
                    // reaches the peer through onCreateSuccess.
                    case "offer":
                        if (mMediaPlayer != null) {
                            mMediaPlayer.stop();
                        }
                        isOffer = true;
                        setSdp(sdpBean);
                        Log.i(TAG, "createAnswer");
                        mPeerConnection.createAnswer(mSdpObserver, mRemoteMediaConstraints);
                        if ("video".equals(mVm.callType.get())) {
                            // Setting the flag to false and then toggling through handsFree always
                            // ends with the speaker on in video calls, whatever the previous
                            // state.
                            mVm.isHandsFree.set(false);
                            handsFree(null);
                        }
                        break;
                    case "answer":
                        setSdp(sdpBean);
                        if ("video".equals(mVm.callType.get())) {
                            mVm.isHandsFree.set(false);
                            handsFree(null);
                        }
                        break;
                    case "ICE":
                        IceCandidate iceCandidate = sdpBean.toIceCandidate();
                        // Each remote candidate is added as it arrives; mPeerConnection must
                        // already exist.
                        mPeerConnection.addIceCandidate(iceCandidate);
                        break;
                    case "busy":
                        ToastUtils.toast(LanguageUtils.getString(R.string.toastUtils_other_busy));
                        // hangUp also sends this side's "leave" or "refuse" and plays the hang-up
                        // tone.
                        hangUp(null);
                        break;
                    // The peer ended the call, so no message is sent back. selfHangUp is false,
                    // the requesting side still sends the call record, and the activity finishes.
                    case "leave":
                    case "refuse":
                    case "handled":
                        Timber.e(sdpBean.getType());
                        mVm.hangUp.set(true);
                        mVm.selfHangUp.set(false);
                        sendMessage();
                        playVoice(true);
                        finish();
                        break;
                    // The peer reports its active camera. The remote view stays full screen, and
                    // only its mirror flag follows: true for front, false for back.
                    case "camera_front":
                        VideoRendererGui.update(mRemoteRender, REMOTE_X, REMOTE_Y, REMOTE_WIDTH,
                                REMOTE_HEIGHT, scalingType, true);
                        break;
                    case "camera_back":
                        VideoRendererGui.update(mRemoteRender, REMOTE_X, REMOTE_Y, REMOTE_WIDTH,
                                REMOTE_HEIGHT, scalingType, false);
                        break;
                    // The peer dropped video, so this side detaches its own video without sending
                    // anything back.
                    case "before_to_audio":
                    case "after_to_audio":
                        mVm.callType.set("audio");
                        switchToAudio();
                        break;
                    default:
                        break;
                }
            } else if ("init".equals(sdpBean.getType())) {
                // getSdpBean addresses mChatJid, so the receiver is replaced with the other sender
                // to send the busy reply to the new caller, not the current peer.
                SdpBean busyBean = getSdpBean("busy");
                busyBean.setReceive(sdpBean.getSender());
                XmppManager.getInstance().sendSdp(busyBean);
            }
        }
    }

    /**
     * Types 1, 2 and 3 carry an ICE state, a local candidate and a remote stream; other types are
     * ignored.
     */
    public void onEventMainThread(PeerConnectionObserverEvent event) {
        if (changeQuickRedirect != null) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 6409, new Class[]{PeerConnectionObserverEvent.class}, Void.TYPE);
            if (result.isSupported) {
                return;
            }
        }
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
            default:
                break;
        }
    }

    /**
     * Set by releaseWebrtc before the move to the floating window; onDestroy then leaves the
     * player, connection and capturer alone.
     */
    private boolean isZoomOut;
    /**
     * Latest ICE state, read by the disconnect timer. It is always set before that timer can
     * start.
     */
    private PeerConnection.IceConnectionState connectionState;

    /**
     * CLOSED finishes after 1500 ms. DISCONNECTED restarts the 8-second timer from zero, so
     * repeated drops each get a full grace period. The first CONNECTED starts the call timer, and
     * other states are only recorded.
     */
    public void onIceConnectionChange(PeerConnection.IceConnectionState iceConnectionState) {
        if (changeQuickRedirect != null) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{iceConnectionState}, this, changeQuickRedirect, false, 6410, new Class[]{PeerConnection.IceConnectionState.class}, Void.TYPE);
            if (result.isSupported) {
                return;
            }
        }
        Log.i(TAG, "onIceConnectionChange:" + iceConnectionState);
        connectionState = iceConnectionState;
        if (iceConnectionState.equals(PeerConnection.IceConnectionState.CLOSED)) {
            mHandler.postDelayed(() -> {
                if (changeQuickRedirect != null) {
                    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6434, new Class[0], Void.TYPE);
                    if (result.isSupported) {
                        return;
                    }
                }
                finish();
            }, 1500);
        } else if (iceConnectionState.equals(PeerConnection.IceConnectionState.DISCONNECTED)) {
            timer.cancel();
            timer.start();
        } else if (iceConnectionState.equals(PeerConnection.IceConnectionState.CONNECTED)) {
            if (!isConnected) {
                isConnected = true;
                mHandler.post(() -> {
                    if (changeQuickRedirect != null) {
                        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6435, new Class[0], Void.TYPE);
                        if (result.isSupported) {
                            return;
                        }
                    }
                    initConnect();
                });
            }
        }
    }

    /**
     * Each local candidate is sent to the peer as soon as it is found, in an SdpBean built from
     * the candidate.
     */
    public void onIceCandidate(IceCandidate iceCandidate) {
        if (changeQuickRedirect != null) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{iceCandidate}, this, changeQuickRedirect, false, 6411, new Class[]{IceCandidate.class}, Void.TYPE);
            if (result.isSupported) {
                return;
            }
        }
        Log.i(TAG, "onIceCandidate:" + iceCandidate.toString());
        SdpBean dataBean = new SdpBean(mUserJid, mChatJid, iceCandidate);
        XmppManager.getInstance().sendSdp(dataBean);
    }

    /**
     * For video calls the first remote video track is bound to the remote callbacks. The layout
     * then switches to the remote view full screen with the local thumbnail. Audio streams need no
     * work here.
     */
    public void onAddStream(MediaStream mediaStream) {
        if (changeQuickRedirect != null) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{mediaStream}, this, changeQuickRedirect, false, 6412, new Class[]{MediaStream.class}, Void.TYPE);
            if (result.isSupported) {
                return;
            }
        }
        Log.i(TAG, "onAddStream:" + mediaStream.toString());
        if (mCallType.equals("video")) {
            if (!mediaStream.videoTracks.isEmpty()) {
                mRemoteVideoTrack = mediaStream.videoTracks.get(0);
                mRemoteVideoRenderer = new VideoRenderer(mRemoteRender);
                mRemoteVideoTrack.addRenderer(mRemoteVideoRenderer);
                updateVideoView();
            }
        }
    }

    /**
     * Type 1 sends the new description on. Types 2 and 3 show an error toast and finish without
     * notifying the peer.
     */
    public void onEventMainThread(SdpObserverEvent event) {
        if (changeQuickRedirect != null) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 6413, new Class[]{SdpObserverEvent.class}, Void.TYPE);
            if (result.isSupported) {
                return;
            }
        }
        switch (event.getType()) {
            case 1:
                onCreateSuccess(event.getSessionDescription());
                break;
            case 2:
            case 3:
                ToastUtil.showShort(this, LanguageUtils.getString(R.string.toastUtils_audio_video_error));
                finish();
                break;

            default:
                break;
        }
    }

    /**
     * Applies the created offer or answer locally, then sends its canonical type, "offer" or
     * "answer", with the SDP text. The receiving side's switch matches exactly these strings.
     */
    public void onCreateSuccess(SessionDescription sessionDescription) {
        if (changeQuickRedirect != null) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{sessionDescription}, this, changeQuickRedirect, false, 6414, new Class[]{SessionDescription.class}, Void.TYPE);
            if (result.isSupported) {
                return;
            }
        }
        mPeerConnection.setLocalDescription(mSdpObserver, sessionDescription);
        SdpBean dataBean = new SdpBean(mUserJid, mChatJid, sessionDescription.type.canonicalForm(),
                sessionDescription.description);
        XmppManager.getInstance().sendSdp(dataBean);
    }

    /**
     * Stops sending and showing video. The local renderer and video track come off the stream, the
     * stream is added to the connection again, and the camera stops. The remote renderer is then
     * detached. Both steps are skipped when the tracks are null, as in a call that began as audio.
     */
    private void switchToAudio() {
        if (changeQuickRedirect != null) {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6415, new Class[0], Void.TYPE);
            if (result.isSupported) {
                return;
            }
        }
        if (mLocalVideoTrack != null) {
            mLocalVideoTrack.removeRenderer(mLocalVideoRenderer);
            mLocalMS.removeTrack(mLocalVideoTrack);
            mPeerConnection.addStream(mLocalMS);
            if (mCapturer != null) {
                mCapturer.doStopCaptureOnCamerathread();
            }
        }
        if (mRemoteVideoTrack != null) {
            mRemoteVideoTrack.removeRenderer(mRemoteVideoRenderer);
        }
    }

    /**
     * The bean's type string becomes the description type, so this is only called for "offer" and
     * "answer" messages.
     */
    private void setSdp(SdpBean sdpBean) {
        if (changeQuickRedirect != null) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{sdpBean}, this, changeQuickRedirect, false, 6416, new Class[]{SdpBean.class}, Void.TYPE);
            if (result.isSupported) {
                return;
            }
        }
        SessionDescription sessionDescription = new SessionDescription(
                SessionDescription.Type.fromCanonicalForm(sdpBean.getType()),
                sdpBean.getSdp());
        mPeerConnection.setRemoteDescription(mSdpObserver, sessionDescription);
    }

    /**
     * With isReturn false, the receiver is unregistered and isStart cleared. Unless the call moved
     * to the floating window, the tone stops, the connection closes and the camera stops. With
     * isZoomOut set, these stay alive because BaseApp still holds them.
     */
    @Override
    public void onDestroy() {
        if (changeQuickRedirect != null) {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6417, new Class[0], Void.TYPE);
            if (result.isSupported) {
                return;
            }
        }
        super.onDestroy();
        if (!isReturn) {
            unregisterReceiver(mNetState);
            mHandler.removeMessages(0);
            isStart = false;
            if (!isZoomOut) {
                if (mMediaPlayer != null) {
                    try {
                        mMediaPlayer.stop();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    mMediaPlayer = null;
                }
                if (mPeerConnection != null) {
                    mPeerConnection.close();
                }
                if (mCapturer != null) {
                    mCapturer.doStopCaptureOnCamerathread();
                }
            }
        }
    }

    /**
     * Every signalling bean goes from this user to the current peer. It carries the view model's
     * call type read at build time, so it reflects any earlier switch to audio.
     */
    private SdpBean getSdpBean(String type) {
        if (changeQuickRedirect != null) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{type}, this, changeQuickRedirect, false, 6418, new Class[]{String.class}, SdpBean.class);
            if (result.isSupported) {
                return (SdpBean) result.result;
            }
        }
        SdpBean bean = new SdpBean();
        bean.setReceive(mChatJid);
        bean.setSender(mUserJid);
        bean.setType(type);
        bean.setCallType(mVm.callType.get());
        return bean;
    }

    //小窗口
    private void smallWindow(View view) {
        if (changeQuickRedirect != null) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 6419, new Class[]{View.class}, Void.TYPE);
            if (result.isSupported) {
                return;
            }
        }
        if (FloatWindowManager.getInstance().showFloatWindow(getApplicationContext(), mCallType.equals("video"))) {
            releaseWebrtc();
            if (mMediaPlayer != null) {
                mMediaPlayer.stop();
                mMediaPlayer = null;
            }
            if (mCallType.equals("video"))
                showVideo();
            finish();
        } else {
            FloatWindowManager.getInstance().applyPermission(this);
        }
    }

    /**
     * Order matters: isZoomOut is set first, the objects are stored in BaseApp, this screen's
     * renderers come off for video, and last the event is posted for the floating window.
     */
    private void releaseWebrtc() {
        if (changeQuickRedirect != null) {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6420, new Class[0], Void.TYPE);
            if (result.isSupported) {
                return;
            }
        }
        isZoomOut = true;
        saveSetting();
        if (mCallType.equals("video"))
            releaseViewView();
        setZoomOut();
    }

    /**
     * The event carries everything the extended createIntent needs to reopen the call: both JIDs,
     * role, call type, timer base and answered state. Event id 4 and the video flag go to its
     * constructor.
     */
    private void setZoomOut() {
        if (changeQuickRedirect != null) {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6421, new Class[0], Void.TYPE);
            if (result.isSupported) {
                return;
            }
        }
        ZoomInZoomOutEvent zoomInZoomOutEvent = new ZoomInZoomOutEvent(4, mCallType.equals("video"));
        zoomInZoomOutEvent.setmUserJid(mUserJid);
        zoomInZoomOutEvent.setmChatJid(mChatJid);
        zoomInZoomOutEvent.setmType(mType);
        zoomInZoomOutEvent.setmCallType(mCallType);
        zoomInZoomOutEvent.setTime(base);
        zoomInZoomOutEvent.setOffer(isOffer);
        EventBus.getDefault().post(zoomInZoomOutEvent);
    }

    /**
     * Stores the objects that resetWebRtc later reads back when the call is reopened from the
     * floating window.
     */
    private void saveSetting() {
        if (changeQuickRedirect != null) {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6422, new Class[0], Void.TYPE);
            if (result.isSupported) {
                return;
            }
        }
        BaseApp.getInstance().setmLocalMS(mLocalMS);
        BaseApp.getInstance().setmRemoteVideoTrack(mRemoteVideoTrack);
        BaseApp.getInstance().setmPeerConnection(mPeerConnection);
        BaseApp.getInstance().setmLocalVideoTrack(mLocalVideoTrack);
        BaseApp.getInstance().setmCapturer(mCapturer);
    }

    /**
     * Detaches this activity's renderers so the tracks keep running without its GL view. The
     * local video track must be non-null here.
     */
    private void releaseViewView() {
        if (changeQuickRedirect != null) {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6423, new Class[0], Void.TYPE);
            if (result.isSupported) {
                return;
            }
        }
        BaseApp.getInstance().setmCapturer(mCapturer);
        mLocalVideoTrack.removeRenderer(mLocalVideoRenderer);
        if (mRemoteVideoTrack != null) {
            mRemoteVideoTrack.removeRenderer(mRemoteVideoRenderer);
        }
        // Removing both callbacks from VideoRendererGui detaches them from the activity's GL view
        // before showVideo points it at another view.
        VideoRendererGui.remove(mLocalRender);
        VideoRendererGui.remove(mRemoteRender);
    }

    /**
     * Retargets VideoRendererGui at the floating window's GL view with no ready callback, because
     * the connection already exists. New callbacks are created there, the tracks are rebound, and
     * the connected layout is applied. createVideoView must come before addRenderer, which wraps
     * the new callbacks.
     */
    private void showVideo() {
        if (changeQuickRedirect != null) {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6424, new Class[0], Void.TYPE);
            if (result.isSupported) {
                return;
            }
        }
        FloatWindowManager.getInstance().getGlSurfaceView().setVisibility(View.VISIBLE);
        VideoRendererGui.setView(FloatWindowManager.getInstance().getGlSurfaceView(), null);
        createVideoView();
        addRenderer();
        updateVideoView();
    }

    /**
     * The local video track must be non-null. A new VideoRenderer wraps the current callbacks each
     * time.
     */
    private void addRenderer() {
        if (changeQuickRedirect != null) {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6425, new Class[0], Void.TYPE);
            if (result.isSupported) {
                return;
            }
        }
        mLocalVideoRenderer = new VideoRenderer(mLocalRender);
        mLocalVideoTrack.addRenderer(mLocalVideoRenderer);
        // The remote track can still be null if the call moved before onAddStream ran; then only
        // the local preview is bound.
        if (mRemoteVideoTrack != null) {
            mRemoteVideoRenderer = new VideoRenderer(mRemoteRender);
            mRemoteVideoTrack.addRenderer(mRemoteVideoRenderer);
        }
    }

    /**
     * Connected layout: the remote view covers the whole GL view, and the local thumbnail takes
     * the 25 by 25 percent box at 70,10. Both are mirrored here. changeCamera and the camera
     * messages later set the mirror flag per camera.
     */
    private void updateVideoView() {
        if (changeQuickRedirect != null) {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6426, new Class[0], Void.TYPE);
            if (result.isSupported) {
                return;
            }
        }
        VideoRendererGui.update(mRemoteRender, REMOTE_X, REMOTE_Y, REMOTE_WIDTH, REMOTE_HEIGHT, scalingType, true);
        VideoRendererGui.update(mLocalRender, LOCAL_RIGHT_X, LOCAL_RIGHT_Y, LOCAL_WIDTH_CONNECTED, LOCAL_HEIGHT_CONNECTED, scalingType, true);
    }

    /**
     * Creates fresh callbacks in the connecting layout: remote full screen and not mirrored, local
     * full screen and mirrored. A later updateVideoView or onAddStream moves the local view to the
     * thumbnail.
     */
    private void createVideoView() {
        if (changeQuickRedirect != null) {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6427, new Class[0], Void.TYPE);
            if (result.isSupported) {
                return;
            }
        }
        mRemoteRender = VideoRendererGui.create(REMOTE_X, REMOTE_Y, REMOTE_WIDTH, REMOTE_HEIGHT,
                scalingType, false);
        mLocalRender = VideoRendererGui.create(LOCAL_X_CONNECTING, LOCAL_Y_CONNECTING, LOCAL_WIDTH_CONNECTING,
                LOCAL_HEIGHT_CONNECTING, scalingType, true);
    }
}
