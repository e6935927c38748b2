/*
 * Binds the login verification-code screen, where the only part driven by data is an included
 * verify-code layout. Setting an InputVerificationData marks bit 0x2 and requests a rebind.
 * executeBindings then hands that same object to the included binding and runs the included
 * binding's pending updates in the same pass. Invalidation, pending-state checks and the lifecycle
 * owner are all passed through to the included binding so the two stay in step.
 */
package com.valdator.mchatmessenger.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valdator.mchatmessenger.R;

public class ActivityVerifyLoginCodeBindingImpl extends ActivityVerifyLoginCodeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five binding slots: the root at 0, the included layout_verify_code binding at 1
        // (declared on the root, index 0), and three views at 2 to 4 that are found by id only.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0
            , new String[] {"layout_verify_code"}
            , new int[] {1}
            , new int[] {com.valdator.mchatmessenger.R.layout.layout_verify_code});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.login_phone_code_title, 2);
        sViewsWithIds.put(R.id.login_phone_code_tip, 3);
        sViewsWithIds.put(R.id.login_phone_code_other_way, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityVerifyLoginCodeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityVerifyLoginCodeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed local fields: 0 for the included binding and 1 for the data object.
        super(bindingComponent, root, 2
            , (com.valdator.mchatmessenger.databinding.LayoutVerifyCodeBinding) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (com.valdator.mchatmessenger.widget.TitleLayout) bindings[2]
            );
        // Links the included binding to this one, so its rebind requests are carried out through
        // this binding's pass.
        setContainedBinding(this.loginPhoneCodeInput);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is a full invalidation. It falls inside the 0x6 mask, so the data is
                // handed to the included binding again.
                mDirtyFlags = 0x4L;
        }
        // The included binding keeps its own dirty flags, so it must be invalidated as well.
        loginPhoneCodeInput.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here because this binding's
        // executeBindings is what flushes it.
        if (loginPhoneCodeInput.hasPendingBindings()) {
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
        // Registers the new data object as local field 1 so that its change reports reach
        // onChangeData.
        updateRegistration(1, Data);
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        loginPhoneCodeInput.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLoginPhoneCodeInput((com.valdator.mchatmessenger.databinding.LayoutVerifyCodeBinding) object, fieldId);
            case 1 :
                return onChangeData((com.valdator.mchatmessenger.data.InputVerificationData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoginPhoneCodeInput(com.valdator.mchatmessenger.databinding.LayoutVerifyCodeBinding LoginPhoneCodeInput, int fieldId) {
        // Changes from the included binding set bit 0x1, which the 0x6 mask does not test. The
        // included binding's own updates run through executeBindingsOn instead.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeData(com.valdator.mchatmessenger.data.InputVerificationData Data, int fieldId) {
        // Field id 0 on the data object sets the same bit as setData, so the object is passed down
        // again on the next pass.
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
            // Takes and clears the bits under the lock, keeping any change that arrives mid-pass
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.valdator.mchatmessenger.data.InputVerificationData Data = mData;
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

            // Passes the data object down when it changed or after a full invalidation; a null
            // value is passed down as it is.
            this.loginPhoneCodeInput.setData(Data);
        }
        // Runs on every pass, so updates the included binding recorded on its own are applied now
        // as well.
        executeBindingsOn(loginPhoneCodeInput);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

}
