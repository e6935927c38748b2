/*
 * Declares account-binding actions and an official-account token fetch, each tied by @Action to an
 * ActionValue string. Four of the five methods take a BindCrmAccountRequest, so one request type
 * carries the data for MM, order, official-account and info binding.
 */
package com.valdator.mchatmessenger.xmpp.proxy;

import com.valdator.mchatmessenger.xmpp.request.BindCrmAccountRequest;
import com.valdator.mchatmessenger.xmpp.request.OfficialAccountsTokenRequest;

/**
 * Action strings differ in form from the method names; for example, bindBLAccount is reached by
 * the value bind_bl, not by its own name.
 */
public interface BindCrmAccountManager {

    /**
     * 绑定MM账号
     */
    @Action(ActionValue.BIND_MM_ACCOUNT)
    void bindMMAccount(BindCrmAccountRequest request);

    /**
     * 绑定订单账号
     */
    @Action(ActionValue.BIND_ORDER_ACCOUNT)
    void bindOrderAccount(BindCrmAccountRequest request);

    /**
     * 绑定企业号账号
     */
    @Action(ActionValue.BIND_OFFICIAL_ACCOUNT)
    void bindBLAccount(BindCrmAccountRequest request);
    /**
     * 获取企业号token
     */
    @Action(ActionValue.OFFICIAL_ACCOUNTS)
    void fetchOfficialAccountsToken(OfficialAccountsTokenRequest request);

    /**
     * 绑定企业号账号信息
     */
    @Action(ActionValue.BIND_OFFICIAL_ACCOUNT_INFO)
    void bindBLInfo(BindCrmAccountRequest request);

}
