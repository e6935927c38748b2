/*
 * Connects the chat-session layout's views to a PrivateNewsVm variable. The public constructor has
 * mapBindings walk the root view and fill a four-slot array. The private constructor casts that
 * array into the superclass's view fields and the root RelativeLayout. mDirtyFlags, locked on
 * this, records pending work: invalidateAll sets bit 0x2, and a whole-object vm change reported
 * through onFieldChange sets bit 0x1. executeBindings only clears the flags, because no view in
 * this class takes a value from the vm.
 */
package com.valdator.mchatmessenger.databinding;

import android.view.View;

import com.valdator.mchatmessenger.R;

public class ActivityPrivateChatSessionBindingImpl extends ActivityPrivateChatSessionBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Each entry maps a view id to its slot in the bindings array. Slot 0 is the root, so
        // these start at 1, and the highest slot, 3, matches the array size of four passed to
        // mapBindings.
        sViewsWithIds.put(R.id.lin_title, 1);
        sViewsWithIds.put(R.id.private_message_line, 2);
        sViewsWithIds.put(R.id.private_message_list, 3);
    }
    // views
    @androidx.annotation.NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityPrivateChatSessionBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityPrivateChatSessionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable local fields; onFieldChange dispatches only slot 0,
        // the vm.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[1]
            , (android.view.View) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag used to find this view during mapping; setRootTag then stores this
        // binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment replaces any bits already set, so a pending 0x1 vm mark is folded
                // into this single invalidation mark.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones starting value of mDirtyFlags, counts as
            // pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // binding id of the vm variable
        if (149 == variableId) {
            // A variable of the wrong type throws ClassCastException here instead of returning
            // false.
            setVm((com.valdator.mchatmessenger.vm.PrivateNewsVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@androidx.annotation.Nullable com.valdator.mchatmessenger.vm.PrivateNewsVm Vm) {
        this.mVm = Vm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVm((com.valdator.mchatmessenger.vm.PrivateNewsVm) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(com.valdator.mchatmessenger.vm.PrivateNewsVm Vm, int fieldId) {
        // 0 means the whole object changed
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
}
