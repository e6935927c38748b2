/*
 * Connects one intrusion-record row to an IntrusionModel and shows the model's reason in
 * tvIntrusionReocrd. setVariable or setItem stores the model, sets a dirty bit and schedules a
 * rebind, and executeBindings then copies the reason into the text view. mDirtyFlags is shared
 * state, and it is read and written only under synchronized(this): setters OR bits in, and
 * executeBindings takes them and clears them. The constructor calls invalidateAll last, so the
 * first pass writes the text even before any item is set.
 */
package com.valdator.mchatmessenger.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.model.IntrusionModel;

/**
 * Binds an IntrusionModel to item_intrusion_record. Only the reason text is bound; the other views
 * are exposed as fields for callers.
 */
public class ItemIntrusionRecordBindingImpl extends ItemIntrusionRecordBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Lists only views that have no bound expression. Slot 0, the root, and slot 1, the reason
        // text, are not in this map.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.head, 2);
        sViewsWithIds.put(R.id.ll_intrusion_detail, 3);
        sViewsWithIds.put(R.id.tv_intrusion_time, 4);
        sViewsWithIds.put(R.id.item_tab_mine_right, 5);
    }

    @NonNull
    private final RelativeLayout mRelativeLayout;

    public ItemIntrusionRecordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the slot count, covering indexes 0 to 5, and 5 is the highest slot used in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemIntrusionRecordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed here, because the model is never
        // registered, so onFieldChange never gets a field to report.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[2]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.LinearLayout) bindings[3]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[4]
                );
        this.mRelativeLayout = (RelativeLayout) bindings[0];
        this.mRelativeLayout.setTag(null);
        this.tvIntrusionReocrd.setTag(null);
        setRootTag(root);
        // Runs after every view field is assigned, so the first scheduled pass finds them all in
        // place.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 alone falls within the 0x3 mask checked in executeBindings.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any nonzero bit counts as pending. This includes the field's all-ones start value, which
        // invalidateAll in the constructor replaces with 0x2.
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
        // 66 is the binding id of the item variable
        if (66 == variableId) {
            setItem((IntrusionModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable IntrusionModel Item) {
        // No listener is registered for the item. Edits to its fields after this call stay off
        // screen until setItem or invalidateAll runs again.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(66);
        // Schedules the pass only after the dirty bit is set, so that pass cannot miss the new
        // item.
        super.requestRebind();
    }

    /**
     * Always returns false, because with zero registered fields there is nothing to react to.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock. A setItem arriving during this pass sets a fresh bit
        // and gets its own pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        java.lang.String itemReason = null;
        com.valdator.mchatmessenger.model.IntrusionModel item = mItem;

        // Example: after only setItem, dirtyFlags is 0x1, and 0x1 & 0x3 is nonzero, so the reason
        // is read again and the text is rewritten.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null item clears the text by passing null to setText.
            if (item != null) {
                itemReason = item.getReason();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.tvIntrusionReocrd, itemReason);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
