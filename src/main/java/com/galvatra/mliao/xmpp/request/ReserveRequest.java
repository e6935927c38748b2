/*
 * Carries a reservation request under the fixed action "about_reserve", with query_type choosing
 * the operation and name holding its payload. The four constants are the offered query_type
 * values: get the list, add, delete, and cancel a pending send.
 */
package com.galvatra.mliao.xmpp.request;

import com.meituan.robust.ChangeQuickRedirect;

public class ReserveRequest extends BaseRequest {
    public static final String RESERVE_GET_LIST = "get_list";
    public static final String RESERVE_ADD = "add";
    public static final String RESERVE_DELETE = "delete";
    public static final String RESERVE_CANCLE = "cancel_send";
    public static ChangeQuickRedirect changeQuickRedirect;

    private String query_type;// 对于的form中query_type字段
    private String name;// json内容

    public String getQuery_type() {
        return query_type;
    }

    public void setQuery_type(String query_type) {
        this.query_type = query_type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Unlike the Agora requests, the action is not a parameter here, so every instance uses the
     * same action.
     */
    public ReserveRequest(String query_type, String name) {
        super("about_reserve");
        this.query_type = query_type;
        this.name = name;
    }
}
