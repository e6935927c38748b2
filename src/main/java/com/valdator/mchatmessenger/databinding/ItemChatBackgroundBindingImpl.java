/*
 * Loads the URI string held in ItemChatBackgroundVm.background into the item_chat_bg ImageView.
 * Slot 0 observes the vm and slot 1 observes its background ObservableField, and a change to
 * either sets its own dirty bit. executeBindings reads vm.background again, registers slot 1 with
 * the current field and passes that field's value to ImageViewBindingAdapter.setImageUri. The
 * CheckBox is only looked up by id and gets no value from the vm.
 */
package com.valdator.mchatmessenger.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valdator.mchatmessenger.R;

public class ItemChatBackgroundBindingImpl extends ItemChatBackgroundBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the CheckBox is found by layout id. The ImageView at slot 1 and the root at slot 0
        // have their tags cleared in the constructor.
        sViewsWithIds.put(R.id.item_chat_background_check, 2);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ItemChatBackgroundBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the size of the bindings array, for the root, the image and the checkbox.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemChatBackgroundBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The indices are listed in superclass parameter order: the checkbox from slot 2 and the
        // image from slot 1.
        super(bindingComponent, root, 2
            , (android.widget.CheckBox) bindings[2]
            , (android.widget.ImageView) bindings[1]
            );
        this.itemChatBg.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the bit that stands for everything, and the 0x7 mask in executeBindings
                // includes it.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 149 is the only one routed to setVm.
        if (149 == variableId) {
            setVm((com.valdator.mchatmessenger.vm.ItemChatBackgroundVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.valdator.mchatmessenger.vm.ItemChatBackgroundVm Vm) {
        // Slot 0 is registered before the field is stored, so the listener follows the new vm.
        // Then a rebind is requested for bit 0x1.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(149);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 1 holds the vm's background ObservableField. It is registered during
        // executeBindings, not in setVm.
        switch (localFieldId) {
            case 0 :
                return onChangeVm((com.valdator.mchatmessenger.vm.ItemChatBackgroundVm) object, fieldId);
            case 1 :
                return onChangeVmBackground((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(com.valdator.mchatmessenger.vm.ItemChatBackgroundVm Vm, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmBackground(androidx.databinding.ObservableField<java.lang.String> VmBackground, int fieldId) {
        // Field id 0 on the ObservableField signals a new value and sets 0x2, which is inside the
        // 0x7 mask.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.valdator.mchatmessenger.vm.ItemChatBackgroundVm vm = mVm;
        androidx.databinding.ObservableField<java.lang.String> vmBackground = null;
        java.lang.String vmBackgroundBitmap = null;

        // Any of vm (0x1), background (0x2) or invalidate-all (0x4) makes this pass read the URI
        // again.
        if ((dirtyFlags & 0x7L) != 0) {



                if (vm != null) {
                    // read vm.background
                    vmBackground = vm.background;
                }
                // Registering slot 1 on every pass tracks a replaced ObservableField. A null vm
                // leaves vmBackground null, which drops the old listener.
                updateRegistration(1, vmBackground);


                // With no vm or no field, the value stays null.
                if (vmBackground != null) {
                    // read vm.background.get()
                    vmBackgroundBitmap = vmBackground.get();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            // The string is passed unchanged, including null, to the adapter, which sets the image
            // URI.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageUri(this.itemChatBg, vmBackgroundBitmap);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): vm.background
        flag 2 (0x4L): null
    flag mapping end*/
}
