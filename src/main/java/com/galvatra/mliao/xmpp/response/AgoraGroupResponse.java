/*
 * Holds the reply to a group call query: the query_type given at construction plus an
 * AGoraGroupData record that setData(String) fills by parsing JSON with Gson. The action string
 * goes to the base class. The data field is public and also has getters and setters; it stays null
 * until it is assigned, set or parsed.
 */
package com.galvatra.mliao.xmpp.response;

import android.text.TextUtils;

import com.galvatra.bxlib.log.BLog;
import com.galvatra.mliao.agora.agoragroup.UserStatusData;
import com.google.gson.Gson;

import java.io.Serializable;
import java.util.List;

public class AgoraGroupResponse extends BaseResponse {

    private String query_type;

    public String getQuery_type() {
        return query_type;
    }

    public void setQuery_type(String query_type) {
        this.query_type = query_type;
    }

    public AGoraGroupData getData() {
        return data;
    }

    public void setData(AGoraGroupData data) {
        this.data = data;
    }

    /**
     * Gson matches field names to JSON keys, so {"gid":"g1","count":3} gives gid "g1", count 3,
     * and null in every other field.
     */
    public class AGoraGroupData implements Serializable {
        public String gid;
        public String channel;
        public String token;
        public String uid;
        public String open_camera;
        public int count;
        public List<UserStatusData> members;
    }

    public AGoraGroupData data;

    public AgoraGroupResponse(String action,String query_type) {
        super(action);
        this.query_type = query_type;
    }

    public void setData(String datajosn) {
        // The payload carries the channel token, so it is not written to the log
        BLog.e("-------", "------------");
        // Null or empty input leaves the previous data in place. A parse error is caught below and
        // also leaves it in place.
        if (!TextUtils.isEmpty(datajosn)) {
            AGoraGroupData rtcData;
            try {
                Gson gson = new Gson();
                rtcData = gson.fromJson(datajosn, AGoraGroupData.class);
                data = rtcData;
            } catch (Exception e) {
                BLog.e("-------Exception", "------------" + e.toString());
            }
        }
    }
}
