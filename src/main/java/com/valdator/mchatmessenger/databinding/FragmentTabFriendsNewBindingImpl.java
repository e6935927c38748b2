/*
 * Keeps the new friends tab in step with a FriendVm. The size of vm.friends decides the empty
 * prompt, the friend count text and whether the count and the side bar are shown. setVm and
 * whole-object change callbacks from the vm set bit 0x1 in mDirtyFlags and request a rebind, and
 * invalidateAll sets 0x2. executeBindings clears the bits and, when either was set, recomputes
 * from the list size and writes the views. The computation matches FragmentTabFriendsBindingImpl,
 * but with no fragment variable the invalidate bit is 0x2, so the mask is 0x3 rather than 0x5.
 */
package com.valdator.mchatmessenger.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.vm.FriendVm;

public class FragmentTabFriendsNewBindingImpl extends FragmentTabFriendsNewBinding   {

    /**
     * There are no included layouts, so mapBindings receives null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 4 to 11 are found by view id; slots 0 to 3 are not in this table.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fragment_contacts_title, 4);
        sViewsWithIds.put(R.id.ll_friend_group, 5);
        sViewsWithIds.put(R.id.contacts_friend_group, 6);
        sViewsWithIds.put(R.id.contacts_friend_add, 7);
        sViewsWithIds.put(R.id.contacts_search_bar, 8);
        sViewsWithIds.put(R.id.contacts_line1, 9);
        sViewsWithIds.put(R.id.contacts_friend_list, 10);
        sViewsWithIds.put(R.id.contacts_letter, 11);
    }

    public FragmentTabFriendsNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots, one past the highest slot in use (11).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentTabFriendsNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed slot for the vm; each cast must match the view class in the layout.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.view.View) bindings[9]
            , (android.widget.LinearLayout) bindings[8]
            , (com.valdator.mchatmessenger.widget.SideBar) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[0]
            );
        // Clears the tags of the root and the three views written by executeBindings, then tags
        // the root with this binding.
        this.contactsAddEmptyPrompt.setTag(null);
        this.contactsFriendCount.setTag(null);
        this.contactsSideBar.setTag(null);
        this.relParent.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting flags with 0x2 and schedules the first bind, so the views
        // are set even if no vm arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidate bit here; with 0x1 for vm changes it forms the 0x3
                // mask.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 149 is handled; this class has no setFragment, so id 44, like any other id,
        // returns false.
        if (149 == variableId) {
            setVm((FriendVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable FriendVm Vm) {
        // Observed slot 0 receives the vm; with a null vm nothing is observed, and the bind treats
        // the list as empty.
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
                return onChangeVm((FriendVm) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(FriendVm Vm, int fieldId) {
        // Field id 0 is the only notification that marks the binding dirty; other ids return false
        // and leave the views unchanged until setVm, invalidateAll or another id 0 notification.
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
        // Takes and zeroes the pending bits under the lock, so a change during the bind schedules
        // another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.ArrayList<com.valdator.mchatmessenger.vm.ItemFriendVm> vmFriends = null;
        boolean vmFriendsSizeInt0 = false;
        int vmFriendsSize = 0;
        java.lang.String vmFriendsSizeContactsFriendCountGetResourcesGetStringRStringContactsFriendsCount = null;
        com.valdator.mchatmessenger.vm.FriendVm vm = mVm;
        java.lang.String vmFriendsSizeContactsFriendCountGetResourcesGetStringRStringContactsFriendsCountVmFriendsSize = null;
        int vmFriendsSizeInt0IntVisibility = 0;
        int vmFriendsSizeInt0Int0IntVisibility = 0;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null vm or a null list both give a size of 0 and the empty-list display.
                if (vm != null) {
                    // read vm.friends
                    vmFriends = vm.friends;
                }

                if (vmFriends != null) {
                    // read vm.friends.size()
                    vmFriendsSize = vmFriends.size();
                }

                    // read vm.friends.size() > 0
                    vmFriendsSizeInt0 = (vmFriendsSize) > (0);
                if((dirtyFlags & 0x3L) != 0) {
                    if(vmFriendsSizeInt0) {
                            dirtyFlags |= 0x4L;
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x20L;
                    }
                }

                    // read vm.friends.size() > 0 ? View.GONE : View.VISIBLE
                    vmFriendsSizeInt0IntVisibility = ((vmFriendsSizeInt0) ? (android.view.View.GONE) : (android.view.View.VISIBLE));

                    // read vm.friends.size() > 0 ? View.VISIBLE : View.GONE
                    vmFriendsSizeInt0Int0IntVisibility = ((vmFriendsSizeInt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

                // read vm.friends.size() + (contactsFriendCount.getResources()).getString(R.string.contacts_friends_count)
                vmFriendsSizeContactsFriendCountGetResourcesGetStringRStringContactsFriendsCountVmFriendsSize = (java.lang.String.valueOf(vmFriendsSize)) + ((contactsFriendCount.getResources()).getString(R.string.contacts_friends_count));

            // The count text is the decimal size followed directly by the contacts_friends_count
            // string; for 0 friends it still begins with "0", but the count view is hidden.
            vmFriendsSizeContactsFriendCountGetResourcesGetStringRStringContactsFriendsCount = (vmFriendsSizeContactsFriendCountGetResourcesGetStringRStringContactsFriendsCountVmFriendsSize);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // With 5 friends the prompt is GONE and the count and side bar are VISIBLE; with 0
            // friends the reverse. All three views change in the same pass.
            this.contactsAddEmptyPrompt.setVisibility(vmFriendsSizeInt0IntVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contactsFriendCount, vmFriendsSizeContactsFriendCountGetResourcesGetStringRStringContactsFriendsCount);
            this.contactsFriendCount.setVisibility(vmFriendsSizeInt0Int0IntVisibility);
            this.contactsSideBar.setVisibility(vmFriendsSizeInt0Int0IntVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
