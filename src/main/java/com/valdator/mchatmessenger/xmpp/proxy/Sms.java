/*
 * Declares one action, tagged "sms", that takes an SmsRequest.
 */
package com.valdator.mchatmessenger.xmpp.proxy;

import com.valdator.mchatmessenger.xmpp.request.SmsRequest;

public interface Sms {

    /**
     * 获取验证码
     */
    @Action("sms")
    void sms(SmsRequest request);

}
