/*
 * Extends the parent with a list of group entries that callers attach after construction.
 */
package com.valdator.mchatmessenger.xmpp.response;

import com.valdator.mchatmessenger.bean.CommonGroupListBean;

import java.util.List;

public class CommonGroupResponse extends BaseResponse {

    private List<CommonGroupListBean.GroupInfoBean> groups;

    public CommonGroupResponse(String type) {
        super(type);
    }

    public CommonGroupResponse(String type, boolean status) {
        super(type, status);
    }

    public CommonGroupResponse(String type, String action, boolean status) {
        super(type, action, status);
    }


    /**
     * Returns null until setGroups is called, because no constructor fills the list.
     */
    public List<CommonGroupListBean.GroupInfoBean> getGroups() {
        return groups;
    }

    public void setGroups(List<CommonGroupListBean.GroupInfoBean> groups) {
        this.groups = groups;
    }
}
