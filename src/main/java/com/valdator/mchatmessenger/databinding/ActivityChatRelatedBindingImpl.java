/*
 * Concrete binding for activity_chat_related that maps the root, title and list into three slots
 * and accepts a ChatRecordVm under variable id 149. No view depends on the vm here, so setVm only
 * stores it and executeBindings only clears the pending flags.
 */
package com.valdator.mchatmessenger.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityChatRelatedBindingImpl extends ActivityChatRelatedBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts; slot 0 is the root, and slots 1 and 2 hold the title and
        // the list.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.valdator.mchatmessenger.R.id.title, 1);
        sViewsWithIds.put(com.valdator.mchatmessenger.R.id.chat_related, 2);
    }
    @NonNull
    private final android.widget.LinearLayout chatRelatedRoot;

    public ActivityChatRelatedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityChatRelatedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local slot is reserved, for the vm handled in onChangeVm.
        super(bindingComponent, root, 1
            , (com.valdator.mchatmessenger.widget.InnerScrollListView) bindings[2]
            , (com.valdator.mchatmessenger.widget.TitleLayout) bindings[1]
            );
        this.chatRelatedRoot = (android.widget.LinearLayout) bindings[0];
        this.chatRelatedRoot.setTag(null);
        setRootTag(root);
        // Sets the full-refresh bit 0x2 so the first pass runs and clears the flags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // Any id other than 149 is rejected and false is returned.
        if (149 == variableId) {
            setVm((com.valdator.mchatmessenger.vm.ChatRecordVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.valdator.mchatmessenger.vm.ChatRecordVm Vm) {
        // The vm is only stored: it is not registered for change events and no rebind is
        // requested.
        this.mVm = Vm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVm((com.valdator.mchatmessenger.vm.ChatRecordVm) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(com.valdator.mchatmessenger.vm.ChatRecordVm Vm, int fieldId) {
        // A whole-object change on slot 0 sets bit 0x1 and is reported as handled.
        if (fieldId == com.valdator.mchatmessenger.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // nothing is bound here; only the pending flags are cleared
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * All bits are set at first; the constructor's invalidateAll replaces this with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
}
