/*
 * Nearby search contract around given coordinates, with paging and a shared no-result message.
 */
package com.galvatra.mliao.map;

public interface SearchAround {
    String NO_RESULT = "没有搜索到相关结果";

    void searchNearby(double latitude, double longitude, SearchCallBack callBack);

    void loadMore(SearchCallBack callBack);
}
