/*
 * Wraps a CollectBean with a queryType under the fixed action "collection"; the bean reference is
 * stored as given, so later changes to that bean object show through getBean.
 */
package com.galvatra.mliao.xmpp.request;

import com.galvatra.mliao.bean.CollectBean;
import com.meituan.robust.ChangeQuickRedirect;

public class CollectionRequest extends BaseRequest {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String queryType;
    private CollectBean bean;

    public CollectionRequest(String queryType, CollectBean collectBean) {
        super("collection");
        this.queryType = queryType;
        // A null collectBean is stored unchanged, with no check.
        bean = collectBean;
    }

    public String getQueryType() {
        return queryType;
    }

    public void setQueryType(String queryType) {
        this.queryType = queryType;
    }

    public CollectBean getBean() {
        return bean;
    }

    public void setBean(CollectBean bean) {
        this.bean = bean;
    }

}
