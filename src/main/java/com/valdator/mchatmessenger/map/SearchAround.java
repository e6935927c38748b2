/*
 * Contract for searching places near a coordinate, paging via loadMore.
 */
package com.valdator.mchatmessenger.map;

import androidx.annotation.NonNull;

public interface SearchAround {

    /**
     * Failure message passed to onFail when a search finds nothing.
     */
    public static final String NO_RESULT = "没有搜索到相关结果";

    public void searchNearby(double lat, double lng, @NonNull SearchCallBack callBack);

    public void loadMore(@NonNull SearchCallBack callBack);
}
