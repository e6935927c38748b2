/*
 * Holds an Agora reply made of the query_type given at construction, a sender in from, and
 * AGoraData that setData(String) decodes from JSON with Gson. toString prints all three and calls
 * AGoraData's own toString, so the payload fields show up in log output.
 */
package com.valdator.mchatmessenger.xmpp.response;

import android.text.TextUtils;

import com.google.gson.Gson;

import java.io.Serializable;

public class AgoraResponse extends BaseResponse {

    private String query_type;
    private AGoraData data;
    private String from;

    public AgoraResponse(String action, String query_type) {
        super(action);
        this.query_type = query_type;
    }

    /**
     * A null or empty string keeps the previous data. Nothing is caught here, so malformed JSON
     * makes Gson throw to the caller before data is assigned.
     */
    public void setData(String str) {
        if (!TextUtils.isEmpty(str)) {
            data = new Gson().fromJson(str, AGoraData.class);
        }
    }

    public String getQuery_type() {
        return query_type;
    }

    public void setQuery_type(String query_type) {
        this.query_type = query_type;
    }

    public AGoraData getData() {
        return data;
    }

    public void setData(AGoraData data) {
        this.data = data;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    @Override
    public String toString() {
        return "AgoraResponse{" +
                "query_type='" + query_type + '\'' +
                ", data=" + data +
                ", from='" + from + '\'' +
                '}';
    }

    /**
     * The class is static, so Gson can create it without an outer instance. Each field is filled
     * from the JSON key of the same name, and error_code stays a String rather than a number.
     */
    public static class AGoraData implements Serializable {
        public String name;
        public String token;
        public String error_code;
        public String key;
        public String channel;

        @Override
        public String toString() {
            return "AGoraData{" +
                    "name='" + name + '\'' +
                    ", token='" + token + '\'' +
                    ", error_code='" + error_code + '\'' +
                    ", key='" + key + '\'' +
                    ", channel='" + channel + '\'' +
                    '}';
        }
    }
}
