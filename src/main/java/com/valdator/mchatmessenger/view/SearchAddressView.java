/*
 * Callbacks reporting whether an address search succeeded or failed.
 */
package com.valdator.mchatmessenger.view;

public interface SearchAddressView {
    void onSearchSuccess();
    void onSearchFail();
}
