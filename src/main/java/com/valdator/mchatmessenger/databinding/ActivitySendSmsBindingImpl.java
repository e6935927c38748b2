/*
 * Binds the send-SMS layout by exposing a TitleLayout and two TextViews, and keeps a
 * SendSmsActivity reference that is passed in through variable id 118. No field is observed, so
 * new work reaches a pass only through invalidateAll, which sets bit 0x2 and requests a rebind.
 * executeBindings then clears the flags, and hasPendingBindings reads them under the same lock.
 */
package com.valdator.mchatmessenger.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valdator.mchatmessenger.R;

public class ActivitySendSmsBindingImpl extends ActivitySendSmsBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.help, 1);
        sViewsWithIds.put(R.id.nickname, 2);
        // Positions 1 to 3 decide which bindings[] entry the constructor casts to each view: 1 to
        // the TitleLayout, and 2 and 3 to the two TextViews.
        sViewsWithIds.put(R.id.phone, 3);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivitySendSmsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 4 sizes the bindings array: the root at 0, plus the three mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivitySendSmsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 reserves no observer slots, which is why onFieldChange has no case to route.
        super(bindingComponent, root, 0
                , (com.valdator.mchatmessenger.widget.TitleLayout) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
                );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This runs last, after every view field is assigned, so the first scheduled pass sees a
        // fully built binding.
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
        // Only variable id 118 is accepted. Any other id returns false, so the caller learns this
        // layout has no such variable.
        if (118 == variableId) {
            // A value of another type makes the cast throw ClassCastException, while null is
            // stored as null.
            setSendSms((com.valdator.mchatmessenger.ui.activity.SendSmsActivity) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSendSms(@Nullable com.valdator.mchatmessenger.ui.activity.SendSmsActivity SendSms) {
        // This only stores the reference. No dirty bit is set and no rebind is requested.
        this.mSendSms = SendSms;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no slots registered, no notice can belong to this binding, so every one is refused.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared under the same lock that invalidateAll writes under. An
            // invalidation that races with this pass is then seen by this pass or the next, never
            // dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
