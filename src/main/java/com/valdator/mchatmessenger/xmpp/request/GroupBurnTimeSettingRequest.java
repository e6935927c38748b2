/*
 * fastjson turns the object into a string in the constructor, so later changes to that object are
 * not seen. The action is always set_group_burn_time.
 */
package com.valdator.mchatmessenger.xmpp.request;

import com.alibaba.fastjson.JSON;

/**
 * Group burn-time setting: the query type names it and the payload travels as JSON ("" for none).
 */
public class GroupBurnTimeSettingRequest extends BaseRequest {
    private String queryType;
    private String group;

    public GroupBurnTimeSettingRequest(String queryType, Object obj) {
        super("set_group_burn_time");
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
