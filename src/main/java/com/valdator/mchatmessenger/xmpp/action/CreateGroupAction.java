/*
 * Holds a GroupModel as the payload of a group-creation action. It can be built empty and filled
 * through the setter, or built with the model.
 */
package com.valdator.mchatmessenger.xmpp.action;

import com.valdator.mchatmessenger.model.GroupModel;

public class CreateGroupAction extends BaseAction {

    private GroupModel groupModel;
    public CreateGroupAction(){}
    public CreateGroupAction(GroupModel groupModel){
        this.groupModel = groupModel;
    }


    public GroupModel getGroupModel() {
        return groupModel;
    }

    public void setGroupModel(GroupModel groupModel) {
        this.groupModel = groupModel;
    }
}
