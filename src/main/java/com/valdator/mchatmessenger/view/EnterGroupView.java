/*
 * BaseView plus opening a group chat by id and showing a hint.
 */
package com.valdator.mchatmessenger.view;

public interface EnterGroupView extends BaseView{
    void toChatGroup(String groupId);
    void hint(String msg);
}
