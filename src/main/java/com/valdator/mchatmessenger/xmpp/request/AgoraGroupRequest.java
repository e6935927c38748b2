/*
 * Carries a group call request: the action it was built with, a query type such as one of the
 * call-step constants below, and a name.
 */
package com.valdator.mchatmessenger.xmpp.request;

public class AgoraGroupRequest extends BaseRequest {

    /**
     * Query-type values for the group call steps: checking status, starting, joining, inviting,
     * updating status and stopping.
     */
    public static final String AGORA_GROUP_CALL_STATUS = "get_call_status";
    public static final String AGORA_GROUP_START_CALL = "start_call";
    public static final String AGORA_GROUP_JOIN_CALL = "join_call";
    public static final String AGORA_GROUP_INVITE = "invite";
    public static final String AGORA_GROUP_UPDATE_STATUS = "update_status";
    public static final String AGORA_GROUP_STOP_CALL = "stop_call";

    private String query_type;
    private String name;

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
