/*
 * Combines the eight manager interfaces (messaging, groups, user info, account, friends, SMS, CRM
 * binding, marks) into one type and adds device, token, SDP, push, Agora, reservation, password
 * and sync operations. Every method carries an @Action string that names the operation it stands
 * for. Every method returns void, so any outcome has to travel by another channel than a return
 * value.
 */
package com.galvatra.mliao.xmpp.proxy;

import com.galvatra.mliao.xmpp.action.EquipmentAction;
import com.galvatra.mliao.xmpp.action.ModifyPasswordAction;
import com.galvatra.mliao.xmpp.request.AgoraGroupRequest;
import com.galvatra.mliao.xmpp.request.AgoraRequest;
import com.galvatra.mliao.xmpp.request.GetTokenRequest;
import com.galvatra.mliao.xmpp.request.PushRequest;
import com.galvatra.mliao.xmpp.request.ReserveRequest;
import com.galvatra.mliao.xmpp.request.RetrievePasswordRequest;
import com.galvatra.mliao.xmpp.request.SdpRequest;
import com.galvatra.mliao.xmpp.request.StartPushControlRequest;
import com.galvatra.mliao.xmpp.request.StartPushRequest;

public interface XmppAction extends SendMsg, GroupManager, UserInfo, AccountManager, FriendsManager, Sms, BindCrmAccountManager, MarkManager {

    @Action("get_devices")
    void getDevices(EquipmentAction action);

    @Action("get_grant_auth_token")
    void getToken(GetTokenRequest request);

    @Action("sendSdp")
    void sendSdp(SdpRequest request);

    @Action("kick")
    void kick(EquipmentAction action);

    @Action("add")
    void Add(EquipmentAction action);

    @Action("push")
    void push(PushRequest pushRequest);

    @Action("about_agora")
    void getAgoraAbout(AgoraRequest request);

    @Action("about_agora_group")
    void getAgoraGroupAbout(AgoraGroupRequest request);

    @Action("about_reserve")
    void getReserveAbout(ReserveRequest request);

    @Action("modifyPassword")
    void modifyPassword(ModifyPasswordAction action);

    /**
     * isRegister, isRegisterArray and isBind reuse ModifyPasswordAction as their parameter type,
     * the same as modifyPassword.
     */
    @Action("isRegister")
    void isRegister(ModifyPasswordAction action);

    @Action("isRegisterArray")
    void isRegisterArray(ModifyPasswordAction action);

    @Action("isBind")
    void isBind(ModifyPasswordAction action);

    @Action("retrievePassword")
    void retrievePassword(RetrievePasswordRequest request);

    @Action("start_push_control")
    void startPushControl(StartPushControlRequest request);

    @Action("start_android_send")
    void startAndroidPush(StartPushRequest request);

    /**
     * The only operation here that takes no argument.
     */
    @Action("offline")
    void offline();

    /**
     * Takes a raw String rather than a request object.
     */
    @Action("sync_new")
    void syncNews(String info);
}
