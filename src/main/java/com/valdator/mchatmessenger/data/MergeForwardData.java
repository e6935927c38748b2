/*
 * Bundles a merged-forward record: a title, start and end time strings, and the list of forwarded
 * items. Only the list can be replaced after construction, and the setter stores the given
 * reference as it is.
 */
package com.valdator.mchatmessenger.data;

import java.util.List;

public class MergeForwardData {

    public final String title;
    public final String startTime;
    public final String endTime;
    private List<ItemMergeForwardData> list;

    public MergeForwardData(String title, String startTime, String endTime, List<ItemMergeForwardData> list) {
        this.title = title;
        this.startTime = startTime;
        this.endTime = endTime;
        this.list = list;

    }


    public List<ItemMergeForwardData> getList() {
        return list;
    }

    public void setList(List<ItemMergeForwardData> list) {
        this.list = list;
    }

}
