/*
 * Keyword search contract, with further pages loaded through the same callback type.
 */
package com.galvatra.mliao.map;

public interface SearchKeyword {
    void searchKeyword(String text, SearchCallBack callBack);
    void loadMore(SearchCallBack callBack);
}
