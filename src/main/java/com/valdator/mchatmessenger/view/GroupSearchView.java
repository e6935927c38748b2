/*
 * Group search screen callbacks: BaseView plus a data-changed notification.
 */
package com.valdator.mchatmessenger.view;

public interface GroupSearchView extends BaseView{
    void groupSearchNotifyData();
}
