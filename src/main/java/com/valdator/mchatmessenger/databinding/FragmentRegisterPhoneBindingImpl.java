/*
 * Maps the inflated fragment_register_phone tree into typed fields and keeps the nested
 * input-phone binding in step with inputData. Setters and change callbacks only set bits in
 * mDirtyFlags and request a rebind; executeBindings later reads and clears those bits and pushes
 * inputData into registerPhoneInput. Invalidation, pending checks and the lifecycle owner are
 * forwarded to the nested binding so both refresh together.
 */
package com.valdator.mchatmessenger.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valdator.mchatmessenger.R;

public class FragmentRegisterPhoneBindingImpl extends FragmentRegisterPhoneBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six slots hold the root, the included layout and four views with ids; slot 0 hosts the
        // include, whose binding lands in slot 1, and sViewsWithIds fills slots 2 to 5 to match
        // the constructor's casts.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"layout_input_phone"},
            new int[] {1},
            new int[] {R.layout.layout_input_phone});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.register_phone_title, 2);
        sViewsWithIds.put(R.id.register_phone_other_way, 3);
        sViewsWithIds.put(R.id.iv_agree, 4);
        sViewsWithIds.put(R.id.register_phone_declarations, 5);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentRegisterPhoneBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentRegisterPhoneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields are watched: slot 0 is inputData and slot 1 is registerPhoneInput, as
        // onFieldChange dispatches.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (com.valdator.mchatmessenger.databinding.LayoutInputPhoneBinding) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (com.valdator.mchatmessenger.widget.TitleLayout) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.registerPhoneInput);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 2 (0x4) marks a full refresh, which executeBindings treats like a new
                // inputData.
                mDirtyFlags = 0x4L;
        }
        registerPhoneInput.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (registerPhoneInput.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 63 belongs here; any other id returns false so the caller knows it was
        // not consumed.
        if (63 == variableId) {
            setInputData((com.valdator.mchatmessenger.data.InputPhoneData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setInputData(@Nullable com.valdator.mchatmessenger.data.InputPhoneData InputData) {
        // Swaps the observed object in local field 0, so changes in the new data reach
        // onFieldChange and the previous object stops triggering rebinds.
        updateRegistration(0, InputData);
        this.mInputData = InputData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        registerPhoneInput.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeInputData((com.valdator.mchatmessenger.data.InputPhoneData) object, fieldId);
            case 1 :
                return onChangeRegisterPhoneInput((com.valdator.mchatmessenger.databinding.LayoutInputPhoneBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInputData(com.valdator.mchatmessenger.data.InputPhoneData InputData, int fieldId) {
        // Only change id 0 dirties the binding; other property ids return false and cause no
        // rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRegisterPhoneInput(com.valdator.mchatmessenger.databinding.LayoutInputPhoneBinding RegisterPhoneInput, int fieldId) {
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
            // Snapshot and clear under the lock, so a change landing while bindings run sets fresh
            // bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.valdator.mchatmessenger.data.InputPhoneData inputData = mInputData;

        // 0x5 combines flag 0 and flag 2: after invalidateAll the flags are 0x4, and 0x4 & 0x5 =
        // 4, so the data is pushed; a change only in the nested binding gives 0x2 & 0x5 = 0 and
        // skips the push.
        if ((dirtyFlags & 0x5L) != 0) {

            this.registerPhoneInput.setInputData(inputData);
        }
        // Runs on every pass, so the nested binding's own pending changes apply even when
        // inputData is unchanged.
        executeBindingsOn(registerPhoneInput);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): inputData
        flag 1 (0x2L): registerPhoneInput
        flag 2 (0x4L): null
    flag mapping end*/
}
