/*
 * Pairs a query type with a CollectBean under the fixed action collection; the query type says
 * what to do with the bean.
 */
package com.valdator.mchatmessenger.xmpp.request;

import com.valdator.mchatmessenger.bean.CollectBean;

public class CollectionRequest extends BaseRequest {
    private String queryType;
    private CollectBean bean;

    public CollectionRequest(String queryType, CollectBean bean) {
        super("collection");
        this.queryType = queryType;
        this.bean = bean;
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
