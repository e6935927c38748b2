/*
 * Wraps an SdpBean with the type fixed to "receiveSdp" and status always passed as true.
 */
package com.valdator.mchatmessenger.xmpp.response;

import com.valdator.mchatmessenger.bean.SdpBean;

public class SdpResponse extends BaseResponse {

    private SdpBean bean;

    public SdpResponse(SdpBean bean) {
        super("receiveSdp", true);
        this.bean = bean;
    }


    public SdpBean getBean() {
        return bean;
    }

    public void setBean(SdpBean bean) {
        this.bean = bean;
    }
}
