/*
 * Builds the body for start_locality_push_control: the id is named jid for query type
 * filter_jid_msg and gid otherwise, together with an open flag.
 */
package com.valdator.mchatmessenger.xmpp.request;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class LocalityNoDisturbingRequest extends BaseRequest {
    private String id;
    private String queryType;
    private String isOpen;
    private boolean isVip;

    public LocalityNoDisturbingRequest(String id, String queryType, String isOpen, boolean isVip) {
        super("start_locality_push_control");
        this.id = id;
        this.queryType = queryType;
        this.isOpen = isOpen;
        this.isVip = isVip;
    }

    public String getQueryType() {
        return queryType;
    }

    /**
     * Collapses isOpen to the one "on" value each account kind accepts: VIP accepts only "2",
     * other accounts only "1", and anything else becomes "0". For example, a VIP passing "1" sends
     * "0". isOpen must be non-null, because equals is called on it.
     */
    public String isOpenToStr(){
        if(isVip){
            return isOpen.equals("2") ? "2" : "0";
        }
        return isOpen.equals("1") ? "1" : "0";
    }

    public String toJson() {
        Map<String, String> map = new HashMap<>();
        String key = "filter_jid_msg".equals(queryType) ? "jid" : "gid";
        map.put(key, id);
        map.put("open", isOpenToStr());
        return new Gson().toJson(map);
    }
}
