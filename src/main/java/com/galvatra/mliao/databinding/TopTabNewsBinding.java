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
import android.widget.ImageView;

import com.galvatra.mliao.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * Binding for top_tab_news with no variables and no expressions. btnMenu and btnMode are reached
 * by id only, so executeBindings has nothing to write.
 */
public class TopTabNewsBinding extends ViewDataBinding {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.btn_menu, 1);
        sViewsWithIds.put(R.id.btn_mode, 2);
    }

    // views
    @NonNull
    public final ImageView btnMenu;
    @NonNull
    public final ImageView btnMode;

    public TopTabNewsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 0 observed fields, so onFieldChange never has a registration to report on.
        super(bindingComponent, root, 0);
        // Three slots: the root at 0, and the two buttons at 1 and 2 from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.btnMenu = (ImageView) bindings[1];
        this.btnMode = (ImageView) bindings[2];
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2517, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        synchronized (this) {
            // 0x1 is the only dirty bit. Any nonzero value just means a pass is pending.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id while storing nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // This only clears the flags, so hasPendingBindings returns false afterwards.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    private final ConstraintLayout mboundView0;

    @NonNull
    public static TopTabNewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        PatchProxyResult patch = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 2518, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, TopTabNewsBinding.class);
        return patch.isSupported ? (TopTabNewsBinding) patch.result : inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TopTabNewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        PatchProxyResult patch = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0), bindingComponent}, null, changeQuickRedirect, true, 2519, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE, DataBindingComponent.class}, TopTabNewsBinding.class);
        // DataBindingUtil does the inflating, including attaching to root when asked.
        return patch.isSupported ? (TopTabNewsBinding) patch.result : (TopTabNewsBinding) DataBindingUtil.<TopTabNewsBinding>inflate(inflater, com.galvatra.mliao.R.layout.top_tab_news, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static TopTabNewsBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult patch = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 2520, new Class[]{LayoutInflater.class}, TopTabNewsBinding.class);
        return patch.isSupported ? (TopTabNewsBinding) patch.result : inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TopTabNewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        PatchProxyResult patch = PatchProxy.proxy(new Object[]{inflater, bindingComponent}, null, changeQuickRedirect, true, 2521, new Class[]{LayoutInflater.class, DataBindingComponent.class}, TopTabNewsBinding.class);
        // The layout is inflated detached, then passed through bind, which checks the root tag.
        return patch.isSupported ? (TopTabNewsBinding) patch.result : bind(inflater.inflate(com.galvatra.mliao.R.layout.top_tab_news, null, false), bindingComponent);
    }

    @NonNull
    public static TopTabNewsBinding bind(@NonNull View view) {
        PatchProxyResult patch = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 2522, new Class[]{View.class}, TopTabNewsBinding.class);
        return patch.isSupported ? (TopTabNewsBinding) patch.result : bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TopTabNewsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        PatchProxyResult patch = PatchProxy.proxy(new Object[]{view, bindingComponent}, null, changeQuickRedirect, true, 2523, new Class[]{View.class, DataBindingComponent.class}, TopTabNewsBinding.class);
        if (patch.isSupported) {
            return (TopTabNewsBinding) patch.result;
        } else if (!"layout/top_tab_news_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new TopTabNewsBinding(bindingComponent, view);
        }
    }
}
