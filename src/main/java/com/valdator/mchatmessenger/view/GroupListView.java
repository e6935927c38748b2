/*
 * Group list screen callbacks: BaseView plus a list-changed notification.
 */
package com.valdator.mchatmessenger.view;

public interface GroupListView extends BaseView {
    void notifyList();

}
