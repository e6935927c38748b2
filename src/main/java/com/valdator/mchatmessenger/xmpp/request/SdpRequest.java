/*
 * Wraps one SdpBean in a request for the "sendSdp" action; the bean is stored by reference and
 * exposed through accessors.
 */
package com.valdator.mchatmessenger.xmpp.request;

import com.valdator.mchatmessenger.bean.SdpBean;

public class SdpRequest extends BaseRequest {

    private SdpBean bean;

    public SdpRequest(SdpBean bean) {
        super("sendSdp");
        this.bean = bean;
    }

    public SdpBean getBean() {
        return bean;
    }

    public void setBean(SdpBean bean) {
        this.bean = bean;
    }
}
