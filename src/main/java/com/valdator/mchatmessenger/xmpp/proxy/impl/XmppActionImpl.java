/*
 * Routes every XMPP request of the app through one XMPP TCP connection. The constructors build one
 * helper per area (messages, groups, user info, account, friends, SMS, VIP config, tokens,
 * timestamps) and give each the same connection. Most methods pass their request unchanged to one
 * of these helpers. The others build a custom IQ and register a collector on its stanza id before
 * sending it. They then block for up to Smack's default reply timeout and turn the reply into a
 * response object published through ResponseTransferBroadcast. A few send a stanza and return at
 * once, with no reply and no broadcast.
 */
package com.valdator.mchatmessenger.xmpp.proxy.impl;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.bean.OfflineTokenBean;
import com.valdator.mchatmessenger.bean.ScanCodeBean;
import com.valdator.mchatmessenger.db.MessageDao;
import com.valdator.mchatmessenger.model.sql.LoginInfoSql;
import com.valdator.mchatmessenger.model.sql.OfflineInfoSql;
import com.valdator.mchatmessenger.model.sql.UpFileSql;
import com.valdator.mchatmessenger.ui.BaseApp;
import com.valdator.mchatmessenger.util.FileLogger;
import com.valdator.mchatmessenger.util.LanguageUtils;
import com.valdator.mchatmessenger.xmpp.action.ConfirmAddAction;
import com.valdator.mchatmessenger.xmpp.action.DeleteFriendAction;
import com.valdator.mchatmessenger.xmpp.action.EquipmentAction;
import com.valdator.mchatmessenger.xmpp.action.ModifyPasswordAction;
import com.valdator.mchatmessenger.xmpp.action.RefreshFriendAction;
import com.valdator.mchatmessenger.xmpp.action.SetRemarksAction;
import com.valdator.mchatmessenger.xmpp.broadcast.ResponseTransferBroadcast;
import com.valdator.mchatmessenger.xmpp.factory.JidFactory;
import com.valdator.mchatmessenger.xmpp.iq.ModifyPassword;
import com.valdator.mchatmessenger.xmpp.iq.OfflineTokenIQ;
import com.valdator.mchatmessenger.xmpp.iq.ResourcesIQ;
import com.valdator.mchatmessenger.xmpp.iq.RtcIQ;
import com.valdator.mchatmessenger.xmpp.iq.SetSessionBurnTimeIQ;
import com.valdator.mchatmessenger.xmpp.iq.UpLogIQ;
import com.valdator.mchatmessenger.xmpp.iq.WebLoginIQ;
import com.valdator.mchatmessenger.xmpp.listener.FriendListener;
import com.valdator.mchatmessenger.xmpp.provider.OfflineTokenProvider;
import com.valdator.mchatmessenger.xmpp.proxy.AccountManager;
import com.valdator.mchatmessenger.xmpp.proxy.ActionTimestamps;
import com.valdator.mchatmessenger.xmpp.proxy.BindCrmAccountManager;
import com.valdator.mchatmessenger.xmpp.proxy.FriendsManager;
import com.valdator.mchatmessenger.xmpp.proxy.GroupManager;
import com.valdator.mchatmessenger.xmpp.proxy.IObtainToken;
import com.valdator.mchatmessenger.xmpp.proxy.IVipGlobalConfig;
import com.valdator.mchatmessenger.xmpp.proxy.MarkManager;
import com.valdator.mchatmessenger.xmpp.proxy.ResultCode;
import com.valdator.mchatmessenger.xmpp.proxy.SendMsg;
import com.valdator.mchatmessenger.xmpp.proxy.Sms;
import com.valdator.mchatmessenger.xmpp.proxy.UserInfo;
import com.valdator.mchatmessenger.xmpp.proxy.XmppAction;
import com.valdator.mchatmessenger.xmpp.request.AddFriendRequest;
import com.valdator.mchatmessenger.xmpp.request.AgoraGroupRequest;
import com.valdator.mchatmessenger.xmpp.request.AgoraRequest;
import com.valdator.mchatmessenger.xmpp.request.BaseRequest;
import com.valdator.mchatmessenger.xmpp.request.BindCrmAccountRequest;
import com.valdator.mchatmessenger.xmpp.request.ChatResendRequest;
import com.valdator.mchatmessenger.xmpp.request.CollectionRequest;
import com.valdator.mchatmessenger.xmpp.request.FileTransferResUrlRequest;
import com.valdator.mchatmessenger.xmpp.request.FriendGroupRequest;
import com.valdator.mchatmessenger.xmpp.request.FriendHandleRequest;
import com.valdator.mchatmessenger.xmpp.request.FriendKeyRequest;
import com.valdator.mchatmessenger.xmpp.request.FriendOptionsRequest;
import com.valdator.mchatmessenger.xmpp.request.GetGroupSessionPrivacyRequest;
import com.valdator.mchatmessenger.xmpp.request.GetOfflineJWTTokenRequest;
import com.valdator.mchatmessenger.xmpp.request.GetSessionPrivacyRequest;
import com.valdator.mchatmessenger.xmpp.request.GetTokenRequest;
import com.valdator.mchatmessenger.xmpp.request.GroupBurnTimeSettingRequest;
import com.valdator.mchatmessenger.xmpp.request.GroupManagerRequest;
import com.valdator.mchatmessenger.xmpp.request.GroupQrTokenRequest;
import com.valdator.mchatmessenger.xmpp.request.LocalityNoDisturbingRequest;
import com.valdator.mchatmessenger.xmpp.request.LoginRequest;
import com.valdator.mchatmessenger.xmpp.request.LoginTokenRequest;
import com.valdator.mchatmessenger.xmpp.request.NewWebLoginRequest;
import com.valdator.mchatmessenger.xmpp.request.NewWebLoginResponse;
import com.valdator.mchatmessenger.xmpp.request.OfficialAccountsTokenRequest;
import com.valdator.mchatmessenger.xmpp.request.PushRequest;
import com.valdator.mchatmessenger.xmpp.request.RegisterProfileRequest;
import com.valdator.mchatmessenger.xmpp.request.RegisterRequest;
import com.valdator.mchatmessenger.xmpp.request.ReserveRequest;
import com.valdator.mchatmessenger.xmpp.request.RetrievePasswordRequest;
import com.valdator.mchatmessenger.xmpp.request.SdpRequest;
import com.valdator.mchatmessenger.xmpp.request.SendCancelMsgRequest;
import com.valdator.mchatmessenger.xmpp.request.SendMsgRequest;
import com.valdator.mchatmessenger.xmpp.request.SendReadMsgRequest;
import com.valdator.mchatmessenger.xmpp.request.SendReceiveMsgRequest;
import com.valdator.mchatmessenger.xmpp.request.SessionBurnTimeRequest;
import com.valdator.mchatmessenger.xmpp.request.SetUserIdRequest;
import com.valdator.mchatmessenger.xmpp.request.SetUserInfoRequest;
import com.valdator.mchatmessenger.xmpp.request.SmsRequest;
import com.valdator.mchatmessenger.xmpp.request.StartPushControlRequest;
import com.valdator.mchatmessenger.xmpp.request.StartPushRequest;
import com.valdator.mchatmessenger.xmpp.request.UnregisterRequest;
import com.valdator.mchatmessenger.xmpp.request.UpLogFileRequest;
import com.valdator.mchatmessenger.xmpp.request.UserInfoRequest;
import com.valdator.mchatmessenger.xmpp.request.UsersRequest;
import com.valdator.mchatmessenger.xmpp.request.VipGlobalConfigRequest;
import com.valdator.mchatmessenger.xmpp.request.VipRegisterRequest;
import com.valdator.mchatmessenger.xmpp.response.AgoraGroupResponse;
import com.valdator.mchatmessenger.xmpp.response.AgoraResponse;
import com.valdator.mchatmessenger.xmpp.response.BaseResponse;
import com.valdator.mchatmessenger.xmpp.response.EquipmentRes;
import com.valdator.mchatmessenger.xmpp.response.FileTransferResUrlResponse;
import com.valdator.mchatmessenger.xmpp.response.OfflineTokenResponse;
import com.valdator.mchatmessenger.xmpp.response.RegisterRes;
import com.valdator.mchatmessenger.xmpp.response.ReserveResponse;
import com.valdator.mchatmessenger.xmpp.response.RetrievePasswordResponse;
import com.valdator.mchatmessenger.xmpp.response.ScanCodeRes;
import com.valdator.mchatmessenger.xmpp.response.SessionBurnTimeResponse;
import com.valdator.mchatmessenger.xmpp.response.UpLogFileResponse;
import com.teltano.bxlib.log.BLog;

import java.util.HashMap;

import org.jivesoftware.extend.packet.Push;
import org.jivesoftware.smack.PacketCollector;
import org.jivesoftware.smack.SmackConfiguration;
import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.XMPPConnection;
import org.jivesoftware.smack.filter.AndFilter;
import org.jivesoftware.smack.filter.StanzaIdFilter;
import org.jivesoftware.smack.packet.AgoraGroupIQ;
import org.jivesoftware.smack.packet.AgoraIQ;
import org.jivesoftware.smack.packet.BindPushIQ;
import org.jivesoftware.smack.packet.BlockIQ;
import org.jivesoftware.smack.packet.EquipmentIQ;
import org.jivesoftware.smack.packet.IQ;
import org.jivesoftware.smack.packet.PlainStreamElement;
import org.jivesoftware.smack.packet.Presence;
import org.jivesoftware.smack.packet.ReserveIQ;
import org.jivesoftware.smack.packet.SyncNewIQ;
import org.jivesoftware.smack.packet.TokenIQ;
import org.jivesoftware.smack.provider.ProviderManager;
import org.jivesoftware.smack.roster.Roster;
import org.jivesoftware.smack.tcp.XMPPTCPConnection;
import org.jivesoftware.smackx.offline.OfflineMessageManager;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONTokener;

public class XmppActionImpl implements XmppAction {

    private static final String TAG = "XmppActionImpl";

    /**
     * Shared by every helper built in the constructors. The methods below also send on it
     * directly, so they all work against the same session.
     */
    private XMPPTCPConnection mConnection;

    private SendMsg mSendMsg;
    private GroupManager mGroupManager;
    private UserInfo mUserInfo;
    private AccountManager mAccountManager;
    private FriendsManager mFriendManager;
    private Sms mSms;
    private BindCrmAccountManager bind;
    private MarkManager markManager;
    private IVipGlobalConfig mVipGlobalConfig;
    private IObtainToken mObtainToken;
    private ActionTimestamps mActionTimestamps;
    /**
     * Only the two-argument constructor sets this. That constructor also passes it to the bind and
     * mark helpers.
     */
    private MessageDao messageDao;
    /**
     * Builds every helper except bind and markManager, so those two and messageDao stay null. An
     * instance made here cannot serve collection or the bind and official-accounts methods; those
     * need the constructor below.
     */
    public XmppActionImpl(XMPPTCPConnection connection) {
        mConnection = connection;
        mSendMsg = new SendMsgImpl2(mConnection);
        mGroupManager = new GroupManagerImpl(mConnection);
        mUserInfo = new UserInfoImpl(mConnection);
        mAccountManager = new AccountManagerImpl(mConnection);
        mFriendManager = new FriendsManagerImpl(mConnection);
        mSms = new SmsImpl(mConnection);
        mVipGlobalConfig = new VipGlobalConfigImpl(mConnection);
        mObtainToken = new ObtainTokenImpl(mConnection);
        mActionTimestamps = new ActionTimestampsImpl(connection);
    }

    /**
     * Builds the same helpers as above plus the two that also take messageDao. Every helper gets
     * the same connection.
     */
    public XmppActionImpl(XMPPTCPConnection connection,MessageDao messageDao) {
        mConnection = connection;
        this.messageDao = messageDao;
        mSendMsg = new SendMsgImpl2(mConnection);
        mGroupManager = new GroupManagerImpl(mConnection);
        mUserInfo = new UserInfoImpl(mConnection);
        mAccountManager = new AccountManagerImpl(mConnection);
        mFriendManager = new FriendsManagerImpl(mConnection);
        mSms = new SmsImpl(mConnection);
        bind = new BindCrmAccountManagerImpl(connection,messageDao);
        markManager = new MarkManagerImpl(connection,messageDao);
        mVipGlobalConfig = new VipGlobalConfigImpl(mConnection);
        mObtainToken = new ObtainTokenImpl(mConnection);
        mActionTimestamps = new ActionTimestampsImpl(connection);
    }

    /**
     * Login, token login, registration and unregistration go whole to AccountManager. Nothing in
     * this class waits for a reply or broadcasts for them.
     */
    @Override
    public void login(LoginRequest loginRequest) {
            mAccountManager.login(loginRequest);
    }

    @Override
    public void loginFromToken(LoginTokenRequest request) {
        mAccountManager.loginFromToken(request);
    }

    @Override
    public void register(RegisterRequest registerRequest) {
        mAccountManager.register(registerRequest);
    }

    @Override
    public void unregister(UnregisterRequest request) {
        mAccountManager.unregister(request);
    }

    /**
     * Reports an uploaded log file by sending its id and URL as JSON in a set IQ of query type
     * upload. The response carries the request's action and uuid, so whoever sent the request can
     * tell its broadcast apart.
     */
    @Override
    public void upLogFile(UpLogFileRequest request) {
        UpLogFileResponse response = new UpLogFileResponse(request.getAction());
        response.setUuid(request.getUuid());
        UpLogIQ upLogIQ = null;
        try {
            JSONObject json = new JSONObject();
            json.put("id", request.getId());
            json.put("url", request.getFileUrl());

            String jsonStr = json.toString();
            BLog.e("UP_LOG_FILE_XMPP", "request json: " + jsonStr);

            upLogIQ = new UpLogIQ();
            upLogIQ.setJsonContent(jsonStr);
            upLogIQ.setQueryType("upload");
            upLogIQ.setType(IQ.Type.set);

            // The collector is registered before the IQ is sent, so a fast reply cannot arrive
            // before anything is listening. It matches on stanza id alone, so only the reply to
            // this IQ is taken.
            AndFilter andFilter = new AndFilter(new StanzaIdFilter(upLogIQ.getStanzaId()));
            PacketCollector pc = mConnection.createPacketCollector(andFilter);

            mConnection.sendStanza(upLogIQ);

            // nextResult returns null if nothing matches within Smack's default reply timeout, and
            // that null falls into the else branch. A reply parsed into a class other than UpLogIQ
            // fails the cast and lands in the catch. Both cases report state false.
            upLogIQ = (UpLogIQ) pc.nextResult(SmackConfiguration.getDefaultPacketReplyTimeout());
            pc.cancel();

            // Only a reply of type result counts as success. An error reply takes the same path as
            // a timeout.
            if (upLogIQ != null && IQ.Type.result == upLogIQ.getType()) {
                BLog.e("UP_LOG_FILE_XMPP", "success result: " + upLogIQ.toString());
                response.setState(true);
            } else {
                response.setState(false);
            }

        } catch (Exception e) {
            e.printStackTrace();
            response.setState(false);
        }
        // Reached after success, failure and caught exceptions alike, so this call always yields
        // one broadcast.
        ResponseTransferBroadcast.sendBroadcast(response);
    }

    /**
     * Sending and cancelling messages is handed to the SendMsgImpl2 instance built in the
     * constructor.
     */
    @Override
    public void sendMsg(SendMsgRequest sendMsgRequest) {
        mSendMsg.sendMsg(sendMsgRequest);
    }

    @Override
    public void sendCancelMsg(SendCancelMsgRequest request) {
        mSendMsg.sendCancelMsg(request);
    }

    /**
     * Uses markManager, which exists only when the two-argument constructor was used.
     */
    @Override
    public void collection(CollectionRequest request) {
        markManager.collection(request);
    }

    @Override
    public void modifyPassword(ModifyPasswordAction action) {
        // Find mode names the account by phone; any other mode sends the old password instead.
        // new_password goes in both cases, so the map holds exactly two entries. Example: find
        // with phone P and new password N sends {phone=P, new_password=N}.
        HashMap<String, String> map = new HashMap<>(2);
        if(action.getType() == ModifyPasswordAction.ModifyType.find){
            map.put("phone", action.getPhone());
        }else{
            map.put("old_password", action.getOldPassword());
        }
        map.put("new_password", action.getNewPassword());
        // The response action is the fixed string modifyPassword, whatever query type the action
        // puts on the IQ.
        RegisterRes response = new RegisterRes("modifyPassword");
        ModifyPassword iq = new ModifyPassword(map);
        iq.setType(IQ.Type.set);
        iq.setQueryType(action.getQueryType());
        // The collector is set up before sending so the reply with this stanza id is caught. It is
        // cancelled once the wait ends.
        AndFilter andFilter = new AndFilter(new StanzaIdFilter(iq.getStanzaId()));
        PacketCollector collector = mConnection.createPacketCollector(andFilter);
        try {
            mConnection.sendStanza(iq);
            IQ resultIQ = (IQ) collector.nextResult(SmackConfiguration.getDefaultPacketReplyTimeout());
            collector.cancel();
            // Only a reply of type result marks success. Otherwise state is left as the response
            // was created; with no reply in time the result stays empty.
            if (resultIQ == null) {
                BLog.i(TAG, "modifyPassword: no reply");
            } else if (resultIQ.getType() == IQ.Type.result) {
                response.setState(true);
                response.setResult(ResultCode.MODIFY_PASSWORD_SUCCESS);
            } else if (resultIQ.getType() == IQ.Type.error && resultIQ.getError().getCode() == 1004) {
                // Server errors 1004, 1002 and 1017 are turned into localized messages for the UI.
                // Other codes leave the result unset.
                response.setResult(LanguageUtils.getString(R.string.xmppActionImpl_pwd));
            } else if (resultIQ.getType() == IQ.Type.error && resultIQ.getError().getCode() == 1002) {
                response.setResult(LanguageUtils.getString(R.string.user_not_exist));
            } else if (resultIQ.getType() == IQ.Type.error && resultIQ.getError().getCode() == 1017){
                response.setResult(BaseApp.getInstance().getString(R.string.error_weak_password));
            }
        } catch (SmackException.NotConnectedException e) {
            e.printStackTrace();
        }
        // Sent on every path that reaches here, including after NotConnectedException, so the UI
        // always gets an answer to a password change.
        ResponseTransferBroadcast.sendBroadcast(response);
    }

    @Override
    public void retrievePassword(RetrievePasswordRequest request) {
        // Resets a password by phone number. Unlike modifyPassword, it reports raw numeric server
        // codes through setErrCode instead of localized text, and carries the request uuid back.
        RetrievePasswordResponse response = new RetrievePasswordResponse();
        response.setUuid(request.getUuid());
        // Always exactly two entries: the phone that identifies the account and the new password.
        // The query type sent comes from the request.
        HashMap<String, String> map = new HashMap<String, String>(2);
        map.put("phone", request.getPhone());
        map.put("new_password", request.getPassword());
        ModifyPassword iq = new ModifyPassword(map);
        iq.setType(IQ.Type.set);
        iq.setQueryType(request.getType());
        AndFilter andFilter = new AndFilter(new StanzaIdFilter(iq.getStanzaId()));
        PacketCollector collector = mConnection.createPacketCollector(andFilter);
        try {
            mConnection.sendStanza(iq);
            IQ resultIQ = (IQ) collector.nextResult(SmackConfiguration.getDefaultPacketReplyTimeout());
            collector.cancel();
            if (resultIQ == null) {
                // no reply in time: reported as the connection failure below is
                response.setErrCode(900);
            } else if (resultIQ.getType() == IQ.Type.result) {
                // Only a result reply sets state true. The other branches leave it as constructed
                // and report a code instead.
                response.setState(true);
            } else if (resultIQ.getType() == IQ.Type.error) {
                // Any server error code is passed through unchanged, so callers must interpret the
                // codes themselves.
                response.setErrCode(resultIQ.getError().getCode());
            }
        } catch (SmackException.NotConnectedException e) {
            e.printStackTrace();
            // The same code 900 as the timeout branch above, so the receiver sees one value for a
            // missing reply and a lost connection.
            response.setErrCode(900);
        }

        ResponseTransferBroadcast.sendBroadcast(response);
    }

    @Override
    public void loadFriendKey(FriendKeyRequest request) {
        // Loading friend keys is handed to AccountManager; nothing is broadcast here.
        mAccountManager.loadFriendKey(request);
    }

    @Override
    public void getOfflineToken(GetOfflineJWTTokenRequest offlineJWTToken) {
        Log.e("prodGoogle","login---");
        // Asks the server for a token with query type get_offline_token and empty JSON content. On
        // success it saves the token and its expiry through OfflineInfoSql and sets it on the
        // connection. It then reports the connected user and the status copied from the request.
        OfflineTokenResponse response = new OfflineTokenResponse("get_offline_token");
        response.setUuid(offlineJWTToken.getUuid());
        OfflineTokenIQ iq = new OfflineTokenIQ();
        iq.setQueryType("get_offline_token");
        iq.setJsonContent("");
        AndFilter andFilter = new AndFilter(new StanzaIdFilter(iq.getStanzaId()));
        PacketCollector pc = mConnection.createPacketCollector(andFilter);
        try {
            mConnection.sendStanza(iq);
            IQ iqResult = (IQ) pc.nextResult(SmackConfiguration.getDefaultPacketReplyTimeout());
            // If the reply was not parsed as OfflineTokenIQ, the OfflineTokenProvider is
            // registered for query elements in the bx:jwt namespace so later replies parse into
            // that class. This reply then fails the cast below, or, when null, fails at getType,
            // and the catch reports state false.
            if (!(iqResult instanceof OfflineTokenIQ)){
                ProviderManager.addIQProvider("query","bx:jwt",new OfflineTokenProvider());
            }
            iq = (OfflineTokenIQ) iqResult;
            pc.cancel();
            // A reply of any type other than result leaves state as constructed and skips the
            // saving steps.
            if (iq.getType() != null && iq.getType() == IQ.Type.result) {
                // fastjson maps the reply's JSON onto OfflineTokenBean. The token is saved for the
                // current user before it is set on the connection, and the user id on the response
                // is read from the same connection.
                OfflineTokenBean offlineTokenBean = JSON.parseObject(iq.getJsonContent(), OfflineTokenBean.class);
                BLog.i(TAG,"token 获取：expire=" + offlineTokenBean.getExpire());
                OfflineInfoSql.save(mConnection.getUser(),offlineTokenBean.getToken(),offlineTokenBean.getExpire());
                mConnection.setOfflineToken(offlineTokenBean.getToken());
                response.setUserId(mConnection.getUser());
                response.setState(true);
                response.setStatus(offlineJWTToken.getStatus());
            }
        } catch (Exception e) {
            e.printStackTrace();
            response.setState(false);
            FileLogger.e("get_offline_token========"+e.getLocalizedMessage());
        }
        // 发送消息广播状态
        ResponseTransferBroadcast.sendBroadcast(response);
    }

    @Override
    public void searchUsers(UsersRequest usersRequest) {
        // User search is handed to UserInfo.
        mUserInfo.searchUsers(usersRequest);
    }

    @Override
    public void isRegister(ModifyPasswordAction action) {
        // Asks whether a phone number already has an account. The IQ type is never set, so Smack's
        // default type get is sent, unlike isBind and modifyPassword, which send set.
        HashMap<String, String> map = new HashMap<>(1);
        map.put("phone",action.getPhone());
        RegisterRes response = new RegisterRes("isRegister");
        ModifyPassword iq = new ModifyPassword(map);
        iq.setQueryType(action.getQueryType());
        AndFilter andFilter = new AndFilter(new StanzaIdFilter(iq.getStanzaId()));
        PacketCollector collector = mConnection.createPacketCollector(andFilter);
        try {
            mConnection.sendStanza(iq);
            IQ resultIQ = (IQ) collector.nextResult(SmackConfiguration.getDefaultPacketReplyTimeout());
            collector.cancel();
            // A result reply means the phone is registered and sets IS_REGISTER. Of the error
            // codes, only 1002 gets text (the user_not_exist string). Other errors and timeouts
            // broadcast an empty result with state as constructed.
            if (resultIQ != null && resultIQ.getType() == IQ.Type.result) {
                response.setState(true);
                response.setResult(ResultCode.IS_REGISTER);
            } else if (resultIQ != null && resultIQ.getType() == IQ.Type.error) {
                if(resultIQ.getError().getCode() == 1002){
                    response.setResult(LanguageUtils.getString(R.string.user_not_exist));
                }
            }
        } catch (SmackException.NotConnectedException e) {
            e.printStackTrace();
        }
        ResponseTransferBroadcast.sendBroadcast(response);
    }

    @Override
    public void isBind(ModifyPasswordAction action) {
        HashMap<String, String> map = new HashMap<>(1);
        // The phone goes under the key new_phone, not phone, and the IQ is sent as set.
        map.put("new_phone", action.getPhone());
        RegisterRes response = new RegisterRes("isBind");
        ModifyPassword iq = new ModifyPassword(map);
        iq.setType(IQ.Type.set);
        iq.setQueryType(action.getQueryType());
        AndFilter andFilter = new AndFilter(new StanzaIdFilter(iq.getStanzaId()));
        PacketCollector collector = mConnection.createPacketCollector(andFilter);
        try {
            mConnection.sendStanza(iq);
            IQ resultIQ = (IQ) collector.nextResult(SmackConfiguration.getDefaultPacketReplyTimeout());
            collector.cancel();
            // A result reply sets IS_BIND. Only error 1003 maps to the phone_bound string; other
            // errors and timeouts leave the result unset.
            if (resultIQ != null && resultIQ.getType() == IQ.Type.result) {
                response.setState(true);
                response.setResult(ResultCode.IS_BIND);
            } else if (resultIQ != null && resultIQ.getType() == IQ.Type.error) {
                if(resultIQ.getError().getCode() == 1003) {
                    response.setResult(LanguageUtils.getString(R.string.phone_bound));
                }
            }
        } catch (SmackException.NotConnectedException e) {
            e.printStackTrace();
        }
        ResponseTransferBroadcast.sendBroadcast(response);
    }

    @Override
    public void isRegisterArray(ModifyPasswordAction action) {
        // The action's array is turned into one JSON string with fastjson and sent through
        // ModifyPassword's string constructor instead of a map. This checks many numbers in one
        // round trip.
        String json = JSON.toJSONString(action.getJsonArray());
        RegisterRes response = new RegisterRes("isRegisterArray");
        ModifyPassword iq = new ModifyPassword(json);
        iq.setType(IQ.Type.set);
        iq.setQueryType(action.getQueryType());
        AndFilter andFilter = new AndFilter(new StanzaIdFilter(iq.getStanzaId()));
        PacketCollector collector = mConnection.createPacketCollector(andFilter);
        try {
            mConnection.sendStanza(iq);
            // The reply must parse as ModifyPassword. Its JSON content is handed back unparsed as
            // the result, so the caller decodes which entries are registered.
            iq = (ModifyPassword) collector.nextResult(SmackConfiguration.getDefaultPacketReplyTimeout());
            collector.cancel();
            if (iq != null && iq.getType() == IQ.Type.result) {
                response.setState(true);
                response.setResult(iq.getJsonContent());
            }
        } catch (SmackException.NotConnectedException e) {
            e.printStackTrace();
        }
        ResponseTransferBroadcast.sendBroadcast(response);
    }

    @Override
    public void getToken(GetTokenRequest request) {
        // The request's query type names the response and the IQ. When the reply echoes it, the
        // same string also picks the switch branch below.
        String queryType = request.getQueryType();
        ScanCodeRes response = new ScanCodeRes(queryType);
        response.setUuid(request.getUuid());
        TokenIQ iq = new TokenIQ();
        iq.setQueryType(request.getQueryType());
        iq.setJsonContent("");
        // The collector matches on the id of this TokenIQ. The reply is assigned back to iq, so
        // from here on iq means the server's answer.
        AndFilter andFilter = new AndFilter(
                new StanzaIdFilter(iq.getStanzaId()));
        PacketCollector pc = mConnection.createPacketCollector(andFilter);
        try {
            mConnection.sendStanza(iq);
            iq = (TokenIQ) pc.nextResult(SmackConfiguration.getDefaultPacketReplyTimeout());
            pc.cancel();
            if (iq != null && iq.getType() == IQ.Type.result) {
                // get_grant_auth_token hands the grant token to the caller and sets state true.
                // get_upload_token instead saves the token through UpFileSql with the logged-in
                // user's jid, passed through JidFactory.deleteService, and the current time; state
                // stays as constructed. Any other echoed query type sets nothing.
                switch (iq.getQueryType()){
                    case "get_grant_auth_token":
                        response.setState(true);
                        response.setResult(JSON.parseObject(iq.getJsonContent(),ScanCodeBean.class).getGrant_auth_token());
                        break;
                    case "get_upload_token":
                        ScanCodeBean scanCodeBean = JSON.parseObject(iq.getJsonContent(), ScanCodeBean.class);
                        UpFileSql.save(JidFactory.deleteService(LoginInfoSql.query().getUserJid()),scanCodeBean.getToken(),System.currentTimeMillis());
                        break;
                }

            }
            // This check runs apart from the branch above: any reply that carries an error copies
            // its code to the response, even one whose type was not result.
            if(iq != null && iq.getError() != null){
                response.setCode(iq.getError().getCode());
            }
        } catch (SmackException.NotConnectedException e) {
            e.printStackTrace();
        }
        // Broadcast whether or not a reply came, with the code left unset when there was no error.
        ResponseTransferBroadcast.sendBroadcast(response);
    }

    @Override
    public void Add(EquipmentAction action) {
        // Registers a device: fastjson serializes the action's bean into the IQ body. Only a
        // result reply sets state true and ADD_SUCCESS; errors and timeouts broadcast the response
        // as constructed.
        EquipmentRes response = new EquipmentRes("add");
        EquipmentIQ iq = new EquipmentIQ();
        iq.setType(IQ.Type.set);
        iq.setQueryType(action.getQueryType());
        iq.setJsonContent(JSON.toJSONString(action.getBean()));
        AndFilter andFilter = new AndFilter(new StanzaIdFilter(iq.getStanzaId()));
        PacketCollector collector = mConnection.createPacketCollector( andFilter);
        try {
            mConnection.sendStanza(iq);
            IQ resultIQ = (IQ) collector.nextResult(SmackConfiguration.getDefaultPacketReplyTimeout());
            collector.cancel();
            if (resultIQ != null && resultIQ.getType() == IQ.Type.result) {
                response.setState(true);
                response.setResult(ResultCode.ADD_SUCCESS);
            }
        } catch (SmackException.NotConnectedException e) {
            e.printStackTrace();
        }
        ResponseTransferBroadcast.sendBroadcast(response);
    }

    @Override
    public void getDevices(EquipmentAction action) {
        EquipmentRes response = new EquipmentRes("get_devices");
        // Reuses WebLoginIQ with empty JSON to ask for the device list under the action's query
        // type. On a result reply the server's JSON goes back unparsed as the result.
        WebLoginIQ iq = new WebLoginIQ();
        iq.setQuery_type(action.getQueryType());
        iq.setJsonContent("");
        AndFilter andFilter = new AndFilter(new StanzaIdFilter(iq.getStanzaId()));
        PacketCollector collector = mConnection.createPacketCollector(andFilter);
        try {
            mConnection.sendStanza(iq);
            // The reply must parse as WebLoginIQ for the cast to succeed. A null reply after
            // timeout leaves state as constructed.
            iq = (WebLoginIQ) collector.nextResult(SmackConfiguration.getDefaultPacketReplyTimeout());
            collector.cancel();
            if (iq != null && iq.getType() == IQ.Type.result) {
                response.setState(true);
                response.setResult(iq.getJsonContent());
            }
        } catch (SmackException.NotConnectedException e) {
            e.printStackTrace();
        }
        ResponseTransferBroadcast.sendBroadcast(response);
    }

    @Override
    public void kick(EquipmentAction action) {
        // Same request and reply handling as Add, but it sends the kick query type from the action
        // and reports KICK on success.
        EquipmentRes response = new EquipmentRes("kick");
        EquipmentIQ iq = new EquipmentIQ();
        iq.setType(IQ.Type.set);
        iq.setQueryType(action.getQueryType());
        iq.setJsonContent(JSON.toJSONString(action.getBean()));
        AndFilter andFilter = new AndFilter(new StanzaIdFilter(iq.getStanzaId()));
        PacketCollector collector = mConnection.createPacketCollector( andFilter);
        try {
            mConnection.sendStanza(iq);
            IQ resultIQ = (IQ) collector.nextResult(SmackConfiguration.getDefaultPacketReplyTimeout());
            collector.cancel();
            if (resultIQ != null && resultIQ.getType() == IQ.Type.result) {
                response.setState(true);
                response.setResult(ResultCode.KICK);
            }
        } catch (SmackException.NotConnectedException e) {
            e.printStackTrace();
        }
        ResponseTransferBroadcast.sendBroadcast(response);
    }

    @Override
    public void setUserInfo(SetUserInfoRequest setInfoReq) {
        // Profile updates and both profile lookups are handed to UserInfo, which builds and
        // reports the responses.
        mUserInfo.setUserInfo(setInfoReq);
    }

    @Override
    public void searchUserInfo_v2(UserInfoRequest searchReq) {
        mUserInfo.searchUserInfo_v2(searchReq);
    }

    @Override
    public void searchUserInfo(UserInfoRequest searchReq) {
        mUserInfo.searchUserInfo(searchReq);
    }

    @Override
    public void group(GroupManagerRequest groupManagerRequest) {
        // Group operations, group QR tokens and group burn time all go to GroupManager unchanged.
        mGroupManager.group(groupManagerRequest);
    }

    @Override
    public void getGroupQRToken(GroupQrTokenRequest groupQrTokenRequest) {
        mGroupManager.getGroupQRToken(groupQrTokenRequest);
    }

    @Override
    public void setBurnTime(GroupBurnTimeSettingRequest groupBurnTimeSettingRequest) {
        mGroupManager.setBurnTime(groupBurnTimeSettingRequest);
    }

    @Override
    public void readMsg(SendReadMsgRequest readMsgRequest) {
        // Read receipts, resends and delivery receipts are handed to SendMsg like plain sends.
        mSendMsg.readMsg(readMsgRequest);
    }

    @Override
    public void chatResend(ChatResendRequest chatResendRequest) {
        mSendMsg.chatResend(chatResendRequest);
    }

    @Override
    public void receiveMsg(SendReceiveMsgRequest receiveMsgRequest) {
        mSendMsg.receiveMsg(receiveMsgRequest);
    }

    @Override
    public void addFriend(AddFriendRequest request) {
        // Each friend, concern, blacklist and block operation from here down to queryBlock is
        // passed unchanged to FriendsManager. This class neither waits nor broadcasts for them.
        mFriendManager.addFriend(request);
    }

    @Override
    public void deleteFriend(DeleteFriendAction action) {
        mFriendManager.deleteFriend(action);
    }

    @Override
    public void deleteFriendBoth(FriendHandleRequest action) {
        mFriendManager.deleteFriendBoth(action);
    }

    @Override
    public void friendGroupAbout(FriendGroupRequest request) {
        mFriendManager.friendGroupAbout(request);
    }

    @Override
    public void newAddFriend(FriendOptionsRequest request) {
        mFriendManager.newAddFriend(request);
    }

    @Override
    public void newAgreeFriend(FriendOptionsRequest request) {
        mFriendManager.newAgreeFriend(request);
    }

    @Override
    public void newDeleteFriend(FriendOptionsRequest request) {
        mFriendManager.newDeleteFriend(request);
    }

    @Override
    public void confirmAdd(ConfirmAddAction confirmAction) {
        mFriendManager.confirmAdd(confirmAction);
    }

    @Override
    public void refreshFriendRelation(RefreshFriendAction action) {
        mFriendManager.refreshFriendRelation(action);
    }

    @Override
    public void getFriends() {
        // Takes no request, so any result comes only from what FriendsManager publishes.
        mFriendManager.getFriends();
    }

    @Override
    public void setRemarks(SetRemarksAction action) {
        mFriendManager.setRemarks(action);
    }

    @Override
    public void addConcern(FriendHandleRequest request) {
        mFriendManager.addConcern(request);
    }

    @Override
    public void cancelConcern(FriendHandleRequest request) {
        mFriendManager.cancelConcern(request);
    }

    @Override
    public void addBlack(FriendHandleRequest request) {
        mFriendManager.addBlack(request);
    }

    @Override
    public void cancelBlack(FriendHandleRequest request) {
        mFriendManager.cancelBlack(request);
    }

    @Override
    public void block(FriendHandleRequest request) {
        mFriendManager.block(request);
    }

    @Override
    public void unblock(FriendHandleRequest request) {
        mFriendManager.unblock(request);
    }

    @Override
    public void queryBlock(FriendHandleRequest request) {
        mFriendManager.queryBlock(request);
    }

    @Override
    public void sms(SmsRequest request) {
        // SMS requests go to SmsImpl, which holds the same connection.
        mSms.sms(request);
    }

    private void ginSuccess(String user, String pwd) {
        Roster roster = Roster.getInstanceFor(mConnection);
        roster.addRosterListener(new FriendListener());
        offlineMessage(mConnection);
    }

    /**
     * Fetches pending offline messages and only then deletes them on the server, so none are
     * removed before the fetch. The finally block announces available presence whether or not the
     * fetch or delete failed.
     */
    private void offlineMessage(XMPPConnection connection) {
        OfflineMessageManager offlineMessageManager = new OfflineMessageManager(connection);
        try {
            // 拉取离线消息
            offlineMessageManager.getMessages();
            // 删除离线消息
            offlineMessageManager.deleteMessages();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            Presence presence2 = new Presence(Presence.Type.available);
            try {
                // Presence is sent even after a failed fetch, so the account still appears online.
                // Only NotConnectedException is expected here.
                connection.sendStanza(presence2);
            } catch (SmackException.NotConnectedException e2) {
                e2.printStackTrace();
            }
        }
    }

    @Override
    public void offline() {
        // Sends unavailable presence first, then writes a bare logout element to the stream. If
        // the connection is already down the first send throws, the logout element is never
        // written, and the exception is only printed.
        Presence presence = new Presence(Presence.Type.unavailable);
        try {
            mConnection.sendPacket(presence);

            // PlainStreamElement is written as text, unchanged, so this string must stand as a
            // complete XML element by itself.
            PlainStreamElement element = new PlainStreamElement() {
                @Override
                public CharSequence toXML() {
                    return "<logout />";
                }
            };
            mConnection.send(element);
        } catch (SmackException.NotConnectedException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void sendSdp(SdpRequest request) {
        // Addressed straight to the bean's receiver, with the whole bean as JSON. No collector is
        // made, so no reply is awaited and nothing is broadcast.
        RtcIQ iq = new RtcIQ();
        iq.setTo(request.getBean().getReceive());
        iq.setJsonContent(JSON.toJSONString(request.getBean()));
        try {
            mConnection.sendStanza(iq);
        } catch (SmackException.NotConnectedException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void push(PushRequest request) {
        // Builds a Push stanza from the request's type, content, query type and target and sends
        // it once. Failures are only printed.
        Push push = new Push(request.getType(), request.getContent());
        push.setQueryType(request.getQueryType());
        push.setTo(request.getTo());
        try {
            mConnection.sendStanza(push);
        } catch (SmackException.NotConnectedException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void startAndroidPush(StartPushRequest request) {
        // Logs the connection's state and the JSON before the guard below, so the log shows why a
        // bind was skipped.
        if(mConnection != null){
            Log.e("prodGoogle","startAndroidPush:" + mConnection.isConnected() + " " + mConnection.getUser() + " " + mConnection.isAuthenticated() + " " + request.getJson());
        }
        // The bind IQ is sent only when the session is connected and authenticated and has a
        // non-empty user. Otherwise the request is dropped without a response, so it takes effect
        // only when called after login.
        if((mConnection != null
                && mConnection.isConnected()
                && !TextUtils.isEmpty(mConnection.getUser())
                && mConnection.isAuthenticated())) {
            BindPushIQ iq = new BindPushIQ(request.getQuery_type(), request.getJson());
            try {
                if (mConnection != null && mConnection.isConnected()){
                    mConnection.sendStanza(iq);
                }
            } catch (SmackException.NotConnectedException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void startPushControl(StartPushControlRequest request) {
        // Unlike startAndroidPush, this checks only that the connection exists and is connected,
        // not that it is authenticated.
        BindPushIQ iq = new BindPushIQ(request.getQuery_type(), request.getJson());
        try {
            if(mConnection != null && mConnection.isConnected()) {
                mConnection.sendStanza(iq);
            }
        } catch (SmackException.NotConnectedException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void startLocalityPushControl(LocalityNoDisturbingRequest request) {
        // Local do-not-disturb control and both privacy lookups are handed to AccountManager.
        mAccountManager.startLocalityPushControl(request);
    }

    @Override
    public void getSessionPrivacy(GetSessionPrivacyRequest request) {
        mAccountManager.getSessionPrivacy(request);
    }

    @Override
    public void getGroupSessionPrivacy(GetGroupSessionPrivacyRequest request) {
        mAccountManager.getGroupSessionPrivacy(request);
    }

    @Override
    public void getAgoraAbout(AgoraRequest request) {
        // Only the get_signal_token and create_channel_and_token query types wait for a reply and
        // broadcast it. Every other query type is sent once, if connected, with no reply and no
        // broadcast.
        AgoraResponse response = new AgoraResponse("about_agora",request.getQuery_type());
        AgoraIQ iq = new AgoraIQ(request.getQuery_type(),request.getName(),request.getTo(),request.isSet());
        if("get_signal_token".equals(request.getQuery_type()) || "create_channel_and_token".equals(request.getQuery_type())) {
            AndFilter andFilter = new AndFilter(new StanzaIdFilter(iq.getStanzaId()));
            PacketCollector collector = mConnection.createPacketCollector(andFilter);
            try {
                mConnection.sendStanza(iq);
                // A result reply puts its JSON on the response. A timeout or any other reply type
                // sets state false.
                iq = (AgoraIQ) collector.nextResult(SmackConfiguration.getDefaultPacketReplyTimeout());
                collector.cancel();
                if (iq != null && iq.getType() == IQ.Type.result) {
                    response.setState(true);
                    response.setData(iq.getJsonContent());
                } else {
                    response.setState(false);
                }
            } catch (SmackException.NotConnectedException e) {
                e.printStackTrace();
            }
            ResponseTransferBroadcast.sendBroadcast(response);
        } else {
            try {
                if(mConnection != null && mConnection.isConnected()) {
                    mConnection.sendStanza(iq);
                }
            } catch (SmackException.NotConnectedException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void getAgoraGroupAbout(AgoraGroupRequest request) {
        // Always waits for the reply and always broadcasts it. On failure, error codes 1033, 1034
        // and 1032 each map to their own localized invite string; other codes and timeouts leave
        // only state false.
        AgoraGroupResponse response = new AgoraGroupResponse("about_agora_group",request.getQuery_type());
        AgoraGroupIQ iq = new AgoraGroupIQ(request.getQuery_type(),request.getName());
        AndFilter andFilter = new AndFilter(new StanzaIdFilter(iq.getStanzaId()));
        PacketCollector collector = mConnection.createPacketCollector(andFilter);
        try {
            mConnection.sendStanza(iq);
            iq = (AgoraGroupIQ) collector.nextResult(SmackConfiguration.getDefaultPacketReplyTimeout());
            collector.cancel();
            if (iq != null && iq.getType() == IQ.Type.result) {
                response.setState(true);
                response.setData(iq.getJsonContent());
            } else {
                response.setState(false);
                // The error check needs a non-null reply, so a timeout gives state false with no
                // result text.
                if(iq != null && iq.getError() != null){
                    int code1 = iq.getError().getCode();
                    if(code1 == 1033){
                        response.setResult(LanguageUtils.getString(R.string.agoraAddActivity_invite_1033));
                    }else if(code1 == 1034){
                        response.setResult(LanguageUtils.getString(R.string.agoraAddActivity_invite_1034));
                    }else if(code1 == 1032){
                        response.setResult(LanguageUtils.getString(R.string.agoraAddActivity_invite_1032));
                    }
                }
            }
        } catch (SmackException.NotConnectedException e) {
            e.printStackTrace();
        }
        ResponseTransferBroadcast.sendBroadcast(response);
    }

    @Override
    public void getReserveAbout(ReserveRequest request) {
        ReserveResponse response = new ReserveResponse("about_agora",request.getQuery_type());
        // Same request and reply shape as the group call above. setData also gets the query type,
        // and error codes are not inspected.
        ReserveIQ iq = new ReserveIQ(request.getQuery_type(),request.getName());
        AndFilter andFilter = new AndFilter(new StanzaIdFilter(iq.getStanzaId()));
        PacketCollector collector = mConnection.createPacketCollector(andFilter);
        try {
            mConnection.sendStanza(iq);
            iq = (ReserveIQ) collector.nextResult(SmackConfiguration.getDefaultPacketReplyTimeout());
            collector.cancel();
            if (iq != null && iq.getType() == IQ.Type.result) {
                response.setState(true);
                response.setData(iq.getJsonContent(),request.getQuery_type());
            } else {
                response.setState(false);
            }
        } catch (SmackException.NotConnectedException e) {
            e.printStackTrace();
        }
        ResponseTransferBroadcast.sendBroadcast(response);
    }

    @Override
    public void syncNews(String json) {
        // Sends the given JSON under the look_session query type when connected. It is
        // fire-and-forget, so a dropped or failed send is never reported.
        SyncNewIQ syncNewIQ = new SyncNewIQ("look_session",json);
        try {
            if(mConnection != null && mConnection.isConnected()) {
                mConnection.sendStanza(syncNewIQ);
            }
        } catch (SmackException.NotConnectedException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setSessionBurnTime(SessionBurnTimeRequest request) {
        // Sent as set with the request's JSON. When the connection is missing or down nothing is
        // sent, yet the response is still broadcast with state as constructed.
        SetSessionBurnTimeIQ setSessionBurnTimeIQ = new SetSessionBurnTimeIQ("set_burn_time",request.getJson());
        setSessionBurnTimeIQ.setType(IQ.Type.set);
        SessionBurnTimeResponse response = new SessionBurnTimeResponse("setSessionBurnTime");
        try {
            if(mConnection != null && mConnection.isConnected()) {
                AndFilter andFilter = new AndFilter(new StanzaIdFilter(setSessionBurnTimeIQ.getStanzaId()));
                PacketCollector collector = mConnection.createPacketCollector(andFilter);
                mConnection.sendStanza(setSessionBurnTimeIQ);
                // A null reply after the default timeout and any non-result reply both give state
                // false.
                IQ iq = (IQ) collector.nextResult(SmackConfiguration.getDefaultPacketReplyTimeout());
                collector.cancel();
                if (iq != null && IQ.Type.result == iq.getType()){
                    response.setState(true);
                } else {
                    response.setState(false);
                }
            }
        } catch (SmackException.NotConnectedException e) {
            e.printStackTrace();
        }
        ResponseTransferBroadcast.sendBroadcast(response);
    }

    @Override
    public void getSessionBurnTime(SessionBurnTimeRequest request) {
        // The IQ type is never set, so Smack's default get is used. On a result reply the stored
        // burn time JSON is returned unparsed.
        SetSessionBurnTimeIQ setSessionBurnTimeIQ = new SetSessionBurnTimeIQ("get_burn_time",request.getJson());
        SessionBurnTimeResponse response = new SessionBurnTimeResponse("getSessionBurnTime");
        try {
            if(mConnection != null && mConnection.isConnected()) {
                AndFilter andFilter = new AndFilter(new StanzaIdFilter(setSessionBurnTimeIQ.getStanzaId()));
                PacketCollector collector = mConnection.createPacketCollector(andFilter);
                mConnection.sendStanza(setSessionBurnTimeIQ);
                // The reply must parse as SetSessionBurnTimeIQ for the cast, since its JSON
                // content is read below.
                SetSessionBurnTimeIQ iq = (SetSessionBurnTimeIQ) collector.nextResult(SmackConfiguration.getDefaultPacketReplyTimeout());
                collector.cancel();
                if (iq != null && IQ.Type.result == iq.getType()){
                    response.setState(true);
                    response.setResult(iq.getJsonContent());
                } else {
                    response.setState(false);
                }
            }
        } catch (SmackException.NotConnectedException e) {
            e.printStackTrace();
        }
        ResponseTransferBroadcast.sendBroadcast(response);
    }

    @Override
    public void getWebLoginStatus(NewWebLoginRequest request) {
        // The query type of the reply, not of the request, is copied onto the response on success.
        // The reply's JSON is checked for its top-level shape before being stored.
        NewWebLoginResponse response = new NewWebLoginResponse(request.getAction(), request.getQuery_type());
        WebLoginIQ iq = new WebLoginIQ(request.getQuery_type(), request.getJsonContent());
        AndFilter filter = new AndFilter(new StanzaIdFilter(iq.getStanzaId()));
        PacketCollector collector = mConnection.createPacketCollector(filter);
        try {
            mConnection.sendStanza(iq);
            iq = (WebLoginIQ) collector.nextResult(SmackConfiguration.getDefaultPacketReplyTimeout());
            collector.cancel();
            if (iq != null && iq.getType() == IQ.Type.result) {
                response.setQuery_type(iq.getQuery_type());
                response.setState(true);
                String json = iq.getJsonContent();
                // Only the first JSON value is read to tell the shape apart. Example: content
                // [{...},{...}] makes historyDevices true, while {"status":1} makes it false, and
                // setData receives that flag with the raw string.
                JSONTokener parser = new JSONTokener(json);
                Object object = parser.nextValue();
                response.setHistoryDevices(object instanceof JSONArray);
                response.setData(response.isHistoryDevices(), json);
            }
        } catch (SmackException.NotConnectedException | JSONException e) {
            e.printStackTrace();
        } finally {
            // In finally, so the response is broadcast even when parsing throws.
            ResponseTransferBroadcast.sendBroadcast(response);
        }
    }

    @Override
    public void getOfficialWebUrl(BaseRequest request) {
        BaseResponse response = new BaseResponse(request.getAction());
        BlockIQ iq = new BlockIQ();
        // The query type is fixed to official_website. On a result reply the raw jsonContent field
        // becomes the result, and finally always broadcasts.
        iq.setQueryType("official_website");
        try {
            AndFilter filter = new AndFilter(new StanzaIdFilter(iq.getStanzaId()));
            PacketCollector collector = mConnection.createPacketCollector(filter);
            mConnection.sendStanza(iq);
            iq = (BlockIQ) collector.nextResult(SmackConfiguration.getDefaultPacketReplyTimeout());
            collector.cancel();
            if (iq != null && iq.getType() == IQ.Type.result) {
                response.setState(true);
                response.setResult(iq.jsonContent);
            }
        } catch (SmackException.NotConnectedException e) {
            e.printStackTrace();
        } finally {
            ResponseTransferBroadcast.sendBroadcast(response);
        }
    }

    @Override
    public void getFileTransferResUrl(FileTransferResUrlRequest request) {
        FileTransferResUrlResponse response = new FileTransferResUrlResponse(request.getAction());
        response.setUuid(request.getUuid());
        // The request's query type and JSON go out on a ResourcesIQ. On a result reply the reply's
        // content is returned unparsed, with the request uuid carried back.
        ResourcesIQ iq = new ResourcesIQ();
        iq.setQueryType(request.getQueryType());
        iq.setContent(request.getJsonContent());
        try {
            AndFilter filter = new AndFilter(new StanzaIdFilter(iq.getStanzaId()));
            PacketCollector collector = mConnection.createPacketCollector(filter);
            mConnection.sendStanza(iq);
            iq = (ResourcesIQ) collector.nextResult(SmackConfiguration.getDefaultPacketReplyTimeout());
            collector.cancel();
            if (iq != null && iq.getType() == IQ.Type.result) {
                response.setState(true);
                response.setResult(iq.getContent());
            }
        } catch (SmackException.NotConnectedException e) {
            e.printStackTrace();
        } finally {
            // In finally, so a failed send still yields a broadcast, with state as constructed.
            ResponseTransferBroadcast.sendBroadcast(response);
        }
    }

    @Override
    public void bindOrderAccount(BindCrmAccountRequest request) {
        // The bind and official-accounts calls need the bind helper, which only the two-argument
        // constructor creates.
        bind.bindOrderAccount(request);
    }

    @Override
    public void bindMMAccount(BindCrmAccountRequest request) {
        bind.bindMMAccount(request);
    }

    @Override
    public void fetchOfficialAccountsToken(OfficialAccountsTokenRequest request) {
        bind.fetchOfficialAccountsToken(request);
    }

    @Override
    public void bindBLAccount(BindCrmAccountRequest request) {
        bind.bindBLAccount(request);
    }

    @Override
    public void bindBLInfo(BindCrmAccountRequest request) {
        bind.bindBLInfo(request);
    }

    @Override
    public void setUserId(SetUserIdRequest setUserIdRequest) {
        // Setting the user id and marking registration profile complete both go to UserInfo.
        mUserInfo.setUserId(setUserIdRequest);
    }

    @Override
    public void setRegisterProfileComplete(RegisterProfileRequest profileRequest) {
        mUserInfo.setRegisterProfileComplete(profileRequest);
    }

    @Override
    public void vipRegister(VipRegisterRequest registerRequest) {
        // VIP registration goes to AccountManager like plain registration.
        mAccountManager.vipRegister(registerRequest);
    }

    @Override
    public void getVipGlobalInfoConfig(VipGlobalConfigRequest request) {
        // Every VIP global setting below, including the burn time, notice flags and the unlock,
        // fake, senior fake and destroy passwords, is passed unchanged to the VipGlobalConfigImpl
        // built in the constructor.
        mVipGlobalConfig.getVipGlobalInfoConfig(request);
    }

    @Override
    public void setVipGlobalBurnTime(VipGlobalConfigRequest request) {
        mVipGlobalConfig.setVipGlobalBurnTime(request);
    }

    @Override
    public void setVipGlobalNotLocalBurn(VipGlobalConfigRequest request) {
        mVipGlobalConfig.setVipGlobalNotLocalBurn(request);
    }

    @Override
    public void setVipGlobalNotMsgCancelNotice(VipGlobalConfigRequest request) {
        mVipGlobalConfig.setVipGlobalNotMsgCancelNotice(request);
    }

    @Override
    public void setVipGlobalNotScreenshotNotice(VipGlobalConfigRequest request) {
        mVipGlobalConfig.setVipGlobalNotScreenshotNotice(request);
    }

    @Override
    public void setVipGlobalSetting(VipGlobalConfigRequest request) {
        mVipGlobalConfig.setVipGlobalSetting(request);
    }

    @Override
    public void setUnlockPassword(VipGlobalConfigRequest request) {
        mVipGlobalConfig.setUnlockPassword(request);
    }

    @Override
    public void setFakePassword(VipGlobalConfigRequest request) {
        mVipGlobalConfig.setFakePassword(request);
    }

    @Override
    public void setSeniorFakePassword(VipGlobalConfigRequest request) {
        mVipGlobalConfig.setSeniorFakePassword(request);
    }

    @Override
    public void setDestroyPassword(VipGlobalConfigRequest request) {
        mVipGlobalConfig.setDestroyPassword(request);
    }

    @Override
    public void syncVipLockScreenPwd(VipGlobalConfigRequest request) {
        // Lock-screen password sync goes through the same VIP config helper as the password
        // setters above.
        mVipGlobalConfig.syncVipLockScreenPwd(request);
    }

    @Override
    public void getUploadFilesToken() {
        // The token fetches take no request; ObtainTokenImpl decides how each token is asked for
        // and where it is kept.
        mObtainToken.getUploadFilesToken();
    }

    @Override
    public void getRemindToken() {
        mObtainToken.getRemindToken();
    }

    @Override
    public void getFriendsCircleToken() {
        mObtainToken.getFriendsCircleToken();
    }

    @Override
    public void getAesGcmToken() {
        mObtainToken.getAesGcmToken();
    }

    @Override
    public void getOssAuthToken() {
        mObtainToken.getOssAuthToken();
    }

    @Override
    public void getServerTimestamps(BaseRequest request) {
        // Server time lookups go to ActionTimestampsImpl, which shares this connection.
        mActionTimestamps.getServerTimestamps(request);
    }
}
