/*
 * Holds an EquipmentBean and a query-type string as an action payload. Both stay null until their
 * setters run, and neither setter checks its value.
 */
package com.valdator.mchatmessenger.xmpp.action;

import org.jivesoftware.extend.bean.EquipmentBean;

public class EquipmentAction extends BaseAction {
    private EquipmentBean bean;
    private String queryType;

    public EquipmentBean getBean() {
        return bean;
    }

    public void setBean(EquipmentBean bean) {
        this.bean = bean;
    }

    public String getQueryType() {
        return queryType;
    }

    public void setQueryType(String queryType) {
        this.queryType = queryType;
    }
}
