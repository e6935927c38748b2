/*
 * Keeps the file-manager screen in step with a MessageFileMangerVM. A change to the view model or
 * to one of its five observable fields sets a bit in mDirtyFlags and asks for a rebind.
 * executeBindings then takes those bits, re-reads only the vm fields whose masks match, and writes
 * the results to the views. The rebind controls the loading spinner, the file list, the option
 * bar, the multi-select toggle, the delete button and the size label. All flag reads and writes
 * happen under the binding's own lock, so observable callbacks and the rebind pass can run on
 * different threads.
 */
package com.valdator.mchatmessenger.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valdator.mchatmessenger.R;

public class ActivityMessageFileManagerBindingImpl extends ActivityMessageFileManagerBinding {

    /**
     * No included layouts, so mapBindings has nothing to expand.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // ivBack has no binding expression, so it is found by its id and stored at slot 7 of the
        // bindings array instead of by tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivBack, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView5;

    public ActivityMessageFileManagerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the array size: slots 0 to 6 hold tagged views and slot 7 holds ivBack, matching
        // the indexes cast below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityMessageFileManagerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the count of observable listener slots, which are 0 to 4 in onFieldChange and
        // in the updateRegistration calls. The casts must follow the base constructor's parameter
        // order.
        super(bindingComponent, root, 5
            , (android.widget.Button) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ProgressBar) bindings[3]
            , (com.yanzhenjie.recyclerview.SwipeRecyclerView) bindings[2]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the tags that mapBindings used to locate each view.
        this.btDelete.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.pbLoading.setTag(null);
        this.rcvFileList.setTag(null);
        this.rlOptLayout.setTag(null);
        this.tvMultiSelect.setTag(null);
        setRootTag(root);
        // Field initialisers have already run, so this replaces the all-ones start value and
        // schedules the first full rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 (flag 6) is part of every block mask used in executeBindings (0x61, 0x62,
                // 0x64, 0x68, 0x70), so one pass recomputes every bound view.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still owed, including bits set after the last
            // executeBindings cleared the field.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than the vm variable, so a caller can tell the variable
        // was not taken.
        boolean variableSet = true;
        // 149 is the id of the "vm" variable
        if (149 == variableId) {
            setVm((com.valdator.mchatmessenger.vm.MessageFileMangerVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.valdator.mchatmessenger.vm.MessageFileMangerVM Vm) {
        // Storing the field before raising bit 0x20 makes sure the next pass reads the new vm. Bit
        // 0x20 is in every block mask, so all five fields are re-read and re-registered against
        // the new object.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        // Tells anyone observing this binding that its vm property changed, then schedules the
        // rebind.
        notifyPropertyChanged(149);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration, so each case casts the object to
        // the type registered in that slot. An unknown slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeVmIsLoading((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeVmIsMultiSelect((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeVmIsOpenMultiSelect((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeVmSelectCount((androidx.databinding.ObservableInt) object, fieldId);
            case 4 :
                return onChangeVmSelectedFileSize((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmIsLoading(androidx.databinding.ObservableBoolean VmIsLoading, int fieldId) {
        // Only fieldId 0, a change to the whole observable, marks the flag. Returning true tells
        // the base class a rebind is needed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsMultiSelect(androidx.databinding.ObservableBoolean VmIsMultiSelect, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsOpenMultiSelect(androidx.databinding.ObservableBoolean VmIsOpenMultiSelect, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmSelectCount(androidx.databinding.ObservableInt VmSelectCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmSelectedFileSize(androidx.databinding.ObservableField<java.lang.String> VmSelectedFileSize, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step, so a change arriving mid-pass sets fresh
        // bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmSelectedFileSizeGet = null;
        boolean vmIsMultiSelectGet = false;
        int vmIsOpenMultiSelectViewVISIBLEViewGONE = 0;
        boolean vmIsOpenMultiSelectGet = false;
        int vmIsLoadingViewVISIBLEViewGONE = 0;
        boolean vmIsLoadingGet = false;
        boolean vmSelectCountInt0 = false;
        int vmSelectCountGet = 0;
        androidx.databinding.ObservableInt vmSelectCount = null;
        java.lang.String javaLangStringVmSelectCountInt0StringFormatBtDeleteAndroidStringDeleteNum0 = null;
        androidx.databinding.ObservableBoolean vmIsLoading = null;
        androidx.databinding.ObservableBoolean vmIsOpenMultiSelect = null;
        androidx.databinding.ObservableBoolean vmIsMultiSelect = null;
        androidx.databinding.ObservableField<java.lang.String> vmSelectedFileSize = null;
        int vmIsLoadingViewGONEViewVISIBLE = 0;
        // vm is read once, so a setVm during the pass cannot mix two view models.
        com.valdator.mchatmessenger.vm.MessageFileMangerVM vm = mVm;

        // 0x7f covers flags 0 to 6. With none set, nothing is recomputed and every view update
        // below is skipped too.
        if ((dirtyFlags & 0x7fL) != 0) {


            // Runs for isLoading (0x1), a new vm (0x20) or a full invalidate (0x40). For example,
            // flags 0x1 give 0x1 & 0x61 = 0x1, which is non-zero.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (vm != null) {
                        // read vm.isLoading
                        vmIsLoading = vm.isLoading;
                    }
                    // Moves the slot 0 listener to the current observable, or drops it when vm or
                    // its field is null, so later changes to the old observable no longer mark
                    // this binding.
                    updateRegistration(0, vmIsLoading);

                    // With a null vm or field, the value stays false, so the list shows and the
                    // spinner hides.
                    if (vmIsLoading != null) {
                        // read vm.isLoading.get()
                        vmIsLoadingGet = vmIsLoading.get();
                    }
                if((dirtyFlags & 0x61L) != 0) {
                    if(vmIsLoadingGet) {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                    }
                }


                    // read vm.isLoading.get() ? View.GONE : View.VISIBLE
                    vmIsLoadingViewGONEViewVISIBLE = ((vmIsLoadingGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read vm.isLoading.get() ? View.VISIBLE : View.GONE
                    vmIsLoadingViewVISIBLEViewGONE = ((vmIsLoadingGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    if (vm != null) {
                        // read vm.isMultiSelect
                        vmIsMultiSelect = vm.isMultiSelect;
                    }
                    updateRegistration(1, vmIsMultiSelect);

                    if (vmIsMultiSelect != null) {
                        // read vm.isMultiSelect.get()
                        vmIsMultiSelectGet = vmIsMultiSelect.get();
                    }
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    if (vm != null) {
                        // read vm.isOpenMultiSelect
                        vmIsOpenMultiSelect = vm.isOpenMultiSelect;
                    }
                    updateRegistration(2, vmIsOpenMultiSelect);

                    if (vmIsOpenMultiSelect != null) {
                        // read vm.isOpenMultiSelect.get()
                        vmIsOpenMultiSelectGet = vmIsOpenMultiSelect.get();
                    }
                if((dirtyFlags & 0x64L) != 0) {
                    if(vmIsOpenMultiSelectGet) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }


                    // read vm.isOpenMultiSelect.get() ? View.VISIBLE : View.GONE
                    vmIsOpenMultiSelectViewVISIBLEViewGONE = ((vmIsOpenMultiSelectGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Example: a count of 0 leaves the delete button disabled. A count of 3 enables it and
            // fills the delete_num string with 3 through String.format.
            if ((dirtyFlags & 0x68L) != 0) {

                    if (vm != null) {
                        // read vm.selectCount
                        vmSelectCount = vm.selectCount;
                    }
                    updateRegistration(3, vmSelectCount);

                    if (vmSelectCount != null) {
                        // read vm.selectCount.get()
                        vmSelectCountGet = vmSelectCount.get();
                    }


                    // read (vm.selectCount.get()) > (0)
                    vmSelectCountInt0 = (vmSelectCountGet) > (0);
                    // read String.format(btDelete.getResources().getString(R.string.delete_num), vm.selectCount.get())
                    javaLangStringVmSelectCountInt0StringFormatBtDeleteAndroidStringDeleteNum0 = java.lang.String.format(btDelete.getResources().getString(R.string.delete_num), java.lang.Integer.valueOf(vmSelectCountGet));
            }
            // A null vm or field leaves the value null, and the label is set to null text.
            if ((dirtyFlags & 0x70L) != 0) {

                    if (vm != null) {
                        // read vm.selectedFileSize
                        vmSelectedFileSize = vm.selectedFileSize;
                    }
                    updateRegistration(4, vmSelectedFileSize);

                    if (vmSelectedFileSize != null) {
                        // read vm.selectedFileSize.get()
                        vmSelectedFileSizeGet = vmSelectedFileSize.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x68L) != 0) {

            // Each view write uses the same mask as the block that computed its value, so a view
            // is touched only when one of its inputs or the vm changed.
            btDelete.setEnabled(vmSelectCountInt0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btDelete, javaLangStringVmSelectCountInt0StringFormatBtDeleteAndroidStringDeleteNum0);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, vmSelectedFileSizeGet);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // The spinner and the list always get opposite visibilities from the same isLoading
            // value.
            this.pbLoading.setVisibility(vmIsLoadingViewVISIBLEViewGONE);
            this.rcvFileList.setVisibility(vmIsLoadingViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // The option bar shows only while isOpenMultiSelect is true.
            this.rlOptLayout.setVisibility(vmIsOpenMultiSelectViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // isMultiSelect only enables or disables the toggle. Its visibility is not bound here.
            this.tvMultiSelect.setEnabled(vmIsMultiSelectGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.isLoading
        flag 1 (0x2L): vm.isMultiSelect
        flag 2 (0x4L): vm.isOpenMultiSelect
        flag 3 (0x8L): vm.selectCount
        flag 4 (0x10L): vm.selectedFileSize
        flag 5 (0x20L): vm
        flag 6 (0x40L): null
    flag mapping end*/
}
