/*
 * Holds a reservation query reply: the query_type given at construction, and either one
 * ReserveData or a list of them. setData(String, String) parses JSON with Gson into one of the two
 * fields and leaves the other untouched.
 */
package com.galvatra.mliao.xmpp.response;

import android.text.TextUtils;

import com.galvatra.mliao.ui.reserve.ReserveData;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public class ReserveResponse extends BaseResponse {

    private String query_type;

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

    private ReserveData data;

    public ArrayList<ReserveData> getDatas() {
        return datas;
    }

    public void setDatas(ArrayList<ReserveData> datas) {
        this.datas = datas;
    }

    private ArrayList<ReserveData> datas;

    public ReserveResponse(String action,String query_type) {
        super(action);
        this.query_type = query_type;
    }

    /**
     * The queryType argument, not the query_type field, picks the shape. A "get_list" call fills
     * datas and any other type fills data. Empty JSON changes neither field, and parse errors
     * propagate to the caller.
     */
    public void setData(String datajson,String queryType) {
        if (!TextUtils.isEmpty(datajson)) {
            // "get_list" answers with an array, every other query with a single entry
            if ("get_list".equals(queryType)) {
                Gson gson = new Gson();
                // The anonymous TypeToken subclass preserves the ArrayList<ReserveData> element
                // type, which erasure would otherwise lose.
                datas = gson.fromJson(datajson, new TypeToken<ArrayList<ReserveData>>() {
                }.getType());
            } else {
                Gson gson = new Gson();
                data = gson.fromJson(datajson, ReserveData.class);
            }
        }
    }

}
