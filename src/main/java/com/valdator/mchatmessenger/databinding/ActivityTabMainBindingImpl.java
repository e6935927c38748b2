/*
 * Binds the tab-main layout by mapping its root LinearLayout, a TabLayout, a content LinearLayout
 * and a ViewPager into fields. Its only state is a dirty-flag word. invalidateAll sets 0x1 and
 * requests a rebind, hasPendingBindings reports whether any bit is set, and executeBindings clears
 * the word. Nothing is observed, so only invalidateAll can make work pending again.
 */
package com.valdator.mchatmessenger.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valdator.mchatmessenger.R;

/**
 * Binding for activity_tab_main with no variables and no observed fields. It only exposes
 * llContent, tabLayout and vp for direct use.
 */
public class ActivityTabMainBindingImpl extends ActivityTabMainBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tabLayout, 1);
        sViewsWithIds.put(R.id.ll_content, 2);
        // These positions must match the casts in the private constructor: 1 for the tabs, 2 for
        // the content layout and 3 for the pager.
        sViewsWithIds.put(R.id.vp, 3);
    }

    @androidx.annotation.NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityTabMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 4 sizes the bindings array for the root at 0 and the three mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityTabMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent constructor's order (content, tabs, pager), not index
        // order, which is why bindings[2] comes first. The 0 reserves no observer slots.
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[2]
                , (com.google.android.material.tabs.TabLayout) bindings[1]
                , (androidx.viewpager.widget.ViewPager) bindings[3]
                );
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's tag is cleared before setRootTag stores this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {        synchronized(this) {
            // Sets one pending bit, so hasPendingBindings reports true until executeBindings
            // clears it.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // This returns true for every id even though nothing is stored, so a caller cannot tell
        // from the result that the layout has no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // No view is bound here. Clearing the flags under the lock is what lets hasPendingBindings
        // turn false.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
