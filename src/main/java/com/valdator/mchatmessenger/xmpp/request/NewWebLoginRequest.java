/*
 * Carries a web and desktop login management request under the fixed action about_web_login, with
 * a query type taken from the constants below and optional JSON content.
 */
package com.valdator.mchatmessenger.xmpp.request;

/**
 * web 登录
 */
public class NewWebLoginRequest extends BaseRequest {

    /**
     * 设置PC端登录设备允许登录状态
     */
    public static final String SET_PC_LOGIN_STATUS = "set_pc_login_forbidden";

    /**
     * 获取APP用户登录的所有设备，包括PC、Mac
     */
    public static final String GET_LAST_PC_DEVICE = "get_pc_devices";

    /**
     * 根据td获取用户登录所有设备，包括APP，PC、Mac
     */
    public static final String GET_MOBILE_DEVICES = "get_mobile_devices";

    /**
     * 获取用户在PC端登录设备最新的信息(PC,Mac)
     */
    public static final String GET_PC_ONLINE_STATUS = "get_pc_online_status";

    /**
     * 新PC设备登录统计
     */
    public static final String PC_DEVICE_UPDATE = "pc_device_update";

    /**
     * webc 端登出  退出登录 踢出
     */
    public static final String PC_WEB_LOGOUT = "kick";

    private String query_type;
    private String jsonContent;

    /**
     * With this constructor jsonContent stays null.
     */
    public NewWebLoginRequest(String query_type) {
        super("about_web_login");
        this.query_type = query_type;
    }

    public NewWebLoginRequest(String query_type, String jsonContent) {
        super("about_web_login");
        this.query_type = query_type;
        this.jsonContent = jsonContent;
    }

    /**
     * Changing the query type also resets jsonContent to "", so a reused request drops the earlier
     * content. Call this before setJsonContent, never after, or the new content is wiped.
     */
    public void setQuery_type(String query_type) {
        this.query_type = query_type;
        this.jsonContent = "";
    }

    public String getQuery_type() {
        return query_type;
    }

    public String getJsonContent() {
        return jsonContent;
    }

    public void setJsonContent(String jsonContent) {
        this.jsonContent = jsonContent;
    }
}
