package com.galvatra.mliao.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.galvatra.mliao.R;
import com.galvatra.mliao.vm.SendCollectVm;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * Binds the send-collect screen. It holds a SendCollectVm, but no view reads from it, so a binding
 * pass sets nothing on the views.
 */
public class ActivitySendCollectBinding extends ViewDataBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    // variables
    @Nullable
    private SendCollectVm mVm;
    private long mDirtyFlags = -1L;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.collect_refresh, 1);
        sViewsWithIds.put(R.id.collect_list, 2);
    }
    // views
    @NonNull
    public final android.widget.ListView collectList;
    @NonNull
    public final com.cjj.MaterialRefreshLayout collectRefresh;
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivitySendCollectBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed slot, slot 0, for the vm. It is matched by onFieldChange case 0.
        super(bindingComponent, root, 1);
        // The 3 views are indexed the same way as the casts below. The list and refresh layout are
        // found by id through sViewsWithIds, so only the root tag is cleared.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.collectList = (android.widget.ListView) bindings[2];
        this.collectRefresh = (com.cjj.MaterialRefreshLayout) bindings[1];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1265, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        synchronized (this) {
            // 0x2 is the full-rebind bit; 0x1 marks a vm change.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(variableId), variable}, this, changeQuickRedirect, false, 1266, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        boolean variableSet = true;
        // 133 is the id of the "vm" variable
        if (133 == variableId) {
            setVm((SendCollectVm) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Only stores the reference. It registers no observer, sets no dirty bit and requests no
     * rebind, so onChangeVm fires only for a vm observed through other means.
     */
    public void setVm(@Nullable SendCollectVm Vm) {

        this.mVm = Vm;
    }

    @Nullable
    public SendCollectVm getVm() {
        return mVm;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(localFieldId), object, new Integer(fieldId)}, this, changeQuickRedirect, false, 1267, new Class[]{Integer.TYPE, Object.class, Integer.TYPE}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        switch (localFieldId) {
            case 0:
                return onChangeVm((SendCollectVm) object, fieldId);
        }
        return false;
    }

    /**
     * Only fieldId 0 marks the vm dirty; other property ids return false.
     */
    private boolean onChangeVm(SendCollectVm Vm, int fieldId) {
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
        // Clears pending flags under the lock so that hasPendingBindings returns false after a
        // pass. No view is updated from them.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivitySendCollectBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot?(byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 1268, new Class[]{android.view.LayoutInflater.class, android.view.ViewGroup.class, Boolean.TYPE}, ActivitySendCollectBinding.class);
        if (result.isSupported) {
            return (ActivitySendCollectBinding) result.result;
        }
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySendCollectBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot?(byte) 1 : (byte) 0), bindingComponent}, null, changeQuickRedirect, true, 1269, new Class[]{android.view.LayoutInflater.class, android.view.ViewGroup.class, Boolean.TYPE, android.databinding.DataBindingComponent.class}, ActivitySendCollectBinding.class);
        if (result.isSupported) {
            return (ActivitySendCollectBinding) result.result;
        }
        return (ActivitySendCollectBinding)android.databinding.DataBindingUtil.<ActivitySendCollectBinding>inflate(inflater, R.layout.activity_send_collect, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivitySendCollectBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 1270, new Class[]{android.view.LayoutInflater.class}, ActivitySendCollectBinding.class);
        if (result.isSupported) {
            return (ActivitySendCollectBinding) result.result;
        }
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySendCollectBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, bindingComponent}, null, changeQuickRedirect, true, 1271, new Class[]{android.view.LayoutInflater.class, android.databinding.DataBindingComponent.class}, ActivitySendCollectBinding.class);
        if (result.isSupported) {
            return (ActivitySendCollectBinding) result.result;
        }
        return bind(inflater.inflate(R.layout.activity_send_collect, null, false), bindingComponent);
    }
    @NonNull
    public static ActivitySendCollectBinding bind(@NonNull android.view.View view) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 1272, new Class[]{android.view.View.class}, ActivitySendCollectBinding.class);
        if (result.isSupported) {
            return (ActivitySendCollectBinding) result.result;
        }
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySendCollectBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view, bindingComponent}, null, changeQuickRedirect, true, 1273, new Class[]{android.view.View.class, android.databinding.DataBindingComponent.class}, ActivitySendCollectBinding.class);
        if (result.isSupported) {
            return (ActivitySendCollectBinding) result.result;
        }
        
        // The root must carry this layout's tag, otherwise binding fails with a RuntimeException.
        if (!"layout/activity_send_collect_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySendCollectBinding(bindingComponent, view);
    }
}
