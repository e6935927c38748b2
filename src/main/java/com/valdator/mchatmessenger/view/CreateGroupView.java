/*
 * BaseView plus selection refresh, opening a group or single chat by id, and moving on with a
 * GroupBean.
 */
package com.valdator.mchatmessenger.view;

import com.valdator.mchatmessenger.bean.GroupBean;

public interface CreateGroupView extends BaseView{
    void refreshSelectList();

    void toChatGroupActivity(String groupId);
    void toChatSingleActivity(String uid);

    void startNextActivity(GroupBean<String> selectedId);
}
