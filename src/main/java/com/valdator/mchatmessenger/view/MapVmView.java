/*
 * Map callbacks combining location and address search results with a data refresh.
 */
package com.valdator.mchatmessenger.view;

public interface MapVmView extends LocationView, SearchAddressView {
    void notifyData();
}
