/*
 * Callbacks for a screen that adds group members or creates a group: success, failure, and moving
 * on with a GroupBean.
 */
package com.valdator.mchatmessenger.view;

import com.valdator.mchatmessenger.bean.GroupBean;

public interface AddMemberView extends BaseView {
    void addMembersSuccess(String groupId);
    void addMembersFail();
    void createGroupSuccess(String groupId);
    void createGroupFail();

    void startNextActivity(GroupBean<String> selectedId);
}
