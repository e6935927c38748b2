package com.galvatra.mliao.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.galvatra.mliao.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * Binding for R.layout.activity_fragment. It has no variables or observable fields, so its only
 * bound view is rlContent.
 */
public class ActivityFragmentBinding extends android.databinding.ViewDataBinding  {

    /**
     * Set at runtime by the Robust library. While it is null, every PatchProxy check below reports
     * unsupported and the normal body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final RelativeLayout rlContent;

    public ActivityFragmentBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // One slot is mapped. Index 0 is the root RelativeLayout, found through its binding tag
        // because sViewsWithIds is null.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.rlContent = (RelativeLayout) bindings[0];
        // Clears the lookup tag once the view is captured, so it is not matched again.
        this.rlContent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        // When PatchProxy reports the call as supported, the redirected implementation has already
        // run and this body is skipped. The same guard opens every patched method below.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 807, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        synchronized(this) {
            // This is a plain assignment, not an OR. 0x1 is the only flag this layout has, so any
            // pending state collapses to "rebind everything".
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Nothing is bound here, so clearing the flags is all it takes for hasPendingBindings to
     * return false afterwards.
     */
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /**
     * The flag bits for the ViewDataBinding.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    public static ActivityFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The boolean goes to PatchProxy boxed as a Byte of 0 or 1, with Boolean.TYPE in the
        // matching signature array.
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 808, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ActivityFragmentBinding.class);
        if (patchProxyResult.isSupported) {
            return (ActivityFragmentBinding) patchProxyResult.result;
        }
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0), bindingComponent}, null, changeQuickRedirect, true, 809, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE, android.databinding.DataBindingComponent.class}, ActivityFragmentBinding.class);
        if (patchProxyResult.isSupported) {
            return (ActivityFragmentBinding) patchProxyResult.result;
        }
        return (ActivityFragmentBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_fragment, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 810, new Class[]{LayoutInflater.class}, ActivityFragmentBinding.class);
        if (patchProxyResult.isSupported) {
            return (ActivityFragmentBinding) patchProxyResult.result;
        }
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater, bindingComponent}, null, changeQuickRedirect, true, 811, new Class[]{LayoutInflater.class, android.databinding.DataBindingComponent.class}, ActivityFragmentBinding.class);
        if (patchProxyResult.isSupported) {
            return (ActivityFragmentBinding) patchProxyResult.result;
        }
        // Inflates with no parent and without attaching, so the root's layout params are not
        // resolved against any container.
        return bind(inflater.inflate(R.layout.activity_fragment, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityFragmentBinding bind(@NonNull View view) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 812, new Class[]{View.class}, ActivityFragmentBinding.class);
        if (patchProxyResult.isSupported) {
            return (ActivityFragmentBinding) patchProxyResult.result;
        }
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityFragmentBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{view, bindingComponent}, null, changeQuickRedirect, true, 813, new Class[]{View.class, android.databinding.DataBindingComponent.class}, ActivityFragmentBinding.class);
        if (patchProxyResult.isSupported) {
            return (ActivityFragmentBinding) patchProxyResult.result;
        }
        // Only a root inflated from activity_fragment carries this tag. Any other view, or one
        // with a null tag, throws instead of being bound.
        if (!"layout/activity_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityFragmentBinding(bindingComponent, view);
    }

}
