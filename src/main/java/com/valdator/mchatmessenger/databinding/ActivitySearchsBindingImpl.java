/*
 * Keeps a layout's views in step with a SearchsVm. Four ObservableBoolean flags on the vm show or
 * hide four result sections and the views around them. A placeholder view appears only when all
 * four flags are off, and the search EditText shows the vm's search content while typed text is
 * written back into it. Each change, whether from setVm or from an observer callback routed by
 * onFieldChange, only ORs a bit into mDirtyFlags and asks for a rebind. executeBindings later
 * takes and clears those bits under the lock, reads the vm once and writes only the views whose
 * mask matches.
 */
package com.valdator.mchatmessenger.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.vm.SearchsVm;

public class ActivitySearchsBindingImpl extends ActivitySearchsBinding  {

    /**
     * Stays null because the layout pulls in no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression are found by id, and each is mapped to
        // its slot in the 27-entry array built by mapBindings. Here that is slots 24 to 26, which
        // the constructor passes to the base class.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.search_cancel, 24);
        sViewsWithIds.put(R.id.scrollView, 25);
        sViewsWithIds.put(R.id.lin_parent, 26);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * These views are kept only so executeBindings can set their visibility. The number in each
     * name is the view's slot in the bindings array, and mboundView0 is the root.
     */
    @NonNull
    private final TextView mboundView11;
    @NonNull
    private final View mboundView12;
    @NonNull
    private final TextView mboundView13;
    @NonNull
    private final View mboundView14;
    @NonNull
    private final TextView mboundView16;
    @NonNull
    private final View mboundView17;
    @NonNull
    private final TextView mboundView18;
    @NonNull
    private final View mboundView19;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView21;
    @NonNull
    private final View mboundView22;
    @NonNull
    private final TextView mboundView23;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final View mboundView4;
    @NonNull
    private final TextView mboundView6;
    @NonNull
    private final View mboundView7;
    @NonNull
    private final TextView mboundView8;
    @NonNull
    private final View mboundView9;
    // Inverse Binding Event Handlers
    private InverseBindingListener searchEditandroidTextAttrChanged = new InverseBindingListener() {
        // Copies the EditText text into the current vm. While no vm is set it does nothing, so
        // text typed before setVm is not stored anywhere.
        @Override
        public void onChange() {
            // Inverse of vm.searchContent
            //         is vm.setSearchContent((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(searchEdit);
            // localize variables for thread safety
            com.valdator.mchatmessenger.vm.SearchsVm vm = mVm;
            boolean vmJavaLangObjectNull = false;

            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {
                vm.setSearchContent(((java.lang.String) (callbackArg_0)));
            }
        }
    };

    // Dirty Flags for targets
    private long mDirtyFlags = -1;

    /**
     * mapBindings walks root and fills a 27-slot array with the tagged views and the id-mapped
     * ones, and the private constructor then unpacks that array.
     */
    public  ActivitySearchsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));

    }
    private  ActivitySearchsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @Nullable Object[] bindings ) {
        // The count 5 is the number of observable slots: slot 0 is the vm and slots 1 to 4 are the
        // four flags, matching the cases in onFieldChange.
        super(bindingComponent, root, 5
            , (com.valdator.mchatmessenger.widget.InnerScrollListView) bindings[15]
            , (com.valdator.mchatmessenger.widget.InnerScrollListView) bindings[5]
            , (com.valdator.mchatmessenger.widget.InnerScrollListView) bindings[10]
            , (LinearLayout) bindings[26]
            , (com.valdator.mchatmessenger.widget.InnerScrollListView) bindings[20]
            , (ScrollView) bindings[25]
            , (TextView) bindings[24]
            , (android.widget.EditText) bindings[1]
            );
        // Clears the binding tags that mapBindings used to find each view, then marks the root as
        // bound by this object.
        this.chatRecord.setTag(null);
        this.contacts.setTag(null);
        this.groupChat.setTag(null);
        this.markRecord.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView11 = (TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (View) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (View) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView16 = (TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (View) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (TextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (View) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView21 = (TextView) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (View) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView23 = (TextView) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (View) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (View) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (View) bindings[9];
        this.mboundView9.setTag(null);
        this.searchEdit.setTag(null);
        setRootTag(root);
        // The constructor ends here, so the first pass always updates every view and attaches the
        // text watcher. This only schedules the pass; it does not run it.
        invalidateAll();
    }

    /**
     * Replaces all dirty bits with 0x40 alone. That is enough because every mask tested in
     * executeBindings includes 0x40, and 0x40 is also the only bit that attaches the text watcher.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit means a pass is still owed; no nested bindings need to be asked.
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
        // Only id 149 is accepted, the same id setVm reports. Any other id returns false and
        // changes nothing.
        if (149 == variableId) {
            setVm((com.valdator.mchatmessenger.vm.SearchsVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.valdator.mchatmessenger.vm.SearchsVm Vm) {
        // Moves observation of slot 0 to the new vm before storing it; null just drops the old
        // listener. Bit 0x1 is in every mask, so the next pass re-reads all four flags and the
        // search content.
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
        // Callbacks arrive by the slot number given to updateRegistration. A true result makes the
        // base class schedule a rebind; false leaves the bits untouched.
        switch (localFieldId) {
            case 0 :
                return onChangeVm((com.valdator.mchatmessenger.vm.SearchsVm) object, fieldId);
            case 1 :
                return onChangeVmIsShowChatRecord((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeVmIsShowMarkRecord((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeVmIsShowContacts((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeVmIsShowGroupChat((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(com.valdator.mchatmessenger.vm.SearchsVm Vm, int fieldId) {
        // On the vm, id 0 (a whole-object change) marks 0x1 and reloads everything. Id 110 marks
        // 0x20, which only the search-content mask 0x61 contains, so only the text and the view
        // tied to it refresh. Any other id is ignored.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 110: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeVmIsShowChatRecord(androidx.databinding.ObservableBoolean VmIsShowChatRecord, int fieldId) {
        // Each flag handler marks its own bit (0x2, 0x4, 0x8 or 0x10) on id 0, the id an
        // ObservableBoolean reports when set is called. Other ids return false.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeVmIsShowMarkRecord(androidx.databinding.ObservableBoolean VmIsShowMarkRecord, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeVmIsShowContacts(androidx.databinding.ObservableBoolean VmIsShowContacts, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeVmIsShowGroupChat(androidx.databinding.ObservableBoolean VmIsShowGroupChat, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Bits are copied and cleared in one locked step. A change that arrives during this pass
        // sets a fresh bit and schedules another pass, so it is never lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reading the vm once keeps the whole pass on one instance even if setVm runs meanwhile.
        SearchsVm vm = mVm;
        ObservableBoolean vmIsShowChatRecord = null;
        ObservableBoolean vmIsShowMarkRecord = null;
        ObservableBoolean vmIsShowContacts = null;
        ObservableBoolean vmIsShowGroupChat = null;
        boolean vmIsShowChatRecordGet = false;
        boolean vmIsShowMarkRecordGet = false;
        boolean vmIsShowContactsGet = false;
        boolean vmIsShowGroupChatGet = false;
        boolean nothingShown = false;
        java.lang.String vmGetSearchContent = null;
        boolean vmGetSearchContentEmpty = false;
        // These defaults of 0 are never applied as they are: each value is overwritten under the
        // same mask that later writes it to a view.
        int vmIsShowChatRecordViewVISIBLEViewGONE = 0;
        int vmIsShowMarkRecordViewVISIBLEViewGONE = 0;
        int vmIsShowContactsViewVISIBLEViewGONE = 0;
        int vmIsShowGroupChatViewVISIBLEViewGONE = 0;
        int nothingShownViewVISIBLEViewGONE = 0;
        int vmGetSearchContentEmptyViewGONEViewVISIBLE = 0;

        if ((dirtyFlags & 0x7fL) != 0) {
            // A change to the vm or to any single flag re-reads all four flags, because the
            // placeholder depends on every one of them.
            if ((dirtyFlags & 0x5fL) != 0) {
                if (vm != null) {
                    // read vm.isShowChatRecord
                    vmIsShowChatRecord = vm.isShowChatRecord;
                    // read vm.isShowMarkRecord
                    vmIsShowMarkRecord = vm.isShowMarkRecord;
                    // read vm.isShowContacts
                    vmIsShowContacts = vm.isShowContacts;
                    // read vm.isShowGroupChat
                    vmIsShowGroupChat = vm.isShowGroupChat;
                }
                // Points slots 1 to 4 at the current flag objects. With a null vm these become
                // null, which drops listeners left on a previous vm's flags.
                updateRegistration(1, vmIsShowChatRecord);
                updateRegistration(2, vmIsShowMarkRecord);
                updateRegistration(3, vmIsShowContacts);
                updateRegistration(4, vmIsShowGroupChat);

                // A missing flag object reads as false and so hides its section.
                if (vmIsShowChatRecord != null) {
                    // read vm.isShowChatRecord.get()
                    vmIsShowChatRecordGet = vmIsShowChatRecord.get();
                }
                if((dirtyFlags & 0x43L) != 0) {
                    if(vmIsShowChatRecordGet) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                if (vmIsShowMarkRecord != null) {
                    // read vm.isShowMarkRecord.get()
                    vmIsShowMarkRecordGet = vmIsShowMarkRecord.get();
                }
                if((dirtyFlags & 0x45L) != 0) {
                    if(vmIsShowMarkRecordGet) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                if (vmIsShowContacts != null) {
                    // read vm.isShowContacts.get()
                    vmIsShowContactsGet = vmIsShowContacts.get();
                }
                if((dirtyFlags & 0x49L) != 0) {
                    if(vmIsShowContactsGet) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
                if (vmIsShowGroupChat != null) {
                    // read vm.isShowGroupChat.get()
                    vmIsShowGroupChatGet = vmIsShowGroupChat.get();
                }
                if((dirtyFlags & 0x51L) != 0) {
                    if(vmIsShowGroupChatGet) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }

                if((dirtyFlags & 0x43L) != 0) {
                    // read vm.isShowChatRecord.get() ? View.VISIBLE : View.GONE
                    vmIsShowChatRecordViewVISIBLEViewGONE = ((vmIsShowChatRecordGet) ? (View.VISIBLE) : (View.GONE));
                }

                // true when none of the result sections is shown
                nothingShown = !vmIsShowContactsGet & !vmIsShowGroupChatGet & !vmIsShowChatRecordGet & !vmIsShowMarkRecordGet;
                if((dirtyFlags & 0x5fL) != 0) {
                    if(nothingShown) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
                // Example: with contacts true and the other flags false, nothingShown is false and
                // the placeholder is GONE. With a null vm all four read false, so the placeholder
                // becomes VISIBLE.
                nothingShownViewVISIBLEViewGONE = ((nothingShown) ? (View.VISIBLE) : (View.GONE));

                if((dirtyFlags & 0x45L) != 0) {
                    // read vm.isShowMarkRecord.get() ? View.VISIBLE : View.GONE
                    vmIsShowMarkRecordViewVISIBLEViewGONE = ((vmIsShowMarkRecordGet) ? (View.VISIBLE) : (View.GONE));
                }
                if((dirtyFlags & 0x49L) != 0) {
                    // read vm.isShowContacts.get() ? View.VISIBLE : View.GONE
                    vmIsShowContactsViewVISIBLEViewGONE = ((vmIsShowContactsGet) ? (View.VISIBLE) : (View.GONE));
                }
                if((dirtyFlags & 0x51L) != 0) {
                    // read vm.isShowGroupChat.get() ? View.VISIBLE : View.GONE
                    vmIsShowGroupChatViewVISIBLEViewGONE = ((vmIsShowGroupChatGet) ? (View.VISIBLE) : (View.GONE));
                }
            }
            // Runs on a new vm, on vm property 110 or on a full invalidate; a flag change alone
            // leaves the text as it is.
            if ((dirtyFlags & 0x61L) != 0) {
                if (vm != null) {
                    // read vm.searchContent
                    vmGetSearchContent = vm.getSearchContent();
                }

                // read TextUtils.isEmpty(vm.searchContent)
                vmGetSearchContentEmpty = TextUtils.isEmpty(vmGetSearchContent);
                // TextUtils.isEmpty treats null and "" alike, so a null vm or empty content hides
                // mboundView2 and gives the EditText a null text.
                if(vmGetSearchContentEmpty) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }

                // read TextUtils.isEmpty(vm.searchContent) ? View.GONE : View.VISIBLE
                vmGetSearchContentEmptyViewGONEViewVISIBLE = ((vmGetSearchContentEmpty) ? (View.GONE) : (View.VISIBLE));
            }
        }

        // Views are written only after all reads, and only for sections whose mask matched. For
        // example, a change of the contacts flag alone (0x8) passes 0x49 and 0x5f but not 0x43,
        // 0x45, 0x51 or 0x61, so only the contacts views and the placeholder change.
        if ((dirtyFlags & 0x43L) != 0) {
            this.chatRecord.setVisibility(vmIsShowChatRecordViewVISIBLEViewGONE);
            this.mboundView12.setVisibility(vmIsShowChatRecordViewVISIBLEViewGONE);
            this.mboundView13.setVisibility(vmIsShowChatRecordViewVISIBLEViewGONE);
            this.mboundView14.setVisibility(vmIsShowChatRecordViewVISIBLEViewGONE);
            this.mboundView16.setVisibility(vmIsShowChatRecordViewVISIBLEViewGONE);
            this.mboundView17.setVisibility(vmIsShowChatRecordViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x49L) != 0) {
            this.contacts.setVisibility(vmIsShowContactsViewVISIBLEViewGONE);
            this.mboundView3.setVisibility(vmIsShowContactsViewVISIBLEViewGONE);
            this.mboundView4.setVisibility(vmIsShowContactsViewVISIBLEViewGONE);
            this.mboundView6.setVisibility(vmIsShowContactsViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x51L) != 0) {
            this.groupChat.setVisibility(vmIsShowGroupChatViewVISIBLEViewGONE);
            this.mboundView11.setVisibility(vmIsShowGroupChatViewVISIBLEViewGONE);
            this.mboundView7.setVisibility(vmIsShowGroupChatViewVISIBLEViewGONE);
            this.mboundView8.setVisibility(vmIsShowGroupChatViewVISIBLEViewGONE);
            this.mboundView9.setVisibility(vmIsShowGroupChatViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x45L) != 0) {
            this.markRecord.setVisibility(vmIsShowMarkRecordViewVISIBLEViewGONE);
            this.mboundView18.setVisibility(vmIsShowMarkRecordViewVISIBLEViewGONE);
            this.mboundView19.setVisibility(vmIsShowMarkRecordViewVISIBLEViewGONE);
            this.mboundView21.setVisibility(vmIsShowMarkRecordViewVISIBLEViewGONE);
            this.mboundView22.setVisibility(vmIsShowMarkRecordViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            this.mboundView2.setVisibility(vmGetSearchContentEmptyViewGONEViewVISIBLE);
            // Text put here by the vm also passes through the watcher, which hands it back to
            // setSearchContent.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.searchEdit, vmGetSearchContent);
        }
        if ((dirtyFlags & 0x5fL) != 0) {
            this.mboundView23.setVisibility(nothingShownViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // Attached only on a full invalidate, which the constructor always requests, so the
            // watcher is in place before the user can type.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.searchEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, searchEditandroidTextAttrChanged);
        }
    }
}
