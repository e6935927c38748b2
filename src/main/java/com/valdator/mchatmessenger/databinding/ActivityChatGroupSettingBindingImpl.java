/*
 * Binds the group settings screen to a SettingGroupVm. It shows the member count with a unit
 * suffix and the group name, and passes the same vm on to an included settings layout. Changes
 * arrive through onFieldChange, which sets bits in mDirtyFlags; requestRebind later leads to
 * executeBindings, which takes a snapshot of the bits, clears them and refreshes only the views
 * whose masks match. Local slots 0, 1 and 2 stand for the member-count observable, the vm and the
 * included binding, and the flag mapping at the end lists which bit belongs to each.
 */
package com.valdator.mchatmessenger.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.valdator.mchatmessenger.R;

public class ActivityChatGroupSettingBindingImpl extends ActivityChatGroupSettingBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eighteen binding slots are mapped; slot 1 (the relative container) holds the included
        // layout_setting, whose binding lands in slot 4.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(1, 
            new String[] {"layout_setting"},
            new int[] {4},
            new int[] {com.valdator.mchatmessenger.R.layout.layout_setting});
        // Views that have ids but no expressions get slots 5 through 17, which the constructor
        // passes to the base class by index.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.valdator.mchatmessenger.R.id.setting_group_title, 5);
        sViewsWithIds.put(com.valdator.mchatmessenger.R.id.setting_member, 6);
        sViewsWithIds.put(com.valdator.mchatmessenger.R.id.tv_group_Member, 7);
        sViewsWithIds.put(com.valdator.mchatmessenger.R.id.setting_group_line, 8);
        sViewsWithIds.put(com.valdator.mchatmessenger.R.id.group_name, 9);
        sViewsWithIds.put(com.valdator.mchatmessenger.R.id.setting_group_name_line, 10);
        sViewsWithIds.put(com.valdator.mchatmessenger.R.id.setting_my_group_qr, 11);
        sViewsWithIds.put(com.valdator.mchatmessenger.R.id.tv_group_qr_code, 12);
        sViewsWithIds.put(com.valdator.mchatmessenger.R.id.setting_group_notice_line, 13);
        sViewsWithIds.put(com.valdator.mchatmessenger.R.id.setting_group_notice, 14);
        sViewsWithIds.put(com.valdator.mchatmessenger.R.id.setting_group_management_line, 15);
        sViewsWithIds.put(com.valdator.mchatmessenger.R.id.setting_group_back2, 16);
        sViewsWithIds.put(com.valdator.mchatmessenger.R.id.setting_group_exit, 17);
    }
    @NonNull
    private final android.widget.RelativeLayout relativeContainer;

    public ActivityChatGroupSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns the views and the included binding
        // in an array indexed by these slot numbers.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityChatGroupSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of local observable slots that onFieldChange and updateRegistration
        // use.
        super(bindingComponent, root, 3
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[9]
            , (android.view.View) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (com.valdator.mchatmessenger.databinding.LayoutSettingBinding) bindings[4]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[15]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[10]
            , (android.widget.TextView) bindings[14]
            , (android.view.View) bindings[13]
            , (com.valdator.mchatmessenger.widget.TitleLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[12]
            );
        // Clearing the tags removes the markers that were used to find these views while mapping.
        this.activityChatGroupSetting.setTag(null);
        this.relativeContainer = (android.widget.RelativeLayout) bindings[1];
        this.relativeContainer.setTag(null);
        // Registers the included binding as a child so that its rebinds follow this one.
        setContainedBinding(this.settingGroupFunction);
        this.settingGroupName.setTag(null);
        this.settingMemberCount.setTag(null);
        setRootTag(root);
        // Forces a first full bind so the views are filled before any change arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs: 0x10 matches every mask in executeBindings (0x1b,
                // 0x13, 0x1a, 0x12), so both texts and the nested vm are set again.
                mDirtyFlags = 0x10L;
        }
        // The included layout is invalidated too, so a full refresh covers both bindings.
        settingGroupFunction.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here as well.
        if (settingGroupFunction.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 149 is the only variable id this binding accepts; any other id returns false so the
        // caller knows nothing was set.
        if (149 == variableId) {
            setVm((com.valdator.mchatmessenger.vm.SettingGroupVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.valdator.mchatmessenger.vm.SettingGroupVm Vm) {
        // Moves the change listener to the new vm in slot 1, so its later notifications are routed
        // to onChangeVm.
        updateRegistration(1, Vm);
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x2 matches every refresh mask, so a new vm redraws both texts and the nested
            // layout.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(149);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        settingGroupFunction.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot number tells which registered observable fired.
        switch (localFieldId) {
            case 0 :
                return onChangeVmMembersCount((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeVm((com.valdator.mchatmessenger.vm.SettingGroupVm) object, fieldId);
            case 2 :
                return onChangeSettingGroupFunction((com.valdator.mchatmessenger.databinding.LayoutSettingBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmMembersCount(androidx.databinding.ObservableInt VmMembersCount, int fieldId) {
        // Only a whole-object change is handled; bit 0x1 later refreshes just the member count
        // text (0x1 & 0x13 is non-zero, 0x1 & 0x1a is zero).
        if (fieldId == com.valdator.mchatmessenger.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVm(com.valdator.mchatmessenger.vm.SettingGroupVm Vm, int fieldId) {
        if (fieldId == com.valdator.mchatmessenger.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 52) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSettingGroupFunction(com.valdator.mchatmessenger.databinding.LayoutSettingBinding SettingGroupFunction, int fieldId) {
        if (fieldId == com.valdator.mchatmessenger.BR._all) {
            synchronized(this) {
                    // Bit 0x4 is in none of the masks in executeBindings, so it drives no setter
                    // there; the included binding still runs through executeBindingsOn.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking the snapshot and clearing it under the lock means a change that arrives
            // during this pass sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableInt vmMembersCount = null;
        com.valdator.mchatmessenger.vm.SettingGroupVm vm = mVm;
        int vmMembersCountGet = 0;
        java.lang.String groupName = null;
        java.lang.String vmGroupName = null;

        // 0x1b covers the count, vm, name and full-refresh bits, and gates every read from the vm.
        if ((dirtyFlags & 0x1bL) != 0) {

                if ((dirtyFlags & 0x13L) != 0) {

                        if (vm != null) {
                            // read vm.members_count
                            vmMembersCount = vm.membersCount;
                        }
                        // Registering again on each read moves the listener if the vm now holds a
                        // different ObservableInt, and drops it when the vm or its count is null.
                        updateRegistration(0, vmMembersCount);

                        // With a null vm or count the value stays 0, so the text becomes 0
                        // followed by the unit_people string; with 5 members it becomes 5 followed
                        // by that string.
                        if (vmMembersCount != null) {
                            // read vm.members_count.get()
                            vmMembersCountGet = vmMembersCount.get();
                        }


                        // read vm.members_count.get() followed by the unit_people text
                        groupName = (vmMembersCountGet) + (settingMemberCount.getResources().getString(R.string.unit_people));
                }
            if ((dirtyFlags & 0x1aL) != 0) {

                    // A null vm leaves the name null, and that null is passed to setText as it is.
                    if (vm != null) {
                        // read vm.groupName
                        vmGroupName = vm.getGroupName();
                    }
            }
        }
        // 0x12 is the vm bit plus the full-refresh bit, so the included layout gets the vm only
        // when the vm was replaced or everything was invalidated.
        if ((dirtyFlags & 0x12L) != 0) {

            this.settingGroupFunction.setVm(vm);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.settingGroupName, vmGroupName);
        }
        if ((dirtyFlags & 0x13L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.settingMemberCount, groupName);
        }
        // Runs the included layout's pending bindings now, after it has received the vm.
        executeBindingsOn(settingGroupFunction);
    }
    /**
     * Starts with every bit set, though the constructor's invalidateAll replaces this with 0x10.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.members_count
        flag 1 (0x2L): vm
        flag 2 (0x4L): settingGroupFunction
        flag 3 (0x8L): vm.groupName
        flag 4 (0x10L): null
    flag mapping end*/
}
