/*
 * Binds one special-friends row to an ItemFriendVm and writes vm.name into the text view
 * mboundView1. setVm registers the vm as observed slot 0, stores it and sets bit 0x1. When the vm
 * reports a change with field id 0, onFieldChange routes it to onChangeVm, which sets 0x1 again
 * and returns true so that a rebind is requested. executeBindings then takes a snapshot of the
 * flags and rewrites the text. Every read and write of the flags goes through synchronized(this).
 */
package com.valdator.mchatmessenger.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.vm.ItemFriendVm;

/**
 * Binds one special-friends row. Only the text in mboundView1 depends on the ItemFriendVm. The
 * container and head are exposed as fields and this class never writes to them.
 */
public class ItemSpecialFriendsListBindingImpl extends ItemSpecialFriendsListBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only views with no expression are listed. The container and the head take slots 2 and 3,
        // while slot 0 is the root and slot 1 the bound name text.
        sViewsWithIds.put(R.id.item_friends_container, 2);
        sViewsWithIds.put(R.id.item_friends_head, 3);
    }

    @NonNull

    private final LinearLayout mboundView0;

    @NonNull

    private final TextView mboundView1;

    public ItemSpecialFriendsListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots, covering indexes 0 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemSpecialFriendsListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, because the vm is the single observed object and it sits in slot 0.
        super(bindingComponent, root, 1
                , (android.widget.LinearLayout) bindings[2]
                , (com.teltano.bxlib.widget.CircleImageView) bindings[3]
                );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This overwrites any pending 0x1. That is harmless, because executeBindings tests 0x3
            // and treats both bits alike.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit left set means a pass is still due. That includes the initial all-ones
            // value, which invalidateAll in the constructor replaces with 0x2.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 149 is the binding id of the "vm" variable
        if (149 == variableId) {
            setVm((com.valdator.mchatmessenger.vm.ItemFriendVm) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable ItemFriendVm Vm) {
        // The vm is observed as local field 0, matching case 0 in onFieldChange.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Lets an enclosing binding that observes this one's "vm" variable refresh.
        notifyPropertyChanged(149);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 exists, so any other localFieldId returns false and triggers nothing.
        switch (localFieldId) {
            case 0:
            return onChangeVm((ItemFriendVm) object, fieldId);
        }
        return false;
    }

    /**
     * Only a whole-object notification (field id 0) marks the row dirty. Any other property id
     * returns false, so the text stays as it is until the next full notification, setVm or
     * invalidateAll.
     */
    private boolean onChangeVm(ItemFriendVm Vm, int fieldId) {
        // field id 0 means all properties changed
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
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Snapshots and clears the flags under the lock, so updates made during binding
            // schedule another pass.
            mDirtyFlags = 0;
        }
        // Reads mVm once into a local, so the whole pass uses a single vm even if setVm runs in
        // the meantime.
        com.valdator.mchatmessenger.vm.ItemFriendVm vm = mVm;
        java.lang.String vmName = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // A null vm leaves vmName null, and the text view is then set from null.
            if (vm != null) {
                // read vm.name
                vmName = vm.name;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Written on every pass that has 0x1 or 0x2 set, whether or not the name actually
            // changed.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, vmName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
