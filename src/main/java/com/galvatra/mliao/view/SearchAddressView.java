/*
 * Lets a search report success or failure to its screen; neither callback carries data.
 */
package com.galvatra.mliao.view;

public interface SearchAddressView {

    void onSearchSuccess();

    void onSearchFail();
}
