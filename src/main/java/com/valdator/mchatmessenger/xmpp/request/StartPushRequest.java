/*
 * Carries a device token and a phone type for push registration, with the action and query_type
 * taken from the caller, and builds the JSON body in getJson.
 */
package com.valdator.mchatmessenger.xmpp.request;

import android.text.TextUtils;

import com.google.gson.Gson;

public class StartPushRequest extends BaseRequest {
    private String device_token;
    private String phone_type;

    public String getDevice_token() {
        return device_token;
    }

    public void setDevice_token(String device_token) {
        this.device_token = device_token;
    }

    public String getPhone_type() {
        return phone_type;
    }

    public void setPhone_type(String phone_type) {
        this.phone_type = phone_type;
    }

    private String query_type;

    public StartPushRequest(String body, String device_token, String phone_type, String query_type) {
        super(body);
        this.device_token = device_token;
        this.phone_type = phone_type;
        this.query_type = query_type;
    }

    public String getQuery_type() {
        return query_type;
    }

    public void setQuery_type(String query_type) {
        this.query_type = query_type;
    }

    /**
     * Returns null when the token is null or empty, so callers must check the result before
     * sending it. Otherwise Gson writes both fields, but with its default settings a null
     * phone_type is left out, giving only {"device_token":"..."}.
     */
    public String getJson() {
        if (TextUtils.isEmpty(getDevice_token())) {
            return null;
        }
        PushData data = new PushData();
        data.device_token = getDevice_token();
        data.phone_type = getPhone_type();

        Gson gson = new Gson();
        return gson.toJson(data);
    }

    public class PushData {
        public String device_token;
        public String phone_type;
    }
}
