/*
 * Gathers the client actions into one interface. It extends the message, group, user, account,
 * friend, SMS, CRM binding, mark, VIP config, token and timestamp interfaces, and adds further
 * actions for passwords, device login, sessions, push and service lookups. Every method declared
 * here is tagged through @Action with its action name and takes one request object, except
 * offline, which takes none, and syncNews, which takes a version string. A single reference of
 * this type therefore exposes the whole action set.
 */
package com.valdator.mchatmessenger.xmpp.proxy;

import com.valdator.mchatmessenger.xmpp.action.EquipmentAction;
import com.valdator.mchatmessenger.xmpp.action.ModifyPasswordAction;
import com.valdator.mchatmessenger.xmpp.request.AgoraGroupRequest;
import com.valdator.mchatmessenger.xmpp.request.AgoraRequest;
import com.valdator.mchatmessenger.xmpp.request.BaseRequest;
import com.valdator.mchatmessenger.xmpp.request.FileTransferResUrlRequest;
import com.valdator.mchatmessenger.xmpp.request.GetTokenRequest;
import com.valdator.mchatmessenger.xmpp.request.NewWebLoginRequest;
import com.valdator.mchatmessenger.xmpp.request.PushRequest;
import com.valdator.mchatmessenger.xmpp.request.ReserveRequest;
import com.valdator.mchatmessenger.xmpp.request.RetrievePasswordRequest;
import com.valdator.mchatmessenger.xmpp.request.SdpRequest;
import com.valdator.mchatmessenger.xmpp.request.SessionBurnTimeRequest;
import com.valdator.mchatmessenger.xmpp.request.StartPushControlRequest;
import com.valdator.mchatmessenger.xmpp.request.StartPushRequest;
import com.valdator.mchatmessenger.xmpp.request.UnregisterRequest;
import com.valdator.mchatmessenger.xmpp.request.UpLogFileRequest;

public interface XmppAction extends SendMsg, GroupManager, UserInfo, AccountManager,
        FriendsManager, Sms, BindCrmAccountManager, MarkManager, IVipGlobalConfig ,IObtainToken,ActionTimestamps{


    /**
     * 查询网页在线状态，是否已经过期
     */
    @Action("about_web_login")
    void getWebLoginStatus(NewWebLoginRequest request);

    /**
     * 修改密码
     */
    @Action("modifyPassword")
    void modifyPassword(ModifyPasswordAction request);

    /**
     * 找回密码
     */
    @Action("retrievePassword")
    void retrievePassword(RetrievePasswordRequest request);

    /**
     * 下线
     */
    @Action("offline")
    void offline();

    /**
     * 注销
     * @param request
     */
    @Override
    @Action("unregister")
    void unregister(UnregisterRequest request);


    /**
     * 查找账号存在接口反馈给客户端，已经存在 ，未注册、绑定
     */
    @Action("isRegister")
    void isRegister(ModifyPasswordAction request);


    /**
     * 查找账号存在接口反馈给客户端，已经存在 ，未注册、绑定
     */
    @Action("isRegisterArray")
    void isRegisterArray(ModifyPasswordAction request);


    /**
     * 绑定账号存在接口反馈给客户端，已经存在 ，未注册、绑定
     */
    @Action("isBind")
    void isBind(ModifyPasswordAction request);


    /**
     * 查询Reserve的在线情况
     */
    @Action("about_reserve")
    void getReserveAbout(ReserveRequest request);

    /**
     * 查询Agora的在线情况
     */
    @Action("about_agora")
    void getAgoraAbout(AgoraRequest request);


    /**
     * Takes an AgoraGroupRequest under the about_agora_group action name, alongside getAgoraAbout.
     */
    @Action("about_agora_group")
    void getAgoraGroupAbout(AgoraGroupRequest request);

    /**
     * 获取会话焚毁时间
     * @param request
     */
    @Action("getSessionBurnTime")
    void getSessionBurnTime(SessionBurnTimeRequest request);

    /**
     * 设置会话焚毁时间
     * @param request
     */
    @Action("setSessionBurnTime")
    void setSessionBurnTime(SessionBurnTimeRequest request);

    /**
     * 手机推送
     * @param request
     */
    @Action("push")
    void push(PushRequest request);

    /**
     * 第三方手机推送
     * @param request
     */
    @Action("start_android_send")
    void startAndroidPush(StartPushRequest request);

    /**
     * 获取设备登陆列表
     */
    @Action("get_devices")
    void getDevices(EquipmentAction request);

    /**
     * 添加设备
     * @param request
     */
    @Action("add")
    void Add(EquipmentAction request);

    /**
     * 踢别的设备登陆
     * @param request
     */
    @Action("kick")
    void kick(EquipmentAction request);

    /**
     * 获取授权token
     * @param request
     */
    @Action("get_grant_auth_token")
    void getToken(GetTokenRequest request);

    /**
     * Takes its own FileTransferResUrlRequest; upLogFile and startPushControl below follow the
     * same one-request pattern.
     */
    @Action("get_file_transfer_res_url")
    void getFileTransferResUrl(FileTransferResUrlRequest request);
    @Action("up_log_file")
    void upLogFile(UpLogFileRequest request);

    @Action("start_push_control")
    void startPushControl(StartPushControlRequest request);

    /**
     * 通知
     */
    @Action("sync_new")
    void syncNews(String version);

    /**
     * Declared with a plain BaseRequest rather than a dedicated request type.
     */
    @Action("get_official_web_url")
    void getOfficialWebUrl(BaseRequest request);

    @Action("sendSdp")
    void sendSdp(SdpRequest sdpRequest);
}
