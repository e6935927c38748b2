/*
 * Declares the account actions: password and token login, normal and VIP registration,
 * unregistering, fetching the session and group privacy settings, locality push control, loading a
 * friend's key and exchanging for an offline token. Each method carries an @Action value taken
 * from ActionValue. ActionProxy picks a method by that string when an Intent's action matches it,
 * and passes in the extra stored under the same key as the request.
 */
package com.valdator.mchatmessenger.xmpp.proxy;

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

/**
 * Every method takes exactly one request object, so the sender must put it in the Intent as a
 * Serializable extra named by the action string. If that extra is absent, the method is called
 * with null.
 */
public interface AccountManager {


    /**
     * 登录服务器
     *
     * @param request userName 用户名
     *                password 密码
     */
    @Action(ActionValue.LOGIN)
    void login(LoginRequest request);

    /**
     * 使用 token 登录
     */
    @Action(ActionValue.LOGIN_FROM_TOKEN)
    void loginFromToken(LoginTokenRequest request);
    /**
     * 注册服务器
     *
     * @param request 用户名 用户密码，昵称 用于创建账号
     */
    @Action(ActionValue.REGISTER)
    void register(RegisterRequest request);

    /**
     * vip 用户注册
     */
    @Action(ActionValue.VIP_REGISTER)
    void vipRegister(VipRegisterRequest request);

    /**
     * 注销服务器
     */
    @Action(ActionValue.UNREGISTER)
    void unregister(UnregisterRequest request);


    /**
     * 获取当前用户推送设置
     *
     * @param request 用户名
     */
    @Action(ActionValue.GET_SESSION_PRIVACY)
    void getSessionPrivacy(GetSessionPrivacyRequest request);


    /**
     * 获取全局群组信息
     */
    @Action(ActionValue.GET_GROUP_SESSION_PRIVACY)
    void getGroupSessionPrivacy(GetGroupSessionPrivacyRequest request);

    /**
     * 本地化推送开关控制
     */
    @Action(ActionValue.START_LOCALITY_PUSH_CONTROL)
    void startLocalityPushControl(LocalityNoDisturbingRequest request);
    /**
     * 加载好友的密钥
     */
    @Action(ActionValue.LOAD_FRIEND_KEY)
    void loadFriendKey(FriendKeyRequest request);

    /*
      换取离线 token
     */
    @Action(ActionValue.GET_OFFLINE_TOKEN)
    void getOfflineToken(GetOfflineJWTTokenRequest request);


}
