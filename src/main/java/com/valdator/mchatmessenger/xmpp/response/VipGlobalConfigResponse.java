/*
 * Holds a VIP global-config reply. The query type is stored at construction, and unlock settings
 * are parsed later from a JSON string into a nested entity. A JSON syntax error flips the
 * inherited state to false instead of throwing.
 */
package com.valdator.mchatmessenger.xmpp.response;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.Serializable;

public class VipGlobalConfigResponse extends BaseResponse {
    private String query_type;
    private VipUnlockEntity vipUnlockEntity;

    public VipGlobalConfigResponse(String action, String query_type) {
        super(action);
        this.query_type = query_type;
    }

    public String getQuery_type() {
        return query_type;
    }

    public void setQuery_type(String query_type) {
        this.query_type = query_type;
    }

    public VipUnlockEntity getVipUnlockEntity() {
        return vipUnlockEntity;
    }

    /**
     * Gson fills a new VipUnlockEntity from the string. Malformed JSON is printed, keeps the
     * previous entity and marks the response failed. A null or empty string makes Gson return
     * null, which clears the entity.
     */
    public void setVipUnlockEntity(String jsonContent) {
        try {
            this.vipUnlockEntity = new Gson().fromJson(jsonContent, VipUnlockEntity.class);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            this.setState(false);
        }
    }

    /**
     * Gson builds this through its no-argument constructor, so a key missing from the JSON keeps
     * the "" default instead of null.
     */
    public static class VipUnlockEntity implements Serializable {
        public String gesture = "";
        public String normal = "";
    }

}
