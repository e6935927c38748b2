/*
 * Concrete binding for the stranger-chat layout, a ConstraintLayout root that includes
 * layout_new_chat and holds four views found by id. Its only variable, data, is passed on to the
 * included binding. setData or an observed change sets dirty bit 0x1, and invalidateAll sets 0x2.
 * executeBindings takes and clears the flags under the lock, sets the child's data when either bit
 * is set, and then flushes the child. Lifecycle owners and invalidation also go to the child.
 */
package com.valdator.mchatmessenger.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.valdator.mchatmessenger.R;

public class ActivityNewChatStrangerBindingImpl extends ActivityNewChatStrangerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Six slots: 0 is the root, 1 the included binding declared on the root, and 2 to 5 the
        // views listed below.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"layout_new_chat"},
            new int[] {1},
            new int[] {R.layout.layout_new_chat});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.new_chat_title, 2);
        sViewsWithIds.put(R.id.new_chat_block, 3);
        sViewsWithIds.put(R.id.split, 4);
        // These slot numbers decide which array entry each constructor cast reads: 2 title, 3
        // block, 4 split, 5 add-friend. Change one and the casts must change too.
        sViewsWithIds.put(R.id.new_chat_add_friend, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final com.valdator.mchatmessenger.databinding.LayoutNewChatBinding mboundView01;

    public ActivityNewChatStrangerBindingImpl(@Nullable  DataBindingComponent bindingComponent, @NonNull  android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityNewChatStrangerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are passed out of numeric order (5, 3, 2, 4) to match the parent constructor's
        // order: add-friend, block, title, split.
        super(bindingComponent, root, 1
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            , (com.valdator.mchatmessenger.widget.TitleLayout) bindings[2]
            , (android.view.View) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (com.valdator.mchatmessenger.databinding.LayoutNewChatBinding) bindings[1];
        // Registers the child so its bindings belong to this one; the pending check and
        // executeBindings below also reach it explicitly.
        setContainedBinding(this.mboundView01);
        setRootTag(root);
        // Runs after the field initializer has filled every flag bit, leaving only 0x2 set and a
        // rebind scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all bits with 0x2, which is enough to pass the 0x3 mask in
                // executeBindings.
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated too, so a full refresh also redraws the included layout.
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Also true when only the included binding has work left.
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 31 maps to setData; for any other id nothing changes and false is returned.
        if (31 == variableId) {
            setData((com.valdator.mchatmessenger.data.ChatFuncData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable com.valdator.mchatmessenger.data.ChatFuncData Data) {
        // Moves observation in slot 0 to the new value, so later change notices from it reach
        // onFieldChange.
        updateRegistration(0, Data);
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeData((com.valdator.mchatmessenger.data.ChatFuncData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeData(com.valdator.mchatmessenger.data.ChatFuncData Data, int fieldId) {
        // Only fieldId 0 marks data dirty; other field ids return false and trigger nothing.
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing together under the lock keeps bits set by other threads during
            // binding for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.valdator.mchatmessenger.data.ChatFuncData data = mData;

        // True after setData or onChangeData (0x1) or after invalidateAll (0x2); a null data is
        // still passed to the child.
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView01.setData(data);
        }
        // Always runs, so child-only changes are applied even when this binding had no dirty bits.
        executeBindingsOn(mboundView01);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
