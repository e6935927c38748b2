/*
 * Keyword search callbacks: address search results plus a data refresh.
 */
package com.valdator.mchatmessenger.view;

public interface SearchKeywordView extends SearchAddressView{
    void notifyData();
}
