/*
 * Pairs a query-type string with a GroupBean as an action payload. It implements Serializable, so
 * a serialized instance needs its GroupBean to be serializable as well.
 */
package com.valdator.mchatmessenger.xmpp.action;

import com.valdator.mchatmessenger.bean.GroupBean;

import java.io.Serializable;

public class GroupAction extends BaseAction implements Serializable {

    private String queryType;
    private GroupBean group;

    /**
     * The groupType argument is stored as queryType.
     */
    public GroupAction(String groupType, GroupBean group) {
        this.queryType = groupType;
        this.group = group;
    }

    public GroupAction() {

    }

    public String getQueryType() {
        return queryType;
    }

    public void setQueryType(String queryType) {
        this.queryType = queryType;
    }

    public GroupBean getGroup() {
        return group;
    }

    public void setGroup(GroupBean group) {
        this.group = group;
    }
}
