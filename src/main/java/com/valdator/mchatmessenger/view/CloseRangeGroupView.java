/*
 * BaseView plus a member refresh and opening a chat for a group id.
 */
package com.valdator.mchatmessenger.view;

public interface CloseRangeGroupView extends BaseView{
    void refreshMembers();
    void toChatGroupActivity(String groupId);
}
