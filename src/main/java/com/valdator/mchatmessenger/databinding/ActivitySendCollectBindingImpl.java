/*
 * Binds the send-collect layout by mapping its root LinearLayout, a MaterialRefreshLayout and a
 * ListView into fields, and tracks a SendCollectVm variable through one dirty-flag word.
 * setVariable routes id 149 to setVm, and onFieldChange routes slot-0 notices to onChangeVm, which
 * sets bit 0x1. invalidateAll sets bit 0x2 and requests a rebind, and executeBindings later clears
 * whatever bits are set. hasPendingBindings reads the flags under the same lock that every writer
 * uses.
 */
package com.valdator.mchatmessenger.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.vm.SendCollectVm;

/**
 * Binds the send-collect screen. It holds a SendCollectVm, but no view reads from it, so a binding
 * pass sets nothing on the views.
 */
public class ActivitySendCollectBindingImpl extends ActivitySendCollectBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The values 1 and 2 are positions in the bindings array that mapBindings fills; position
        // 0 holds the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.collect_refresh, 1);
        sViewsWithIds.put(R.id.collect_list, 2);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivitySendCollectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 3 sizes the bindings array: slot 0 for the root, and slots 1 and 2 for the two
        // ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivitySendCollectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observer slot, the one onFieldChange handles as case 0. The ListView
        // comes from bindings[2] and the refresh layout from bindings[1], so these indexes must
        // stay in step with the static id map.
        super(bindingComponent, root, 1
                , (android.widget.ListView) bindings[2]
                , (com.cjj.MaterialRefreshLayout) bindings[1]
                );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // mboundView0 is the root (bindings[0]), so its tag is cleared here and setRootTag then
        // stores this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // invalidateAll replaces the all-ones initial flag value with 0x2 and schedules the first
        // pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full-rebind bit; 0x1 marks a vm change.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 149 is the id of the "vm" variable
        if (149 == variableId) {
            // A value of another type makes this cast throw ClassCastException, while null passes
            // through and is stored as null.
            setVm((SendCollectVm) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Only stores the reference. It registers no observer, sets no dirty bit and requests no
     * rebind, so onChangeVm fires only for a vm observed through other means.
     */
    @Override
    public void setVm(@Nullable SendCollectVm Vm) {
        this.mVm = Vm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 exists, so any other slot id falls through to false and requests no rebind.
        switch (localFieldId) {
            case 0:
            return onChangeVm((SendCollectVm) object, fieldId);
        }
        return false;
    }

    /**
     * Only fieldId 0 marks the vm dirty; other property ids return false.
     */
    private boolean onChangeVm(SendCollectVm Vm, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clears pending flags under the lock so that hasPendingBindings returns false after a
        // pass. No view is updated from them.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
