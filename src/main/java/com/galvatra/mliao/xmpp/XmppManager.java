/*
 * A singleton facade that turns app-level chat, account, friend, group, push and sync calls into
 * commands for XmppService. Each public method fills a request or action object and hands it to
 * one of two private senders. Both senders put it into an Intent whose action string is also the
 * extra's key, then start the service through ServiceUtil. Request-based calls return the
 * request's uuid so callers can match a later reply; action-based calls return nothing. The only
 * shared state is the application context taken at construction.
 */
package com.galvatra.mliao.xmpp;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.galvatra.bxlib.log.BLog;
import com.galvatra.mliao.bean.CancelBean;
import com.galvatra.mliao.bean.CollectBean;
import com.galvatra.mliao.bean.GroupBean;
import com.galvatra.mliao.bean.SdpBean;
import com.galvatra.mliao.bean.SmsBean;
import com.galvatra.mliao.bean.UserInfoBean;
import com.galvatra.mliao.model.UserModel;
import com.galvatra.mliao.model.sql.LoginInfoSql;
import com.galvatra.mliao.model.sql.MsgSettingSql;
import com.galvatra.mliao.model.sql.UserSql;
import com.galvatra.mliao.ui.BaseApp;
import com.galvatra.mliao.util.ServiceUtil;
import com.galvatra.mliao.xmpp.action.BaseAction;
import com.galvatra.mliao.xmpp.action.ConfirmAddAction;
import com.galvatra.mliao.xmpp.action.DeleteFriendAction;
import com.galvatra.mliao.xmpp.action.EquipmentAction;
import com.galvatra.mliao.xmpp.action.ModifyPasswordAction;
import com.galvatra.mliao.xmpp.action.RefreshFriendAction;
import com.galvatra.mliao.xmpp.action.SetRemarksAction;
import com.galvatra.mliao.xmpp.request.AddFriendRequest;
import com.galvatra.mliao.xmpp.request.AgoraGroupRequest;
import com.galvatra.mliao.xmpp.request.AgoraRequest;
import com.galvatra.mliao.xmpp.request.BaseRequest;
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
import com.galvatra.mliao.xmpp.request.SyncNewRequest;
import com.galvatra.mliao.xmpp.request.UserInfoRequest;
import com.galvatra.mliao.xmpp.request.UsersRequest;

import java.util.ArrayList;
import java.util.List;

import org.jivesoftware.extend.bean.EquipmentBean;

public class XmppManager {
    /**
     * Application context used to address every Intent; it is captured once in the constructor, so
     * BaseApp must already exist when the singleton is first requested.
     */
    private BaseApp mBaseApp;
    private static XmppManager mInstance;
    /**
     * Login type codes passed as the third argument of LoginRequest; login uses only LOGIN_PHONE.
     */
    public final String LOGIN_QQ = "6";
    public final String LOGIN_PHONE = "2";

    private XmppManager() {
        mBaseApp = BaseApp.getInstance();
    }

    /**
     * The instance is created lazily, and the null check is repeated inside the lock so that
     * threads racing past the first check construct only one manager.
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
     * Always sends the phone login type, so the same request shape serves any loginId; the
     * returned uuid identifies this attempt.
     */
    public String login(String loginId, String password) {
        return sendRequest(new LoginRequest(loginId, password, LOGIN_PHONE));
    }

    public String loginFromToken(String token) {
        return sendRequest(new LoginTokenRequest(token));
    }

    public String register(String loginId, String password) {
        return sendRequest(new RegisterRequest(loginId, password));
    }


    /**
     * Unlike register, this fills the request through setters and sets a nickname, and it discards
     * the uuid, so the caller cannot correlate the reply by id.
     */
    public void registerPhone(String loginId, String password, String nickName) {
        RegisterRequest request = new RegisterRequest();
        request.setPhone(loginId);
        request.setPassword(password);
        request.setNickName(nickName);
        sendRequest(request);
    }

    /**
     * Only the id of a stored message is sent; the request object resolves the message content
     * from it.
     */
    public String sendMsg(long msgId) {
        SendMsgRequest sendMsgRequest = new SendMsgRequest(msgId);
        return sendRequest(sendMsgRequest);
    }

    public void sendReadMsg(String ids) {
        SendReadMsgRequest sendReadMsgRequest = new SendReadMsgRequest(ids);
        sendRequest(sendReadMsgRequest);
    }

    public void sendReceiveMsg(String ids) {
        SendReceiveMsgRequest sendReceiveMsgRequest = new SendReceiveMsgRequest(ids);
        sendRequest(sendReceiveMsgRequest);
    }

    public String chatResend(String ids, String to) {
        ChatResendRequest sendResendMsgRequest = new ChatResendRequest(ids, to);
        return sendRequest(sendResendMsgRequest);
    }

    /**
     * The local setting decides whether the recall should be visible: isCancelNeedShow returning
     * true puts "0" in the CancelBean and false puts "1", so a type configured to show its recall
     * sends "0".
     */
    public void sendCancelMsg(String messageId, String from, String to, String msgType, String msgSubType, String originTargetId) {
        boolean show = MsgSettingSql.isCancelNeedShow(msgType, msgSubType);
        CancelBean cancelBean = new CancelBean(messageId, from, to, show ? "0" : "1");
        sendRequest(new SendCancelMsgRequest(cancelBean, msgType, msgSubType, originTargetId));
    }

    public String setUserInfo(UserInfoBean userInfoBean, String searchKey) {
        return sendRequest(new SetUserInfoRequest(userInfoBean, searchKey));
    }

    public String loadVCard(String jid) {
        if (!TextUtils.isEmpty(jid) && jid.contains("@assistant.mc")) {
            return loadVCard2(jid);
        } else {
            return sendRequest(new UserInfoRequest("jid", jid));
        }
    }

    private String loadVCard2(String jid) {
        return sendRequest(new UserInfoRequest("search_v2", "jid", jid));
    }

    public String setUserId(String userId) {
        return sendRequest(new SetUserIdRequest(userId));
    }

    /**
     * Fetches profile data from the server only when the local user table has no row for the jid;
     * the request uuid is dropped.
     */
    public void loadVCardIfNull(String jid) {
        UserModel user = UserSql.queryUser(jid);
        if (user == null) {
            loadVCard(jid);
        }
    }

    public void searchUsers(List<String> jids) {
        UsersRequest usersRequest = new UsersRequest();
        usersRequest.setJids(jids);
        sendRequest(usersRequest);
    }

    /**
     * search passes the key and type straight through, while search_v2 adds the "search_v2" marker
     * in front, the same three-argument form that loadVCard2 uses.
     */
    public String search(String searchKey, String type) {
        return sendRequest(new UserInfoRequest(searchKey, type));
    }

    public String search_v2(String searchKey, String type) {
        return sendRequest(new UserInfoRequest("search_v2", searchKey, type));
    }

    /**
     * Text and voice friend requests share one request class, and the argument they do not use is
     * null: the message for text, the voice URL for voice.
     */
    public String addFriend(String jid, String message) {
        return sendRequest(new AddFriendRequest(jid, null, message));
    }

    public String addFriendVoice(String jid, String url) {
        return sendRequest(new AddFriendRequest(jid, url, null));
    }

    /**
     * Action-based calls use a fixed action name that doubles as the Intent action and the extra
     * key, so the service must read the extra under the same string.
     */
    public void confirmAdd(String uid, String type) {
        ConfirmAddAction action = new ConfirmAddAction(uid, type);
        sendAction("confirmAdd", action);
    }

    public void deleteFriend(String jid) {
        DeleteFriendAction action = new DeleteFriendAction(jid);
        sendAction("requestDeleteFriend", action);
    }

    /**
     * No payload is needed, so a null action is sent and the Intent still goes out with a null
     * extra.
     */
    public void getFriends() {
        sendAction("getFriends", null);
    }

    public void refreshFriend(String jid) {
        RefreshFriendAction action = new RefreshFriendAction(jid);
        sendAction("refreshFriendRelation", action);
    }

    /**
     * Generic group entry point: query_type selects the server operation and obj supplies its
     * fields; the group helpers below build a GroupBean and send it the same way.
     */
    public String group(String query_type, Object obj) {
        return sendRequest(new GroupManagerRequest(query_type, obj));
    }

    public String getGroupToken(String qrToken) {
        return sendRequest(new GroupQrTokenRequest(qrToken));
    }

    public void editGroupName(String newName, String gid) {
        GroupBean bean = new GroupBean();
        bean.setGid(gid);
        bean.setGroup_name(newName);
        group("set_group_name", bean);
    }

    public void leaveGroup(String gid) {
        GroupBean bean = new GroupBean();
        bean.setGid(gid);
        sendRequest(new GroupManagerRequest("leave_group", bean));
    }

    public void transferGroup(String gid, String newOwner) {
        GroupBean bean = new GroupBean();
        bean.setNew_owner(newOwner);
        bean.setGid(gid);
        sendRequest(new GroupManagerRequest("transfer_owner", bean));
    }

    /**
     * Only the next field is set on the bean, and it is passed through unchanged with the
     * get_groups_for_mobile query.
     */
    public String getUserGroup(String next) {
        GroupBean bean = new GroupBean();
        bean.setNext(next);
        return sendRequest(new GroupManagerRequest("get_groups_for_mobile", bean));
    }

    public String getGroupInformationV2(String gid) {
        GroupBean bean = new GroupBean();
        bean.setGid(gid);
        return sendRequest(new GroupManagerRequest("get_group_information_v2", bean));
    }

    /**
     * Sends both the group id and the list of member jids to look up in one get_members_v3 query.
     */
    public String getMembersV3(String gid, ArrayList<String> jids) {
        GroupBean bean = new GroupBean();
        bean.setGid(gid);
        bean.setMembers(jids);
        return sendRequest(new GroupManagerRequest("get_members_v3", bean));
    }

    public void getGroupVersion() {
        sendRequest(new GroupManagerRequest("get_groups_version", null));
    }

    /**
     * Both password flows share the modifyPassword action name, and the service tells them apart
     * by ModifyType and query type; this one carries the old password, while findPassword carries
     * a phone number instead.
     */
    public void modifyPassword(String oldPassword, String newPassword) {
        ModifyPasswordAction action = new ModifyPasswordAction();
        action.setType(ModifyPasswordAction.ModifyType.modify);
        action.setQueryType("online_set_pasword_with_old");
        action.setOldPassword(oldPassword);
        action.setNewPassword(newPassword);
        sendAction("modifyPassword", action);
    }

    public void findPassword(String phone, String newPassword) {
        ModifyPasswordAction action = new ModifyPasswordAction();
        action.setType(ModifyPasswordAction.ModifyType.find);
        action.setQueryType("offline_set_pasword_with_phone");
        action.setPhone(phone);
        action.setNewPassword(newPassword);
        sendAction("modifyPassword", action);
    }

    public String retrievePassword(String phone, String code, String password) {
        return sendRequest(new RetrievePasswordRequest(phone, code, password));
    }

    public void setRemarks(String jid, String remarks) {
        SetRemarksAction action = new SetRemarksAction(jid, remarks);
        sendAction("setRemarks", action);
    }

    public void offline() {
        sendAction("offline", null);
    }

    /**
     * isRegister, isBind and isRegisterArray reuse ModifyPasswordAction only as a carrier for a
     * query type plus a phone or list of phones; no password fields are set.
     */
    public void isRegister(String phone) {
        ModifyPasswordAction action = new ModifyPasswordAction();
        action.setQueryType("check_phone_exist");
        action.setPhone(phone);
        sendAction("isRegister", action);
    }

    /**
     * The offline action is queued before the stored login info is deleted and the stop request is
     * sent to XmppService.
     */
    public void exit() {
        offline();
        LoginInfoSql.delete();
        Context context = BaseApp.getInstance();
        Intent intent = new Intent(context, XmppService.class);
        context.stopService(intent);
    }

    public void isBind(String phone) {
        ModifyPasswordAction action = new ModifyPasswordAction();
        action.setQueryType("bind_phone");
        action.setPhone(phone);
        sendAction("isBind", action);
    }

    public void isRegisterArray(List phones) {
        ModifyPasswordAction action = new ModifyPasswordAction();
        action.setQueryType("phone_jid");
        action.setJsonArray(phones);
        sendAction("isRegisterArray", action);
    }

    public String collection(String query_type, CollectBean bean) {
        return sendRequest(new CollectionRequest(query_type, bean));
    }

    /**
     * Both token calls use GetTokenRequest and differ only in the query string; the reply is
     * matched by the returned uuid.
     */
    public String getLoginToken() {
        return sendRequest(new GetTokenRequest("get_grant_auth_token"));
    }

    public String getUpFileToken() {
        return sendRequest(new GetTokenRequest("get_upload_token"));
    }

    /**
     * 加载好友密钥
     */
    public void loadFriendKey(String friendJid) {
        sendRequest(new FriendKeyRequest(friendJid));
    }

    /**
     * Concern, blacklist and block operations all use FriendHandleRequest with a query type string
     * and the target jid, and each returns the uuid for matching the result.
     */
    public String addConcern(String jid) {
        return sendRequest(new FriendHandleRequest("add_concern", jid));
    }

    public String cancelConcern(String jid) {
        return sendRequest(new FriendHandleRequest("cancel_concern", jid));
    }

    public String addBlack(String jid) {
        return sendRequest(new FriendHandleRequest("add_black", jid));
    }

    public String cancelBlack(String jid) {
        return sendRequest(new FriendHandleRequest("cancel_black", jid));
    }

    public String block(String jid) {
        return sendRequest(new FriendHandleRequest("block", jid));
    }

    public String unblock(String jid) {
        return sendRequest(new FriendHandleRequest("unblock", jid));
    }

    public String queryBlock(String jid) {
        return sendRequest(new FriendHandleRequest("query_block", jid));
    }

    /**
     * The query type and the action name are both "get_devices", so the same string is the Intent
     * action, the extra key and the server query.
     */
    public void getDevices() {
        EquipmentAction action = new EquipmentAction();
        action.setQueryType("get_devices");
        sendAction("get_devices", action);
    }

    /**
     * Both friend-zone pushes use the "friend_zone" request and differ in query type; the notice
     * variant also sets a recipient.
     */
    public void pushMoment() {
        PushRequest pushRequest = new PushRequest("friend_zone");
        pushRequest.setQueryType("push");
        sendRequest(pushRequest);
    }

    public void pushNotice(String to) {
        PushRequest pushRequest = new PushRequest("friend_zone");
        pushRequest.setQueryType("notice");
        pushRequest.setTo(to);
        sendRequest(pushRequest);
    }

    /**
     * Kicking a device sends the chosen EquipmentBean under the "kick" action and query type.
     */
    public void kick(EquipmentBean bean) {
        EquipmentAction action = new EquipmentAction();
        action.setQueryType("kick");
        action.setBean(bean);
        sendAction("kick", action);
    }

    public String sms(String query_type, SmsBean bean) {
        SmsRequest request = new SmsRequest(query_type, bean);
        return sendRequest(request);
    }

    public void sendSdp(SdpBean bean){
        SdpRequest request = new SdpRequest(bean);
        sendRequest(request);
    }

    /**
     * Each account-binding call passes a query type, the jid and a namespace string to
     * BindCrmAccountRequest; bindBLAccount also passes the subscribe flag.
     */
    public void bindOrderAccount(String jid) {
        sendRequest(new BindCrmAccountRequest("bind_order_account", jid, "bx:crm:order"));
    }

    public void bindMMAccount(String jid) {
        sendRequest(new BindCrmAccountRequest("bind_mm_account", jid, "bx:crm:mm"));
    }

    public String fetchOfficialAccountsToken() {
        return sendRequest(new OfficialAccountsTokenRequest());
    }

    public void bindBLAccount(String jid, boolean isSubscribe) {
        sendRequest(new BindCrmAccountRequest("bind_bl", jid, "bx:subscribe", isSubscribe));
    }

    public void bindBLInfo(String jid) {
        sendRequest(new BindCrmAccountRequest("bind_bl_info", jid, "bx:subscribe"));
    }

    /**
     * The action object is put under a key equal to actionName, so its class must match a putExtra
     * overload; a null action still starts the service with that action name.
     */
    private void sendAction(String actionName, BaseAction action) {
        Log.e("MChat_com", "sendAction:");
        Intent intent = new Intent(mBaseApp, XmppService.class);
        intent.setAction(actionName);
        intent.putExtra(actionName, action);
        ServiceUtil.startService(mBaseApp, intent);
    }

    /**
     * The request supplies its own action name, used both for the Intent action and the extra key,
     * and its uuid is returned after the service is started. A null action name is replaced by an
     * empty string only in the log line.
     */
    private String sendRequest(BaseRequest request) {
        Log.e("MChat_com", "sendRequest:" + (request.getAction() == null ? "" : request
                .getAction()));
        Intent intent = new Intent(mBaseApp, XmppService.class);
        intent.setAction(request.getAction());
        intent.putExtra(request.getAction(), request);
        ServiceUtil.startService(mBaseApp, intent);
        return request.getUuid();
    }


    /**
     * Sends the push service name, region and device token under the "start_android_send" query
     * and returns the request uuid.
     */
    public String startAndroidPush(String push , String region , String device_token) {
        StartPushRequest request = new StartPushRequest("start_android_send" , push , region , device_token);
        return sendRequest(request);
    }

    /**
     * 是否需要重连
     *
     * @param needReconnect 是否重连
     */
    public String startPushControl(boolean needReconnect , boolean append) {
        // The append flag is passed to the request next to needReconnect under the
        // "start_push_control" query.
        StartPushControlRequest request = new StartPushControlRequest("start_push_control" , needReconnect , append);
        return sendRequest(request);
    }

    /**
     * 自聊推送
     */
    public String getAgoraAbout(String to , String text) {
        // The one-to-one form targets a user via to, while getAgoraGroupAbout targets a group via
        // gid; both carry the text payload unchanged.
        AgoraRequest request = new AgoraRequest("about_agora" , to , text);
        return sendRequest(request);
    }


    /**
     * 群聊自聊推送
     */
    public String getAgoraGroupAbout(String gid , String text) {
        AgoraGroupRequest request = new AgoraGroupRequest("about_agora_group" , gid , text);
        return sendRequest(request);
    }

    /**
     * Logs the text before sending, then returns the uuid like the other request-based calls.
     */
    public String getReserveAbout(String to , String text){
        ReserveRequest request = new ReserveRequest(to , text);
        BLog.e("-------" , "getReserveAbout        " + text);
        return sendRequest(request);
    }

    /**
     * Same query-type-plus-object pattern as group, but carried by GroupBurnTimeSettingRequest.
     */
    public String setBurnTime(String query_type, Object obj) {
        return sendRequest(new GroupBurnTimeSettingRequest(query_type, obj));
    }

    /**
     * Sends the caller's sync key in SyncNewRequest and returns the uuid for matching the sync
     * reply.
     */
    public String sendSyncNew(String syncKey){
        SyncNewRequest request = new SyncNewRequest(syncKey);
        BLog.e("-------" , "sendSyncNew       " + syncKey);
        return sendRequest(request);
    }
}
