/*
 * fastjson turns the object into a string in the constructor, so later changes to it are not seen.
 * The action is always group, for every kind of operation.
 */
package com.valdator.mchatmessenger.xmpp.request;

import com.alibaba.fastjson.JSON;

/**
 * Group operation: the query type names it and the payload travels as JSON ("" for none).
 */
public class GroupManagerRequest extends BaseRequest {
    private String queryType;
    private String group;

    public GroupManagerRequest(String queryType, Object obj) {
        super("group");
        this.queryType = queryType;
        this.group = obj == null ? "" : JSON.toJSONString(obj);
    }

    public String getQueryType() {
        return queryType;
    }

    public String getGroup() {
        return group;
    }
}
