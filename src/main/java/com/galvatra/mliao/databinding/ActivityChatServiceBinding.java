/*
 * Binds the activity_chat_service layout: a root LinearLayout, a TitleLayout and a nested
 * LayoutNewChatBinding for the included layout_new_chat, and forwards one ChatFuncData variable
 * into that nested binding. Every static inflate and bind method ends in the constructor, which
 * maps the views, registers the nested binding as contained and calls invalidateAll. setData,
 * onFieldChange and invalidateAll set bits in mDirtyFlags under the instance lock (0x1 for the
 * data, 0x2 for a full pass), and executeBindings later consumes those bits and passes the data
 * down. Invalidation and pending checks also reach the nested binding, so the parent and child
 * stay in step.
 */
package com.galvatra.mliao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.galvatra.mliao.R;
import com.galvatra.mliao.data.ChatFuncData;
import com.galvatra.mliao.widget.TitleLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class ActivityChatServiceBinding extends ViewDataBinding {
    /**
     * A capacity of 3 matches the three slots that mapBindings fills.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes =
    new ViewDataBinding.IncludedLayouts(3);
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The root, in slot 0, includes one layout_new_chat whose binding is placed in slot 1.
        sIncludes.setIncludes(0, new String[] {"layout_new_chat"}, new int[] {1}, new int[] {R.layout.layout_new_chat});
        sViewsWithIds = new SparseIntArray();
        // The title view takes slot 2, after the included binding.
        sViewsWithIds.put(R.id.new_chat_title, 2);
    }

    // views
    @NonNull
    public final TitleLayout newChatTitle;

    @Nullable
    private final LayoutNewChatBinding mboundView0;

    @NonNull
    private final LinearLayout mboundView01;

    // variables
    @Nullable
    private ChatFuncData mData;

    // Dirty flag
        public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * All bits stay set until the constructor's invalidateAll replaces them with 0x2.
     */
    private long mDirtyFlags = -1L;
    public ActivityChatServiceBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);

        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (LayoutNewChatBinding) bindings[1];
        // Registers the included binding as a child of this one.
        setContainedBinding(this.mboundView0);

        this.mboundView01 = (LinearLayout) bindings[0];
        // The plain tag on the root is cleared once it has been mapped; setRootTag then attaches
        // this binding to the root.
        this.mboundView01.setTag(null);
        this.newChatTitle = (TitleLayout) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
        public  void invalidateAll() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 560, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        synchronized(this) {
            // Assigns the flags rather than ORing into them, so 0x2 alone stands for a full pass
            // and covers any pending 0x1.
            mDirtyFlags = 0x2L;
        }
        // The child is invalidated too, so a full rebind also refreshes the included layout.
        mboundView0.invalidateAll();
        requestRebind();
    }
    @Override
    public  boolean hasPendingBindings() {
        Object[] vars = new Object[]{};
        PatchProxyResult proxyResult = PatchProxy.proxy(vars, this, changeQuickRedirect, false, 561, new Class[]{}, Boolean.TYPE);if (proxyResult.isSupported) { return (Boolean) proxyResult.result;}
        // Reports pending work if this binding has flags set or if the included binding has its
        // own pending work.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
        public boolean setVariable(int variableId, @Nullable Object variable) {
        Object[] vars = new Object[]{variableId, variable};
        PatchProxyResult proxyResult = PatchProxy.proxy(vars, this, changeQuickRedirect, false, 562, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE);

        if (proxyResult.isSupported) { return (Boolean) proxyResult.result;}
        boolean variableSet = true;
        // Only id 29 maps to setData; any other id returns false and changes nothing.
        if (29 == variableId) {
            setData((ChatFuncData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable ChatFuncData Data) {
        Object[] vars = new Object[]{Data};

        PatchProxyResult proxyResult = PatchProxy.proxy(vars, this, changeQuickRedirect, false, 563, new Class[]{ChatFuncData.class}, Void.TYPE);if (proxyResult.isSupported) {return;}
        // Moves the observation in local slot 0 to the new Data, so its change notifications reach
        // onFieldChange with localFieldId 0; a null value leaves the slot unobserved.
        updateRegistration(0, Data);
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Announces property 29, the same id that setVariable accepts, to listeners of this
        // binding, then schedules the rebind that pushes the value down.
        notifyPropertyChanged(29);
        super.requestRebind();
    }
    @Nullable
    public ChatFuncData getData() {
        return mData;
    }

    @Override
        public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        Object[] vars = new Object[]{localFieldId, object, fieldId};
        PatchProxyResult proxyResult = PatchProxy.proxy(vars, this, changeQuickRedirect, false, 564, new Class[]{Integer.TYPE, Object.class, Integer.TYPE}, Boolean.TYPE);
        if (proxyResult.isSupported) { return (Boolean) proxyResult.result;}
        switch (localFieldId) {
            case 0 : {
                // Slot 0 holds the Data registered by setData.
                return onChangeData((ChatFuncData) object, fieldId);
            }
        }
        return false;
    }
    private boolean onChangeData(ChatFuncData Data, int fieldId) {
        // field id 0 means all properties changed
        if (fieldId == 0) {
            synchronized(this) {
                // Only a whole-object change marks 0x1. A true result lets the base class schedule
                // a rebind, while a change to a single field returns false.
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
        public void executeBindings() {

        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 565, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        long dirtyFlags = 0;
        // Snapshots and clears the flags under the lock, so a change that races with this pass
        // sets fresh bits for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Reads the field once, so the child receives one consistent reference for this pass.
        ChatFuncData data = mData;

        // Pushes the data when either bit is set. After construction the flags are 0x2, so 0x2 &
        // 0x3 = 2, and the child receives the current mData once, even when it is null.
        if ((dirtyFlags & 0x3L) != 0) {

            mboundView0.setData(data);
        }
        // Runs the child's pending bindings now, so the included views show the data in the same
        // pass.
        executeBindingsOn(mboundView0);
    }

    @NonNull
    public static ActivityChatServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot is packed as a Byte of 1 or 0 for the argument array.
        Object[] vars = new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)};
        PatchProxyResult proxyResult = PatchProxy.proxy(vars, null, changeQuickRedirect, true, 566, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ActivityChatServiceBinding.class);
        if (proxyResult.isSupported) { return (ActivityChatServiceBinding) proxyResult.result;}
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityChatServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        Object[] vars = new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0), bindingComponent};
        PatchProxyResult proxyResult = PatchProxy.proxy(vars, null, changeQuickRedirect, true, 567, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE, DataBindingComponent.class}, ActivityChatServiceBinding.class);
        if (proxyResult.isSupported) { return (ActivityChatServiceBinding) proxyResult.result;}
        // DataBindingUtil inflates the layout and returns its binding, which is cast to this
        // class.
        return (ActivityChatServiceBinding) DataBindingUtil.inflate(inflater, R.layout.activity_chat_service, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityChatServiceBinding inflate(@NonNull LayoutInflater inflater) {
        Object[] vars = new Object[]{inflater};
        PatchProxyResult proxyResult = PatchProxy.proxy(vars, null, changeQuickRedirect, true, 568, new Class[]{LayoutInflater.class}, ActivityChatServiceBinding.class);
        if (proxyResult.isSupported) { return (ActivityChatServiceBinding) proxyResult.result;}
        // Uses the default binding component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityChatServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        Object[] vars = new Object[]{inflater, bindingComponent};
        PatchProxyResult proxyResult = PatchProxy.proxy(vars, null, changeQuickRedirect, true, 569, new Class[]{LayoutInflater.class, DataBindingComponent.class}, ActivityChatServiceBinding.class);
        if (proxyResult.isSupported) { return (ActivityChatServiceBinding) proxyResult.result;}
        // Inflates detached with no parent, then hands the root to bind for its tag check.
        return bind(inflater.inflate(R.layout.activity_chat_service, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityChatServiceBinding bind(@NonNull View view) {
        Object[] vars = new Object[]{view};
        PatchProxyResult proxyResult = PatchProxy.proxy(vars, null, changeQuickRedirect, true, 570, new Class[]{View.class}, ActivityChatServiceBinding.class);
        if (proxyResult.isSupported) { return (ActivityChatServiceBinding) proxyResult.result;}
        // Uses the default binding component and then the same tag check.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityChatServiceBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        Object[] vars = new Object[]{view, bindingComponent};
        PatchProxyResult proxyResult = PatchProxy.proxy(vars, null, changeQuickRedirect, true, 571, new Class[]{View.class, DataBindingComponent.class}, ActivityChatServiceBinding.class);
        if (proxyResult.isSupported) { return (ActivityChatServiceBinding) proxyResult.result;}
        // Binding only proceeds when the root carries this layout's tag; any other view, or a null
        // tag, throws before any field is mapped.
        if (!"layout/activity_chat_service_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityChatServiceBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): Data
        flag 1 (0x2L): null
    flag mapping end*/
}
