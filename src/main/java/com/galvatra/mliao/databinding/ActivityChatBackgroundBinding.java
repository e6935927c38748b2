/*
 * Binds the chat background screen layout to view objects. It maps the inflated layout's views
 * into final fields, holds a ChatBackgroundVm reference, and keeps a dirty-flag word guarded by
 * the object's lock. Callers go through the inflate or bind factories, which end in the
 * constructor. The constructor maps the views and then calls invalidateAll, which sets the pending
 * flag and asks the base class to rebind. Most public methods first consult PatchProxy with
 * changeQuickRedirect, and a result marked isSupported replaces the method body. setVm only stores
 * the vm, and executeBindings consumes the dirty flags without writing to any view.
 */
package com.galvatra.mliao.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.galvatra.mliao.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class ActivityChatBackgroundBinding extends android.databinding.ViewDataBinding  {

    /**
     * A static hook handed to each PatchProxy.proxy call below, so one assignment affects every
     * instance and all the static factories.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings creates no nested bindings for this layout.
        sIncludes = null;
        // Maps view ids to slots in the array that mapBindings fills: title goes to slot 1 and
        // list to slot 2, while slot 0 holds the root view.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.list, 2);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout lin;
    @NonNull
    public final android.support.v7.widget.RecyclerView list;
    @NonNull
    public final com.galvatra.mliao.widget.TitleLayout title;
    // variables
    @Nullable
    private com.galvatra.mliao.vm.ChatBackgroundVm mVm;
    // dirty flags
    private long mDirtyFlags = -1L;

    /**
     * Takes an already inflated root. The third super argument, 1, is the number of observed local
     * fields, which matches the single case 0 in onFieldChange.
     */
    public ActivityChatBackgroundBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Walks the view tree once and returns 3 slots, enough to cover the highest index in
        // sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.lin = (android.widget.LinearLayout) bindings[0];
        // Clears the tag the root carried for mapping; setRootTag below then attaches this binding
        // to root.
        this.lin.setTag(null);
        this.list = (android.support.v7.widget.RecyclerView) bindings[2];
        this.title = (com.galvatra.mliao.widget.TitleLayout) bindings[1];
        setRootTag(root);
        // Marks everything dirty and schedules the first rebind, replacing the initial -1L dirty
        // value with 0x2L.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // If an installed patch supports this method, the patch runs instead and the flags stay as
        // they were.
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 530, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        synchronized(this) {
                // 0x2L is flag 1 in the mapping at the end of the class, a bit not tied to any
                // variable. Plain assignment rather than OR drops any bits set earlier.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means executeBindings has not yet consumed a change. Unlike its
            // neighbours, this method does not consult PatchProxy.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The int id is boxed into an Integer so it can go into the Object[] handed to PatchProxy.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(variableId), variable}, this, changeQuickRedirect, false, 531, new Class[]{int.class, Object.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Returns true only for the vm id; any other id leaves state unchanged and returns false,
        // so the caller learns the variable is not part of this layout.
        boolean variableSet = true;
        // 133 is the binding id of vm
        if (133 == variableId) {
            // The cast throws ClassCastException if a non-null object of another type arrives
            // under the vm id.
            setVm((com.galvatra.mliao.vm.ChatBackgroundVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the reference only: it neither registers for vm changes, sets a dirty bit nor
     * requests a rebind.
     */
    public void setVm(@Nullable com.galvatra.mliao.vm.ChatBackgroundVm Vm) {
        this.mVm = Vm;
    }
    @Nullable
    public com.galvatra.mliao.vm.ChatBackgroundVm getVm() {
        return mVm;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(localFieldId), object, new Integer(fieldId)}, this, changeQuickRedirect, false, 532, new Class[]{int.class, Object.class, int.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // localFieldId 0 is the vm slot, the only observed field. Any other id returns false,
        // meaning no rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeVm((com.galvatra.mliao.vm.ChatBackgroundVm) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(com.galvatra.mliao.vm.ChatBackgroundVm Vm, int fieldId) {
        // fieldId 0 stands for a change to the whole vm and sets flag 0 (0x1L). Any other property
        // id returns false.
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
        // Takes and clears the flags in one locked step, so a change arriving during this call
        // sets fresh bits for the next pass. The copied value is not read afterwards.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ActivityChatBackgroundBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // attachToRoot is boxed as a Byte of 1 or 0 for the patch argument array.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 533, new Class[]{android.view.LayoutInflater.class, android.view.ViewGroup.class, boolean.class}, ActivityChatBackgroundBinding.class);
        if (result.isSupported) {
            return (ActivityChatBackgroundBinding) result.result;
        }
        // Uses the default component held by DataBindingUtil, which may be null.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityChatBackgroundBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0), bindingComponent}, null, changeQuickRedirect, true, 534, new Class[]{android.view.LayoutInflater.class, android.view.ViewGroup.class, boolean.class, android.databinding.DataBindingComponent.class}, ActivityChatBackgroundBinding.class);
        if (result.isSupported) {
            return (ActivityChatBackgroundBinding) result.result;
        }
        // Inflates R.layout.activity_chat_background; with attachToRoot false, root only supplies
        // layout params.
        return android.databinding.DataBindingUtil.<ActivityChatBackgroundBinding>inflate(inflater, R.layout.activity_chat_background, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityChatBackgroundBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 535, new Class[]{android.view.LayoutInflater.class}, ActivityChatBackgroundBinding.class);
        if (result.isSupported) {
            return (ActivityChatBackgroundBinding) result.result;
        }
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityChatBackgroundBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, bindingComponent}, null, changeQuickRedirect, true, 536, new Class[]{android.view.LayoutInflater.class, android.databinding.DataBindingComponent.class}, ActivityChatBackgroundBinding.class);
        if (result.isSupported) {
            return (ActivityChatBackgroundBinding) result.result;
        }
        // Inflates with no parent and without attaching, then validates and wraps the result
        // through bind.
        return bind(inflater.inflate(R.layout.activity_chat_background, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityChatBackgroundBinding bind(@NonNull android.view.View view) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 537, new Class[]{android.view.View.class}, ActivityChatBackgroundBinding.class);
        if (result.isSupported) {
            return (ActivityChatBackgroundBinding) result.result;
        }
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityChatBackgroundBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view, bindingComponent}, null, changeQuickRedirect, true, 538, new Class[]{android.view.View.class, android.databinding.DataBindingComponent.class}, ActivityChatBackgroundBinding.class);
        if (result.isSupported) {
            return (ActivityChatBackgroundBinding) result.result;
        }
        // The tag must equal this layout's tag exactly. A null or different tag fails equals and
        // throws, and the message names the tag that was found.
        if (!"layout/activity_chat_background_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // The constructor maps the views and schedules the first rebind.
        return new ActivityChatBackgroundBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
}
