/*
 * Contract for searching places by keyword, with loadMore fetching further results.
 */
package com.valdator.mchatmessenger.map;

import androidx.annotation.NonNull;

public interface SearchKeyword {

    public void searchKeyword(@NonNull String key, @NonNull SearchCallBack callBack);

    public void loadMore(@NonNull SearchCallBack callBack);
}
