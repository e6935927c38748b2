/*
 * Binds the views of the item_recent_calls layout, a RelativeLayout root holding a
 * CircleImageView, a plain View and three TextViews, to one ItemRecentCallsVm. The static inflate
 * and bind entry points all end in the constructor, which takes the root and five child views out
 * of the inflated tree and then calls invalidateAll to mark the binding dirty and request a
 * rebind. mDirtyFlags is shared state guarded by synchronized(this): invalidateAll and onChangeVm
 * set bits, hasPendingBindings reads them and executeBindings clears them. Many methods first pass
 * their arguments to PatchProxy, and a supporting patch's result replaces the method body.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvatra.bxlib.widget.CircleImageView;
import com.galvatra.mliao.R;
import com.galvatra.mliao.vm.ItemRecentCallsVm;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class ItemRecentCallsBinding extends ViewDataBinding {
    /**
     * Patch redirect passed to every PatchProxy.proxy call; while it is null no patch applies, and
     * each method runs its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.item_calls_head, 1);
        sViewsWithIds.put(R.id.item_calls_line, 2);
        sViewsWithIds.put(R.id.item_calls_title, 3);
        sViewsWithIds.put(R.id.item_calls_time, 4);
        sViewsWithIds.put(R.id.item_calls_content, 5);
    }

    @NonNull
    public final TextView itemCallsContent;
    @NonNull
    public final CircleImageView itemCallsHead;
    @NonNull
    public final View itemCallsLine;
    @NonNull
    public final TextView itemCallsTime;
    @NonNull
    public final TextView itemCallsTitle;

    /**
     * Pending-change bits: 0x1 marks a change to the vm and 0x2 a full invalidation. Starting at
     * -1 sets every bit until the constructor's invalidateAll overwrites the field with 0x2.
     */
    private long mDirtyFlags = -1;
    @Nullable
    private ItemRecentCallsVm mVm;
    @NonNull
    private final RelativeLayout mboundView0;

    public ItemRecentCallsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The last argument declares one observable local field, which onFieldChange receives as
        // localFieldId 0.
        super(bindingComponent, root, 1);
        // Six slots hold the root plus the five ids in sViewsWithIds, and the casts below depend
        // on that order; for example, slot 5 is the content TextView.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.itemCallsContent = (TextView) bindings[5];
        this.itemCallsHead = (CircleImageView) bindings[1];
        this.itemCallsLine = (View) bindings[2];
        this.itemCallsTime = (TextView) bindings[4];
        this.itemCallsTitle = (TextView) bindings[3];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // The root's layout tag is cleared after bind has checked it, and setRootTag then links
        // the root view to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // A supporting patch replaces the whole method, so no flag is set and no rebind is
        // requested.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2049, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        synchronized (this) {
            // This is a plain assignment, not an OR, so a pending 0x1 vm bit is replaced by the
            // full-invalidation bit.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any dirty bit is set, which includes the time right after construction.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {

        // The int id is boxed but declared as Integer.TYPE, so a patch can match the primitive
        // signature.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(variableId), variable}, this, changeQuickRedirect, false, 2050, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        boolean variableSet = true;
        // 133 is the generated id of the "vm" binding variable
        if (133 == variableId) {
            setVm((ItemRecentCallsVm) variable);
        } else {
            // Any other variable id is not handled here, and the caller gets false.
            variableSet = false;
        }
        return variableSet;
    }

    public void setVm(@Nullable ItemRecentCallsVm Vm) {
        // Only stores the reference: it sets no dirty bit and requests no rebind, so
        // hasPendingBindings does not change because of this call.
        this.mVm = Vm;
    }

    @Nullable
    public ItemRecentCallsVm getVm() {
        return mVm;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(localFieldId), object, new Integer(fieldId)}, this, changeQuickRedirect, false, 2051, new Class[]{Integer.TYPE, Object.class, Integer.TYPE}, Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // Only local field 0, the one declared in the constructor, is routed onward; any other id
        // returns false.
        switch (localFieldId) {
            case 0:
                return onChangeVm((ItemRecentCallsVm) object, fieldId);
        }
        return false;
    }

    private boolean onChangeVm(ItemRecentCallsVm Vm, int fieldId) {
        // Only fieldId 0 sets bit 0x1 and reports the change as handled; any other field id
        // returns false and leaves the flags as they are.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and zeroed in one synchronized block, so a bit set by another thread
        // falls either in this snapshot or in the next pass, never between the two.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ItemRecentCallsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {

        // The boolean is sent as a Byte of 0 or 1 in the argument array, while its declared type
        // stays Boolean.TYPE.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 2052, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ItemRecentCallsBinding.class);
        if (proxy.isSupported) {
            return (ItemRecentCallsBinding) proxy.result;
        }
        // Uses the default DataBindingComponent that DataBindingUtil holds.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemRecentCallsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0), bindingComponent}, null, changeQuickRedirect, true, 2053, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE, DataBindingComponent.class}, ItemRecentCallsBinding.class);
        if (proxy.isSupported) {
            return (ItemRecentCallsBinding) proxy.result;
        }
        // DataBindingUtil inflates the layout under root, attaching it only if attachToRoot is
        // true, and returns the binding for the new view.
        return (ItemRecentCallsBinding) DataBindingUtil.<ItemRecentCallsBinding>inflate(inflater, R.layout.item_recent_calls, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemRecentCallsBinding inflate(@NonNull LayoutInflater inflater) {

        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 2054, new Class[]{LayoutInflater.class}, ItemRecentCallsBinding.class);
        if (proxy.isSupported) {
            return (ItemRecentCallsBinding) proxy.result;
        }
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemRecentCallsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {

        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, bindingComponent}, null, changeQuickRedirect, true, 2055, new Class[]{LayoutInflater.class, DataBindingComponent.class}, ItemRecentCallsBinding.class);
        if (proxy.isSupported) {
            return (ItemRecentCallsBinding) proxy.result;
        }
        // The layout is inflated with no parent and is not attached, then passed to bind, which
        // checks its tag and builds the binding.
        return bind(inflater.inflate(R.layout.item_recent_calls, null, false), bindingComponent);
    }

    @NonNull
    public static ItemRecentCallsBinding bind(@NonNull View view) {

        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 2056, new Class[]{View.class}, ItemRecentCallsBinding.class);
        if (proxy.isSupported) {
            return (ItemRecentCallsBinding) proxy.result;
        }
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemRecentCallsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {

        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view, bindingComponent}, null, changeQuickRedirect, true, 2057, new Class[]{View.class, DataBindingComponent.class}, ItemRecentCallsBinding.class);
        if (proxy.isSupported) {
            return (ItemRecentCallsBinding) proxy.result;
        }
        // The tag check rejects any view not inflated from this layout. For example, a view with
        // another layout's tag, or with no tag, causes a RuntimeException whose message shows the
        // tag, or null if the view has none.
        if (!"layout/item_recent_calls_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemRecentCallsBinding(bindingComponent, view);
    }


}
