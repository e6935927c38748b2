/*
 * Binds the login-by-phone screen: the mapped views are handed to the generated base class, and a
 * phone-input data object is forwarded to the included phone-input layout's binding. Dirty bits in
 * mDirtyFlags record what changed. Setters and change callbacks set those bits and ask for a
 * rebind. executeBindings then reads and clears them under the lock and pushes data into the
 * included binding only when the data bit or the full-invalidation bit is set.
 */
package com.valdator.mchatmessenger.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valdator.mchatmessenger.R;

public class ActivityLoginPhoneBindingImpl extends ActivityLoginPhoneBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Six binding slots: slot 0 is the root, and the included layout goes in slot 1 of the
        // root's children.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0
            , new String[]{"layout_input_phone"}
            , new int[]{1}
            , new int[]{R.layout.layout_input_phone});
        // Views with ids take slots 2 to 5, and the constructor casts them out of the bindings
        // array by those same indexes.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.login_phone_title, 2);
        sViewsWithIds.put(R.id.login_phone_other_way, 3);
        sViewsWithIds.put(R.id.iv_agree, 4);
        sViewsWithIds.put(R.id.login_phone_declarations, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityLoginPhoneBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the six-slot array once, and the private constructor unpacks it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityLoginPhoneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields: slot 0 is the included binding and slot 1
        // is the data object, as onFieldChange routes them.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (com.valdator.mchatmessenger.databinding.LayoutInputPhoneBinding) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (com.valdator.mchatmessenger.widget.TitleLayout) bindings[2]
            );
        setContainedBinding(this.loginPhoneInput);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with only the full-invalidation bit, so the first
        // executeBindings pushes data.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // Invalidates the included binding too, so it redraws along with this one.
        loginPhoneInput.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work if this binding has dirty bits or if the included binding has
            // any.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (loginPhoneInput.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 31 is the same id that setData passes to notifyPropertyChanged; any other id returns
        // false without changing anything.
        if (31 == variableId) {
            setData((com.valdator.mchatmessenger.data.InputPhoneData) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setData(@Nullable com.valdator.mchatmessenger.data.InputPhoneData Data) {
        // Observes the new object in slot 1, so its later changes come back through onChangeData.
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
        // Passes the same lifecycle owner to the included binding so it observes with it too.
        loginPhoneInput.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLoginPhoneInput((com.valdator.mchatmessenger.databinding.LayoutInputPhoneBinding) object, fieldId);
            case 1 :
                return onChangeData((com.valdator.mchatmessenger.data.InputPhoneData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoginPhoneInput(com.valdator.mchatmessenger.databinding.LayoutInputPhoneBinding LoginPhoneInput, int fieldId) {
        // Only field id 0 counts as a change here; other ids return false and leave the flags as
        // they are.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeData(com.valdator.mchatmessenger.data.InputPhoneData Data, int fieldId) {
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
            // Snapshots and clears the flags under the lock, so changes that arrive during binding
            // set fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.valdator.mchatmessenger.data.InputPhoneData Data = mData;

        // 0x6 covers data (0x2) and full invalidation (0x4): after invalidateAll the flags are
        // 0x4, and 0x4 & 0x6 is nonzero, so data is pushed; if only 0x1 is set, the result is 0
        // and this step is skipped.
        if ((dirtyFlags & 0x6L) != 0) {
                this.loginPhoneInput.setInputData(Data);
        }
        // Always runs the included binding's pending bindings, even when no data was pushed.
        executeBindingsOn(loginPhoneInput);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): loginPhoneInput
        flag 1 (0x2L): data
        flag 2 (0x4L): null
    flag mapping end*/
}
