/*
 * Action holding an EquipmentBean and a query type string; only the implicit default constructor
 * exists, so both stay null until their setters are called.
 */
package com.galvatra.mliao.xmpp.action;

import com.meituan.robust.ChangeQuickRedirect;

import org.jivesoftware.extend.bean.EquipmentBean;

public class EquipmentAction extends BaseAction {
    public static ChangeQuickRedirect changeQuickRedirect;

    private EquipmentBean bean;
    /*查询类型*/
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
