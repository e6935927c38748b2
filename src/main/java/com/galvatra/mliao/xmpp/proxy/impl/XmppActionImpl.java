/*
 * Routes the app's XmppAction calls through one XMPPTCPConnection. Most calls are forwarded to
 * helper managers built on that same connection, while account checks, device, token and
 * call-related queries are handled here directly. Each direct query follows one pattern: build a
 * custom IQ, open a PacketCollector filtered on that IQ's stanza id, send it, block for the
 * default reply timeout, cancel the collector, then turn the reply into a response object that
 * ResponseTransferBroadcast sends out. Push, SDP and sync stanzas are sent without waiting for any
 * reply. The collection and account-binding calls rely on managers that only the two-argument
 * constructor creates.
 */
package com.galvatra.mliao.xmpp.proxy.impl;

import com.alibaba.fastjson.JSON;
import com.galvatra.mliao.R;
import com.galvatra.mliao.bean.ScanCodeBean;
import com.galvatra.mliao.db.MessageDao;
import com.galvatra.mliao.model.sql.LoginInfoSql;
import com.galvatra.mliao.model.sql.UpFileSql;
import com.galvatra.mliao.ui.BaseApp;
import com.galvatra.mliao.util.LanguageUtils;
import com.galvatra.mliao.xmpp.action.ConfirmAddAction;
import com.galvatra.mliao.xmpp.action.DeleteFriendAction;
import com.galvatra.mliao.xmpp.action.EquipmentAction;
import com.galvatra.mliao.xmpp.action.ModifyPasswordAction;
import com.galvatra.mliao.xmpp.action.RefreshFriendAction;
import com.galvatra.mliao.xmpp.action.SetRemarksAction;
import com.galvatra.mliao.xmpp.broadcast.ResponseTransferBroadcast;
import com.galvatra.mliao.xmpp.factory.JidFactory;
import com.galvatra.mliao.xmpp.iq.ModifyPassword;
import com.galvatra.mliao.xmpp.iq.RtcIQ;
import com.galvatra.mliao.xmpp.listener.FriendListener;
import com.galvatra.mliao.xmpp.proxy.AccountManager;
import com.galvatra.mliao.xmpp.proxy.BindCrmAccountManager;
import com.galvatra.mliao.xmpp.proxy.FriendsManager;
import com.galvatra.mliao.xmpp.proxy.GroupManager;
import com.galvatra.mliao.xmpp.proxy.MarkManager;
import com.galvatra.mliao.xmpp.proxy.ResultCode;
import com.galvatra.mliao.xmpp.proxy.SendMsg;
import com.galvatra.mliao.xmpp.proxy.Sms;
import com.galvatra.mliao.xmpp.proxy.UserInfo;
import com.galvatra.mliao.xmpp.proxy.XmppAction;
import com.galvatra.mliao.xmpp.request.AddFriendRequest;
import com.galvatra.mliao.xmpp.request.AgoraGroupRequest;
import com.galvatra.mliao.xmpp.request.AgoraRequest;
import com.galvatra.mliao.xmpp.request.BindCrmAccountRequest;
import com.galvatra.mliao.xmpp.request.ChatResendRequest;
import com.galvatra.mliao.xmpp.request.CollectionRequest;
import com.galvatra.mliao.xmpp.request.FriendHandleRequest;
import com.galvatra.mliao.xmpp.request.FriendKeyRequest;
import com.galvatra.mliao.xmpp.request.GetTokenRequest;
import com.galvatra.mliao.xmpp.request.GroupBurnTimeSettingRequest;
import com.galvatra.mliao.xmpp.request.GroupManagerRequest;
import com.galvatra.mliao.xmpp.request.GroupQrTokenRequest;
import com.galvatra.mliao.xmpp.request.LoginRequest;
import com.galvatra.mliao.xmpp.request.LoginTokenRequest;
import com.galvatra.mliao.xmpp.request.OfficialAccountsTokenRequest;
import com.galvatra.mliao.xmpp.request.PushRequest;
import com.galvatra.mliao.xmpp.request.RegisterRequest;
import com.galvatra.mliao.xmpp.request.ReserveRequest;
import com.galvatra.mliao.xmpp.request.RetrievePasswordRequest;
import com.galvatra.mliao.xmpp.request.SdpRequest;
import com.galvatra.mliao.xmpp.request.SendCancelMsgRequest;
import com.galvatra.mliao.xmpp.request.SendMsgRequest;
import com.galvatra.mliao.xmpp.request.SendReadMsgRequest;
import com.galvatra.mliao.xmpp.request.SendReceiveMsgRequest;
import com.galvatra.mliao.xmpp.request.SetUserIdRequest;
import com.galvatra.mliao.xmpp.request.SetUserInfoRequest;
import com.galvatra.mliao.xmpp.request.SmsRequest;
import com.galvatra.mliao.xmpp.request.StartPushControlRequest;
import com.galvatra.mliao.xmpp.request.StartPushRequest;
import com.galvatra.mliao.xmpp.request.UserInfoRequest;
import com.galvatra.mliao.xmpp.request.UsersRequest;
import com.galvatra.mliao.xmpp.response.AgoraGroupResponse;
import com.galvatra.mliao.xmpp.response.AgoraResponse;
import com.galvatra.mliao.xmpp.response.EquipmentRes;
import com.galvatra.mliao.xmpp.response.RegisterRes;
import com.galvatra.mliao.xmpp.response.ReserveResponse;
import com.galvatra.mliao.xmpp.response.RetrievePasswordResponse;
import com.galvatra.mliao.xmpp.response.ScanCodeRes;

import java.util.HashMap;

import org.jivesoftware.extend.packet.Push;
import org.jivesoftware.smack.PacketCollector;
import org.jivesoftware.smack.SmackConfiguration;
import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.XMPPConnection;
import org.jivesoftware.smack.filter.AndFilter;
import org.jivesoftware.smack.filter.StanzaFilter;
import org.jivesoftware.smack.filter.StanzaIdFilter;
import org.jivesoftware.smack.packet.AgoraGroupIQ;
import org.jivesoftware.smack.packet.AgoraIQ;
import org.jivesoftware.smack.packet.BindPushIQ;
import org.jivesoftware.smack.packet.EquipmentIQ;
import org.jivesoftware.smack.packet.IQ;
import org.jivesoftware.smack.packet.PlainStreamElement;
import org.jivesoftware.smack.packet.Presence;
import org.jivesoftware.smack.packet.ReserveIQ;
import org.jivesoftware.smack.packet.SyncNewIQ;
import org.jivesoftware.smack.packet.TokenIQ;
import org.jivesoftware.smack.roster.Roster;
import org.jivesoftware.smack.tcp.XMPPTCPConnection;
import org.jivesoftware.smackx.offline.OfflineMessageManager;

/**
 * description:实现 XmppAction 接口
 */

public class XmppActionImpl implements XmppAction {
    private static final String TAG = "XmppActionImpl";
    /**
     * Every helper manager and every direct query sends and collects stanzas through this one
     * connection. The helpers keep their own reference from construction, so reassigning this
     * field would not reach them.
     */
    private XMPPTCPConnection mConnection;
    private SendMsg mSendMsg;
    private GroupManager mGroupManager;
    private UserInfo mUserInfo;
    private AccountManager mAccountManager;
    private FriendsManager mFriendManager;
    private Sms mSms;
    /**
     * Set only by the two-argument constructor and handed to the bind and mark managers; no other
     * method here reads it.
     */
    private MessageDao messageDao;
    /**
     * Stays null when the one-argument constructor is used, so bindOrderAccount, bindMMAccount,
     * fetchOfficialAccountsToken, bindBLAccount and bindBLInfo need the two-argument form.
     */
    private BindCrmAccountManager bind;
    /**
     * Like bind, this is created only by the two-argument constructor, and collection is its only
     * user.
     */
    private MarkManager markManager;

    /**
     * Wires the six connection-based helpers but leaves messageDao, bind and markManager null, so
     * it suits callers that never use collection or the binding calls.
     */
    public XmppActionImpl(XMPPTCPConnection mConnection) {
        this.mConnection = mConnection;
        mSendMsg = new SendMsgImpl2(mConnection);
        mGroupManager = new GroupManagerImpl(mConnection);
        mUserInfo = new UserInfoImpl(mConnection);
        mAccountManager = new AccountManagerImpl(mConnection);
        mFriendManager = new FriendsManagerImpl(mConnection);
        mSms = new SmsImpl(mConnection);
    }

    /**
     * Builds the same six helpers as the other constructor, plus the bind and mark managers, which
     * also receive the DAO. Every helper shares the given connection rather than opening its own.
     */
    public XmppActionImpl(XMPPTCPConnection connection, MessageDao messageDao) {
        this.mConnection = connection;
        this.messageDao = messageDao;
        mSendMsg = new SendMsgImpl2(mConnection);
        mGroupManager = new GroupManagerImpl(mConnection);
        mUserInfo = new UserInfoImpl(mConnection);
        mAccountManager = new AccountManagerImpl(mConnection);
        mFriendManager = new FriendsManagerImpl(mConnection);
        mSms = new SmsImpl(mConnection);
        bind = new BindCrmAccountManagerImpl(connection, this.messageDao);
        markManager = new MarkManagerImpl(connection,this.messageDao);
    }

    @Override
    public void login(LoginRequest request) {
        // Login, token login and registration are handled entirely by AccountManager; this class
        // adds nothing around them.
        mAccountManager.login(request);
    }

    @Override
    public void loginFromToken(LoginTokenRequest request) {
        mAccountManager.loginFromToken(request);
    }

    @Override
    public void register(RegisterRequest request) {
        mAccountManager.register(request);
    }

    @Override
    public void sendMsg(SendMsgRequest action) {
        // Message sending, cancelling, read and receive receipts and resends all go through the
        // same SendMsgImpl2 instance.
        mSendMsg.sendMsg(action);
    }

    @Override
    public void sendCancelMsg(SendCancelMsgRequest action) {
        mSendMsg.sendCancelMsg(action);
    }

    @Override
    public void collection(CollectionRequest request) {
        // Needs the two-argument constructor, because markManager is otherwise never assigned.
        markManager.collection(request);
    }


    @Override
    public void modifyPassword(ModifyPasswordAction action) {
        // Capacity 2 fits the two keys written below: either phone or old_password, plus
        // new_password.
        HashMap<String, String> map = new HashMap<>(2);
        // A find request identifies the account by phone, so the map becomes {phone,
        // new_password}. Any other type sends {old_password, new_password}.
        if (action.getType() == ModifyPasswordAction.ModifyType.find) {
            map.put("phone", action.getPhone());
        } else {
            map.put("old_password", action.getOldPassword());
        }
        map.put("new_password", action.getNewPassword());

        // The "modifyPassword" tag identifies this result in the broadcast. Its state is only set
        // to true when the server returns a result IQ.
        RegisterRes resultData = new RegisterRes("modifyPassword");
        ModifyPassword modifyPassword = new ModifyPassword(map);
        modifyPassword.setType(IQ.Type.set);
        modifyPassword.setQueryType(action.getQueryType());

        // The collector is registered before sending, so a reply that arrives right after
        // sendStanza is still captured. The stanza-id filter keeps unrelated traffic out.
        StanzaFilter filter = new AndFilter(new StanzaIdFilter(modifyPassword.getStanzaId()));
        PacketCollector collector = mConnection.createPacketCollector(filter);
        try {
            mConnection.sendStanza(modifyPassword);
            // Blocks the calling thread for up to SmackConfiguration's default reply timeout and
            // returns null on timeout, so the caller waits for the whole round trip.
            IQ iq = collector.nextResult(SmackConfiguration.getDefaultPacketReplyTimeout());
            // Unregisters the collector once the single expected reply, or the timeout, has been
            // handled.
            collector.cancel();
            if (iq != null && iq.getType() == IQ.Type.result) {
                resultData.setState(true);
                resultData.setResult(ResultCode.MODIFY_PASSWORD_SUCCESS);
            } else if (iq != null && iq.getType() == IQ.Type.error) {
                // Only error code 1004 gets a localized message. Any other error code leaves the
                // result unset and the state unsuccessful.
                if (iq.getError().getCode() == 1004) {
                    resultData.setResult(LanguageUtils.getString(R.string.xmppActionImpl_pwd));
                }
            } else if (iq != null && iq.getType() == IQ.Type.error && iq.getError().getCode() == 1002) {
                resultData.setResult(BaseApp.getInstance().getString(R.string.user_not_exist));
            }
        } catch (SmackException.NotConnectedException e) {
            e.printStackTrace();
        }
        // Sent after the try block, so a timeout or a NotConnectedException still produces a
        // broadcast carrying whatever state was set.
        ResponseTransferBroadcast.sendBroadcast(resultData);

    }

    @Override
    public void retrievePassword(RetrievePasswordRequest action) {
        // The response carries the request's uuid back, so the broadcast can be paired with the
        // request that caused it.
        RetrievePasswordResponse retrievePasswordResponse = new RetrievePasswordResponse();
        retrievePasswordResponse.setUuid(action.getUuid());
        HashMap<String, String> map = new HashMap<>(2);
        // Unlike modifyPassword, this always sends phone and new_password, and the IQ's query type
        // is taken from the request's own type.
        map.put("phone", action.getPhone());
        map.put("new_password", action.getPassword());

        ModifyPassword modifyPassword = new ModifyPassword(map);
        modifyPassword.setType(IQ.Type.set);
        modifyPassword.setQueryType(action.getType());

        StanzaFilter filter = new AndFilter(new StanzaIdFilter(modifyPassword.getStanzaId()));
        PacketCollector collector = mConnection.createPacketCollector(filter);
        try {
            mConnection.sendStanza(modifyPassword);
            IQ iq = collector.nextResult(SmackConfiguration.getDefaultPacketReplyTimeout());
            collector.cancel();
            if (iq != null && iq.getType() == IQ.Type.result) {
                retrievePasswordResponse.setState(true);
            } else if (iq != null && iq.getType() == IQ.Type.error) {
                // The server's numeric error code is passed on unchanged for the receiver to
                // interpret.
                retrievePasswordResponse.setErrCode(iq.getError().getCode());
            }
        } catch (SmackException.NotConnectedException e) {
            e.printStackTrace();
            // 900 is this method's own code for a failed send, which keeps it apart from server
            // error codes. A timeout sets neither state nor code.
            retrievePasswordResponse.setErrCode(900);
        }
        ResponseTransferBroadcast.sendBroadcast(retrievePasswordResponse);

    }

    @Override
    public void loadFriendKey(FriendKeyRequest action) {
        mAccountManager.loadFriendKey(action);
    }

    @Override
    public void searchUsers(UsersRequest action) {
        mUserInfo.searchUsers(action);
    }

    @Override
    public void isRegister(ModifyPasswordAction action) {
        // Only the phone number is sent, so a capacity of 1 is enough.
        HashMap<String, String> map = new HashMap<>(1);
        map.put("phone", action.getPhone());

        RegisterRes resultData = new RegisterRes("isRegister");
        // There is no setType call here, so the IQ keeps whatever type ModifyPassword gives it by
        // default, unlike the set requests in the sibling methods.
        ModifyPassword modifyPassword = new ModifyPassword(map);

        modifyPassword.setQueryType(action.getQueryType());
        StanzaFilter filter = new AndFilter(new StanzaIdFilter(modifyPassword.getStanzaId()));
        PacketCollector collector = mConnection.createPacketCollector(filter);

        try {
            mConnection.sendStanza(modifyPassword);
            IQ iq = collector.nextResult(SmackConfiguration.getDefaultPacketReplyTimeout());
            collector.cancel();
            // A result reply is reported as IS_REGISTER and error 1002 as user_not_exist. Any
            // other outcome leaves the result empty.
            if (iq != null && iq.getType() == IQ.Type.result) {
                resultData.setState(true);
                resultData.setResult(ResultCode.IS_REGISTER);
            } else if (iq != null && iq.getType() == IQ.Type.error && iq.getError().getCode() == 1002) {
                resultData.setResult(LanguageUtils.getString(R.string.user_not_exist));
            }
        } catch (SmackException.NotConnectedException e) {
            e.printStackTrace();
        }
        ResponseTransferBroadcast.sendBroadcast(resultData);

    }

    @Override
    public void isBind(ModifyPasswordAction action) {
        HashMap<String, String> map = new HashMap<>(1);
        // This check sends the number under the new_phone key instead of phone.
        map.put("new_phone", action.getPhone());

        RegisterRes resultData = new RegisterRes("isBind");
        ModifyPassword modifyPassword = new ModifyPassword(map);
        modifyPassword.setType(IQ.Type.set);
        modifyPassword.setQueryType(action.getQueryType());

        StanzaFilter filter = new AndFilter(new StanzaIdFilter(modifyPassword.getStanzaId()));
        PacketCollector collector = mConnection.createPacketCollector(filter);
        try {
            mConnection.sendStanza(modifyPassword);
            IQ iq = collector.nextResult(SmackConfiguration.getDefaultPacketReplyTimeout());
            collector.cancel();
            if (iq != null && iq.getType() == IQ.Type.result) {
                resultData.setState(true);
                resultData.setResult(ResultCode.IS_BIND);
            } else if (iq != null && iq.getType() == IQ.Type.error && iq.getError().getCode() == 1003) {
                resultData.setResult(LanguageUtils.getString(R.string.phone_bound));
            }
        } catch (SmackException.NotConnectedException e) {
            e.printStackTrace();
        }
        ResponseTransferBroadcast.sendBroadcast(resultData);

    }

    @Override
    public void isRegisterArray(ModifyPasswordAction action) {
        //组装数据
        String json = JSON.toJSONString(action.getJsonArray());
        RegisterRes resultData = new RegisterRes("isRegisterArray");
        // Uses ModifyPassword's String constructor, so the fastjson-serialized array is sent as
        // one JSON body instead of a key map.
        ModifyPassword modifyPassword = new ModifyPassword(json);
        modifyPassword.setType(IQ.Type.set);
        modifyPassword.setQueryType(action.getQueryType());
        StanzaFilter filter = new AndFilter(new StanzaIdFilter(modifyPassword.getStanzaId()));
        PacketCollector collector = mConnection.createPacketCollector(filter);
        try {
            mConnection.sendStanza(modifyPassword);
            // The cast expects the reply to be parsed into a ModifyPassword, whose JSON content is
            // handed to the receiver untouched. On an error or a timeout the result stays empty.
            ModifyPassword iq = (ModifyPassword) collector.nextResult(SmackConfiguration.getDefaultPacketReplyTimeout());
            collector.cancel();
            if (iq != null && iq.getType() == IQ.Type.result) {
                resultData.setState(true);
                resultData.setResult(iq.getJsonContent());
            }
        } catch (SmackException.NotConnectedException e) {
            e.printStackTrace();
        }
        ResponseTransferBroadcast.sendBroadcast(resultData);
    }

    @Override
    public void getToken(GetTokenRequest action) {
        // The response is tagged with the request's query type and uuid, so the receiver can match
        // it to its request.
        ScanCodeRes resultData = new ScanCodeRes(action.getQueryType());
        resultData.setUuid(action.getUuid());
        TokenIQ scanCodeIQ = new TokenIQ();
        scanCodeIQ.setQueryType(action.getQueryType());
        // The body is empty, so the query type alone tells the server which token is wanted.
        scanCodeIQ.setJsonContent("");
        StanzaFilter filter = new AndFilter(new StanzaIdFilter(scanCodeIQ.getStanzaId()));
        PacketCollector collector = mConnection.createPacketCollector(filter);
        try {
            mConnection.sendStanza(scanCodeIQ);
            TokenIQ iq = (TokenIQ) collector.nextResult(SmackConfiguration.getDefaultPacketReplyTimeout());
            collector.cancel();
            if (iq != null && iq.getType() == IQ.Type.result) {
                // Branches on the query type echoed in the reply, not on the one sent. Unknown
                // types fall to default and leave the response unsuccessful.
                switch (iq.getQueryType()) {
                    case "get_grant_auth_token":
                        resultData.setState(true);
                        // The JSON body is parsed into a ScanCodeBean, and only its grant auth
                        // token is passed to the broadcast receiver.
                        ScanCodeBean bean = JSON.parseObject(iq.getJsonContent(), ScanCodeBean.class);
                        resultData.setResult(bean.getGrant_auth_token());

                        break;
                    // The upload token is not broadcast. It is stored locally, and the broadcast
                    // that follows still has its state unset.
                    case "get_upload_token":
                        bean = JSON.parseObject(iq.getJsonContent(), ScanCodeBean.class);
                        String jid = LoginInfoSql.query().getUserJid();
                        // The token is keyed by the logged-in user's JID with the service part
                        // stripped by JidFactory, and it is saved with System.currentTimeMillis()
                        // as its time.
                        String u = JidFactory.deleteService(jid);
                        UpFileSql.save(u, bean.getToken(), System.currentTimeMillis());
                        break;
                    default:
                        break;
                }
            }
        } catch (SmackException.NotConnectedException e) {
            e.printStackTrace();
        }
        ResponseTransferBroadcast.sendBroadcast(resultData);
    }

    @Override
    public void Add(EquipmentAction action) {
        // Tagged "add". The device bean is serialized with fastjson into the IQ body and sent as a
        // set request.
        EquipmentRes resultData = new EquipmentRes("add");
        EquipmentIQ equipmentIQ = new EquipmentIQ();
        equipmentIQ.setType(IQ.Type.set);
        equipmentIQ.setQueryType(action.getQueryType());
        //组装数据
        String json = JSON.toJSONString(action.getBean());
        equipmentIQ.setJsonContent(json);
        StanzaFilter filter = new AndFilter(new StanzaIdFilter(equipmentIQ.getStanzaId()));
        PacketCollector collector = mConnection.createPacketCollector(filter);
        try {
            mConnection.sendStanza(equipmentIQ);
            IQ iq = collector.nextResult(SmackConfiguration.getDefaultPacketReplyTimeout());
            collector.cancel();
            // Any result reply counts as success and sets ADD_SUCCESS. Error replies and timeouts
            // are not told apart.
            if (iq != null && iq.getType() == IQ.Type.result) {
                resultData.setState(true);
                resultData.setResult(ResultCode.ADD_SUCCESS);
            }
        } catch (SmackException.NotConnectedException e) {
            e.printStackTrace();
        }
        ResponseTransferBroadcast.sendBroadcast(resultData);
    }

    @Override
    public void getDevices(EquipmentAction action) {
        EquipmentRes resultData = new EquipmentRes("get_devices");
        EquipmentIQ equipmentIQ = new EquipmentIQ();
        // There is no setType call and the body is empty. The device list comes back as JSON in
        // the reply.
        equipmentIQ.setQueryType(action.getQueryType());
        equipmentIQ.setJsonContent("");
        StanzaFilter filter = new AndFilter(new StanzaIdFilter(equipmentIQ.getStanzaId()));
        PacketCollector collector = mConnection.createPacketCollector(filter);
        try {
            mConnection.sendStanza(equipmentIQ);
            // The reply is cast to EquipmentIQ to read its JSON content, which is forwarded
            // unparsed as the result.
            EquipmentIQ iq = (EquipmentIQ) collector.nextResult(SmackConfiguration.getDefaultPacketReplyTimeout());
            collector.cancel();
            if (iq != null && iq.getType() == IQ.Type.result) {
                resultData.setState(true);
                resultData.setResult(iq.getJsonContent());
            }
        } catch (SmackException.NotConnectedException e) {
            e.printStackTrace();
        }
        ResponseTransferBroadcast.sendBroadcast(resultData);
    }

    @Override
    public void kick(EquipmentAction action) {
        // Same shape as Add, but tagged "kick" and reporting ResultCode.KICK on success.
        EquipmentRes resultData = new EquipmentRes("kick");
        EquipmentIQ equipmentIQ = new EquipmentIQ();
        equipmentIQ.setType(IQ.Type.set);
        equipmentIQ.setQueryType(action.getQueryType());
        //组装数据
        String json = JSON.toJSONString(action.getBean());
        equipmentIQ.setJsonContent(json);
        StanzaFilter filter = new AndFilter(new StanzaIdFilter(equipmentIQ.getStanzaId()));
        PacketCollector collector = mConnection.createPacketCollector(filter);
        try {
            mConnection.sendStanza(equipmentIQ);
            IQ iq = collector.nextResult(SmackConfiguration.getDefaultPacketReplyTimeout());
            collector.cancel();
            if (iq != null && iq.getType() == IQ.Type.result) {
                resultData.setState(true);
                resultData.setResult(ResultCode.KICK);
            }
        } catch (SmackException.NotConnectedException e) {
            e.printStackTrace();
        }
        ResponseTransferBroadcast.sendBroadcast(resultData);
    }

    @Override
    public void setUserInfo(SetUserInfoRequest action) {
        // Profile updates and lookups are handled by UserInfoImpl; searchUserInfo_v2 and
        // searchUserInfo map to separate methods there.
        mUserInfo.setUserInfo(action);
    }


    @Override
    public void searchUserInfo_v2(UserInfoRequest action) {
        mUserInfo.searchUserInfo_v2(action);
    }

    @Override
    public void searchUserInfo(UserInfoRequest action) {
        mUserInfo.searchUserInfo(action);
    }

    @Override
    public void group(GroupManagerRequest action) {
        // Group operations, the group QR token and the burn-time setting all go through the same
        // GroupManagerImpl.
        mGroupManager.group(action);
    }

    @Override
    public void getGroupQRToken(GroupQrTokenRequest action) {
        mGroupManager.getGroupQRToken(action);
    }

    @Override
    public void setBurnTime(GroupBurnTimeSettingRequest request) {
        mGroupManager.setBurnTime(request);
    }

    @Override
    public void readMsg(SendReadMsgRequest action) {
        mSendMsg.readMsg(action);
    }

    @Override
    public void chatResend(ChatResendRequest action) {
        mSendMsg.chatResend(action);
    }

    @Override
    public void receiveMsg(SendReceiveMsgRequest action) {
        mSendMsg.receiveMsg(action);
    }

    @Override
    public void addFriend(AddFriendRequest action) {
        // Every friend-relation call below forwards to the one FriendsManagerImpl instance, from
        // adding and deleting to concern, blacklist and block handling.
        mFriendManager.addFriend(action);
    }

    @Override
    public void deleteFriend(DeleteFriendAction action) {
        mFriendManager.deleteFriend(action);
    }

    @Override
    public void confirmAdd(ConfirmAddAction action) {
        mFriendManager.confirmAdd(action);
    }

    @Override
    public void refreshFriendRelation(RefreshFriendAction action) {
        mFriendManager.refreshFriendRelation(action);
    }

    @Override
    public void getFriends() {
        mFriendManager.getFriends();
    }

    @Override
    public void setRemarks(SetRemarksAction action) {
        mFriendManager.setRemarks(action);
    }

    @Override
    public void addConcern(FriendHandleRequest action) {
        mFriendManager.addConcern(action);
    }

    @Override
    public void cancelConcern(FriendHandleRequest action) {
        mFriendManager.cancelConcern(action);
    }

    @Override
    public void addBlack(FriendHandleRequest action) {
        mFriendManager.addBlack(action);
    }

    @Override
    public void cancelBlack(FriendHandleRequest action) {
        mFriendManager.cancelBlack(action);
    }

    @Override
    public void block(FriendHandleRequest action) {
        mFriendManager.block(action);
    }

    @Override
    public void unblock(FriendHandleRequest action) {
        mFriendManager.unblock(action);
    }

    @Override
    public void queryBlock(FriendHandleRequest action) {
        mFriendManager.queryBlock(action);
    }

    @Override
    public void sms(SmsRequest action) {
        // SMS requests are sent by SmsImpl over the same connection.
        mSms.sms(action);
    }

    private void ginSuccess(String userId, String password) {
        //动态添加监听
        Roster roster = Roster.getInstanceFor(mConnection);
        roster.addRosterListener(new FriendListener());
        offlineMessage(mConnection);
    }

    private void offlineMessage(XMPPConnection connection) {
        // Fetches the server's stored offline messages and only then asks the server to delete
        // them, so nothing is removed before retrieval.
        OfflineMessageManager offlineManager = new OfflineMessageManager(connection);
        try {
            offlineManager.getMessages();
            offlineManager.deleteMessages();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            Presence presence = new Presence(Presence.Type.available);
            try {
                connection.sendStanza(presence);
            }catch (SmackException.NotConnectedException  e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    public void offline() {
        // Announces unavailable presence first, then writes a raw logout element straight to the
        // stream.
        Presence presence = new Presence(Presence.Type.unavailable);
        try {
            mConnection.sendPacket(presence);
            // PlainStreamElement writes its toXML text as-is, without stanza wrapping. If the
            // presence send throws, this step is skipped.
            mConnection.send(new PlainStreamElement() {
                @Override
                public CharSequence toXML() {
                    return "<logout />";
                }
            });
        } catch (SmackException.NotConnectedException e) {
            e.printStackTrace();
        }
    }


    @Override
    public void sendSdp(com.galvatra.mliao.xmpp.request.SdpRequest action) {
        // The SDP bean is addressed to its receive field and serialized whole as JSON. No
        // collector is set up, so the call returns as soon as the stanza is written.
        RtcIQ iq = new RtcIQ();
        iq.setTo(action.getBean().getReceive());
        iq.setJsonContent(JSON.toJSONString(action.getBean()));
        try {
            mConnection.sendStanza(iq);
        } catch (SmackException.NotConnectedException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void push(PushRequest action) {
        // Type, content, query type and recipient come straight from the request. Nothing is
        // awaited or broadcast back.
        Push push = new Push(action.getType(), action.getContent());
        push.setQueryType(action.getQueryType());
        push.setTo(action.getTo());
        try {
            mConnection.sendStanza(push);
        } catch (SmackException.NotConnectedException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void startAndroidPush(StartPushRequest startPushRequest) {
        BindPushIQ pushIQ = new BindPushIQ(startPushRequest.getQuery_type(), startPushRequest.getJson());
        try {
            // Skips sending without notice when there is no connection or it is not connected. The
            // catch still covers a connection that drops between the check and the send.
            if (mConnection != null) {
                if (mConnection.isConnected()) {
                    mConnection.sendStanza(pushIQ);
                }
            }
        } catch (SmackException.NotConnectedException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void startPushControl(StartPushControlRequest startPushRequest) {
        // Same guarded send as startAndroidPush, using the control request's query type and JSON.
        BindPushIQ pushIQ = new BindPushIQ(startPushRequest.getQuery_type(), startPushRequest.getJson());
        try {
            if (mConnection != null) {
                if (mConnection.isConnected()) {
                    mConnection.sendStanza(pushIQ);
                }
            }
        } catch (SmackException.NotConnectedException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getAgoraAbout(AgoraRequest agoraRequest) {
        // Both the response and the IQ take the request's query type. The "about_agora" tag is
        // shared with the group and reserve responses.
        AgoraResponse resultData = new AgoraResponse("about_agora", agoraRequest.getQuery_type());
        AgoraIQ agoraIQ = new AgoraIQ(agoraRequest.getQuery_type(), agoraRequest.getName());
        StanzaFilter filter = new AndFilter(new StanzaIdFilter(agoraIQ.getStanzaId()));
        PacketCollector collector = mConnection.createPacketCollector(filter);
        try {
            mConnection.sendStanza(agoraIQ);
            AgoraIQ iq = (AgoraIQ) collector.nextResult(SmackConfiguration.getDefaultPacketReplyTimeout());
            collector.cancel();
            if (iq != null && iq.getType() == IQ.Type.result) {
                resultData.setState(true);
                resultData.setData(iq.getJsonContent());
            } else {
                resultData.setState(false);
            }
        } catch (SmackException.NotConnectedException e) {
            e.printStackTrace();
        }
        ResponseTransferBroadcast.sendBroadcast(resultData);
    }

    @Override
    public void getAgoraGroupAbout(AgoraGroupRequest agoraGroupRequest) {
        // Carries the same "about_agora" tag as getAgoraAbout, but uses the separate
        // AgoraGroupResponse type.
        AgoraGroupResponse resultData = new AgoraGroupResponse("about_agora", agoraGroupRequest.getQuery_type());
        AgoraGroupIQ agoraGroupIQ = new AgoraGroupIQ(agoraGroupRequest.getQuery_type(), agoraGroupRequest.getName());
        StanzaFilter filter = new AndFilter(new StanzaIdFilter(agoraGroupIQ.getStanzaId()));
        PacketCollector collector = mConnection.createPacketCollector(filter);
        try {
            mConnection.sendStanza(agoraGroupIQ);
            AgoraGroupIQ iq = (AgoraGroupIQ) collector.nextResult(SmackConfiguration.getDefaultPacketReplyTimeout());
            collector.cancel();
            if (iq != null && iq.getType() == IQ.Type.result) {
                resultData.setState(true);
                resultData.setData(iq.getJsonContent());
            } else {
                resultData.setState(false);
                // Only codes 1032, 1033 and 1034 get localized invite messages. Other errors and a
                // null reply from a timeout leave the result empty.
                if (iq != null && iq.getError() != null) {
                    if (iq.getError().getCode() == 1033) {
                        resultData.setResult(LanguageUtils.getString(R.string.agoraAddActivity_invite_1033));
                    } else if (iq.getError().getCode() == 1034) {
                        resultData.setResult(LanguageUtils.getString(R.string.agoraAddActivity_invite_1034));
                    } else if (iq.getError().getCode() == 1032) {
                        resultData.setResult(LanguageUtils.getString(R.string.agoraAddActivity_invite_1032));
                    }
                }

            }
        } catch (SmackException.NotConnectedException e) {
            e.printStackTrace();
        }
        ResponseTransferBroadcast.sendBroadcast(resultData);
    }

    @Override
    public void getReserveAbout(ReserveRequest reserveRequest) {
        ReserveResponse resultData = new ReserveResponse("about_agora", reserveRequest.getQuery_type());

        // Same request-reply pattern as getAgoraAbout, built on ReserveIQ.
        ReserveIQ reserveIQ = new ReserveIQ(reserveRequest.getQuery_type(), reserveRequest.getName());
        StanzaFilter filter = new AndFilter(new StanzaIdFilter(reserveIQ.getStanzaId()));
        PacketCollector collector = mConnection.createPacketCollector(filter);
        try {
            mConnection.sendStanza(reserveIQ);
            ReserveIQ iq = (ReserveIQ) collector.nextResult(SmackConfiguration.getDefaultPacketReplyTimeout());
            collector.cancel();
            if (iq != null && iq.getType() == IQ.Type.result) {
                resultData.setState(true);
                // Unlike the Agora variants, setData receives the request's query type as well as
                // the reply JSON.
                resultData.setData(iq.getJsonContent(), reserveRequest.getQuery_type());
            } else {
                resultData.setState(false);
            }
        } catch (SmackException.NotConnectedException e) {
            e.printStackTrace();
        }
        ResponseTransferBroadcast.sendBroadcast(resultData);
    }

    @Override
    public void syncNews(String query_type) {
        // The "look_session" name is fixed while the caller chooses the query type. Like the push
        // bindings, it is sent only on a live connection and no reply is awaited.
        SyncNewIQ pushIQ = new SyncNewIQ("look_session", query_type);
        try {
            if (mConnection != null) {
                if (mConnection.isConnected()) {
                    mConnection.sendStanza(pushIQ);
                }
            }
        } catch (SmackException.NotConnectedException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void bindOrderAccount(BindCrmAccountRequest action) {
        // Needs the two-argument constructor, because bind is null otherwise. All the
        // account-binding calls below share that BindCrmAccountManagerImpl instance.
        bind.bindOrderAccount(action);
    }

    @Override
    public void bindMMAccount(BindCrmAccountRequest action) {
        bind.bindMMAccount(action);
    }

    @Override
    public void fetchOfficialAccountsToken(OfficialAccountsTokenRequest action) {
        bind.fetchOfficialAccountsToken(action);
    }

    @Override
    public void bindBLAccount(BindCrmAccountRequest action) {
        bind.bindBLAccount(action);
    }

    @Override
    public void bindBLInfo(BindCrmAccountRequest action) {
        bind.bindBLInfo(action);
    }
    @Override
    public void setUserId(SetUserIdRequest setUserIdRequest) {
        // User ID changes go to UserInfoImpl, the same helper that handles the profile calls.
        mUserInfo.setUserId(setUserIdRequest);
    }
}
