/*
 * Declares the account-binding and official-account token operations, each bound through @Action
 * to one ActionValue string.
 */
package com.galvatra.mliao.xmpp.proxy;

import com.galvatra.mliao.xmpp.request.BindCrmAccountRequest;
import com.galvatra.mliao.xmpp.request.OfficialAccountsTokenRequest;

/**
 * Four methods share BindCrmAccountRequest, so only the action string decides which binding
 * receives a given request. fetchOfficialAccountsToken is bound to "get_service_token", a value
 * unlike its constant's name.
 */
public interface BindCrmAccountManager {

    /**
     * 获取绑定Crm账号的信息
     * action {@link ActionValue#BIND_GALVATRA_INFO}
     */
    @Action(ActionValue.BIND_GALVATRA_INFO)
    public void bindBLInfo(BindCrmAccountRequest action);
    /**
     * 请求绑定换灵账号
     * action {@link ActionValue#BIND_GALVATRA}
     */
    @Action(ActionValue.BIND_GALVATRA)
    public void bindBLAccount(BindCrmAccountRequest action);
    /**
     * 请求绑定订单账号
     * action {@link ActionValue#BIND_ORDER_ACCOUNT}
     */
    @Action(ActionValue.BIND_ORDER_ACCOUNT)
    public void bindOrderAccount(BindCrmAccountRequest action);
    /**
     * 请求绑定沐沐账号
     * action {@link ActionValue#BIND_MM_ACCOUNT}
     */
    @Action(ActionValue.BIND_MM_ACCOUNT)
    public void bindMMAccount(BindCrmAccountRequest action);
    /**
     * 请求公众号信息
     * action {@link ActionValue#OFFICIAL_ACCOUNTS}
     */
    @Action(ActionValue.OFFICIAL_ACCOUNTS)
    public void fetchOfficialAccountsToken(OfficialAccountsTokenRequest action);
}
