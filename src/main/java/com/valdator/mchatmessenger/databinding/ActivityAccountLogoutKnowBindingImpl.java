/*
 * Concrete binding for the logout-notice layout. It walks the inflated tree once to collect the
 * views into an indexed array, hands them to the abstract parent, and keeps one dirty flag for the
 * rebind cycle. Since no variables or observable fields are bound, a rebind only clears that flag.
 */
package com.valdator.mchatmessenger.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valdator.mchatmessenger.R;

public class ActivityAccountLogoutKnowBindingImpl extends ActivityAccountLogoutKnowBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is held for the root, so
        // these ids take slots 1 to 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.security_title, 1);
        sViewsWithIds.put(R.id.tv_think_about, 2);
        sViewsWithIds.put(R.id.tv_logout_apply, 3);
    }

    public ActivityAccountLogoutKnowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings runs before this class's fields are initialised. It fills 4 slots: the root
        // plus the three ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityAccountLogoutKnowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots follow the id table, but the parent's parameters are alphabetical, so the two
        // orders differ. tvLogoutApply receives bindings[3] (tv_logout_apply) and tvThinkAbout
        // receives bindings[2]. The 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (com.valdator.mchatmessenger.widget.TitleLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the binding tag on the root view once mapping has read it.
        this.activityAccountSecurity.setTag(null);
        // Records this binding on the root, so a later bind on the same view returns it rather
        // than a second instance.
        setRootTag(root);
        // Runs after the field initialiser has set every bit. It narrows the flags to 1 and
        // schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag used, and any nonzero value counts as a pending rebind.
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
        // Nothing is observed, so no field change can make the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so executing only marks the binding clean.
            // hasPendingBindings then reports false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
