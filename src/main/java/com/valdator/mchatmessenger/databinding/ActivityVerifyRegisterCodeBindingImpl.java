/*
 * Binds the register verification-code screen, where the only part driven by data is an included
 * verify-code layout held privately in mboundView0. Only one local field is observed: the
 * InputVerificationData at slot 0. setData sets bit 0x1 and invalidateAll sets bit 0x2. Either bit
 * makes executeBindings pass the data down before flushing the included binding in the same pass.
 */
package com.valdator.mchatmessenger.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valdator.mchatmessenger.R;

public class ActivityVerifyRegisterCodeBindingImpl extends ActivityVerifyRegisterCodeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four binding slots: the root ConstraintLayout at 0, the included layout_verify_code
        // binding at 1, and two views at 2 and 3 that are found by id only.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0
            , new String[] {"layout_verify_code"}
            , new int[] {1}
            , new int[] {com.valdator.mchatmessenger.R.layout.layout_verify_code});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.verify_register_title, 2);
        sViewsWithIds.put(R.id.verify_register_tip, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView01;
    @NonNull
    private final com.valdator.mchatmessenger.databinding.LayoutVerifyCodeBinding mboundView0;

    public ActivityVerifyRegisterCodeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityVerifyRegisterCodeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, the data object at slot 0. The included binding is not
        // registered as a field; it is tracked through setContainedBinding instead.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[3]
            , (com.valdator.mchatmessenger.widget.TitleLayout) bindings[2]
            );
        this.mboundView0 = (com.valdator.mchatmessenger.databinding.LayoutVerifyCodeBinding) bindings[1];
        // Links the included binding to this one, so its rebind requests run through this
        // binding's pass.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView01.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full invalidation, and the 0x3 mask in executeBindings includes
                // it.
                mDirtyFlags = 0x2L;
        }
        // The included binding keeps its own dirty flags, so it is invalidated as well.
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work still pending in the included binding counts as pending here, since this binding's
        // pass is what flushes it.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 31 is the only variable id accepted, and it carries the InputVerificationData; other ids
        // return false.
        if (31 == variableId) {
            setData((com.valdator.mchatmessenger.data.InputVerificationData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.valdator.mchatmessenger.data.InputVerificationData Data) {
        // Registers the data as local field 0, the slot that onFieldChange routes to onChangeData.
        updateRegistration(0, Data);
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is observed here; any other id returns false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeData((com.valdator.mchatmessenger.data.InputVerificationData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeData(com.valdator.mchatmessenger.data.InputVerificationData Data, int fieldId) {
        // Field id 0 on the data object sets the same bit as setData, so the object is passed down
        // again.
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
            // Takes and clears the bits under the lock, so changes that arrive during the pass are
            // kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.valdator.mchatmessenger.data.InputVerificationData Data = mData;
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Hands the data object, or null, to the included binding when it changed or after a
            // full invalidation.
            this.mboundView0.setData(Data);
        }
        // Runs on every pass, so updates the included binding recorded on its own are also applied
        // here.
        executeBindingsOn(mboundView0);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

}
