package com.galvatra.mliao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvatra.mliao.R;
import com.galvatra.mliao.bean.CollectBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * Binding for activity_mark_details that shows CollectBean.getBody in content. Calls are first
 * offered to the Robust redirect, and a supported result replaces the body.
 */
public class ActivityMarkDetailsBinding extends ViewDataBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.line, 2);
    }

    @NonNull
    public final TextView content;
    /**
     * Dirty bits are 1 for the item being replaced and 2 for a full invalidation; executeBindings
     * acts on either through mask 3.
     */
    private long mDirtyFlags;
    @Nullable
    private CollectBean mItem;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final View line;

    public ActivityMarkDetailsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // There are no observable slots, so changes inside a CollectBean are never seen; only
        // setItem or invalidateAll refreshes content.
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // There are 3 views. line at index 2 is found by id and its tag is left alone; 0 and 1
        // come from binding tags, which are cleared.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.content = (TextView) bindings[1];
        this.content.setTag(null);
        this.line = (View) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 951, new Class[0], Void.TYPE).isSupported) {
            synchronized (this) {
                this.mDirtyFlags = 2;
            }
            requestRebind();
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(variableId), variable}, this, changeQuickRedirect, false, 952, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // 59 is the only accepted variable id; others return false without touching the item.
        if (59 != variableId) {
            return false;
        }
        setItem((CollectBean) variable);
        return true;
    }

    public void setItem(@Nullable CollectBean Item) {
        if (!PatchProxy.proxy(new Object[]{Item}, this, changeQuickRedirect, false, 953, new Class[]{CollectBean.class}, Void.TYPE).isSupported) {
            // The item is not registered for changes; its body is read on the next executeBindings
            // pass.
            this.mItem = Item;
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            notifyPropertyChanged(59);
            super.requestRebind();
        }
    }

    @Nullable
    public CollectBean getItem() {
        return this.mItem;
    }

    /**
     * Always false, since with zero slots nothing is registered to report a change.
     */
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void executeBindings() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 954, new Class[0], Void.TYPE).isSupported) {
            long dirtyFlags = 0;
            // Snapshot and clear under the lock, so bits set while binding schedule another pass.
            synchronized (this) {
                dirtyFlags = this.mDirtyFlags;
                this.mDirtyFlags = 0;
            }
            CollectBean collectBean = this.mItem;
            String stringBody = null;
            // A null item leaves stringBody null, which clears the shown text rather than keeping
            // the previous body.
            if ((dirtyFlags & 3) != 0 && collectBean != null) {
                stringBody = collectBean.getBody();
            }
            if ((dirtyFlags & 3) != 0) {
                TextViewBindingAdapter.setText(this.content, stringBody);
            }
        }
    }

    @NonNull
    public static ActivityMarkDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 955, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ActivityMarkDetailsBinding.class);
        if (proxy.isSupported) {
            return (ActivityMarkDetailsBinding) proxy.result;
        }
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMarkDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0), bindingComponent}, null, changeQuickRedirect, true, 956, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE, DataBindingComponent.class}, ActivityMarkDetailsBinding.class);
        if (proxy.isSupported) {
            return (ActivityMarkDetailsBinding) proxy.result;
        }
        return (ActivityMarkDetailsBinding) DataBindingUtil.inflate(inflater, R.layout.activity_mark_details, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityMarkDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 957, new Class[]{LayoutInflater.class}, ActivityMarkDetailsBinding.class);
        if (proxy.isSupported) {
            return (ActivityMarkDetailsBinding) proxy.result;
        }
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMarkDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, bindingComponent}, null, changeQuickRedirect, true, 958, new Class[]{LayoutInflater.class, DataBindingComponent.class}, ActivityMarkDetailsBinding.class);
        if (proxy.isSupported) {
            return (ActivityMarkDetailsBinding) proxy.result;
        }
        return bind(inflater.inflate(R.layout.activity_mark_details, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityMarkDetailsBinding bind(@NonNull View view) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 959, new Class[]{View.class}, ActivityMarkDetailsBinding.class);
        if (proxy.isSupported) {
            return (ActivityMarkDetailsBinding) proxy.result;
        }
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMarkDetailsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view, bindingComponent}, null, changeQuickRedirect, true, 960, new Class[]{View.class, DataBindingComponent.class}, ActivityMarkDetailsBinding.class);
        if (proxy.isSupported) {
            return (ActivityMarkDetailsBinding) proxy.result;
        }
        // Only a root inflated from activity_mark_details carries this tag; any other view throws.
        if ("layout/activity_mark_details_0".equals(view.getTag())) {
            return new ActivityMarkDetailsBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
