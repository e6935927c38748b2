/*
 * Holds a friend-group reply whose queryType is set separately and whose Data is filled only by
 * parsing a JSON string in setData.
 */
package com.valdator.mchatmessenger.xmpp.response;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.valdator.mchatmessenger.model.FriendGroupModel;

import java.io.Serializable;
import java.util.List;

public class FriendGroupResponse extends BaseResponse {


    private String queryType;
    private Data data;

    public FriendGroupResponse(String type) {
        super(type);
    }


    public String getQueryType() {
        return queryType;
    }

    public void setQueryType(String queryType) {
        this.queryType = queryType;
    }


    public Data getData() {
        return data;
    }

    /**
     * A null or empty string leaves data untouched, so getData returns null if no payload was
     * given. Malformed JSON makes Gson throw to the caller.
     */
    public void setData(String str) {
        if (!TextUtils.isEmpty(str)) {
            data = new Gson().fromJson(str, Data.class);
        }
    }

    /**
     * The class is static so Gson can create it without an outer instance, and diy_groups is
     * decoded as a list of FriendGroupModel.
     */
    public static class Data implements Serializable {

        public List<FriendGroupModel> diy_groups;
        public String name;
        public String jid;
        public String rgid;

    }


}
