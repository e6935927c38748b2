/*
 * Ties the four switches of the message-settings screen to a MessageSetVm. Each switch shows one
 * observable boolean from the vm, and a click on it calls a matching vm method. executeBindings
 * drives the checked states from dirty bits raised by setVm and by observable changes. Clicks
 * arrive through shared OnClickListener objects that carry a source id, and
 * _internalCallbackOnClick routes each id to the vm method that belongs to that switch. Flag reads
 * and writes are guarded by the binding's lock.
 */
package com.valdator.mchatmessenger.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import com.valdator.mchatmessenger.R;

public class ActivityMessageSettingBindingImpl extends ActivityMessageSettingBinding implements com.valdator.mchatmessenger.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The four setting rows have no expressions, so they are found by id at slots 5 to 8.
        sViewsWithIds.put(R.id.accept_new_notify, 5);
        sViewsWithIds.put(R.id.setting_news_top, 6);
        sViewsWithIds.put(R.id.vibration, 7);
        sViewsWithIds.put(R.id.voice, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.kyleduo.switchbutton.SwitchButton mboundView1;
    @NonNull
    private final com.kyleduo.switchbutton.SwitchButton mboundView2;
    @NonNull
    private final com.kyleduo.switchbutton.SwitchButton mboundView3;
    @NonNull
    private final com.kyleduo.switchbutton.SwitchButton mboundView4;
    // listeners
    private final android.view.View.OnClickListener mCallback58;
    private final android.view.View.OnClickListener mCallback59;
    private final android.view.View.OnClickListener mCallback57;
    private final android.view.View.OnClickListener mCallback60;

    public ActivityMessageSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots: 0 is the root, 1 to 4 the switches, and 5 to 8 the rows listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityMessageSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observable slots, matching cases 0 to 3 in onFieldChange.
        super(bindingComponent, root, 4
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.kyleduo.switchbutton.SwitchButton) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.kyleduo.switchbutton.SwitchButton) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.kyleduo.switchbutton.SwitchButton) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.kyleduo.switchbutton.SwitchButton) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback58 = new com.valdator.mchatmessenger.generated.callback.OnClickListener(this, 2);
        mCallback59 = new com.valdator.mchatmessenger.generated.callback.OnClickListener(this, 3);
        mCallback57 = new com.valdator.mchatmessenger.generated.callback.OnClickListener(this, 1);
        mCallback60 = new com.valdator.mchatmessenger.generated.callback.OnClickListener(this, 4);
        // Runs after the listeners exist, so the first pass can attach them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 (flag 5) is in every block mask and is the only bit that attaches click
                // listeners, so a full invalidate both sets the checked states and wires the
                // clicks.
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
        // 149 is the id of the "vm" variable
        if (149 == variableId) {
            setVm((com.valdator.mchatmessenger.vm.MessageSetVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.valdator.mchatmessenger.vm.MessageSetVm Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x10 re-reads all four observables but does not re-attach listeners. Clicks read
            // mVm when they happen, so they reach the new vm anyway.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(149);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 0 to 3 match the updateRegistration calls in executeBindings. Any other slot
        // reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeVmIsShowMsgDetails((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeVmIsVibration((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeVmIsAcceptNotify((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeVmIsOpenVoice((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmIsShowMsgDetails(androidx.databinding.ObservableBoolean VmIsShowMsgDetails, int fieldId) {
        // Only a whole-observable change (fieldId 0) marks the flag.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsVibration(androidx.databinding.ObservableBoolean VmIsVibration, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsAcceptNotify(androidx.databinding.ObservableBoolean VmIsAcceptNotify, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsOpenVoice(androidx.databinding.ObservableBoolean VmIsOpenVoice, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock, so a change during the pass stays for the
        // next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableBoolean vmIsAcceptNotify = null;
        boolean vmIsOpenVoiceGet = false;
        androidx.databinding.ObservableBoolean vmIsVibration = null;
        boolean vmIsAcceptNotifyGet = false;
        androidx.databinding.ObservableBoolean vmIsShowMsgDetails = null;
        boolean vmIsShowMsgDetailsGet = false;
        com.valdator.mchatmessenger.vm.MessageSetVm vm = mVm;
        androidx.databinding.ObservableBoolean vmIsOpenVoice = null;
        boolean vmIsVibrationGet = false;

        // 0x3f covers flags 0 to 5. With none set, the pass does nothing.
        if ((dirtyFlags & 0x3fL) != 0) {


            // Example: toggling isShowMsgDetails sets 0x1, and 0x1 & 0x31 is non-zero, so only
            // this block and the second switch's update run.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (vm != null) {
                        // read vm.isShowMsgDetails
                        vmIsShowMsgDetails = vm.isShowMsgDetails;
                    }
                    // Points slot 0's listener at the current observable, or clears it when there
                    // is none, so a replaced vm stops marking this binding.
                    updateRegistration(0, vmIsShowMsgDetails);

                    // A null vm or field leaves false, which unchecks the switch.
                    if (vmIsShowMsgDetails != null) {
                        // read vm.isShowMsgDetails.get()
                        vmIsShowMsgDetailsGet = vmIsShowMsgDetails.get();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (vm != null) {
                        // read vm.isVibration
                        vmIsVibration = vm.isVibration;
                    }
                    updateRegistration(1, vmIsVibration);

                    if (vmIsVibration != null) {
                        // read vm.isVibration.get()
                        vmIsVibrationGet = vmIsVibration.get();
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (vm != null) {
                        // read vm.isAcceptNotify
                        vmIsAcceptNotify = vm.isAcceptNotify;
                    }
                    updateRegistration(2, vmIsAcceptNotify);

                    if (vmIsAcceptNotify != null) {
                        // read vm.isAcceptNotify.get()
                        vmIsAcceptNotifyGet = vmIsAcceptNotify.get();
                    }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (vm != null) {
                        // read vm.isOpenVoice
                        vmIsOpenVoice = vm.isOpenVoice;
                    }
                    updateRegistration(3, vmIsOpenVoice);

                    if (vmIsOpenVoice != null) {
                        // read vm.isOpenVoice.get()
                        vmIsOpenVoiceGet = vmIsOpenVoice.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x34L) != 0) {

            // The first switch follows isAcceptNotify, not the first flag bit. Switch order and
            // flag order differ.
            CompoundButtonBindingAdapter.setChecked(this.mboundView1, vmIsAcceptNotifyGet);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // Listeners are attached only on a full invalidate. They never change afterwards
            // because each one dispatches by source id.
            this.mboundView1.setOnClickListener(mCallback57);
            this.mboundView2.setOnClickListener(mCallback58);
            this.mboundView3.setOnClickListener(mCallback59);
            this.mboundView4.setOnClickListener(mCallback60);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // The second switch follows isShowMsgDetails, the third isVibration and the fourth
            // isOpenVoice.
            CompoundButtonBindingAdapter.setChecked(this.mboundView2, vmIsShowMsgDetailsGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.mboundView3, vmIsVibrationGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.mboundView4, vmIsOpenVoiceGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Routes by the id given at construction: 1 calls acceptNewNotify, 2 showMsgDetails, 3
        // vibration, 4 voice, and any other id does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                com.valdator.mchatmessenger.vm.MessageSetVm vm = mVm;



                // mVm was copied to a local first, so a setVm(null) from another thread cannot
                // clear it between this check and the call. A null vm makes the click do nothing
                // here.
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {



                    vm.acceptNewNotify();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                com.valdator.mchatmessenger.vm.MessageSetVm vm = mVm;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {



                    vm.showMsgDetails();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                com.valdator.mchatmessenger.vm.MessageSetVm vm = mVm;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {



                    vm.vibration();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // vm
                com.valdator.mchatmessenger.vm.MessageSetVm vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {



                    vm.voice();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.isShowMsgDetails
        flag 1 (0x2L): vm.isVibration
        flag 2 (0x4L): vm.isAcceptNotify
        flag 3 (0x8L): vm.isOpenVoice
        flag 4 (0x10L): vm
        flag 5 (0x20L): null
    flag mapping end*/
}
