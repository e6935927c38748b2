/*
 * Binds one phone-contact list row, made of a root LinearLayout, a letter TextView and an included
 * contact layout whose binding gets the same view model. A view model given through setVm or
 * setVariable is registered for change notices. setVm, onChangeVm and invalidateAll record what
 * changed as bits in mDirtyFlags. executeBindings later reads and clears those bits, then pushes
 * the letter text and the view model into the included binding. Most methods first ask the patch
 * proxy, and when its result is supported they return that result instead of running their own
 * body.
 */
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
import com.galvatra.mliao.vm.ItemPhoneContactVm;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class ItemPhoneContactListBinding extends ViewDataBinding {
    /**
     * Patch hook read by each PatchProxy.proxy call below; each call passes its own distinct
     * number with it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(3);
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TextView itemPhoneContactLetter;
    @Nullable
    private final LayoutPhoneContactBinding mboundView01;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Bit 1 means the view model was replaced or reported wholly changed, bit 2 means its field 64
     * changed, and 4 means everything is invalid; the starting value -1 has all bits set until the
     * constructor's invalidateAll narrows it to 4.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private ItemPhoneContactVm mVm;

    static {
        // The root (slot 0) holds one include of layout_phone_contact, whose binding is stored in
        // slot 2 of the array that mapBindings returns.
        sIncludes.setIncludes(0, new String[]{"layout_phone_contact"}, new int[]{2}, new int[]{R.layout.layout_phone_contact});
        // No view is located by id alone; all three come from binding tags or the include.
        sViewsWithIds = null;
    }

    public ItemPhoneContactListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // mapBindings fills 3 slots: 0 is the root layout, 1 the letter text and 2 the included
        // binding.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.itemPhoneContactLetter = (TextView) bindings[1];
        // Tags used to locate these views are cleared once the views are mapped.
        this.itemPhoneContactLetter.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (LayoutPhoneContactBinding) bindings[2];
        // Registers the included binding as a child of this one.
        setContainedBinding(this.mboundView01);
        setRootTag(root);
        // Marks everything dirty and schedules the first bind.
        invalidateAll();
    }

    public void invalidateAll() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2026, new Class[0], Void.TYPE).isSupported) {
            synchronized (this) {
                // Plain assignment rather than OR: a full invalidation replaces any pending bits
                // with 4, which passes both the 7 and the 5 masks in executeBindings.
                this.mDirtyFlags = 4;
            }
            // The included binding is invalidated as well, so executeBindingsOn finds pending work
            // there on the next pass.
            this.mboundView01.invalidateAll();
            requestRebind();
        }
    }

    /**
     * True while this binding or the included one has changes not yet applied; this binding's
     * flags are checked under the lock, and the child is checked after the lock is released.
     */
    public boolean hasPendingBindings() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2027, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(variableId), variable}, this, changeQuickRedirect, false, 2028, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        // Only variable id 133 is accepted; any other id returns false, and a value of the wrong
        // type throws ClassCastException at the cast.
        if (133 != variableId) {
            return false;
        }
        setVm((ItemPhoneContactVm) variable);
        return true;
    }

    public void setVm(@Nullable ItemPhoneContactVm Vm) {
        if (!PatchProxy.proxy(new Object[]{Vm}, this, changeQuickRedirect, false, 2029, new Class[]{ItemPhoneContactVm.class}, Void.TYPE).isSupported) {
            // Moves change listening to the new view model under local slot 0, which onFieldChange
            // sends to onChangeVm; a null view model just drops the listener.
            updateRegistration(0, Vm);
            this.mVm = Vm;
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            // Tells observers of this binding that variable 133 changed, then schedules a rebind.
            notifyPropertyChanged(133);
            super.requestRebind();
        }
    }

    @Nullable
    public ItemPhoneContactVm getVm() {
        return this.mVm;
    }

    /**
     * localFieldId is the slot given to updateRegistration, so only slot 0 is handled; a true
     * result means a rebind is needed.
     */
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(localFieldId), object, new Integer(fieldId)}, this, changeQuickRedirect, false, 2030, new Class[]{Integer.TYPE, Object.class, Integer.TYPE}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        switch (localFieldId) {
            case 0:
                return onChangeVm((ItemPhoneContactVm) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Field id 0 dirties the whole view model (bit 1), field id 64 only bit 2, and any other id is
     * ignored and returns false.
     */
    private boolean onChangeVm(ItemPhoneContactVm Vm, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        } else if (fieldId != 64) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
    }

    public void executeBindings() {
        long dirtyFlags;
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2031, new Class[0], Void.TYPE).isSupported) {
            synchronized (this) {
                // The bits are read and cleared under the lock, so changes that arrive while
                // binding set fresh bits for the next pass instead of being lost.
                dirtyFlags = this.mDirtyFlags;
                this.mDirtyFlags = 0;
            }
            ItemPhoneContactVm vm = this.mVm;
            String vmLetter = null;
            // The letter is read when any of the three bits is set; with a null view model it
            // stays null, and the TextView is cleared.
            if (!((7 & dirtyFlags) == 0 || vm == null)) {
                vmLetter = vm.getLetter();
            }
            if ((7 & dirtyFlags) != 0) {
                TextViewBindingAdapter.setText(this.itemPhoneContactLetter, vmLetter);
            }
            // Mask 5 leaves out bit 2: a field 64 change gives flags 2, so 7&2 = 2 updates the
            // letter, but 5&2 = 0 and the included binding keeps its current view model.
            if ((5 & dirtyFlags) != 0) {
                this.mboundView01.setVm(vm);
            }
            // Runs the included binding's own pending work on every pass, whatever the flags are.
            executeBindingsOn(this.mboundView01);
        }
    }

    @NonNull
    public static ItemPhoneContactListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : 0)}, null, changeQuickRedirect, true, 2032, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ItemPhoneContactListBinding.class);
        if (proxyResult.isSupported) {
            return (ItemPhoneContactListBinding) proxyResult.result;
        }
        // Delegates to the four-argument form with the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemPhoneContactListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : 0), bindingComponent}, null, changeQuickRedirect, true, 2033, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE, DataBindingComponent.class}, ItemPhoneContactListBinding.class);
        if (proxyResult.isSupported) {
            return (ItemPhoneContactListBinding) proxyResult.result;
        }
        // DataBindingUtil.inflate inflates the row layout and creates its binding; the cast
        // expects that binding to be of this class.
        return (ItemPhoneContactListBinding) DataBindingUtil.inflate(inflater, R.layout.item_phone_contact_list, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemPhoneContactListBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 2034, new Class[]{LayoutInflater.class}, ItemPhoneContactListBinding.class);
        if (proxyResult.isSupported) {
            return (ItemPhoneContactListBinding) proxyResult.result;
        }
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemPhoneContactListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, bindingComponent}, null, changeQuickRedirect, true, 2035, new Class[]{LayoutInflater.class, DataBindingComponent.class}, ItemPhoneContactListBinding.class);
        if (proxyResult.isSupported) {
            return (ItemPhoneContactListBinding) proxyResult.result;
        }
        // Inflates with no parent, then bind checks the root tag before the constructor runs.
        return bind(inflater.inflate(R.layout.item_phone_contact_list, null, false), bindingComponent);
    }

    @NonNull
    public static ItemPhoneContactListBinding bind(@NonNull View view) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 2036, new Class[]{View.class}, ItemPhoneContactListBinding.class);
        if (proxyResult.isSupported) {
            return (ItemPhoneContactListBinding) proxyResult.result;
        }
        // Uses the default binding component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemPhoneContactListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view, bindingComponent}, null, changeQuickRedirect, true, 2037, new Class[]{View.class, DataBindingComponent.class}, ItemPhoneContactListBinding.class);
        if (proxyResult.isSupported) {
            return (ItemPhoneContactListBinding) proxyResult.result;
        } else if ("layout/item_phone_contact_list_0".equals(view.getTag())) {
            return new ItemPhoneContactListBinding(bindingComponent, view);
        } else {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
    }
}
