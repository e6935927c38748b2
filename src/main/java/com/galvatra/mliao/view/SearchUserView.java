/*
 * User search screen contract; searchUserNotifyData is its only addition to BaseView.
 */
package com.galvatra.mliao.view;

public interface SearchUserView extends BaseView {

    void searchUserNotifyData();
}
