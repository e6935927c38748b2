/*
 * Runs account operations over one Smack XMPP TCP connection: password and token login,
 * registration and unregistration, public key upload and friend key lookup, login and offline
 * tokens, rights queries, and privacy or do-not-disturb queries. Most request methods follow the
 * same pattern: build an IQ, open a packet collector that matches its stanza id, send it, wait up
 * to Smack's default reply timeout, cancel the collector, then turn the reply into a response
 * object. Public methods send that response through ResponseTransferBroadcast, usually carrying
 * the request's uuid so the caller can match it. A successful login runs a fixed chain of blocking
 * steps on the calling thread: store the bare jid, seed the offline error time, sync the public
 * key, fetch tokens and configuration, start push, pull offline messages and load rights. The
 * connection field and the Variables singleton, which holds the jid and the key-uploaded flag, are
 * the state these steps share.
 */
package com.valdator.mchatmessenger.xmpp.proxy.impl;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.bean.GradeRightsBean;
import com.valdator.mchatmessenger.bean.KeyBean;
import com.valdator.mchatmessenger.bean.OfflineTokenBean;
import com.valdator.mchatmessenger.bean.RightsBean;
import com.valdator.mchatmessenger.bean.TokenBean;
import com.valdator.mchatmessenger.global.AdvanceFunctionManager;
import com.valdator.mchatmessenger.global.Variables;
import com.valdator.mchatmessenger.model.SecretKeyModel;
import com.valdator.mchatmessenger.model.UserKeyModel;
import com.valdator.mchatmessenger.model.sql.FirstLoginSql;
import com.valdator.mchatmessenger.model.sql.LoginInfoSql;
import com.valdator.mchatmessenger.model.sql.OfflineInfoSql;
import com.valdator.mchatmessenger.model.sql.SecretKeySql;
import com.valdator.mchatmessenger.oss.helper.OssStorageHelper;
import com.valdator.mchatmessenger.pool.AsyncManager;
import com.valdator.mchatmessenger.receiver.PushReigister;
import com.valdator.mchatmessenger.ui.BaseApp;
import com.valdator.mchatmessenger.util.EncryptionUtils;
import com.valdator.mchatmessenger.util.FileLogger;
import com.valdator.mchatmessenger.util.LanguageUtils;
import com.valdator.mchatmessenger.util.NetworkUtil;
import com.valdator.mchatmessenger.util.encrypt.EcdhUtils;
import com.valdator.mchatmessenger.util.helper.ResendReceiveStateHelper;
import com.valdator.mchatmessenger.xmpp.XmppManager;
import com.valdator.mchatmessenger.xmpp.broadcast.ResponseTransferBroadcast;
import com.valdator.mchatmessenger.xmpp.factory.JidFactory;
import com.valdator.mchatmessenger.xmpp.iq.EncryptionIQ;
import com.valdator.mchatmessenger.xmpp.iq.GradeRightIQ;
import com.valdator.mchatmessenger.xmpp.iq.ModifyPassword;
import com.valdator.mchatmessenger.xmpp.iq.OfflineTokenIQ;
import com.valdator.mchatmessenger.xmpp.iq.RightsIQ;
import com.valdator.mchatmessenger.xmpp.listener.FriendListener;
import com.valdator.mchatmessenger.xmpp.proxy.AccountManager;
import com.valdator.mchatmessenger.xmpp.proxy.ResultCode;
import com.valdator.mchatmessenger.xmpp.request.FriendHandleRequest;
import com.valdator.mchatmessenger.xmpp.request.FriendKeyRequest;
import com.valdator.mchatmessenger.xmpp.request.GetGroupSessionPrivacyRequest;
import com.valdator.mchatmessenger.xmpp.request.GetOfflineJWTTokenRequest;
import com.valdator.mchatmessenger.xmpp.request.GetSessionPrivacyRequest;
import com.valdator.mchatmessenger.xmpp.request.LocalityNoDisturbingRequest;
import com.valdator.mchatmessenger.xmpp.request.LoginRequest;
import com.valdator.mchatmessenger.xmpp.request.LoginTokenRequest;
import com.valdator.mchatmessenger.xmpp.request.RegisterRequest;
import com.valdator.mchatmessenger.xmpp.request.UnregisterRequest;
import com.valdator.mchatmessenger.xmpp.request.VipRegisterRequest;
import com.valdator.mchatmessenger.xmpp.response.FriendHandleResponse;
import com.valdator.mchatmessenger.xmpp.response.GetGroupSessionPrivacyResponse;
import com.valdator.mchatmessenger.xmpp.response.GetSessionPrivacyResponse;
import com.valdator.mchatmessenger.xmpp.response.LocalityNoDisturbingResponse;
import com.valdator.mchatmessenger.xmpp.response.LoginResponse;
import com.valdator.mchatmessenger.xmpp.response.OfflineTokenResponse;
import com.valdator.mchatmessenger.xmpp.response.RegisterRes;
import com.valdator.mchatmessenger.xmpp.response.UnregisterResponse;
import com.valdator.mchatmessenger.xmpp.response.VipRegisterResponse;
import com.valdator.mchatmessenger.xmpp.utils.OfflineMsgUtils;
import com.teltano.bxlib.log.BLog;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

import org.jivesoftware.smack.PacketCollector;
import org.jivesoftware.smack.SmackConfiguration;
import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.SmackException.NoResponseException;
import org.jivesoftware.smack.SmackException.NotConnectedException;
import org.jivesoftware.smack.XMPPException;
import org.jivesoftware.smack.filter.AndFilter;
import org.jivesoftware.smack.filter.StanzaFilter;
import org.jivesoftware.smack.filter.StanzaIdFilter;
import org.jivesoftware.smack.filter.StanzaTypeFilter;
import org.jivesoftware.smack.packet.BlockIQ;
import org.jivesoftware.smack.packet.IQ;
import org.jivesoftware.smack.packet.IQ.Type;
import org.jivesoftware.smack.packet.TokenIQ;
import org.jivesoftware.smack.provider.ProviderManager;
import org.jivesoftware.smack.roster.Roster;
import org.jivesoftware.smack.sasl.SASLError;
import org.jivesoftware.smack.sasl.SASLErrorException;
import org.jivesoftware.smack.tcp.XMPPTCPConnection;
import org.jivesoftware.smackx.iqregister.packet.Registration;
import org.json.JSONException;
import org.json.JSONObject;

public class AccountManagerImpl implements AccountManager {

    private static final String TAG = "AccountManagerImpl";
    /**
     * The one connection every method in this class uses for sending, collecting replies and
     * reading the logged-in user; it is set once in the constructor.
     */
    private XMPPTCPConnection mConnection;
    private static String rosterVer;

    public AccountManagerImpl(XMPPTCPConnection connection) {
        this.mConnection = connection;
    }

    /**
     * Polls mConnection.isConnected() in a loop with no pause between checks until it is true or
     * maxtimeout milliseconds have passed, and returns the last state seen. For example, with
     * maxtimeout 5000 and no connection, the loop exits once 5000 ms have elapsed and returns
     * false.
     */
    public boolean getConnectResult(long maxtimeout) {
        boolean isConnect;
        long time = System.currentTimeMillis();
        while (true) {
            isConnect = mConnection.isConnected();
            Log.e("MChat_com", "wait:" + isConnect);
            if (isConnect) {
                break;
            }
            // Remaining time is maxtimeout minus elapsed time, e.g. 10000 - 10003 = -3, which ends
            // the wait. Connection is checked before the deadline on each pass, so a connection
            // seen on the last pass still counts.
            if (maxtimeout - (System.currentTimeMillis() - time) <= 0) {
                break; //超过最大等待时间  退出
            }
        }
        return isConnect;
    }

    /**
     * Waits for the connection, logs in with the request's credentials and runs the post-login
     * chain. Every handled outcome sends exactly one LoginResponse with the request's uuid, state
     * true only on success. On success the broadcast comes only after all post-login steps have
     * finished, because each of those steps blocks.
     */
    @Override
    public void login(LoginRequest loginRequest) {
        LoginResponse loginResponse = new LoginResponse("login");
        loginResponse.setUuid(loginRequest.getUuid());
        // This flag is cleared at the start of every attempt, before any outcome is known.
        Variables.getInstance().setCanbeUpdataOfflineTime(false);
        // A user counts as logging in for the first time when FirstLoginSql has no stored user.
        // That case waits up to 10 s for the connection, and later logins wait 5 s.
        boolean isFirstLogin = !FirstLoginSql.isUserExist();
        boolean isConnect;
        if (isFirstLogin) {
            isConnect = getConnectResult(10000);
        } else {
            isConnect = getConnectResult(5000);
        }
        // With no connection after the wait, no login is tried: the response goes out at once with
        // result "900" and state false.
        if (!isConnect) {
            loginResponse.setState(false);
            loginResponse.setResult("900");
            ResponseTransferBroadcast.sendBroadcast(loginResponse);
            return;
        }
        try {
            // Any XMPPException, SmackException or IOException thrown here skips the whole
            // post-login chain and goes to the matching catch block below.
            mConnection.login(loginRequest.getUserName(),
                    loginRequest.getPassword(),
                    loginRequest.getType(),
                    loginRequest.getToken(),
                    loginRequest.getAppid(),
                    loginRequest.getRecover());
            // The bare jid has to be stored before getOfflineMsg runs, because that method reads
            // it from Variables to update the offline token.
            Variables.getInstance().setJid(JidFactory.deleteResource(mConnection.getUser()));
            updateOfflineErrorTime();

            // Order of the chain: key sync, then roster listener, login token, VIP config and
            // authorization tokens, then push registration, offline messages (which reload the
            // roster) and rights. Any of these that fail internally only log; login is still
            // reported as successful.
            upUserKey();
            afterLoginSuccess();
            // This value still carries the resource; it is stripped only when it is put into the
            // response.
            String jid = mConnection.getUser();
            PushReigister.sendStartPusn(BaseApp.getInstance());
            getOfflineMsg();
            fetchUserRight();

            BLog.i(TAG, "登录成功");
            loginResponse.setState(true);
            loginResponse.setJid(JidFactory.deleteResource(jid));
            loginResponse.setResult(ResultCode.LOGIN_SUCCESS);
            ResponseTransferBroadcast.sendBroadcast(loginResponse);
            return;
        } catch (XMPPException e) {
            BLog.i(TAG, "登录失败 XMPPException");
            loginResponse.setResult("1004");
            e.printStackTrace();
            if (e instanceof SASLErrorException) {
                org.jivesoftware.smack.sasl.SASLError se = ((SASLErrorException) e).getSASLFailure().getSASLError();
                if (se == org.jivesoftware.smack.sasl.SASLError.forbidden_without_clear) {                //强制下线
                    loginResponse.setResult("10004");
                } else if (se == org.jivesoftware.smack.sasl.SASLError.forbidden_with_clear) {           //强制下线
                    loginResponse.setResult("10003");
                } else if (se == org.jivesoftware.smack.sasl.SASLError.bad_server) {
                    loginResponse.setResult("500");
                } else if (se == org.jivesoftware.smack.sasl.SASLError.unregistering) {
                    loginResponse.setResult("10006");
                } else {
                    loginResponse.setResult("1004");
                }
            } else {
                BLog.i(TAG, "登录失败 XMPPException");
                loginResponse.setResult("1004");
                e.printStackTrace();
            }
        } catch (SmackException e) {
            BLog.i(TAG, "登录失败 SmackException");
            if (e instanceof NoResponseException) {
                loginResponse.setResult("1004");
            } else {
                loginResponse.setResult("900");
            }
            try {
                if (mConnection.isConnected()) {
                    try {
                        // The 2-second pause blocks the calling thread, and it happens before the
                        // failure response is sent.
                        Thread.sleep(2000);
                    } catch (InterruptedException e1) {
                        e1.printStackTrace();
                    }
                    mConnection.disconnect();
                    Log.i("System.out", "登录失败断开原来连接");
                } else {
                    mConnection.connect();
                }
            } catch (java.lang.Exception e1) {
                e1.printStackTrace();
            }
            e.printStackTrace();
        } catch (IOException e) {
            BLog.i(TAG, "登录失败 IOException");
            loginResponse.setResult("900");
            e.printStackTrace();
        }
        // All three catch blocks reach this point, so each failure sends a single response with
        // state false.
        loginResponse.setState(false);
        ResponseTransferBroadcast.sendBroadcast(loginResponse);
    }

    /**
     * Fetches the offline token on request. It saves the token and its expiry in OfflineInfoSql
     * under the full user jid, hands it to the connection, and broadcasts the outcome with the
     * request's uuid. A reply of any other type never sets the state to true. With no reply,
     * result is null, so result.getType() throws; the catch then reports state false.
     */
    @Override
    public void getOfflineToken(GetOfflineJWTTokenRequest getOfflineJWTTokenRequest) {
        Log.e("prodGoogle", "login---");
        OfflineTokenResponse getOfflineTokenResponse = new OfflineTokenResponse("get_offline_token");
        getOfflineTokenResponse.setUuid(getOfflineJWTTokenRequest.getUuid());
        OfflineTokenIQ getOfflineTokenIQ = new OfflineTokenIQ();
        getOfflineTokenIQ.setQueryType("get_offline_token");
        getOfflineTokenIQ.setJsonContent("");
        StanzaFilter tokenFilter = new AndFilter(new StanzaIdFilter(getOfflineTokenIQ.getStanzaId()));
        // The collector is created before sending so that a reply arriving quickly is not missed.
        // The same order is used by every request in this class.
        PacketCollector collector = mConnection.createPacketCollector(tokenFilter);
        try {
            mConnection.sendStanza(getOfflineTokenIQ);
            OfflineTokenIQ result = (OfflineTokenIQ) collector.nextResult(SmackConfiguration.getDefaultPacketReplyTimeout());
            collector.cancel();
            if (result.getType() != null && result.getType() == Type.result) {
                OfflineTokenBean getOfflineTokenBean = JSON.parseObject(result.getJsonContent(), OfflineTokenBean.class);
                BLog.i(TAG, "token 获取成功");
                OfflineInfoSql.save(mConnection.getUser(), getOfflineTokenBean.getToken(), getOfflineTokenBean.getExpire());
                mConnection.setOfflineToken(getOfflineTokenBean.getToken());
                getOfflineTokenResponse.setState(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
            getOfflineTokenResponse.setState(false);
        }
        ResponseTransferBroadcast.sendBroadcast(getOfflineTokenResponse);

    }

    /**
     * Sends a set BlockIQ that carries the request's query type and JSON. On a result reply it
     * reports state true and passes on the reply's JSON. A null or non-result reply gives false.
     * The finally block sends the response even when an exception is thrown.
     */
    @Override
    public void startLocalityPushControl(LocalityNoDisturbingRequest request) {

        LocalityNoDisturbingResponse localityNoDisturbingResponse = new LocalityNoDisturbingResponse();
        localityNoDisturbingResponse.setUuid(request.getUuid());
        BlockIQ localityNoDisturbingIq = new BlockIQ();
        localityNoDisturbingIq.setType(Type.set);
        localityNoDisturbingIq.setQueryType(request.getQueryType());
        localityNoDisturbingIq.setJsonContent(request.toJson());
        BLog.i(TAG, "todo neal startLocalityPushControl, request.toJson() = " + request.toJson());

        try {
            StanzaFilter filter = new AndFilter(new StanzaIdFilter(localityNoDisturbingIq.getStanzaId()));
            PacketCollector collector = mConnection.createPacketCollector(filter);
            mConnection.sendStanza(localityNoDisturbingIq);
            BlockIQ result = (BlockIQ) collector.nextResult(SmackConfiguration.getDefaultPacketReplyTimeout());
            collector.cancel();
            if (result != null && result.getType() == Type.result) {
                localityNoDisturbingResponse.setState(true);
                localityNoDisturbingResponse.setResult(result.getJsonContent());
            } else {
                localityNoDisturbingResponse.setState(false);
            }
        } catch (NotConnectedException e) {
            e.printStackTrace();
            localityNoDisturbingResponse.setState(false);
        } catch (Exception e) {
            localityNoDisturbingResponse.setState(false);
        } finally {
            ResponseTransferBroadcast.sendBroadcast(localityNoDisturbingResponse);
        }
    }

    /**
     * Sends a set BlockIQ to the chat jid. The action "unblock" maps to a delete query and
     * "query_block" to a check query; any other action leaves the query type unset. A result reply
     * sets state true, and for "query_block" it also passes on the reply JSON. Any error reply
     * sets the mark-fail text. Only NotConnectedException is caught before the response is
     * broadcast.
     */
    private void processBlock(FriendHandleRequest request) {
        FriendHandleResponse response = new FriendHandleResponse(request.getAction(), request.getChatJid());
        response.setUuid(request.getUuid());
        BlockIQ iq = new BlockIQ();
        iq.setTo(request.getChatJid());
        iq.setType(Type.set);
        if (request.getAction().equals("unblock")) {
            iq.setQueryType("del_us_stranger_filter");
        } else if (request.getAction().equals("query_block")) {
            iq.setQueryType("check_us_stranger_filter");
        }
        try {
            StanzaFilter filter = new AndFilter(new StanzaIdFilter(iq.getStanzaId()));
            PacketCollector collector = mConnection.createPacketCollector(filter);
            mConnection.sendStanza(iq);
            BlockIQ result = (BlockIQ) collector.nextResult(SmackConfiguration.getDefaultPacketReplyTimeout());
            collector.cancel();
            if (result.getType() == Type.result) {
                response.setState(true);
                if (request.getAction().equals("query_block")) {
                    response.setResult(result.getJsonContent());
                }
            } else if (result.getType() == Type.error && result.getError().getCode() == 1008) {
                response.setResult(LanguageUtils.getString(R.string.friendsManagerImpl_result_mark_fail));
            } else {
                response.setResult(LanguageUtils.getString(R.string.friendsManagerImpl_result_mark_fail));
            }
        } catch (NotConnectedException e) {
            e.printStackTrace();
        }
        ResponseTransferBroadcast.sendBroadcast(response);
    }

    /**
     * Sends a get BlockIQ built from the request and, on a result reply, puts the same reply JSON
     * into both result and resultJson. Null or non-result replies and any exception give state
     * false, and the finally block always broadcasts the response.
     */
    @Override
    public void getSessionPrivacy(GetSessionPrivacyRequest request) {

        GetSessionPrivacyResponse getSessionPrivacyResponse = new GetSessionPrivacyResponse(request.getAction(), request.getChatJid());
        getSessionPrivacyResponse.setUuid(request.getUuid());
        BlockIQ iq = new BlockIQ();
        iq.setType(Type.get);
        iq.setQueryType(request.getQueryType());
        iq.setJsonContent(request.toJson());
        BLog.i(TAG, "todo neal getSessionPrivacy, request.toJson() = " + request.toJson());

        try {
            StanzaFilter filter = new AndFilter(new StanzaIdFilter(iq.getStanzaId()));
            PacketCollector collector = mConnection.createPacketCollector(filter);
            mConnection.sendStanza(iq);
            BlockIQ result = (BlockIQ) collector.nextResult(SmackConfiguration.getDefaultPacketReplyTimeout());
            collector.cancel();
            if (result != null && result.getType() == Type.result) {
                getSessionPrivacyResponse.setState(true);
                getSessionPrivacyResponse.setResult(result.getJsonContent());
                getSessionPrivacyResponse.setResultJson(result.getJsonContent());
            } else {
                getSessionPrivacyResponse.setState(false);
            }
        } catch (NotConnectedException e) {
            e.printStackTrace();
            getSessionPrivacyResponse.setState(false);
        } catch (Exception e) {
            getSessionPrivacyResponse.setState(false);
        } finally {
            ResponseTransferBroadcast.sendBroadcast(getSessionPrivacyResponse);
        }
    }

    /**
     * Same flow as getSessionPrivacy, for group chats: one get BlockIQ, the reply JSON copied into
     * both result fields on success, state false otherwise, and the broadcast in finally.
     */
    @Override
    public void getGroupSessionPrivacy(GetGroupSessionPrivacyRequest request) {

        GetGroupSessionPrivacyResponse getGroupSessionPrivacyResponse = new GetGroupSessionPrivacyResponse(request.getAction(), request.getChatJid());
        getGroupSessionPrivacyResponse.setUuid(request.getUuid());
        BlockIQ iq = new BlockIQ();
        iq.setType(Type.get);
        iq.setQueryType(request.getQueryType());
        iq.setJsonContent(request.toJson());
        BLog.i(TAG, "todo neal getGroupSessionPrivacy, request.toJson() = " + request.toJson());

        try {
            StanzaFilter filter = new AndFilter(new StanzaIdFilter(iq.getStanzaId()));
            PacketCollector collector = mConnection.createPacketCollector(filter);
            mConnection.sendStanza(iq);
            BlockIQ result = (BlockIQ) collector.nextResult(SmackConfiguration.getDefaultPacketReplyTimeout());
            collector.cancel();
            if (result != null && result.getType() == Type.result) {
                getGroupSessionPrivacyResponse.setState(true);
                getGroupSessionPrivacyResponse.setResult(result.getJsonContent());
                getGroupSessionPrivacyResponse.setResultJson(result.getJsonContent());
            } else {
                getGroupSessionPrivacyResponse.setState(false);
            }
        } catch (NotConnectedException e) {
            e.printStackTrace();
            getGroupSessionPrivacyResponse.setState(false);
        } catch (Exception e) {
            getGroupSessionPrivacyResponse.setState(false);
        } finally {
            ResponseTransferBroadcast.sendBroadcast(getGroupSessionPrivacyResponse);
        }
    }

    /**
     * Hands the account id to ResendReceiveStateHelper so it can resend read or delivery states
     * from its stored state.
     */
    private void resendReadOrDeliver(String accUid) {
        ResendReceiveStateHelper.getInstance().resendFromState(accUid);
    }

    /**
     * Pulls offline data after a login. It returns at once with no network. Otherwise it refreshes
     * the stored offline token for the jid in Variables, requests the group version, reloads the
     * roster and friends, and only then fetches offline messages for the full user jid.
     */
    private void getOfflineMsg() {
        FileLogger.e("用户登录成功===================================");
        if (!NetworkUtil.isNetworkConnected(BaseApp.getInstance()))
            return;
        // The stored token is updated only when the connection holds a non-empty offline token;
        // TextUtils.isEmpty also treats null as empty.
        if (!TextUtils.isEmpty(mConnection.getOfflineToken())) {
            Log.e("prodGoogle", "jid:" + Variables.getInstance().getJid());
            OfflineInfoSql.update(Variables.getInstance().getJid(), mConnection.getOfflineToken());
        }
        FileLogger.e("getOfflineToken  用户登录成功===================================\n");
        XmppManager.getInstance().getGroupVersion();
        // The offline messages are typed friend or stranger by the stored friends, so the roster
        // the login loads is stored first.
        try {
            // A reload failure is only printed, so the friend fetch and the offline pull still run
            // with whatever roster exists.
            Roster.getInstanceFor(mConnection).reloadAndWait();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A new FriendsManagerImpl is built on the same connection just to run this one fetch.
        new FriendsManagerImpl(mConnection).getFriends();
        OfflineMsgUtils.getOfflineMsg(mConnection.getUser());
    }

    /**
     * Synchronized, so overlapping token logins run one after another on this instance. If the
     * connection already has a user, the login itself is skipped and only success, resend, offline
     * pull and rights run. Unlike login, success is broadcast before key sync and the offline
     * pull. That success response has type "loginFromToken" and result "0" and carries no uuid.
     */
    @Override
    public synchronized void loginFromToken(LoginTokenRequest loginTokenRequest) {
        Log.e("prodGoogle", "loginFromToken---");
        FileLogger.e("loginFromToken()  开始拉离线===================================Time: "
                + SimpleDateFormat.getDateTimeInstance().format(new Date())
                + ", mConnection.getUser() = " + mConnection.getUser());
        if (!TextUtils.isEmpty(mConnection.getUser())) {
            sendLoginFromTokenSuccess();
            resendReadOrDeliver(mConnection.getUser());
            getOfflineMsg();
            fetchUserRight();
            return;
        }
        try {
            Log.e("prodGoogle", "loginFromToken start");
            long start = System.currentTimeMillis();
            // On this path getUserToken is not called, and the roster listener is added here
            // directly instead of through afterLoginSuccess.
            mConnection.loginFromToken(loginTokenRequest.getToken(), loginTokenRequest.getRecover());
            long end = System.currentTimeMillis();
            Log.e("prodGoogle", "login use time:" + (end - start));
            Variables.getInstance().setJid(JidFactory.deleteResource(mConnection.getUser()));
            updateOfflineErrorTime();
            // Success goes out right after authentication and the error-time update; later steps
            // do not change it.
            sendLoginFromTokenSuccess();
            upUserKey();

            XmppManager.getInstance().getVipGlobalInfoConfig();
            getNewToken();
            Roster.getInstanceFor(mConnection).addRosterListener(new FriendListener());
            PushReigister.sendStartPusn(BaseApp.getInstance());
            resendReadOrDeliver(mConnection.getUser());
            getOfflineMsg();
            fetchUserRight();
        } catch (XMPPException e) {
            e.printStackTrace();
            if (e instanceof SASLErrorException) {
                LoginResponse loginResponse = new LoginResponse("login");
                org.jivesoftware.smack.sasl.SASLError se = ((SASLErrorException) e).getSASLFailure().getSASLError();
                if (se == org.jivesoftware.smack.sasl.SASLError.unregistering) {
                    loginResponse.setResult("10006");
                }
                loginResponse.setState(false);
                ResponseTransferBroadcast.sendBroadcast(loginResponse);
            }
        } catch (SmackException | IOException e) {
            e.printStackTrace();
            LoginResponse loginResponse = new LoginResponse("login");
            loginResponse.setState(false);
            ResponseTransferBroadcast.sendBroadcast(loginResponse);
        }
    }

    /**
     * Loads both kinds of rights one after the other and saves each one that is non-null.
     * getAllRight becomes true when either fetch returns a bean, so the UI logic is refreshed if
     * at least one arrived. For example, null rights and non-null grade rights give
     * saveGradeRights followed by changeUILogic. A parse failure still yields a non-null ofNull()
     * bean, which is saved like a real one.
     */
    private void fetchUserRight() {
        boolean getAllRight = false;
        RightsBean userRights = getUserRights();
        if (userRights != null) {
            Log.e("AccountManagerImpl", "saveRights---");
            AdvanceFunctionManager.getInstance().saveRights(userRights);
            getAllRight = true;
        }
        GradeRightsBean userGradeRights = getGraderights();
        if (userGradeRights != null) {
            AdvanceFunctionManager.getInstance().saveGradeRights(userGradeRights);
            getAllRight = true;
        }
        if (getAllRight) {
            Log.e("AccountManagerImpl", "changeUILogic---");
            AdvanceFunctionManager.getInstance().changeUILogic();
        }
    }

    /**
     * Builds the token-login success response with result "0" and state true and broadcasts it. It
     * has no uuid, so it is not tied to a particular request.
     */
    private void sendLoginFromTokenSuccess() {
        LoginResponse loginResponse = new LoginResponse("loginFromToken");
        loginResponse.setResult("0");
        loginResponse.setState(true);
        ResponseTransferBroadcast.sendBroadcast(loginResponse);
    }

    /**
     * Sends a set Registration IQ, built from the request's field map, to "mc". It waits for an IQ
     * with the same stanza id. No reply gives REGISTER_FAIL, a result reply gives
     * REGISTER_SUCCESS, error code 409 gives REGISTER_FAIL_REPEAT, and any other error gives
     * REGISTER_FAIL. Only NotConnectedException is caught.
     */
    @Deprecated
    @Override
    public void register(RegisterRequest registerRequest) {
        RegisterRes registerResponse = new RegisterRes("register");
        registerResponse.setUuid(registerRequest.getUuid());

        try {
            Registration registration = new Registration(registerRequest.getMap());
            registration.setType(IQ.Type.set);
            registration.setTo("mc");
            StanzaFilter filter =
                    new AndFilter(new StanzaIdFilter(registration.getStanzaId()), new StanzaTypeFilter(IQ.class));
            PacketCollector collector = mConnection.createPacketCollector(filter);
            mConnection.sendStanza(registration);
            IQ result = (IQ) collector.nextResult(SmackConfiguration.getDefaultPacketReplyTimeout());
            Log.e("AccountManagerImpl","----result----"+result);
            collector.cancel();
            if (result == null) {
                Log.e("AccountManagerImpl", "No response from server.");
                Log.e("AccountManagerImpl", "conn 服务器没有返回结果");
                registerResponse.setResult(ResultCode.REGISTER_FAIL);
            } else if (result.getType() == IQ.Type.result) {
                Log.e("AccountManagerImpl", "conn 用户注册成功");
                registerResponse.setState(true);
                registerResponse.setResult(ResultCode.REGISTER_SUCCESS);
            } else {
                if (result != null && result.getError() != null && result.getError().getCode() == 409) {
                    Log.e("AccountManagerImpl", "IQ.Type.ERROR: " + result.getError().toString());
                    Log.e("AccountManagerImpl", "conn 账号已经存在");
                    registerResponse.setResult(ResultCode.REGISTER_FAIL_REPEAT);
                } else {
                    Log.e("AccountManagerImpl", "IQ.Type.ERROR: " + result.getError().toString());
                    Log.e("AccountManagerImpl", "conn 注册失败");
                    registerResponse.setResult(ResultCode.REGISTER_FAIL);
                }
            }
        } catch (NotConnectedException e) {
            e.printStackTrace();
            registerResponse.setResult(ResultCode.REGISTER_FAIL);
        }

        ResponseTransferBroadcast.sendBroadcast(registerResponse);
    }

    /**
     * 上传公钥
     */
    private void upUserKey() {
        // Makes sure the server holds this user's ECC public key. Without a local SecretKeyModel,
        // it creates RSA-1024 and ECC pairs, saves them and uploads. With a local key, it asks the
        // server for the user's key and returns early only when the ECC public keys match. Every
        // other outcome falls through to the upload: an error reply, no stored key, a different
        // key, or an exception.
        String jid = JidFactory.deleteResource(mConnection.getUser());

        // An empty or null user gives an empty bare jid, and then neither generation nor upload
        // happens.
        if (TextUtils.isEmpty(jid)) {
            BLog.e("AccountManagerImpl------", "up user key,userJid = null");
            return;
        }
        SecretKeyModel secretKey = SecretKeySql.load(jid);
        if (secretKey == null) {
            BLog.e("AccountManagerImpl------", "生成SecretKey");
            secretKey = new SecretKeyModel();
            secretKey.setJid(jid);

            Map<String, String> rasKey = EncryptionUtils.getKey(1024);

            // Each map entry is read as key = public key, value = private key. If the map held
            // more than one entry, the last one iterated would be kept.
            for (Map.Entry<String, String> entry : rasKey.entrySet()) {
                secretKey.setRasPublicKey(entry.getKey());
                secretKey.setRasPrivateKey(entry.getValue());
            }

            Map<String, String> eccKey = EcdhUtils.generatorEccKeyPair();
            for (Map.Entry<String, String> entry : eccKey.entrySet()) {
                secretKey.setEccPublicKey(entry.getKey());
                secretKey.setEccPrivateKey(entry.getValue());
            }

            // The RSA pair is stored locally, but only the ECC public key is compared or uploaded
            // in this method.
            secretKey.save();
        } else {
            BLog.e("AccountManagerImpl------", "本地秘钥------" + secretKey.getJid());
            //向服务器请求当前用户的公钥对比
            EncryptionIQ encryptionIQ = new EncryptionIQ();
            encryptionIQ.setQueryType("get_user_key");
            // The key query names the user by the jid with its service part removed, wrapped in a
            // KeyBean.
            encryptionIQ.setContent(JSON.toJSONString(new KeyBean(JidFactory.deleteService(mConnection.getUser()))));
            StanzaFilter filter =
                    new AndFilter(new StanzaIdFilter(encryptionIQ.getStanzaId()));
            PacketCollector collector = mConnection.createPacketCollector(filter);
            try {
                mConnection.sendStanza(encryptionIQ);
                EncryptionIQ result = (EncryptionIQ) collector.nextResult(SmackConfiguration.getDefaultPacketReplyTimeout());
                collector.cancel();
                if (result.getType() != IQ.Type.result) {
                    //没获取到公钥 重新上传
                } else {
                    //读取本地和服务器端key对比
                    KeyBean keyBean = JSON.parseObject(result.getContent(), KeyBean.class);
                    if (keyBean == null) {
                        //没有保存当前用户  上传
                    } else {
                        // Only an exact string match of the ECC public key counts as in sync; it
                        // sets the uploaded flag and skips the upload.
                        if (!secretKey.getEccPublicKey().equals(keyBean.getPublic_key())) {
                            //公钥不一样 重新上传
                        } else {
                            BLog.e("AccountManagerImpl------", "跟服务端一致，不需要上传key");
                            Variables.getInstance().setUpKey(true);
                            return;
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // The upload sends the ECC public key with version "1".
        EncryptionIQ encryptionIQ = new EncryptionIQ();
        KeyBean keyBean = new KeyBean();
        keyBean.setPublic_key(secretKey.getEccPublicKey());
        keyBean.setVersion("1");
        encryptionIQ.setQueryType("upload_user_key");
        encryptionIQ.setContent(JSON.toJSONString(keyBean));
        try {
            // The upload does not wait for a reply, so setUpKey(true) records that the stanza was
            // sent, not that the server accepted it.
            mConnection.sendStanza(encryptionIQ);
            BLog.e("AccountManagerImpl------", "上传key成功");
            Variables.getInstance().setUpKey(true);
        } catch (NotConnectedException e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs after a password login: it attaches the roster listener, fetches and stores the login
     * token, requests the VIP global config, then requests the authorization tokens. getUserToken
     * blocks until its reply arrives or times out.
     */
    private void afterLoginSuccess() {
        Roster.getInstanceFor(mConnection).addRosterListener(new FriendListener());
        getUserToken();                     //获取 token 可用于登录。
        XmppManager.getInstance().getVipGlobalInfoConfig();     //获取大会员全局配置
        getNewToken();
    }

    /**
     * 获取动态授权和oss授权
     */
    private void getNewToken() {
        // Sends four authorization or timestamp requests through XmppManager. It then creates the
        // OSS storage on an AsyncManager task, so this method returns without waiting for that
        // step; an interruption there is only printed.
        XmppManager.getInstance().getFriendsCircleAuthorizationToken();
        XmppManager.getInstance().getRemindAuthorizationToken();
        XmppManager.getInstance().getUpFileAuthorizationToken();
        XmppManager.getInstance().getServerTimestamps();
        AsyncManager.runTask(() -> {
            try {
                OssStorageHelper.getInstance().createOssStorage();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * 获取用户 登录 token
     */
    private void getUserToken() {
        // Requests the login token and, on a result reply, saves it in LoginInfoSql under the full
        // user jid and sets it on the connection. A null reply or a non-result reply leaves both
        // unchanged.
        TokenIQ tokenIQ = new TokenIQ();
        tokenIQ.setQueryType("get_login_token");
        tokenIQ.setJsonContent("");
        StanzaFilter tokenFilter = new AndFilter(new StanzaIdFilter(tokenIQ.getStanzaId()));
        PacketCollector collector = mConnection.createPacketCollector(tokenFilter);
        try {
            mConnection.sendStanza(tokenIQ);
            TokenIQ nextResult = (TokenIQ) collector.nextResult(SmackConfiguration.getDefaultPacketReplyTimeout());
            collector.cancel();
            if (nextResult != null && nextResult.getType() != null && nextResult.getType() == Type.result) {
                TokenBean tokenBean = JSON.parseObject(nextResult.getJsonContent(), TokenBean.class);
                BLog.i(TAG, "token 获取成功");
                LoginInfoSql.save(mConnection.getUser(), tokenBean.getToken());
                mConnection.setLoginToken(tokenBean.getToken());
            }
        } catch (NotConnectedException e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches the offline token and returns the response instead of broadcasting it; the response
     * has no uuid. When the reply is not an OfflineTokenIQ, this is logged and the cast still
     * follows. A wrong type then throws ClassCastException. A null reply passes the cast but
     * throws on getType(). Both cases are caught, and the catch logs the error and the registered
     * IQ providers.
     */
    private OfflineTokenResponse getOfflineToken() {
        OfflineTokenResponse getOfflineTokenResponse = new OfflineTokenResponse("get_offline_token");

        OfflineTokenIQ getOfflineTokenIQ = new OfflineTokenIQ();
        getOfflineTokenIQ.setQueryType("get_offline_token");
        getOfflineTokenIQ.setJsonContent("");
        StanzaFilter tokenFilter = new AndFilter(new StanzaIdFilter(getOfflineTokenIQ.getStanzaId()));
        PacketCollector collector = mConnection.createPacketCollector(tokenFilter);
        try {
            mConnection.sendStanza(getOfflineTokenIQ);
            Object result = collector.nextResult(SmackConfiguration.getDefaultPacketReplyTimeout());
            if (!(result instanceof OfflineTokenIQ)) {
                FileLogger.e("account get_offline_token ========对象转换异常 ============= " + result);
            }
            OfflineTokenIQ nextResult = (OfflineTokenIQ) result;
            collector.cancel();
            if (nextResult.getType() != null && nextResult.getType() == Type.result) {
                OfflineTokenBean getOfflineTokenBean = JSON.parseObject(nextResult.getJsonContent(), OfflineTokenBean.class);
                BLog.i(TAG, "token 获取成功");
                OfflineInfoSql.save(mConnection.getUser(), getOfflineTokenBean.getToken(), getOfflineTokenBean.getExpire());
                mConnection.setOfflineToken(getOfflineTokenBean.getToken());
                getOfflineTokenResponse.setState(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
            getOfflineTokenResponse.setState(false);
            getOfflineTokenResponse.setState(false);
            FileLogger.e("account get_offline_token========" + e.getLocalizedMessage());
            // The registered IQ providers are dumped as JSON to the file log, to show which
            // provider was in place for this IQ.
            FileLogger.e("account providers========" + new Gson().toJson(ProviderManager.getIQProviders()));
        }

        return getOfflineTokenResponse;

    }

    /**
     * 解析大会员权益
     */
    private RightsBean parseUserRights(String jsonRight) {
        // Parses the rights JSON with fastjson. Any exception makes it return RightsBean.ofNull()
        // instead. A null parse result takes the same path, because bean.getRights() then throws.
        RightsBean bean = null;
        try {
            Log.e("AccountManagerImpl", "parseUserRights");
            bean = JSON.parseObject(jsonRight, RightsBean.class);
            Log.e("AccountManagerImpl", "bean：" + bean.getRights());
        } catch (Exception e) {
            Log.e("AccountManagerImpl", "parse exception：" + e.getMessage());
            e.printStackTrace();
            bean = RightsBean.ofNull();
        }
        return bean;
    }

    /**
     * 等级权益解析
     */
    private GradeRightsBean parseUserGradeRights(String jsonRight) {
        // Parses grade rights the same way, returning GradeRightsBean.ofNull() when parsing throws
        // or yields null, since bean.getGrade_rights() throws on null.
        GradeRightsBean bean = null;
        try {
            Log.e("AccountManagerImpl", "parseUserGradeRights");
            bean = JSON.parseObject(jsonRight, GradeRightsBean.class);
            Log.e("AccountManagerImpl", "bean：" + bean.getGrade_rights());
        } catch (Exception e) {
            Log.e("AccountManagerImpl", "parse exception：" + e.getMessage());
            e.printStackTrace();
            bean = GradeRightsBean.ofNull();
        }
        return bean;
    }

    /**
     * Queries "get_total_rights". An error reply returns null, a result reply returns the parsed
     * bean, and any other type returns null. A missing reply makes getType() throw; this is
     * caught, and the method also returns null.
     */
    private RightsBean getUserRights() {
        Log.e("AccountManagerImpl", "getUserRights---");
        RightsIQ getUserRightsIQ = new RightsIQ();
        getUserRightsIQ.setQueryType("get_total_rights");
        getUserRightsIQ.setJsonContent("");
        StanzaFilter tokenFilter = new AndFilter(new StanzaIdFilter(getUserRightsIQ.getStanzaId()));
        PacketCollector collector = mConnection.createPacketCollector(tokenFilter);
        try {
            mConnection.sendStanza(getUserRightsIQ);
            RightsIQ rightsIQ = (RightsIQ) collector.nextResult(SmackConfiguration.getDefaultPacketReplyTimeout());
            collector.cancel();
            if (rightsIQ.getType() == Type.error) {
                return null;
            }
            if (rightsIQ.getType() != null && rightsIQ.getType() == Type.result) {
                return parseUserRights(rightsIQ.getJsonContent());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Queries "get_detail_rights" with the same flow as getUserRights: null on an error reply, on
     * a timeout or exception, or on any non-result type, and otherwise the parsed grade rights.
     */
    private GradeRightsBean getGraderights() {
        Log.e("AccountManagerImpl", "getGraderights---");
        GradeRightIQ getUserRightsIQ = new GradeRightIQ();
        getUserRightsIQ.setQueryType("get_detail_rights");
        getUserRightsIQ.setJsonContent("");
        StanzaFilter tokenFilter = new AndFilter(new StanzaIdFilter(getUserRightsIQ.getStanzaId()));
        PacketCollector collector = mConnection.createPacketCollector(tokenFilter);
        try {
            mConnection.sendStanza(getUserRightsIQ);
            GradeRightIQ rightsIQ = (GradeRightIQ) collector.nextResult(SmackConfiguration.getDefaultPacketReplyTimeout());
            collector.cancel();
            if (rightsIQ.getType() == Type.error) {
                return null;
            }
            if (rightsIQ != null && rightsIQ.getType() != null && rightsIQ.getType() == Type.result) {
                return parseUserGradeRights(rightsIQ.getJsonContent());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Fetches a friend's public key by the chat jid with its service part removed. It stores the
     * key as a UserKeyModel under the bare jid, then removes any AES key cached in Variables for
     * that jid. An error reply returns quietly. Failures are only printed, and no response is
     * broadcast.
     */
    @Override
    public void loadFriendKey(FriendKeyRequest friendKeyRequest) {
        //向服务器请求好友的公钥
        EncryptionIQ encryptionIQ = new EncryptionIQ();
        encryptionIQ.setQueryType("get_user_key");
        encryptionIQ.setContent(JSON.toJSONString(new KeyBean(JidFactory.deleteService(friendKeyRequest.getChatJid()))));
        StanzaFilter filter =
                new AndFilter(new StanzaIdFilter(encryptionIQ.getStanzaId()));
        PacketCollector collector = mConnection.createPacketCollector(filter);
        try {
            mConnection.sendStanza(encryptionIQ);
            EncryptionIQ result = (EncryptionIQ) collector.nextResult(SmackConfiguration.getDefaultPacketReplyTimeout());
            collector.cancel();
            if (result.getType() == Type.error) {
                return;
            }
            KeyBean keyBean = JSON.parseObject(result.getContent(), KeyBean.class);

            UserKeyModel userKeyModel = new UserKeyModel();
            // The stored jid comes from the user_jid in the reply, not from the request's chat
            // jid.
            userKeyModel.setJid(JidFactory.createJidNoResource(keyBean.getUser_jid()));
            userKeyModel.setPublicKey(keyBean.getPublic_key());

            userKeyModel.save();
            Variables.getInstance().removeAesKey(userKeyModel.getJid());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * mic 注冊
     *
     * @param vipRegisterRequest
     */
    @Override
    public void vipRegister(VipRegisterRequest vipRegisterRequest) {
        // Sends a set IQ with query type "register" carrying user_id and password as JSON. If
        // building the JSON fails, the IQ is sent with an empty string. No reply gives "10401", a
        // result reply gives REGISTER_SUCCESS, and error codes 1001 and 1028 are passed through as
        // text. Code 400, any other error and any exception all give "10401".
        VipRegisterResponse vipRegisterResponse = new VipRegisterResponse("vip_register");
        vipRegisterResponse.setUuid(vipRegisterRequest.getUuid());

        String requestJson = "";
        try {
            JSONObject json = new JSONObject();
            json.put("user_id", vipRegisterRequest.getUser_id());
            json.put("password", vipRegisterRequest.getPassword());
            requestJson = json.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            ModifyPassword infoIQ = new ModifyPassword(requestJson);
            infoIQ.setQueryType("register");
            infoIQ.setType(Type.set);
            IQ result;
            Log.e("AccountManagerImpl", "MCHATvipRegister: stanzaId " + infoIQ.getStanzaId());

            StanzaFilter filter =
                    new AndFilter(new StanzaIdFilter(infoIQ.getStanzaId()), new StanzaTypeFilter(IQ.class));
            PacketCollector collector = mConnection.createPacketCollector(filter);
            mConnection.sendStanza(infoIQ);
            result = (IQ) collector.nextResult(SmackConfiguration.getDefaultPacketReplyTimeout());
            collector.cancel();
            if (result == null) {
                Log.e("AccountManagerImpl", "No response from server.");
                Log.e("AccountManagerImpl", "conn 服务器没有返回结果");
                vipRegisterResponse.setResult("10401");
            } else if (result.getType() == IQ.Type.result) {
                Log.e("AccountManagerImpl", "conn 用户注册成功");
                vipRegisterResponse.setState(true);
                vipRegisterResponse.setResult(ResultCode.REGISTER_SUCCESS);
            } else {
                if (result != null && result.getError() != null && result.getError().getCode() == 1001) {
                    Log.e("AccountManagerImpl", "conn 账号已经存在");
                    vipRegisterResponse.setResult("1001");
                } else if (result != null && result.getError() != null && result.getError().getCode() == 1028) {
                    vipRegisterResponse.setResult("1028");
                } else if (result != null && result.getError() != null && result.getError().getCode() == 400) {
                    vipRegisterResponse.setResult("10401");
                } else {
                    Log.e("AccountManagerImpl", "IQ.Type.ERROR: " + result.getError().toString());
                    Log.e("AccountManagerImpl", "conn 注册失败");
                    vipRegisterResponse.setResult("10401");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            vipRegisterResponse.setResult("10401");
        }

        ResponseTransferBroadcast.sendBroadcast(vipRegisterResponse);

    }

    /**
     * 注銷mic
     *
     * @param unregisterRequest
     */
    @Override
    public void unregister(UnregisterRequest unregisterRequest) {
        // Sends a set IQ with query type "unregister". Its JSON holds the request's code under
        // "password" or "code", depending on isPassword(), plus reason and suggestion. Only a
        // result reply sets state true. Error 1007 gives the code-error text, 1004 the
        // password-error text, and any other error the logout-error text. NotConnectedException
        // gives the no-network text, and other exceptions give state false with no text.
        UnregisterResponse unregisterResponse = new UnregisterResponse("unregister");
        unregisterResponse.setUuid(unregisterRequest.getUuid());

        String requestJson = "";
        try {
            JSONObject json = new JSONObject();
            // The same getCode() value is sent under either key, so the caller decides through
            // isPassword() which meaning it has.
            if (unregisterRequest.isPassword()) {
                json.put("password", unregisterRequest.getCode());
            } else {
                json.put("code", unregisterRequest.getCode());
            }
            json.put("reason", unregisterRequest.getReason());
            json.put("suggestion", unregisterRequest.getSuggestion());
            requestJson = json.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            ModifyPassword infoIQ = new ModifyPassword(requestJson);
            infoIQ.setQueryType("unregister");
            infoIQ.setType(Type.set);
            IQ result;
            StanzaFilter filter =
                    new AndFilter(new StanzaIdFilter(infoIQ.getStanzaId()), new StanzaTypeFilter(IQ.class));
            PacketCollector collector = mConnection.createPacketCollector(filter);
            mConnection.sendStanza(infoIQ);
            result = (IQ) collector.nextResult(SmackConfiguration.getDefaultPacketReplyTimeout());
            collector.cancel();
            if (result == null) {
                Log.e("AccountManagerImpl", "No response from server.");
                Log.e("AccountManagerImpl", "conn 服务器没有返回结果");
                unregisterResponse.setState(false);
            } else if (result.getType() == IQ.Type.result) {
                Log.e("AccountManagerImpl", "conn 用户注销成功");
                unregisterResponse.setState(true);
            } else {
                if (result != null && result.getType() == IQ.Type.error) {
                    Log.e("AccountManagerImpl", "conn 用户注销成功");
                    unregisterResponse.setState(false);
                    int code = result.getError().getCode();
                    if (code == 1007) {
                        unregisterResponse.setResult(LanguageUtils.getString(R.string.toast_utils_code_err));
                    } else if (code == 1004) {
                        unregisterResponse.setResult(LanguageUtils.getString(R.string.password_error_please_re_enter));
                    } else {
                        unregisterResponse.setResult(LanguageUtils.getString(R.string.account_logout_error));
                    }
                } else {
                    unregisterResponse.setState(false);
                    unregisterResponse.setResult(LanguageUtils.getString(R.string.account_logout_error));
                }
            }
        } catch (NotConnectedException e) {
            unregisterResponse.setState(false);
            unregisterResponse.setResult(LanguageUtils.getString(R.string.network_no));
        } catch (Exception e) {
            e.printStackTrace();
            unregisterResponse.setState(false);
        }
        ResponseTransferBroadcast.sendBroadcast(unregisterResponse);
    }

    /**
     * Saves the current offline time as the error time only when no positive error time is stored.
     * For example, a stored 0 is replaced by getveOffineTime(), while a stored 1500 is kept.
     */
    private void updateOfflineErrorTime() {
        long ueterr = OfflineMsgUtils.getErrorTime();
        if (ueterr <= 0) {
            OfflineMsgUtils.saveErrorTime(OfflineMsgUtils.getveOffineTime());
        }
    }
}
