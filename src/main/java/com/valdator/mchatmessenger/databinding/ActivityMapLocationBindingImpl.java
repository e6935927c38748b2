/*
 * Holds the views of the map location layout and a MapSendVm. The constructor runs mapBindings
 * over six slots, the root and five id views, and passes the five views to the base class in its
 * declared order. It then calls invalidateAll to schedule a rebind. State lives in mVm and a
 * 64-bit dirty word. Vm field changes set 0x1 through onFieldChange and onChangeVm, full
 * invalidation writes 0x2, and executeBindings clears both without writing any view.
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
 * Binding for R.layout.activity_map_location. It exposes the five views with ids and carries one
 * MapSendVm variable.
 */
public class ActivityMapLocationBindingImpl extends ActivityMapLocationBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id maps to its slot in the bindings array. Slot 0 is the root, giving six slots for
        // mapBindings.
        sViewsWithIds.put(R.id.map_container, 1);
        sViewsWithIds.put(R.id.map_location, 2);
        sViewsWithIds.put(R.id.map_center, 3);
        sViewsWithIds.put(R.id.map_address, 4);
        sViewsWithIds.put(R.id.map_loading, 5);
    }

    @NonNull
    private final LinearLayout mboundView0;

    public ActivityMapLocationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityMapLocationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 declares one observed local field, slot 0, the vm. The casts follow the indices,
        // so bindings[4], map_address, is the RecyclerView, bindings[3] and bindings[2] are the
        // center and location ImageViews, bindings[1] is the container and bindings[5] is the
        // loading TextView.
        super(bindingComponent, root, 1
                , (androidx.recyclerview.widget.RecyclerView) bindings[4]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.FrameLayout) bindings[1]
                , (android.widget.TextView) bindings[5]
                , (android.widget.ImageView) bindings[2]
                );
        this.mboundView0 = (LinearLayout) bindings[0];
        // The mapping tag on the root is cleared. setRootTag records this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This replaces the whole flag word with 0x2, discarding any 0x1 bit already set.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Because mDirtyFlags starts at all ones and invalidateAll leaves 0x2, this returns true
        // after construction until executeBindings first runs.
        synchronized(this) {
            // Synchronised with the writers, so a dirty bit set elsewhere is visible here.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 149 is the only one taken. Other ids yield false and mVm keeps its value. A
        // non-MapSendVm object under 149 fails the cast.
        if (149 == variableId) {
            setVm((MapSendVm) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * The vm is stored without setting a dirty bit or requesting a rebind, so nothing is scheduled
     * by this call alone.
     */
    @Override
    public void setVm(@Nullable MapSendVm Vm) {
        this.mVm = Vm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0, the Vm, is the only observed field. Other ids return false.
        switch (localFieldId) {
            case 0 :
            return onChangeVm((MapSendVm) object, fieldId);
        }
        return false;
    }

    private boolean onChangeVm(MapSendVm Vm, int fieldId) {
        // A change with fieldId 0 ORs in 0x1 and reports true. Other field ids leave the flags as
        // they are.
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
        // The local is zeroed first and then replaced inside the lock by the full word, for
        // instance 0x3 after both a vm change and an invalidation.
        long dirtyFlags = 0;
        // Reading and resetting mDirtyFlags inside one lock means a concurrent flag is either
        // taken in this pass or left for the next.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
