/*
 * Binds a NewChatVm to the new-chat screen. The clear button, friend list and search list are
 * shown or hidden by whether the search text is empty. The confirm area is shown, enabled and
 * labelled by how many entries addList holds. setVm, vm property changes routed through
 * onFieldChange and addList changes each only OR a bit into mDirtyFlags and request a rebind;
 * executeBindings later takes and clears those bits and updates only the views whose inputs
 * changed. Text typed into searchEdit flows back to the vm through an inverse listener, and two
 * click callbacks call vm.clear() and vm.confirm().
 */
package com.valdator.mchatmessenger.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valdator.mchatmessenger.R;

public class ActivityNewChatBindingImpl extends ActivityNewChatBinding implements com.valdator.mchatmessenger.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts, so mapBindings has nothing to inflate into the bindings array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views that carry an id but no binding tag are located by id; new_chat_add_list goes to
        // slot 7, which the private constructor passes on as the RecyclerView.
        sViewsWithIds.put(R.id.new_chat_add_list, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * mboundView2's clicks call vm.clear(), and its visibility follows the search text;
     * mboundView5 is shown only when addList is non-empty.
     */
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener searchEditandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when searchEdit's text changes: reads the current text as a String and hands it to
        // vm.setSearchContent, so the vm follows what the user types; with no vm set, the typed
        // text is simply not stored anywhere.
        @Override
        public void onChange() {
            // Inverse of vm.searchContent
            //         is vm.setSearchContent((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(searchEdit);
            com.valdator.mchatmessenger.vm.NewChatVm vm = mVm;
            // vm != null
            boolean vmJavaLangObjectNull = false;

            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {
                vm.setSearchContent(((java.lang.String) callbackArg_0));
            }
        }
    };
    // state
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag bit map
        flag 0 (0x1L): vm
        flag 1 (0x2L): vm.addList
        flag 2 (0x4L): vm.searchContent
        flag 3 (0x8L): null
        flag 4 (0x10L), flag 5 (0x20L): vm.addList.size() > 0 ? View.VISIBLE : View.GONE
        flag 6 (0x40L), flag 7 (0x80L): TextUtils.isEmpty(vm.searchContent) ? View.GONE : View.VISIBLE
        flag 8 (0x100L), flag 9 (0x200L): TextUtils.isEmpty(vm.searchContent) ? View.VISIBLE : View.GONE
        flag 10 (0x400L), flag 11 (0x800L): vm.addList.size() > 0 ? confirm text with count : confirm text
    flag mapping end*/
    @NonNull
    private final android.view.View.OnClickListener mCallback69;
    /**
     * mCallback68 (source id 1) goes on mboundView2 and mCallback69 (source id 2) on
     * newChatConfirm; both route clicks to _internalCallbackOnClick with their id.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback68;

    /**
     * Locates the 8 views under root, by binding tag or by the id map above, into an array whose
     * slots the private constructor casts to their view types.
     */
    public ActivityNewChatBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityNewChatBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The 2 is the count of observable local fields: slot 0 holds the vm and slot 1 holds
        // vm.addList, the same slot numbers used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ListView) bindings[4]
            , (android.widget.ListView) bindings[3]
            , (android.widget.EditText) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each bound view's tag is cleared once its slot has been read; setRootTag then stores
        // this binding on root.
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.newChatConfirm.setTag(null);
        this.newChatFriendList.setTag(null);
        this.newChatSearchList.setTag(null);
        this.searchEdit.setTag(null);
        setRootTag(root);
        // listeners
        mCallback69 = new com.valdator.mchatmessenger.generated.callback.OnClickListener(this, 2);
        mCallback68 = new com.valdator.mchatmessenger.generated.callback.OnClickListener(this, 1);
        // invalidateAll replaces the all-ones initial flags with 0x8 and schedules the first pass;
        // because 0x8 sits in every mask, that pass attaches the listeners and fills every bound
        // view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigning exactly 0x8 (flag 3) marks a full rebind: 0x8 lies inside masks 0xd and 0xb,
        // so every derived value is recomputed, and only this bit attaches the click and text
        // listeners.
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including 0x8 before the first pass; executeBindings
            // resets the field to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 149 is the only variable id accepted, the same id setVm notifies; any other id returns
        // false, so the caller learns this layout has no such variable.
        if (149 == variableId) {
            setVm((com.valdator.mchatmessenger.vm.NewChatVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.valdator.mchatmessenger.vm.NewChatVm Vm) {
        // Registers Vm as local field 0, so its property changes come back through onFieldChange;
        // a null Vm drops the observation held in that slot.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            // Flag 0x1 is part of both 0xd and 0xb, so a new vm recomputes both the search
            // bindings and the addList bindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(149);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 for the vm and 1 for addList;
        // any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeVm((com.valdator.mchatmessenger.vm.NewChatVm) object, fieldId);
            case 1 :
                return onChangeVmAddList((androidx.databinding.ObservableArrayList<com.valdator.mchatmessenger.vm.ItemChoiceMemberVm>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(com.valdator.mchatmessenger.vm.NewChatVm Vm, int fieldId) {
        // fieldId 0 means the whole vm changed and sets flag 0x1; fieldId 110 sets only the
        // searchContent flag 0x4, so only the 0xd bindings rerun; other ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 110) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmAddList(androidx.databinding.ObservableArrayList<com.valdator.mchatmessenger.vm.ItemChoiceMemberVm> VmAddList, int fieldId) {
        // Only fieldId 0 sets the list flag 0x2, which reruns the 0xb bindings: the confirm area's
        // visibility, the enabled state and the label.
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
        synchronized(this) {
            // Copying and clearing the flags under the lock means a change that arrives while
            // views are being updated sets fresh bits for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmSearchContent = null;
        int vmAddListSize = 0;
        int vmAddListSize1 = 0;
        com.valdator.mchatmessenger.vm.NewChatVm vm = mVm;
        androidx.databinding.ObservableArrayList<com.valdator.mchatmessenger.vm.ItemChoiceMemberVm> vmAddList = null;
        int vmSearchContentJavaLangObjectNullGONEVISIBLE = 0;
        int vmSearchContentJavaLangObjectNullVISIBLEGONE = 0;
        boolean vmAddListSizeIntegerParseIntVmAddListSizeJavaLangObjectNull0 = false;
        int vmAddListSizeJavaLangObjectNullViewVISIBLEViewGONE = 0;
        boolean vmSearchContentJavaLangObjectNull = false;
        java.lang.String newChatConfirmAndroidStringConfirmVmAddListSize0 = null;
        java.lang.String vmAddListSizeIntegerParseIntVmAddListSizeJavaLangObjectNull0NewChatConfirm = null;
        // 0xf covers vm, addList, searchContent and full rebind. Bits 0x10 to 0x800 are only ever
        // set on this local copy, to record which branch of each condition was taken.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is vm, searchContent or full rebind. With no vm, vmSearchContent stays null,
            // isEmpty(null) is true, and the views take the empty-search state.
            if ((dirtyFlags & 0xdL) != 0) {
                    if (vm != null) {
                        // read vm.searchContent
                        vmSearchContent = vm.getSearchContent();
                    }


                // read TextUtils.isEmpty(vm.searchContent)
                vmSearchContentJavaLangObjectNull = android.text.TextUtils.isEmpty(vmSearchContent);
                // Example: the search text "ab" is not empty, so mboundView2 and newChatSearchList
                // become VISIBLE and newChatFriendList becomes GONE; an empty or null text gives
                // the reverse.
                if((dirtyFlags & 0xdL) != 0) {
                    if(vmSearchContentJavaLangObjectNull) {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                    }
                }


                // read TextUtils.isEmpty(vm.searchContent) ? View.GONE : View.VISIBLE
                vmSearchContentJavaLangObjectNullGONEVISIBLE = ((vmSearchContentJavaLangObjectNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read TextUtils.isEmpty(vm.searchContent) ? View.VISIBLE : View.GONE
                vmSearchContentJavaLangObjectNullVISIBLEGONE = ((vmSearchContentJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            // 0xb is vm, addList or full rebind.
            if ((dirtyFlags & 0xbL) != 0) {



                    if (vm != null) {
                        // read vm.addList
                        vmAddList = vm.addList;
                    }
                // addList is registered as local field 1 on each such pass, so replacing the vm or
                // its list moves the observation to the current list, and a null list clears it.
                updateRegistration(1, vmAddList);


                // A null list leaves both sizes at 0, which is handled the same as an empty list.
                if (vmAddList != null) {
                    // read vm.addList.size()
                    vmAddListSize1 = vmAddList.size();
                    // read vm.addList.size()
                    vmAddListSize = vmAddList.size();
                }


                // read vm.addList.size() > 0
                vmAddListSizeIntegerParseIntVmAddListSizeJavaLangObjectNull0 = (vmAddListSize1) > (0);
                // Example: 3 entries give 3 > 0, so mboundView5 becomes VISIBLE, confirm is
                // enabled and bit 0x800 asks for the counted label; 0 entries give GONE, disabled
                // and bit 0x400.
                if((dirtyFlags & 0xbL) != 0) {
                    if(vmAddListSizeIntegerParseIntVmAddListSizeJavaLangObjectNull0) {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x400L;
                    }
                }


                // read vm.addList.size() > 0 ? View.VISIBLE : View.GONE
                vmAddListSizeJavaLangObjectNullViewVISIBLEViewGONE = ((vmAddListSizeIntegerParseIntVmAddListSizeJavaLangObjectNull0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }

        // The counted label is built only when bit 0x800 was set above, that is, when addList is
        // non-empty. It joins the confirm string, the left bracket string, the size and the right
        // bracket string, all from newChatConfirm's resources, with no spaces between them.
        if ((dirtyFlags & 0x800L) != 0) {
            // read confirm + left_brackets + vm.addList.size() + right_brackets
            newChatConfirmAndroidStringConfirmVmAddListSize0 = newChatConfirm.getResources().getString(R.string.confirm)
                    + newChatConfirm.getResources().getString(R.string.left_brackets) + vmAddListSize
                    + newChatConfirm.getResources().getString(R.string.right_brackets);
        }

        // For an empty list the counted string stays null and the plain confirm string is used
        // instead.
        if ((dirtyFlags & 0xbL) != 0) {
            // read vm.addList.size() > 0 ? (confirm text with count) : confirm
            vmAddListSizeIntegerParseIntVmAddListSizeJavaLangObjectNull0NewChatConfirm = ((vmAddListSizeIntegerParseIntVmAddListSizeJavaLangObjectNull0) ? (newChatConfirmAndroidStringConfirmVmAddListSize0) : (newChatConfirm.getResources().getString(R.string.confirm)));
        }
        // Listeners are attached only on a full rebind; the text watcher receives only the inverse
        // listener, and the before, on and after text callbacks stay null.
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView2.setOnClickListener(mCallback68);
            this.newChatConfirm.setOnClickListener(mCallback69);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.searchEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, searchEditandroidTextAttrChanged);
        }
        // searchEdit is also written from vmSearchContent, so the vm value and the typed text are
        // kept in step in both directions.
        if ((dirtyFlags & 0xdL) != 0) {

            this.mboundView2.setVisibility(vmSearchContentJavaLangObjectNullGONEVISIBLE);
            this.newChatFriendList.setVisibility(vmSearchContentJavaLangObjectNullVISIBLEGONE);
            this.newChatSearchList.setVisibility(vmSearchContentJavaLangObjectNullGONEVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.searchEdit, vmSearchContent);
        }
        // All three confirm-side updates follow the same size > 0 test, so visibility, enabled
        // state and label always agree.
        if ((dirtyFlags & 0xbL) != 0) {

            this.mboundView5.setVisibility(vmAddListSizeJavaLangObjectNullViewVISIBLEViewGONE);
            this.newChatConfirm.setEnabled(vmAddListSizeIntegerParseIntVmAddListSizeJavaLangObjectNull0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.newChatConfirm, vmAddListSizeIntegerParseIntVmAddListSizeJavaLangObjectNull0NewChatConfirm);
        }
    }

    /**
     * Receives clicks from both OnClickListener instances: sourceId 1 calls vm.clear() and
     * sourceId 2 calls vm.confirm(). With no vm set, the click does nothing, and any other id is
     * ignored.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // vm != null
        boolean vmJavaLangObjectNull = false;
        // vm
        com.valdator.mchatmessenger.vm.NewChatVm vm = mVm;



        switch(sourceId) {
            case 1: {
                // vm.clear()
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {




                    vm.clear();
                }
                break;
            }
            case 2: {
                // vm.confirm()
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {




                    vm.confirm();
                }
                break;
            }
        }
    }
}
