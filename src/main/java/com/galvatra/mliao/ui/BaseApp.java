/*
 * Application subclass that sets up process-wide services at start (analytics, broadcast
 * receivers, debug bridge, database session, injection, key-value store, activity tracking, RTC
 * engine, emoji) and then acts as a shared hub for the rest of the app. It holds the one RTC
 * engine and signaling instance, and sends engine callbacks to a single registered
 * OnAgoraEngineInterface listener. Connection-loss notices go through a Handler with a 30-second
 * grace period that a reconnect can cancel out. A static map keyed by room id stores group-call
 * info, and two activity counters drive foreground detection, push start/stop and auto-lock state.
 * Every method first offers its arguments to PatchProxy with changeQuickRedirect; when the result
 * is supported, the body is skipped and the redirected result, if any, is returned.
 */
package com.galvatra.mliao.ui;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Service;
import android.arch.lifecycle.MutableLiveData;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.multidex.MultiDex;
import android.support.multidex.MultiDexApplication;
import android.support.text.emoji.EmojiCompat;
import android.support.text.emoji.bundled.BundledEmojiCompatConfig;
import android.text.TextUtils;
import android.util.Log;
import android.view.SurfaceView;

import com.amap.api.location.AMapLocation;
import com.galvatra.bxlib.log.BLog;
import com.galvatra.bxlib.utils.ActivityStack;
import com.galvatra.mliao.R;
import com.galvatra.mliao.agora.FloatWindowUtil;
import com.galvatra.mliao.agora.agoragroup.AgoraGroupInfo;
import com.galvatra.mliao.agora.agoragroup.AgoraGroupSmallUtil;
import com.galvatra.mliao.di.AppInjector;
import com.galvatra.mliao.global.AdvanceFunctionManager;
import com.galvatra.mliao.global.AutoLockScreenManager;
import com.galvatra.mliao.global.UploadLogManager;
import com.galvatra.mliao.global.Variables;
import com.galvatra.mliao.model.AutoLockModel;
import com.galvatra.mliao.model.DaoMaster;
import com.galvatra.mliao.model.DaoSession;
import com.galvatra.mliao.model.sql.AutoLockSql;
import com.galvatra.mliao.model.upgrade.UpgradeHelper;
import com.galvatra.mliao.receiver.NetStateReceiver;
import com.galvatra.mliao.receiver.PushReigister;
import com.galvatra.mliao.ui.activity.AgoraGroupActivity;
import com.galvatra.mliao.ui.activity.MainActivity;
import com.galvatra.mliao.util.LanguageUtils;
import com.galvatra.mliao.util.LiveDataBaseMessage;
import com.galvatra.mliao.util.ToastUtil;
import com.galvatra.mliao.xmpp.broadcast.ResponseTransferBroadcast;
import com.galvatra.mliao.xmpp.factory.JidFactory;
import com.facebook.stetho.Stetho;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.orhanobut.hawk.Hawk;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasActivityInjector;
import dagger.android.HasServiceInjector;

import io.agora.AgoraAPIOnlySignal;
import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;
import io.agora.rtc.video.VideoCanvas;

import java.util.HashMap;
import java.util.Iterator;

import javax.inject.Inject;

import org.webrtc.MediaStream;
import org.webrtc.PeerConnection;
import org.webrtc.PeerConnectionFactory;
import org.webrtc.VideoCapturerAndroid;
import org.webrtc.VideoTrack;

import timber.log.Timber;

public class BaseApp extends MultiDexApplication implements HasActivityInjector, HasServiceInjector {
    private static final String TAG = "BaseApp";
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set at the start of onCreate, so getInstance returns null before the application has been
     * created.
     */
    private static BaseApp mBaseApp;
    /**
     * Opened once in onCreate over "MChat.db"; getDaoSession dereferences it, so calling that
     * earlier throws a NullPointerException.
     */
    private static DaoSession mDaoSession;
    /**
     * Returned as is by activityInjector, so it stays null until injection has filled it.
     */
    @Inject
    DispatchingAndroidInjector<Activity> dispatchingAndroidInjector;
    @Inject
    DispatchingAndroidInjector<Service> dispatchingServiceInjector;
    private RtcEngine mRtcEngine;
    private AgoraAPIOnlySignal m_agoraAPI;
    private AMapLocation mAMapLocation;
    // number of activities created and not yet destroyed
    private int createCount = 0;
    /**
     * Holds only one listener: a later setter call replaces the earlier one, and while it is null
     * most engine events reach only the log.
     */
    private OnAgoraEngineInterface onAgoraEngineInterface;
    /**
     * Set true by the first remote video or audio frame (only while a listener is set) and by a
     * rejoin, and false on connection loss; the delayed message 2 reads it to decide whether the
     * loss still counts.
     */
    private boolean isConnect;
    /**
     * Set false when a remote user goes offline with reason 1 and true on rejoin; the delayed
     * message 4 reads it.
     */
    private boolean otherIsConnect;
    /**
     * Last resumed activity; nothing clears it on pause or destroy, so it can still point at a
     * finished activity.
     */
    private Activity currentActivity;
    VideoCapturerAndroid mCapturer;
    public  PeerConnection mPeerConnection;
    public VideoTrack mLocalVideoTrack;
    public VideoTrack mRemoteVideoTrack;
    public MediaStream mLocalMS;
    public PeerConnectionFactory mPeerFactory;
    public Handler mHandler = new Handler();
    /**
     * Key 0 holds the local renderer and each remote uid holds that user's renderer, so a remote
     * uid of 0 would share the local view's slot.
     */
    public HashMap<Integer, SurfaceView> mSurfaceViews = new HashMap<>();
    public static MutableLiveData<LiveDataBaseMessage> lvBus = new MutableLiveData<>();
    public static HashMap<String, AgoraGroupInfo> infoHashMap = new HashMap<>();



    @Override
    public void attachBaseContext(Context base) {
        // MultiDex.install runs right after super.attachBaseContext so the secondary dex files are
        // loaded before onCreate touches classes in them.
        if (!PatchProxy.proxy(new Object[]{base}, this, changeQuickRedirect, false, 4615, new Class[]{Context.class}, Void.TYPE).isSupported) {
            super.attachBaseContext(base);
            MultiDex.install(this);
        }
    }

    @Override
    public DispatchingAndroidInjector<Activity> activityInjector() {
        return dispatchingAndroidInjector;
    }

    public static MutableLiveData<LiveDataBaseMessage> getLvBus() {
        return lvBus;
    }

    public static AgoraGroupInfo getInfo(String str) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{str}, null, changeQuickRedirect, true, 4616, new Class[]{String.class}, AgoraGroupInfo.class);
        if (result.isSupported) {
            return (AgoraGroupInfo) result.result;
        } else if (TextUtils.isEmpty(str)) {
            return null;
        } else {
            String roomid = str;
            if (str.contains("@mc")) {
                roomid = JidFactory.deleteService(str);
            }
            return infoHashMap.containsKey(roomid)?infoHashMap.get(roomid):null;
        }
    }

    /**
     * A null or empty room id is ignored. A second put for the same normalised key replaces the
     * earlier info.
     */
    public static void putInfo(String roomid, AgoraGroupInfo info) {
        if (!PatchProxy.proxy(new Object[]{roomid, info}, null, changeQuickRedirect, true, 4617, new Class[]{String.class, AgoraGroupInfo.class}, Void.TYPE).isSupported && !TextUtils.isEmpty(roomid)) {
            String str = roomid;
            if (roomid.contains("@mc")) {
                str = JidFactory.deleteService(roomid);
            }
            infoHashMap.put(str, info);
        }
    }

    /**
     * Removing a key that is not present does nothing, as does a null or empty room id.
     */
    public static void removeInfo(String roomid) {
        if (!PatchProxy.proxy(new Object[]{roomid}, null, changeQuickRedirect, true, 4618, new Class[]{String.class}, Void.TYPE).isSupported && !TextUtils.isEmpty(roomid)) {
            String str = roomid;
            if (roomid.contains("@mc")) {
                str = JidFactory.deleteService(roomid);
            }
            if (infoHashMap.containsKey(str)) {
                infoHashMap.remove(str);
            }
        }
    }

    /**
     * Order matters here: mBaseApp is set first so getInstance works for anything called later in
     * this method, and lifecycle callbacks are registered before any activity exists so both
     * counters start from zero. setupAgoraEngine throws on failure, so the steps after it are
     * never reached and the process start fails.
     */
    public void onCreate() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4619, new Class[0], Void.TYPE).isSupported) {
            super.onCreate();
            mBaseApp = this;

            UMConfigure.setLogEnabled(true);
            UMConfigure.init(this, "YOUR_UMENG_APP_KEY", "MChat_com", 1,null);
            MobclickAgent.setScenarioType(this, MobclickAgent.EScenarioType.E_UM_NORMAL);
            //自定义统计事件间隔
            MobclickAgent.setSessionContinueMillis(300000);
            ResponseTransferBroadcast.register(this);
            NetStateReceiver.register(this);
            Stetho.initializeWithDefaults(this);
            UpgradeHelper helper = new UpgradeHelper(this, "MChat.db");
            // getWritableDb goes through UpgradeHelper, so schema upgrades happen here during
            // start, before any caller can use getDaoSession.
            mDaoSession = new DaoMaster(helper.getWritableDb()).newSession();
            // Seeds the shared network flag once at start.
            Variables.getInstance().setNetWork(isNetworkConnected());
            Timber.e("BaseApp onCreate");
            AppInjector.init(this);
            Hawk.init(this).build();
            registerActivityLifecycleCallbacks(new ActivityLifecycleListener());
            setupAgoraEngine();
            UploadLogManager.getInstance();
            initEmojoConfig();
        }
    }

    /**
     * The renderer is stored under key 0 whatever uid is passed. Its z-order flags are false, so
     * remote views created with true can be drawn above it. It needs mRtcEngine, which
     * setupAgoraEngine creates in onCreate.
     */
    public void setupLocalVideo(int uid) {
        if (!PatchProxy.proxy(new Object[]{new Integer(uid)}, this, changeQuickRedirect, false, 4620, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            SurfaceView surfaceV = RtcEngine.CreateRendererView(this);
            mRtcEngine.setupLocalVideo(new VideoCanvas(surfaceV, 1, uid));
            surfaceV.setZOrderOnTop(false);
            surfaceV.setZOrderMediaOverlay(false);
            this.mSurfaceViews.put(Integer.valueOf(0), surfaceV);
        }
    }

    /**
     * Stored under the remote uid; a second call for the same uid replaces the earlier view in the
     * map.
     */
    public void setupRemoteVideo(int uid) {
        if (!PatchProxy.proxy(new Object[]{new Integer(uid)}, this, changeQuickRedirect, false, 4621, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            SurfaceView surface = RtcEngine.CreateRendererView(this);
            mRtcEngine.setupRemoteVideo(new VideoCanvas(surface, 1, uid));
            surface.setZOrderOnTop(true);
            surface.setZOrderMediaOverlay(true);
            this.mSurfaceViews.put(Integer.valueOf(uid), surface);
        }
    }


    /**
     * Creates the signaling instance and the RTC engine with the same app id, and passes
     * mRtcEventHandler so all engine callbacks arrive there. Any exception is logged and rethrown
     * as a RuntimeException, so the app does not run on with a null engine.
     */
    private void setupAgoraEngine() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4622, new Class[0], Void.TYPE).isSupported) {
            try {
                m_agoraAPI = AgoraAPIOnlySignal.getInstance(this, "YOUR_AGORA_APP_ID");
                mRtcEngine = RtcEngine.create(getBaseContext(), "YOUR_AGORA_APP_ID", this.mRtcEventHandler);
                BLog.e(TAG, "setupAgoraEngine mRtcEngine :" + mRtcEngine);
            } catch (Exception e) {
                BLog.e(TAG, Log.getStackTraceString(e));
                throw new RuntimeException("NEED TO check rtc sdk init fatal error\n" + Log.getStackTraceString(e));
            }
        }
    }


    public static BaseApp getInstance() {
        return mBaseApp;
    }

    /**
     * Returns true while connecting as well as once connected, and false when there is no active
     * network.
     */
    public boolean isNetworkConnected() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4623, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // "connectivity" is the value of Context.CONNECTIVITY_SERVICE.
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService("connectivity");
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnectedOrConnecting();
    }

    /**
     * Every call clears the session's identity cache before returning it, so later queries load
     * fresh entities and objects fetched before the call are no longer the cached instances.
     */
    public static DaoSession getDaoSession() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 4624, new Class[0], DaoSession.class);
        if (result.isSupported) {
            return (DaoSession) result.result;
        }
        mDaoSession.clear();
        return mDaoSession;
    }

    @Override
    public AndroidInjector<Service> serviceInjector() {
        return dispatchingServiceInjector;
    }

    public VideoCapturerAndroid getmCapturer() {
        return mCapturer;
    }

    public void setmCapturer(VideoCapturerAndroid mCapturer) {
        this.mCapturer = mCapturer;
    }

    public PeerConnection getmPeerConnection() {
        return mPeerConnection;
    }

    public void setmPeerConnection(PeerConnection mPeerConnection) {
        this.mPeerConnection = mPeerConnection;
    }

    public VideoTrack getmLocalVideoTrack() {
        return mLocalVideoTrack;
    }

    public void setmLocalVideoTrack(VideoTrack mLocalVideoTrack) {
        this.mLocalVideoTrack = mLocalVideoTrack;
    }

    public VideoTrack getmRemoteVideoTrack() {
        return mRemoteVideoTrack;
    }

    public void setmRemoteVideoTrack(VideoTrack mRemoteVideoTrack) {
        this.mRemoteVideoTrack = mRemoteVideoTrack;
    }

    public MediaStream getmLocalMS() {
        return mLocalMS;
    }

    public void setmLocalMS(MediaStream mLocalMS) {
        this.mLocalMS = mLocalMS;
    }

    public PeerConnectionFactory getmPeerFactory() {
        return mPeerFactory;
    }

    public void setmPeerFactory(PeerConnectionFactory mPeerFactory) {
        this.mPeerFactory = mPeerFactory;
    }

    public RtcEngine getmRtcEngine() {
        return mRtcEngine;
    }

    public AgoraAPIOnlySignal getmAgoraAPI() {
        return m_agoraAPI;
    }

    public void setOnAgoraEngineInterface(OnAgoraEngineInterface mOnAgoraEngineInterface) {
        this.onAgoraEngineInterface = mOnAgoraEngineInterface;
    }

    /**
     * Stops the local preview before leaving the channel; does nothing when the engine was never
     * created.
     */
    public void leaveChannel() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4625, new Class[0], Void.TYPE).isSupported && mRtcEngine != null) {
            this.mRtcEngine.stopPreview();
            this.mRtcEngine.leaveChannel();
        }
    }


    /**
     * These values match the literal msg.what codes 1 to 4 used in handleMessage and in the engine
     * callbacks: local error, local timeout, remote error, remote timeout.
     */
    private final int HANDLE_NET_ERR = 1;
    private final int HANDLE_NET_OUT = 2;
    private final int HANDLE_OTHER_NET_ERR = 3;
    private final int HANDLE_OTHER_NET_OUT = 4;
    /**
     * Built with no looper argument while the application object is constructed, so handleMessage
     * runs on the main thread, where the toasts and window calls below need to run.
     */
    private Handler handler = new Handler() {
        public static ChangeQuickRedirect changeQuickRedirect;

        public void handleMessage(Message msg) {
            if (!PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 4631, new Class[]{Message.class}, Void.TYPE).isSupported) {
                super.handleMessage(msg);
                // Every message is dropped while the group-call activity is on top or its small
                // window is showing.
                if (!(ActivityStack.currentActivity() instanceof AgoraGroupActivity) && !AgoraGroupSmallUtil.getInstance().isShow()) {
                    // Codes 1 and 3 show an error toast at once. Codes 2 and 4 arrive 30 seconds
                    // later and act only if their flag is still false: they show the drop toast,
                    // tell the listener, and close the float window if it is showing.
                    if (msg.what == 1) {
                        ToastUtil.showLong(BaseApp.getInstance(), LanguageUtils.getString(R.string.agoraActivity_call_net_err));
                    } else if (msg.what == 2) {
                        if (!BaseApp.this.isConnect) {
                            ToastUtil.showLong(BaseApp.getInstance(), LanguageUtils.getString(R.string.agoraActivity_call_net_out));
                            if (BaseApp.this.onAgoraEngineInterface != null) {
                                BaseApp.this.onAgoraEngineInterface.onConnectionLost();
                            }
                            if (FloatWindowUtil.getInstance().isShow()) {
                                FloatWindowUtil.getInstance().distory(true);
                            }
                        }
                    } else if (msg.what == 3) {
                        ToastUtil.showLong(BaseApp.getInstance(), LanguageUtils.getString(R.string.agoraActivity_call_net_err));
                    } else if (msg.what == 4) {
                        if (!BaseApp.this.otherIsConnect) {
                            ToastUtil.showLong(BaseApp.getInstance(), LanguageUtils.getString(R.string.agoraActivity_call_net_out));
                            if (BaseApp.this.onAgoraEngineInterface != null) {
                                // The uid comes from arg1, and reason 1 is passed on to match the
                                // offline case that queued this message.
                                BaseApp.this.onAgoraEngineInterface.onUserOffline(msg.arg1, 1);
                            }
                            if (FloatWindowUtil.getInstance().isShow()) {
                                FloatWindowUtil.getInstance().distory(true);
                            }
                        }
                    }
                }
            }
        }
    };
    // number of activities currently started; greater than zero while the app is in the foreground
    private int refCount = 0;
    /**
     * Receives engine events, forwards most of them to onAgoraEngineInterface, and keeps isConnect
     * and otherIsConnect up to date for the delayed handler checks.
     */
    private final IRtcEngineEventHandler mRtcEventHandler = new IRtcEngineEventHandler() {
        public static ChangeQuickRedirect changeQuickRedirect;

        public void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed) {
            if (!PatchProxy.proxy(new Object[]{new Integer(uid), new Integer(width), new Integer(height), new Integer(elapsed)}, this, changeQuickRedirect, false, 4632, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
                BLog.e(BaseApp.TAG, "onFirstRemoteVideoDecoded");
                if (BaseApp.this.onAgoraEngineInterface != null) {
                    BaseApp.this.onAgoraEngineInterface.onFirstRemoteVideoDecoded(uid, width, height, elapsed);
                    // The flag is set only when a listener is present, so with no listener a later
                    // loss check still sees the old value.
                    BaseApp.this.isConnect = true;
                }
            }
        }

        public void onFirstRemoteAudioFrame(int uid, int elapsed) {
            if (!PatchProxy.proxy(new Object[]{new Integer(uid), new Integer(elapsed)}, this, changeQuickRedirect, false, 4633, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
                super.onFirstRemoteAudioFrame(uid, elapsed);
                if (BaseApp.this.onAgoraEngineInterface != null) {
                    BaseApp.this.onAgoraEngineInterface.onFirstRemoteAudioFrame(uid, elapsed);
                    BaseApp.this.isConnect = true;
                }
            }
        }

        public void onUserOffline(int uid, int reason) {
            if (!PatchProxy.proxy(new Object[]{new Integer(uid), new Integer(reason)}, this, changeQuickRedirect, false, 4634, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
                BLog.e(BaseApp.TAG, "onUserOffline uid: " + uid + " reason:" + reason);
                // Reason 0 goes straight to the listener. Reason 1 marks the other side as
                // dropped, shows the error toast at once through message 3, and queues message 4
                // carrying the uid for 30000 ms later. A rejoin in that window sets otherIsConnect
                // back to true, so message 4 then does nothing. Other reasons are only logged.
                if (reason == 0) {
                    if (BaseApp.this.onAgoraEngineInterface != null) {
                        BaseApp.this.onAgoraEngineInterface.onUserOffline(uid, reason);
                    }
                } else if (reason == 1) {
                    BaseApp.this.otherIsConnect = false;
                    BaseApp.this.handler.sendEmptyMessage(3);
                    Message message = new Message();
                    message.what = 4;
                    message.arg1 = uid;
                    message.obj = Integer.valueOf(uid);
                    BaseApp.this.handler.sendMessageDelayed(message, 30000);
                }
            }
        }

        public void onUserMuteVideo(int uid, boolean muted) {
            // The boolean is passed to the proxy boxed as a Byte of 1 or 0.
            if (!PatchProxy.proxy(new Object[]{new Integer(uid), new Byte(muted ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 4635, new Class[]{Integer.TYPE, Boolean.TYPE}, Void.TYPE).isSupported && BaseApp.this.onAgoraEngineInterface != null) {
                BaseApp.this.onAgoraEngineInterface.onUserMuteVideo(uid, muted);
            }
        }

        public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
            if (!PatchProxy.proxy(new Object[]{channel, new Integer(uid), new Integer(elapsed)}, this, changeQuickRedirect, false, 4636, new Class[]{String.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
                super.onJoinChannelSuccess(channel, uid, elapsed);
                BLog.e(BaseApp.TAG, "onJoinChannelSuccess");
                if (BaseApp.this.onAgoraEngineInterface != null) {
                    BaseApp.this.onAgoraEngineInterface.onJoinChannelSuccess(channel, uid, elapsed);
                }
            }
        }

        public void onError(int err) {
            if (!PatchProxy.proxy(new Object[]{new Integer(err)}, this, changeQuickRedirect, false, 4637, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
                super.onError(err);
                BLog.e(BaseApp.TAG, "err ==" + err);
                // Only error 17 reaches the listener, as onJoinFaile; every other code is only
                // logged.
                if (err == 17 && BaseApp.this.onAgoraEngineInterface != null) {
                    BaseApp.this.onAgoraEngineInterface.onJoinFaile();
                }
            }
        }

        public void onConnectionLost() {
            if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4638, new Class[0], Void.TYPE).isSupported) {
                super.onConnectionLost();
                BLog.e(BaseApp.TAG, "onConnectionLost");
                // Example: the link drops at t=0, so message 1 shows a toast at once and message 2
                // is due at t=30s. If a rejoin at t=10s sets isConnect back to true, message 2
                // shows nothing. Queued messages are never removed, so two drops within 30 seconds
                // give two checks.
                BaseApp.this.isConnect = false;
                BaseApp.this.handler.sendEmptyMessage(1);
                BaseApp.this.handler.sendEmptyMessageDelayed(2, 30000);
            }
        }

        public void onRejoinChannelSuccess(String channel, int uid, int elapsed) {
            if (!PatchProxy.proxy(new Object[]{channel, new Integer(uid), new Integer(elapsed)}, this, changeQuickRedirect, false, 4639, new Class[]{String.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
                super.onRejoinChannelSuccess(channel, uid, elapsed);
                BLog.e(BaseApp.TAG, "onRejoinChannelSuccess");
                // A rejoin resets both flags, so any pending message 2 or 4 finds its flag true
                // and stays silent.
                BaseApp.this.isConnect = true;
                BaseApp.this.otherIsConnect = true;
                if (BaseApp.this.onAgoraEngineInterface != null) {
                    BaseApp.this.onAgoraEngineInterface.onRejoinChannelSuccess(channel, uid, elapsed);
                }
            }
        }
    };

    public Activity getCurrentActivity() {
        return this.currentActivity;
    }

    /**
     * True while at least one activity is between onActivityStarted and its onActivityStopped.
     */
    public boolean isAppForground() {
        return this.refCount > 0;
    }

    @Override
    public void onTerminate() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4626, new Class[0], Void.TYPE).isSupported) {
            Log.e(TAG, "onTerminate");
            super.onTerminate();
        }
    }

    @Override
    public void onLowMemory() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4627, new Class[0], Void.TYPE).isSupported) {
            Log.e(TAG, "onLowMemory");
            super.onLowMemory();
        }
    }

    @Override
    public void onTrimMemory(int level) {
        if (!PatchProxy.proxy(new Object[]{new Integer(level)}, this, changeQuickRedirect, false, 4628, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            Log.e(TAG, "onTrimMemory");
            super.onTrimMemory(level);
        }
    }

    public interface OnAgoraEngineInterface {
        void onConnectionLost();

        void onFirstRemoteAudioFrame(int i, int i2);

        void onFirstRemoteVideoDecoded(int i, int i2, int i3, int i4);

        void onJoinChannelSuccess(String str, int i, int i2);

        void onJoinFaile();

        void onRejoinChannelSuccess(String str, int i, int i2);

        void onUserMuteVideo(int i, boolean z);

        void onUserOffline(int i, int i2);
    }

    /**
     * Keeps createCount for created and not yet destroyed activities, and refCount for started and
     * not yet stopped ones. Transitions of these counts to 1 or 0 drive push and auto-lock.
     */
    public class ActivityLifecycleListener implements Application.ActivityLifecycleCallbacks {
        public static ChangeQuickRedirect changeQuickRedirect;

        public ActivityLifecycleListener() {
        }

        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            if (!PatchProxy.proxy(new Object[]{activity, savedInstanceState}, this, changeQuickRedirect, false, 4640, new Class[]{Activity.class, Bundle.class}, Void.TYPE).isSupported) {
                BaseApp.this.createCount++;
            }
        }

        public void onActivityStarted(Activity activity) {
            if (!PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, 4641, new Class[]{Activity.class}, Void.TYPE).isSupported) {
                BaseApp.this.refCount++;
            }
        }

        public void onActivityResumed(Activity activity) {
            if (!PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, 4642, new Class[]{Activity.class}, Void.TYPE).isSupported) {
                Log.e("BaseApp", "onActivityResumed---" + activity.getClass().getSimpleName() + "  refCount:" + BaseApp.this.refCount);
                // refCount is 1 both on a return from the background and on any resume while only
                // one activity is started, so the push stop and lock check can run more than once
                // in one foreground stay.
                if (BaseApp.this.refCount == 1) {
                    PushReigister.sendStopPusn(BaseApp.this.getApplicationContext());
                    Log.e("BaseApp", "onActivityResumed--- 判断是否锁屏");
                    if (AutoLockScreenManager.getInstance().isReenterNeedLockScreen()) {
                        AutoLockScreenManager.getInstance().execLockScreen(activity);
                    }
                }
                // Set after the lock check, so the lock screen is started from the activity passed
                // in, not from the stored one.
                BaseApp.this.currentActivity = activity;
            }
        }

        public void onActivityPaused(Activity activity) {
        }

        public void onActivityStopped(Activity activity) {
            if (!PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, 4643, new Class[]{Activity.class}, Void.TYPE).isSupported) {
                // The count drops before the brand check, so foreground tracking stays right on
                // every device even when the background handling is skipped.
                BaseApp.this.refCount = BaseApp.this.refCount - 1;
                Log.e("BaseApp", "onActivityStopped---" + activity.getClass().getSimpleName() + "  refCount:" + BaseApp.this.refCount);
                // The background handling runs when the brand is empty or does not contain the
                // listed name, compared in lower case.
                if (TextUtils.isEmpty(Build.BRAND) || !Build.BRAND.toLowerCase().contains("nokia".toLowerCase())) {
                    // Zero means the last started activity has stopped, so the app has gone to the
                    // background. If the user has the auto-lock right and the saved model asks to
                    // lock on background, lock status 1 is saved. Push is then started or stopped
                    // depending on checkLockReceivePush.
                    if (BaseApp.this.refCount == 0) {
                        if (AdvanceFunctionManager.getInstance().hasAutoLockRight()) {
                            AutoLockModel model = AutoLockSql.queryExternal(Variables.getInstance().getJid());
                            if (model != null && model.getIsBacksAutoLock()) {
                                model.setLockStatus(1);
                                AutoLockSql.save(model);
                            }
                        }
                        if (AdvanceFunctionManager.getInstance().checkLockReceivePush()) {
                            PushReigister.sendStartPusn(BaseApp.this.getApplicationContext());
                        } else {
                            PushReigister.sendStopPusn(BaseApp.this.getApplicationContext());
                        }
                    }
                }
            }
        }

        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        public void onActivityDestroyed(Activity activity) {
            if (!PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, 4644, new Class[]{Activity.class}, Void.TYPE).isSupported) {
                BaseApp.this.createCount = BaseApp.this.createCount - 1;
                Log.e("BaseApp", "onActivityDestroyed---" + activity.getClass().getSimpleName() + "  createCount:" + BaseApp.this.createCount);
                // Lock status is reset to 0 only when the last created activity is destroyed and
                // that activity's simple class name equals MainActivity's. Because simple names
                // are compared, a class with the same simple name in another package also matches.
                if (BaseApp.this.createCount == 0 && AdvanceFunctionManager.getInstance().hasAutoLockRight() && activity.getClass().getSimpleName().equals(MainActivity.class.getSimpleName())) {
                    AutoLockModel model = AutoLockSql.queryExternal(Variables.getInstance().getJid());
                    if (model != null) {
                        model.setLockStatus(0);
                        AutoLockSql.save(model);
                    }
                }
            }
        }
    }


    /**
     * Finds this process's pid among the running app processes and returns its name, or "" when no
     * entry matches.
     */
    private String getCurProcessName(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 4630, new Class[]{Context.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        int pid = android.os.Process.myPid();
        Iterator it = ((ActivityManager) context.getSystemService(android.content.Context.ACTIVITY_SERVICE)).getRunningAppProcesses().iterator();
        while (it.hasNext()) {
            ActivityManager.RunningAppProcessInfo appProcess = (ActivityManager.RunningAppProcessInfo) it.next();
            if (appProcess.pid == pid) {
                return appProcess.processName;
            }
        }
        return "";
    }

    /**
     * Stores the last location passed to setLocation; it is null until that setter is first
     * called.
     */
    public AMapLocation getLocation() {
        return this.mAMapLocation;
    }

    public void setLocation(AMapLocation aMapLocation) {
        this.mAMapLocation = aMapLocation;
    }

    private void initEmojoConfig() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4629, new Class[0], Void.TYPE).isSupported) {
            // The bundled config uses the emoji font packed in the app, so nothing is downloaded.
            // EmojiCompat.init has to run before any EmojiCompat.get call.
            EmojiCompat.Config config = new BundledEmojiCompatConfig(this);
            EmojiCompat.init(config);
        }
    }
}
