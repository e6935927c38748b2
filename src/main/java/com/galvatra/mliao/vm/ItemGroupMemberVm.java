/*
 * A group-member row that builds on the choice-member view model and always passes false as the
 * superclass's last argument. It records whether the member is a group manager. It also overwrites
 * the inherited isShowChoice field with the caller's flag.
 */
package com.galvatra.mliao.vm;

import android.content.Context;

import com.galvatra.mliao.model.UserModel;
import com.meituan.robust.ChangeQuickRedirect;

public class ItemGroupMemberVm extends ItemChoiceMemberVm {
    public static ChangeQuickRedirect changeQuickRedirect;
    private boolean isGroupManager;

    public ItemGroupMemberVm(UserModel member, String memoname, boolean checkEnable, boolean groupManager, boolean isShowChoice, Context context) {
        super(member, memoname, checkEnable, context, false);
        isGroupManager = groupManager;
        // This assignment runs after the superclass constructor returns, so it replaces any value
        // that constructor set.
        this.isShowChoice = isShowChoice;

    }

    public boolean isGroupManager() {
        return isGroupManager;
    }
}
