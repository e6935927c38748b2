/*
 * Holds a GroupModel as the payload of a group-creation action; the no-argument constructor leaves
 * it null until setGroupModel is called.
 */
package com.galvatra.mliao.xmpp.action;

import com.galvatra.mliao.model.GroupModel;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * 创建群组事件
 */
public class CreateGroupAction extends BaseAction {
    public static ChangeQuickRedirect changeQuickRedirect;

    private GroupModel groupModel;

    public CreateGroupAction() {
    }

    public CreateGroupAction(GroupModel groupModel) {
        this.groupModel = groupModel;
    }

    public GroupModel getGroupModel() {
        return groupModel;
    }

    public void setGroupModel(GroupModel groupModel) {
        this.groupModel = groupModel;
    }
}
