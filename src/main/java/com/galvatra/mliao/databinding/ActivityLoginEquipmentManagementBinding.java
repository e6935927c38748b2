/*
 * Binds the activity_login_equipment_management layout. The constructor maps the root LinearLayout
 * and the ListView into fields, marks the binding dirty and requests a rebind. The static inflate
 * and bind factories end either in DataBindingUtil or in the checked bind(View,
 * DataBindingComponent). The only variable is a LoginEquipmentManagementActivity reference, set
 * through setVariable or setLoginEM; no observable field is registered, so field changes never
 * mark anything dirty. Most methods first offer the call to the PatchProxy hook and return its
 * result when the hook reports support.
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
import android.widget.LinearLayout;
import android.widget.ListView;

import com.galvatra.mliao.R;
import com.galvatra.mliao.ui.activity.LoginEquipmentManagementActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * Login Equipment Management.
 */
public class ActivityLoginEquipmentManagementBinding extends ViewDataBinding {
    /**
     * Patch hook read by each PatchProxy.proxy call here; while no patch supporting a method is
     * installed, that method's own body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives equipment_list slot 1 in the mapBindings array; slot 0 is the root, so 2 slots in all.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.equipment_list, 1);
    }

    /**
     * Starts with every bit set and is narrowed to 0x2 by invalidateAll in the constructor; any
     * nonzero value counts as a pending rebind.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final ListView equipmentList;
    /**
     * Root of the layout, kept private because no expression or caller reads it here.
     */
    @NonNull
    private final LinearLayout mboundView0;
    @Nullable
    private LoginEquipmentManagementActivity mLoginEM;

    public ActivityLoginEquipmentManagementBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The last argument 0 registers no observable local fields, which is why onFieldChange can
        // always return false.
        super(bindingComponent, root, 0);
        // Walks the tree under root once, filling 2 slots as sViewsWithIds directs.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.equipmentList = (ListView) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout marker tag that bind checked before setRootTag records this binding on
        // the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 856, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        synchronized(this) {
                // Assignment replaces any other bits with the full-invalidation bit, under the
                // same lock that executeBindings uses.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(variableId), variable}, this, changeQuickRedirect, false, 857, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        boolean variableSet = true;
        // Only the id routed to setLoginEM is accepted; any other id returns false. A non-null
        // object of the wrong type for that id fails with ClassCastException.
        if (67 == variableId) {
            setLoginEM((LoginEquipmentManagementActivity) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the reference only; no dirty bit is set and no rebind is requested.
     */
    public void setLoginEM(@Nullable LoginEquipmentManagementActivity LoginEM) {
        this.mLoginEM = LoginEM;
    }

    @Nullable
    public LoginEquipmentManagementActivity getLoginEM() {
        return mLoginEM;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields registered, no change is ever reported as relevant, so no
        // rebind follows from one.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags together under the lock, so hasPendingBindings turns false;
        // no view is updated from them here.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ActivityLoginEquipmentManagementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 858, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ActivityLoginEquipmentManagementBinding.class);
        if (result.isSupported) {
            return (ActivityLoginEquipmentManagementBinding) result.result;
        }
        // Delegates with the default component that DataBindingUtil currently holds.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityLoginEquipmentManagementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0), bindingComponent}, null, changeQuickRedirect, true, 859, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE, DataBindingComponent.class}, ActivityLoginEquipmentManagementBinding.class);
        if (result.isSupported) {
            return (ActivityLoginEquipmentManagementBinding) result.result;
        }
        // The cast holds only if DataBindingUtil builds this class for this layout id; otherwise
        // it throws ClassCastException.
        return (ActivityLoginEquipmentManagementBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_login_equipment_management, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityLoginEquipmentManagementBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 860, new Class[]{LayoutInflater.class}, ActivityLoginEquipmentManagementBinding.class);
        if (result.isSupported) {
            return (ActivityLoginEquipmentManagementBinding) result.result;
        }
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityLoginEquipmentManagementBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, bindingComponent}, null, changeQuickRedirect, true, 861, new Class[]{LayoutInflater.class, DataBindingComponent.class}, ActivityLoginEquipmentManagementBinding.class);
        if (result.isSupported) {
            return (ActivityLoginEquipmentManagementBinding) result.result;
        }
        // Inflates detached, with no parent and no container layout params, then runs the same tag
        // check as bind.
        return bind(inflater.inflate(R.layout.activity_login_equipment_management, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityLoginEquipmentManagementBinding bind(@NonNull View view) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 862, new Class[]{View.class}, ActivityLoginEquipmentManagementBinding.class);
        if (result.isSupported) {
            return (ActivityLoginEquipmentManagementBinding) result.result;
        }
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityLoginEquipmentManagementBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view, bindingComponent}, null, changeQuickRedirect, true, 863, new Class[]{View.class, DataBindingComponent.class}, ActivityLoginEquipmentManagementBinding.class);
        if (result.isSupported) {
            return (ActivityLoginEquipmentManagementBinding) result.result;
        }
        // Accepts only a root whose tag equals this layout's marker string; any other view,
        // including one already bound and so cleared of its marker, throws RuntimeException.
        if (!"layout/activity_login_equipment_management_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityLoginEquipmentManagementBinding(bindingComponent, view);
    }
}
