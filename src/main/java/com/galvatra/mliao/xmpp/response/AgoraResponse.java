/*
 * Holds the reply to a call token query: the query_type given at construction and an AGoraData
 * name and token pair, which setData(String) parses from JSON with Gson.
 */
package com.galvatra.mliao.xmpp.response;

import android.text.TextUtils;

import com.google.gson.Gson;

import java.io.Serializable;

public class AgoraResponse extends BaseResponse {

    private String query_type;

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

    public static class AGoraData implements Serializable {
        public String name;
        public String token;
    }

    private AGoraData data;

    public AgoraResponse(String action,String query_type) {
        super(action);
        this.query_type = query_type;
    }

    public void setData(String datajosn) {
        // Null or empty input leaves data unchanged. Malformed JSON is not caught here, so Gson's
        // exception reaches the caller.
        if (!TextUtils.isEmpty(datajosn)) {
            AGoraData rtcData;
            Gson gson = new Gson();
            rtcData = gson.fromJson(datajosn, AGoraData.class);
            data = rtcData;
        }
    }
}
