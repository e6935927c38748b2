/*
 * Binds the views of the activity_new_chat_group layout to one ChatFuncData value, which it
 * forwards into an included layout_new_chat binding. The constructor maps the root's views into a
 * six-slot array, keeps the title, group layout, list and more button as fields, and calls
 * invalidateAll so the first executeBindings pushes the data. setData and observable changes set
 * dirty bits under the instance lock, and executeBindings reads and clears them before handing the
 * data to the include and running its bindings. Every method but getData first offers its call to
 * PatchProxy and runs its own body only when no redirect claims it.
 */
package com.galvatra.mliao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.galvatra.mliao.R;
import com.galvatra.mliao.data.ChatFuncData;
import com.galvatra.mliao.widget.TitleLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class ActivityNewChatGroupBinding extends ViewDataBinding {
    /**
     * Redirect read by every PatchProxy.proxy call in this class; when it claims a call, the
     * returned result replaces the method body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(6);
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final RelativeLayout newChatGroupLayout;
    @NonNull
    public final RecyclerView newChatGroupList;
    @NonNull
    public final ImageView newChatGroupMore;
    @NonNull
    public final TitleLayout newChatTitle;
    @NonNull
    private final LinearLayout mboundView01;
    @Nullable
    private final LayoutNewChatBinding mboundView0;
    /**
     * Held here so executeBindings can still read the value after the dirty bits are cleared.
     */
    @Nullable
    private ChatFuncData mData;
    /**
     * Bit value 1 marks mData changed and bit value 2 marks a full invalidate; -1 sets every bit,
     * though the constructor's invalidateAll replaces it with 2.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes.setIncludes(0, new String[]{"layout_new_chat"}, new int[]{1}, new int[]{R.layout.layout_new_chat});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.new_chat_title, 2);
        sViewsWithIds.put(R.id.new_chat_group_layout, 3);
        sViewsWithIds.put(R.id.new_chat_group_list, 4);
        sViewsWithIds.put(R.id.new_chat_group_more, 5);
    }

    public ActivityNewChatGroupBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observable slot, local field 0, which setData uses for the
        // ChatFuncData.
        super(bindingComponent, root, 1);
        // Slots: 0 root LinearLayout, 1 included binding, 2 title, 3 group layout, 4 list, 5 more
        // button.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (LayoutNewChatBinding) bindings[1];
        this.setContainedBinding(this.mboundView0);
        this.mboundView01 = (LinearLayout) bindings[0];
        // Clears the layout tag that bind() checked before setRootTag attaches this binding to the
        // root.
        this.mboundView01.setTag(null);
        this.newChatGroupLayout = (RelativeLayout) bindings[3];
        this.newChatGroupList = (RecyclerView) bindings[4];
        this.newChatGroupMore = (ImageView) bindings[5];
        this.newChatTitle = (TitleLayout) bindings[2];
        this.setRootTag(root);
        // Marks everything dirty so the first executeBindings forwards mData, still null unless
        // setData runs first, to the include.
        this.invalidateAll();
    }

    public void invalidateAll() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1039, new Class[0], Void.TYPE).isSupported) {
            synchronized (this) {
                // Plain assignment drops a pending data bit, but the mask 3 in executeBindings
                // still matches 2, so the data is pushed anyway.
                this.mDirtyFlags = 2L;
            }

            // The include is reset too, so it rebinds all its views on its next pass.
            this.mboundView0.invalidateAll();
            this.requestRebind();
        }
    }

    public boolean hasPendingBindings() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1040, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        } else {
            synchronized (this) {
                if (this.mDirtyFlags != 0L) {
                    return true;
                }
            }

            // With no local dirty bits, work can still be pending inside the included binding.
            return this.mboundView0.hasPendingBindings();
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{variableId, variable}, this, changeQuickRedirect, false, 1041, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        } else {
            boolean variableSet = true;
            // Only variable id 29 is accepted and routed to setData; a value that is not a
            // ChatFuncData throws ClassCastException, null passes, and any other id returns false.
            if (29 == variableId) {
                this.setData((ChatFuncData) variable);
            } else {
                variableSet = false;
            }

            return variableSet;
        }
    }

    public void setData(@Nullable ChatFuncData Data) {
        if (!PatchProxy.proxy(new Object[]{Data}, this, changeQuickRedirect, false, 1042, new Class[]{ChatFuncData.class}, Void.TYPE).isSupported) {
            // Moves the observer to the new value under local field 0, so its later property
            // changes reach onFieldChange.
            this.updateRegistration(0, Data);
            this.mData = Data;
            synchronized (this) {
                // Example: flags 0 become 1, and 1 & 3 is nonzero, so the next executeBindings
                // pushes Data.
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
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{localFieldId, object, fieldId}, this, changeQuickRedirect, false, 1043, new Class[]{Integer.TYPE, Object.class, Integer.TYPE}, Boolean.TYPE);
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
        // Only field id 0 marks the data dirty; any other field id returns false and sets no bit.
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
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1044, new Class[0], Void.TYPE).isSupported) {
            long dirtyFlags;
            // Snapshot and clear under one lock, so a setData that runs during this pass sets a
            // fresh bit for the next pass instead of being lost.
            synchronized (this) {
                dirtyFlags = this.mDirtyFlags;
                this.mDirtyFlags = 0L;
            }

            ChatFuncData data = this.mData;
            // Either bit triggers the push: 1 after setData, 2 after invalidateAll, 3 when setData
            // follows invalidateAll.
            if ((dirtyFlags & 3L) != 0L) {
                this.mboundView0.setData(data);
            }

            // Runs the include's bindings on every pass, even when nothing was pushed here.
            executeBindingsOn(this.mboundView0);
        }
    }

    @NonNull
    public static ActivityNewChatGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 1045, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ActivityNewChatGroupBinding.class);
        return proxyResult.isSupported ? (ActivityNewChatGroupBinding) proxyResult.result : inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityNewChatGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0), bindingComponent}, null, changeQuickRedirect, true, 1046, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE, DataBindingComponent.class}, ActivityNewChatGroupBinding.class);
        // DataBindingUtil inflates activity_new_chat_group and builds this binding from the
        // inflated root.
        return proxyResult.isSupported ? (ActivityNewChatGroupBinding) proxyResult.result : (ActivityNewChatGroupBinding) DataBindingUtil.inflate(inflater, R.layout.activity_new_chat_group, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityNewChatGroupBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 1047, new Class[]{LayoutInflater.class}, ActivityNewChatGroupBinding.class);
        return proxyResult.isSupported ? (ActivityNewChatGroupBinding) proxyResult.result : inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityNewChatGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, bindingComponent}, null, changeQuickRedirect, true, 1048, new Class[]{LayoutInflater.class, DataBindingComponent.class}, ActivityNewChatGroupBinding.class);
        // Inflates with no parent, then goes through bind, so the root tag is checked before
        // construction.
        return proxyResult.isSupported ? (ActivityNewChatGroupBinding) proxyResult.result : bind(inflater.inflate(R.layout.activity_new_chat_group, (ViewGroup) null, false), bindingComponent);
    }

    @NonNull
    public static ActivityNewChatGroupBinding bind(@NonNull View view) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 1049, new Class[]{View.class}, ActivityNewChatGroupBinding.class);
        return proxyResult.isSupported ? (ActivityNewChatGroupBinding) proxyResult.result : bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityNewChatGroupBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view, bindingComponent}, null, changeQuickRedirect, true, 1050, new Class[]{View.class, DataBindingComponent.class}, ActivityNewChatGroupBinding.class);
        if (proxyResult.isSupported) {
            return (ActivityNewChatGroupBinding) proxyResult.result;
        } else if (!"layout/activity_new_chat_group_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ActivityNewChatGroupBinding(bindingComponent, view);
        }
    }
}
