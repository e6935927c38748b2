/*
 * Request for the "set_register_profile_complete" action. It carries a query type and a JSON
 * string from the caller, both stored as given and exposed through plain accessors.
 */
package com.valdator.mchatmessenger.xmpp.request;

public class RegisterProfileRequest extends BaseRequest {
    private String query_type;
    /**
     * Already-serialized JSON text; this class neither builds nor checks it.
     */
    private String json_content;

    private static final long serialVersionUID = 7154031115144298298L;

    public RegisterProfileRequest(String query_type, String json_content) {
        super("set_register_profile_complete");
        this.query_type = query_type;
        this.json_content = json_content;
    }

    public String getQuery_type() {
        return query_type;
    }

    public void setQuery_type(String query_type) {
        this.query_type = query_type;
    }

    public String getJson_content() {
        return json_content;
    }

    public void setJson_content(String json_content) {
        this.json_content = json_content;
    }
}
