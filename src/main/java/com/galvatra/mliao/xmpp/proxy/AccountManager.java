/*
 * Declares the account operations, each tied by @Action to one ActionValue string so that a
 * dispatcher can choose the method from an Intent action.
 */
package com.galvatra.mliao.xmpp.proxy;

import com.galvatra.mliao.xmpp.request.FriendKeyRequest;
import com.galvatra.mliao.xmpp.request.LoginRequest;
import com.galvatra.mliao.xmpp.request.LoginTokenRequest;
import com.galvatra.mliao.xmpp.request.RegisterRequest;

/**
 * When ActionProxy dispatches these methods, each method's single request is the Serializable
 * extra stored under the action string itself. For example, login reads the extra under key
 * "login".
 */
public interface AccountManager {
    /**
     * 账号注册
     * action {@link ActionValue#REGISTER}
     */
    @Action(ActionValue.REGISTER)
    public void register(RegisterRequest action);

    /**
     * 账号登录
     * action {@link ActionValue#LOGIN}
     */
    @Action(ActionValue.LOGIN)
    public void login(LoginRequest action);
    /**
     * 使用Token账号登录
     * action {@link ActionValue#LOGIN_FROM_TOKEN}
     */
    @Action(ActionValue.LOGIN_FROM_TOKEN)
    public void loginFromToken(LoginTokenRequest action);
    /**
     * 加载好友密钥
     * action {@link ActionValue#LOAD_FRIEND_KEY}
     */
    @Action(ActionValue.LOAD_FRIEND_KEY)
    public void loadFriendKey(FriendKeyRequest action);

}
