/*
 * Binds a chat background item: a RelativeLayout root holding an ImageView, which shows the view
 * model's background string as an image URI, and a CheckBox that is exposed as a public field with
 * nothing bound to it. setVm registers the model as observable local field 0, and each
 * executeBindings pass registers the model's background ObservableField as local field 1, so a
 * change to either one sets a dirty bit. The dirty bits live in one long guarded by
 * synchronized(this): 1 for the model, 2 for its background field and 4 for a full invalidation.
 * Every public method except hasPendingBindings and getVm first calls PatchProxy.proxy, and when
 * its result is supported it returns that result instead of running its own body.
 */
package com.galvatra.mliao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.galvatra.mliao.R;
import com.galvatra.mliao.vm.ItemChatBackgroundVm;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class ItemChatBackgroundBinding extends ViewDataBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final CheckBox itemChatBackgroundCheck;
    @NonNull
    public final ImageView itemChatBg;
    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * Outside the constructor it is only touched inside synchronized(this); executeBindings tests
     * the bits together and refreshes the image if any of them is set.
     */
    private long mDirtyFlags;
    @Nullable
    private ItemChatBackgroundVm mVm;

    public ItemChatBackgroundBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 counts the observable local fields: index 0 for the model and index 1 for its
        // background field, matching the cases in onFieldChange.
        super(bindingComponent, root, 2);
        this.mDirtyFlags = -1;
        // Three slots: 0 is the root, 1 the image view and 2 the checkbox; the setTag(null) calls
        // below clear the binding tags on the root and the image view after mapping.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.itemChatBackgroundCheck = (CheckBox) bindings[2];
        this.itemChatBg = (ImageView) bindings[1];
        this.itemChatBg.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the -1 with 4, so the first executeBindings pass sees a nonzero mask and loads
        // the image.
        invalidateAll();
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the checkbox is listed by id; the image view and the root are reached through the
        // layout's binding tags instead.
        sViewsWithIds.put(R.id.item_chat_background_check, 2);
    }

    public void invalidateAll() {
        // When PatchProxy reports the call as supported, the flags are left untouched and no
        // rebind is requested.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1650, new Class[0], Void.TYPE).isSupported) {
            synchronized (this) {
                // This assigns rather than ORs, dropping bits 1 and 2; 4 alone still passes the
                // mask 7 test in executeBindings, so the image is set again anyway.
                this.mDirtyFlags = 4;
            }
            requestRebind();
        }
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Returns true only for variable id 133, which goes to setVm through an unchecked cast; any
     * other id returns false and changes nothing.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean z = true;
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(variableId), variable}, this, changeQuickRedirect, false, 1651, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        switch (variableId) {
            case 133:
                setVm((ItemChatBackgroundVm) variable);
                break;
            default:
                z = false;
                break;
        }
        return z;
    }

    public void setVm(@Nullable ItemChatBackgroundVm Vm) {
        // updateRegistration moves the local field 0 listener to the new model before the
        // reference is stored. Then bit 1 is set, property 133 is announced to this binding's
        // listeners, and a rebind is requested. With null, the registration is removed and the
        // next pass passes null to setImageUri.
        if (!PatchProxy.proxy(new Object[]{Vm}, this, changeQuickRedirect, false, 1652, new Class[]{ItemChatBackgroundVm.class}, Void.TYPE).isSupported) {
            updateRegistration(0, Vm);
            this.mVm = Vm;
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            notifyPropertyChanged(133);
            super.requestRebind();
        }
    }

    @Nullable
    public ItemChatBackgroundVm getVm() {
        return this.mVm;
    }

    /**
     * Dispatches listener callbacks by local field index: 0 is the model and 1 is its background
     * field; any other index returns false.
     */
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(localFieldId), object, new Integer(fieldId)}, this, changeQuickRedirect, false, 1653, new Class[]{Integer.TYPE, Object.class, Integer.TYPE}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        switch (localFieldId) {
            case 0:
                return onChangeVm((ItemChatBackgroundVm) object, fieldId);
            case 1:
                return onChangeVmBackground((ObservableField) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Only fieldId 0 counts: it sets bit 1 and returns true, while any other fieldId returns false
     * with the flags unchanged.
     */
    private boolean onChangeVm(ItemChatBackgroundVm Vm, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    /**
     * Reacts to fieldId 0, which ObservableField.set reports, by setting bit 2 so that the next
     * pass reads the string again.
     */
    private boolean onChangeVmBackground(ObservableField<String> VmBackground, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    public void executeBindings() {
        long vmDirtyFlags;
        // Stays null when the model or its background field is null, and in that case null is
        // still passed to setImageUri below.
        String vmBackgroundGet = null;
        // When PatchProxy reports the call as supported, the whole pass is skipped and mDirtyFlags
        // keeps its bits.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1654, new Class[0], Void.TYPE).isSupported) {
            // The flags are copied and zeroed under the lock, so a change that arrives while views
            // are being updated sets fresh bits for the next pass rather than being lost.
            synchronized (this) {
                vmDirtyFlags = this.mDirtyFlags;
                this.mDirtyFlags = 0;
            }
            ItemChatBackgroundVm vm = this.mVm;
            // Mask 7 is 1|2|4, so any pending bit triggers a rebind. For example, when the
            // background field is set to a new string, onChangeVmBackground makes the flags 2, 2 &
            // 7 = 2, and the new string is read and sent to the image view.
            if ((vmDirtyFlags & 7) != 0) {
                ObservableField<String> vmBackground = vm != null ? vm.background : null;
                // Registers local field 1 again on every pass, so if the model now holds a
                // different ObservableField the listener moves to it; with a null model the
                // registration is removed.
                updateRegistration(1, vmBackground);
                if (vmBackground != null) {
                    vmBackgroundGet = (String) vmBackground.get();
                }
            }
            // Uses the same mask, so the image is set whenever any bit was pending, even when only
            // the model or a full invalidation caused the pass.
            if ((vmDirtyFlags & 7) != 0) {
                ImageViewBindingAdapter.setImageUri(this.itemChatBg, vmBackgroundGet);
            }
        }
    }

    /**
     * Fills in the default component from DataBindingUtil and delegates to the four-argument
     * overload.
     */
    @NonNull
    public static ItemChatBackgroundBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : 0)}, null, changeQuickRedirect, true, 1655, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ItemChatBackgroundBinding.class);
        if (proxyResult.isSupported) {
            return (ItemChatBackgroundBinding) proxyResult.result;
        }
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * DataBindingUtil.inflate inflates R.layout.item_chat_background into root, attaching it only
     * when attachToRoot is true, and its returned binding is cast to this class.
     */
    @NonNull
    public static ItemChatBackgroundBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : 0), bindingComponent}, null, changeQuickRedirect, true, 1656, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE, DataBindingComponent.class}, ItemChatBackgroundBinding.class);
        if (proxyResult.isSupported) {
            return (ItemChatBackgroundBinding) proxyResult.result;
        }
        return (ItemChatBackgroundBinding) DataBindingUtil.inflate(inflater, R.layout.item_chat_background, root, attachToRoot, bindingComponent);
    }

    /**
     * Equivalent to passing the default component to the two-argument overload.
     */
    @NonNull
    public static ItemChatBackgroundBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 1657, new Class[]{LayoutInflater.class}, ItemChatBackgroundBinding.class);
        if (proxyResult.isSupported) {
            return (ItemChatBackgroundBinding) proxyResult.result;
        }
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and attachToRoot false, then passes the new view through bind for
     * the tag check.
     */
    @NonNull
    public static ItemChatBackgroundBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, bindingComponent}, null, changeQuickRedirect, true, 1658, new Class[]{LayoutInflater.class, DataBindingComponent.class}, ItemChatBackgroundBinding.class);
        if (proxyResult.isSupported) {
            return (ItemChatBackgroundBinding) proxyResult.result;
        }
        return bind(inflater.inflate(R.layout.item_chat_background, null, false), bindingComponent);
    }

    /**
     * Fills in the default component and delegates to the two-argument bind.
     */
    @NonNull
    public static ItemChatBackgroundBinding bind(@NonNull View view) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 1659, new Class[]{View.class}, ItemChatBackgroundBinding.class);
        if (proxyResult.isSupported) {
            return (ItemChatBackgroundBinding) proxyResult.result;
        }
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Accepts only a view whose tag equals the layout's root tag. A null or different tag throws
     * RuntimeException, whose message includes the tag that was found.
     */
    @NonNull
    public static ItemChatBackgroundBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view, bindingComponent}, null, changeQuickRedirect, true, 1660, new Class[]{View.class, DataBindingComponent.class}, ItemChatBackgroundBinding.class);
        if (proxyResult.isSupported) {
            return (ItemChatBackgroundBinding) proxyResult.result;
        }
        if ("layout/item_chat_background_0".equals(view.getTag())) {
            return new ItemChatBackgroundBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
