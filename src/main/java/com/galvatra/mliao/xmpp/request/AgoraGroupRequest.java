/*
 * Carries a group-call request: the action goes to the superclass, and a query_type and a name
 * string are kept here, each replaceable through its setter after construction. The six public
 * constants are the query_type values offered for group calls: starting, joining and stopping a
 * call, updating status, querying call status, and inviting.
 */
package com.galvatra.mliao.xmpp.request;

import com.meituan.robust.ChangeQuickRedirect;

public class AgoraGroupRequest extends BaseRequest {
    public static final String AGORA_GROUP_JOIN_CALL = "join_call";
    public static final String AGORA_GROUP_START_CALL = "start_call";
    public static final String AGORA_GROUP_STOP_CALL = "stop_call";
    public static final String AGORA_GROUP_UPDATE_STATUS = "update_status";
    public static final String AGORA_GROUP_CALL_STATUS = "get_call_status";
    public static final String AGORA_GROUP_INVITE = "invite";
    public static ChangeQuickRedirect changeQuickRedirect;

    private String query_type;// 对于的form中type字段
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

    public AgoraGroupRequest(String action, String query_type, String name) {
        super(action);
        this.query_type = query_type;
        this.name = name;
    }
}
