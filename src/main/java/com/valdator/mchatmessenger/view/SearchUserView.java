/*
 * User search screen callbacks: BaseView plus a data-changed notification.
 */
package com.valdator.mchatmessenger.view;

public interface SearchUserView extends BaseView{
    void searchUserNotifyData();
}
