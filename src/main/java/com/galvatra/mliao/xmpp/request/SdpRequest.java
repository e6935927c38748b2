/*
 * Wraps one SdpBean under the fixed action "sendSdp"; the bean is held by reference and can be
 * replaced through setBean before the request is used.
 */
package com.galvatra.mliao.xmpp.request;

import com.galvatra.mliao.bean.SdpBean;
import com.meituan.robust.ChangeQuickRedirect;

public class SdpRequest extends BaseRequest {
    public static ChangeQuickRedirect changeQuickRedirect;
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
