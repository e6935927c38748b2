/*
 * Keeps the phone-contact views in step with a PhoneContactVm and feeds user input back into it. A
 * new model from setVm, or a change notification from the model, sets bits in mDirtyFlags and
 * requests a rebind. executeBindings later takes and clears those bits under a lock and updates
 * only the views whose inputs changed. Text typed into the search box reaches vm.setSearchContent
 * through an inverse listener, and a tap on the clear icon reaches vm.delete() through
 * _internalCallbackOnClick. The constructor ends with invalidateAll so that the first pass
 * installs the listeners and sets every value.
 */
package com.valdator.mchatmessenger.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.vm.PhoneContactVm;

public class ActivityPhoneContactBindingImpl extends ActivityPhoneContactBinding implements com.valdator.mchatmessenger.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views without binding expressions are found by id and go into slots 5 to 8; slots 0 to 4
        // hold the root and the bound views, which together fill the 9 slots that mapBindings
        // allocates.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.phone_contacts_title, 5);
        sViewsWithIds.put(R.id.phone_contacts_line, 6);
        sViewsWithIds.put(R.id.no_result, 7);
        sViewsWithIds.put(R.id.phone_contacts_letter, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final View.OnClickListener mCallback21;
    /**
     * Runs when the text watcher installed in executeBindings sees the EditText change. It reads
     * the current text as a String and stores it on the model; when no model is set, the edit is
     * dropped.
     */
    private InverseBindingListener phoneContactsSearchEditandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.searchContent
            //         is vm.setSearchContent((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(phoneContactsSearchEdit);
            // localize variables for thread safety
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm
            PhoneContactVm vm = mVm;

            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {
                vm.setSearchContent(((java.lang.String) callbackArg_0));
            }
        }
    };
    /**
     * Bit meanings: 0x1 is a new or wholly changed vm, 0x2 is the search-text input, 0x4 is the
     * contact-list input, and 0x8 forces a full pass. It starts with all bits set, and the
     * constructor then narrows it through invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ActivityPhoneContactBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills a 9-slot array using view tags and sViewsWithIds;
        // the private constructor then casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityPhoneContactBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed slot, index 0, is used for the model itself; setVm registers it there.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.EditText) bindings[1]
            , (com.valdator.mchatmessenger.widget.SideBar) bindings[4]
            , (com.valdator.mchatmessenger.widget.TitleLayout) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the layout tags that were used to locate these views now that they are mapped,
        // leaving each view's tag free.
        this.mboundView0.setTag(null);
        this.phoneContactsList.setTag(null);
        this.phoneContactsSearchClear.setTag(null);
        this.phoneContactsSearchEdit.setTag(null);
        this.phoneContactsSideBar.setTag(null);
        // Stores this binding on the root view so that a later lookup from that view returns this
        // instance.
        setRootTag(root);
        // listeners
        mCallback21 = new com.valdator.mchatmessenger.generated.callback.OnClickListener(this, 1);
        // Sets up the click listener with source id 1, then schedules the first full pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single 0x8 bit is enough because every mask tested in executeBindings (0xb,
                // 0xd and 0x8) contains it.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from the moment a change marks a bit until executeBindings copies and
            // clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 149 is the only variable id this binding accepts; any other id returns false so the
        // caller knows it was not handled.
        if (149 == variableId) {
            setVm((com.valdator.mchatmessenger.vm.PhoneContactVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.valdator.mchatmessenger.vm.PhoneContactVm Vm) {
        // Moves the slot-0 observer to the new model, so that model's property changes arrive in
        // onFieldChange with localFieldId 0.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            // 0x1 is in both the 0xb and 0xd masks, so a new model recomputes both the search text
            // and the contact list.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that its vm property changed.
        notifyPropertyChanged(149);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVm((com.valdator.mchatmessenger.vm.PhoneContactVm) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(com.valdator.mchatmessenger.vm.PhoneContactVm Vm, int fieldId) {
        // fieldId 0 is the catch-all change notification, so it is treated like a new model and
        // marks 0x1.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // 110 sets 0x2, which only the search-text block reads, and 27 sets 0x4, which only the
        // contact block reads; any other id returns false and causes no rebind.
        if (fieldId == 110) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 27) {
            synchronized(this) {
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
            // Copies and clears the flags in one locked step, so a change that arrives during the
            // pass sets fresh bits and leads to another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmGetSearchContent = null;
        com.valdator.mchatmessenger.vm.PhoneContactVm vm = mVm;
        java.util.ArrayList<com.valdator.mchatmessenger.vm.ItemPhoneContactVm> vmContacts = null;
        int vmSearchContentJavaLangObjectNullViewGONEViewVISIBLE = 0;
        boolean vmSearchContentJavaLangObjectNull = false;
        boolean vmContactsIntNotifyRegistry0 = false;
        int vmContactsIntNotifyRegistry0ViewGONEViewVISIBLE = 0;
        int vmContactsSizeInt1 = 0;

        // 0xf is set when any of the four input bits is set.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xb is 0x8, 0x2 and 0x1 together. For example, when only 0x4 is dirty this block is
            // skipped and the search views are left alone.
            if ((dirtyFlags & 0xbL) != 0) {

                    // TextUtils.isEmpty is true for both null and "", so a missing model or empty
                    // text hides the clear icon with GONE.
                    if (vm != null) {
                        // read vm.searchContent
                        vmGetSearchContent = vm.getSearchContent();
                    }


                    // read android.text.TextUtils.isEmpty(vm.searchContent)
                    vmSearchContentJavaLangObjectNull = android.text.TextUtils.isEmpty(vmGetSearchContent);
                if((dirtyFlags & 0xbL) != 0) {
                    if(vmSearchContentJavaLangObjectNull) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read android.text.TextUtils.isEmpty(vm.searchContent) ? View.GONE : View.VISIBLE
                    vmSearchContentJavaLangObjectNullViewGONEViewVISIBLE = ((vmSearchContentJavaLangObjectNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            if ((dirtyFlags & 0xdL) != 0) {

                    if (vm != null) {
                        // read vm.contacts
                        vmContacts = vm.getContacts();
                    }



                        // A null list leaves the size at 0, so it hides the views just as an empty
                        // list does; a list of 3 contacts gives VISIBLE.
                        if (vmContacts != null) {
                            // read vm.contacts.size()
                            vmContactsSizeInt1 = vmContacts.size();
                        }


                        // read (vm.contacts.size()) == (0)
                        vmContactsIntNotifyRegistry0 = (vmContactsSizeInt1) == (0);
                    if((dirtyFlags & 0xdL) != 0) {
                        if(vmContactsIntNotifyRegistry0) {
                                dirtyFlags |= 0x20L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                        }
                    }


                        // read (vm.contacts.size()) == (0) ? View.GONE : View.VISIBLE
                        vmContactsIntNotifyRegistry0ViewGONEViewVISIBLE = ((vmContactsIntNotifyRegistry0) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }
        // batch finished

        if ((dirtyFlags & 0x8L) != 0) {
            // api target 1

            this.phoneContactsSearchClear.setOnClickListener(mCallback21);
            // The click listener and text watcher are installed only on a full pass, not every
            // time the model changes.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.phoneContactsSearchEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, phoneContactsSearchEditandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // api target 1

            this.phoneContactsList.setVisibility(vmContactsIntNotifyRegistry0ViewGONEViewVISIBLE);
            // The list and the side bar always share one visibility value; the no-result text is
            // not touched here.
            this.phoneContactsSideBar.setVisibility(vmContactsIntNotifyRegistry0ViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // api target 1

            this.phoneContactsSearchClear.setVisibility(vmSearchContentJavaLangObjectNullViewGONEViewVISIBLE);
            // The text adapter skips the update when the text is unchanged, so echoing the model's
            // value back does not loop through the inverse listener.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneContactsSearchEdit, vmGetSearchContent);
        }
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // vm != null
        boolean vmJavaLangObjectNull = false;
        // vm
        com.valdator.mchatmessenger.vm.PhoneContactVm vm = mVm;



        // sourceId is not checked because this binding registers only one click callback.
        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {



            vm.delete();
        }
    }
}
