/*
 * Wraps the collection layout so code can reach its list and refresh container through fields, and
 * can hold a CollectVm without any view reading from it. Work follows the usual path: a change
 * sets a dirty bit, requestRebind schedules executeBindings, and that pass only clears the bits.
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

/**
 * Binds the collection list layout, which has a refresh container and a list. The only variable it
 * holds is a CollectVm.
 */
public class ActivityAllCollectBindingImpl extends ActivityAllCollectBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Indices into the bindings array: 1 is the refresh container and 2 the list, matching the
        // casts in the constructor.
        sViewsWithIds.put(R.id.collect_refresh, 1);
        sViewsWithIds.put(R.id.collect_list, 2);
    }

    @NonNull
    private final LinearLayout mboundView0;

    public ActivityAllCollectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the array size: the root at index 0 plus the two id views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityAllCollectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Asks for one observable slot; slot 0 is the only one onFieldChange maps, to onChangeVm.
        super(bindingComponent, root, 1
                , (android.widget.ListView) bindings[2]
                , (com.cjj.MaterialRefreshLayout) bindings[1]
                );
        // The root is kept in its own field and its mapping tag is cleared.
        mboundView0 = (LinearLayout) bindings[0];
        mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Sets only bit 1 (value 2), dropping any bit 0 set by onChangeVm until the next
            // executeBindings clears all bits anyway.
            mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reads under the same lock as the writers, so a bit set in onChangeVm is seen at
            // once.
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet;
        variableSet = true;
        // Only variable id 149 is accepted. Other ids return false without touching mVm.
        if (149 == variableId) {
            setVm((CollectVm) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    /**
     * Only stores the reference. It marks nothing dirty and requests no rebind.
     */
    @Override
    public void setVm(@Nullable CollectVm Vm) {
        mVm = Vm;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed;

        switch (localFieldId) {
            case 0:
            // The cast expects slot 0 to hold a CollectVm; any other object there would throw
            // ClassCastException.
            changed = onChangeVm((CollectVm) object, fieldId);
            break;
            default:
            changed = false;
        }

        return changed;
    }

    private boolean onChangeVm(CollectVm Vm, int fieldId) {
        boolean changed;
        // Field id 0 sets bit 0 (value 1). All other field ids are reported as unchanged.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
                changed = true;
            }
        } else {
            changed = false;
        }

        return changed;
    }

    /**
     * Resets the flags to 0 under the lock, so hasPendingBindings() turns false. No view is
     * written here.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = mDirtyFlags;
            // Clearing inside the lock means a bit set by onChangeVm after this point survives and
            // keeps hasPendingBindings() true.
            mDirtyFlags = 0L;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
