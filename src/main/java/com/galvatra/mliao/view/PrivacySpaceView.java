/*
 * Lets a presenter tell the privacy space screen to redraw its data.
 */
package com.galvatra.mliao.view;

public interface PrivacySpaceView {

    void notifyData();

}
