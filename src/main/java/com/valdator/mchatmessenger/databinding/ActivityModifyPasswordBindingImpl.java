/*
 * Keeps the modify-password screen and a ModifyPasswordVm in step in both directions. Setting the
 * model through setVm, or a change in any of its six observable fields, sets a bit in mDirtyFlags
 * and requests a rebind. executeBindings then reads only the fields whose bits are set, registers
 * observers on them and pushes text, checkbox state, input types and the confirm button's enabled
 * state and color into the views. In the other direction, five inverse listeners copy edited text
 * and checkbox state back into the model, and a click on confirm calls the model's
 * replacePassword. Every read or write of mDirtyFlags happens under the instance lock.
 */
package com.valdator.mchatmessenger.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valdator.mchatmessenger.BR;
import com.valdator.mchatmessenger.R;

public class ActivityModifyPasswordBindingImpl extends ActivityModifyPasswordBinding implements com.valdator.mchatmessenger.generated.callback.OnClickListener.Listener {

    /**
     * mapBindings gets no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Holds views that have an id but no bound expressions; the title takes slot 8, after the
        // tagged bound views in slots 0 to 7, which is why mapBindings allocates 9 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.modify_password_title, 8);
    }
    // views
    @NonNull
    private final android.widget.CheckBox mboundView4;
    /**
     * Slot-6 checkbox, two-way bound to showAgain, which also picks the repeated-password field's
     * input type; slot 4 does the same for showNew and the new-password field.
     */
    @NonNull
    private final android.widget.CheckBox mboundView6;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback42;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener mboundView4androidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Copies the slot-4 checkbox state into showNew and drops the change if the model or
        // showNew is null; the set marks bit 0x10 through onChangeVmShowNew, so the next pass also
        // switches the new-password field's input type.
        @Override
        public void onChange() {
            // Inverse of mVmShowNew
            //         is mVmShowNew.set((java.lang.Boolean) callbackArg_0)
            boolean callbackArg_0 = mboundView4.isChecked();
            // localize variables for thread safety
            // mVmShowNew != null
            boolean mVmShowNewJavaLangObjectNull = false;
            // mVm != null
            boolean mVmJavaLangObjectNull = false;
            // mVmShowNew
            androidx.databinding.ObservableBoolean mVmShowNew = null;
            // mVm
            com.valdator.mchatmessenger.vm.ModifyPasswordVm mVm = ActivityModifyPasswordBindingImpl.this.mVm;



            mVmJavaLangObjectNull = (mVm) != (null);
            if (mVmJavaLangObjectNull) {


                mVmShowNewJavaLangObjectNull = ((mVmShowNew = mVm.showNew)) != (null);
                if (mVmShowNewJavaLangObjectNull) {




                    mVmShowNew.set(((boolean) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener mboundView6androidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Copies the slot-6 checkbox state into showAgain when both exist; the resulting bit 0x2
        // makes the next pass switch the repeated-password field between input types 1 and 129.
        @Override
        public void onChange() {
            // Inverse of mVmShowAgain
            //         is mVmShowAgain.set((java.lang.Boolean) callbackArg_0)
            boolean callbackArg_0 = mboundView6.isChecked();
            // localize variables for thread safety
            // mVmShowAgain != null
            boolean mVmShowAgainJavaLangObjectNull = false;
            // mVmShowAgain
            androidx.databinding.ObservableBoolean mVmShowAgain = null;
            // mVm != null
            boolean mVmJavaLangObjectNull = false;
            // mVm
            com.valdator.mchatmessenger.vm.ModifyPasswordVm mVm = ActivityModifyPasswordBindingImpl.this.mVm;



            mVmJavaLangObjectNull = (mVm) != (null);
            if (mVmJavaLangObjectNull) {


                mVmShowAgainJavaLangObjectNull = ((mVmShowAgain = mVm.showAgain)) != (null);
                if (mVmShowAgainJavaLangObjectNull) {




                    mVmShowAgain.set(((boolean) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener modifyPasswordAgainandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Stores the repeated-password text into againPassword after each edit, and stores nothing
        // while the model or that field is null; the set marks bit 0x40, which is inside mask
        // 0xc5, so confirm's enabled state is recomputed.
        @Override
        public void onChange() {
            // Inverse of mVmAgainPassword.get()
            //         is mVmAgainPassword.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(modifyPasswordAgain);
            // localize variables for thread safety
            // mVmAgainPassword
            androidx.databinding.ObservableField<java.lang.String> mVmAgainPassword = null;
            // mVm != null
            boolean mVmJavaLangObjectNull = false;
            // mVm
            com.valdator.mchatmessenger.vm.ModifyPasswordVm mVm = ActivityModifyPasswordBindingImpl.this.mVm;
            // mVmAgainPassword != null
            boolean mVmAgainPasswordJavaLangObjectNull = false;



            mVmJavaLangObjectNull = (mVm) != (null);
            if (mVmJavaLangObjectNull) {


                mVmAgainPasswordJavaLangObjectNull = ((mVmAgainPassword = mVm.againPassword) != null);
                if (mVmAgainPasswordJavaLangObjectNull) {




                    mVmAgainPassword.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener modifyPasswordNewandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Stores the new-password text into newPassword; the resulting bit 0x4 recomputes the
        // confirm button, because its enabled state starts from this text's length.
        @Override
        public void onChange() {
            // Inverse of mVmNewPassword.get()
            //         is mVmNewPassword.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(modifyPasswordNew);
            // localize variables for thread safety
            // mVmNewPassword != null
            boolean mVmNewPasswordJavaLangObjectNull = false;
            // mVm != null
            boolean mVmJavaLangObjectNull = false;
            // mVmNewPassword
            androidx.databinding.ObservableField<java.lang.String> mVmNewPassword = null;
            // mVm
            com.valdator.mchatmessenger.vm.ModifyPasswordVm mVm = ActivityModifyPasswordBindingImpl.this.mVm;



            mVmJavaLangObjectNull = (mVm) != (null);
            if (mVmJavaLangObjectNull) {


                mVmNewPasswordJavaLangObjectNull = ((mVmNewPassword = mVm.newPassword) != null);
                if (mVmNewPasswordJavaLangObjectNull) {




                    mVmNewPassword.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener modifyPasswordOldandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Stores the old-password text into oldPassword; its bit 0x8 only refreshes that field's
        // own text and has no effect on confirm.
        @Override
        public void onChange() {
            // Inverse of mVmOldPassword.get()
            //         is mVmOldPassword.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(modifyPasswordOld);
            // localize variables for thread safety
            // mVmOldPassword != null
            boolean mVmOldPasswordJavaLangObjectNull = false;
            // mVmOldPassword
            androidx.databinding.ObservableField<java.lang.String> mVmOldPassword = null;
            // mVm
            com.valdator.mchatmessenger.vm.ModifyPasswordVm mVm = ActivityModifyPasswordBindingImpl.this.mVm;
            // mVm != null
            boolean mVmJavaLangObjectNull = false;



            mVmJavaLangObjectNull = (mVm) != (null);
            if (mVmJavaLangObjectNull) {


                mVmOldPasswordJavaLangObjectNull = ((mVmOldPassword = mVm.oldPassword) != null);
                if (mVmOldPasswordJavaLangObjectNull) {




                    mVmOldPassword.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener oldCheckBoxandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Copies oldCheckBox's state into showOld; bit 0x20 then switches the old-password field's
        // input type on the next pass.
        @Override
        public void onChange() {
            // Inverse of mVmShowOld
            //         is mVmShowOld.set((java.lang.Boolean) callbackArg_0)
            boolean callbackArg_0 = oldCheckBox.isChecked();
            // localize variables for thread safety
            // mVmShowOld != null
            boolean mVmShowOldJavaLangObjectNull = false;
            // mVm != null
            boolean mVmJavaLangObjectNull = false;
            // mVmShowOld
            androidx.databinding.ObservableBoolean mVmShowOld = null;
            // mVm
            com.valdator.mchatmessenger.vm.ModifyPasswordVm mVm = ActivityModifyPasswordBindingImpl.this.mVm;



            mVmJavaLangObjectNull = (mVm) != (null);
            if (mVmJavaLangObjectNull) {


                mVmShowOldJavaLangObjectNull = ((mVmShowOld = mVm.showOld)) != (null);
                if (mVmShowOldJavaLangObjectNull) {




                    mVmShowOld.set(((boolean) (callbackArg_0)));
                }
            }
        }
    };

    public ActivityModifyPasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 9-slot array from the view tags and sViewsWithIds, and the private
        // constructor unpacks it by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityModifyPasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 matches the registration slots 0 to 6 used below. Index map: 0 root layout, 1 old
        // field, 2 old checkbox, 3 new field, 5 repeated field, 7 confirm, 8 title.
        super(bindingComponent, root, 7
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[7]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[1]
            , (com.valdator.mchatmessenger.widget.TitleLayout) bindings[8]
            , (android.widget.CheckBox) bindings[2]
            );
        // Clears the tags each bound view carried for mapBindings; the root instead gets this
        // binding's own tag through setRootTag.
        this.activityModifyPassword.setTag(null);
        this.confirm.setTag(null);
        this.mboundView4 = (android.widget.CheckBox) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.widget.CheckBox) bindings[6];
        this.mboundView6.setTag(null);
        this.modifyPasswordAgain.setTag(null);
        this.modifyPasswordNew.setTag(null);
        this.modifyPasswordOld.setTag(null);
        this.oldCheckBox.setTag(null);
        setRootTag(root);
        // listeners
        mCallback42 = new com.valdator.mchatmessenger.generated.callback.OnClickListener(this, 1);
        // mDirtyFlags starts with every bit set, and this narrows it to 0x80. Every mask in
        // executeBindings contains 0x80, so the first pass reads all fields and attaches all
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, since 0x80 alone already selects every block of work.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, the full-rebind bit included, is a change executeBindings has not yet
            // consumed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 149 is the id setVm passes to notifyPropertyChanged. Any other id returns false, so a
        // caller can tell that the variable does not belong to this layout.
        if (149 == variableId) {
            setVm((com.valdator.mchatmessenger.vm.ModifyPasswordVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.valdator.mchatmessenger.vm.ModifyPasswordVm Vm) {
        // Slot 0 moves the observer from any earlier model to this one; a null model only
        // unregisters.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x1 is in every field mask, so a new model makes the next pass reread and
            // re-register all six fields.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(149);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 model, 1 showAgain, 2
        // newPassword, 3 oldPassword, 4 showNew, 5 showOld, 6 againPassword. Returning true asks
        // the base class to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeVm((com.valdator.mchatmessenger.vm.ModifyPasswordVm) object, fieldId);
            case 1 :
                return onChangeVmShowAgain((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeVmNewPassword((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeVmOldPassword((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeVmShowNew((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeVmShowOld((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeVmAgainPassword((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(com.valdator.mchatmessenger.vm.ModifyPasswordVm Vm, int fieldId) {
        // Only a whole-object notification (BR._all) is acted on; a notification that names a
        // single property of the model returns false and changes nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmShowAgain(androidx.databinding.ObservableBoolean VmShowAgain, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmNewPassword(androidx.databinding.ObservableField<java.lang.String> VmNewPassword, int fieldId) {
        // ObservableField notifies with BR._all when set, so each change to newPassword lands
        // here; the same holds for the other field handlers and their bits.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmOldPassword(androidx.databinding.ObservableField<java.lang.String> VmOldPassword, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmShowNew(androidx.databinding.ObservableBoolean VmShowNew, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmShowOld(androidx.databinding.ObservableBoolean VmShowOld, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmAgainPassword(androidx.databinding.ObservableField<java.lang.String> VmAgainPassword, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change that arrives during this pass
            // sets bits for a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmNewPasswordGet = null;
        boolean vmShowNewGet = false;
        java.lang.String vmOldPasswordGet = null;
        java.lang.String vmAgainPasswordGet = null;
        com.valdator.mchatmessenger.vm.ModifyPasswordVm vm = mVm;
        boolean vmNewPasswordLength6 = false;
        boolean vmShowAgainGet = false;
        androidx.databinding.ObservableField<java.lang.String> vmNewPassword = null;
        androidx.databinding.ObservableField<java.lang.String> vmOldPassword = null;
        boolean vmShowOldGet = false;
        int confirmTextColor = 0;
        androidx.databinding.ObservableBoolean vmShowAgain = null;
        androidx.databinding.ObservableBoolean vmShowNew = null;
        androidx.databinding.ObservableBoolean vmShowOld = null;
        androidx.databinding.ObservableField<java.lang.String> vmAgainPassword = null;
        boolean confirmEnabled = false;
        boolean vmAgainPasswordLength6 = false;
        // input types: 1 shows plain text, 129 hides the password
        int againInputType = 0;
        int newInputType = 0;
        int oldInputType = 0;

        // 0xff covers the seven slot bits plus 0x80. Bits from 0x100 up exist only on this local
        // copy and record which side of a condition was taken; 0x800 is the one checked later.
        if ((dirtyFlags & 0xffL) != 0) {


            // 0x83 is model (0x1), showAgain (0x2) or full rebind (0x80).
            if ((dirtyFlags & 0x83L) != 0) {
                    if (vm != null) {
                        // read Vm.showAgain
                        vmShowAgain = vm.showAgain;
                    }
                    // Registers even when the value is null, so a model without showAgain clears
                    // any observer left from an earlier model.
                    updateRegistration(1, vmShowAgain);
                if (vmShowAgain != null) {
                    // read Vm.showAgain.get()
                    vmShowAgainGet = vmShowAgain.get();
                }

                if((dirtyFlags & 0x83L) != 0) {
                    if(vmShowAgainGet) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                // 129 is the text class 1 plus the password variation 128; showAgain false
                // therefore masks the typed characters.
                againInputType = ((vmShowAgainGet) ? (1) : (129));
            }
            // 0xc5 adds againPassword (0x40) to model, newPassword and full rebind, because
            // confirm depends on both passwords even though this block reads only the new one.
            if ((dirtyFlags & 0xc5L) != 0) {
                    if (vm != null) {
                        // read Vm.newPassword
                        vmNewPassword = vm.newPassword;
                    }
                    updateRegistration(2, vmNewPassword);
                if (vmNewPassword != null) {
                    // read Vm.newPassword.get()
                    vmNewPasswordGet = vmNewPassword.get();
                }


                    // read (Vm.newPassword.get().length() >= 6)
                    vmNewPasswordLength6 = ((vmNewPasswordGet != null) ? vmNewPasswordGet.length() : 0) >= 6;
                // A null new password counts as length 0. For example, "12345" has length 5 and
                // marks 0x400, so the block guarded by 0x800 below is skipped and the repeated
                // password is never measured.
                if((dirtyFlags & 0xc5L) != 0) {
                    if(vmNewPasswordLength6) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
            }
            // 0x89 is model, oldPassword or full rebind; the old password only feeds its own
            // field's text.
            if ((dirtyFlags & 0x89L) != 0) {
                    if (vm != null) {
                        // read Vm.oldPassword
                        vmOldPassword = vm.oldPassword;
                    }
                    updateRegistration(3, vmOldPassword);
                if (vmOldPassword != null) {
                    // read Vm.oldPassword.get()
                    vmOldPasswordGet = vmOldPassword.get();
                }
            }
            // 0x91 is model, showNew (0x10) or full rebind; showNew drives both the slot-4
            // checkbox and newInputType.
            if ((dirtyFlags & 0x91L) != 0) {
                    if (vm != null) {
                        // read Vm.showNew
                        vmShowNew = vm.showNew;
                    }
                    updateRegistration(4, vmShowNew);
                if (vmShowNew != null) {
                    // read Vm.showNew.get()
                    vmShowNewGet = vmShowNew.get();
                }

                if((dirtyFlags & 0x91L) != 0) {
                    if(vmShowNewGet) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                newInputType = ((vmShowNewGet) ? (1) : (129));
            }
            // 0xa1 is model, showOld (0x20) or full rebind; showOld drives oldCheckBox and
            // oldInputType.
            if ((dirtyFlags & 0xa1L) != 0) {
                    if (vm != null) {
                        // read Vm.showOld
                        vmShowOld = vm.showOld;
                    }
                    updateRegistration(5, vmShowOld);
                if (vmShowOld != null) {
                    // read Vm.showOld.get()
                    vmShowOldGet = vmShowOld.get();
                }

                if((dirtyFlags & 0xa1L) != 0) {
                    if(vmShowOldGet) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
                oldInputType = ((vmShowOldGet) ? (1) : (129));
            }
            // 0xc1 is model, againPassword or full rebind; the value read here fills the repeated
            // field's text.
            if ((dirtyFlags & 0xc1L) != 0) {
                    if (vm != null) {
                        // read Vm.againPassword
                        vmAgainPassword = vm.againPassword;
                    }
                    updateRegistration(6, vmAgainPassword);
                if (vmAgainPassword != null) {
                    // read Vm.againPassword.get()
                    vmAgainPasswordGet = vmAgainPassword.get();
                }
            }
        }

        // Runs only when the new password has at least 6 characters. It may read againPassword a
        // second time and register slot 6 again, this time to measure its length.
        if ((dirtyFlags & 0x800L) != 0) {

                if (vm != null) {
                    // read Vm.againPassword
                    vmAgainPassword = vm.againPassword;
                }
                updateRegistration(6, vmAgainPassword);
            if (vmAgainPassword != null) {
                // read Vm.againPassword.get()
                vmAgainPasswordGet = vmAgainPassword.get();
            }


                // read (Vm.againPassword.get().length() >= 6)
                vmAgainPasswordLength6 = ((vmAgainPasswordGet != null) ? vmAgainPasswordGet.length() : 0) >= 6;
        }

        // Example: new "abc123" and repeated "abc" give true and false, so confirmEnabled is false
        // and the button is disabled with color btn_main_p; a repeated "abc123" makes it true,
        // with bx_white_primary.
        if ((dirtyFlags & 0xc5L) != 0) {

                // both new and repeated password need at least 6 characters
                confirmEnabled = ((vmNewPasswordLength6) ? (vmAgainPasswordLength6) : (false));
            if((dirtyFlags & 0xc5L) != 0) {
                if(confirmEnabled) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
                // The color id is resolved through the confirm view's context.
                confirmTextColor = getColorFromResource(confirm, (confirmEnabled) ? (R.color.bx_white_primary) : (R.color.btn_main_p));
        }

        // The text watcher attached in the 0x80 block sends later edits of this field back through
        // modifyPasswordAgainandroidTextAttrChanged.
        if ((dirtyFlags & 0xc1L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.modifyPasswordAgain, vmAgainPasswordGet);
        }
        if ((dirtyFlags & 0xc5L) != 0) {

            this.confirm.setEnabled(confirmEnabled);
            this.confirm.setTextColor(confirmTextColor);
        }
        // These listeners do not depend on model values, so they are attached only on a full
        // rebind and stay on the views when the model is replaced. Each checkbox gets a null user
        // listener next to its inverse listener.
        if ((dirtyFlags & 0x80L) != 0) {

            this.confirm.setOnClickListener(mCallback42);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mboundView4, (android.widget.CompoundButton.OnCheckedChangeListener)null, mboundView4androidCheckedAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mboundView6, (android.widget.CompoundButton.OnCheckedChangeListener)null, mboundView6androidCheckedAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.modifyPasswordAgain, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, modifyPasswordAgainandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.modifyPasswordNew, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, modifyPasswordNewandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.modifyPasswordOld, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, modifyPasswordOldandroidTextAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.oldCheckBox, (android.widget.CompoundButton.OnCheckedChangeListener)null, oldCheckBoxandroidCheckedAttrChanged);
        }
        if ((dirtyFlags & 0x89L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.modifyPasswordOld, vmOldPasswordGet);
        }
        // 0x85 is model, newPassword or full rebind; a change in againPassword alone leaves this
        // text untouched.
        if ((dirtyFlags & 0x85L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.modifyPasswordNew, vmNewPasswordGet);
        }
        if ((dirtyFlags & 0x91L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView4, vmShowNewGet);
            // setInputType exists from platform level 3; below that the field keeps the input type
            // from its layout.
            if(getBuildSdkInt() >= 3) {
                this.modifyPasswordNew.setInputType(newInputType);
            }
        }
        if ((dirtyFlags & 0xa1L) != 0) {

            if(getBuildSdkInt() >= 3) {
                this.modifyPasswordOld.setInputType(oldInputType);
            }
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.oldCheckBox, vmShowOldGet);
        }
        // showAgain sets both the slot-6 checkbox and the repeated field's input type in one
        // block, so the two stay matched.
        if ((dirtyFlags & 0x83L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView6, vmShowAgainGet);
            if(getBuildSdkInt() >= 3) {
                this.modifyPasswordAgain.setInputType(againInputType);
            }
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // vm
        com.valdator.mchatmessenger.vm.ModifyPasswordVm vm = mVm;
        // vm != null
        boolean vmJavaLangObjectNull = false;



        // sourceId is not consulted; with no model set, a click on confirm does nothing.
        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {


            vm.replacePassword();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
