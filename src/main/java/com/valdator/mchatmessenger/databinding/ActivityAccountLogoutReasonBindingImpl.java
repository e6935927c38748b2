/*
 * Concrete binding for the logout-reason layout. A single walk of the inflated tree collects the
 * root and five identified views into an array, and the constructor passes them to the parent. A
 * dirty flag records whether a rebind is pending. With no variables bound, executing a rebind only
 * resets that flag.
 */
package com.valdator.mchatmessenger.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valdator.mchatmessenger.R;

public class ActivityAccountLogoutReasonBindingImpl extends ActivityAccountLogoutReasonBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The root takes slot 0, leaving slots 1 to 5 for these ids. The constructor relies on
        // these exact slot numbers.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.security_title, 1);
        sViewsWithIds.put(R.id.rv_reason, 2);
        sViewsWithIds.put(R.id.et_content, 3);
        sViewsWithIds.put(R.id.tv_count, 4);
        sViewsWithIds.put(R.id.tv_logout_apply, 5);
    }

    public ActivityAccountLogoutReasonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array length 6 counts the root plus the five ids above. This call runs before the
        // instance's field initialisers.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityAccountLogoutReasonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parameter order is alphabetical while slots follow the id table. So etContent takes
        // bindings[3], rvReason takes bindings[2], and tvLogoutApply takes bindings[5]. The 0
        // means there are no observable fields to track.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.EditText) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.valdator.mchatmessenger.widget.TitleLayout) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the root's mapping tag after the views are collected.
        this.activityAccountSecurity.setTag(null);
        // Links this binding to the root view, so bind on that view returns this object.
        setRootTag(root);
        // Overrides the field's all-ones start value with 1 and posts the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is ever set, so any nonzero value means dirty.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction or invalidateAll until executeBindings clears the flag.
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
        // No observed fields exist, so every change notification is ignored.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The layout has no expressions, so marking clean is all a rebind does.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
