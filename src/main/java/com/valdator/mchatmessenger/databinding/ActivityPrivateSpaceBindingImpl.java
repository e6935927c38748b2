/*
 * Maps a ten-slot view array into ActivityPrivateSpaceBinding and shows or hides the friend and
 * group sections depending on whether the PrivacySpaceVm's lists have entries. setVm registers the
 * vm at observable slot 0, sets dirty bit 0x1 and requests a rebind, and a whole-object vm change
 * marks the same bit. executeBindings copies and clears mDirtyFlags under the lock. If bit 0x1 or
 * 0x2 was set, it reads vm.groups and vm.friends and sets the visibility of the two sections.
 */
package com.valdator.mchatmessenger.databinding;

import android.view.View;

import com.valdator.mchatmessenger.R;

public class ActivityPrivateSpaceBindingImpl extends ActivityPrivateSpaceBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 0 to 2 are absent here: the root ScrollView and the two section layouts, whose
        // tags the constructor clears.
        sViewsWithIds.put(R.id.private_space_title, 3);
        sViewsWithIds.put(R.id.rl_add_private_friend, 4);
        sViewsWithIds.put(R.id.icon_add_privacy_friend, 5);
        sViewsWithIds.put(R.id.rl_add_private_group, 6);
        sViewsWithIds.put(R.id.icon_add_privacy_group, 7);
        sViewsWithIds.put(R.id.rcv_private_friend_list, 8);
        sViewsWithIds.put(R.id.rcv_private_group_list, 9);
    }
    // views
    @androidx.annotation.NonNull
    private final android.widget.ScrollView mboundView0;

    public ActivityPrivateSpaceBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityPrivateSpaceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 becomes the friend section and slot 2 the group section; the other views come
        // from the id table above.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[1]
            , (com.valdator.mchatmessenger.view.TestLinearlayout) bindings[2]
            , (com.valdator.mchatmessenger.widget.TitleLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[6]
            );
        this.llPrivacyFriend.setTag(null);
        this.llPrivacyGroup.setTag(null);
        // The root ScrollView is kept in a private field because the base class has no field for
        // it.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits; because executeBindings tests the mask 0x3, this bit
                // alone refreshes both sections.
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // binding id of the vm variable
        if (149 == variableId) {
            setVm((com.valdator.mchatmessenger.vm.PrivacySpaceVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@androidx.annotation.Nullable com.valdator.mchatmessenger.vm.PrivacySpaceVm Vm) {
        // Registers vm at local field 0 so its whole-object changes reach onFieldChange; null
        // removes the registration.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(149);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVm((com.valdator.mchatmessenger.vm.PrivacySpaceVm) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(com.valdator.mchatmessenger.vm.PrivacySpaceVm Vm, int fieldId) {
        // 0 means the whole object changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the same lock as the copy keeps any flags set during this pass for
            // the next rebind.
            mDirtyFlags = 0;
        }
        com.valdator.mchatmessenger.vm.PrivacySpaceVm vm = mVm;
        java.util.ArrayList<com.valdator.mchatmessenger.vm.ItemFriendVm> vmFriends = null;
        boolean vmFriendsCountInt0 = false;
        java.util.ArrayList<com.valdator.mchatmessenger.vm.ItemGroupVm> vmGroups = null;
        boolean vmGroupsCountInt0 = false;

        if ((dirtyFlags & 0x3L) != 0) {



                if (vm != null) {
                    // read vm.groups
                    vmGroups = vm.groups;
                    // read vm.friends
                    vmFriends = vm.friends;
                }


                // read vm.groups.count > 0
                vmGroupsCountInt0 = ((vmGroups != null) ? (vmGroups.size()) : (0)) > (0);
                // read vm.friends.count > 0
                vmFriendsCountInt0 = ((vmFriends != null) ? (vmFriends.size()) : (0)) > (0);
            // Bits 0x4 to 0x20 record which branch of each test was taken and are set only on the
            // local copy of the flags.
            if((dirtyFlags & 0x3L) != 0) {
                if(vmGroupsCountInt0) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(vmFriendsCountInt0) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Each section uses GONE rather than INVISIBLE when empty, so it takes up no space in
            // the ScrollView.
            this.llPrivacyFriend.setVisibility(((vmFriendsCountInt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE)));
            this.llPrivacyGroup.setVisibility(((vmGroupsCountInt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE)));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
        flag 2 (0x4L): vm.groups.count > 0
        flag 3 (0x8L): vm.groups.count > 0
        flag 4 (0x10L): vm.friends.count > 0
        flag 5 (0x20L): vm.friends.count > 0
    flag mapping end*/
}
