/*
 * Binds the moment-details screen's layout to a MomentDetailVm, which it only forwards to an
 * included item_moments layout held as a nested ItemMomentsBinding. Setting the vm, or a fieldId-0
 * change reported on it, sets bit 0x1 in mDirtyFlags and requests a rebind. executeBindings then
 * passes the vm to the nested binding and runs that binding's own pass. invalidateAll and
 * hasPendingBindings also reach into the nested binding, so both are refreshed and checked
 * together. The static inflate and bind methods create instances, and each method that calls
 * PatchProxy.proxy returns the proxy's result instead when isSupported is set.
 */
package com.galvatra.mliao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galvatra.mliao.R;
import com.galvatra.mliao.vm.MomentDetailVm;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class ActivityMomentDetailsBinding extends android.databinding.ViewDataBinding  {
    /**
     * Shared by the PatchProxy.proxy calls below, each of which passes its own index from 1014 to
     * 1025.
     */
    public static ChangeQuickRedirect changeQuickRedirect;


    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(4);
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // One included layout: item_moments sits inside the ScrollView at slot 1 and its binding
        // lands in slot 2 of the bindings array; the title is found by id at slot 3.
        sIncludes.setIncludes(1, 
            new String[] {"item_moments"},
            new int[] {2},
            new int[] {R.layout.item_moments});
        sViewsWithIds.put(R.id.moment_details_title, 3);
    }
    // views
    @NonNull
    public final android.support.constraint.ConstraintLayout activityMomentsContainer;
    @NonNull
    private final android.widget.ScrollView mboundView1;
    /**
     * Nested binding for the included layout and the only receiver of the vm.
     */
    @Nullable
    private final com.galvatra.mliao.databinding.ItemMomentsBinding mboundView11;
    @NonNull
    public final com.galvatra.mliao.widget.TitleLayout momentDetailsTitle;
    // variables
    @Nullable
    private MomentDetailVm mVm;

    public ActivityMomentDetailsBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Only one observed slot, 0, which holds the vm and matches the single case in
        // onFieldChange.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.activityMomentsContainer = (android.support.constraint.ConstraintLayout) bindings[0];
        this.activityMomentsContainer.setTag(null);
        this.mboundView1 = (android.widget.ScrollView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (com.galvatra.mliao.databinding.ItemMomentsBinding) bindings[2];
        // Registers the nested binding as contained in this one, so its rebind requests are routed
        // through this binding.
        setContainedBinding(this.mboundView11);
        this.momentDetailsTitle = (com.galvatra.mliao.widget.TitleLayout) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 1014, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        synchronized(this) {
                // Resets the dirty value to 0x2 and also invalidates the nested binding, so the
                // next pass reassigns the vm and rebinds the included layout in full.
                mDirtyFlags = 0x2L;
        }
        mboundView11.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 1015, new Class[]{}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the nested binding also counts, even when this binding has no dirty
        // bits.
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{variableId, variable}, this, changeQuickRedirect, false, 1016, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
         boolean variableSet = true;
        // Only variable id 133 is accepted and passed to setVm; any other id returns false and
        // changes nothing.
        if (133 == variableId) {
            setVm((MomentDetailVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable MomentDetailVm Vm) {
        if (PatchProxy.proxy(new Object[]{Vm}, this, changeQuickRedirect, false, 1017, new Class[]{MomentDetailVm.class}, Void.TYPE).isSupported) {
            return;
        }
        // Moves the slot-0 listener to the new vm; bit 0x1 then marks it changed.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(133);
        super.requestRebind();
    }
    @Nullable
    public MomentDetailVm getVm() {
        return mVm;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{localFieldId, object, fieldId}, this, changeQuickRedirect, false, 1018, new Class[]{Integer.TYPE, Object.class, Integer.TYPE}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        // Slot 0 is the only registered slot; any other localFieldId returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeVm((com.galvatra.mliao.vm.MomentDetailVm) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(MomentDetailVm Vm, int fieldId) {
        // Only fieldId 0 sets bit 0x1 and returns true; other field ids mark nothing dirty.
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
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 1019, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        long dirtyFlags = 0;
        // Copying and clearing the bits under the lock keeps a change made during this pass for
        // the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.galvatra.mliao.vm.MomentDetailVm vm = mVm;

        // 0x3 covers the vm bit 0x1 and the invalidateAll bit 0x2; only then does the nested
        // binding receive the vm, which may be null.
        if ((dirtyFlags & 0x3L) != 0) {
                mboundView11.setVm(vm);
        }
        // Runs on every pass, even when no bit here was set, so changes pending in the nested
        // binding are applied during this binding's pass.
        executeBindingsOn(mboundView11);
    }

    @NonNull
    public static ActivityMomentDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, root, Byte.valueOf(attachToRoot ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 1020, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ActivityMomentDetailsBinding.class);
        if (proxyResult.isSupported) {
            return (ActivityMomentDetailsBinding) proxyResult.result;
        }
        // Delegates to the four-argument overload with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMomentDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, root, Byte.valueOf(attachToRoot ? (byte) 1 : (byte) 0), bindingComponent}, null, changeQuickRedirect, true, 1021, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE, DataBindingComponent.class}, ActivityMomentDetailsBinding.class);
        if (proxyResult.isSupported) {
            return (ActivityMomentDetailsBinding) proxyResult.result;
        }
        // DataBindingUtil.inflate inflates activity_moment_details into root, attaching it only
        // when attachToRoot is true.
        return (ActivityMomentDetailsBinding) DataBindingUtil.inflate(inflater, R.layout.activity_moment_details, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityMomentDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 1022, new Class[]{LayoutInflater.class}, ActivityMomentDetailsBinding.class);
        if (proxyResult.isSupported) {
            return (ActivityMomentDetailsBinding) proxyResult.result;
        }
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMomentDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, bindingComponent}, null, changeQuickRedirect, true, 1023, new Class[]{LayoutInflater.class, DataBindingComponent.class}, ActivityMomentDetailsBinding.class);
        if (proxyResult.isSupported) {
            return (ActivityMomentDetailsBinding) proxyResult.result;
        }
        // Inflates with no parent and without attaching, then goes through bind, which checks the
        // root tag.
        return bind(inflater.inflate(R.layout.activity_moment_details, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityMomentDetailsBinding bind(@NonNull View view) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 1024, new Class[]{View.class}, ActivityMomentDetailsBinding.class);
        if (proxyResult.isSupported) {
            return (ActivityMomentDetailsBinding) proxyResult.result;
        }
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMomentDetailsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view, bindingComponent}, null, changeQuickRedirect, true, 1025, new Class[]{View.class, DataBindingComponent.class}, ActivityMomentDetailsBinding.class);
        if (proxyResult.isSupported) {
            return (ActivityMomentDetailsBinding) proxyResult.result;
        }
        // the root view must carry the tag generated for this layout
        if (!"layout/activity_moment_details_0".equals(view.getTag())) {
            // Any other tag, including null, raises a RuntimeException that names the tag found.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMomentDetailsBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
