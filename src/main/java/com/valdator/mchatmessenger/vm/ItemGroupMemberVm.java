/*
 * Adds a group-manager flag to the member choice item, passing false as the parent's last argument
 * and then setting isShowChoice from isShowCheckBox.
 */
package com.valdator.mchatmessenger.vm;

import android.content.Context;

import com.valdator.mchatmessenger.model.UserModel;

public class ItemGroupMemberVm extends ItemChoiceMemberVm {

    private boolean isGroupManager;
    public ItemGroupMemberVm(UserModel user, String memoName, boolean isChoice, boolean isGroupManager, boolean isShowCheckBox, Context context) {
        super(user, memoName, isChoice, context,false);
        this.isGroupManager = isGroupManager;
        this.isShowChoice = isShowCheckBox;
    }

    public boolean isGroupManager() {
        return isGroupManager;
    }
}
