/*
 * Binds the activity_lock_screen_background layout to Java fields. The constructor maps the
 * inflated tree into the root LinearLayout, the TitleLayout and the RecyclerView, then marks
 * everything dirty and asks for a rebind. Callers get an instance through the static inflate or
 * bind factories, which end either in DataBindingUtil or in the checked bind(View,
 * DataBindingComponent). A LockScreenBackgroundVm can be attached through setVariable or setVm,
 * and a change reported on it sets a dirty bit under the object's lock. Most methods first offer
 * the call to the PatchProxy hook and return its result when the hook reports support.
 */
package com.galvatra.mliao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.galvatra.mliao.R;
import com.galvatra.mliao.vm.LockScreenBackgroundVm;
import com.galvatra.mliao.widget.TitleLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 设置锁屏背景
 */
public class ActivityLockScreenBackgroundBinding extends ViewDataBinding {
    /**
     * Patch hook read by each PatchProxy.proxy call in this class; while no patch supporting a
     * method is installed here, that method's own body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * This layout has no included layouts, so mapBindings gets null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the array mapBindings returns: title goes to slot 1 and list to
     * slot 2, while slot 0 holds the root, so 3 slots in all.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.list, 2);
    }

    /**
     * Starts with every bit set, but the constructor's invalidateAll narrows it to 0x2 at once.
     * Bit 0x1 marks a change reported by the vm and 0x2 a full invalidation; any nonzero value
     * counts as a pending rebind.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final LinearLayout lin;
    @NonNull
    public final RecyclerView list;
    @Nullable
    private LockScreenBackgroundVm mVm;
    @NonNull
    public final TitleLayout title;

    public ActivityLockScreenBackgroundBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The last argument 1 tells the base class it tracks one observable local field, the vm,
        // which onFieldChange sees as local id 0.
        super(bindingComponent, root, 1);
        // Walks the tree under root once and fills a 3-slot array according to sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.lin = (LinearLayout) bindings[0];
        // Clears the layout marker tag that bind checked; setRootTag then records this binding on
        // the root instead.
        this.lin.setTag(null);
        this.list = (RecyclerView) bindings[2];
        this.title = (TitleLayout) bindings[1];
        setRootTag(root);
        // Schedules the first bind pass so the initial state gets applied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // When the patch hook supports this method, the patched version has already run and
        // neither the flags nor the rebind request below are touched.
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 847, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        synchronized(this) {
                // Plain assignment, so an earlier 0x1 bit is replaced by the full-invalidation
                // bit; the lock keeps this consistent with executeBindings, which reads and clears
                // under the same monitor.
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
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(variableId), variable}, this, changeQuickRedirect, false, 848, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        boolean variableSet = true;
        // Only the id routed to setVm is accepted; any other id returns false so the caller learns
        // this layout declares no such variable. A non-null object of the wrong type for the
        // matching id fails with ClassCastException.
        if (133 == variableId) {
            setVm((LockScreenBackgroundVm) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Only stores the reference; it sets no dirty bit and requests no rebind.
     */
    public void setVm(@Nullable LockScreenBackgroundVm Vm) {
        this.mVm = Vm;
    }

    @Nullable
    public LockScreenBackgroundVm getVm() {
        return mVm;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(localFieldId), object, new Integer(fieldId)}, this, changeQuickRedirect, false, 849, new Class[]{Integer.TYPE, Object.class, Integer.TYPE}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Local field id 0 is the vm; any other id is ignored and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeVm((LockScreenBackgroundVm) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(LockScreenBackgroundVm Vm, int fieldId) {

        // Field id 0 sets bit 0x1 and returns true, which tells the base class to schedule a
        // rebind; other field ids return false and leave the flags as they are.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the pending flags in one locked step, so hasPendingBindings reports
        // false afterwards; no view property is set from them in this method.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ActivityLockScreenBackgroundBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 850, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ActivityLockScreenBackgroundBinding.class);
        if (result.isSupported) {
            return (ActivityLockScreenBackgroundBinding) result.result;
        }
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityLockScreenBackgroundBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0), bindingComponent}, null, changeQuickRedirect, true, 851, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE, DataBindingComponent.class}, ActivityLockScreenBackgroundBinding.class);
        if (result.isSupported) {
            return (ActivityLockScreenBackgroundBinding) result.result;
        }
        // The cast holds only if DataBindingUtil builds this class for this layout id; otherwise
        // it throws ClassCastException.
        return (ActivityLockScreenBackgroundBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_lock_screen_background, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityLockScreenBackgroundBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 852, new Class[]{LayoutInflater.class}, ActivityLockScreenBackgroundBinding.class);
        if (result.isSupported) {
            return (ActivityLockScreenBackgroundBinding) result.result;
        }
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityLockScreenBackgroundBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, bindingComponent}, null, changeQuickRedirect, true, 853, new Class[]{LayoutInflater.class, DataBindingComponent.class}, ActivityLockScreenBackgroundBinding.class);
        if (result.isSupported) {
            return (ActivityLockScreenBackgroundBinding) result.result;
        }
        // Inflates with no parent and attachToRoot false, so the root comes back detached and
        // without layout params from a container, then goes through the tag check in bind.
        return bind(inflater.inflate(R.layout.activity_lock_screen_background, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityLockScreenBackgroundBinding bind(@NonNull View view) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 854, new Class[]{View.class}, ActivityLockScreenBackgroundBinding.class);
        if (result.isSupported) {
            return (ActivityLockScreenBackgroundBinding) result.result;
        }
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityLockScreenBackgroundBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view, bindingComponent}, null, changeQuickRedirect, true, 855, new Class[]{View.class, DataBindingComponent.class}, ActivityLockScreenBackgroundBinding.class);
        if (result.isSupported) {
            return (ActivityLockScreenBackgroundBinding) result.result;
        }
        // Only a root whose tag equals this layout's marker string is accepted; a view from
        // another layout, or one whose marker the constructor already cleared, throws
        // RuntimeException.
        if (!"layout/activity_lock_screen_background_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityLockScreenBackgroundBinding(bindingComponent, view);
    }
}
