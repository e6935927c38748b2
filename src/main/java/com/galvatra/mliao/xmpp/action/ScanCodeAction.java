/*
 * Action holding a ScanCodeBean and a query type string; only the implicit default constructor
 * exists, so both stay null until their setters are called.
 */
package com.galvatra.mliao.xmpp.action;

import com.galvatra.mliao.bean.ScanCodeBean;
import com.meituan.robust.ChangeQuickRedirect;

public class ScanCodeAction extends BaseAction {
    public static ChangeQuickRedirect changeQuickRedirect;

    private ScanCodeBean bean;
    /*查询类型*/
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
