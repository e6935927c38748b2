/*
 * Binds the collect screen layout, holding a MaterialRefreshLayout, a ListView and one CollectVm
 * variable. The constructor collects the root and the two id views with mapBindings and passes the
 * two views to the base class. It then calls invalidateAll, which sets the dirty word and asks for
 * a rebind. setVariable routes the vm to setVm. Notifications from observer slot 0 reach
 * onChangeVm through onFieldChange. executeBindings consumes the dirty word, but the shown code
 * writes no view property from the vm, so a rebind only clears the flags.
 */
package com.valdator.mchatmessenger.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.vm.CollectVm;

public class ActivityCollectBindingImpl extends ActivityCollectBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id is mapped to the index it takes in the bindings array. Index 0 is left for the
        // root, so mapBindings is asked for three slots in all.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.collect_refresh, 1);
        sViewsWithIds.put(R.id.collect_list, 2);
    }

    @NonNull
    private final LinearLayout mboundView0;

    public ActivityCollectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityCollectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields, matching slot 0 in onFieldChange.
        // bindings[2] is the list and bindings[1] the refresh layout, as the static block assigns.
        super(bindingComponent, root, 1
                , (android.widget.ListView) bindings[2]
                , (com.cjj.MaterialRefreshLayout) bindings[1]
                );
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's layout tag, used while mapping, is cleared. setRootTag then records this
        // binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // This assigns instead of OR-ing, so a pending vm-change bit 1 is absorbed into the
            // full-invalidation value 2.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    /**
     * This is already true before construction finishes, because the word starts at all ones. It
     * stays true until executeBindings clears the 2 that invalidateAll leaves.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 149 is the only id accepted. Any other id leaves mVm unchanged and returns false. A
        // non-CollectVm value throws ClassCastException, but null is accepted.
        if (149 == variableId) {
            setVm((CollectVm) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * This only stores the reference. It sets no dirty bit and does not request a rebind.
     */
    @Override
    public void setVm(@Nullable CollectVm Vm) {
        this.mVm = Vm;
    }

    /**
     * Slot 0 is the vm. Notifications for any other slot are reported as unhandled.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
            return onChangeVm((CollectVm) object, fieldId);
            default:
            return false;
        }
    }

    private boolean onChangeVm(CollectVm Vm, int fieldId) {
        // Only fieldId 0 marks the binding dirty. Any other field is reported as not handled.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    protected void executeBindings() {
        synchronized (this) {
            // The flags are read and zeroed in one locked step, the same lock onChangeVm uses, so
            // a bit set after this point stays pending for the next pass.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
