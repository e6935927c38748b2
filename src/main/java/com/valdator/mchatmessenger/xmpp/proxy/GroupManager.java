/*
 * Declares the group actions: fetching a group QR token, general group management through the
 * single GROUP action, and setting a group's burn time. Each takes one request, read from the
 * Intent extra under its action key.
 */
package com.valdator.mchatmessenger.xmpp.proxy;

import com.valdator.mchatmessenger.xmpp.request.GroupBurnTimeSettingRequest;
import com.valdator.mchatmessenger.xmpp.request.GroupManagerRequest;
import com.valdator.mchatmessenger.xmpp.request.GroupQrTokenRequest;

public interface GroupManager {

    /**
     * 获取群组二维码
     */
    @Action(ActionValue.GET_GROUP_QRCODE_TOKEN)
    void getGroupQRToken(GroupQrTokenRequest request);

    /**
     * 群组信息管理
     */
    @Action(ActionValue.GROUP)
    void group(GroupManagerRequest request);

    /**
     * 设置群组burn_time 属性
     */
    @Action(ActionValue.SET_GROUP_BURN_TIME)
    void setBurnTime(GroupBurnTimeSettingRequest request);

}
