/*
 * Fills ActivityPrivateFriendsBinding from an eight-slot view array found by mapBindings, and
 * keeps four views in step with the size of the FriendVm's friends list. setVm registers the vm as
 * observable slot 0, sets dirty bit 0x1 and requests a rebind; a whole-object change of the vm
 * sets the same bit through onFieldChange. executeBindings copies and clears mDirtyFlags under the
 * lock and reads vm.friends. When bit 0x1 or 0x2 was set, it shows either the empty prompt or the
 * count text and side bar.
 */
package com.valdator.mchatmessenger.databinding;

import android.view.View;

import com.valdator.mchatmessenger.R;

public class ActivityPrivateFriendsBindingImpl extends ActivityPrivateFriendsBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 0 to 3 are not listed here; they are the root, prompt, count text and side bar,
        // whose tags the constructor clears.
        sViewsWithIds.put(R.id.contacts_title, 4);
        sViewsWithIds.put(R.id.contacts_line1, 5);
        sViewsWithIds.put(R.id.contacts_friend_list, 6);
        sViewsWithIds.put(R.id.contacts_letter, 7);
    }

    public ActivityPrivateFriendsBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityPrivateFriendsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order: the prompt is slot 3, the count text slot 1,
        // the side bar slot 2 and the root slot 0.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ListView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[5]
            , (com.valdator.mchatmessenger.widget.SideBar) bindings[2]
            , (com.valdator.mchatmessenger.widget.TitleLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[0]
            );
        this.contactsAddEmptyPrompt.setTag(null);
        this.contactsFriendCount.setTag(null);
        this.contactsSideBar.setTag(null);
        this.relParent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // executeBindings tests the mask 0x3, so either this bit or the vm bit 0x1
                // refreshes all four bound views.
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
            setVm((com.valdator.mchatmessenger.vm.FriendVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@androidx.annotation.Nullable com.valdator.mchatmessenger.vm.FriendVm Vm) {
        // Registers vm at local field 0 so its later changes arrive in onFieldChange; passing null
        // removes the registration.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of the binding that its vm property changed before the rebind is queued.
        notifyPropertyChanged(149);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVm((com.valdator.mchatmessenger.vm.FriendVm) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(com.valdator.mchatmessenger.vm.FriendVm Vm, int fieldId) {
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
            // Taking the copy and clearing the field under one lock means flags set during this
            // pass are kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.valdator.mchatmessenger.vm.FriendVm vm = mVm;
        // Holds the count text built below; it stays null when neither dirty bit 0x1 nor 0x2 is
        // set.
        java.lang.String vmFriendsContactsCountJavaLangObjectNullContactsCountAndVmFriendsCountComMchatMchatmessengerContactsCountC = null;
        java.util.ArrayList<com.valdator.mchatmessenger.vm.ItemFriendVm> vmFriends = null;
        int vmFriendsCount = 0;
        boolean vmFriendsCountInt0 = false;

        if ((dirtyFlags & 0x3L) != 0) {



                if (vm != null) {
                    // read vm.friends
                    vmFriends = vm.friends;
                }


                // read vm.friends.count
                vmFriendsCount = (vmFriends) != (null) ? vmFriends.size() : 0;
                // read (vm.friends.count) == (0)
                vmFriendsCountInt0 = (vmFriendsCount) == (0);
                // read vm.friends.count + @string/contacts_friends_count
                vmFriendsContactsCountJavaLangObjectNullContactsCountAndVmFriendsCountComMchatMchatmessengerContactsCountC = (vmFriendsCount)
                    + (contactsFriendCount.getResources().getString(R.string.contacts_friends_count));
            // Bits 0x4 to 0x20 record which branch of the zero test was taken, and they are set
            // only on the local copy.
            if((dirtyFlags & 0x3L) != 0) {
                if(vmFriendsCountInt0) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // With zero friends the prompt is shown and the count text and side bar are hidden;
            // with one or more friends all three are reversed.
            this.contactsAddEmptyPrompt.setVisibility(((vmFriendsCountInt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE)));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contactsFriendCount, vmFriendsContactsCountJavaLangObjectNullContactsCountAndVmFriendsCountComMchatMchatmessengerContactsCountC);
            this.contactsFriendCount.setVisibility(((vmFriendsCountInt0) ? (android.view.View.GONE) : (android.view.View.VISIBLE)));
            this.contactsSideBar.setVisibility(((vmFriendsCountInt0) ? (android.view.View.GONE) : (android.view.View.VISIBLE)));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
        flag 2 (0x4L): vm.friends.count
        flag 3 (0x8L): vm.friends.count
        flag 4 (0x10L): vm.friends.count
        flag 5 (0x20L): vm.friends.count
    flag mapping end*/
}
