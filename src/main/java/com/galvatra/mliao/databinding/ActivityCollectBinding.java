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
import android.widget.ListView;

import com.galvatra.mliao.R;
import com.galvatra.mliao.vm.CollectVm;
import com.cjj.MaterialRefreshLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * Binding for R.layout.activity_collect that exposes the refresh layout and the list. Every public
 * method except hasPendingBindings and executeBindings first offers the call to PatchProxy.
 */
public class ActivityCollectBinding extends ViewDataBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.collect_refresh, 1);
        sViewsWithIds.put(R.id.collect_list, 2);
    }

    @NonNull
    public final ListView collectList;
    @NonNull
    public final MaterialRefreshLayout collectRefresh;
    /**
     * Starting at -1 keeps hasPendingBindings true from construction, even if a patch makes
     * invalidateAll skip its body. The value 1 marks a vm field change and 2 a full invalidation.
     */
    private long mDirtyFlags = -1;
    @Nullable
    private CollectVm mVm;
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityCollectBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // There is one observed local field. Its id 0 is the case that onFieldChange routes to
        // onChangeVm.
        super(bindingComponent, root, 1);
        // There are three slots: index 0 is the root, and 1 and 2 come from sViewsWithIds. The
        // count must stay one above the largest index, and the casts below must match the layout's
        // view types or they throw ClassCastException.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.collectList = (ListView) bindings[2];
        this.collectRefresh = (MaterialRefreshLayout) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Once this tag is cleared, calling bind again on the same view fails the tag check and
        // throws.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        // When a patch handles this method, isSupported is true and the body below is skipped,
        // including requestRebind.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 628, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        synchronized (this) {
            // This assigns instead of OR-ing, so a pending vm-change bit 1 is absorbed into the
            // full-invalidation value 2.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(variableId), variable}, this, changeQuickRedirect, false, 629, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        boolean variableSet = true;
        // 133 is the only id accepted. Any other id leaves mVm unchanged and returns false. A
        // non-CollectVm value throws ClassCastException, but null is accepted.
        if (133 == variableId) {
            setVm((CollectVm) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * This only stores the reference. It sets no dirty bit and does not request a rebind.
     */
    public void setVm(@Nullable CollectVm Vm) {
        this.mVm = Vm;
    }

    @Nullable
    public CollectVm getVm() {
        return this.mVm;
    }

    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(localFieldId), object, new Integer(fieldId)}, this, changeQuickRedirect, false, 630, new Class[]{Integer.TYPE, Object.class, Integer.TYPE}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        switch (localFieldId) {
            case 0:
                return onChangeVm((CollectVm) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeVm(CollectVm Vm, int fieldId) {
        // Only fieldId 0 marks the binding dirty. Any other field is reported as not handled.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    public void executeBindings() {
        synchronized (this) {
            // The flags are read and zeroed in one locked step, the same lock onChangeVm uses, so
            // a bit set after this point stays pending for the next pass.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityCollectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot reaches the patch boxed as a Byte 1 or 0, while the declared parameter type
        // stays Boolean.TYPE.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : 0)}, null, changeQuickRedirect, true, 631, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ActivityCollectBinding.class);
        if (proxyResult.isSupported) {
            return (ActivityCollectBinding) proxyResult.result;
        }
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCollectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : 0), bindingComponent}, null, changeQuickRedirect, true, 632, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE, DataBindingComponent.class}, ActivityCollectBinding.class);
        if (proxyResult.isSupported) {
            return (ActivityCollectBinding) proxyResult.result;
        }
        return (ActivityCollectBinding) DataBindingUtil.inflate(inflater, R.layout.activity_collect, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityCollectBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 633, new Class[]{LayoutInflater.class}, ActivityCollectBinding.class);
        if (proxyResult.isSupported) {
            return (ActivityCollectBinding) proxyResult.result;
        }
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCollectBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, bindingComponent}, null, changeQuickRedirect, true, 634, new Class[]{LayoutInflater.class, DataBindingComponent.class}, ActivityCollectBinding.class);
        if (proxyResult.isSupported) {
            return (ActivityCollectBinding) proxyResult.result;
        }
        // The layout is inflated with no parent and not attached, so no container layout params
        // apply. bind then enforces the tag.
        return bind(inflater.inflate(R.layout.activity_collect, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityCollectBinding bind(@NonNull View view) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 635, new Class[]{View.class}, ActivityCollectBinding.class);
        if (proxyResult.isSupported) {
            return (ActivityCollectBinding) proxyResult.result;
        }
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCollectBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view, bindingComponent}, null, changeQuickRedirect, true, 636, new Class[]{View.class, DataBindingComponent.class}, ActivityCollectBinding.class);
        if (proxyResult.isSupported) {
            return (ActivityCollectBinding) proxyResult.result;
        } else if ("layout/activity_collect_0".equals(view.getTag())) {
            // This is reached only when the view carries exactly this layout's tag. A null tag, a
            // tag from another layout, or a view already bound falls through to the exception.
            return new ActivityCollectBinding(bindingComponent, view);
        } else {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
    }
}
