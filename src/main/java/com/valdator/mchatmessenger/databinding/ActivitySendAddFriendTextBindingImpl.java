/*
 * Binds the add-friend text screen. setVm observes the view model in slot 0. Each executeBindings
 * pass reads vm.content, observes that field in slot 1, and from it computes the EditText text,
 * the remaining-characters prompt and the visibility of the clear icon. Typing goes back into
 * vm.content through addFriendEditandroidTextAttrChanged. A click on mboundView2 travels through
 * mCallback1 to _internalCallbackOnClick, which calls vm.delete().
 */
package com.valdator.mchatmessenger.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.generated.callback.OnClickListener;
import com.valdator.mchatmessenger.vm.AddFriendTextVm;

/**
 * Binds the add-friend text screen to an AddFriendTextVm. It keeps vm.content and the EditText in
 * sync both ways, shows how many characters remain out of 16, and shows an ImageView only while
 * the text is non-empty. Dirty bits: 0x1 is vm, 0x2 is vm.content, 0x4 is a full rebind, and 0x8
 * and 0x10 are set only inside executeBindings.
 */
public class ActivitySendAddFriendTextBindingImpl extends ActivitySendAddFriendTextBinding implements OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The title view takes index 4. It has no expressions and is only passed to the base
        // class.
        sViewsWithIds.put(R.id.send_add_friend_title, 4);
    }

    /**
     * There is one instance for the whole lifetime, built with source id 1 and installed on
     * mboundView2 during a full rebind.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    @NonNull
    private final android.widget.LinearLayout mboundView0;

    @NonNull
    private final android.widget.ImageView mboundView2;

    public ActivitySendAddFriendTextBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 sizes the view array for indices 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivitySendAddFriendTextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 gives two observed slots: 0 for the vm and 1 for vm.content.
        super(bindingComponent, root, 2
                , (android.widget.EditText) bindings[1]
                , (android.widget.TextView) bindings[3]
                , (com.valdator.mchatmessenger.widget.TitleLayout) bindings[4]
                );
        this.addFriendEdit.setTag(null);
        this.inputPrompt.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // mCallback1 is assigned before invalidateAll, so it exists before any pass installs it as
        // the click listener.
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    /**
     * Called when the EditText text changes. If vm or vm.content is null, the edit is not stored
     * anywhere.
     */
    private InverseBindingListener addFriendEditandroidTextAttrChanged = new InverseBindingListener() {

        public void onChange() {
            // writes the edited text back into sendAddFriendVm.content
            //  localize variables for thread safety
            // sendAddFriendVm
            AddFriendTextVm sendAddFriendVm = mVm;
            // sendAddFriendVm != null
            boolean sendAddFriendVmJavaLangObjectNull = false;
            // sendAddFriendVm.content
            androidx.databinding.ObservableField<java.lang.String> sendAddFriendVmContent = null;
            // sendAddFriendVm.content != null
            boolean sendAddFriendVmContentJavaLangObjectNull = false;
            // addFriendEdit.getTextString()
            java.lang.String addFriendEditGetTextString = null;

            // The text is read before the null checks, but it is used only when both vm and
            // vm.content exist.
            addFriendEditGetTextString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(addFriendEdit);
            sendAddFriendVmJavaLangObjectNull = (sendAddFriendVm) != (null);
            if (sendAddFriendVmJavaLangObjectNull) {
                // content is read from the current vm each time, so the text goes to whichever
                // field the vm holds now.
                sendAddFriendVmContent = sendAddFriendVm.content;

                sendAddFriendVmContentJavaLangObjectNull = (sendAddFriendVmContent) != (null);
                if (sendAddFriendVmContentJavaLangObjectNull) {
                    // ObservableField.set notifies only when the value changes. The notification
                    // reaches onChangeVmContent, which sets 0x2, and the rebind then writes the
                    // same text back, which the text adapter skips.
                    sendAddFriendVmContent.set(((java.lang.String) (addFriendEditGetTextString)));
                }
            }
        }
    };

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x4 alone already selects every block in
            // executeBindings.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // This is also true for the all-ones initial value before invalidateAll runs.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 149 is the id of the "vm" variable
        if (149 == variableId) {
            setVm((AddFriendTextVm) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable AddFriendTextVm Vm) {
        // Observes the new vm in slot 0 and drops the old one, so changes on a replaced vm no
        // longer mark this binding dirty.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged(149) lets observers of this binding know the vm variable was
        // replaced.
        notifyPropertyChanged(149);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There is no default case, so unknown slots fall through to false and request no rebind.
        switch (localFieldId) {
            case 0:
            return onChangeVm((AddFriendTextVm) object, fieldId);
            case 1:
            return onChangeVmContent((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }

    /**
     * Only fieldId 0 marks the vm dirty; any other property id returns false and causes no rebind.
     */
    private boolean onChangeVm(AddFriendTextVm Vm, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Only this handler sets 0x2, which refreshes the text, the prompt and the icon but not the
     * max length.
     */
    private boolean onChangeVmContent(androidx.databinding.ObservableField<java.lang.String> VmContent, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Takes the pending flags and clears them under the lock. A change that arrives while
            // views are being set then leaves fresh flags for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmContentGet = null;
        int integerMAX_LENGTH17 = 0;
        java.lang.String vmContentGetLengthInputRestrictionPrompt = null;
        androidx.databinding.ObservableField<java.lang.String> vmContent = null;
        int vmContentGetLength = 0;
        java.lang.String vmContentGetLengthInputRestrictionPromptInputPromptGetResourcesGetStringRWord = null;
        // mVm is read once, so every value in this pass comes from the same vm.
        AddFriendTextVm vm = mVm;
        int vmContentGetLengthInputRestrictionPromptInputPromptInt0int8 = 0;
        boolean textUtilsVmContentGets = false;
        int vmContentGetLengthInputRestrictionPromptInputPromptInt0int82 = 0;

        // Any of vm, content or a full rebind recomputes all derived values, since each depends on
        // vm.content.
        if ((dirtyFlags & 0x7L) != 0) {
            if (vm != null) {
                // The limit is 16 only when a vm is present. With no vm it stays 0, so the
                // EditText max length is 0 and the prompt shows 0.
                integerMAX_LENGTH17 = 16;
                // read vm.content
                vmContent = vm.content;
            }
            // Rechecked on every pass so that slot 1 follows the current vm's content field. A
            // null vmContent leaves slot 1 with nothing observed.
            updateRegistration(1, vmContent);

            if (vmContent != null) {
                // read vm.content.get()
                vmContentGet = vmContent.get();
            }

            if (vmContentGet != null) {
                // read vm.content.get().length()
                vmContentGetLength = vmContentGet.length();
            }

            // read TextUtils.isEmpty(vm.content.get())
            textUtilsVmContentGets = android.text.TextUtils.isEmpty(vmContentGet);
            if ((dirtyFlags & 0x7L) != 0) {
                if (textUtilsVmContentGets) {
                    // read TextUtils.isEmpty(vm.content.get()) ? (8) : (0)
                    dirtyFlags |= 0x10L;
                } else {
                    // read TextUtils.isEmpty(vm.content.get()) ? (8) : (0)
                    dirtyFlags |= 0x8L;
                }
            }

            // read ((16) - (vm.content.get().length()))
            vmContentGetLengthInputRestrictionPromptInputPromptInt0int8 = ((integerMAX_LENGTH17) - (vmContentGetLength));
            // read TextUtils.isEmpty(vm.content.get()) ? (8) : (0)
            vmContentGetLengthInputRestrictionPromptInputPromptInt0int82 = ((textUtilsVmContentGets) ? (8) : (0));

            // read (inputPrompt.getResources().getString(R.string.input_restriction_prompt)) + (((16) - (vm.content.get().length())))
            vmContentGetLengthInputRestrictionPrompt = ((inputPrompt.getResources().getString(R.string.input_restriction_prompt)) + (vmContentGetLengthInputRestrictionPromptInputPromptInt0int8));
            // read ((inputPrompt.getResources().getString(R.string.input_restriction_prompt)) + (((16) - (vm.content.get().length())))) + (inputPrompt.getResources().getString(R.string.word))
            vmContentGetLengthInputRestrictionPromptInputPromptGetResourcesGetStringRWord = ((vmContentGetLengthInputRestrictionPrompt) + (inputPrompt.getResources().getString(R.string.word)));
        }
        // The max length depends on vm alone (0x1 or 0x4), so a content-only change (0x2) skips
        // it.
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setMaxLength(this.addFriendEdit, integerMAX_LENGTH17);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // The EditText is written on every content change. The adapter leaves it alone when
            // the text is already equal, so typing does not reset the caret.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addFriendEdit, vmContentGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputPrompt, vmContentGetLengthInputRestrictionPromptInputPromptGetResourcesGetStringRWord);
            this.mboundView2.setVisibility(vmContentGetLengthInputRestrictionPromptInputPromptInt0int82);
        }
        // Listeners are set only on a full rebind because they never change for this binding's
        // lifetime.
        if ((dirtyFlags & 0x4L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.addFriendEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, addFriendEditandroidTextAttrChanged);
            // The click listener is attached only here, on a full rebind, and mCallback1 forwards
            // to _internalCallbackOnClick.
            this.mboundView2.setOnClickListener(mCallback1);
        }
    }

    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // vm
        AddFriendTextVm vm = mVm;
        // vm != null
        boolean vmJavaLangObjectNull = false;

        // sourceId is not checked because mCallback1 is the only callback. A click while no vm is
        // bound does nothing.
        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {
            vm.delete();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
