/*
 * Maps a SnapchatImgVm onto the snapchat image screen. The countDown ObservableField supplies the
 * text of snapchatCountDown. isShowOriginal makes snapchatContainer VISIBLE and the TextView at
 * slot 3 GONE, or the other way round. Dirty bits are 0x1 for countDown, 0x2 for vm, 0x4 for vm
 * property 128 and 0x8 for a full invalidation. executeBindings tests two masks: 0xe for
 * visibility and 0xb for the text.
 */
package com.valdator.mchatmessenger.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valdator.mchatmessenger.R;

public class ActivitySnapchatImgBindingImpl extends ActivitySnapchatImgBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These map view ids to bindings-array slots 4 and 5, which the constructor casts to
        // snapchatLoading and snapchatImg.
        sViewsWithIds.put(R.id.snapchat_loading, 4);
        sViewsWithIds.put(R.id.snapchat_img, 5);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView3;

    public ActivitySnapchatImgBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots cover indices 0–5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivitySnapchatImgBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two registration slots: slot 0 observes countDown and slot 1 observes the vm itself.
        super(bindingComponent, root, 2
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.snapchatContainer.setTag(null);
        this.snapchatCountDown.setTag(null);
        setRootTag(root);
        // Sets the full-invalidation bit so the first pass writes the text and both visibilities.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is in both 0xe and 0xb, so a full invalidation redoes every binding.
                mDirtyFlags = 0x8L;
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
        // 149 is the vm variable id; other ids are refused with false.
        if (149 == variableId) {
            setVm((com.valdator.mchatmessenger.vm.SnapchatImgVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.valdator.mchatmessenger.vm.SnapchatImgVm Vm) {
        // Unlike the search screen binding, vm uses slot 1 here, so onFieldChange case 1 handles
        // its changes.
        updateRegistration(1, Vm);
        this.mVm = Vm;
        synchronized(this) {
            // 0x2 is in both masks, so a new vm refreshes the text and the visibility.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(149);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The unchecked cast relies on slot 0 only ever being given the vm's countDown
                // field.
                return onChangeVmCountDown((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVm((com.valdator.mchatmessenger.vm.SnapchatImgVm) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmCountDown(androidx.databinding.ObservableField<java.lang.String> VmCountDown, int fieldId) {
        // 0x1 lies only in 0xb, so a countDown tick updates just the text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVm(com.valdator.mchatmessenger.vm.SnapchatImgVm Vm, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 128) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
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
        java.lang.String vmCountDownGet = null;
        com.valdator.mchatmessenger.vm.SnapchatImgVm vm = mVm;
        int mboundView3Visibility = 0;
        int snapchatContainerVisibility = 0;
        androidx.databinding.ObservableField<java.lang.String> vmCountDown = null;
        boolean vmIsShowOriginal = false;

        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xeL) != 0) {
                    // A null vm leaves vmIsShowOriginal false, which shows the slot-3 TextView and
                    // hides the container.
                    if (vm != null) {
                        // read vm.isShowOriginal
                        vmIsShowOriginal = vm.isShowOriginal();
                    }
                if((dirtyFlags & 0xeL) != 0) {
                    if(vmIsShowOriginal) {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                    }
                }


                    // vm.isShowOriginal ? View.GONE : View.VISIBLE
                    mboundView3Visibility = vmIsShowOriginal ? android.view.View.GONE : android.view.View.VISIBLE;
                    // vm.isShowOriginal ? View.VISIBLE : View.GONE
                    snapchatContainerVisibility = vmIsShowOriginal ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            if ((dirtyFlags & 0xbL) != 0) {


                    if (vm != null) {
                        // read vm.countDown
                        vmCountDown = vm.countDown;
                    }
                    // Re-registering each pass follows whichever ObservableField the current vm
                    // holds; with a null vm, the slot is given null.
                    updateRegistration(0, vmCountDown);


                    if (vmCountDown != null) {
                        // read vm.countDown.get()
                        vmCountDownGet = vmCountDown.get();
                    }
            }
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // With no vm or an empty field, the text is set from null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.snapchatCountDown, vmCountDownGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            this.mboundView3.setVisibility(mboundView3Visibility);
            this.snapchatContainer.setVisibility(snapchatContainerVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
