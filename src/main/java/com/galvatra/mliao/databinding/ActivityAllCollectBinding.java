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
 * Binds the collection list layout, which has a refresh container and a list. The only variable it
 * holds is a CollectVm.
 */
public class ActivityAllCollectBinding extends ViewDataBinding {
    /**
     * When a patch is installed here, each method that consults PatchProxy returns the patch's
     * result and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ListView collectList;
    @NonNull
    public final MaterialRefreshLayout collectRefresh;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Starts with every bit set (-1), so bindings count as pending until executeBindings() first
     * runs.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private CollectVm mVm;

    static {
        sIncludes = null;
        // Slot 0 is the root. The two mapped ids take slots 1 and 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.collect_refresh, 1);
        sViewsWithIds.put(R.id.collect_list, 2);
    }

    public ActivityAllCollectBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // 3 slots: the root plus the 2 mapped ids. This count must grow with the map.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        collectList = (ListView) bindings[2];
        collectRefresh = (MaterialRefreshLayout) bindings[1];
        mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout tag that bind() checks, so binding this same root a second time
        // throws.
        mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 462, new Class[0], Void.TYPE).isSupported) {
            synchronized (this) {
                // Sets only bit 1 (value 2), dropping any bit 0 set by onChangeVm until the next
                // executeBindings clears all bits anyway.
                mDirtyFlags = 2L;
            }
            this.requestRebind();
        }
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(variableId), variable}, this, changeQuickRedirect, false, 463, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE);
        boolean variableSet;
        if (result.isSupported) {
            variableSet = (Boolean) result.result;
        } else {
            variableSet = true;
            // Only variable id 133 is accepted. Other ids return false without touching mVm.
            if (133 == variableId) {
                setVm((CollectVm) variable);
            } else {
                variableSet = false;
            }
        }

        return variableSet;
    }

    /**
     * Only stores the reference. It marks nothing dirty and requests no rebind.
     */
    public void setVm(@Nullable CollectVm Vm) {
        mVm = Vm;
    }

    @Nullable
    public CollectVm getVm() {
        return mVm;
    }

    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed;
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(localFieldId), object, new Integer(fieldId)}, this, changeQuickRedirect, false, 464, new Class[]{Integer.TYPE, Object.class, Integer.TYPE}, Boolean.TYPE);
        if (result.isSupported) {
            changed = (Boolean) result.result;
        } else {
            switch (localFieldId) {
                case 0:
                    changed = onChangeVm((CollectVm) object, fieldId);
                    break;
                default:
                    changed = false;
            }
        }

        return changed;
    }

    private boolean onChangeVm(CollectVm Vm, int fieldId) {
        boolean changed;
        // Field id 0 sets bit 0 (value 1). All other field ids are reported as unchanged.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
                changed = true;
            }
        } else {
            changed = false;
        }

        return changed;
    }

    /**
     * Resets the flags to 0 under the lock, so hasPendingBindings() turns false. No view is
     * written here.
     */
    public void executeBindings() {
        synchronized (this) {
            long dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static ActivityAllCollectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The boolean travels to the patch as a Byte, 1 or 0.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, root, new Byte((byte) (attachToRoot ? 1 : 0))}, null, changeQuickRedirect, true, 465, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ActivityAllCollectBinding.class);
        return result.isSupported ? (ActivityAllCollectBinding) result.result : inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAllCollectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, root, new Byte((byte) (attachToRoot ? 1 : 0)), bindingComponent}, null, changeQuickRedirect, true, 466, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE, DataBindingComponent.class}, ActivityAllCollectBinding.class);
        return result.isSupported ? (ActivityAllCollectBinding) result.result : (ActivityAllCollectBinding) DataBindingUtil.<ActivityAllCollectBinding>inflate(inflater, R.layout.activity_all_collect, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityAllCollectBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 467, new Class[]{LayoutInflater.class}, ActivityAllCollectBinding.class);
        return result.isSupported ? (ActivityAllCollectBinding) result.result : inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAllCollectBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, bindingComponent}, null, changeQuickRedirect, true, 468, new Class[]{LayoutInflater.class, DataBindingComponent.class}, ActivityAllCollectBinding.class);
        // With a null parent and attachToRoot false, layout parameters on the root element are
        // ignored.
        return result.isSupported ? (ActivityAllCollectBinding) result.result : bind(inflater.inflate(R.layout.activity_all_collect, (ViewGroup) null, false), bindingComponent);
    }

    @NonNull
    public static ActivityAllCollectBinding bind(@NonNull View view) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 469, new Class[]{View.class}, ActivityAllCollectBinding.class);
        return result.isSupported ? (ActivityAllCollectBinding) result.result : bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAllCollectBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view, bindingComponent}, null, changeQuickRedirect, true, 470, new Class[]{View.class, DataBindingComponent.class}, ActivityAllCollectBinding.class);
        if (result.isSupported) {
            return (ActivityAllCollectBinding) result.result;
        } else if ("layout/activity_all_collect_0".equals(view.getTag())) {
            return new ActivityAllCollectBinding(bindingComponent, view);
        } else {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
    }
}
