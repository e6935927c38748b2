/*
 * Drives the delete-members screen's confirm button from a DeleteMemberVm: its text, its enabled
 * state and its click. The binding observes two values, the view model as local field 1 and its
 * selectedList as local field 0; a change to either sets a dirty bit and schedules a rebind.
 * executeBindings then recomputes the list size, disables the button when nothing is selected and
 * shows the count in brackets otherwise. A click is routed through mCallback1 to
 * _internalCallbackOnClick, which calls confirmBtn on the current view model.
 */
package com.valdator.mchatmessenger.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valdator.mchatmessenger.BR;
import com.valdator.mchatmessenger.R;

public class ActivityMemberManageBindingImpl extends ActivityMemberManageBinding implements com.valdator.mchatmessenger.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 2 to 9 are found by view id; slot 0 is the root and slot 1 the confirm button,
        // giving the 10 slots passed to mapBindings.
        sViewsWithIds.put(R.id.contacts_title, 2);
        sViewsWithIds.put(R.id.select, 3);
        sViewsWithIds.put(R.id.recyclerViewHead, 4);
        sViewsWithIds.put(R.id.ll_search_bar, 5);
        sViewsWithIds.put(R.id.et_search, 6);
        sViewsWithIds.put(R.id.contacts_friend_list, 7);
        sViewsWithIds.put(R.id.contacts_side_bar, 8);
        sViewsWithIds.put(R.id.contacts_letter, 9);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Built in the constructor with source id 1, which is the id this listener reports to
     * _internalCallbackOnClick when the button is clicked.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback1;

    public ActivityMemberManageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityMemberManageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 declares the two observable local fields used by updateRegistration: 0 for the
        // selected list and 1 for the view model.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[1]
            , (android.widget.ListView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (com.valdator.mchatmessenger.widget.SideBar) bindings[8]
            , (com.valdator.mchatmessenger.widget.TitleLayout) bindings[2]
            , (android.widget.EditText) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            );
        this.confirmDelete.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.valdator.mchatmessenger.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 sits inside the 0x7 mask and is the only bit that attaches the click
                // listener, so this full refresh both sets the listener and recomputes text and
                // state.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // mDirtyFlags starts with every bit set, so this reports pending work before the first
        // pass has run.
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
        if (149 == variableId) {
            setVm((com.valdator.mchatmessenger.vm.DeleteMemberVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.valdator.mchatmessenger.vm.DeleteMemberVm Vm) {
        // Moves the observation for local field 1 to the new model, so changes reported by a
        // replaced model no longer mark this binding dirty.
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
                return onChangeVmSelectedList((androidx.databinding.ObservableArrayList<com.valdator.mchatmessenger.vm.ItemChoiceMemberVm>) object, fieldId);
            case 1 :
                return onChangeVm((com.valdator.mchatmessenger.vm.DeleteMemberVm) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmSelectedList(androidx.databinding.ObservableArrayList<com.valdator.mchatmessenger.vm.ItemChoiceMemberVm> VmSelectedList, int fieldId) {
        // Only notifications carrying BR._all set the dirty bit and return true; any other field
        // id leaves the binding untouched.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVm(com.valdator.mchatmessenger.vm.DeleteMemberVm Vm, int fieldId) {
        if (fieldId == BR._all) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableArrayList<com.valdator.mchatmessenger.vm.ItemChoiceMemberVm> vmSelectedList = null;
        int vmSelectedListSize = 0;
        com.valdator.mchatmessenger.vm.DeleteMemberVm vm = mVm;
        java.lang.String confirmDeleteText = null;
        java.lang.String confirmDeleteCountText = null;
        boolean vmSelectedListSizeInt0 = false;
        boolean vmSelectedListSizeNotInt0 = false;

        if ((dirtyFlags & 0x7L) != 0) {


                if (vm != null) {
                    // read vm.selectedList
                    vmSelectedList = vm.selectedList;
                }
                // Registered on every pass so that if the model swaps in a new list, or the model
                // becomes null, field 0 follows the current list.
                updateRegistration(0, vmSelectedList);


                // With a null model or list the size stays 0, which yields the disabled plain-text
                // state.
                if (vmSelectedList != null) {
                    // read vm.selectedList.size()
                    vmSelectedListSize = vmSelectedList.size();
                }

                // read vm.selectedList.size() == 0
                vmSelectedListSizeInt0 = (vmSelectedListSize) == (0);
                // read vm.selectedList.size() != 0
                vmSelectedListSizeNotInt0 = (vmSelectedListSize) != (0);

                if((dirtyFlags & 0x7L) != 0) {
                    // Records which branch of the size test applies, so the count string below is
                    // built only when it will be shown.
                    if(vmSelectedListSizeInt0) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
        }

        // With 3 members selected, for example, this joins the confirm and left_brackets strings,
        // the number 3 and the right_brackets string.
        if ((dirtyFlags & 0x8L) != 0) {
                // read @string/confirm + @string/left_brackets + vm.selectedList.size() + @string/right_brackets
                confirmDeleteCountText = ((confirmDelete.getResources().getString(R.string.confirm) + confirmDelete.getResources().getString(R.string.left_brackets)) + vmSelectedListSize) + confirmDelete.getResources().getString(R.string.right_brackets);
        }

        if ((dirtyFlags & 0x7L) != 0) {
                // read vm.selectedList.size() == 0 ? @string/confirm : @string/confirm + @string/left_brackets + vm.selectedList.size() + @string/right_brackets
                confirmDeleteText = ((vmSelectedListSizeInt0) ? (confirmDelete.getResources().getString(R.string.confirm)) : (confirmDeleteCountText));
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Set only on full refreshes, since the callback reads mVm at click time and need not
            // be reattached when the model changes.
            this.confirmDelete.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Enabled exactly when at least one member is selected; with 0 selected the button
            // shows only the confirm string and cannot be clicked.
            this.confirmDelete.setEnabled(vmSelectedListSizeNotInt0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.confirmDelete, confirmDeleteText);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // vm != null
        boolean vmJavaLangObjectNull = false;
        // vm
        com.valdator.mchatmessenger.vm.DeleteMemberVm vm = mVm;



        // sourceId is not checked because mCallback1 is the only callback; mVm is read at click
        // time, so a model set after the listener was attached still receives the click.
        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {



            // A click before any model is set does nothing.
            vm.confirmBtn();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.selectedList
        flag 1 (0x2L): vm
        flag 2 (0x4L): null
        flag 3 (0x8L): vm.selectedList.size() == 0 is false
        flag 4 (0x10L): vm.selectedList.size() == 0 is true
    flag mapping end*/
}
