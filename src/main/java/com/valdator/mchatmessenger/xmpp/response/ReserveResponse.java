/*
 * Holds the reply to a reserve query. setData(String, String) parses the JSON either into a list
 * or into a single ReserveData, depending on the query type. The plain setters let callers assign
 * either result directly.
 */
package com.valdator.mchatmessenger.xmpp.response;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valdator.mchatmessenger.ui.reserve.ReserveData;

import java.util.ArrayList;

public class ReserveResponse extends BaseResponse {


    private String query_type;
    private ReserveData data;
    private ArrayList<ReserveData> datas;

    public String getQuery_type() {
        return query_type;
    }

    public void setQuery_type(String query_type) {
        this.query_type = query_type;
    }

    public ReserveData getData() {
        return data;
    }

    public void setData(ReserveData data) {
        this.data = data;
    }

    public ArrayList<ReserveData> getDatas() {
        return datas;
    }

    public void setDatas(ArrayList<ReserveData> datas) {
        this.datas = datas;
    }

    public ReserveResponse(String action, String query_type) {
        super(action);
        this.query_type = query_type;
    }

    /**
     * Branches on the queryType argument, not the query_type field. "get_list" with a two-element
     * JSON array fills datas with 2 entries. Any other value, including null, parses one object
     * into data. Only one of the two fields is written per call, and null or empty input writes
     * neither.
     */
    public void setData(String str, String queryType) {
        if (!TextUtils.isEmpty(str)) {
            if ("get_list".equals(queryType)) {
                datas = new Gson().fromJson(str, new TypeToken<ArrayList<ReserveData>>() {
                }.getType());
            } else {
                data = new Gson().fromJson(str, ReserveData.class);
            }
        }
    }
}
