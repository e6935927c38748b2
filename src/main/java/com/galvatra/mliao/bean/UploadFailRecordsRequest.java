/*
 * Pairs a jid with a list of IntrusionModel records; the list is stored by reference and stays
 * null until setLists is called.
 */
package com.galvatra.mliao.bean;

import com.galvatra.mliao.model.IntrusionModel;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class UploadFailRecordsRequest {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String jid;
    private List<IntrusionModel> lists;

    public String getJid() {
        return jid;
    }

    public void setJid(String jid) {
        this.jid = jid;
    }

    public List<IntrusionModel> getLists() {
        return lists;
    }

    public void setLists(List<IntrusionModel> lists) {
        this.lists = lists;
    }
}
