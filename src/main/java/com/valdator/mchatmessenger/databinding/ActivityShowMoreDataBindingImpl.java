/*
 * Binds a SearchsVm to the search result screen. The search text flows both ways between
 * searchEdit and vm.searchContent. The ImageView at slot 2 shows only while that text is
 * non-empty. The TextView at slot 3 shows only while all four of the vm's ObservableBoolean flags
 * are false. Setting vm, or any change to an observed object, ORs a bit into mDirtyFlags and
 * requests a rebind. executeBindings then takes and clears those bits under the lock and touches
 * only the views whose mask matches: 0x1 is vm, 0x2–0x10 are the four flags, 0x20 is vm property
 * 110 and 0x40 is a full invalidation.
 */
package com.valdator.mchatmessenger.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valdator.mchatmessenger.R;

public class ActivityShowMoreDataBindingImpl extends ActivityShowMoreDataBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each entry maps a view id to its slot in the bindings array (4–9), so the constructor
        // can cast views that carry no bound expression; slots 0–3 hold the views the expressions
        // write to.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.search_cancel, 4);
        sViewsWithIds.put(R.id.scrollView, 5);
        sViewsWithIds.put(R.id.lin_parent, 6);
        sViewsWithIds.put(R.id.tv_title, 7);
        sViewsWithIds.put(R.id.line, 8);
        sViewsWithIds.put(R.id.more_list, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener searchEditandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the edited text back to vm.searchContent
            java.lang.String textString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(searchEdit);
            com.valdator.mchatmessenger.vm.SearchsVm vm = mVm;
            if (vm != null) {
                vm.setSearchContent(textString);
            }
        }
    };

    public ActivityShowMoreDataBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the size of the bindings array, one more than the highest slot index 9 used above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityShowMoreDataBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observable registration slots, matching cases 0–4 in onFieldChange.
        super(bindingComponent, root, 5
            , (android.widget.LinearLayout) bindings[6]
            , (android.view.View) bindings[8]
            , (com.valdator.mchatmessenger.widget.InnerScrollListView) bindings[9]
            , (android.widget.ScrollView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.EditText) bindings[1]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.searchEdit.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pass writes every view and installs
        // the text watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 lies inside every mask tested in executeBindings (0x7f, 0x5f, 0x61 and
                // 0x40), so a full invalidation recomputes all views.
                mDirtyFlags = 0x40L;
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
        // 149 is the variable id this layout accepts for vm; any other id returns false so the
        // caller knows this layout has no such variable.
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
        // Moves registration slot 0 to the new vm, so its property changes arrive at onChangeVm
        // and the old vm's no longer do.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            // 0x1 is in both 0x5f and 0x61, so a new vm refreshes the text, the image visibility
            // and the empty-state visibility.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(149);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration slot passed to updateRegistration; an unknown slot
        // reports no change.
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
        // fieldId 0 means every property may have changed, so all vm-dependent bindings are
        // redone; property 110 sets 0x20, which is only in the 0x61 mask, so just the text and
        // image visibility refresh.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 110) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsShowChatRecord(androidx.databinding.ObservableBoolean VmIsShowChatRecord, int fieldId) {
        // The flag bits 0x2–0x10 fall only in the 0x5f mask, so a flag change refreshes the slot-3
        // TextView and leaves the search text alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsShowMarkRecord(androidx.databinding.ObservableBoolean VmIsShowMarkRecord, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsShowContacts(androidx.databinding.ObservableBoolean VmIsShowContacts, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsShowGroupChat(androidx.databinding.ObservableBoolean VmIsShowGroupChat, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags inside the lock means a change that arrives during
            // binding sets fresh bits for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmSearchContent = null;
        int vmNothingShownVisibility = 0;
        int vmSearchContentIsEmptyVisibility = 0;
        com.valdator.mchatmessenger.vm.SearchsVm vm = mVm;

        if ((dirtyFlags & 0x7fL) != 0) {


            if ((dirtyFlags & 0x5fL) != 0) {
                androidx.databinding.ObservableBoolean vmIsShowChatRecord = null;
                androidx.databinding.ObservableBoolean vmIsShowMarkRecord = null;
                androidx.databinding.ObservableBoolean vmIsShowContacts = null;
                androidx.databinding.ObservableBoolean vmIsShowGroupChat = null;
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
                // Re-registering slots 1–4 on each pass tracks the ObservableBoolean instances the
                // current vm holds; with a null vm, each slot is given null.
                updateRegistration(1, vmIsShowChatRecord);
                updateRegistration(2, vmIsShowMarkRecord);
                updateRegistration(3, vmIsShowContacts);
                updateRegistration(4, vmIsShowGroupChat);

                boolean vmIsShowChatRecordGet = vmIsShowChatRecord != null ? vmIsShowChatRecord.get() : false;
                boolean vmIsShowMarkRecordGet = vmIsShowMarkRecord != null ? vmIsShowMarkRecord.get() : false;
                boolean vmIsShowContactsGet = vmIsShowContacts != null ? vmIsShowContacts.get() : false;
                // true when none of the result sections is shown
                boolean vmNothingShown = !vmIsShowChatRecordGet & (!(vmIsShowGroupChat != null ? vmIsShowGroupChat.get() : false) & !vmIsShowContactsGet) & !vmIsShowMarkRecordGet;
                if((dirtyFlags & 0x5fL) != 0) {
                    if(vmNothingShown) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                    vmNothingShownVisibility = vmNothingShown ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            if ((dirtyFlags & 0x61L) != 0) {



                    if (vm != null) {
                        // read vm.searchContent
                        vmSearchContent = vm.getSearchContent();
                    }


                    // TextUtils.isEmpty is true for both null and "", so a missing vm or blank
                    // text hides the image.
                    boolean vmSearchContentIsEmpty = android.text.TextUtils.isEmpty(vmSearchContent);
                if((dirtyFlags & 0x61L) != 0) {
                    if(vmSearchContentIsEmpty) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                    // Example: text "ab" gives VISIBLE, and "" or null gives GONE.
                    vmSearchContentIsEmptyVisibility = vmSearchContentIsEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
            }
        }
        if ((dirtyFlags & 0x61L) != 0) {
            this.mboundView2.setVisibility(vmSearchContentIsEmptyVisibility);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.searchEdit, vmSearchContent);
        }
        if ((dirtyFlags & 0x5fL) != 0) {
            this.mboundView3.setVisibility(vmNothingShownVisibility);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // The watcher is installed only on a full invalidation; the three null callbacks leave
            // only the inverse listener that writes back to vm.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.searchEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, searchEditandroidTextAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
