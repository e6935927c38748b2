/*
 * Keeps the dialog's input field and a counter label in step with the view model's content field
 * in both directions. setVm and changes to vm.content set dirty bits and request a rebind.
 * executeBindings later takes and clears those bits under the lock, then writes the content and
 * the counter text. Typing in the field travels back into vm.content through the inverse listener.
 * Bit 0x1 tracks content, bit 0x2 tracks vm, and bit 0x4 is set only by invalidateAll, so the text
 * watcher is installed on that pass alone.
 */
package com.valdator.mchatmessenger.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.valdator.mchatmessenger.R;

public class DialogSnapchatEdittextBindingImpl extends DialogSnapchatEdittextBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the cancel and send labels are found by id, in slots 3 and 4; slots 0 to 2 hold the
        // root, input field and counter label, which come from the layout's binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dialog_snapchat_edit_cancel, 3);
        sViewsWithIds.put(R.id.dialog_snapchat_edit_send, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;

    /**
     * Copies the field's current text into vm.content, and does nothing when vm or vm.content is
     * null, so typing before setVm leaves no trace in the model. Because set notifies,
     * onChangeVmContent then marks bit 0x1 and the next pass writes the same text back.
     */
    private InverseBindingListener dialogSnapchatEditandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.content.get()
            //         is vm.content.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(dialogSnapchatEdit);
            // localize variables for thread safety
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.content
            androidx.databinding.ObservableField<java.lang.String> vmContent = null;
            // vm.content != null
            boolean vmContentJavaLangObjectNull = false;
            // vm
            com.valdator.mchatmessenger.vm.SnapchatEditTextVm vm = mVm;


            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmContent = vm.content;

                vmContentJavaLangObjectNull = (vmContent) != (null);
                if (vmContentJavaLangObjectNull) {




                    vmContent.set((java.lang.String) callbackArg_0);
                }
            }
        }
    };

    public DialogSnapchatEdittextBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 is the number of binding slots, indices 0 to 4, that mapBindings fills.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DialogSnapchatEdittextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed local fields: slot 0 watches vm.content and slot 1 watches vm itself.
        super(bindingComponent, root, 2
            , (android.widget.EditText) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // Clearing the tags that were used to locate these views during mapping.
        this.dialogSnapchatEdit.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Marks the initial bit, so the first executeBindings writes both texts and also attaches
        // the text watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR: 0x4 alone is enough, because the 0x7 mask in
                // executeBindings also covers it.
                mDirtyFlags = 0x4L;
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
        // Only id 149 is accepted and routed to setVm; any other id returns false, so the caller
        // knows the variable belongs elsewhere.
        if (149 == variableId) {
            setVm((com.valdator.mchatmessenger.vm.SnapchatEditTextVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.valdator.mchatmessenger.vm.SnapchatEditTextVm Vm) {
        // Moves the slot 1 observer from the previous model to this one; a null model simply
        // leaves slot 1 unobserved.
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
                return onChangeVmContent((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVm((com.valdator.mchatmessenger.vm.SnapchatEditTextVm) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, meaning a change to the whole field, marks bit 0x1; any other property id
     * returns false and leaves the bits alone.
     */
    private boolean onChangeVmContent(androidx.databinding.ObservableField<java.lang.String> VmContent, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeVm(com.valdator.mchatmessenger.vm.SnapchatEditTextVm Vm, int fieldId) {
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking a snapshot and clearing under the lock means a change that arrives during
            // this pass sets fresh bits for another pass instead of being wiped out.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> vmContent = null;
        java.lang.String vmContentGet = null;
        java.lang.String remainingCount = null;
        java.lang.String getStringInputRestrictionPrompt = null;
        android.content.res.Resources mboundView2Resources = null;
        android.content.res.Resources mboundView2Resources2 = null;
        java.lang.String getStringWord = null;
        com.valdator.mchatmessenger.vm.SnapchatEditTextVm vm = mVm;

        // Any of the three bits recomputes both texts, because the content depends on which vm is
        // current.
        if ((dirtyFlags & 0x7L) != 0) {



                if (vm != null) {
                    // read vm.content
                    vmContent = vm.content;
                }
            // Re-registers slot 0 on every pass, so a newly set vm's content field is observed and
            // the old one dropped; a null vm or content leaves slot 0 with nothing to observe.
            updateRegistration(0, vmContent);


                if (vmContent != null) {
                    // read vm.content.get()
                    vmContentGet = vmContent.get();
                }


                // characters still allowed out of 100
                remainingCount = java.lang.String.valueOf((100) - (vmContentGet != null ? vmContentGet.length() : 0));


                mboundView2Resources = mboundView2.getResources();
                // prompt followed by the remaining count
                getStringInputRestrictionPrompt = mboundView2Resources.getString(com.valdator.mchatmessenger.R.string.input_restriction_prompt) + (remainingCount);


                mboundView2Resources2 = mboundView2.getResources();
                // prompt and count followed by the unit text
                getStringWord = (getStringInputRestrictionPrompt) + mboundView2Resources2.getString(com.valdator.mchatmessenger.R.string.word);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dialogSnapchatEdit, vmContentGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, getStringWord);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Runs only on the pass after invalidateAll (bit 0x4), so the same inverse listener is
            // attached once rather than on every content change.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.dialogSnapchatEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, dialogSnapchatEditandroidTextAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.content
        flag 1 (0x2L): vm
        flag 2 (0x4L): null
    flag mapping end*/
}
