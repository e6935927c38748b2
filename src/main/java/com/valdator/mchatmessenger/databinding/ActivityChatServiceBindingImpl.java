/*
 * Binds the chat service screen by forwarding its ChatFuncData to an included layout_new_chat
 * binding, which it keeps in step for invalidation, pending checks and lifecycle owner. setData
 * registers the data in slot 0, sets dirty bit 0x1 and asks for a rebind; executeBindings then
 * passes the data down and runs the child's bindings in the same pass.
 */
package com.valdator.mchatmessenger.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

public class ActivityChatServiceBindingImpl extends ActivityChatServiceBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Three slots are used: the root at 0 holds the included layout, whose binding is slot 1,
        // and the title gets slot 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"layout_new_chat"},
            new int[] {1},
            new int[] {com.valdator.mchatmessenger.R.layout.layout_new_chat});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.valdator.mchatmessenger.R.id.new_chat_title, 2);
    }
    @NonNull
    private final android.widget.LinearLayout serviceRoot;
    @NonNull
    private final com.valdator.mchatmessenger.databinding.LayoutNewChatBinding layoutNewChat;

    public ActivityChatServiceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityChatServiceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.valdator.mchatmessenger.widget.TitleLayout) bindings[2]
            );
        // The included binding is kept privately rather than on the base class, so data reaches it
        // only through executeBindings.
        this.layoutNewChat = (com.valdator.mchatmessenger.databinding.LayoutNewChatBinding) bindings[1];
        // Registers it as a child so that rebinds follow this binding.
        setContainedBinding(this.layoutNewChat);
        this.serviceRoot = (android.widget.LinearLayout) bindings[0];
        this.serviceRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone is enough, because 0x2 & 0x3 is non-zero, so the next pass resends the
                // data even when it is null.
                mDirtyFlags = 0x2L;
        }
        // Invalidating the child too makes a full refresh reach its views.
        layoutNewChat.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutNewChat.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 31 is accepted and mapped to setData; any other id returns false.
        if (31 == variableId) {
            setData((com.valdator.mchatmessenger.data.ChatFuncData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable com.valdator.mchatmessenger.data.ChatFuncData Data) {
        // Moves the change listener to the new data object, or removes it when the object is null,
        // so onChangeData hears the current one.
        updateRegistration(0, Data);
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners that the data property itself changed.
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutNewChat.setLifecycleOwner(lifecycleOwner);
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
        // Only whole-object changes set bit 0x1; other field ids are ignored and reported as
        // unhandled.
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the flags under the lock keeps a change that lands during a
            // pass for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.valdator.mchatmessenger.data.ChatFuncData data = mData;
        // Either bit resends the data: 0x1 comes from setData or a data change, and 0x2 from
        // invalidateAll. For example, flags 0x1 give 0x1 & 0x3 = 0x1.
        if ((dirtyFlags & 0x3L) != 0) {

            this.layoutNewChat.setData(data);
        }
        // Runs the child's pending bindings right after it has received the data.
        executeBindingsOn(layoutNewChat);
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
