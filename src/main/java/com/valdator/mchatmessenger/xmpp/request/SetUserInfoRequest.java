/*
 * Request for the "setUserInfo" action pairing a UserInfoBean with a queryType string. The bean is
 * kept by reference, so later changes the caller makes to it show through getBean.
 */
package com.valdator.mchatmessenger.xmpp.request;

import com.valdator.mchatmessenger.bean.UserInfoBean;

public class SetUserInfoRequest extends BaseRequest {

    private UserInfoBean bean;
    private String queryType;

    public SetUserInfoRequest(UserInfoBean bean, String queryType) {
        super("setUserInfo");
        this.bean = bean;
        this.queryType = queryType;
    }

    public UserInfoBean getBean() {
        return bean;
    }

    public void setBean(UserInfoBean bean) {
        this.bean = bean;
    }

    public String getQueryType() {
        return queryType;
    }

    public void setQueryType(String queryType) {
        this.queryType = queryType;
    }
}
