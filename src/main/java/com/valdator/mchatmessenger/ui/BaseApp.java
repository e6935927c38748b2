/*
 * Acts as the process-wide Application: onCreate sets up paths, crash handling, the greenDAO
 * session, executors, receivers, dependency injection, storage, a single Agora RtcEngine and a
 * notification channel, then exposes them through static and instance accessors. Agora engine
 * callbacks arrive in mRtcEventHandler. It forwards them to the one registered
 * OnAgoraEngineInterface or, for lost connections, posts messages to handler that show a toast at
 * once and check again 30 seconds later. ActivityLifecycleListener counts started activities in
 * refCount, and the moves between zero and one trigger lock-screen, floating-window, notification
 * and push changes. A static map caches AgoraGroupInfo by normalised jid.
 */
package com.valdator.mchatmessenger.ui;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.media.AudioAttributes;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.SurfaceView;

import androidx.emoji.bundled.BundledEmojiCompatConfig;
import androidx.emoji.text.EmojiCompat;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.facebook.stetho.Stetho;
import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.agora.FloatWindowUtil;
import com.valdator.mchatmessenger.agora.agoragroup.AgoraGroupInfo;
import com.valdator.mchatmessenger.agora.agoragroup.AgoraGroupSmallUtil;
import com.valdator.mchatmessenger.di.AppInjector;
import com.valdator.mchatmessenger.exceutors.AppExecutors;
import com.valdator.mchatmessenger.global.AdvanceFunctionManager;
import com.valdator.mchatmessenger.global.AutoLockScreenManager;
import com.valdator.mchatmessenger.global.UploadLogManager;
import com.valdator.mchatmessenger.global.Variables;
import com.valdator.mchatmessenger.model.AutoLockModel;
import com.valdator.mchatmessenger.model.DaoMaster;
import com.valdator.mchatmessenger.model.DaoSession;
import com.valdator.mchatmessenger.model.sql.AutoLockSql;
import com.valdator.mchatmessenger.model.upgrade.UpgradeHelper;
import com.valdator.mchatmessenger.receiver.NetStateReceiver;
import com.valdator.mchatmessenger.receiver.PushReigister;
import com.valdator.mchatmessenger.ui.activity.AgoraGroupActivity;
import com.valdator.mchatmessenger.util.Language2Utils;
import com.valdator.mchatmessenger.util.LanguageUtils;
import com.valdator.mchatmessenger.util.LiveDataBaseMessage;
import com.valdator.mchatmessenger.util.CrashHandler;
import com.valdator.mchatmessenger.util.LogToFileUtils;
import com.valdator.mchatmessenger.util.PathNewUtils;
import com.valdator.mchatmessenger.util.PathUtils;
import com.valdator.mchatmessenger.util.ToastUtil;
import com.valdator.mchatmessenger.xmpp.broadcast.ResponseTransferBroadcast;
import com.valdator.mchatmessenger.xmpp.factory.JidFactory;
import com.teltano.bxlib.log.BLog;
import com.teltano.bxlib.utils.ActivityStack;
import com.orhanobut.hawk.Hawk;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

import io.agora.rtc.Constants;
import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;
import io.agora.rtc.video.VideoCanvas;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import org.webrtc.MediaStream;
import org.webrtc.PeerConnection;
import org.webrtc.PeerConnectionFactory;
import org.webrtc.VideoCapturerAndroid;
import org.webrtc.VideoSource;
import org.webrtc.VideoTrack;
import org.xutils.x;

import timber.log.Timber;

/**
 * Holds the app singleton plus shared call state; getInstance returns the object stored at the
 * start of onCreate, so it is null before onCreate runs.
 */
public class BaseApp extends Application implements HasAndroidInjector {
    @Inject
    DispatchingAndroidInjector<Object> dispatchingAndroidInjector;


    /**
     * Assigned as the first step of onCreate; handler reaches the app through it for its toasts.
     */
    private static BaseApp mBaseApp;
    private static AppExecutors appExecutors;
    /**
     * Built once in onCreate and kept for the process lifetime; getDaoSession clears its cache on
     * every access.
     */
    private static DaoSession mDaoSession;

    /**
     * part to agora video
     */
    private static final String TAG = "BaseApp";
    /**
     * Set and read only through setLocation and getLocation; getLocationAddress takes its location
     * as an argument instead of reading this field.
     */
    private Location mGMapLocation;

    //webrtc peerconnectiong
    public PeerConnectionFactory mPeerFactory;
    /**
     * These WebRTC objects are only held here for other classes, through the public fields and the
     * get/set pairs below; nothing in this class creates or releases them.
     */
    public VideoTrack mLocalVideoTrack;
    public VideoTrack mRemoteVideoTrack;
    public MediaStream mLocalMS;
    public PeerConnection mPeerConnection;
    /**
     * Created while the Application object is constructed, so it binds to the looper of the thread
     * building it.
     */
    public Handler mHandler = new Handler();
    VideoCapturerAndroid mCapturer;
    VideoSource mVideoSource;
    /**
     * The single Agora engine, created in onCreate and replaceable by recreateRtcEngine; both
     * attach mRtcEventHandler.
     */
    private RtcEngine mRtcEngine;
    /**
     * Renderer views: key 0 holds the local preview and every other key is a remote uid.
     */
    public HashMap<Integer, SurfaceView> mSurfaceViews = new HashMap<>();

    /**
     * Static LiveData used app-wide as a message bus; getLvBus returns this same instance.
     */
    public static MutableLiveData<LiveDataBaseMessage> lvBus = new MutableLiveData<>();

    /**
     * Listener contract for Agora call events; only one implementation is held at a time, in
     * onAgoraEngineInterface, and every callback is skipped while it is null.
     */
    public interface OnAgoraEngineInterface {
        void onFirstRemoteVideoDecoded(final int uid, int width, int height, int elapsed);

        void onFirstRemoteAudioFrame(final int uid, int elapsed);

        void onJoinChannelSuccess(String channel, int uid, int elapsed);
        /**
         * 本地人加入失败回调
         */
        void onJoinFaile();

        /**
         * 对方已离线，是因为触发了（超时掉线、 或 对方主动离线）
         *
         * @param uid
         * @param reason
         */
        void onUserOffline(int uid, int reason);

        void onUserMuteVideo(final int uid, final boolean muted);

        /**
         * 本地人由于超时重新成功加入频道
         *
         * @param channel
         * @param uid
         * @param elapsed
         */
        void onRejoinChannelSuccess(String channel, int uid, int elapsed);

        /**
         * 本地网络有问题
         */
        void onConnectionLost();

    }

    /**
     * Replaced, not added to, by setOnAgoraEngineInterface; setting null stops all forwarding and
     * also stops the remote audio and video callbacks from setting isConnect.
     */
    private OnAgoraEngineInterface onAgoraEngineInterface;

    public void setOnAgoraEngineInterface(OnAgoraEngineInterface onAgoraEngineInterface) {
        this.onAgoraEngineInterface = onAgoraEngineInterface;
    }

    /**
     * Last resumed activity; it is not cleared on pause or destroy, so it can point at an activity
     * that is no longer shown.
     */
    private Activity currentActivity;


    @Override
    protected void attachBaseContext(Context base) {
        // Wraps the incoming context with the saved language before super so the app's resources
        // resolve in that locale; a null base skips the wrap.
        if (null != base) {
            base = Language2Utils.getAttachBaseContext(base);
        }
        super.attachBaseContext(base);
        // Runs after super so the utility library gets an attached context; ToastUtils toasts are
        // then centred.
        Utils.init(this);
        ToastUtils.getDefaultMaker().setGravity(Gravity.CENTER, 0, 0);
    }

    @Override
    public AndroidInjector<Object> androidInjector() {
        return dispatchingAndroidInjector;
    }


    public static MutableLiveData<LiveDataBaseMessage> getLvBus() {
        return lvBus;
    }

    public static HashMap<String, AgoraGroupInfo> infoHashMap = new HashMap<>();

    /**
     * Returns null for a null or empty jid and for a key not present in the map.
     */
    public static AgoraGroupInfo getInfo(String jid) {

        if (TextUtils.isEmpty(jid)) return null;

        String nJid = jid;
        if (jid.contains("@mc")) {
            nJid = JidFactory.deleteService(jid);
        }

        if (infoHashMap.containsKey(nJid)) {
            return infoHashMap.get(nJid);
        }

        return null;
    }

    public static void putInfo(String jid, AgoraGroupInfo info) {

        // Null or empty jids are ignored; an existing entry under the same normalised key is
        // overwritten.
        if (TextUtils.isEmpty(jid)) return;

        String nJid = jid;
        if (jid.contains("@mc")) {
            nJid = JidFactory.deleteService(jid);
        }

        infoHashMap.put(nJid, info);
    }


    public static void removeInfo(String groupId) {

        // Null or empty ids are ignored, and removing an absent key does nothing.
        if (TextUtils.isEmpty(groupId)) return;

        String nJid = groupId;
        if (groupId.contains("@mc")) {
            nJid = JidFactory.deleteService(groupId);
        }

        if (infoHashMap.containsKey(nJid)) {
            infoHashMap.remove(nJid);
        }
    }


    @Override
    public void onCreate() {
        super.onCreate();
        // Set before anything else so code run by the init calls below can use getInstance.
        mBaseApp = this;

        PathUtils.init(this);
        PathNewUtils.init(this);
        CrashHandler.getInstance().init();

        appExecutors = new AppExecutors();
        ResponseTransferBroadcast.register(this);
        NetStateReceiver.register(this);


        Stetho.initializeWithDefaults(this);
        // Opens MChat.db through UpgradeHelper with a writable connection and keeps one session
        // from it.
        UpgradeHelper upgradeHelper = new UpgradeHelper(this, "MChat.db");
        DaoMaster master = new DaoMaster(upgradeHelper.getWritableDb());
        mDaoSession = master.newSession();

        // Records the connectivity state once, at startup.
        Variables.getInstance().setNetWork(isNetworkConnected());

        Timber.e("BaseApp onCreate");

        AppInjector.init(this);

        Hawk.init(this).build();

        x.Ext.init(this);


        registerActivityLifecycleCallbacks(new ActivityLifecycleListener());


        // Throws a RuntimeException if the engine cannot be created, which aborts onCreate before
        // the emoji, log-file and notification-channel setup below.
        setupAgoraEngine();

        UploadLogManager.getInstance();

        //初始化表情
        initEmojoConfig();

        LogToFileUtils.init(this);

        createNotificationChannel();


    }

    /**
     * Creates one high-importance channel whose id and name come from string resources and whose
     * sound is the raw lamptap resource, played with notification and sonification audio
     * attributes.
     */
    private void createNotificationChannel() {
        // Create the NotificationChannel, but only on API 26+ because
        // the NotificationChannel class is new and not in the support library
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Uri soundUri = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.lamptap);
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel channel = new NotificationChannel(getString(R.string.default_notification_channel_id), getString(R.string.notification_message_name), importance);
            AudioAttributes attributes = new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .build();
            channel.setSound(soundUri, attributes);
            // Register the channel with the system; you can't change the importance
            // or other notification behaviors after this
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.createNotificationChannel(channel);
        }
    }

    /**
     * Finds this process's name by matching its pid against the running processes; returns null
     * when the ActivityManager is unavailable or no entry matches.
     */
    private String getCurrentProcessName(Context context) {
        int pid = android.os.Process.myPid();
        ActivityManager mActivityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (mActivityManager == null) return null;
        for (ActivityManager.RunningAppProcessInfo appProcess : mActivityManager.getRunningAppProcesses()) {
            if (appProcess.pid == pid) {
                return appProcess.processName;
            }
        }
        return null;
    }

    /**
     * Message codes for handler: the ERR codes show a toast at once, while the OUT codes are sent
     * 30 seconds later and act only if the matching flag is still false.
     */
    private final int HANDLE_NET_ERR = 1;
    private final int HANDLE_NET_OUT = 2;
    private final int HANDLE_OTHER_NET_ERR = 3;
    private final int HANDLE_OTHER_NET_OUT = 4;
    /**
     * Cleared by onConnectionLost and checked when HANDLE_NET_OUT arrives.
     */
    private boolean isConnect;
    /**
     * Cleared when a remote user goes offline with reason 1; only onRejoinChannelSuccess sets it
     * true again.
     */
    private boolean otherIsConnect;
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // No toasts or teardown happen while the group call screen or its small window is
            // showing.
            if (ActivityStack.currentActivity() instanceof AgoraGroupActivity || AgoraGroupSmallUtil.getInstance().isShow()) {
                return;
            }
            if (msg.what == HANDLE_NET_ERR) {
                ToastUtil.showLong(BaseApp.getInstance(), LanguageUtils.getString(R.string.agoraActivity_call_net_err));
            } else if (msg.what == HANDLE_NET_OUT) {
                // isConnect is set true again by a local rejoin, or by remote audio or video state
                // callbacks while a listener is registered.
                if (!isConnect) {
                    ToastUtil.showLong(BaseApp.getInstance(), LanguageUtils.getString(R.string.agoraActivity_call_net_out));
                    if (BaseApp.this.onAgoraEngineInterface != null) {
                        BaseApp.this.onAgoraEngineInterface.onConnectionLost();
                    }
                    // Also closes the floating call window, passing true, once the local link
                    // counts as lost.
                    if (FloatWindowUtil.getInstance().isShow()) {
                        FloatWindowUtil.getInstance().distory(true);
                    }
                }

            } else if (msg.what == HANDLE_OTHER_NET_ERR) {
                ToastUtil.showLong(BaseApp.getInstance(), LanguageUtils.getString(R.string.agoraActivity_call_net_err));
            } else if (msg.what == HANDLE_OTHER_NET_OUT) {
                if (!otherIsConnect) {
                    ToastUtil.showLong(BaseApp.getInstance(), LanguageUtils.getString(R.string.agoraActivity_call_net_out));
                    if (BaseApp.this.onAgoraEngineInterface != null) {
                        BaseApp.this.onAgoraEngineInterface.onUserOffline(msg.arg1, 1);
                    }
                    if (FloatWindowUtil.getInstance().isShow()) {
                        FloatWindowUtil.getInstance().distory(true);
                    }
                }
            }
        }
    };

    /**
     * Creates a renderer for the local stream and stores it at key 0, replacing any earlier local
     * view; mRtcEngine must already exist.
     */
    public void setupLocalVideo(int uid) {

        SurfaceView surface = RtcEngine.CreateRendererView(this);
        mRtcEngine.setupLocalVideo(new VideoCanvas(surface, VideoCanvas.RENDER_MODE_HIDDEN, uid));

        // Kept below other surfaces so remote views can draw over it.
        surface.setZOrderOnTop(false);
        surface.setZOrderMediaOverlay(false);

        mSurfaceViews.put(0, surface);
    }


    /**
     * Creates a renderer for the given remote uid, drawn on top as a media overlay above the local
     * view, and stores it under that uid.
     */
    public void setupRemoteVideo(int uid) {


        SurfaceView surface = RtcEngine.CreateRendererView(this);
        mRtcEngine.setupRemoteVideo(new VideoCanvas(surface, VideoCanvas.RENDER_MODE_HIDDEN, uid));

        surface.setZOrderOnTop(true);
        surface.setZOrderMediaOverlay(true);
        mSurfaceViews.put(uid, surface);

    }

    /**
     * Creates the engine with mRtcEventHandler as its callback sink; any failure is logged and
     * rethrown as unchecked, so app startup stops instead of going on without an engine.
     */
    private void setupAgoraEngine() {
        try {
            mRtcEngine = RtcEngine.create(getBaseContext(), "YOUR_AGORA_APP_ID", mRtcEventHandler);
            BLog.e(TAG, "setupAgoraEngine mRtcEngine :" + mRtcEngine);
        } catch (Exception e) {
            BLog.e(TAG, Log.getStackTraceString(e));

            throw new RuntimeException("NEED TO check rtc sdk init fatal error\n"
                    + Log.getStackTraceString(e));
        }
    }


    /**
     * Counts activities that are started and not yet stopped; a change from 0 to 1 means coming to
     * the foreground, from 1 to 0 going to the background.
     */
    private int refCount = 0;

    /**
     * Registered once in onCreate; keeps the counters and runs the foreground and background
     * hooks.
     */
    public class ActivityLifecycleListener implements ActivityLifecycleCallbacks {

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            createCount++;


        }

        @Override
        public void onActivityStarted(Activity activity) {
            Log.e(TAG, "onActivityStarted---" + activity.getClass().getSimpleName() + "  refCount:" + refCount);
            // Only for the first started activity, that is, on return from the background: relock
            // if required and, on brands whose name contains the shown substring, show the
            // floating window.
            if (refCount == 0) {
                Log.e(TAG, "onActivityStarted--- 判断是否锁屏");
                if (AutoLockScreenManager.getInstance().isReenterNeedLockScreen()) {
                    AutoLockScreenManager.getInstance().execLockScreen(activity);
                }

                if (!TextUtils.isEmpty(Build.BRAND) && Build.BRAND.toLowerCase().contains(("mi").toLowerCase())) {
                    FloatWindowUtil.getInstance().show();
                }

            }
            refCount++;

            //进入前台删除通知
            NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            // Runs on every activity start, not only the first, and clears all of this app's
            // notifications.
            notificationManager.cancelAll();


        }

        @Override
        public void onActivityResumed(Activity activity) {
            currentActivity = activity;
        }

        @Override
        public void onActivityPaused(Activity activity) {

        }

        @Override
        public void onActivityStopped(Activity activity) {
            refCount--;
            Log.e(TAG, "onActivityStopped---" + activity.getClass().getSimpleName() + "  refCount:" + refCount);

            // Brands whose name contains this substring skip all the background handling below;
            // refCount has still been decremented.
            if (!TextUtils.isEmpty(Build.BRAND) && Build.BRAND.toLowerCase().contains(("nokia").toLowerCase())) {

            } else {

                // When the last started activity stops: hide the floating window, mark the current
                // user's auto-lock record as locked if its background auto-lock option is on, then
                // start or stop push according to checkLockReceivePush.
                if (refCount == 0) {
                    if (!TextUtils.isEmpty(Build.BRAND) && Build.BRAND.toLowerCase().contains(("mi").toLowerCase())) {
                        FloatWindowUtil.getInstance().hide();
                    }

                    if (AdvanceFunctionManager.getInstance().hasAutoLockRight()) {
                        AutoLockModel autoLockModel = AutoLockSql.queryExternal(Variables.getInstance().getJid());
                        if (autoLockModel != null && autoLockModel.getIsBacksAutoLock()) {
                            autoLockModel.setLockStatus(1);

                            AutoLockSql.save(autoLockModel);
                        }
                    }
                    if (AdvanceFunctionManager.getInstance().checkLockReceivePush()) {
                        PushReigister.sendStartPusn(getApplicationContext());

                    } else {
                        PushReigister.sendStopPusn(getApplicationContext());

                    }


                }
            }


        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            createCount--;
            Log.e(TAG, "onActivityDestroyed---" + activity.getClass().getSimpleName() + "  createCount:" + createCount);

        }
    }

    /**
     * Receives every callback of the engine; it updates the connection flags, queues delayed
     * checks on handler and forwards events to onAgoraEngineInterface.
     */
    private final IRtcEngineEventHandler mRtcEventHandler = new IRtcEngineEventHandler() {

        @Override
        public void onRemoteVideoStateChanged(int uid, int state, int reason, int elapsed) {
            super.onRemoteVideoStateChanged(uid, state, reason, elapsed);
            // Only the DECODING state is forwarded, as onFirstRemoteVideoDecoded with width and
            // height passed as 0.
            if (BaseApp.this.onAgoraEngineInterface != null && state == Constants.REMOTE_VIDEO_STATE_DECODING) {
                BaseApp.this.onAgoraEngineInterface.onFirstRemoteVideoDecoded(uid, 0, 0, elapsed);
                isConnect = true;
            }

        }

        @Override
        public void onRemoteAudioStateChanged(int uid, int state, int reason, int elapsed) {
            super.onRemoteAudioStateChanged(uid, state, reason, elapsed);
            // Forwards every audio state change, not only the first frame, and marks the link
            // connected.
            if (BaseApp.this.onAgoraEngineInterface != null) {
                BaseApp.this.onAgoraEngineInterface.onFirstRemoteAudioFrame(uid, elapsed);
                isConnect = true;
            }
        }

        @Override
        public void onUserOffline(int uid, int reason) {
            BLog.e(TAG, "onUserOffline uid: " + uid + " reason:" + reason);
            // Reason 0 is forwarded at once; reason 1 starts the 30-second check instead of
            // telling the listener right away; other reasons are only logged.
            if (reason == 0) {
                if (BaseApp.this.onAgoraEngineInterface != null) {
                    BaseApp.this.onAgoraEngineInterface.onUserOffline(uid, reason);
                }
            } else if (reason == 1) {
                otherIsConnect = false;

                handler.sendEmptyMessage(HANDLE_OTHER_NET_ERR);
                Message message = new Message();
                message.what = HANDLE_OTHER_NET_OUT;
                message.obj = uid;
                // The uid travels in arg1, which HANDLE_OTHER_NET_OUT passes on when it reports
                // the user offline.
                message.arg1 = uid;
                handler.sendMessageDelayed(message, 30 * 1000);
            }


        }

        @Override
        public void onUserMuteVideo(final int uid, final boolean muted) {
            if (BaseApp.this.onAgoraEngineInterface != null) {
                BaseApp.this.onAgoraEngineInterface.onUserMuteVideo(uid, muted);
            }
        }

        @Override
        public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
            super.onJoinChannelSuccess(channel, uid, elapsed);
            BLog.e(TAG, "onJoinChannelSuccess");
            if (BaseApp.this.onAgoraEngineInterface != null) {
                BaseApp.this.onAgoraEngineInterface.onJoinChannelSuccess(channel, uid, elapsed);
            }

        }

        @Override
        public void onError(int err) {
            super.onError(err);
            BLog.e(TAG, "err ==" + err);
            // Only error code 17 is reported, as onJoinFaile; all other codes are only logged.
            if (err == 17) {

                if (BaseApp.this.onAgoraEngineInterface != null) {
                    BaseApp.this.onAgoraEngineInterface.onJoinFaile();
                }

            }
        }

        /**
         * 自己掉线的时候会超时
         */
        @Override
        public void onConnectionLost() {
            super.onConnectionLost();
            BLog.e(TAG, "onConnectionLost");

            // Cleared before queuing, so the delayed HANDLE_NET_OUT reports a loss unless a rejoin
            // or a remote media callback sets it true within 30 seconds.
            isConnect = false;

            //提示
            handler.sendEmptyMessage(HANDLE_NET_ERR);
            handler.sendEmptyMessageDelayed(HANDLE_NET_OUT, 30 * 1000);
        }

        @Override
        public void onRejoinChannelSuccess(String channel, int uid, int elapsed) {
            super.onRejoinChannelSuccess(channel, uid, elapsed);
            BLog.e(TAG, "onRejoinChannelSuccess");
            // Resets both flags, so any pending OUT messages still arrive but find them true and
            // do nothing.
            isConnect = true;
            otherIsConnect = true;
            if (BaseApp.this.onAgoraEngineInterface != null) {
                BaseApp.this.onAgoraEngineInterface.onRejoinChannelSuccess(channel, uid, elapsed);
            }
        }

    };

    public static BaseApp getInstance() {
        return mBaseApp;
    }

    public static AppExecutors getAppExecutors() {
        return appExecutors;
    }

    /**
     * True when an active network exists and is connected or connecting; no active network gives
     * false.
     */
    public boolean isNetworkConnected() {
        ConnectivityManager cm =
                (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo ni = cm.getActiveNetworkInfo();
        return ni != null && ni.isConnectedOrConnecting();
    }

    /**
     * Clears the session's cached entities before each return, so reads through it reload from the
     * database instead of reusing earlier objects.
     */
    public static DaoSession getDaoSession() {
        mDaoSession.clear();
        return mDaoSession;
    }

    public VideoCapturerAndroid getmCapturer() {
        return mCapturer;
    }

    public void setmCapturer(VideoCapturerAndroid mCapturer) {
        this.mCapturer = mCapturer;
    }

    public VideoSource getmVideoSource() {
        return mVideoSource;
    }

    public void setmVideoSource(VideoSource mVideoSource) {
        this.mVideoSource = mVideoSource;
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

    /**
     * Creates a new engine with the same handler and stores it; on failure it prints the
     * exception, returns null and leaves the previous engine in mRtcEngine.
     */
    public RtcEngine recreateRtcEngine() {
        try {
            mRtcEngine = RtcEngine.create(getBaseContext(), "YOUR_AGORA_APP_ID", mRtcEventHandler);
            return mRtcEngine;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Stops the local preview before leaving the channel; does nothing when no engine exists.
     */
    public void leaveChannel() {
        if (mRtcEngine != null) {
            mRtcEngine.stopPreview();
            mRtcEngine.leaveChannel();
        }
    }

    public Activity getCurrentActivity() {
        return currentActivity;
    }

    /**
     * Adjusted in onActivityCreated and onActivityDestroyed and only logged.
     */
    private int createCount = 0;

    /**
     * True while at least one activity is started.
     */
    public boolean isAppForground() {
        return refCount > 0;
    }

    @Override
    public void onTerminate() {
        Log.e(TAG, "onTerminate");
        super.onTerminate();
    }

    @Override
    public void onLowMemory() {
        Log.e(TAG, "onLowMemory");
        super.onLowMemory();
    }

    @Override
    public void onTrimMemory(int level) {
        Log.e(TAG, "onTrimMemory");
        super.onTrimMemory(level);
    }

    public Location getLocation() {
        return mGMapLocation;
    }

    public void setLocation(Location mGMapLocation) {
        this.mGMapLocation = mGMapLocation;
    }

    /**
     * Reverse-geocodes to the first match and joins country, admin area, locality and street with
     * spaces; returns an empty string for a null location, no results, or an I/O or null-pointer
     * failure.
     */
    public String getLocationAddress(Location mGMapLocation) {
        if (mGMapLocation == null) return "";
        String address = "";
        Address returnedAddress = null;
        Geocoder geocoder = new Geocoder(this, Locale.getDefault());
        List<Address> addresses;
        double lat;
        double lon;

        try {
            lat = mGMapLocation.getLatitude();
            lon = mGMapLocation.getLongitude();
            addresses = geocoder.getFromLocation(lat, lon, 1);
            if (addresses == null || addresses.isEmpty()) {
                return "";
            }

            returnedAddress = addresses.get(0);

            address = returnedAddress.getCountryName() + " " + returnedAddress.getAdminArea() + " " + returnedAddress.getLocality() + " " + returnedAddress.getThoroughfare();

        } catch (IOException | NullPointerException e) {
            e.printStackTrace();
        }
        return address;

    }

    //表情
    private void initEmojoConfig() {
        // Uses the emoji font bundled in the app, so setup needs no download.
        EmojiCompat.Config config;

        config = new BundledEmojiCompatConfig(this);

        EmojiCompat.init(config);
    }


}
