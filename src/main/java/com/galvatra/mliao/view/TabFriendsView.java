/*
 * Friends tab callbacks: refresh the friend and special friend lists, and show the count of
 * pending applications.
 */
package com.galvatra.mliao.view;

public interface TabFriendsView {

    void notifyFriendData();

    void notifySpecialFriendData();

    void notifyApplyCount(int applicationMsgNumberTip);
}
