/*
 * Concrete binding for the mark-record row: it writes three values read from an ItemMarkRecordVm
 * into two TextViews and a CircleImageView. setVm and the vm's change callbacks only set bits in
 * mDirtyFlags and request a rebind. executeBindings later takes those flags under the lock and
 * refreshes only the views whose mask matches. Bit 0x20 from invalidateAll matches every mask, so
 * the first pass after construction fills all three views.
 */
package com.valdator.mchatmessenger.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemMarkRecordListBindingImpl extends ItemMarkRecordListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.teltano.bxlib.widget.CircleImageView mboundView1;

    public ItemMarkRecordListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the layout's four views into an array indexed 0 to 3, which the
        // private constructor unpacks. Index 0 is the LinearLayout, 1 the CircleImageView, 2
        // memoName and 3 markRecord.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemMarkRecordListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves one observed slot, the vm, which setVm fills with
        // updateRegistration(0, ...).
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.markRecord.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.teltano.bxlib.widget.CircleImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.memoName.setTag(null);
        setRootTag(root);
        // The flags field starts at all ones from its initializer. This call replaces that with
        // 0x20, so the first rebind refreshes every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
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
        // Id 149 is the only variable this binding accepts. Any other id returns false and leaves
        // the vm unchanged.
        if (149 == variableId) {
            setVm((com.valdator.mchatmessenger.vm.ItemMarkRecordVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.valdator.mchatmessenger.vm.ItemMarkRecordVm Vm) {
        // Registering the vm in slot 0 routes its property changes to onFieldChange case 0,
        // replacing any earlier registration in that slot.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x1 is part of all three masks in executeBindings, so a new vm, including null,
            // refreshes every view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(149);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVm((com.valdator.mchatmessenger.vm.ItemMarkRecordVm) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(com.valdator.mchatmessenger.vm.ItemMarkRecordVm Vm, int fieldId) {
        // Field id 0 marks the whole vm as changed. This sets the same bit as setVm, so all views
        // refresh.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 32) {
            // Field ids 32 and 56 set bits 0x2 and 0x4. Only mask 0x27 tests these bits, so these
            // changes reload just the head image.
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 56) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 79) {
            // Field id 79 sets 0x8, which only mask 0x29 tests, so only memoName is rewritten.
            // Field id 77 sets 0x10, which only mask 0x31 tests, so only markRecord is rewritten.
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 77) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // Any other field id returns false, so that change requests no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags in one locked step means a change that arrives during
            // this pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmMemoName = null;
        com.valdator.mchatmessenger.vm.ItemMarkRecordVm Vm = mVm;
        android.graphics.drawable.Drawable vmDefaultHead = null;
        java.lang.String vmHead = null;
        android.text.SpannableStringBuilder vmMarkRecord = null;

        // 0x3f covers all six flags, so the vm is read only when at least one flag is set.
        if ((dirtyFlags & 0x3fL) != 0) {

                        if ((dirtyFlags & 0x29L) != 0) {
                                // With a null vm the locals stay null, so the views are still
                                // bound, with null text and a null head value, rather than
                                // skipped.
                                if (Vm != null) {
                                    // read vm.memoName
                                    vmMemoName = Vm.getMemoName();
                                }
                        }
                        // Example: a change with field id 56 leaves flags at 0x4. 0x4 & 0x27 is
                        // nonzero, while 0x4 & 0x29 and 0x4 & 0x31 are zero, so only the two head
                        // getters run.
                        if ((dirtyFlags & 0x27L) != 0) {
                                if (Vm != null) {
                                    // read vm.defaultHead
                                    vmDefaultHead = Vm.getDefaultHead();
                                    // read vm.head
                                    vmHead = Vm.getHead();
                                }
                        }
                        if ((dirtyFlags & 0x31L) != 0) {
                                if (Vm != null) {
                                    // read vm.markRecord
                                    vmMarkRecord = Vm.getMarkRecord();
                                }
                        }
        }
        // Each view is tested with the same mask as its read above, so a view is written only when
        // its value was just read.
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.markRecord, vmMarkRecord);
        }
        if ((dirtyFlags & 0x27L) != 0) {

            // The head string and the default drawable are passed together, so a change to either
            // one calls loadHeadThumb again with both.
            com.valdator.mchatmessenger.mvvm.ImgBindingAdapter.loadHeadThumb(this.mboundView1, vmHead, vmDefaultHead);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.memoName, vmMemoName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flags 1, 2 (0x2L, 0x4L): vm.head, vm.defaultHead
        flag 3 (0x8L): vm.memoName
        flag 4 (0x10L): vm.markRecord
        flag 5 (0x20L): null
    flag mapping end*/
}
