/*
 * Carries a UserInfoBean and a queryType under the fixed action "setUserInfo"; the queryType
 * string travels alongside the bean, and both fields can be swapped through setters after
 * construction.
 */
package com.galvatra.mliao.xmpp.request;

import com.galvatra.mliao.bean.UserInfoBean;
import com.meituan.robust.ChangeQuickRedirect;

public class SetUserInfoRequest extends BaseRequest {
    public static ChangeQuickRedirect changeQuickRedirect;
    private UserInfoBean bean;
    private String queryType;

    /**
     * Arguments come bean first, then queryType, the reverse of the CollectionRequest constructor.
     */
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
