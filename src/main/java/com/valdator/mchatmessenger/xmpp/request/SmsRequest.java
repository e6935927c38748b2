/*
 * Request that holds an SmsBean and a queryType, or only an action name when built with the
 * single-argument constructor.
 */
package com.valdator.mchatmessenger.xmpp.request;

import com.valdator.mchatmessenger.bean.SmsBean;

public class SmsRequest extends BaseRequest {

    private String queryType;
    private SmsBean smsBean;

    /**
     * Uses type as the action name and leaves queryType and smsBean null; the two-argument
     * constructor instead fixes the action to "sms".
     */
    public SmsRequest(String type) {
        super(type);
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
