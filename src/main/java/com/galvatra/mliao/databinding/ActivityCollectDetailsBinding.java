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
import android.widget.TextView;

import com.galvatra.mliao.R;
import com.galvatra.mliao.ui.activity.CollectDetailsActivity;
import com.galvatra.mliao.widget.TitleLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * Binding for R.layout.activity_collect_details that holds the title bar, the content text and a
 * CollectDetailsActivity variable. It observes no fields.
 */
public class ActivityCollectDetailsBinding extends ViewDataBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.content, 2);
    }

    @NonNull
    public final TextView content;
    /**
     * Starting at -1 keeps hasPendingBindings true from construction, even if a patch skips
     * invalidateAll's body.
     */
    private long mDirtyFlags = -1;
    @Nullable
    private CollectDetailsActivity mCollectD;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TitleLayout title;

    public ActivityCollectDetailsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // There are zero observed local fields, which is why onFieldChange below always returns
        // false.
        super(bindingComponent, root, 0);
        // There are three slots: 0 is the root LinearLayout, 1 is the title and 2 is the content.
        // Renumbering sViewsWithIds must be mirrored in the casts below.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.content = (TextView) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        // With its tag cleared, the root no longer passes the tag check in bind, so binding the
        // same view twice throws.
        this.mboundView0.setTag(null);
        this.title = (TitleLayout) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 637, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        synchronized (this) {
            // Any earlier bits are replaced by 2, the full-invalidation value.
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
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(variableId), variable}, this, changeQuickRedirect, false, 638, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        boolean variableSet = true;
        // Only id 22 is accepted. Anything else returns false and leaves mCollectD unchanged. A
        // value that is not a CollectDetailsActivity throws ClassCastException.
        if (22 == variableId) {
            setCollectD((CollectDetailsActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * The binding keeps the activity reachable until this is set back to null.
     */
    public void setCollectD(@Nullable CollectDetailsActivity CollectD) {
        this.mCollectD = CollectD;
    }

    @Nullable
    public CollectDetailsActivity getCollectD() {
        return this.mCollectD;
    }

    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // This is not routed through PatchProxy. With no observed fields there is nothing to mark
        // dirty.
        return false;
    }

    public void executeBindings() {
        synchronized (this) {
            // The flags are taken and zeroed in one locked step, under the same lock as
            // invalidateAll and hasPendingBindings.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityCollectDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : 0)}, null, changeQuickRedirect, true, 639, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ActivityCollectDetailsBinding.class);
        if (proxyResult.isSupported) {
            return (ActivityCollectDetailsBinding) proxyResult.result;
        }
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCollectDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : 0), bindingComponent}, null, changeQuickRedirect, true, 640, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE, DataBindingComponent.class}, ActivityCollectDetailsBinding.class);
        if (proxyResult.isSupported) {
            return (ActivityCollectDetailsBinding) proxyResult.result;
        }
        return (ActivityCollectDetailsBinding) DataBindingUtil.inflate(inflater, R.layout.activity_collect_details, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityCollectDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 641, new Class[]{LayoutInflater.class}, ActivityCollectDetailsBinding.class);
        if (proxyResult.isSupported) {
            return (ActivityCollectDetailsBinding) proxyResult.result;
        }
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCollectDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, bindingComponent}, null, changeQuickRedirect, true, 642, new Class[]{LayoutInflater.class, DataBindingComponent.class}, ActivityCollectDetailsBinding.class);
        if (proxyResult.isSupported) {
            return (ActivityCollectDetailsBinding) proxyResult.result;
        }
        // No parent is given, so no container layout params are applied. bind still enforces the
        // tag.
        return bind(inflater.inflate(R.layout.activity_collect_details, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityCollectDetailsBinding bind(@NonNull View view) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 643, new Class[]{View.class}, ActivityCollectDetailsBinding.class);
        if (proxyResult.isSupported) {
            return (ActivityCollectDetailsBinding) proxyResult.result;
        }
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCollectDetailsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view, bindingComponent}, null, changeQuickRedirect, true, 644, new Class[]{View.class, DataBindingComponent.class}, ActivityCollectDetailsBinding.class);
        if (proxyResult.isSupported) {
            return (ActivityCollectDetailsBinding) proxyResult.result;
        } else if ("layout/activity_collect_details_0".equals(view.getTag())) {
            // This runs only for the exact layout tag. Any other tag, including null, is rejected
            // with the found tag in the message.
            return new ActivityCollectDetailsBinding(bindingComponent, view);
        } else {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
    }
}
