/*
 * Copies the model's name into the text view of the privacy friend item. Setting a model, or a
 * change reported by the registered model, sets a bit in mDirtyFlags and asks for a rebind.
 * executeBindings later snapshots and clears those bits under the lock, and writes the text only
 * if a relevant bit was set. Bit 0x1 marks a model change and bit 0x2 marks a full invalidation,
 * so the mask 0x3 reacts to either.
 */
package com.valdator.mchatmessenger.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valdator.mchatmessenger.R;

public class ItemPrivacyFriendListBindingImpl extends ItemPrivacyFriendListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @NonNull
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Puts the head image into slot 2 of the bindings array; slots 0 and 1 hold the root
        // layout and the name text view, which have no id entry here.
        sViewsWithIds.put(R.id.iv_head, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public ItemPrivacyFriendListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root, the name text and the head image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemPrivacyFriendListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: index 0 is the model, the same index used by updateRegistration and
        // onFieldChange.
        super(bindingComponent, root, 1
            , (com.teltano.bxlib.widget.CircleImageView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Forces a first full pass, so the name text is set even before any model arrives.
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
        if (149 == variableId) {
            setVm((com.valdator.mchatmessenger.vm.ItemFriendVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.valdator.mchatmessenger.vm.ItemFriendVm Vm) {
        // Re-registers local field index 0 with the new model, so changes it reports are routed to
        // onFieldChange case 0.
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
                return onChangeVm((com.valdator.mchatmessenger.vm.ItemFriendVm) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 marks the model dirty; any other id returns false and leaves the flags
     * unchanged.
     */
    private boolean onChangeVm(com.valdator.mchatmessenger.vm.ItemFriendVm Vm, int fieldId) {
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then clearing under the lock means a change that arrives during binding
            // sets fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.valdator.mchatmessenger.vm.ItemFriendVm vm = mVm;
        java.lang.String vmName = null;

        // Example: after setVm, dirtyFlags is 0x1, and 0x1 & 0x3 is nonzero, so the name is read;
        // with a null model vmName stays null and the text view is given null.
        if ((dirtyFlags & 0x3L) != 0) {

                if (vm != null) {
                    // read vm.name
                    vmName = vm.name;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, vmName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
