/*
 * Concrete binding for the advanced other-settings layout. The layout has no binding variables or
 * expressions, so the class only locates its seven views once, and executeBindings just clears the
 * dirty flag.
 */
package com.valdator.mchatmessenger.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valdator.mchatmessenger.R;

public class ActivityAdvancedOtherSettingBindingImpl extends ActivityAdvancedOtherSettingBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The six ids map to slots 1 to 6; slot 0 is the root LinearLayout, found by its tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.setting_title, 1);
        sViewsWithIds.put(R.id.itVipRegister, 2);
        sViewsWithIds.put(R.id.itGlobalReading, 3);
        sViewsWithIds.put(R.id.itGlobalReadingSaveLocal, 4);
        sViewsWithIds.put(R.id.itGlobalWithdrawHint, 5);
        sViewsWithIds.put(R.id.itGlobalScreenshotHint, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityAdvancedOtherSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityAdvancedOtherSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observation slots, which matches onFieldChange reporting no changes.
        super(bindingComponent, root, 0
            , (com.valdator.mchatmessenger.view.SettingItemView) bindings[3]
            , (com.valdator.mchatmessenger.view.SettingItemView) bindings[4]
            , (com.valdator.mchatmessenger.view.SettingItemView) bindings[6]
            , (com.valdator.mchatmessenger.view.SettingItemView) bindings[5]
            , (com.valdator.mchatmessenger.view.SettingItemView) bindings[2]
            , (com.valdator.mchatmessenger.widget.TitleLayout) bindings[1]
            );
        // No public field exposes the root, so it is kept here, and its lookup tag is reset once
        // it has been found.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag. Setting it makes hasPendingBindings true until the
                // next pass clears it.
                mDirtyFlags = 0x1L;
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
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered for observation, so no field change ever needs a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // With no expressions to evaluate, a pass only clears the flags under the lock.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
