/*
 * Binds three ObservableBoolean fields of PrivacySettingsVm to two switches and to the visibility
 * of a container, and sends switch clicks to methods on the model. Unlike the phone-contact
 * binding, the model object itself is not observed. Each boolean field is registered in its own
 * slot while executeBindings runs, so replacing one of those fields on the model is noticed only
 * when the model is set again. Dirty bits from setVm, from field notifications or from
 * invalidateAll are taken and cleared at the start of each pass.
 */
package com.valdator.mchatmessenger.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import com.valdator.mchatmessenger.R;

public class ActivityPrivacySettingsBindingImpl extends ActivityPrivacySettingsBinding implements com.valdator.mchatmessenger.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These unbound views fill slots 4 and 5; slots 0 to 3 hold the root, the two switches and
        // the container at index 2.
        sViewsWithIds.put(R.id.privacy_title, 4);
        sViewsWithIds.put(R.id.no_search_tip, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    // listeners
    private final View.OnClickListener mCallback61;
    private final View.OnClickListener mCallback62;
    private long mDirtyFlags = -1L;

    public ActivityPrivacySettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityPrivacySettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observed slots are used: 0 for isFingerprintPwd, 1 for isShowFingerprintSet and 2
        // for isGesturesPwd.
        super(bindingComponent, root, 3
            , (com.kyleduo.switchbutton.SwitchButton) bindings[3]
            , (com.kyleduo.switchbutton.SwitchButton) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (com.valdator.mchatmessenger.widget.TitleLayout) bindings[4]
            );
        this.fingerprintPwd.setTag(null);
        this.gesturesPwd.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback61 = new com.valdator.mchatmessenger.generated.callback.OnClickListener(this, 1);
        // Source id 1 is attached to gesturesPwd and id 2 to fingerprintPwd in executeBindings;
        // _internalCallbackOnClick switches on these ids.
        mCallback62 = new com.valdator.mchatmessenger.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is contained in 0x19, 0x1a, 0x1c and 0x10, so it drives every block on the
                // first pass.
                mDirtyFlags = 0x10L;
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (149 == variableId) {
            setVm((com.valdator.mchatmessenger.vm.PrivacySettingsVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.valdator.mchatmessenger.vm.PrivacySettingsVm Vm) {
        // The model is not registered for notifications; only the observable fields read in
        // executeBindings are.
        this.mVm = Vm;
        synchronized(this) {
            // 0x8 is in the 0x19, 0x1a and 0x1c masks, so a new model rereads all three fields.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(149);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmIsFingerprintPwd((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeVmIsShowFingerprintSet((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeVmIsGesturesPwd((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmIsFingerprintPwd(androidx.databinding.ObservableBoolean VmIsFingerprintPwd, int fieldId) {
        // Only fieldId 0, the notification sent when the boolean is set, marks the bit; anything
        // else returns false and triggers no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else {
            return false;
        }
    }
    private boolean onChangeVmIsShowFingerprintSet(androidx.databinding.ObservableBoolean VmIsShowFingerprintSet, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else {
            return false;
        }
    }
    private boolean onChangeVmIsGesturesPwd(androidx.databinding.ObservableBoolean VmIsGesturesPwd, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else {
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableBoolean vmIsShowFingerprintSet = null;
        boolean vmIsShowFingerprintSetGet = false;
        boolean vmIsGesturesPwdGet = false;
        androidx.databinding.ObservableBoolean vmIsFingerprintPwd = null;
        boolean vmIsFingerprintPwdGet = false;
        int vmIsShowFingerprintSetViewVISIBLEViewGONE = 0;
        com.valdator.mchatmessenger.vm.PrivacySettingsVm vm = mVm;
        androidx.databinding.ObservableBoolean vmIsGesturesPwd = null;

        // 0x1f is set when any of the five bits is set.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is 0x10, 0x8 and 0x1 together, covering the full pass, a new model or a change
            // to the fingerprint flag.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (vm != null) {
                        // read vm.isFingerprintPwd
                        vmIsFingerprintPwd = vm.isFingerprintPwd;
                    }
                    // Re-registering on each read moves slot 0 to the current field object, or
                    // unregisters it when the field or model is null, so later sets on it are
                    // heard.
                    updateRegistration(0, vmIsFingerprintPwd);


                    // A missing field leaves false, so the switch shows as unchecked.
                    if (vmIsFingerprintPwd != null) {
                        // read vm.isFingerprintPwd.get()
                        vmIsFingerprintPwdGet = vmIsFingerprintPwd.get();
                    }
            }
            // 0x1a covers 0x2. For example, true gives VISIBLE and false or a missing field gives
            // GONE.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (vm != null) {
                        // read vm.isShowFingerprintSet
                        vmIsShowFingerprintSet = vm.isShowFingerprintSet;
                    }
                    updateRegistration(1, vmIsShowFingerprintSet);


                    if (vmIsShowFingerprintSet != null) {
                        // read vm.isShowFingerprintSet.get()
                        vmIsShowFingerprintSetGet = vmIsShowFingerprintSet.get();
                    }
                if((dirtyFlags & 0x1aL) != 0) {
                    if(vmIsShowFingerprintSetGet) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // read vm.isShowFingerprintSet.get() ? View.VISIBLE : View.GONE
                    vmIsShowFingerprintSetViewVISIBLEViewGONE = ((vmIsShowFingerprintSetGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x1c covers 0x4, the gestures flag, together with the full-pass and new-model bits.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (vm != null) {
                        // read vm.isGesturesPwd
                        vmIsGesturesPwd = vm.isGesturesPwd;
                    }
                    updateRegistration(2, vmIsGesturesPwd);


                    if (vmIsGesturesPwd != null) {
                        // read vm.isGesturesPwd.get()
                        vmIsGesturesPwdGet = vmIsGesturesPwd.get();
                    }
            }
        }
        // batch finished

        if ((dirtyFlags & 0x19L) != 0) {
            // api target 1

            CompoundButtonBindingAdapter.setChecked(this.fingerprintPwd, vmIsFingerprintPwdGet);
        }
        // Click listeners are attached only on the full pass, once per invalidateAll.
        if ((dirtyFlags & 0x10L) != 0) {
            // api target 1

            this.fingerprintPwd.setOnClickListener(mCallback62);
            this.gesturesPwd.setOnClickListener(mCallback61);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // api target 1

            CompoundButtonBindingAdapter.setChecked(this.gesturesPwd, vmIsGesturesPwdGet);
        }
        // mboundView2, the container in slot 2, is shown only while isShowFingerprintSet is true.
        if ((dirtyFlags & 0x1aL) != 0) {
            // api target 1

            this.mboundView2.setVisibility(vmIsShowFingerprintSetViewVISIBLEViewGONE);
        }
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // vm
        com.valdator.mchatmessenger.vm.PrivacySettingsVm vm = mVm;
        // vm != null
        boolean vmJavaLangObjectNull = false;



        // Case 1 comes from gesturesPwd and case 2 from fingerprintPwd; with no model set, the
        // click does nothing.
        switch(sourceId) {
            case 1: {
                // vm != null
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {




                    vm.gesturesPwd();
                }
                break;
            }
            case 2: {
                // vm != null
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {




                    vm.fingerprintPwd();
                }
                break;
            }
        }
    }
}
