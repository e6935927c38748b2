/*
 * Keyword search screen: the address search callbacks plus a data refresh.
 */
package com.galvatra.mliao.view;

public interface SearchKeywordView extends SearchAddressView {

    /**
     *数据刷新
     */
    void notifyData();
}
