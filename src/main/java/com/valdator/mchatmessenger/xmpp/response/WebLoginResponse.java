/*
 * Holds a web-login reply. The query type comes in at construction, and login data is either set
 * as an object or parsed from a JSON string into nested device and status fields with Gson.
 */
package com.valdator.mchatmessenger.xmpp.response;

import android.text.TextUtils;

import com.google.gson.Gson;

import java.io.Serializable;

public class WebLoginResponse extends BaseResponse {
    private String query_type;
    private WebLoginData data;

    public String getQuery_type() {
        return query_type;
    }

    public void setQuery_type(String query_type) {
        this.query_type = query_type;
    }

    public WebLoginData getData() {
        return data;
    }

    public void setData(WebLoginData data) {
        this.data = data;
    }

    public WebLoginResponse(String action, String query_type) {
        super(action);
        this.query_type = query_type;
    }

    /**
     * Null or empty input is ignored and leaves any earlier data unchanged. Other input replaces
     * it with Gson's parse, and malformed JSON throws from Gson to the caller.
     */
    public void setData(String jsonStr) {
        if (!TextUtils.isEmpty(jsonStr)) {
            this.data = new Gson().fromJson(jsonStr, WebLoginData.class);
        }
    }

    /**
     * The device field is filled from a nested JSON object of the same name, and the other fields
     * stay null when absent.
     */
    public static class WebLoginData implements Serializable {
        public WebDevice device;
        public String pc;
        public String pc_login_forbidden;
        public String status;
        public String url;

    }

    public static class WebDevice implements Serializable {
        public String device_name;
        public String login_time;
        public String platform;

    }
}
