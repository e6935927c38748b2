/*
 * Holds a ScanCodeBean and a query-type string as an action payload. Both stay null until their
 * setters run, and neither setter checks its value.
 */
package com.valdator.mchatmessenger.xmpp.action;

import com.valdator.mchatmessenger.bean.ScanCodeBean;

public class ScanCodeAction extends BaseAction {
    private ScanCodeBean bean;
    private String queryType;

    public ScanCodeBean getBean() {
        return bean;
    }

    public void setBean(ScanCodeBean bean) {
        this.bean = bean;
    }

    public String getQueryType() {
        return queryType;
    }

    public void setQueryType(String queryType) {
        this.queryType = queryType;
    }
}
