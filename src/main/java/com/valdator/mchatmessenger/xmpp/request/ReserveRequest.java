/*
 * Request for the "about_reserve" action. Its query_type selects the operation, normally one of
 * the RESERVE_ constants, and its name field holds the JSON payload.
 */
package com.valdator.mchatmessenger.xmpp.request;

public class ReserveRequest extends BaseRequest {

    private String query_type;
    private String name;
    public static final String RESERVE_ADD        = "add";          //添加预约
    public static final String RESERVE_DELETE     = "delete";       //删除预约
    public static final String RESERVE_CANCLE     = "cancel_send";  //取消预约
    public static final String RESERVE_GET_LIST   = "get_list";     //获取列表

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
     * The jsonStr argument is stored in name, so getName returns the JSON text rather than a name.
     */
    public ReserveRequest(String query_type, String jsonStr) {
        super("about_reserve");
        this.query_type = query_type;
        name = jsonStr;

    }
}
