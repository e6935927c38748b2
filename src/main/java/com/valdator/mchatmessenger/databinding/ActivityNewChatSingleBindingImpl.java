/*
 * Concrete binding for the single-chat layout, whose root LinearLayout includes layout_new_chat;
 * the one bound variable, data, is handed down to that included binding. setData and observed
 * changes on data set dirty bit 0x1, and invalidateAll sets 0x2. executeBindings snapshots and
 * clears the flags under the lock, pushes data into the child when either bit is set, then runs
 * the child's pending bindings. Invalidation and lifecycle owners are forwarded to the included
 * binding so parent and child stay in step.
 */
package com.valdator.mchatmessenger.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.valdator.mchatmessenger.R;

public class ActivityNewChatSingleBindingImpl extends ActivityNewChatSingleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Three slots: 0 is the root, 1 the included layout_new_chat binding declared on the root
        // (index 0), and 2 the title view.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"layout_new_chat"},
            new int[] {1},
            new int[] {R.layout.layout_new_chat});
        sViewsWithIds = new SparseIntArray();
        // Only the title is looked up by id; it lands in slot 2, which the constructor casts to
        // TitleLayout.
        sViewsWithIds.put(R.id.new_chat_title, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.valdator.mchatmessenger.databinding.LayoutNewChatBinding mboundView01;

    public ActivityNewChatSingleBindingImpl(@Nullable  DataBindingComponent bindingComponent, @NonNull  android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityNewChatSingleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable local slots; slot 0 is used by setData through
        // updateRegistration.
        super(bindingComponent, root, 1
            , (com.valdator.mchatmessenger.widget.TitleLayout) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (com.valdator.mchatmessenger.databinding.LayoutNewChatBinding) bindings[1];
        // Registering the child as contained ties it to this binding; hasPendingBindings and
        // executeBindings below also consult it directly.
        setContainedBinding(this.mboundView01);
        setRootTag(root);
        // The field initializer has set every flag bit before this body runs; invalidateAll
        // narrows them to 0x2 and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so earlier bits are dropped, but 0x2 alone
                // still passes the 0x3 test in executeBindings.
                mDirtyFlags = 0x2L;
        }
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
        // Pending work in the included binding counts as well, so this returns true even when this
        // binding's own flags are 0.
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 31 is the only id accepted, the same id setData announces; any other id changes nothing
        // and returns false.
        if (31 == variableId) {
            setData((com.valdator.mchatmessenger.data.ChatFuncData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable com.valdator.mchatmessenger.data.ChatFuncData Data) {
        // Observes the new value in local slot 0, replacing any earlier registration, so its
        // change notices arrive in onFieldChange.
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
        // Only fieldId 0 marks data dirty and returns true; notices with other field ids are
        // ignored.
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
            // Snapshot and reset under the lock, so a change made while binding sets fresh bits
            // for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.valdator.mchatmessenger.data.ChatFuncData data = mData;

        // Example: right after construction the flags are 0x2, and 0x2 & 0x3 is nonzero, so the
        // child receives data even if it is still null.
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView01.setData(data);
        }
        // This runs whatever the flags are, so the child's own pending changes are applied in the
        // same pass.
        executeBindingsOn(mboundView01);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
