/*
 * Wires the map screen layout. mapBindings collects six views, the root plus the five with ids,
 * and the base class receives them in the order its constructor declares. The constructor ends
 * with invalidateAll, which schedules the first rebind. A MapSendVm arrives through setVariable or
 * setVm and is kept in mVm. The 64-bit dirty word uses 0x1 for a vm change reported through
 * onFieldChange and 0x2 for a full invalidation. executeBindings takes both bits and clears them,
 * writing nothing to the views.
 */
package com.valdator.mchatmessenger.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.vm.MapSendVm;

/**
 * Binding for R.layout.activity_map. It exposes the five views that have ids and holds one
 * MapSendVm variable.
 */
public class ActivityMapBindingImpl extends ActivityMapBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id is given the index it will occupy in bindings. Index 0 stays for the root, so
        // the count passed to mapBindings is 6.
        sViewsWithIds.put(R.id.map_container, 1);
        sViewsWithIds.put(R.id.map_location, 2);
        sViewsWithIds.put(R.id.map_center, 3);
        sViewsWithIds.put(R.id.map_address, 4);
        sViewsWithIds.put(R.id.map_loading, 5);
    }

    @NonNull
    private final LinearLayout mboundView0;

    public ActivityMapBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityMapBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is one observed local field, slot 0, used for the vm. The argument order is not
        // the index order: bindings[4], map_address, is the RecyclerView, bindings[3], map_center,
        // is an ImageView, bindings[1] is the container FrameLayout, bindings[5], map_loading, is
        // the TextView, and bindings[2], map_location, is the second ImageView.
        super(bindingComponent, root, 1
                , (androidx.recyclerview.widget.RecyclerView) bindings[4]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.FrameLayout) bindings[1]
                , (android.widget.TextView) bindings[5]
                , (android.widget.ImageView) bindings[2]
                );
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's mapping tag is cleared. setRootTag then attaches this binding to the root
        // view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This assigns rather than ORs, so a 0x1 bit set earlier is dropped and only 0x2
            // remains.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Because the word starts at all ones and invalidateAll leaves 0x2, this reports true from
        // construction until the first executeBindings pass.
        synchronized(this) {
            // Reads under the same lock the writers use, so a flag set on another thread is seen.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 149 is accepted. Any other id returns false and leaves mVm untouched.
        // For 149, an object that is not a MapSendVm throws ClassCastException.
        if (149 == variableId) {
            setVm((MapSendVm) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Only the field is assigned. No dirty bit is raised and no rebind is requested by this call,
     * so hasPendingBindings is not changed by it.
     */
    @Override
    public void setVm(@Nullable MapSendVm Vm) {
        this.mVm = Vm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the Vm, is observed. Any other id reports no change.
        switch (localFieldId) {
            case 0 :
            return onChangeVm((MapSendVm) object, fieldId);
        }
        return false;
    }

    private boolean onChangeVm(MapSendVm Vm, int fieldId) {
        // Only fieldId 0 marks the binding dirty, by setting bit 0x1 next to the 0x2 from
        // invalidateAll.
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
        // The local starts at 0 and is overwritten inside the lock with the whole word, for
        // example 0x3 if a vm change arrived after an invalidation.
        long dirtyFlags = 0;
        // Copy and clear happen together under the lock. A flag raised meanwhile is either taken
        // now or kept for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
