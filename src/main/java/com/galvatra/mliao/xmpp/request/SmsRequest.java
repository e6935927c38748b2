/*
 * Holds an SMS request that can be built two ways: one passes any action through and leaves
 * queryType and smsBean null, the other fixes the action to "sms" and stores both.
 */
package com.galvatra.mliao.xmpp.request;

import com.galvatra.mliao.bean.SmsBean;
import com.meituan.robust.ChangeQuickRedirect;

public class SmsRequest extends BaseRequest {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String queryType;
    private SmsBean smsBean;

    /**
     * Both payload fields stay null here until set through setQueryType and setSmsBean.
     */
    public SmsRequest(String action) {
        super(action);
    }

    public SmsRequest(String queryType, SmsBean smsBean) {
        super("sms");
        this.queryType = queryType;
        this.smsBean = smsBean;
    }

    public String getQueryType() {
        return queryType;
    }

    public void setQueryType(String queryType) {
        this.queryType = queryType;
    }

    public SmsBean getSmsBean() {
        return smsBean;
    }

    public void setSmsBean(SmsBean smsBean) {
        this.smsBean = smsBean;
    }
}
