/*
 * Declares the SMS verification operation, bound by @Action to the "sms" action.
 */
package com.galvatra.mliao.xmpp.proxy;

import com.galvatra.mliao.xmpp.request.SmsRequest;

public interface Sms {
    /**
     * 发送短信验证
     * action {@link ActionValue#SMS}
     */
    @Action(ActionValue.SMS)
    public void sms(SmsRequest action);
}
