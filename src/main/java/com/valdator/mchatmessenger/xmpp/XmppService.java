/*
 * Keeps one XMPP TCP connection alive inside an Android background service and sends requests,
 * which arrive as Intents, through it. Intents from onStartCommand, and a token login built from
 * the stored login record, go through processingTask into a blocking queue. If the connection is
 * up, a drain Runnable is posted on the "Xmpp" handler thread. Otherwise ConnectTask connects on a
 * pool thread and, on success, posts the drain loop and starts a heartbeat Timer that pings the
 * server, reconnects and re-logs in. The queue, the processing flag, isSend and mHeartBeat are
 * touched from the main thread, the AsyncTask, the Timer thread and both handler threads. Incoming
 * stanzas reach listeners that onCreate registers once, before anything is queued.
 */
package com.valdator.mchatmessenger.xmpp;

import android.app.Service;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.valdator.mchatmessenger.api.HostReturn;
import com.valdator.mchatmessenger.bean.HostResponse;
import com.valdator.mchatmessenger.db.MessageDao;
import com.valdator.mchatmessenger.global.HostManager;
import com.valdator.mchatmessenger.global.Variables;
import com.valdator.mchatmessenger.http.RetrofitConfig;
import com.valdator.mchatmessenger.listener.AgoraListener;
import com.valdator.mchatmessenger.listener.WebEquipmentStatusListener;
import com.valdator.mchatmessenger.model.LoginInfoModel;
import com.valdator.mchatmessenger.model.sql.LoginInfoSql;
import com.valdator.mchatmessenger.ui.BaseApp;
import com.valdator.mchatmessenger.ui.reserve.ReserveUtil;
import com.valdator.mchatmessenger.util.EquipmentUtils;
import com.valdator.mchatmessenger.util.FileLogger;
import com.valdator.mchatmessenger.util.Language2Utils;
import com.valdator.mchatmessenger.util.LogToFileUtils;
import com.valdator.mchatmessenger.util.NetworkUtil;
import com.valdator.mchatmessenger.util.ServiceUtil;
import com.valdator.mchatmessenger.util.encrypt.AesUtils;
import com.valdator.mchatmessenger.util.helper.ResendReceiveStateHelper;
import com.valdator.mchatmessenger.vo.HostBean;
import com.valdator.mchatmessenger.xmpp.broadcast.ResponseTransferBroadcast;
import com.valdator.mchatmessenger.xmpp.iq.UpLogIQ;
import com.valdator.mchatmessenger.xmpp.iq.UpMsgIQ;
import com.valdator.mchatmessenger.xmpp.iq.UpdateCdnIQ;
import com.valdator.mchatmessenger.xmpp.iq.WebLoginIQ;
import com.valdator.mchatmessenger.xmpp.listener.FriendRequestListener;
import com.valdator.mchatmessenger.xmpp.listener.PushListener;
import com.valdator.mchatmessenger.xmpp.listener.ReceiveMessageListener;
import com.valdator.mchatmessenger.xmpp.listener.UpLogNotifiedListener;
import com.valdator.mchatmessenger.xmpp.listener.UpMsgListener;
import com.valdator.mchatmessenger.xmpp.listener.UserStateListener;
import com.valdator.mchatmessenger.xmpp.proxy.ActionProxy;
import com.valdator.mchatmessenger.xmpp.proxy.impl.XmppActionImpl;
import com.valdator.mchatmessenger.xmpp.request.LoginTokenRequest;
import com.valdator.mchatmessenger.xmpp.response.BaseResponse;
import com.valdator.mchatmessenger.xmpp.response.NetworkRespone;
import com.valdator.mchatmessenger.xmpp.utils.MessageHandle;
import com.valdator.mchatmessenger.xmpp.utils.OfflineMsgUtils;
import com.teltano.bxlib.log.BLog;

import dagger.android.AndroidInjection;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;

import javax.crypto.spec.SecretKeySpec;
import javax.inject.Inject;

import org.apache.http.conn.ssl.StrictHostnameVerifier;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jivesoftware.extend.packet.Push;
import org.jivesoftware.smack.ConnectionListener;
import org.jivesoftware.smack.SmackConfiguration;
import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.XMPPConnection;
import org.jivesoftware.smack.XMPPException;
import org.jivesoftware.smack.filter.AbstractListFilter;
import org.jivesoftware.smack.filter.AndFilter;
import org.jivesoftware.smack.filter.StanzaTypeFilter;
import org.jivesoftware.smack.iqrequest.AbstractIqRequestHandler;
import org.jivesoftware.smack.iqrequest.IQRequestHandler;
import org.jivesoftware.smack.packet.AgoraIQ;
import org.jivesoftware.smack.packet.EmptyResultIQ;
import org.jivesoftware.smack.packet.IQ;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.packet.Presence;
import org.jivesoftware.smack.packet.Stanza;
import org.jivesoftware.smack.roster.Roster;
import org.jivesoftware.smack.roster.packet.RosterPacket;
import org.jivesoftware.smack.roster.rosterstore.RosterStore;
import org.jivesoftware.smack.sasl.SASLError;
import org.jivesoftware.smack.sasl.SASLErrorException;
import org.jivesoftware.smack.tcp.XMPPTCPConnection;
import org.jivesoftware.smack.util.stringencoder.AndroidBase64Encoder;
import org.jivesoftware.smack.util.stringencoder.Base64;
import org.jivesoftware.smack.util.stringencoder.Base64UrlSafeEncoder;
import org.jivesoftware.smack.util.stringencoder.android.AndroidBase64UrlSafeEncoder;
import org.jivesoftware.smackx.ping.PingManager;

public class XmppService extends Service {

    private static final String TAG = "XmppService";
    /** 延时发送心跳的时间 */
    private static final long DELAY_TIME = 5 * 1000;
    /** 发送心跳的间隔时间 */
    private static final long HEARTBEAT_TIME = 60 * 1000;
    /** rosterVer */
    public static String rosterVer = "";
    /**
     * Posts to the "Xmpp" HandlerThread; mHandlerTask runs here and blocks on the queue.
     */
    private Handler mHandler;
    /**
     * Runs the 2-second reconnect retries that ConnectTask schedules after a failed attempt;
     * onDestroy quits its looper.
     */
    private Handler mRetryTaskHandler;
    /**
     * Unbounded FIFO of pending action Intents, filled by processingTask and the heartbeat and
     * drained by mHandlerTask; take() blocks while it is empty.
     */
    private LinkedBlockingQueue<Intent> mActions;
    /** 连接任务 */
    private ConnectTask mConnectTask;
    /**
     * Created once in onCreate and reused for every reconnect; ConnectTask only rewrites its
     * configured host and port before each connect().
     */
    private XMPPTCPConnection mConnection;
    private RetryHandler mRetryHandler = new RetryHandler();
    /**
     * Set to null in onDestroy so that doAction becomes a no-op for any Intent still being
     * drained.
     */
    private ActionProxy mActionProxy;
    /** 正在处理action */
    private boolean processing;
    /** 发送成功标识 */
    private boolean isSend;
    /** 心跳 */
    private Timer mHeartBeat;
    /**
     * Filled by AndroidInjection.inject in onCreate, which has to run before the DAO is handed to
     * XmppActionImpl and MessageHandle.
     */
    @Inject
    MessageDao messageDao;

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind; they talk to the service only through
        // startService Intents.
        return null;
    }

    @Override
    public void onCreate() {
        Log.e("prodGoogle", "onCreate");
        //Injecting depedency
        AndroidInjection.inject(this);
        super.onCreate();

        // Registration lets onEventMainThread receive NetworkRespone events; onDestroy unregisters
        // it.
        EventBus.getDefault().register(this);

        BLog.i(TAG, "Service 状态： onCreate");
        mActions = new LinkedBlockingQueue<>();
        // Sets a strict hostname check as Smack's default verifier for TLS connections made after
        // this point.
        SmackConfiguration.setDefaultHostnameVerifier(new StrictHostnameVerifier());
        // Smack needs Android Base64 encoders installed before it builds or parses stanzas, so
        // these run before the connection is created.
        Base64.setEncoder(AndroidBase64Encoder.getInstance());
        Base64UrlSafeEncoder.setEncoder(AndroidBase64UrlSafeEncoder.getInstance());
        // The host and port in this configuration are not final; ConnectTask overwrites them from
        // HostManager before each connect.
        mConnection = new XMPPTCPConnection(XmppConfigure.buildConfiguretion());
        mConnection.setDeviceMac(EquipmentUtils.getLocalMac());
        mConnection.setDeviceName(EquipmentUtils.GetDeviceName());

        String language;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            language = getResources().getConfiguration().getLocales().get(0).getLanguage();
        } else {
            language = getResources().getConfiguration().locale.getLanguage();
        }
        String appLanguage = Language2Utils.getAppLocale(this).getLanguage();
        BLog.i("XMPP-LANG", "lang: " + appLanguage);
        // The stream language comes from the app's chosen locale through Language2Utils.
        mConnection.setLanguage(appLanguage);
        // Stream management is on but resumption is off, so after a drop the client opens a fresh
        // session; the reconnect paths then resend receive states and pull offline messages again.
        mConnection.setUseStreamManagement(true);
        mConnection.setUseStreamManagementResumption(false);
        // The store keeps no roster items: getEntries is empty and getEntry returns null. Only the
        // roster version is saved through ReserveUtil and returned by getRosterVersion. The three
        // write methods return false, and skip empty version strings so a blank one does not
        // overwrite a saved version.
        Roster.getInstanceFor(mConnection).setRosterStore(new RosterStore() {
            @Override
            public Collection<RosterPacket.Item> getEntries() {
                return new ArrayList<>();
            }

            @Override
            public String getRosterVersion() {
                return ReserveUtil.getRosterVersion(BaseApp.getInstance());
            }

            @Override
            public boolean addEntry(RosterPacket.Item item, String rosterVersion) {
                LogToFileUtils.write("addEntry s:" + rosterVersion);
                if (!TextUtils.isEmpty(rosterVersion)) {
                    ReserveUtil.putRosterVersion(BaseApp.getInstance(), rosterVersion);
                }
                return false;
            }

            @Override
            public boolean resetEntries(Collection<RosterPacket.Item> items, String rosterVersion) {
                if (!TextUtils.isEmpty(rosterVersion)) {
                    ReserveUtil.putRosterVersion(BaseApp.getInstance(), rosterVersion);
                }
                return false;
            }

            @Override
            public boolean removeEntry(String bareJid, String rosterVersion) {
                if (!TextUtils.isEmpty(rosterVersion)) {
                    ReserveUtil.putRosterVersion(BaseApp.getInstance(), rosterVersion);
                }
                return false;
            }

            @Override
            public RosterPacket.Item getEntry(String bareJid) {
                return null;
            }
        });
        // Messages are handled one after another in the order they arrive (a synchronous
        // listener); an asynchronous one gets each on its own pool thread, in no set order.
        mConnection.addSyncStanzaListener(new ReceiveMessageListener(), new AbstractListFilter() {
            @Override
            public boolean accept(Stanza packet) {
                return packet instanceof Message;
            }
        });

        // FriendRequestListener gets the connection so that it can send stanzas back; each
        // listener here gets only stanzas of its own class.
        mConnection.addAsyncStanzaListener(new FriendRequestListener(mConnection),
                new AndFilter(new StanzaTypeFilter(Presence.class)));

        mConnection.addAsyncStanzaListener(new UpMsgListener(),
                new AndFilter(new StanzaTypeFilter(UpMsgIQ.class)));

        mConnection.addAsyncStanzaListener(new PushListener(),
                new AndFilter(new StanzaTypeFilter(Push.class)));
        // 音视频
        mConnection.addAsyncStanzaListener(new AgoraListener(),
                new AndFilter(new StanzaTypeFilter(AgoraIQ.class)));

        // PC设备在线登录 状态
        mConnection.addAsyncStanzaListener(new WebEquipmentStatusListener(),
                new AndFilter(new StanzaTypeFilter(WebLoginIQ.class)));

        mConnection.addAsyncStanzaListener(new UpLogNotifiedListener(),
                new AndFilter(new StanzaTypeFilter(UpLogIQ.class)));

        // Every callback here only logs, apart from reconnectionSuccessful.
        mConnection.addConnectionListener(new ConnectionListener() {
            @Override
            public void connected(XMPPConnection connection) {
                Log.e(TAG, "connected");
            }

            @Override
            public void authenticated(XMPPConnection connection, boolean resumed) {
                Log.e(TAG, "authenticated");
            }

            @Override
            public void connectionClosed() {
                Log.e(TAG, "connectionClosed");
            }

            @Override
            public void connectionClosedOnError(Exception e) {
                Log.e(TAG, "connectionClosedOnError");
            }

            @Override
            public void reconnectionSuccessful() {
                Log.e(TAG, "reconnectionSuccessful jid = " + mConnection.getUser());
                // Runs only after a reconnect that left a bound user. It resends pending receive
                // states, then pulls offline messages, the same pair that onPostExecute and the
                // heartbeat call.
                if (mConnection != null && !TextUtils.isEmpty(mConnection.getUser())) {
                    ResendReceiveStateHelper.getInstance().resendFromState(mConnection.getUser());
                    OfflineMsgUtils.getOfflineMsg(mConnection.getUser());
                }
            }

            @Override
            public void reconnectingIn(int seconds) {
                Log.e(TAG, "reconnectingIn");
            }

            @Override
            public void reconnectionFailed(Exception e) {
                Log.e(TAG, "reconnectionFailed");
            }
        });

        // Every queued Intent is routed through this proxy to XmppActionImpl, which works on this
        // connection and DAO.
        mActionProxy = new ActionProxy(new XmppActionImpl(mConnection, messageDao));
        MessageHandle.setMessageDao(messageDao);

        // 开启子线程
        HandlerThread handlerThread = new HandlerThread("Xmpp");
        handlerThread.start();
        mHandler = new Handler(handlerThread.getLooper());
        // Reconnect retries get a thread of their own, since the drain loop never frees mHandler's.
        HandlerThread retryThread = new HandlerThread("XmppRetry");
        retryThread.start();
        mRetryTaskHandler = new Handler(retryThread.getLooper());

        // With a saved login, a token-login Intent is queued right away. The connection is not up
        // yet, so processingTask starts ConnectTask and the login is drained once the connection
        // succeeds. The request's action string is both the Intent action and its extra key.
        LoginInfoModel login = LoginInfoSql.query();
        if (login != null) {
            LoginTokenRequest loginTokenRequest = new LoginTokenRequest(login.getUserToken(), "0");
            Intent i = new Intent();
            i.setAction(loginTokenRequest.getAction());
            i.putExtra(loginTokenRequest.getAction(), loginTokenRequest);
            processingTask(i);
        }
        Log.e("prodGoogle", "onCreate---");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // On Android O and later the service has to enter the foreground soon after being started
        // that way, so each start command calls startForeground.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ServiceUtil.startForeground(this);
        }
        BLog.i(TAG, "Service 状态： onStartCommand,action:" + (intent == null ? "null" : intent.getAction()));
        Log.e("prodGoogle", "Service 状态： onStartCommand,action:" + (intent == null ? "null" : intent.getAction()));
        // 添加日志
        if (mActions != null && mActions.size() > 0) {
            Log.e("prodGoogle", "对应action size： " + (mActions != null ? mActions.size() : "null"));
        }
        // A sticky restart delivers a null Intent, which processingTask ignores while still
        // leaving the service running.
        processingTask(intent);
        return START_STICKY;
    }

    /**
     * action 处理中心
     */
    synchronized private void processingTask(Intent intent) {
        if (mActions == null || intent == null) {
            return;
        }
        // Queued before the connection check, so an Intent that arrives while offline is kept
        // rather than dropped.
        mActions.add(intent);
        if (isConnected()) {
            // The drain loop's finally block and a successful ConnectTask reset processing to
            // false, which lets the next call post the drain loop again.
            if (!processing) {
                mHandler.post(mHandlerTask);
                processing = true;
            }
        } else {
            connect();
        }
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        Log.e("prodGoogle", "Service 状态：onDestroy");

        // Cancelling the heartbeat first stops its Timer from reconnecting while the service shuts
        // down.
        if (mHeartBeat != null) {
            mHeartBeat.cancel();
            mHeartBeat = null;
        }
        mActions.clear();
        mActionProxy = null;
        if (mConnectTask != null) {
            // cancel(true) interrupts a connect that is in progress; clearing the field mirrors
            // onPostExecute.
            mConnectTask.cancel(true);
            mConnectTask = null;
        }
        disconnect();
        if (mRetryTaskHandler != null) {
            mRetryTaskHandler.getLooper().quit();
        }
        super.onDestroy();
    }

    /**
     * isSend marks outgoing traffic, so the next heartbeat tick clears it instead of pinging.
     */
    private void doAction(Intent intent) {
        if (mActionProxy != null) {
            BLog.d(TAG, "doAction:" + intent.getAction());
            mActionProxy.assignsAction(intent);
            isSend = true;
        }
    }

    /**
     * Synchronized together with the mConnectTask null check, so at most one ConnectTask is in
     * flight; onPostExecute clears the field. A call made while one is running returns without
     * effect.
     */
    private synchronized void connect() {
        if (isConnected()) {
            return;
        }
        Log.e("prodGoogle", "开始connect---");
        if (mConnectTask == null) {
            Log.e("prodGoogle", "开始connect---");
            mConnectTask = new ConnectTask();
            mConnectTask.executeOnExecutor(Executors.newCachedThreadPool());
        }

    }

    /**
     * 是否已连接
     */
    private boolean isConnected() {
        return (mConnection != null && mConnection.isConnected());
    }

    /**
     * 断开连接
     */
    private void disconnect() {
        // Disconnecting does network I/O, so it runs on a new thread instead of the main thread
        // that calls onDestroy.
        new Thread(() -> {
            if (mConnection != null) {
                mConnection.disconnect();
            }
        }).start();
    }

    /**
     * 刷新网络状态
     */
    private void refreshNetworkStatus() {
        // Broadcasts only when the live state differs from the Variables network flag: connected
        // while the flag is false sends "connect_success", and disconnected while it is true sends
        // "connect_fail". When they agree, nothing is sent.
        if (isConnected()) {
            if (!Variables.getInstance().isNetWork().get())
                ResponseTransferBroadcast.sendBroadcast(new BaseResponse("connect_success", true));
        } else {
            if (Variables.getInstance().isNetWork().get())
                ResponseTransferBroadcast.sendBroadcast(new BaseResponse("connect_fail", true));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(NetworkRespone response) {
        // A false network state drops the connection; a true state starts ConnectTask only if not
        // already connected.
        if (!response.isState()) {
            mConnection.disconnect();
        } else {
            if (!isConnected()) {
                connect();
            }
        }
    }

    /**
     * 心跳任务
     */
    class HeartBeatTask extends TimerTask {

        /** ping 的目标 */
        private static final String TO_SERVICE = "mc";
        private PingManager mPingManager;

        public HeartBeatTask() {
            // PingManager is per connection, and mConnection never changes, so one instance serves
            // every tick.
            mPingManager = PingManager.getInstanceFor(mConnection);
        }

        @Override
        public void run() {
            // The ping path runs only while a user is bound; with no user, control goes straight
            // to the recovery block below.
            if (!TextUtils.isEmpty(mConnection.getUser())) {
                try {
                    // A dropped connection is reconnected synchronously on the Timer thread before
                    // the status refresh and ping.
                    if (!mConnection.isConnected()) {
                        mConnection.connect();
                        FileLogger.e("============心跳 链接失败============mConnection.getStreamId() = " + mConnection.getStreamId());
                    }
                    refreshNetworkStatus();
                    // Example: if an action was sent during the last 60 s, this tick only clears
                    // isSend. The next tick, with no sends in between, pings "mc". Traffic in the
                    // meantime counts as the keep-alive.
                    if (isSend) {
                        isSend = false;
                    } else {
                        mPingManager.ping(TO_SERVICE);
                    }
                    // Success returns early and skips recovery; every catch falls through to the
                    // block below.
                    return;
                } catch (SmackException.NotConnectedException e) {
                    // For NotConnected and NoResponse the connection is forced closed, so the
                    // recovery block below sees it disconnected and reconnects in the same tick.
                    // These catches come before SmackException, which would otherwise take them.
                    e.printStackTrace();
                    mConnection.disconnect();
                    FileLogger.e("============心跳  异常 633" + e.getMessage());
                } catch (SmackException.NoResponseException e) {
                    e.printStackTrace();
                    mConnection.disconnect();
                    FileLogger.e("============心跳  异常 637" + e.getMessage());
                } catch (XMPPException e) {
                    e.printStackTrace();
                    FileLogger.e("============心跳  异常 640" + e.getMessage());
                } catch (IOException e) {
                    FileLogger.e("============心跳  异常 642" + e.getMessage());
                    e.printStackTrace();
                } catch (SmackException e) {
                    FileLogger.e("============心跳  异常 645" + e.getMessage());
                    e.printStackTrace();
                }
            }
            // 心跳失败
            if (!mConnection.isConnected()) {
                FileLogger.e("============心跳  心跳失败  651============");
                try {
                    if (NetworkUtil.isNetworkConnected(XmppService.this)) {
                        mConnection.connect();
                        // Connected but not logged in: a token login is queued unless a
                        // "loginFromToken" Intent is already waiting, so logins do not pile up
                        // over repeated ticks. It is added to mActions directly, so a drain loop
                        // already blocked in take() picks it up.
                        if (TextUtils.isEmpty(mConnection.getUser())) {
                            boolean needLogin = true;
                            LoginInfoModel query = LoginInfoSql.query();
                            FileLogger.e("============心跳  658============" + query);
                            if (query != null) {
                                if (!mActions.isEmpty()) {
                                    for (Intent intent : mActions) {
                                        if (intent.getAction() != null && intent.getAction().equals("loginFromToken")) {
                                            needLogin = false;
                                        }
                                    }
                                }
                                FileLogger.e("============心跳  669   needLogin============" + needLogin);
                                if (needLogin) {
                                    LoginTokenRequest loginTokenRequest = new LoginTokenRequest(query.getUserToken(), "0");
                                    Intent i = new Intent();
                                    i.setAction(loginTokenRequest.getAction());
                                    i.putExtra(loginTokenRequest.getAction(), loginTokenRequest);
                                    mActions.add(i);
                                    FileLogger.e("============心跳  676  发送token登录IQ============" + needLogin);
                                }
                            }
                        } else {
                            FileLogger.e("心跳 ============启动拉离线============mConnection.getUser() =" + mConnection.getUser());
                            ResendReceiveStateHelper.getInstance().resendFromState(mConnection.getUser());
                            OfflineMsgUtils.getOfflineMsg(mConnection.getUser());
                        }
                    }
                } catch (SmackException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (XMPPException e) {
                    e.printStackTrace();
                }
            }

            // Runs on every path that did not return early, so the UI sees the outcome of the
            // recovery attempt.
            refreshNetworkStatus();
        }
    }

    /**
     * 连接任务
     */
    class ConnectTask extends AsyncTask<Void, Void, Boolean> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // 取消心跳包
            if (mHeartBeat != null) {
                mHeartBeat.cancel();
                mHeartBeat = null;
            }
        }

        @Override
        protected Boolean doInBackground(Void... params) {
            FileLogger.e("XmppService mConnection==== 启动登录线程 = mConnection" + mConnection);
            if (mConnection == null) {
                return false;
            }
            if (mConnection.isConnected()) {
                return true;
            }

            if (!NetworkUtil.isNetworkConnected(XmppService.this)) {
                return false;
            }

            try {
                FileLogger.e("XmppService mConnection==== 开始连接host = " + mConnection.getUser());
                // Host and port are read from HostManager on each attempt, so a backup index
                // advanced by an earlier failure takes effect here.
                mConnection.getConfiguration().host = HostManager.getInstance().getImHost();
                mConnection.getConfiguration().port = HostManager.getInstance().getImPort();
                mConnection.connect();
                Log.e("MChat_com", "连接成功：" + HostManager.getInstance().getImHost());
                FileLogger.e("XmppService mConnection==== 连接成功 mConnection.getUser()= " + mConnection.getUser());
                HostManager.getInstance().updateHost();
                // Cleared so that onPostExecute posts the drain loop for Intents queued while
                // offline.
                processing = false;
                mConnection.setLoginStateListener(new UserStateListener());
                return true;
            } catch (SmackException | IOException | XMPPException e) {
                e.printStackTrace();
                // Retries only while a network is present; offline failures wait for a network
                // event instead of looping.
                if (NetworkUtil.isNetworkConnected(XmppService.this)) {
                    // 切换备份地址, SASL 的 bad_server 错误除外
                    if (e instanceof SASLErrorException) {
                        if (((SASLErrorException) e).getSASLFailure().getSASLError() != SASLError.bad_server) {
                            HostManager.getInstance().updateRodundIdx();
                        }
                    } else {
                        HostManager.getInstance().updateRodundIdx();
                    }

                    // Posted on the retry thread 2 s later. connect() starts a new task only if
                    // onPostExecute has cleared mConnectTask by then and the connection is still
                    // down.
                    mRetryTaskHandler.postDelayed(new Runnable() {

                        @Override
                        public void run() {
                            FileLogger.e("XmppService mConnection  异常 ====  重连");
                            connect();
                        }
                    }, 2 * 1000);
                }
                return false;
            }
        }

        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            Log.e("prodGoogle", "连接结果：" + result);
            FileLogger.e("============xmpp" + "  链接结果  514===========" +  " isConnect=" + result + "mConnection.getStreamId() = " + mConnection.getStreamId());

            // Refreshed before branching, so the UI also hears about failures.
            refreshNetworkStatus();
            if (result) {
                if (!TextUtils.isEmpty(mConnection.getUser())) {
                    ResendReceiveStateHelper.getInstance().resendFromState(mConnection.getUser());
                    FileLogger.e("XmppService onPostExecute==== 启动拉离线============ mConnection.getUser() = " + mConnection.getUser());
                    OfflineMsgUtils.getOfflineMsg(mConnection.getUser());
                }
                if (!processing) {
                    mHandler.post(mHandlerTask);
                    processing = true;
                }
                // Any older timer is replaced. Timer(true) is a daemon, and delay 0 pings once
                // right after connecting, then every 60 s.
                if (mHeartBeat != null) {
                    mHeartBeat.cancel();
                }
                mHeartBeat = new Timer(true);
                mHeartBeat.schedule(new HeartBeatTask(), 0, HEARTBEAT_TIME);

                // Answers "set" IQs with element "query" in namespace "bx:domain" with an empty
                // result IQ. The cast assumes the provider parsed them as UpdateCdnIQ. It is
                // registered again after each successful connect.
                mConnection.registerIQRequestHandler(new AbstractIqRequestHandler("query",
                        "bx:domain", IQ.Type.set, IQRequestHandler.Mode.async) {
                    @Override
                    public IQ handleIQRequest(IQ iq) {
                        // 生成一个返回结果得IQ
                        IQ result = EmptyResultIQ.createResultIQ((UpdateCdnIQ) iq);
                        Log.e("prodGoogle", result.toString());
                        return result;
                    }
                });
            }

            // Cleared on every result so that a later connect() can start a new task.
            mConnectTask = null;
            if (HostManager.getInstance().isNeedReferesnCDN()) {
                HostManager.getInstance().refreshHost();
            }
        }

        /**
         * 刷新CDN
         */
        private void requestRefreshCDN() {
            try {
                Log.e("prodGoogle", "requestRefreshCDN---");
                HostResponse hostResponse = RetrofitConfig.hostService().fetchHostList().execute().body();
                if (hostResponse == null) {
                    return;
                }
                String timestamp = hostResponse.getTimestamp();
                if (TextUtils.isEmpty(timestamp)) {
                    return;
                }
                String data = hostResponse.getData();
                if (TextUtils.isEmpty(data)) {
                    return;
                }
                byte[] decode = Base64.decode(data);
                if (decode == null || decode.length == 0) {
                    return;
                }
                byte[] bytes = AesUtils.decryptAES(decode, new SecretKeySpec("AES_KEY_16_BYTES".getBytes(), "AES"), timestamp.getBytes());
                String clientStr = new String(bytes);
                if (TextUtils.isEmpty(clientStr)) {
                    return;
                }
                HostReturn<HostBean> hostReturn = JSON.parseObject(clientStr, new TypeReference<HostReturn<HostBean>>() {
                });
                if (hostReturn == null || hostReturn.getResult() == null) {
                    return;
                }
                HostBean hostBean = hostReturn.getResult();
                HostManager.getInstance().setHostList(hostBean);
                // Only the configuration is updated here; the new host is used on the next
                // connect.
                mConnection.getConfiguration().host = HostManager.getInstance().getImHost();
                mConnection.getConfiguration().port = HostManager.getInstance().getImPort();
                Log.e("prodGoogle", "requestRefreshCDN 开始连接---");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 业务任务
     */
    private Runnable mHandlerTask = new Runnable() {
        Intent action;   // 当前请求的xmpp action
        int delayCount;

        @Override
        public void run() {
            try {
                while (mActions != null && (action = mActions.take()) != null) {
                    doAction(action);
                    // Cleared after each action so that the finished Intent is not held while
                    // take() waits.
                    action = null;
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                processing = false;
            }
        }
    };
}
