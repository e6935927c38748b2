/*
 * Binds the group list screen to a GroupListVm. It shows tvNoJoinGroup only while vm.groups is
 * null or empty. It observes both the vm (slot 1) and its groups ObservableArrayList (slot 0), so
 * replacing the vm or adding or removing groups sets a dirty bit. executeBindings then reads the
 * list size again and sets the text view's visibility.
 */
package com.valdator.mchatmessenger.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ViewDataBinding;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.vm.GroupListVm;
import com.valdator.mchatmessenger.vm.ItemGroupVm;
import com.valdator.mchatmessenger.widget.TitleLayout;

public class ActivityGroupListBindingImpl extends ActivityGroupListBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleLayout, 2);
        sViewsWithIds.put(R.id.view, 3);
        // Views with ids but no expressions get fixed slots 2 to 4. tvNoJoinGroup has an
        // expression and so takes slot 1.
        sViewsWithIds.put(R.id.lv_group_list, 4);
    }
    private final LinearLayout mboundView0;

    public ActivityGroupListBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Five slots cover the root, tvNoJoinGroup and the three id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityGroupListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields are observed: slot 0 is vm.groups and slot 1 is the vm.
        super(bindingComponent, root, 2
            , (ListView) bindings[4]
            , (TitleLayout) bindings[2]
            , (TextView) bindings[1]
            , (View) bindings[3]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // tvNoJoinGroup's tag was only used to find it during mapBindings, so it is cleared here.
        this.tvNoJoinGroup.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is the full-invalidate bit, and it is inside the 0x7 mask that
                // executeBindings tests, so the first pass always sets the visibility.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 149 is the variable id that setVm reports. Any other id is refused with false.
        if (149 == variableId) {
            setVm((GroupListVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(GroupListVm Vm) {
        // Slot 1 moves the vm listener to the new vm, and bit 0x2 then makes executeBindings
        // register the groups list again.
        updateRegistration(1, Vm);
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(149);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // List changes arrive with field id 0, so any add, remove or replace in vm.groups
                // sets bit 0x1.
                return onChangeVmGroups((ObservableArrayList<ItemGroupVm>) object, fieldId);
            case 1 :
                return onChangeVm((GroupListVm) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmGroups(ObservableArrayList<ItemGroupVm> VmGroups, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeVm(GroupListVm Vm, int fieldId) {
        switch (fieldId) {
            // Only an all-properties notification (id 0) from the vm marks it dirty. Any other
            // property id returns false and triggers no rebind.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are taken and reset under the lock, so changes made during the update set
            // new bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int vmGroupsSize = 0;
        GroupListVm vm = mVm;
        ObservableArrayList<ItemGroupVm> vmGroups = null;
        boolean vmGroupsSizeMore0 = false;
        int tvNoJoinGroupVisibility = 0;

        if ((dirtyFlags & 0x7L) != 0) {


                if (vm != null) {
                    // read vm.groups
                    vmGroups = vm.groups;
                }
                // Registering slot 0 on every pass follows the vm's current list. If the vm or its
                // list is null, the old list listener is dropped.
                updateRegistration(0, vmGroups);


                if (vmGroups != null) {
                    // read vm.groups.size()
                    vmGroupsSize = vmGroups.size();
                }


                // read vm.groups.size() > 0
                vmGroupsSizeMore0 = vmGroupsSize > 0;
                if((dirtyFlags & 0x7L) != 0) {
                    if(vmGroupsSizeMore0) {
                            // Bits 0x10 and 0x8 record which branch of the size test was taken.
                            // The flag map lists both under the visibility expression.
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }


                // read vm.groups.size() > 0 ? View.GONE : View.VISIBLE
                tvNoJoinGroupVisibility = ((vmGroupsSizeMore0) ? (View.GONE) : (View.VISIBLE));
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // All three tracked bits (list, vm, invalidate) lead to the same single view update.
            this.tvNoJoinGroup.setVisibility(tvNoJoinGroupVisibility);
        }
    }
    /**
     * All bits start set, so the binding counts as pending until its first executeBindings.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.groups
        flag 1 (0x2L): vm
        flag 2 (0x4L): null
        flag 3 (0x8L): vm.groups.size() > 0 ? View.GONE : View.VISIBLE
        flag 4 (0x10L): vm.groups.size() > 0 ? View.GONE : View.VISIBLE
    flag mapping end*/
}
