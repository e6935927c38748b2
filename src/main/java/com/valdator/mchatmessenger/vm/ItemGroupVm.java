/*
 * Wraps one group for a selectable list. The group's head, name and member count are copied into
 * observable fields for binding, and refresh reloads the group from the database by id and copies
 * them again. clickChoice toggles the check state only when the list shows checkboxes.
 */
package com.valdator.mchatmessenger.vm;

import android.graphics.drawable.Drawable;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.valdator.mchatmessenger.model.GroupModel;
import com.valdator.mchatmessenger.model.sql.GroupSql;

public class ItemGroupVm extends BaseVm {

    private GroupModel mGroup;
    public final ObservableBoolean isCheck = new ObservableBoolean();
    public final ObservableField<String> groupHead = new ObservableField<>();
    public final ObservableField<String> groupName = new ObservableField<>();
    public final ObservableField<String> groupSize = new ObservableField<>();
    public final boolean isShowCheck;

    public Drawable error;

    public ItemGroupVm(GroupModel group, boolean isShowCheck) {
        this.isShowCheck = isShowCheck;
        setGroup(group);
    }

    private void setGroup(GroupModel group) {
        mGroup = group;
        groupHead.set(mGroup.getGroupHead());
        groupName.set(mGroup.getGroupName());
        // The count is shown in parentheses, e.g. a group with 5 members gives "(5)".
        groupSize.set("(" + mGroup.getMembers().size() + ")");
    }

    public GroupModel getGroup() {
        return mGroup;
    }

    public void refresh() {
        setGroup(GroupSql.queryGroupFromId(mGroup.getId()));
    }

    /**
     * Does nothing when checkboxes are hidden, so isCheck keeps its default false there.
     */
    public void clickChoice() {
        if (isShowCheck) {
            isCheck.set(!isCheck.get());
        }
    }
}
