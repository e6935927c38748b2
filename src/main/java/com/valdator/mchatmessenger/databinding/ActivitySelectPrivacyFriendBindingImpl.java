/*
 * Binds a PrivacyFriendVm to the friend-privacy selection screen. The "none" text and add-friend
 * link are shown only when the friend list is empty, and the confirm button's enabled state and
 * label follow how many entries are checked. Changes arrive three ways: through setVm, through the
 * view model's property notifications, and through the observable checks list. Each one ORs a bit
 * into mDirtyFlags and asks for a rebind. executeBindings later snapshots and clears those bits
 * and updates only the views whose inputs changed, while a confirm click is forwarded to the view
 * model's save method.
 */
package com.valdator.mchatmessenger.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valdator.mchatmessenger.R;

/**
 * Concrete binding for this screen; it also serves as the listener that the confirm button's click
 * wrapper calls back into.
 */
public class ActivitySelectPrivacyFriendBindingImpl extends ActivitySelectPrivacyFriendBinding implements com.valdator.mchatmessenger.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts are bound here, so mapBindings receives null for them.
        sIncludes = null;
        // Views without binding expressions are found by id and stored at the slot given here,
        // filling slots 4 to 9; slots 0 to 3 are the root and the views whose tags the constructor
        // clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.select_privacy_friend_title, 4);
        sViewsWithIds.put(R.id.select_privacy_friend_title_line, 5);
        sViewsWithIds.put(R.id.select_privacy_friend_members, 6);
        sViewsWithIds.put(R.id.select_privacy_friend_side_bar, 7);
        sViewsWithIds.put(R.id.select_privacy_friend_hint, 8);
        sViewsWithIds.put(R.id.select_privacy_friend_choice_members, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback6;

    /**
     * Maps the root's view tree into a 10-slot array (indices 0 to 9), then hands it to the
     * private constructor.
     */
    public ActivitySelectPrivacyFriendBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivitySelectPrivacyFriendBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed local fields: slot 0 is the view model and slot 1 its
        // checks list, matching the cases in onFieldChange. Each cast fixes which array slot feeds
        // which view field of the base class.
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
        // Clears the tags that were used to locate these views so they do not stay on the views.
        this.addFriend.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.selectPrivacyFriendConfirm.setTag(null);
        this.selectPrivacyFriendNone.setTag(null);
        // Marks the root view so the binding can later be found from it.
        setRootTag(root);
        // listeners
        mCallback6 = new com.valdator.mchatmessenger.generated.callback.OnClickListener(this, 1);
        // Must follow the creation of mCallback6, because the 0x8 flag set here is what makes
        // executeBindings attach that listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing them in. 0x8 alone passes every mask tested
                // in executeBindings (0xf, 0xd, 0xb and 0x8), so everything is recomputed and the
                // click listener is reattached.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Work is pending while any dirty bit remains; executeBindings zeroes them all at
            // once.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 149 is accepted and routed to setVm; any other id returns false,
        // telling the caller this layout has no such variable.
        if (149 == variableId) {
            setVm((com.valdator.mchatmessenger.vm.PrivacyFriendVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.valdator.mchatmessenger.vm.PrivacyFriendVm Vm) {
        // Moves observation from the previous view model to the new one, which may be null. Flag
        // 0x1 then makes executeBindings reread both friends and checks.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Announces to observers of this binding that its vm variable changed.
        notifyPropertyChanged(149);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by registration slot: 0 is the view model and 1 is the checks list registered
        // in executeBindings. Returning true means a bit was set and a rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeVm((com.valdator.mchatmessenger.vm.PrivacyFriendVm) object, fieldId);
            case 1 :
                return onChangeVmChecks((androidx.databinding.ObservableArrayList<com.valdator.mchatmessenger.vm.ItemChoiceMemberExVm>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(com.valdator.mchatmessenger.vm.PrivacyFriendVm Vm, int fieldId) {
        // Field id 0 means the whole view model changed and sets 0x1. Ids 21 and 47 set the checks
        // (0x2) and friends (0x4) bits respectively, per the flag mapping below, and any other id
        // is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 21) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 47) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmChecks(androidx.databinding.ObservableArrayList<com.valdator.mchatmessenger.vm.ItemChoiceMemberExVm> Vmchecks, int fieldId) {
        // Any list change reported with field id 0 marks checks dirty, so the confirm count and
        // enabled state are recomputed.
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
        int vmFriendsSizeInt0NoneVISIBLE = 0;
        boolean vmChecksSizeInt0 = false;
        int vmChecksSize = 0;
        java.lang.String vmConfirmWithChecksSize = null;
        java.lang.String vmChecksSizeInt0ConfirmText = null;
        // mVm is read once so the whole pass works on a single view model even if setVm runs
        // meanwhile.
        com.valdator.mchatmessenger.vm.PrivacyFriendVm vm = mVm;

        // Copies and zeroes the dirty bits under the lock first, so a change arriving mid-pass
        // sets fresh bits and schedules another pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0xf covers the four stored bits. 0xd means vm, friends or full invalidation, and 0xb
        // means vm, checks or full invalidation.
        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xdL) != 0) {
                java.util.ArrayList<com.valdator.mchatmessenger.vm.ItemChoiceMemberExVm> vmFriends = null;
                // A null view model or null list counts as empty. For example, 0 friends gives
                // VISIBLE and 5 friends gives GONE.
                if (vm != null) {
                    // read vm.friends
                    vmFriends = vm.getFriends();
                }
                // read vm.friends.size() == 0
                boolean vmFriendsSizeInt0None = (vmFriends != null ? vmFriends.size() : 0) == 0;
                // Bits 0x10 to 0x80 exist only in this local copy and record which branch of a
                // conditional was taken.
                if(vmFriendsSizeInt0None) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
                // read vm.friends.size() == 0 ? View.VISIBLE : View.GONE
                vmFriendsSizeInt0NoneVISIBLE = ((vmFriendsSizeInt0None) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0xbL) != 0) {
                androidx.databinding.ObservableArrayList<com.valdator.mchatmessenger.vm.ItemChoiceMemberExVm> vmChecks = null;
                if (vm != null) {
                    // read vm.checks
                    vmChecks = vm.getChecks();
                }
                // Re-registers slot 1 on each recompute, so the list now returned by getChecks,
                // even a new instance or null, is the one observed.
                updateRegistration(1, vmChecks);
                // With no view model or no list the count stays 0, which disables confirm.
                if (vmChecks != null) {
                    // read vm.checks.size()
                    vmChecksSize = vmChecks.size();
                }
                // read vm.checks.size() > 0
                vmChecksSizeInt0 = vmChecksSize > 0;
                if(vmChecksSizeInt0) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
        }
        // The counted label is built only when checks is non-empty (bit 0x80). For example, 3
        // checks joins the confirm string, the left-bracket string, 3 and the right-bracket
        // string.
        if ((dirtyFlags & 0x80L) != 0) {
                    android.content.res.Resources selectPrivacyFriendConfirmAndroidResources = selectPrivacyFriendConfirm.getResources();
                    java.lang.String confirmString = selectPrivacyFriendConfirmAndroidResources.getString(R.string.confirm);
                    java.lang.String leftBrackets = selectPrivacyFriendConfirm.getResources().getString(R.string.left_brackets);
                    java.lang.String rightBrackets = selectPrivacyFriendConfirm.getResources().getString(R.string.right_brackets);
                    // confirm + "(" + vm.checks.size() + ")"
                    vmConfirmWithChecksSize = confirmString
                            + leftBrackets
                            + vmChecksSize
                            + rightBrackets;
            }
        // With an empty selection the plain confirm string is used.
        if((dirtyFlags & 0xbL) != 0) {
                    // read vm.checks.size() > 0 ? confirm + "(" + vm.checks.size() + ")" : confirm
                    vmChecksSizeInt0ConfirmText = ((vmChecksSizeInt0) ? (vmConfirmWithChecksSize) : (selectPrivacyFriendConfirm.getResources().getString(R.string.confirm)));
            }

            // View writes come after every value is computed, each guarded by the same mask as its
            // inputs.
            if ((dirtyFlags & 0xdL) != 0) {
                this.addFriend.setVisibility(vmFriendsSizeInt0NoneVISIBLE);
                this.selectPrivacyFriendNone.setVisibility(vmFriendsSizeInt0NoneVISIBLE);
            }
            if ((dirtyFlags & 0xbL) != 0) {
                // Confirm is clickable only while at least one entry is checked.
                this.selectPrivacyFriendConfirm.setEnabled(vmChecksSizeInt0);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.selectPrivacyFriendConfirm, vmChecksSizeInt0ConfirmText);
            }
            // The listener is attached only on a full invalidation, since mCallback6 does not
            // change after construction.
            if ((dirtyFlags & 0x8L) != 0) {
                this.selectPrivacyFriendConfirm.setOnClickListener(mCallback6);
            }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // Vm != null
        boolean vmJavaLangObjectNull = false;
        // Vm
        com.valdator.mchatmessenger.vm.PrivacyFriendVm vm = mVm;



        // The source id is not checked because this layout has one click callback; mVm is copied
        // to a local before the null test.
        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {




            // With no view model bound, a confirm click does nothing.
            vm.savePrivacyFriends();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): vm.checks
        flag 2 (0x4L): vm.friends
        flag 3 (0x8L): null
        flag 4 (0x10L): vm.friends.size() == 0 ? View.VISIBLE : View.GONE
        flag 5 (0x20L): vm.friends.size() == 0 ? View.VISIBLE : View.GONE
        flag 6 (0x40L): vm.checks.size() > 0 ? confirm + "(" + vm.checks.size() + ")" : confirm
        flag 7 (0x80L): vm.checks.size() > 0 ? confirm + "(" + vm.checks.size() + ")" : confirm
    flag mapping end*/
    //end
}
