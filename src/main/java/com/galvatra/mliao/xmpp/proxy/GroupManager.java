/*
 * Declares group operations, each bound by @Action to its ActionValue string and taking one
 * request object.
 */
package com.galvatra.mliao.xmpp.proxy;

import com.galvatra.mliao.xmpp.request.GroupBurnTimeSettingRequest;
import com.galvatra.mliao.xmpp.request.GroupManagerRequest;
import com.galvatra.mliao.xmpp.request.GroupQrTokenRequest;

/**
 * group is bound to the generic "group" string, while the QR-token method uses
 * "get_group_qrcode_token_v2", so senders must match these exact values.
 */
public interface GroupManager {
    /**
     * 设置群阅后即焚
     * action {@link ActionValue#SET_GROUP_BURN_TIME}
     */
    @Action(ActionValue.SET_GROUP_BURN_TIME)
    public void setBurnTime(GroupBurnTimeSettingRequest action);
    /**
     * 获取群二维码信息
     * action {@link ActionValue#GET_GROUP_QRCODE_TOKEN}
     */
    @Action(ActionValue.GET_GROUP_QRCODE_TOKEN)
    public void getGroupQRToken(GroupQrTokenRequest action);
    /**
     * 群操作
     * action {@link ActionValue#GROUP}
     */
    @Action(ActionValue.GROUP)
    public void group(GroupManagerRequest action);
}
