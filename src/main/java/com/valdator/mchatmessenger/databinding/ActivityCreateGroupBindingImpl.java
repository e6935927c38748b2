/*
 * Connects the create-group screen's view model to its views. Setting the model, or a change
 * reported by the model or by its observable checks list, sets bits in mDirtyFlags and asks for a
 * rebind. executeBindings then copies and clears those bits and refreshes only the affected views:
 * the visibility of the add-friend and empty-list views, and the confirm button's text and enabled
 * state. A click on the confirm button comes back through _internalCallbackOnClick, which calls
 * createGroup on whatever model is set at that moment.
 */
package com.valdator.mchatmessenger.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.generated.callback.OnClickListener;

public class ActivityCreateGroupBindingImpl extends ActivityCreateGroupBinding implements OnClickListener.Listener {

    /**
     * No included layouts. sViewsWithIds puts the six views found by id into slots 4 to 9 of the
     * bindings array, so slot 0 is the root and slots 1 to 3 are left for views located by their
     * layout tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.create_group_title, 4);
        sViewsWithIds.put(R.id.create_group_title_line, 5);
        sViewsWithIds.put(R.id.create_group_members, 6);
        sViewsWithIds.put(R.id.create_group_side_bar, 7);
        sViewsWithIds.put(R.id.create_group_hint, 8);
        sViewsWithIds.put(R.id.create_group_choice_members, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback20;

    public ActivityCreateGroupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 10 matches the highest slot used (9) plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityCreateGroupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of 2 is the number of observed local fields: 0 is the model and 1 is its
        // checks list, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (com.valdator.mchatmessenger.widget.SideBar) bindings[7]
            , (com.valdator.mchatmessenger.widget.TitleLayout) bindings[4]
            , (android.view.View) bindings[5]
            );
        // Clears the layout tags that mapBindings used to find these views, so the tags are not
        // left on the live views.
        this.addFriend.setTag(null);
        this.createGroupConfirm.setTag(null);
        this.createGroupNone.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback20 = new OnClickListener(this, 1);
        // Sets the flag that reaches every binding branch, so the first executeBindings fills all
        // the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, dropping any pending bits, because bit 0x8 alone passes
                // every mask tested in executeBindings.
                mDirtyFlags = 0x8L;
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

    /**
     * Only variable id 149 is accepted. For any other id this returns false so the caller knows
     * nothing was stored.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (149 == variableId) {
            setVm((com.valdator.mchatmessenger.vm.CreateGroupVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.valdator.mchatmessenger.vm.CreateGroupVm Vm) {
        // Registers the new model as observed field 0, so its property changes reach onChangeVm.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x1 stands for the whole model, so both the friends branch and the checks branch
            // are recomputed.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(149);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true tells the base class a rebind is needed, and unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeVm((com.valdator.mchatmessenger.vm.CreateGroupVm) object, fieldId);
            case 1 :
                return onChangeVmChecks((androidx.databinding.ObservableArrayList<com.valdator.mchatmessenger.vm.ItemChoiceMemberVm>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(com.valdator.mchatmessenger.vm.CreateGroupVm Vm, int fieldId) {
        // Field id 0 means every property may have changed, so this marks the whole model. Ids 21
        // and 47 set only the checks bit (0x2) or only the friends bit (0x4), following the flag
        // mapping below.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        if (fieldId == 21) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        if (fieldId == 47) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmChecks(androidx.databinding.ObservableArrayList<com.valdator.mchatmessenger.vm.ItemChoiceMemberVm> VmChecks, int fieldId) {
        // Any change to the list itself (for example, an item added or removed) marks checks
        // dirty, so the count and the button refresh.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the bits under the lock, so a change that arrives during this pass
        // sets fresh bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int vmFriendsIsEmptyInt0Int8 = 0;
        int vmChecksSize = 0;
        boolean vmChecksSizeInt0 = false;
        java.lang.String confirmWithChecksCount = null;
        java.lang.String createGroupConfirmText = null;
        boolean VmFriendsIsEmpty = false;
        com.valdator.mchatmessenger.vm.CreateGroupVm Vm = mVm;
        androidx.databinding.ObservableArrayList<com.valdator.mchatmessenger.vm.ItemChoiceMemberVm> VmChecks = null;
        java.util.ArrayList<com.valdator.mchatmessenger.vm.ItemChoiceMemberVm> VmFriends = null;

        // 0xf covers all four input bits. With none set, only the derived-bit checks below can
        // run, and they find nothing.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is model, friends or full invalidation (0x1, 0x4, 0x8). With no model or a null
            // list, the size is taken as 0, so the empty-state views are shown.
            if ((dirtyFlags & 0xdL) != 0) {
                    if (Vm != null) {
                        // read vm.friends
                        VmFriends = Vm.getFriends();
                    }


                    // read vm.friends.size() == 0
                    VmFriendsIsEmpty = ((VmFriends != null) ? VmFriends.size() : 0) == 0;
                if((dirtyFlags & 0xdL) != 0) {
                    if(VmFriendsIsEmpty) {
                            // Records which side of the friends test was taken, in bits 0x20 and
                            // 0x10, beside the input bits.
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                    // read vm.friends.size() == 0 ? View.VISIBLE : View.GONE
                    vmFriendsIsEmptyInt0Int8 = ((VmFriendsIsEmpty) ? (0) : (8));
            }
            // 0xb is model, checks or full invalidation (0x1, 0x2, 0x8).
            if ((dirtyFlags & 0xbL) != 0) {


                    if (Vm != null) {
                        // read vm.checks
                        VmChecks = Vm.getChecks();
                    }
                    // Re-registers whatever list the model now returns, so a replaced checks list
                    // is observed in place of the old one.
                    updateRegistration(1, VmChecks);


                    // read vm.checks.size()
                    vmChecksSize = (VmChecks != null) ? VmChecks.size() : 0;
                    // read vm.checks.size() > 0
                    vmChecksSizeInt0 = (vmChecksSize) > (0);
                    if((dirtyFlags & 0xbL) != 0) {
                        if(vmChecksSizeInt0) {
                                // Bit 0x80 means at least one member is checked and selects the
                                // counted label built below.
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                    }
            }
        }
        // Builds the counted label only when it will be used. For example, with 3 checked members
        // the text is the confirm string, the left-bracket string, "3" and the right-bracket
        // string, joined in that order.
        if ((dirtyFlags & 0x80L) != 0) {

                // read @string/confirm + @string/left_brackets + vm.checks.size() + @string/right_brackets
                confirmWithChecksCount = createGroupConfirm.getResources().getString(R.string.confirm)
                        + createGroupConfirm.getResources().getString(R.string.left_brackets) + vmChecksSize
                        + createGroupConfirm.getResources().getString(R.string.right_brackets);
        }
        if ((dirtyFlags & 0xbL) != 0) {

                // read vm.checks.size() > 0 ? @string/confirm + @string/left_brackets + vm.checks.size() + @string/right_brackets : @string/confirm
                createGroupConfirmText = ((vmChecksSizeInt0) ? (confirmWithChecksCount) : (createGroupConfirm.getResources().getString(R.string.confirm)));
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {

            // Both views share one value: visible when the friends list is empty and gone
            // otherwise.
            this.addFriend.setVisibility(vmFriendsIsEmptyInt0Int8);
            this.createGroupNone.setVisibility(vmFriendsIsEmptyInt0Int8);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // The button is enabled only when the checks count is above zero, so a group cannot be
            // confirmed with no members chosen.
            this.createGroupConfirm.setEnabled(vmChecksSizeInt0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.createGroupConfirm, createGroupConfirmText);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Attached only on full invalidation. setVm does not need to re-attach it, because the
            // callback reads mVm when the click happens.
            this.createGroupConfirm.setOnClickListener(mCallback20);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // vm != null
        boolean Vm1 = false;
        // vm
        com.valdator.mchatmessenger.vm.CreateGroupVm Vm = mVm;
        // vm.createGroup()
        // vm != null
        Vm1 = (Vm) != (null);
        // When no model is set, the click does nothing.
        if (Vm1) {



            Vm.createGroup();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm._all
        flag 1 (0x2L): vm.checks
        flag 2 (0x4L): vm.friends
        flag 3 (0x8L): null
        flag 4 (0x10L): vm.friends.size() == 0 ? View.VISIBLE : View.GONE
        flag 5 (0x20L): vm.friends.size() == 0 ? View.VISIBLE : View.GONE
        flag 6 (0x40L): vm.checks.size() > 0 ? @string/confirm + @string/left_brackets + vm.checks.size() + @string/right_brackets : @string/confirm
        flag 7 (0x80L): vm.checks.size() > 0 ? @string/confirm + @string/left_brackets + vm.checks.size() + @string/right_brackets : @string/confirm
    flag mapping end*/
}
