package com.galvatra.mliao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.galvatra.mliao.mvvm.ImgBindingAdapter;
import com.galvatra.mliao.vm.HeadVm;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * Binds a HeadVm to the item_head layout; the vm's head and default head drive the single
 * ImageView through ImgBindingAdapter.loadHeadThumb.
 */
public class ItemHeadBinding extends ViewDataBinding {
    /**
     * When this hook is set and PatchProxy reports a call as supported, each method returns the
     * proxied result and skips its own body. Each method passes a different number to PatchProxy.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final ConstraintLayout mConstraintLayout;
    @NonNull
    private final ImageView head;
    @Nullable
    private HeadVm mVm;

    /**
     * Dirty bits: 0x1 vm replaced or whole vm changed, 0x2 vm field 30, 0x4 vm field 52, 0x8 full
     * invalidate. All bits stay set until the constructor's invalidateAll replaces them.
     */
    private long mDirtyFlags = -1;

    public ItemHeadBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the count of observable locals; slot 0 is the vm that setVm registers.
        super(bindingComponent, root, 1
        );
        // Two view slots: 0 is the root ConstraintLayout and 1 is the head ImageView. Both tags
        // are cleared once mapped, so the root cannot pass bind's tag check a second time.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mConstraintLayout = (ConstraintLayout) bindings[0];
        this.mConstraintLayout.setTag(null);
        this.head = (ImageView) bindings[1];
        this.head.setTag(null);

        setRootTag(root);

        // Forces a first binding pass even before any vm is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 1828, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        // Plain assignment is enough here, because 0x8 alone already falls inside the 0xf mask
        // checked in executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit left by setVm, onFieldChange or invalidateAll means a binding pass is still
            // owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(variableId), variable}, this, changeQuickRedirect, false, 1829, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        boolean variableSet = true;
        // 133 is the binding id of the vm variable
        if (133 == variableId) {
            setVm((HeadVm) variable);
        }
        else {
            // False tells the caller that this binding has no variable with that id.
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable HeadVm Vm) {
        if (PatchProxy.proxy(new Object[]{Vm}, this, changeQuickRedirect, false, 1830, new Class[]{HeadVm.class}, Void.TYPE).isSupported) {
            return;
        }
        // Moves the property listener to the new vm before storing it, so its changes reach
        // onFieldChange under local id 0. A null vm only drops the old listener.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(133);
        super.requestRebind();
    }
    @Nullable
    public HeadVm getVm() {
        return mVm;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(localFieldId), object, new Integer(fieldId)}, this, changeQuickRedirect, false, 1831, new Class[]{Integer.TYPE, Object.class, Integer.TYPE}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        // Only local id 0 exists, matching the count passed to super.
        switch (localFieldId) {
            case 0 :
                return onChangeVm((HeadVm) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(HeadVm Vm, int fieldId) {
        // 0: whole object, 30 and 52: observed properties of the vm
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 30) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 52) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // Other property ids of the vm are ignored and schedule no rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 1832, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        long dirtyFlags = 0;
        // Snapshot and clear under the lock. A change arriving during this pass sets fresh bits
        // and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        HeadVm vm = mVm;
        String vmHead = null;
        Drawable vmDefaultHead = null;

        // Every dirty bit feeds the same ImageView, so any change reloads head and default head
        // together.
        if ((dirtyFlags & 0xfL) != 0) {
            // With no vm, loadHeadThumb still runs, with a null head and a null drawable.
            if (vm != null) {
                vmHead = vm.getHead();
                vmDefaultHead = vm.getDefaultHead();
            }
        }
        if ((dirtyFlags & 0xfL) != 0) {
            ImgBindingAdapter.loadHeadThumb(this.head, vmHead, vmDefaultHead);
        }
    }
    @NonNull
    public static ItemHeadBinding inflate(@NonNull android.view.LayoutInflater inflater) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 1835, new Class[]{LayoutInflater.class}, ItemHeadBinding.class);
            if (proxyResult.isSupported) {
                return (ItemHeadBinding) proxyResult.result;
            }
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static com.galvatra.mliao.databinding.ItemHeadBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 1833, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ItemHeadBinding.class);
            if (proxyResult.isSupported) {
                return (ItemHeadBinding) proxyResult.result;
            }
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static com.galvatra.mliao.databinding.ItemHeadBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0), bindingComponent}, null, changeQuickRedirect, true, 1834, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE, DataBindingComponent.class}, ItemHeadBinding.class);
            if (proxyResult.isSupported) {
                return (ItemHeadBinding) proxyResult.result;
            }
        return (ItemHeadBinding)DataBindingUtil.<com.galvatra.mliao.databinding.ItemHeadBinding>inflate(inflater, com.galvatra.mliao.R.layout.item_head, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static com.galvatra.mliao.databinding.ItemHeadBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, bindingComponent}, null, changeQuickRedirect, true, 1836, new Class[]{LayoutInflater.class, DataBindingComponent.class}, ItemHeadBinding.class);
            if (proxyResult.isSupported) {
                return (ItemHeadBinding) proxyResult.result;
            }
        // Inflates with no parent and without attaching, then goes through the tag check in bind.
        return bind(inflater.inflate(com.galvatra.mliao.R.layout.item_head, null, false), bindingComponent);
    }
    @NonNull
    public static com.galvatra.mliao.databinding.ItemHeadBinding bind(@NonNull android.view.View view) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 1837, new Class[]{View.class}, ItemHeadBinding.class);
            if (proxyResult.isSupported) {
                return (ItemHeadBinding) proxyResult.result;
            }
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static com.galvatra.mliao.databinding.ItemHeadBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view, bindingComponent}, null, changeQuickRedirect, true, 1838, new Class[]{View.class, DataBindingComponent.class}, ItemHeadBinding.class);
            if (proxyResult.isSupported) {
                return (ItemHeadBinding) proxyResult.result;
            }
        // Only a freshly inflated item_head root carries this tag. Any other view fails here with
        // RuntimeException.
        if (!"layout/item_head_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new com.galvatra.mliao.databinding.ItemHeadBinding(bindingComponent, view);
    }
}
