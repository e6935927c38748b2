/*
 * BaseView plus a refresh callback and a load failure with a message.
 */
package com.valdator.mchatmessenger.view;

public interface IntrusionRecordView extends BaseView {

    void refresh();

    void loadFail(String msg);

}
