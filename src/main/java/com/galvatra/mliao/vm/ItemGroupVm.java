/*
 * Wraps one group for a list row and copies its head, name and member count into observable fields
 * for data binding. The constructor and refresh both go through setGroup, so the fields always
 * match the current mGroup. refresh reloads the group from GroupSql by its id. The check flag
 * toggles only when the row was built with isShowCheck set.
 */
package com.galvatra.mliao.vm;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.graphics.drawable.Drawable;

import com.galvatra.mliao.model.GroupModel;
import com.galvatra.mliao.model.sql.GroupSql;

public class ItemGroupVm extends BaseVm {
    //数据
    private GroupModel mGroup;
    //标识
    public final boolean isShowCheck;

    public Drawable error;
    public final ObservableBoolean isCheck;
    //view databing
    public final ObservableField<String> groupHead;
    public final ObservableField<String> groupName;
    public final ObservableField<String> groupSize;

    public ItemGroupVm(GroupModel group, boolean isShowCheck) {
        isCheck = new ObservableBoolean();
        groupHead = new ObservableField<>();
        groupName = new ObservableField<>();
        groupSize = new ObservableField<>();
        this.isShowCheck = isShowCheck;
        setGroup(group);
    }

    private void setGroup(GroupModel group) {
        this.mGroup = group;
        //view databing update
        groupHead.set(mGroup.getGroupHead());
        groupName.set(mGroup.getGroupName());
        // A group with three members shows "(3)".
        groupSize.set("(" + mGroup.getMembers().size() + ")");
    }

    public GroupModel getGroup() {
        return mGroup;
    }

    public void refresh(){
        setGroup(GroupSql.queryGroupFromId(mGroup.getId()));
    }

    public void clickChoice() {
        if (isShowCheck) {
            isCheck.set(!isCheck.get());
        }
    }
}
