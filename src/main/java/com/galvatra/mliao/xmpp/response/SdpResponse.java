/*
 * Wraps a received SdpBean. It is always built with action "receiveSdp" and the success flag true.
 */
package com.galvatra.mliao.xmpp.response;

import com.galvatra.mliao.bean.SdpBean;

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
