/*
 * Request for the "about_web_login" action. Its query_type picks the operation, normally one of
 * the constants below, and name holds an optional JSON string.
 */
package com.valdator.mchatmessenger.xmpp.request;

public class WebLoginRequest extends BaseRequest {

    private String query_type;
    private String name;
    public final static String PC_DEVICE_UPDATE = "pc_device_update";
    public final static String GET_LOGIN_STATUS = "get_pc_login_status";
    /**
     * Also checked by NewWebLoginResponse.setData, where a matching query_type makes a non-list
     * reply parse as LoginForbidden.
     */
    public final static String SET_PC_LOGIN_STATUS = "set_pc_login_forbidden";
    public final static String KICK_PC = "kick_pc";

    public final static String PC_LOGIN_CONFIRM = "pc_login_confirm";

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

    public WebLoginRequest(String query_type, String jsonStr) {
        super("about_web_login");
        this.query_type = query_type;
        name = jsonStr;
    }

    /**
     * Leaves name null, for queries that need no payload.
     */
    public WebLoginRequest(String query_type) {
        super("about_web_login");
        this.query_type = query_type;
    }

}
