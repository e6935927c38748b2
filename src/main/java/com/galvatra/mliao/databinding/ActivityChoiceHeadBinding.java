package com.galvatra.mliao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galvatra.mliao.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class ActivityChoiceHeadBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityChoiceHeadBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // One bound view is expected: the root LinearLayout at index 0.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the layout tag keeps this view from being bound a second time.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // When a patch redirect handles this call, isSupported is true and the original body is
        // skipped entirely. The same guard heads each static factory below.
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 609, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        synchronized(this) {
                // Bit 0x1 is the only dirty flag; requestRebind later runs executeBindings, which
                // clears it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Returns true for any id without storing the value.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and cleared under the lock so an invalidateAll racing this call still
        // schedules another pass. The layout has no variables, so nothing is applied.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    @NonNull
    public static ActivityChoiceHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The boolean travels boxed as a Byte, 1 or 0, while the Class array still declares
        // boolean.class.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 610, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, ActivityChoiceHeadBinding.class);
        if (result.isSupported) {
            return (ActivityChoiceHeadBinding) result.result;
        }
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityChoiceHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0), bindingComponent}, null, changeQuickRedirect, true, 611, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class, DataBindingComponent.class}, ActivityChoiceHeadBinding.class);
        if (result.isSupported) {
            return (ActivityChoiceHeadBinding) result.result;
        }
        return (ActivityChoiceHeadBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_choice_head, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityChoiceHeadBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 612, new Class[]{LayoutInflater.class}, ActivityChoiceHeadBinding.class);
        if (result.isSupported) {
            return (ActivityChoiceHeadBinding) result.result;
        }
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityChoiceHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, bindingComponent}, null, changeQuickRedirect, true, 613, new Class[]{LayoutInflater.class, DataBindingComponent.class}, ActivityChoiceHeadBinding.class);
        if (result.isSupported) {
            return (ActivityChoiceHeadBinding) result.result;
        }
        // Inflated with no parent and not attached, then passed through bind, which checks the
        // root tag.
        return bind(inflater.inflate(R.layout.activity_choice_head, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityChoiceHeadBinding bind(@NonNull View view) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 614, new Class[]{View.class}, ActivityChoiceHeadBinding.class);
        if (result.isSupported) {
            return (ActivityChoiceHeadBinding) result.result;
        }
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityChoiceHeadBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view, bindingComponent}, null, changeQuickRedirect, true, 615, new Class[]{View.class, DataBindingComponent.class}, ActivityChoiceHeadBinding.class);
        if (result.isSupported) {
            return (ActivityChoiceHeadBinding) result.result;
        }
        // Only a root view inflated from activity_choice_head carries this tag; any other view
        // fails here with a RuntimeException.
        if (!"layout/activity_choice_head_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityChoiceHeadBinding(bindingComponent, view);
    }

    // Patch Helpers
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Starts at -1, all bits set, so hasPendingBindings reports true until the constructor's
     * invalidateAll sets it to 0x1.
     */
    private long mDirtyFlags = -1;
}
