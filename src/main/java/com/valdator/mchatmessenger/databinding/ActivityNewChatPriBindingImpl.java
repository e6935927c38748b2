/*
 * Passes a ChatFuncData down to the included layout_new_chat binding, in the same way as the group
 * screen but with only a title beside the include. setData watches the data as local field 0 and
 * sets bit 0x1. executeBindings forwards the data to the child when bit 0x1 or the full-rebind bit
 * 0x2 is set, then runs the child's bindings in the same pass. invalidateAll, hasPendingBindings
 * and setLifecycleOwner also reach the child.
 */
package com.valdator.mchatmessenger.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valdator.mchatmessenger.R;

public class ActivityNewChatPriBindingImpl extends ActivityNewChatPriBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Three views: the root at slot 0, the layout_new_chat include at slot 1 under it, and the
        // title at slot 2, located by its id through the map below.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"layout_new_chat"},
            new int[] {1},
            new int[] {com.valdator.mchatmessenger.R.layout.layout_new_chat});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.new_chat_title, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Binding for the included layout; it receives the data and is run from executeBindings.
     */
    @NonNull
    private final LayoutNewChatBinding mboundView01;

    // state
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag bit map
        flag 0 (0x1L): data
    flag mapping end*/

    public ActivityNewChatPriBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityNewChatPriBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // One observable local field, slot 0, for the ChatFuncData.
        super(bindingComponent, root, 1
            , (com.valdator.mchatmessenger.widget.TitleLayout) bindings[2]
            );
        this.mboundView01 = (LayoutNewChatBinding) bindings[1];
        // Makes the child a contained binding of this one, so its rebind requests are forwarded
        // here.
        setContainedBinding(this.mboundView01);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full rebind; the child is invalidated as well, so both layouts are
                // refilled on the next pass.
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
        // Pending work in the child also counts as pending here.
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 31 is the only variable id accepted; any other id returns false, so the caller learns
        // this layout has no such variable.
        if (31 == variableId) {
            setData((com.valdator.mchatmessenger.data.ChatFuncData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.valdator.mchatmessenger.data.ChatFuncData Data) {
        // Watching the data as local field 0 means a notification with fieldId 0 sets bit 0x1
        // through onChangeData and schedules another pass.
        updateRegistration(0, Data);
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The child gets the same owner, so anything lifecycle-aware inside it follows the same
        // lifecycle.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.valdator.mchatmessenger.data.ChatFuncData data = mData;
        // Mask 0x3 means the data changed or a full rebind was requested; otherwise the child
        // keeps the data it already has.
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView01.setData(data);
        }
        // Runs the child's pending bindings now, during this pass, so the data set above reaches
        // its views without waiting for a separate pass.
        executeBindingsOn(mboundView01);
    }
}
