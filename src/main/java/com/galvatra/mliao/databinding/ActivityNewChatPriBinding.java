/*
 * Binds the views of the activity_new_chat_pri layout to one ChatFuncData value, which it forwards
 * into an included layout_new_chat binding. The constructor maps the root's views into a
 * three-slot array, keeps the title as a field, and calls invalidateAll so the first
 * executeBindings pushes the data. setData and observable changes set dirty bits under the
 * instance lock, and executeBindings reads and clears them before handing the data to the include
 * and running its bindings. Every method but getData first offers its call to PatchProxy and runs
 * its own body only when no redirect claims it.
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

public class ActivityNewChatPriBinding extends ViewDataBinding {
    /**
     * Redirect read by every PatchProxy.proxy call in this class; when it claims a call, the
     * returned result replaces the method body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(3);
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TitleLayout newChatTitle;
    @NonNull
    private final LinearLayout mboundView01;
    @Nullable
    private final LayoutNewChatBinding mboundView0;
    @Nullable
    private ChatFuncData mData;
    /**
     * Bit value 1 marks mData changed and bit value 2 marks a full invalidate; the constructor's
     * invalidateAll replaces the starting -1 with 2.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes.setIncludes(0, new String[]{"layout_new_chat"}, new int[]{1}, new int[]{R.layout.layout_new_chat});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.new_chat_title, 2);
    }

    public ActivityNewChatPriBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves local field 0, which setData uses to observe the ChatFuncData.
        super(bindingComponent, root, 1);
        // Slots: 0 root LinearLayout, 1 included binding, 2 title.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (LayoutNewChatBinding) bindings[1];
        this.setContainedBinding(this.mboundView0);
        this.mboundView01 = (LinearLayout) bindings[0];
        // Clears the layout tag that bind() checked before setRootTag attaches this binding to the
        // root.
        this.mboundView01.setTag(null);
        this.newChatTitle = (TitleLayout) bindings[2];
        this.setRootTag(root);
        // Marks everything dirty so the first executeBindings forwards mData to the include, null
        // if setData has not run.
        this.invalidateAll();
    }

    public void invalidateAll() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1051, new Class[0], Void.TYPE).isSupported) {
            synchronized (this) {
                // Plain assignment drops a pending data bit, but mask 3 in executeBindings still
                // matches 2, so the data is pushed anyway.
                this.mDirtyFlags = 2L;
            }

            // Resets the include as well, so it rebinds all its views on its next pass.
            this.mboundView0.invalidateAll();
            this.requestRebind();
        }
    }

    public boolean hasPendingBindings() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1052, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        } else {
            synchronized (this) {
                if (this.mDirtyFlags != 0L) {
                    return true;
                }
            }

            // No local dirty bits, but the included binding may still have pending work.
            return this.mboundView0.hasPendingBindings();
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{variableId, variable}, this, changeQuickRedirect, false, 1053, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        } else {
            boolean variableSet = true;
            // Only variable id 29 is accepted and routed to setData; a non-ChatFuncData value
            // throws ClassCastException, and any other id returns false.
            if (29 == variableId) {
                this.setData((ChatFuncData) variable);
            } else {
                variableSet = false;
            }

            return variableSet;
        }
    }

    public void setData(@Nullable ChatFuncData Data) {
        if (!PatchProxy.proxy(new Object[]{Data}, this, changeQuickRedirect, false, 1054, new Class[]{ChatFuncData.class}, Void.TYPE).isSupported) {
            // Moves the observer to the new value under local field 0, so its later changes reach
            // onFieldChange.
            this.updateRegistration(0, Data);
            this.mData = Data;
            synchronized (this) {
                // Example: flags 0 become 1, and 1 & 3 is nonzero, so the next pass pushes Data.
                this.mDirtyFlags |= 1L;
            }

            this.notifyPropertyChanged(29);
            super.requestRebind();
        }
    }

    @Nullable
    public ChatFuncData getData() {
        return this.mData;
    }

    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{localFieldId, object, fieldId}, this, changeQuickRedirect, false, 1055, new Class[]{Integer.TYPE, Object.class, Integer.TYPE}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        } else {
            // setData registers only local field 0, so any other id returns false.
            switch (localFieldId) {
                case 0:
                    return this.onChangeData((ChatFuncData) object, fieldId);
                default:
                    return false;
            }
        }
    }

    private boolean onChangeData(ChatFuncData Data, int fieldId) {
        // Only field id 0 marks the data dirty; any other field id returns false with no rebind.
        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        }
    }

    public void executeBindings() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1056, new Class[0], Void.TYPE).isSupported) {
            long dirtyFlags;
            // Snapshot and clear under one lock, so a setData during this pass sets a fresh bit
            // for the next pass.
            synchronized (this) {
                dirtyFlags = this.mDirtyFlags;
                this.mDirtyFlags = 0L;
            }

            ChatFuncData data = this.mData;
            // Matches 1 after setData, 2 after invalidateAll and 3 when setData follows
            // invalidateAll.
            if ((dirtyFlags & 3L) != 0L) {
                this.mboundView0.setData(data);
            }

            // The include's bindings run on every pass, even when nothing was pushed here.
            executeBindingsOn(this.mboundView0);
        }
    }

    @NonNull
    public static ActivityNewChatPriBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 1057, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ActivityNewChatPriBinding.class);
        return proxyResult.isSupported ? (ActivityNewChatPriBinding) proxyResult.result : inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityNewChatPriBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0), bindingComponent}, null, changeQuickRedirect, true, 1058, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE, DataBindingComponent.class}, ActivityNewChatPriBinding.class);
        // DataBindingUtil inflates activity_new_chat_pri and builds this binding from the inflated
        // root.
        return proxyResult.isSupported ? (ActivityNewChatPriBinding) proxyResult.result : (ActivityNewChatPriBinding) DataBindingUtil.inflate(inflater, R.layout.activity_new_chat_pri, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityNewChatPriBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 1059, new Class[]{LayoutInflater.class}, ActivityNewChatPriBinding.class);
        return proxyResult.isSupported ? (ActivityNewChatPriBinding) proxyResult.result : inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityNewChatPriBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, bindingComponent}, null, changeQuickRedirect, true, 1060, new Class[]{LayoutInflater.class, DataBindingComponent.class}, ActivityNewChatPriBinding.class);
        // Inflates with no parent, then goes through bind, so the root tag is checked before
        // construction.
        return proxyResult.isSupported ? (ActivityNewChatPriBinding) proxyResult.result : bind(inflater.inflate(R.layout.activity_new_chat_pri, (ViewGroup) null, false), bindingComponent);
    }

    @NonNull
    public static ActivityNewChatPriBinding bind(@NonNull View view) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 1061, new Class[]{View.class}, ActivityNewChatPriBinding.class);
        return proxyResult.isSupported ? (ActivityNewChatPriBinding) proxyResult.result : bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityNewChatPriBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view, bindingComponent}, null, changeQuickRedirect, true, 1062, new Class[]{View.class, DataBindingComponent.class}, ActivityNewChatPriBinding.class);
        if (proxyResult.isSupported) {
            return (ActivityNewChatPriBinding) proxyResult.result;
        } else if (!"layout/activity_new_chat_pri_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ActivityNewChatPriBinding(bindingComponent, view);
        }
    }
}
