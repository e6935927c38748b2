/*
 * Request body holding a jid and a list of IntrusionModel records; both start null and are set
 * only through the setters.
 */
package com.valdator.mchatmessenger.bean;

import com.valdator.mchatmessenger.model.IntrusionModel;

import java.util.List;

public class UploadFailRecordsRequest {
    public String getJid() {
        return jid;
    }

    public void setJid(String jid) {
        this.jid = jid;
    }

    private String jid;

    public List<IntrusionModel> getLists() {
        return lists;
    }

    public void setLists(List<IntrusionModel> lists) {
        this.lists = lists;
    }

    private List<IntrusionModel> lists;
}
