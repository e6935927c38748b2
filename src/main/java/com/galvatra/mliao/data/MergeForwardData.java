/*
 * Groups forwarded items under a title, with start and end times kept as strings. The list is
 * stored and returned as the same reference, so changes made through getList show up here, and
 * setList swaps in a whole new list.
 */
package com.galvatra.mliao.data;

import java.util.List;

/**
 * Description: MergeForwardData
 * 消息合并转发
 *
 */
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
