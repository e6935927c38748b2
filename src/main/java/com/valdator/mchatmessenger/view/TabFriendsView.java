/*
 * Callbacks a friends tab implements to redraw its friend lists and show a pending count.
 */
package com.valdator.mchatmessenger.view;

public interface TabFriendsView {

    void notifyFriendData();

    void notifySpecialFriendData();

    void notifyApplyCount(int count);


}
