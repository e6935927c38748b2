/*
 * Binds a PrivacyGroupVm to the group-privacy selection screen. The "none" text and add-group link
 * are shown only when the group list is empty, and the confirm button's enabled state and label
 * follow the number of checked groups. setVm, the view model's property notifications and the
 * observable checks list each OR a bit into mDirtyFlags and request a rebind. executeBindings then
 * snapshots and clears those bits and refreshes only the affected views, and a confirm click is
 * forwarded to the view model's save method.
 */
package com.valdator.mchatmessenger.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valdator.mchatmessenger.R;

/**
 * Concrete binding; it also receives the confirm button's click callback.
 */
public class ActivitySelectPrivacyGroupBindingImpl extends ActivitySelectPrivacyGroupBinding implements com.valdator.mchatmessenger.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 4 to 9 are filled by id lookup here; slots 0 to 3 are the root and the views whose
        // tags the constructor clears.
        sViewsWithIds.put(R.id.select_privacy_group_title, 4);
        sViewsWithIds.put(R.id.select_privacy_group_title_line, 5);
        sViewsWithIds.put(R.id.selectable_privacy_groups, 6);
        sViewsWithIds.put(R.id.select_privacy_group_side_bar, 7);
        sViewsWithIds.put(R.id.select_privacy_group_hint, 8);
        sViewsWithIds.put(R.id.select_privacy_group_choice_members, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback27;

    public ActivitySelectPrivacyGroupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps the root's view tree into a 10-slot array, indices 0 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivitySelectPrivacyGroupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed local fields: slot 0 is the view model and slot 1 its checks list. Note
        // that selectablePrivacyGroups, slot 6, is passed last to match the base constructor's
        // order.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (com.valdator.mchatmessenger.widget.SideBar) bindings[7]
            , (com.valdator.mchatmessenger.widget.TitleLayout) bindings[4]
            , (android.view.View) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            );
        // Clears the tags used to locate these views.
        this.addGroup.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.selectPrivacyGroupConfirm.setTag(null);
        this.selectPrivacyGroupNone.setTag(null);
        setRootTag(root);
        // listeners
        mCallback27 = new com.valdator.mchatmessenger.generated.callback.OnClickListener(this, 1);
        // Must follow the creation of mCallback27, since the 0x8 flag set here is what attaches it
        // in executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with 0x8, which passes every mask in executeBindings, forcing
                // a full recompute and reattaching the listener.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 149 reaches setVm; other ids return false.
        if (149 == variableId) {
            setVm((com.valdator.mchatmessenger.vm.PrivacyGroupVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.valdator.mchatmessenger.vm.PrivacyGroupVm Vm) {
        // Moves observation to the new view model, which may be null. Flag 0x1 makes the next pass
        // reread groups and checks.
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
        // Slot 0 is the view model and slot 1 the checks list registered in executeBindings; true
        // means a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeVm((com.valdator.mchatmessenger.vm.PrivacyGroupVm) object, fieldId);
            case 1 :
                return onChangeVmChecks((androidx.databinding.ObservableArrayList<com.valdator.mchatmessenger.vm.ItemChoiceGroupVm>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(com.valdator.mchatmessenger.vm.PrivacyGroupVm Vm, int fieldId) {
        // Field id 0 marks the whole model (0x1). Id 21 marks checks (0x2) and id 55 marks groups
        // (0x4), per the flag mapping below; other ids are ignored.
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
        else if (fieldId == 55) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmChecks(androidx.databinding.ObservableArrayList<com.valdator.mchatmessenger.vm.ItemChoiceGroupVm> Vmchecks, int fieldId) {
        // A list change reported with field id 0 marks checks dirty so the confirm count and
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
        int vmGroupsSizeInt0NoneVISIBLE = 0;
        boolean vmChecksSizeInt0 = false;
        int vmChecksSize = 0;
        java.lang.String vmConfirmWithChecksSize = null;
        java.lang.String vmConfirm = null;
        // A single read of mVm keeps the whole pass on one view model.
        com.valdator.mchatmessenger.vm.PrivacyGroupVm vm = mVm;

        // Bits are copied and zeroed under the lock so changes made during this pass trigger
        // another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd means vm, groups or full invalidation. A null model or list counts as empty: 0
            // groups gives VISIBLE and 2 groups gives GONE.
            if ((dirtyFlags & 0xdL) != 0) {
                java.util.ArrayList<com.valdator.mchatmessenger.vm.ItemChoiceGroupVm> vmGroups = null;
                if (vm != null) {
                    // read vm.groups
                    vmGroups = vm.getGroups();
                }
                // read vm.groups.size() == 0
                boolean vmGroupsSizeInt0None = (vmGroups != null ? vmGroups.size() : 0) == 0;
                if(vmGroupsSizeInt0None) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
                // read vm.groups.size() == 0 ? View.VISIBLE : View.GONE
                vmGroupsSizeInt0NoneVISIBLE = ((vmGroupsSizeInt0None) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0xb means vm, checks or full invalidation.
            if ((dirtyFlags & 0xbL) != 0) {
                androidx.databinding.ObservableArrayList<com.valdator.mchatmessenger.vm.ItemChoiceGroupVm> vmChecks = null;
                if (vm != null) {
                    // read vm.checks
                    vmChecks = vm.getChecks();
                }
                // Re-registers slot 1 each time so the list currently returned by getChecks is the
                // one observed.
                updateRegistration(1, vmChecks);
                // With no model or list the count stays 0, which disables confirm.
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

        // For example, 4 checks joins the confirm string, the left-bracket string, 4 and the
        // right-bracket string; this happens only when bit 0x80 marks a non-empty selection.
        if ((dirtyFlags & 0x80L) != 0) {
                    android.content.res.Resources selectPrivacyGroupConfirmAndroidResources = selectPrivacyGroupConfirm.getResources();
                    java.lang.String confirmString = selectPrivacyGroupConfirmAndroidResources.getString(R.string.confirm);
                    java.lang.String leftBrackets = selectPrivacyGroupConfirm.getResources().getString(R.string.left_brackets);
                    java.lang.String rightBrackets = selectPrivacyGroupConfirm.getResources().getString(R.string.right_brackets);
                    // confirm + "(" + vm.checks.size() + ")"
                    vmConfirmWithChecksSize = confirmString
                            + leftBrackets
                            + vmChecksSize
                            + rightBrackets;
            }
        if((dirtyFlags & 0xbL) != 0) {
                // An empty selection falls back to the plain confirm string.
                if(vmChecksSizeInt0) {
                        vmConfirm = vmConfirmWithChecksSize;
                }
                else {
                        vmConfirm = selectPrivacyGroupConfirm.getResources().getString(R.string.confirm);
                }
            }

            if ((dirtyFlags & 0xdL) != 0) {
                this.addGroup.setVisibility(vmGroupsSizeInt0NoneVISIBLE);
                this.selectPrivacyGroupNone.setVisibility(vmGroupsSizeInt0NoneVISIBLE);
            }
            // Confirm is enabled only while at least one group is checked.
            if ((dirtyFlags & 0xbL) != 0) {
                this.selectPrivacyGroupConfirm.setEnabled(vmChecksSizeInt0);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.selectPrivacyGroupConfirm, vmConfirm);
            }
            // Only a full invalidation attaches the listener, since mCallback27 is fixed after
            // construction.
            if ((dirtyFlags & 0x8L) != 0) {
                this.selectPrivacyGroupConfirm.setOnClickListener(mCallback27);
            }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // Vm != null
        boolean vmJavaLangObjectNull = false;
        // Vm
        com.valdator.mchatmessenger.vm.PrivacyGroupVm vm = mVm;



        // One click callback exists, so sourceId is not inspected; mVm is copied to a local before
        // the null test.
        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {




            // With no view model bound, a confirm click does nothing.
            vm.savePrivacygroups();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): vm.checks
        flag 2 (0x4L): vm.groups
        flag 3 (0x8L): null
        flag 4 (0x10L): vm.groups.size() == 0 ? View.VISIBLE : View.GONE
        flag 5 (0x20L): vm.groups.size() == 0 ? View.VISIBLE : View.GONE
        flag 6 (0x40L): vm.checks.size() > 0 ? confirm + "(" + vm.checks.size() + ")" : confirm
        flag 7 (0x80L): vm.checks.size() > 0 ? confirm + "(" + vm.checks.size() + ")" : confirm
    flag mapping end*/
    //end
}
