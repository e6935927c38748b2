/*
 * Binds the collect details layout so that its title bar and content text are reachable as fields.
 * The constructor gathers the root, title and content views with mapBindings and passes title and
 * content to the base class. It then starts the first rebind with invalidateAll. The dirty word is
 * set by invalidateAll, read by hasPendingBindings and cleared by executeBindings. The activity
 * reference arrives through setVariable or setCollectD, and the rebind pass writes nothing to the
 * views.
 */
package com.valdator.mchatmessenger.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.ui.activity.CollectDetailsActivity;

/**
 * Binding for R.layout.activity_collect_details that holds the title bar, the content text and a
 * CollectDetailsActivity variable. It observes no fields.
 */
public class ActivityCollectDetailsBindingImpl extends ActivityCollectDetailsBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Index 1 is the title and index 2 the content. Index 0 is the root, which is why
        // mapBindings is given a count of 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.content, 2);
    }

    @NonNull
    private final LinearLayout mboundView0;

    public ActivityCollectDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityCollectDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the base class there are no observed local fields. The TextView at index 2
        // and the TitleLayout at index 1 are passed in the order the base constructor declares.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[2]
                , (com.valdator.mchatmessenger.widget.TitleLayout) bindings[1]
                );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag stores this binding on the root view after the root's mapping tag has been
        // cleared.
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Any earlier bits are replaced by 2, the full-invalidation value.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    /**
     * This is true from the start, because mDirtyFlags begins at all ones. After construction it
     * stays true until executeBindings clears the 2 written by invalidateAll.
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
        // Only id 24 is accepted. Anything else returns false and leaves mCollectD unchanged. A
        // value that is not a CollectDetailsActivity throws ClassCastException.
        if (24 == variableId) {
            setCollectD((CollectDetailsActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * The binding keeps the activity reachable until this is set back to null.
     */
    @Override
    public void setCollectD(@Nullable CollectDetailsActivity CollectD) {
        this.mCollectD = CollectD;
    }

    /**
     * No field is ever registered here, so there is nothing to mark dirty and every notification
     * returns false.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            // The flags are taken and zeroed in one locked step, under the same lock as
            // invalidateAll and hasPendingBindings.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
