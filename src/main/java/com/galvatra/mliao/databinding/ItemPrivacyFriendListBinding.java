/*
 * Binds one privacy friend list row, made of a root ConstraintLayout, a TextView that shows the
 * view model's name, and a head image exposed as ivHead. setVm, onChangeVm and invalidateAll set
 * bits in mDirtyFlags, and executeBindings reads and clears them, then sets only the name text.
 * ivHead is found by resource id and is not touched during binding. Most methods first ask the
 * patch proxy and return its result when that result is supported.
 */
package com.galvatra.mliao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galvatra.bxlib.widget.CircleImageView;
import com.galvatra.mliao.R;
import com.galvatra.mliao.vm.ItemFriendVm;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class ItemPrivacyFriendListBinding extends ViewDataBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final CircleImageView ivHead;
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    /**
     * Bit 1 means the view model was replaced or reported wholly changed, and 2 means everything
     * is invalid; the starting value -1 covers both.
     */
    private long mDirtyFlags = -1;
    @Nullable
    private ItemFriendVm mVm;

    static {
        // The head image goes to slot 2 of the array that mapBindings returns.
        sViewsWithIds.put(R.id.iv_head, 2);
    }

    public ItemPrivacyFriendListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Slot 0 is the root, 1 the name text and 2 the head image.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        // ivHead is found by id, so unlike the other two views its tag is not cleared.
        this.ivHead = (CircleImageView) bindings[2];
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2038, new Class[0], Void.TYPE).isSupported) {
            synchronized (this) {
                // Replaces any pending bits with 2; with no included layout here, nothing else
                // needs invalidating.
                this.mDirtyFlags = 2;
            }
            requestRebind();
        }
    }

    /**
     * Checks only this binding's own flags under the lock, and asks no patch proxy first.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(variableId), variable}, this, changeQuickRedirect, false, 2039, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        // Only variable id 133 is accepted; other ids return false, and a value of the wrong type
        // throws at the cast.
        if (133 != variableId) {
            return false;
        }
        setVm((ItemFriendVm) variable);
        return true;
    }

    public void setVm(@Nullable ItemFriendVm Vm) {
        if (!PatchProxy.proxy(new Object[]{Vm}, this, changeQuickRedirect, false, 2040, new Class[]{ItemFriendVm.class}, Void.TYPE).isSupported) {
            // Listens to the new view model under local slot 0; null drops the listener.
            updateRegistration(0, Vm);
            this.mVm = Vm;
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            // Reports variable 133 as changed, then schedules a rebind.
            notifyPropertyChanged(133);
            super.requestRebind();
        }
    }

    @Nullable
    public ItemFriendVm getVm() {
        return this.mVm;
    }

    /**
     * Only slot 0, the view model, is handled; a true result asks for a rebind.
     */
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(localFieldId), object, new Integer(fieldId)}, this, changeQuickRedirect, false, 2041, new Class[]{Integer.TYPE, Object.class, Integer.TYPE}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        switch (localFieldId) {
            case 0:
                return onChangeVm((ItemFriendVm) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Only field id 0 dirties the row; any other field id returns false, so the shown name stays
     * until the view model is set again or reported wholly changed.
     */
    private boolean onChangeVm(ItemFriendVm Vm, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    public void executeBindings() {
        long dirtyFlags;
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2042, new Class[0], Void.TYPE).isSupported) {
            synchronized (this) {
                // The bits are read and cleared under the lock, so changes made while binding are
                // kept for the next pass.
                dirtyFlags = this.mDirtyFlags;
                this.mDirtyFlags = 0;
            }
            ItemFriendVm vm = this.mVm;
            String vmName = null;
            // Mask 3 covers both bits: invalidateAll leaves flags 2, and 3&2 = 2, so the text is
            // set. The name is read straight from the field at bind time, and a null view model
            // clears the text.
            if (!((3 & dirtyFlags) == 0 || vm == null)) {
                vmName = vm.name;
            }
            if ((3 & dirtyFlags) != 0) {
                TextViewBindingAdapter.setText(this.mboundView1, vmName);
            }
        }
    }

    @NonNull
    public static ItemPrivacyFriendListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : 0)}, null, changeQuickRedirect, true, 2043, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ItemPrivacyFriendListBinding.class);
        if (proxyResult.isSupported) {
            return (ItemPrivacyFriendListBinding) proxyResult.result;
        }
        // Delegates to the four-argument form with the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemPrivacyFriendListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : 0), bindingComponent}, null, changeQuickRedirect, true, 2044, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE, DataBindingComponent.class}, ItemPrivacyFriendListBinding.class);
        if (proxyResult.isSupported) {
            return (ItemPrivacyFriendListBinding) proxyResult.result;
        }
        // DataBindingUtil.inflate inflates the row layout and creates its binding; the cast
        // expects that binding to be of this class.
        return (ItemPrivacyFriendListBinding) DataBindingUtil.inflate(inflater, R.layout.item_privacy_friend_list, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemPrivacyFriendListBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 2045, new Class[]{LayoutInflater.class}, ItemPrivacyFriendListBinding.class);
        if (proxyResult.isSupported) {
            return (ItemPrivacyFriendListBinding) proxyResult.result;
        }
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemPrivacyFriendListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, bindingComponent}, null, changeQuickRedirect, true, 2046, new Class[]{LayoutInflater.class, DataBindingComponent.class}, ItemPrivacyFriendListBinding.class);
        if (proxyResult.isSupported) {
            return (ItemPrivacyFriendListBinding) proxyResult.result;
        }
        // Inflates with no parent, then bind checks the root tag.
        return bind(inflater.inflate(R.layout.item_privacy_friend_list, null, false), bindingComponent);
    }

    @NonNull
    public static ItemPrivacyFriendListBinding bind(@NonNull View view) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 2047, new Class[]{View.class}, ItemPrivacyFriendListBinding.class);
        if (proxyResult.isSupported) {
            return (ItemPrivacyFriendListBinding) proxyResult.result;
        }
        // Uses the default binding component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemPrivacyFriendListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view, bindingComponent}, null, changeQuickRedirect, true, 2048, new Class[]{View.class, DataBindingComponent.class}, ItemPrivacyFriendListBinding.class);
        if (proxyResult.isSupported) {
            return (ItemPrivacyFriendListBinding) proxyResult.result;
        } else if ("layout/item_privacy_friend_list_0".equals(view.getTag())) {
            return new ItemPrivacyFriendListBinding(bindingComponent, view);
        } else {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
    }
}
