/*
 * Concrete binding for a moment comment row: it shows MomentCommentVm's content in a TextView and
 * sends taps on that text to the vm's clickContent. The click listener is created once in the
 * constructor and attached only on a pass that sees bit 0x2 from invalidateAll. The text is reset
 * whenever bit 0x1 (setVm or a whole-vm change) or bit 0x2 is set. Dirty bits change only under
 * the binding's lock, and executeBindings consumes them.
 */
package com.valdator.mchatmessenger.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemMomentCommentBindingImpl extends ItemMomentCommentBinding implements com.valdator.mchatmessenger.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback55;

    public ItemMomentCommentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings finds two views here: index 0 is the ConstraintLayout container and index 1
        // is the content TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemMomentCommentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        this.itemCommentContainer.setTag(null);
        this.itemCommentContent.setTag(null);
        setRootTag(root);
        // listeners
        mCallback55 = new com.valdator.mchatmessenger.generated.callback.OnClickListener(this, 1);
        // Sets flags to 0x2, which both the listener mask and the text mask match, so the first
        // pass attaches the listener and sets the text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // Only id 149 is accepted. Any other id returns false without touching the vm.
        if (149 == variableId) {
            setVm((com.valdator.mchatmessenger.vm.MomentCommentVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.valdator.mchatmessenger.vm.MomentCommentVm Vm) {
        // Observing the vm in slot 0 routes its change callbacks through onFieldChange case 0 to
        // onChangeVm.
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
        switch (localFieldId) {
            case 0 :
                return onChangeVm((com.valdator.mchatmessenger.vm.MomentCommentVm) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(com.valdator.mchatmessenger.vm.MomentCommentVm Vm, int fieldId) {
        // Only field id 0, a change of the whole vm, marks the text dirty. Changes to any single
        // property return false and leave the view as it is.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags in one locked step keeps bits that a concurrent change
            // sets for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.valdator.mchatmessenger.vm.MomentCommentVm Vm = mVm;
        android.text.SpannableStringBuilder vmContent = null;

        if ((dirtyFlags & 0x3L) != 0) {



                if (Vm != null) {
                    // read vm.content
                    vmContent = Vm.getContent();
                }
        }
        // Example: after setVm the flags are 0x1. 0x1 & 0x2 is zero, so the listener is not
        // attached again, while 0x1 & 0x3 is nonzero, so the text is reset.
        if ((dirtyFlags & 0x2L) != 0) {

            this.itemCommentContent.setOnClickListener(mCallback55);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // With a null vm, vmContent stays null and the TextView's text is set to null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemCommentContent, vmContent);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.valdator.mchatmessenger.vm.MomentCommentVm vm = mVm;
        // vm != null
        boolean vmJavaLangObjectNull = false;



        // A click that arrives before any vm is set, or after the vm was set to null, does
        // nothing.
        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {




            vm.clickContent();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
}
