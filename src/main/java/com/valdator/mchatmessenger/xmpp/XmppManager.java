/*
 * Singleton facade that turns app-level calls for login, messaging, friends, groups, tokens, push
 * and VIP settings into request or action objects and hands them to XmppService as Intents. Most
 * public methods dispatch through one of two private helpers. sendRequest takes BaseRequest
 * subclasses, uses the request's own action name as both the intent action and the extra key, and
 * returns the request's UUID. sendAction takes BaseAction objects under a caller-chosen name and
 * returns nothing. No reply is awaited here, so a returned String identifies a dispatched request,
 * not a server result. Beyond the singleton and its cached BaseApp, only sendCancelMsg and exit
 * touch local state, by reading or clearing database tables.
 */
package com.valdator.mchatmessenger.xmpp;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.valdator.mchatmessenger.bean.CancelBean;
import com.valdator.mchatmessenger.bean.CollectBean;
import com.valdator.mchatmessenger.bean.GroupBean;
import com.valdator.mchatmessenger.bean.SdpBean;
import com.valdator.mchatmessenger.bean.SmsBean;
import com.valdator.mchatmessenger.bean.UserInfoBean;
import com.valdator.mchatmessenger.global.Variables;
import com.valdator.mchatmessenger.model.GlobalConfigModel;
import com.valdator.mchatmessenger.model.MsgSettingModel;
import com.valdator.mchatmessenger.model.sql.AutoLockSql;
import com.valdator.mchatmessenger.model.sql.GlobalConfigSql;
import com.valdator.mchatmessenger.model.sql.LoginInfoSql;
import com.valdator.mchatmessenger.model.sql.MsgSettingSql;
import com.valdator.mchatmessenger.model.sql.OfflineInfoSql;
import com.valdator.mchatmessenger.model.sql.UserSql;
import com.valdator.mchatmessenger.ui.BaseApp;
import com.valdator.mchatmessenger.util.ServiceUtil;
import com.valdator.mchatmessenger.xmpp.action.BaseAction;
import com.valdator.mchatmessenger.xmpp.action.ConfirmAddAction;
import com.valdator.mchatmessenger.xmpp.action.DeleteFriendAction;
import com.valdator.mchatmessenger.xmpp.action.EquipmentAction;
import com.valdator.mchatmessenger.xmpp.action.ModifyPasswordAction;
import com.valdator.mchatmessenger.xmpp.action.RefreshFriendAction;
import com.valdator.mchatmessenger.xmpp.action.SetRemarksAction;
import com.valdator.mchatmessenger.xmpp.factory.JidFactory;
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
import com.valdator.mchatmessenger.xmpp.request.SyncNewRequest;
import com.valdator.mchatmessenger.xmpp.request.UnregisterRequest;
import com.valdator.mchatmessenger.xmpp.request.UpLogFileRequest;
import com.valdator.mchatmessenger.xmpp.request.UserInfoRequest;
import com.valdator.mchatmessenger.xmpp.request.UsersRequest;
import com.valdator.mchatmessenger.xmpp.request.VipGlobalConfigRequest;
import com.valdator.mchatmessenger.xmpp.request.VipRegisterRequest;
import com.teltano.bxlib.log.BLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jivesoftware.extend.bean.EquipmentBean;

public class XmppManager {
    public final String LOGIN_QQ = "6";
    /**
     * Login type code that login() passes as the third LoginRequest argument.
     */
    public final String LOGIN_PHONE = "2";

    /**
     * Lazily created single instance, written only inside getInstance while holding the class
     * lock.
     */
    private static XmppManager mInstance;
    /**
     * Application context captured once in the constructor and used as the Context for the Intents
     * built by sendAction and sendRequest.
     */
    private BaseApp mBaseApp;

    /**
     * Private, so instances come only from getInstance. Whatever BaseApp.getInstance() returns on
     * first use is kept for the lifetime of the singleton.
     */
    private XmppManager() {
        mBaseApp = BaseApp.getInstance();
    }

    /**
     * Double-checked creation. The outer null test skips locking once the instance exists. The
     * inner test, under the class lock, stops two threads that both saw null from creating two
     * instances.
     */
    public static XmppManager getInstance() {
        if (mInstance == null) {
            synchronized (XmppManager.class) {
                if (mInstance == null) {
                    mInstance = new XmppManager();
                }
            }
        }
        return mInstance;
    }

    /**
     * Password login. The returned UUID identifies the queued LoginRequest, not a login outcome.
     */
    public String login(String jid, String password, String appId) {
        LoginRequest request = new LoginRequest(jid, password, LOGIN_PHONE, appId);
        return sendRequest(request);
    }

    public String loginFromToken(String appId, String token) {
        LoginTokenRequest request = new LoginTokenRequest(appId, token);
        return sendRequest(request);
    }

    /**
     * Requests an offline JWT with the int appId and the fixed query string get_offline_token.
     */
    public String getOfflineToken(int appId) {
        GetOfflineJWTTokenRequest request = new GetOfflineJWTTokenRequest(appId, "get_offline_token");
        return sendRequest(request);
    }

    /**
     * The single-argument form builds the LoginTokenRequest from the token and the fixed string
     * "0". The two-argument form above passes appId first and the token second.
     */
    public String loginFromToken(String token) {
        LoginTokenRequest request = new LoginTokenRequest(token, "0");
        return sendRequest(request);
    }

    public String register(String jid, String password) {
        RegisterRequest request = new RegisterRequest(jid, password);
        return sendRequest(request);
    }

    public String unregister(boolean flag, String fields, String model, String content) {
        UnregisterRequest request = new UnregisterRequest(flag, fields, model, content);
        return sendRequest(request);
    }

    /**
     * Builds the RegisterRequest through setters rather than the (jid, password) constructor, and
     * discards the returned UUID, so callers get no id for this registration.
     */
    public void registerPhone(String phone, String password, String smsCode) {
        RegisterRequest request = new RegisterRequest();
        request.setPhone(phone);
        request.setPassword(password);
        request.setNickName(smsCode);
        sendRequest(request);
    }

    /**
     * Only a timestamp goes into the SendMsgRequest, and the request's UUID is returned to the
     * caller.
     */
    public String sendMsg(long timeStamp) {
        SendMsgRequest sendMsgRequest = new SendMsgRequest(timeStamp);
        return (sendRequest(sendMsgRequest));
    }

    /**
     * Read and delivery receipts are fire-and-forget: the request UUID is dropped in both this
     * method and sendReceiveMsg.
     */
    public void sendReadMsg(String id) {
        SendReadMsgRequest readMsgRequest = new SendReadMsgRequest(id);
        sendRequest(readMsgRequest);
    }

    public void sendReceiveMsg(String id) {
        SendReceiveMsgRequest receiveMsgRequest = new SendReceiveMsgRequest(id);
        sendRequest(receiveMsgRequest);
    }

    public String chatResend(String userJid, String chatType) {
        ChatResendRequest request = new ChatResendRequest(userJid, chatType);
        return sendRequest(request);
    }

    /**
     * Shorthand overload with isSuperVipNoCancelHint false and local deletion on. With
     * isUseDefault false, isCancelPrompt becomes false, so the CancelBean flag is "1".
     */
    public void sendCancelMsg(String id, String from, String to, String userJid, String chatJid, String chatType, boolean isUseDefault) {
        sendCancelMsg(id, from, to, userJid, chatJid, chatType, isUseDefault, false, true);
    }


    /**
     * 发送撤回消息
     *
     * @param id                     撤回消息的idStamp
     * @param from                   发送方
     * @param to                     接收方
     * @param userJid                登录用户的jid
     * @param chatJid                会话jid
     * @param chatType               会话类型
     * @param isUseDefault           是否按会话设置或全局设置决定撤回提示
     * @param isSuperVipNoCancelHint 不使用默认设置时的撤回提示开关
     * @param isDeleteLocalMsg       是否删除本地消息
     */
    public void sendCancelMsg(String id, String from, String to, String userJid, String chatJid, String chatType, boolean isUseDefault, boolean isSuperVipNoCancelHint, boolean isDeleteLocalMsg) {
        // Decision order: the caller's override when isUseDefault is false. Otherwise the per-chat
        // MsgSetting if its cancel prompt is marked active. Otherwise the global config's retreat
        // switch, where a missing GlobalConfig row counts as false.
        boolean isCancelPrompt;
        if (isUseDefault) {//是否使用默认设置
            // Both rows are loaded up front. globalConfigModel may be null and is only
            // dereferenced after a null check.
            GlobalConfigModel globalConfigModel = GlobalConfigSql.querySingle(userJid);
            MsgSettingModel msgSettingModel = MsgSettingSql.queryMsgSetting(userJid, chatJid);
            if (msgSettingModel != null) {
                if (msgSettingModel.getIsActiveCancelPrompt()) {//当前会话是否有独立设置，
                    isCancelPrompt = msgSettingModel.getIsCancelPrompt();
                } else {
                    isCancelPrompt = globalConfigModel != null && globalConfigModel.getOpenGlobalRetreat();
                }
            } else {
                // Same global fallback as the branch above, used when the chat has no MsgSetting
                // row at all.
                isCancelPrompt = globalConfigModel != null && globalConfigModel.getOpenGlobalRetreat();
            }
        } else {
            // isSuperVipNoCancelHint is used twice: here as the prompt decision, and again as the
            // last SendCancelMsgRequest argument.
            isCancelPrompt = isSuperVipNoCancelHint;
        }
        BLog.d("DBug", "sendCancelMsg: isCancelPrompt ->" + isCancelPrompt);
        // The CancelBean flag is the inverse of isCancelPrompt: prompt on sends "0", prompt off
        // sends "1". Example: default settings, no chat row and global retreat off give
        // isCancelPrompt false, so "1" is sent.
        SendCancelMsgRequest request = new SendCancelMsgRequest(new CancelBean(id, from, to, (!isCancelPrompt ? "1" : "0")), userJid, chatJid, chatType, isDeleteLocalMsg, isSuperVipNoCancelHint);
        sendRequest(request);
    }

    public String setUserInfo(UserInfoBean bean, String queryType) {
        SetUserInfoRequest request = new SetUserInfoRequest(bean, queryType);
        return sendRequest(request);
    }

    /**
     * Public entry point that delegates to loadVCard2, so vCard loads here use the search_v2 query
     * keyed by "jid".
     */
    public String loadVCard(String jid) {
        return loadVCard2(jid);
    }

    /**
     * 通过search_v2获取用户信息
     *
     * @param jid
     */
    private String loadVCard2(String jid) {
        UserInfoRequest request = new UserInfoRequest("search_v2", "jid", jid);
        return sendRequest(request);
    }

    public String setUserId(String userId) {
        SetUserIdRequest request = new SetUserIdRequest(userId);
        return sendRequest(request);
    }

    /**
     * Queries the server only when UserSql has no local row for name. The UUID from loadVCard is
     * discarded, so callers cannot match it to a reply.
     */
    public void loadVCardIfNull(String name) {
        if (UserSql.queryUser(name) == null) {
            loadVCard(name);
        }
    }

    /**
     * Looks up several jids in one UsersRequest and returns nothing.
     */
    public void searchUsers(List<String> jids) {
        UsersRequest uRequest = new UsersRequest();
        uRequest.setJids(jids);
        sendRequest(uRequest);
    }

    /**
     * Uses the two-argument UserInfoRequest constructor, unlike search_v2 and loadVCard2, which
     * pass "search_v2" as the first argument.
     */
    public String search(String key, String value) {
        UserInfoRequest uRequest = new UserInfoRequest(key, value);
        return sendRequest(uRequest);
    }

    public String search_v2(String name, String value) {
        UserInfoRequest request = new UserInfoRequest("search_v2", name, value);
        return sendRequest(request);
    }

    /**
     * Text and voice friend requests share AddFriendRequest. The unused payload is passed as null:
     * voice here, the message in addFriendVoice.
     */
    public String addFriend(String jid, String message) {
        AddFriendRequest request = new AddFriendRequest(jid, null, message);
        return sendRequest(request);
    }

    public String addFriendVoice(String jid, String voice) {
        AddFriendRequest request = new AddFriendRequest(jid, voice, null);
        return sendRequest(request);
    }

    /**
     * Accepting, deleting, listing and refreshing friends go through sendAction and return
     * nothing. deleteFriendBoth instead sends a FriendHandleRequest with the delete_friend_both
     * query type.
     */
    public void confirmAdd(String jid, String nickname) {
        sendAction("confirmAdd", new ConfirmAddAction(jid, nickname));
    }

    public void deleteFriend(String jid) {
        sendAction("requestDeleteFriend", new DeleteFriendAction(jid));
    }

    public void deleteFriendBoth(String jid) {
        sendRequest(new FriendHandleRequest("delete_friend_both", jid));
    }

    /**
     * No payload: the intent carries the action name with a null BaseAction extra.
     */
    public void getFriends() {
        sendAction("getFriends", null);
    }

    public void refreshFriend(String jid) {
        sendAction("refreshFriendRelation", new RefreshFriendAction(jid));
    }

    /**
     * Generic group call. queryType selects the operation and obj is handed to GroupManagerRequest
     * as the payload. editGroupName, editGroupPhoto and the forbid methods route through here;
     * other group methods build the same request directly and some drop its UUID.
     */
    public String group(String queryType, Object obj) {

        GroupManagerRequest request = new GroupManagerRequest(queryType, obj);
        return sendRequest(request);
    }


    public String getGroupToken(String data) {
        GroupQrTokenRequest request = new GroupQrTokenRequest(data);
        return sendRequest(request);
    }

    /**
     * Argument order matters: mData is the new name and from is the group id.
     */
    public void editGroupName(String mData, String from) {
        GroupBean oParam = new GroupBean();
        oParam.setGid(from);
        oParam.setGroup_name(mData);
        group("set_group_name", oParam);
    }

    public void leaveGroup(String gid) {
        GroupBean oParam = new GroupBean();
        oParam.setGid(gid);
        GroupManagerRequest request = new GroupManagerRequest("leave_group", oParam);
        sendRequest(request);
    }

    public void transferGroup(String gid, String user) {
        GroupBean bean = new GroupBean();
        bean.setNew_owner(user);
        bean.setGid(gid);
        GroupManagerRequest request = new GroupManagerRequest("transfer_owner", bean);
        sendRequest(request);
    }

    /**
     * Same payload shape as getUserGroupV3; only the query type differs (get_groups_for_mobile vs
     * get_groups_v3).
     */
    public String getUserGroup(String index) {
        GroupBean data = new GroupBean();
        data.setNext(index);
        GroupManagerRequest request = new GroupManagerRequest("get_groups_for_mobile", data);
        return sendRequest(request);
    }

    /**
     * Sends a plain Map whose only entry is keyed "jid", instead of a GroupBean.
     */
    public String getFriendCommonGroup(String index) {
        Map<String, String> data = new HashMap<>();
        data.put("jid", index);
        GroupManagerRequest request = new GroupManagerRequest("get_same_groups", data);
        return sendRequest(request);
    }

    public String getGroupInformationV2(String index) {
        GroupBean oGroupBean = new GroupBean();
        oGroupBean.setGid(index);
        GroupManagerRequest request = new GroupManagerRequest("get_group_information_v2", oGroupBean);
        return sendRequest(request);
    }

    public String getMembersV3(String gid, ArrayList<String> members) {
        GroupBean dto = new GroupBean();
        dto.setGid(gid);
        dto.setMembers(members);
        GroupManagerRequest request = new GroupManagerRequest("get_members_v3", dto);
        return sendRequest(request);
    }

    /**
     * Passes a null payload, so only the get_groups_version query type is sent.
     */
    public String getGroupVersion() {
        GroupManagerRequest request = new GroupManagerRequest("get_groups_version", null);
        return sendRequest(request);
    }

    /**
     * modifyPassword and findPassword share ModifyPasswordAction and the modifyPassword action
     * name. They differ in ModifyType (modify vs find), in query type, and in what goes with the
     * new password (the old password vs the phone).
     */
    public void modifyPassword(String oldPassword, String newPassword) {
        ModifyPasswordAction action = new ModifyPasswordAction();
        action.setType(ModifyPasswordAction.ModifyType.modify);
        action.setQueryType("online_set_pasword_with_old");
        action.setOldPassword(oldPassword);
        action.setNewPassword(newPassword);
        sendAction("modifyPassword", action);

    }

    public void findPassword(String phone, String password) {
        ModifyPasswordAction action = new ModifyPasswordAction();
        action.setType(ModifyPasswordAction.ModifyType.find);
        action.setQueryType("offline_set_pasword_with_phone");
        action.setPhone(phone);
        action.setNewPassword(password);
        sendAction("modifyPassword", action);

    }

    public String retrievePassword(String phone, String password, String type) {
        RetrievePasswordRequest request = new RetrievePasswordRequest(phone, password, type);
        return sendRequest(request);
    }

    public void setRemarks(String jid, String remarks) {
        sendAction("setRemarks", new SetRemarksAction(jid, remarks));
    }

    public void offline() {
        sendAction("offline", null);
    }

    /**
     * isRegister, isBind and isRegisterArray use ModifyPasswordAction only to carry a query type
     * plus phone data. No ModifyType is set on them.
     */
    public void isRegister(String phone) {
        ModifyPasswordAction action = new ModifyPasswordAction();
        action.setQueryType("check_phone_exist");
        action.setPhone(phone);
        sendAction("isRegister", action);
    }

    /**
     * Local teardown order: stop offline-time updates, queue the offline action, clear login info,
     * reset the lock state, delete offline info, then stop XmppService.
     */
    public void exit() {
        // Cleared first, before the offline action is queued.
        Variables.getInstance().setCanbeUpdataOfflineTime(false);
        offline();
        LoginInfoSql.delete();
        AutoLockSql.initLockStatus();
        OfflineInfoSql.delete();
        // Uses BaseApp.getInstance() directly rather than the cached mBaseApp for the stop intent.
        Context context = BaseApp.getInstance();
        Intent intent = new Intent(context, XmppService.class);
        // Targets the same XmppService class that offline() sent its intent to. That intent is
        // dispatched before this stopService call.
        context.stopService(intent);
    }

    public void isBind(String phone) {
        ModifyPasswordAction action = new ModifyPasswordAction();
        action.setQueryType("bind_phone");
        action.setPhone(phone);
        sendAction("isBind", action);
    }

    /**
     * phones is a raw List, so its element type is not checked here.
     */
    public void isRegisterArray(List phones) {
        ModifyPasswordAction action = new ModifyPasswordAction();
        action.setQueryType("phone_jid");
        action.setJsonArray(phones);
        sendAction("isRegisterArray", action);
    }

    public String collection(String QueryType, CollectBean bean) {
        CollectionRequest request = new CollectionRequest(QueryType, bean);
        return sendRequest(request);
    }

    /**
     * getLoginToken and getUpFileToken both use GetTokenRequest and differ only in the query type
     * string.
     */
    public String getLoginToken() {
        GetTokenRequest request = new GetTokenRequest("get_grant_auth_token");
        return sendRequest(request);
    }

    public String getUpFileToken() {
        GetTokenRequest request = new GetTokenRequest("get_upload_token");
        return sendRequest(request);
    }

    /**
     * Fire-and-forget: the FriendKeyRequest UUID is dropped.
     */
    public void loadFriendKey(String from) {
        FriendKeyRequest request = new FriendKeyRequest(from);
        sendRequest(request);
    }

    /**
     * The concern, blacklist and block methods each wrap FriendHandleRequest with a fixed query
     * type and the target jid, and return its UUID. queryBlock uses the same request class for a
     * lookup.
     */
    public String addConcern(String from) {
        FriendHandleRequest request = new FriendHandleRequest("add_concern", from);
        return sendRequest(request);
    }

    public String cancelConcern(String from) {
        FriendHandleRequest request = new FriendHandleRequest("cancel_concern", from);
        return sendRequest(request);
    }

    public String addBlack(String from) {
        FriendHandleRequest request = new FriendHandleRequest("add_black", from);
        return sendRequest(request);
    }

    public String cancelBlack(String from) {
        FriendHandleRequest request = new FriendHandleRequest("cancel_black", from);
        return sendRequest(request);
    }

    public String block(String from) {
        FriendHandleRequest request = new FriendHandleRequest("block", from);
        return sendRequest(request);
    }

    public String unblock(String from) {
        FriendHandleRequest request = new FriendHandleRequest("unblock", from);
        return sendRequest(request);
    }

    public String queryBlock(String from) {
        FriendHandleRequest request = new FriendHandleRequest("query_block", from);
        return sendRequest(request);
    }

    /**
     * Device listing and kick both send EquipmentAction, under the get_devices and kick action
     * names. kick also attaches the EquipmentBean to act on.
     */
    public void getDevices() {
        EquipmentAction action = new EquipmentAction();
        action.setQueryType("get_mobile_devices");
        sendAction("get_devices", action);
    }

    /**
     * pushMoment and pushNotice both build a friend_zone PushRequest. push sets no target, while
     * notice addresses one jid via setTo.
     */
    public void pushMoment() {
        PushRequest request = new PushRequest("friend_zone");
        request.setQueryType("push");
        sendRequest(request);
    }

    public void pushNotice(String jid) {
        PushRequest request = new PushRequest("friend_zone");
        request.setQueryType("notice");
        request.setTo(jid);
        sendRequest(request);
    }

    public void kick(EquipmentBean bean) {
        EquipmentAction action = new EquipmentAction();
        action.setQueryType("kick");
        action.setBean(bean);
        sendAction("kick", action);
    }

    public String sms(String QueryType, SmsBean bean) {
        SmsRequest request = new SmsRequest(QueryType, bean);
        return sendRequest(request);
    }


    /**
     * SDP payloads are sent without keeping the request UUID.
     */
    public void sendSdp(SdpBean bean) {
        SdpRequest request = new SdpRequest(bean);
        sendRequest(request);
    }


    /**
     * The bind methods differ only in query type, appId and the third string given to
     * BindCrmAccountRequest. bindBLAccount alone adds the isBind flag through the four-argument
     * constructor.
     */
    public void bindOrderAccount(String appId) {
        BindCrmAccountRequest mRequest = new BindCrmAccountRequest("bind_order_account", appId, "bx:crm:order");
        sendRequest(mRequest);
    }

    public void bindMMAccount(String appId) {
        BindCrmAccountRequest mRequest = new BindCrmAccountRequest("bind_mm_account", appId, "bx:crm:mm");
        sendRequest(mRequest);
    }

    public String fetchOfficialAccountsToken() {
        OfficialAccountsTokenRequest mRequest = new OfficialAccountsTokenRequest();
        return sendRequest(mRequest);
    }

    public void bindBLAccount(String appId, boolean isBind) {
        BindCrmAccountRequest mRequest = new BindCrmAccountRequest("bind_bl", appId, "bx:subscribe", isBind);
        sendRequest(mRequest);
    }

    public void bindBLInfo(String appId) {
        BindCrmAccountRequest mRequest = new BindCrmAccountRequest("bind_bl_info", appId, "bx:subscribe");
        sendRequest(mRequest);
    }


    /**
     * Dispatch path for BaseAction objects: the caller supplies the action name, which becomes
     * both the intent action and the extra key. The intent is started through ServiceUtil with the
     * cached application context.
     */
    private void sendAction(String action, BaseAction mAction) {
        Log.e("MChat_com", "sendAction:");
        Intent intent = new Intent(mBaseApp, XmppService.class);
        intent.setAction(action);
        // Stored under the action name itself, so the key always matches the intent's action. A
        // null mAction still stores the key, with a null value.
        intent.putExtra(action, mAction);
        ServiceUtil.startService(mBaseApp, intent);
    }

    /**
     * Dispatch path for every BaseRequest: the request's getAction() value names both the intent
     * action and the extra key. The object must be a type Intent.putExtra accepts, such as
     * Parcelable or Serializable.
     */
    private String sendRequest(BaseRequest requestObj) {
        // Guards only the log text against a null action. The action itself is still set on the
        // intent and used as the extra key below.
        Log.e("MChat_com", "sendRequest:" + (requestObj.getAction() == null ? "" : requestObj.getAction()));
        Intent intent = new Intent(mBaseApp, XmppService.class);
        intent.setAction(requestObj.getAction());
        intent.putExtra(requestObj.getAction(), requestObj);
        ServiceUtil.startService(mBaseApp, intent);
        // Returned right after dispatch. This is the request object's own id; no reply is awaited.
        return requestObj.getUuid();
    }


    //开启安卓推送
    public String startAndroidPush(String device_token, String phone_type, String product_id) {
        StartPushRequest request = new StartPushRequest("start_android_send", device_token, phone_type, product_id);
        return sendRequest(request);
    }

    //消息推送控制
    public String startPushControl(boolean push_status, boolean hide_messageDetail_status) {
        // Two flags: whether push is on, and whether message details are hidden.
        StartPushControlRequest request = new StartPushControlRequest("start_push_control", push_status, hide_messageDetail_status);
        return sendRequest(request);
    }

    //消息免打扰设置
    public String startLocalityPushControl(String data, String queryType, String chatType, boolean on) {
        LocalityNoDisturbingRequest request = new LocalityNoDisturbingRequest(data, queryType, chatType, on);
        return sendRequest(request);
    }

    //查询是否开启消息免打扰设置
    public String getSessionPrivacy(String data, String queryType) {
        // One-to-one and group privacy queries use separate request classes with the same (data,
        // queryType) argument shape.
        GetSessionPrivacyRequest request = new GetSessionPrivacyRequest(data, queryType);
        return sendRequest(request);
    }

    //查询是否群聊开启消息免打扰设置
    public String getGroupSessionPrivacy(String data, String queryType) {
        GetGroupSessionPrivacyRequest request = new GetGroupSessionPrivacyRequest(data, queryType);
        return sendRequest(request);
    }

    //查询声网配置简要信息
    public String getAgoraAbout(String username, String qureType) {
        AgoraRequest request = new AgoraRequest("about_agora", username, qureType);
        return sendRequest(request);
    }

    public String getAgoraAboutNew(String username, String qureType, String channelName) {
        // Same about_agora query as getAgoraAbout plus a channel name and a true flag, which
        // select the five-argument AgoraRequest constructor.
        AgoraRequest request = new AgoraRequest("about_agora", username, qureType, channelName, true);
        return sendRequest(request);
    }

    //查询声网配置简要信息
    public String getAgoraGroupAbout(String username, String qureType) {
        AgoraGroupRequest request = new AgoraGroupRequest("about_agora_group", username, qureType);
        return sendRequest(request);
    }

    //用户预留信息设置
    public String getReserveAbout(String username, String qureType) {
        // Logged at error level under the "-------" tag each time it is called.
        BLog.e("-------", "getReserveAbout        " + qureType);
        ReserveRequest request = new ReserveRequest(username, qureType);
        return sendRequest(request);
    }

    /**
     * Group burn-time settings take any payload object. Session-level burn time uses
     * SessionBurnTimeRequest instead.
     */
    public String setBurnTime(String queryType, Object obj) {
        GroupBurnTimeSettingRequest request = new GroupBurnTimeSettingRequest(queryType, obj);
        return sendRequest(request);
    }

    public String sendSyncNew(String qureType) {
        BLog.e("-------", "sendSyncNew       " + qureType);
        SyncNewRequest request = new SyncNewRequest(qureType);
        return sendRequest(request);
    }

    //VIP号注册
    public String vipRegister(String phone, String password) {
        VipRegisterRequest request = new VipRegisterRequest(phone, password);
        return sendRequest(request);
    }

    /**
     * 设置阅后即焚
     *
     * @param data
     */
    public String setSessionBurnTime(String data) {
        BLog.e("-------", "setSessionBurnTime " + data);
        SessionBurnTimeRequest request = new SessionBurnTimeRequest(data);
        return sendRequest(request);
    }

    public String getSessionBurnTime(String data) {
        BLog.e("SendIQManager", "getSessionBurnTime " + data);
        // The setter uses the one-argument constructor; this getter adds "getSessionBurnTime" as
        // the second argument to tell the two apart.
        SessionBurnTimeRequest request = new SessionBurnTimeRequest(data, "getSessionBurnTime");
        return sendRequest(request);
    }

    //get_group_information_v3接口
    public String getGroupInformationV3(String data, String group_information_version) {
        GroupBean oGroupBean = new GroupBean();
        oGroupBean.setGid(data);
        //版本号传空
        oGroupBean.setGroup_information_version("");
        GroupManagerRequest request = new GroupManagerRequest("get_group_information_v3", oGroupBean);
        return sendRequest(request);
    }

    //forbid_set_name保存接口
    public void forbidSetGroupName(boolean isForbid, String gid) {
        GroupBean data = new GroupBean();
        // The gid goes through JidFactory.deleteService before sending. editGroupName,
        // editGroupPhoto and the robot methods send the gid as given.
        data.setGid(JidFactory.deleteService(gid));
        data.setIs_forbid(isForbid);
        group("forbid_set_name", data);
    }

    //forbid_add_member保存接口
    public void forbidAddMember(boolean isForbid, String gid) {
        GroupBean data = new GroupBean();
        data.setGid(JidFactory.deleteService(gid));
        data.setIs_forbid(isForbid);
        group("forbid_add_member", data);
    }

    //forbid_make_friend保存接口
    public void forbidMakeFriend(boolean isForbid, String gid) {
        GroupBean data = new GroupBean();
        data.setGid(JidFactory.deleteService(gid));
        data.setIs_forbid(isForbid);
        group("forbid_make_friend", data);
    }

    //forbid_talking保存接口
    public void forbidTalking(boolean isForbid, String gid) {
        GroupBean data = new GroupBean();
        data.setGid(JidFactory.deleteService(gid));
        data.setIs_forbid(isForbid);
        group("forbid_talking", data);
    }

    //forbid_calling保存接口
    public void forbidCalling(boolean isForbid, String gid) {
        GroupBean data = new GroupBean();
        data.setGid(JidFactory.deleteService(gid));
        data.setIs_forbid(isForbid);
        group("forbid_calling", data);
    }

    //修改群头像set_group_photo
    public void editGroupPhoto(String mData, String from) {
        // As with editGroupName, mData is the new value (the photo) and from is the gid.
        GroupBean data = new GroupBean();
        data.setGid(from);
        data.setPhoto(mData);
        group("set_group_photo", data);
    }

    /**
     * 获取分组和群
     */
    public String getUserGroupV3(String index) {
        GroupBean data = new GroupBean();
        data.setNext(index);
        GroupManagerRequest request = new GroupManagerRequest("get_groups_v3", data);
        return sendRequest(request);
    }


    /**
     * 获取VIP全局定义
     */
    public String getVipGlobalInfoConfig() {
        // Reads use the get_vip_info key. Writes go through setVipGlobalInfoConfig with a
        // caller-given key or set_global_info.
        VipGlobalConfigRequest request = new VipGlobalConfigRequest("get_vip_info");
        return sendRequest(request);
    }

    /**
     * 设置VIP全局信息
     */
    public void setVipGlobalInfoConfig(String key, Map<String, Object> map) {
        VipGlobalConfigRequest request = new VipGlobalConfigRequest(key);
        // Serialized with fastjson here, while getFriendGroupAbout uses Gson. For example, a map
        // holding lock=true becomes the string {"lock":true}.
        String contentJson = JSON.toJSONString(map);
        request.setJsonContent(contentJson);
        sendRequest(request);
    }

    public void setVipGlobalInfoConfig(Map<String, Object> map) {
        // Default key for global VIP writes.
        setVipGlobalInfoConfig("set_global_info", map);
    }

    public void getVipPasswordConfig() {
    }


    //获取web状态
    public void getWebLoginStatus() {
        // All three web-login controls share NewWebLoginRequest. Only set_pc_login_forbidden
        // carries a JSON body, and none of them returns an id.
        NewWebLoginRequest request = new NewWebLoginRequest("get_pc_online_status");
        sendRequest(request);
    }

    //web退出
    public void getWebLogout() {
        NewWebLoginRequest request = new NewWebLoginRequest("kick");
        sendRequest(request);
    }

    //禁止pc登陆
    public void getProhibitWebLogin(String contentJson) {
        NewWebLoginRequest request = new NewWebLoginRequest("set_pc_login_forbidden", contentJson);
        sendRequest(request);
    }

    /*创建群智能体*/
    public void createGroupRobot(String gid, String robot_name, String robot_photo) {
        // Robot create, update and delete all key on gid. Update and delete also need robot_id,
        // and update sets the open flag, name, photo and brief together in one call.
        GroupBean data = new GroupBean();
        data.setGid(gid);
        data.setRobot_name(robot_name);
        data.setRobot_photo(robot_photo);
        GroupManagerRequest request = new GroupManagerRequest("create_group_robot", data);
        sendRequest(request);
    }

    /*更改群智能体*/
    public void updateGroupRobot(String gid, String robot_id, boolean robot_is_open, String robot_name, String robot_photo, String robot_brief) {
        GroupBean data = new GroupBean();
        data.setGid(gid);
        data.setRobot_id(robot_id);
        data.setRobot_is_open(robot_is_open);
        data.setRobot_name(robot_name);
        data.setRobot_photo(robot_photo);
        data.setRobot_brief(robot_brief);
        GroupManagerRequest request = new GroupManagerRequest("update_group_robot", data);
        sendRequest(request);
    }

    /*删除群智能体*/
    public void delGroupRobot(String gid, String robot_id) {
        GroupBean data = new GroupBean();
        data.setGid(gid);
        data.setRobot_id(robot_id);
        GroupManagerRequest request = new GroupManagerRequest("delete_group_robot", data);
        sendRequest(request);
    }


    public String getFriendGroupAbout(String username, Object o) {
        // A null object becomes an empty string rather than the JSON literal null. Any other
        // object is serialized with a new Gson instance.
        String json = o == null ? "" : new Gson().toJson(o);
        FriendGroupRequest request = new FriendGroupRequest(username, json);
        return sendRequest(request);
    }

    public String getFriendsCircleAuthorizationToken() {

        // This and the following token and info getters use a bare BaseRequest that carries only
        // an action name, with the action strings used exactly as written.
        BaseRequest request = new BaseRequest("get_friends_circle_toke");
        return sendRequest(request);
    }


    public String getUpFileAuthorizationToken() {

        BaseRequest request = new BaseRequest("get_upload_files_toke");
        return sendRequest(request);
    }


    public String getRemindAuthorizationToken() {

        BaseRequest request = new BaseRequest("get_remind_toke");
        return sendRequest(request);
    }

    public String getAesGcmToken() {
        BaseRequest request = new BaseRequest("get_custom_gcm_toke");
        return sendRequest(request);
    }

    public String optNewFriendOptions(String appId, String type, String username) {
        FriendOptionsRequest request = new FriendOptionsRequest(appId, type, username);
        return sendRequest(request);
    }

    //获取官网地址
    public String getOfficialWebUrl() {
        BaseRequest request = new BaseRequest("get_official_web_url");
        return sendRequest(request);
    }

    //获取上传oss文件配置信息
    public String getOssAuthToken() {

        BaseRequest request = new BaseRequest("get_oss_auth_token");
        return sendRequest(request);
    }

    //传文件
    public String getFileTransferResUrl(String contentJson) {
        // Takes a prebuilt JSON string from the caller. The fixed first argument selects the
        // operation, as res_url does here and set_information_v2 does in setCompleteProfile.
        FileTransferResUrlRequest request = new FileTransferResUrlRequest("res_url", contentJson);
        return sendRequest(request);
    }

    //设置完善个人信息
    public String setCompleteProfile(String contentJson) {
        RegisterProfileRequest request = new RegisterProfileRequest("set_information_v2", contentJson);
        return sendRequest(request);
    }

    public String getServerTimestamps() {
        BaseRequest request = new BaseRequest("get_server_timestamps");
        return sendRequest(request);
    }


    public String upLogFile(String userID, String filePath) {
        // Hands the user id and file path to UpLogFileRequest. The file is not opened or checked
        // in this method.
        UpLogFileRequest request = new UpLogFileRequest(userID, filePath);
        return sendRequest(request);
    }
}
