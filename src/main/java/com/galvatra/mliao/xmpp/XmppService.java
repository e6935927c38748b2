/*
 * Runs one Smack XMPP TCP connection as an Android service, and dispatches queued request Intents
 * over it once it is connected. onCreate configures the connection, listeners, roster store and
 * two handler threads, and queues a token login when a stored login exists. Every request goes
 * through processingTask, which either starts the queue drainer on the "Xmpp" thread or starts a
 * ConnectTask. On success, ConnectTask starts the drainer and a heartbeat timer, whose task pings,
 * reconnects, re-queues the token login and broadcasts state changes. Failed connects are retried
 * on the "XmppRetry" thread, with a host-list refresh once retries run out.
 */
package com.galvatra.mliao.xmpp;

import android.app.Service;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;

import com.galvatra.bxlib.log.BLog;
import com.galvatra.mliao.api.HostReturn;
import com.galvatra.mliao.db.MessageDao;
import com.galvatra.mliao.global.HostManager;
import com.galvatra.mliao.global.Variables;
import com.galvatra.mliao.http.RetrofitConfig;
import com.galvatra.mliao.model.LoginInfoModel;
import com.galvatra.mliao.model.sql.LoginInfoSql;
import com.galvatra.mliao.ui.BaseApp;
import com.galvatra.mliao.ui.reserve.ReserveUtil;
import com.galvatra.mliao.util.EquipmentUtils;
import com.galvatra.mliao.util.NetworkUtil;
import com.galvatra.mliao.util.ServiceUtil;
import com.galvatra.mliao.vo.HostBean;
import com.galvatra.mliao.xmpp.broadcast.ResponseTransferBroadcast;
import com.galvatra.mliao.xmpp.iq.UpMsgIQ;
import com.galvatra.mliao.xmpp.iq.UpdateCdnIQ;
import com.galvatra.mliao.xmpp.listener.FriendRequestListener;
import com.galvatra.mliao.xmpp.listener.PushListener;
import com.galvatra.mliao.xmpp.listener.ReceiveMessageListener;
import com.galvatra.mliao.xmpp.listener.UpMsgListener;
import com.galvatra.mliao.xmpp.listener.UserStateListener;
import com.galvatra.mliao.xmpp.proxy.ActionProxy;
import com.galvatra.mliao.xmpp.proxy.impl.XmppActionImpl;
import com.galvatra.mliao.xmpp.request.LoginTokenRequest;
import com.galvatra.mliao.xmpp.response.BaseResponse;
import com.galvatra.mliao.xmpp.response.NetworkRespone;
import com.galvatra.mliao.xmpp.utils.MessageHandle;
import com.galvatra.mliao.xmpp.utils.OfflineMsgUtils;

import dagger.android.AndroidInjection;

import de.greenrobot.event.EventBus;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.LinkedBlockingQueue;

import javax.inject.Inject;

import org.apache.http.conn.ssl.StrictHostnameVerifier;
import org.jivesoftware.extend.packet.Push;
import org.jivesoftware.smack.SmackConfiguration;
import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.XMPPException;
import org.jivesoftware.smack.filter.AbstractListFilter;
import org.jivesoftware.smack.filter.AndFilter;
import org.jivesoftware.smack.filter.StanzaTypeFilter;
import org.jivesoftware.smack.iqrequest.AbstractIqRequestHandler;
import org.jivesoftware.smack.iqrequest.IQRequestHandler;
import org.jivesoftware.smack.packet.EmptyResultIQ;
import org.jivesoftware.smack.packet.IQ;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.packet.Presence;
import org.jivesoftware.smack.packet.Stanza;
import org.jivesoftware.smack.roster.Roster;
import org.jivesoftware.smack.roster.packet.RosterPacket;
import org.jivesoftware.smack.roster.rosterstore.RosterStore;
import org.jivesoftware.smack.tcp.XMPPTCPConnection;
import org.jivesoftware.smack.util.stringencoder.AndroidBase64Encoder;
import org.jivesoftware.smack.util.stringencoder.Base64;
import org.jivesoftware.smack.util.stringencoder.Base64UrlSafeEncoder;
import org.jivesoftware.smack.util.stringencoder.android.AndroidBase64UrlSafeEncoder;
import org.jivesoftware.smackx.ping.PingManager;

import retrofit2.Response;

/**
 * xmpp通讯服务，包括xmpp连接和断线重连
 */
public class XmppService extends Service {

    private static final String TAG = "XmppService";
    /**
     * Used as the Timer period with a zero initial delay, so the heartbeat runs at once and then
     * every 30 seconds.
     */
    private static final long HEARTBEAT_TIME = 30 * 1000;
    private static final long DELAY_TIME = 5 * 1000;
    private XMPPTCPConnection mConnection;
    private Timer mHeartBeat;
    /**
     * Pending request Intents. They are added by processingTask and by the heartbeat's token-login
     * re-queue, and taken one at a time by mHandlerTask on the Xmpp thread.
     */
    private LinkedBlockingQueue<Intent> mActions;
    private ActionProxy mActionProxy;
    /**
     * True once the drainer has been posted; it stops processingTask and onPostExecute from
     * posting it twice. It is cleared in the drainer's finally block and after each successful
     * connect.
     */
    private boolean processing;
    /**
     * Non-null while a connect attempt is pending; connect() creates a new task only when this is
     * null, and onPostExecute clears it.
     */
    private ConnectTask mConnectTask;
    private Handler mHandler;
    private Handler mRetryTaskHandler;
    /**
     * Connect attempts are counted through this object, which also decides whether to retry, how
     * long to wait, and whether an attempt is already running.
     */
    private RetryHandler mRetryHandler = new RetryHandler();
    @Inject
    MessageDao messageDao;


    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service cannot be bound; callers reach it only through start
        // intents.
        return null;
    }


    @Override
    public void onCreate() {
        Log.e("MChat_com", "onCreate");
        // Injection runs before anything else, so messageDao is set before it is handed to
        // XmppActionImpl and MessageHandle below.
        AndroidInjection.inject(this);
        super.onCreate();
        // The registration lets onEventMainThread receive NetworkRespone events; onDestroy removes
        // it.
        EventBus.getDefault().register(this);

        BLog.i(TAG, "Service 状态： onCreate");
        mActions = new LinkedBlockingQueue<>();
        SmackConfiguration.setDefaultHostnameVerifier(new StrictHostnameVerifier());

        // Smack's Base64 encoders are set to the Android implementations before the connection is
        // built.
        Base64.setEncoder(AndroidBase64Encoder.getInstance());
        Base64UrlSafeEncoder.setEncoder(AndroidBase64UrlSafeEncoder.getInstance());
        mConnection = new XMPPTCPConnection(XmppConfigure.buildConfiguretion());
        mConnection.setDeviceMac(EquipmentUtils.getLocalMac());
        mConnection.setDeviceName(EquipmentUtils.GetDeviceName());
        Locale locale;
        // API 24 and later read the first entry of the locale list; older releases use the single
        // locale field. Only the language code, such as "en", goes to the connection.
        if (android.os.Build.VERSION.SDK_INT >= 24) {
            locale = this.getResources().getConfiguration().getLocales().get(0);
        } else {
            locale = this.getResources().getConfiguration().locale;
        }
        String lang = locale.getLanguage();
        mConnection.setLanguage(lang);
        mConnection.setUseStreamManagement(true);
        // 断线后不恢复流管理会话
        mConnection.setUseStreamManagementResumption(false);
        Roster roster = Roster.getInstanceFor(mConnection);
        // The roster store keeps no entries: getEntries is always empty and getEntry always null.
        // It persists only the roster version string through ReserveUtil; addEntry saves a
        // non-empty version and reports false.
        RosterStore rosterStore = new RosterStore() {
            @Override
            public Collection<RosterPacket.Item> getEntries() {
                return new ArrayList<>();
            }

            @Override
            public RosterPacket.Item getEntry(String s) {
                return null;
            }

            @Override
            public String getRosterVersion() {
                return ReserveUtil.getRosterVersion(BaseApp.getInstance());
            }

            @Override
            public boolean addEntry(RosterPacket.Item item, String s) {
                if (!TextUtils.isEmpty(s))
                    ReserveUtil.putRosterVersion(BaseApp.getInstance(), s);
                return false;
            }

            @Override
            public boolean resetEntries(Collection<RosterPacket.Item> collection, String s) {
                return false;
            }

            @Override
            public boolean removeEntry(String s, String s1) {
                return false;
            }
        };
        roster.setRosterStore(rosterStore);

        // add listeners
        mConnection.addAsyncStanzaListener(new ReceiveMessageListener(), new AbstractListFilter() {
            // Accepts every Message stanza whatever its type; the listeners below filter by stanza
            // class instead.
            @Override
            public boolean accept(Stanza stanza) {
                return stanza instanceof Message;
            }
        });
        mConnection.addAsyncStanzaListener(new FriendRequestListener(mConnection), new AndFilter(new StanzaTypeFilter(Presence.class)));
        mConnection.addAsyncStanzaListener(new UpMsgListener(), new AndFilter(new StanzaTypeFilter(UpMsgIQ.class)));
        mConnection.addAsyncStanzaListener(new PushListener(), new AndFilter(new StanzaTypeFilter(Push.class)));

        // Requests taken from the queue reach XmppActionImpl through this proxy, over the same
        // connection and DAO.
        mActionProxy = new ActionProxy(new XmppActionImpl(mConnection, messageDao));
        MessageHandle.setMessageDao(messageDao);
        // The drainer blocks in take(), so it gets its own thread; delayed reconnects and host
        // refreshes run on a second thread.
        HandlerThread thread = new HandlerThread("Xmpp");
        thread.start();
        mHandler = new Handler(thread.getLooper());
        HandlerThread retryThread = new HandlerThread("XmppRetry");
        retryThread.start();
        mRetryTaskHandler = new Handler(retryThread.getLooper());

        // The token login Intent uses the request's action both as the Intent action and as the
        // extra key. The connection is not up yet, so processingTask queues it and starts
        // connect().
        LoginInfoModel loginKeeper = LoginInfoSql.query();
        if (loginKeeper != null) {
            LoginTokenRequest loginTokenRequest = new LoginTokenRequest(loginKeeper.getUserToken());
            Intent intent = new Intent();
            intent.setAction(loginTokenRequest.getAction());
            intent.putExtra(loginTokenRequest.getAction(), loginTokenRequest);
            processingTask(intent);
        }
        Log.e("MChat_com", "onCreate---");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // On Android 8.0 (API 26) and later, the service is promoted to the foreground on every
        // start command.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            ServiceUtil.startForeground(this);

        }

        BLog.i(TAG, "Service 状态： onStartCommand,action:" + (intent == null ? "null" : intent.getAction()));
        // After a sticky restart the intent is null, and processingTask drops it without
        // connecting; the stored login queued in onCreate covers that case.
        processingTask(intent);
        return START_STICKY;
    }


    /**
     * 处理xmpp各种事务，包括xmpp各种请求（如发送消息）
     *
     * @param intent xmpp请求
     */
    private synchronized void processingTask(Intent intent) {
        // The method is synchronized so that queueing, the processing check and connect() are not
        // interleaved between callers.
        if (mActions == null || intent == null) {
            return;
        }
        // The intent is queued before the connection check. When offline it simply waits:
        // connect() starts a ConnectTask, and its onPostExecute posts the drainer. A second
        // request while connected and draining is only queued, and take() picks it up.
        mActions.add(intent);
        if (isConnected()) {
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

        BLog.i("MChat_com", "Service 状态：onDestroy");
        if (mHeartBeat != null) {
            mHeartBeat.cancel();
            mHeartBeat = null;
        }
        // Clearing the queue and nulling the proxy makes doAction ignore any intent the drainer
        // has already taken.
        mActions.clear();
        mActionProxy = null;
        if (mConnectTask != null) {
            mConnectTask.cancel(true);
            mConnectTask = null;
        }
        // The disconnect runs on a new thread so the socket shutdown does not happen on the main
        // thread.
        disconnect();
        if (mRetryTaskHandler != null) {
            mRetryTaskHandler.getLooper().quit();
        }

        super.onDestroy();
    }

    /**
     * 处理xmpp请求
     *
     * @param intent xmpp请求
     */
    private void doAction(Intent intent) {
        if (mActionProxy == null) {
            return;
        }
        BLog.d(TAG, "doAction:" + intent.getAction());
        // isSend marks recent traffic, so the next heartbeat run skips one ping.
        mActionProxy.assignsAction(intent);
        isSend = true;
    }


    /**
     * Once posted, this loop keeps the Xmpp thread busy, because take() blocks while the queue is
     * empty. It ends only when an exception, such as an interrupt, escapes; the finally block then
     * lets the next caller post it again.
     */
    private Runnable mHandlerTask = new Runnable() {
        Intent action;
        int delayCount;

        @Override
        public void run() {
            try {
                while (mActions != null && (action = mActions.take()) != null) {
                    doAction(action);
                    action = null;
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                processing = false;
            }
        }
    };


    /**
     * 连接xmpp
     */
    private synchronized void connect() {
        // This check shares the lock with processingTask, so at most one ConnectTask is created at
        // a time.
        if (isConnected()) {
            return;
        }
        Log.e("MChat_com", "开始连接---000");
        // While a task is pending, further calls do nothing. Retry runnables call connect() again
        // after onPostExecute has cleared the field.
        if (mConnectTask == null) {
            Log.e("MChat_com", "开始连接---111");
            mConnectTask = new ConnectTask();
            mConnectTask.execute();
        }
    }


    /**
     * 判断是否xmpp连着
     *
     * @return true表示已连接
     */
    private boolean isConnected() {
        return (mConnection != null && mConnection.isConnected());
    }

    /**
     * 执行xmpp断线
     */
    private void disconnect() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (mConnection != null) {
                    mConnection.disconnect();
                }
            }
        }).start();
    }

    /**
     * 更新xmpp连接状态
     */
    private void refreshNetworkStatus() {
        // State is compared with the Variables network flag. connect_success is sent only when the
        // flag says offline, and connect_fail only when it says online; the flag itself is not
        // changed here.
        boolean isConnected = isConnected();
        if (isConnected) {
            if (!Variables.getInstance().isNetWork().get())
                ResponseTransferBroadcast.sendBroadcast(new BaseResponse("connect_success", true));
        } else {
            if (Variables.getInstance().isNetWork().get())
                ResponseTransferBroadcast.sendBroadcast(new BaseResponse("connect_fail", true));
        }

    }

    /**
     * EventBus delivers this on the main thread. A false state drops the connection there; a true
     * state starts a connect if one is not already up.
     */
    public void onEventMainThread(NetworkRespone networkRespone) {
        if (!networkRespone.isState()) {
            mConnection.disconnect();
        } else {
            if (!isConnected()) {
                connect();
            }
        }
    }


    /**
     * Set by doAction and cleared by the heartbeat, which skips exactly one ping each time it
     * finds the flag set.
     */
    private boolean isSend;

    /**
     * 发送心跳求，保持xmpp连接状态
     * <li>首次连接需要判断是否能接收离线消息</li>
     */
    class HeartBeatTask extends TimerTask {
        /**
         * Target of the heartbeat ping.
         */
        private static final String TO_SERVICE = "mc";
        private PingManager mPingManager;


        public HeartBeatTask() {
            mPingManager = PingManager.getInstanceFor(mConnection);
        }

        @Override
        public void run() {
            // A non-empty user means a login has happened. The socket is then reopened if it
            // dropped, the state is reported, and a ping is sent unless a request just went out.
            if (!TextUtils.isEmpty(mConnection.getUser())) {
                try {
                    if (!mConnection.isConnected()) {
                        mConnection.connect();
                    }
                    refreshNetworkStatus();
                    // 刚发送过请求时本轮不再ping
                    if (isSend) {
                        isSend = false;
                        return;
                    }
                    // When no pong arrives, NoResponseException leads to a disconnect, so the
                    // recovery block below reconnects in the same run.
                    mPingManager.ping(TO_SERVICE);
                } catch (SmackException.NotConnectedException e) {
                    e.printStackTrace();
                    mConnection.disconnect();
                } catch (SmackException.NoResponseException e) {
                    e.printStackTrace();
                    // 服务器无应答后重新连接xmpp服务器
                    mConnection.disconnect();

                } catch (XMPPException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (SmackException e) {
                    e.printStackTrace();
                }
            }

            // 当xmpp还没连接上，判断网络状态，尝试重连
            if (!mConnection.isConnected()) {
                try {
                    if (NetworkUtil.isNetworkConnected(XmppService.this)) {
                        mConnection.connect();
                        // The connection is up but has no user, so a token login is queued unless
                        // one is already pending. It is added straight to mActions, where a
                        // drainer waiting in take() picks it up.
                        if (TextUtils.isEmpty(mConnection.getUser())) {
                            LoginInfoModel loginKeeper = LoginInfoSql.query();
                            if (loginKeeper != null) {
                                boolean clearOld = true;
                                // Any pending intent with the "loginFromToken" action clears the
                                // flag, which avoids queueing a duplicate login.
                                if (!mActions.isEmpty()) {
                                    for (Intent intent : mActions) {
                                        if (intent.getAction() != null && intent.getAction().equals("loginFromToken")) {
                                            clearOld = false;
                                        }
                                    }
                                }
                                if (clearOld) {
                                    LoginTokenRequest loginTokenRequest = new LoginTokenRequest(loginKeeper.getUserToken());
                                    Intent intent = new Intent();
                                    intent.setAction(loginTokenRequest.getAction());
                                    intent.putExtra(loginTokenRequest.getAction(), loginTokenRequest);
                                    mActions.add(intent);
                                }
                            }
                        } else {
                            // The connection was reopened with a user already set, so offline
                            // messages are fetched for that user.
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
            refreshNetworkStatus();
        }
    }

    /**
     * One connect attempt: the connect runs in the background, and heartbeat and drainer setup run
     * in the pre- and post-steps on the main thread.
     */
    class ConnectTask extends AsyncTask<Void, Void, Boolean> {

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // The heartbeat is stopped first so its timer thread does not call connect() while
            // this attempt runs.
            if (mHeartBeat != null) {
                mHeartBeat.cancel();
                mHeartBeat = null;
            }
        }

        @Override
        public Boolean doInBackground(Void... params) {
            if (mConnection == null) {
                return false;
            }

            if (mConnection.isConnected()) {
                return true;
            }

            if (!NetworkUtil.isNetworkConnected(XmppService.this)) {
                return false;
            }

            boolean success = false;
            try {
                // When an attempt is already marked as running, this returns false with no retry;
                // the finally block still calls setConnecting(false).
                if (mRetryHandler.isConnecting()) {
                    return false;
                }
                mRetryHandler.recordRetry();

                Log.e("MChat_com", "开始连接host:");
                mConnection.connect();
                // Resetting the flag makes onPostExecute post the drainer so the intents queued
                // while offline get sent.
                processing = false;
                mConnection.setLoginStateListener(new UserStateListener());
                mRetryHandler.retrySuccess();
                success = true;
            } catch (SmackException | IOException | XMPPException e) {
                e.printStackTrace();
                // A retry is scheduled only when the device reports a network. Otherwise nothing
                // is scheduled, and reconnection waits for a NetworkRespone event, a new request
                // or a heartbeat.
                if (NetworkUtil.isNetworkConnected(XmppService.this)) {
                    mRetryHandler.retryFail();

                    // While retries remain, connect() runs again after the retry interval. When
                    // they run out, the counters are reset and the host list is refreshed after
                    // one second.
                    if (mRetryHandler.needRety()) {
                        mRetryTaskHandler.postDelayed(new Runnable() {

                            @Override
                            public void run() {
                                connect();
                            }

                        }, mRetryHandler.getRetryInterval());
                    } else {
                        // 重试次数用尽，刷新服务器地址后再连接
                        mRetryHandler.reset();
                        mRetryTaskHandler.postDelayed(new Runnable() {

                            @Override
                            public void run() {
                                // This runs on the XmppRetry thread, so the blocking Retrofit call
                                // in requestRefreshCDN stays off the main thread.
                                requestRefreshCDN();
                            }
                        }, 1000);
                    }
                }
            } finally {
                mRetryHandler.setConnecting(false);
            }

            return success;
        }

        @Override
        public void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            Log.e("MChat_com", "连接结果：" + result);
            refreshNetworkStatus();
            if (result) {
                // Offline messages are fetched here only when the connection already has a user;
                // otherwise the queued token login handles it.
                if (!TextUtils.isEmpty(mConnection.getUser())) {
                    OfflineMsgUtils.getOfflineMsg(mConnection.getUser());
                }
                if (!processing) {
                    mHandler.post(mHandlerTask);
                    processing = true;
                }
                if (mHeartBeat != null) {
                    mHeartBeat.cancel();
                }
                // The timer is a daemon timer. A new timer is created on every success after the
                // old one is cancelled, so only one heartbeat runs.
                mHeartBeat = new Timer(true);
                mHeartBeat.schedule(new HeartBeatTask(), 0, HEARTBEAT_TIME);


                // Answers set IQs with element "query" in namespace "bx:domain" with an empty
                // result. The cast requires these IQs to be parsed as UpdateCdnIQ. Smack replaces
                // a handler registered for the same element and namespace, so re-registering on
                // each connect keeps one handler.
                mConnection.registerIQRequestHandler(new AbstractIqRequestHandler("query", "bx:domain", IQ.Type.set, IQRequestHandler.Mode.async) {
                    @Override
                    public IQ handleIQRequest(IQ iqRequest) {
                        UpdateCdnIQ updateIq = (UpdateCdnIQ) iqRequest;
                        IQ iq = EmptyResultIQ.createResultIQ(updateIq);
                        Log.e("MChat_com", iq.toString());
                        return iq;
                    }
                });
            }
            // An AsyncTask runs only once, so the field is cleared to let the next connect() build
            // a new task.
            mConnectTask = null;
        }

        /**
         * Fetches the host list synchronously and stores it in HostManager. It then writes the IM
         * host into the connection configuration and connects again. An empty body or an
         * IOException schedules nothing further.
         */
        private void requestRefreshCDN() {
            try {
                Log.e("MChat_com", "requestRefreshCDN---");

                Response<HostReturn<HostBean>> response = RetrofitConfig.hostService().fetchHostList().execute();
                HostReturn<HostBean> hostReturn = response.body();
                if (hostReturn != null && hostReturn.getResult() != null) {
                    HostBean cdnHostBean = hostReturn.getResult();
                    HostManager.getInstance().setHostList(cdnHostBean);
                    // The host field is assigned directly, so the next connect() uses the
                    // refreshed server.
                    mConnection.getConfiguration().host = HostManager.getInstance().getImHost();
                    Log.e("MChat_com", "requestRefreshCDN 开始连接---");
                    connect();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }
}
