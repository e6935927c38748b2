/*
 * Binds the activity_new_chat_stranger layout to one ChatFuncData variable. The layout is a
 * ConstraintLayout root holding an included layout_new_chat binding, a TitleLayout, two TextViews
 * and a divider View. Only the data flows through binding: setData or setVariable stores and
 * observes it, sets a bit in mDirtyFlags and requests a rebind. executeBindings then forwards it
 * to the included LayoutNewChatBinding. The title, both TextViews and split are only exposed as
 * fields; this class sets nothing on them. mDirtyFlags is shared by setters, change callbacks and
 * executeBindings under a lock on this, and every method first offers its call to PatchProxy.
 */
package com.galvatra.mliao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galvatra.mliao.R;
import com.galvatra.mliao.data.ChatFuncData;
import com.galvatra.mliao.widget.TitleLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class ActivityNewChatStrangerBinding extends ViewDataBinding {
    /**
     * Tells mapBindings that the root (slot 0) contains the layout_new_chat include, whose binding
     * goes to slot 1.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * View id to slot map for the four id-bearing views, slots 2 through 5.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TextView newChatAddFriend;
    @NonNull
    public final TextView newChatBlock;
    @NonNull
    public final TitleLayout newChatTitle;
    @NonNull
    public final View split;
    /**
     * Included binding from slot 1; it is the only target that executeBindings updates.
     */
    @Nullable
    private final LayoutNewChatBinding mboundView0;
    @NonNull
    private final ConstraintLayout mboundView01;
    /**
     * Value from setData, forwarded as is, including null.
     */
    @Nullable
    private ChatFuncData mData;
    /**
     * 0x1 marks a data change and 0x2 a full refresh; -1 makes everything pending until
     * invalidateAll in the constructor sets 0x2.
     */
    private long mDirtyFlags = -1L;
    /**
     * Every method passes this to PatchProxy.proxy and returns the proxy's result instead of
     * running its body when isSupported is true.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        // Six slots: root, included binding, then title, block, split and add-friend views.
        IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(6);
        String[] tmpIncludedLayout = new String[1];
        int[] tmpIncludedLayouts = new int[1];
        tmpIncludedLayout[0] = "layout_new_chat";
        tmpIncludedLayouts[0] = R.layout.layout_new_chat;
        includedLayouts.setIncludes(0, tmpIncludedLayout
                , new int[] {1}
                , tmpIncludedLayouts);
        sIncludes = includedLayouts;
        SparseIntArray tmpSViewsWithIds = new SparseIntArray();

        // Each view's slot number must match the index read from mappedBindings in the
        // constructor.
        tmpSViewsWithIds.put(R.id.new_chat_title, 2);
        tmpSViewsWithIds.put(R.id.new_chat_block, 3);
        tmpSViewsWithIds.put(R.id.split, 4);
        tmpSViewsWithIds.put(R.id.new_chat_add_friend, 5);
        sViewsWithIds = tmpSViewsWithIds;
    }


    public ActivityNewChatStrangerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observer slot, used for the data in setData.
        super(bindingComponent, root, 1);
        final Object[] mappedBindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (LayoutNewChatBinding) mappedBindings[1];
        // Makes this binding the container of the included one.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (ConstraintLayout) mappedBindings[0];
        // Clears the root's plain tag after mapping, so bind rejects the same view a second time.
        this.mboundView01.setTag(null);
        this.newChatAddFriend = (TextView) mappedBindings[5];
        this.newChatBlock = (TextView) mappedBindings[3];
        this.newChatTitle = (TitleLayout) mappedBindings[2];
        this.split = (View) mappedBindings[4];
        setRootTag(root);
        // Sets flag 0x2 so the first binding pass pushes the data to the child, even before
        // setData.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1075, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        synchronized(this) {
                // Overwrites rather than ORs, because 0x2 already causes the data push a pending
                // 0x1 would.
                mDirtyFlags = 0x2L;
        }
        // The child is refreshed in the same pass.
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1076, new Class[0], Boolean.TYPE);
        if (proxy.isSupported) {
            return (Boolean) proxy.result;
        }
        synchronized(this) {
            // Any set bit counts, including the starting -1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The child's pending state counts too, because executeBindings runs it.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(variableId), variable}, this, changeQuickRedirect, false, 1077, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            return (Boolean) proxy.result;
        }
        boolean variableSet = true;
        // 29 is the binding id of the "data" variable
        if (29 == variableId) {
            setData((ChatFuncData) variable);
        }
        else {
            // Returns false for any other id and leaves the binding unchanged.
            variableSet = false;
        }
        return variableSet;
    }

    public void setData(@Nullable ChatFuncData Data) {
        if (PatchProxy.proxy(new Object[]{Data}, this, changeQuickRedirect, false, 1078, new Class[]{ChatFuncData.class}, Void.TYPE).isSupported) {
            return;
        }
        // Moves the slot 0 observer to the new object, so its changes arrive as onFieldChange(0,
        // data, fieldId).
        updateRegistration(0, Data);
        this.mData = Data;
        synchronized(this) {
            // OR, so a pending full refresh is not lost.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of this binding that variable 29 changed.
        notifyPropertyChanged(29);
        super.requestRebind();
    }
    @Nullable
    public ChatFuncData getData() {
        return mData;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(localFieldId), object, new Integer(fieldId)}, this, changeQuickRedirect, false, 1079, new Class[]{Integer.TYPE, Object.class, Integer.TYPE}, Boolean.TYPE);
        if (proxy.isSupported) {
            return (Boolean) proxy.result;
        }
        // Local field 0 is the data registered by setData; other ids are not observed and return
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeData((ChatFuncData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeData(ChatFuncData Data, int fieldId) {
        // Only field id 0 sets the data bit and returns true; other ids leave the flags alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1080, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock lets changes made during the pass set new
        // bits for a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ChatFuncData Data = mData;
        // Example: after setData only, dirtyFlags is 0x1, and 0x1 & 0x3 = 1, so the child gets the
        // data; with 0 nothing is pushed.
        if ((dirtyFlags & 0x3L) != 0) {
            mboundView0.setData(Data);
        }
        // Always runs the child's bindings, whatever this binding's flags are.
        executeBindingsOn(mboundView0);
    }


    @NonNull
    public static ActivityNewChatStrangerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot travels to the proxy as a Byte of 1 or 0.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 1081, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ActivityNewChatStrangerBinding.class);
        return proxy.isSupported ? (ActivityNewChatStrangerBinding) proxy.result : inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityNewChatStrangerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0), bindingComponent}, null, changeQuickRedirect, true, 1082, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE, DataBindingComponent.class}, ActivityNewChatStrangerBinding.class);
        // DataBindingUtil creates the binding for activity_new_chat_stranger, which is cast to
        // this type.
        return proxy.isSupported ? (ActivityNewChatStrangerBinding) proxy.result : (ActivityNewChatStrangerBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_new_chat_stranger, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityNewChatStrangerBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 1083, new Class[]{LayoutInflater.class}, ActivityNewChatStrangerBinding.class);
        return proxy.isSupported ? (ActivityNewChatStrangerBinding) proxy.result : inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityNewChatStrangerBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, bindingComponent}, null, changeQuickRedirect, true, 1084, new Class[]{LayoutInflater.class, DataBindingComponent.class}, ActivityNewChatStrangerBinding.class);
        // Inflates detached, with no parent, then checks the root tag through bind.
        return proxy.isSupported ? (ActivityNewChatStrangerBinding) proxy.result : bind(inflater.inflate(R.layout.activity_new_chat_stranger, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityNewChatStrangerBinding bind(@NonNull View view) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 1085, new Class[]{View.class}, ActivityNewChatStrangerBinding.class);
        // Uses the default DataBindingComponent.
        return proxy.isSupported ? (ActivityNewChatStrangerBinding) proxy.result : bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityNewChatStrangerBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view, bindingComponent}, null, changeQuickRedirect, true, 1086, new Class[]{View.class, DataBindingComponent.class}, ActivityNewChatStrangerBinding.class);
        if (proxy.isSupported) {
            return (ActivityNewChatStrangerBinding) proxy.result;
        }
        // A missing or different tag, including the null left on a view already bound, throws a
        // RuntimeException naming the tag found.
        if (!"layout/activity_new_chat_stranger_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityNewChatStrangerBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
