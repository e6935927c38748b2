/*
 * Declares the VIP global settings actions: syncing the lock-screen password, getting and setting
 * the global settings, per-option burn and notice switches, and the fake, senior fake, destroy and
 * unlock passwords. Every method takes a VipGlobalConfigRequest, so the same request type is read
 * from the Intent extra for all eleven actions. Only the action key selects the operation.
 */
package com.valdator.mchatmessenger.xmpp.proxy;

import com.valdator.mchatmessenger.xmpp.request.VipGlobalConfigRequest;

public interface IVipGlobalConfig {

    /**
     * 同步vip账号锁屏密码
     */
    @Action(ActionValue.SYNC_VIP_LOCK_SCREEN_PWD)
    void syncVipLockScreenPwd(VipGlobalConfigRequest request);

    /**
     * 获取账号全局的设置信息
     */
    @Action(ActionValue.GET_VIP_GLOBAL_INFO_CONFIG)
    void getVipGlobalInfoConfig(VipGlobalConfigRequest request);

    /**
     * 设置账号全局的设置信息
     */
    @Action(ActionValue.SET_VIP_GLOBAL_SETTING)
    void setVipGlobalSetting(VipGlobalConfigRequest request);
    /**
     * vip 设置全局阅后即焚的时间
     */
    @Action(ActionValue.SET_VIP_GLOBAL_BURN_TIME)
    void setVipGlobalBurnTime(VipGlobalConfigRequest request);

    /**
     * vip 设置全局不删除本地消息
     */
    @Action(ActionValue.SET_VIP_GLOBAL_NOT_LOCAL_BURN)
    void setVipGlobalNotLocalBurn(VipGlobalConfigRequest request);
    /**
     * vip 设置全局不通知消息撤销
     */
    @Action(ActionValue.SET_VIP_GLOBAL_NOT_MSG_CANCEL_NOTICE)
    void setVipGlobalNotMsgCancelNotice(VipGlobalConfigRequest request);

    /**
     * vip 设置全局不通知截屏
     */
    @Action(ActionValue.SET_VIP_GLOBAL_NOT_SCREENSHOT_NOTICE)
    void setVipGlobalNotScreenshotNotice(VipGlobalConfigRequest request);

    /**
     * vip 设置全局假密码输入
     */
    @Action(ActionValue.SET_FAKE_PASSWORD)
    void setFakePassword(VipGlobalConfigRequest request);


    /**
     * vip 设置高级假密码
     */
    @Action(ActionValue.SET_SENIOR_FAKE_PASSWORD)
    void setSeniorFakePassword(VipGlobalConfigRequest request);

    /**
     * vip 设置全局销毁密码输入
     */
    @Action(ActionValue.SET_DESTROY_PASSWORD)
    void setDestroyPassword(VipGlobalConfigRequest request);

    /**
     * vip 设置解锁密码
     */
    @Action(ActionValue.SET_UNLOCK_PASSWORD)
    void setUnlockPassword(VipGlobalConfigRequest request);

}
