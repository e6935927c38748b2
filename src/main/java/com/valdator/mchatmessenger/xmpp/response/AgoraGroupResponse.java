/*
 * Holds the reply to an Agora group query. The action and query_type are set at construction, and
 * setData(String) turns a JSON payload into AGoraGroupData with Gson. The other setData overload
 * and the public data field let callers assign the payload directly.
 */
package com.valdator.mchatmessenger.xmpp.response;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.valdator.mchatmessenger.agora.agoragroup.UserStatusData;
import com.teltano.bxlib.log.BLog;

import java.io.Serializable;
import java.util.List;

public class AgoraGroupResponse extends BaseResponse {


    private String query_type;
    public AGoraGroupData data;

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

    public AgoraGroupResponse(String action, String query_type) {
        super(action);
        this.query_type = query_type;
    }

    /**
     * A null or empty string leaves data as it was, and a parse failure is logged and also keeps
     * the earlier value. A bare null argument will not compile without a cast, because two setData
     * overloads can take it.
     */
    public void setData(String str) {
        if (!TextUtils.isEmpty(str)) {
            try {
                data = new Gson().fromJson(str, AGoraGroupData.class);
            } catch (Exception e) {
                BLog.e("-------Exception", "------------" + e.toString());
            }

        }
    }

    public class AGoraGroupData implements Serializable {
        public String token;
        public String channel;
        public String uid;
        public String gid;
        public String open_camera;
        public List<UserStatusData> members;
        public int count;
    }
}
