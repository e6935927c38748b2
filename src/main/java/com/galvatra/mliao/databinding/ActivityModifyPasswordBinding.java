/*
 * Connects the modify-password screen's views to a ModifyPasswordVm in both directions. Changes on
 * the view model's observables set bits in mDirtyFlags through onFieldChange. executeBindings
 * later takes a snapshot of those bits and pushes only the affected values into the three password
 * fields, their show-password check boxes and the confirm button. Inverse listeners copy typed
 * text and check states back into the view model. The confirm button is enabled only when both the
 * new and the repeated password reach six characters, and a click calls replacePassword. Nearly
 * every method first offers its call to PatchProxy.proxy and skips its own body when the result
 * reports isSupported.
 */
package com.galvatra.mliao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvatra.mliao.BR;
import com.galvatra.mliao.R;
import com.galvatra.mliao.vm.ModifyPasswordVm;
import com.galvatra.mliao.widget.TitleLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * Implements OnClickListener.Listener so that the confirm button's click listener, built with id 1
 * in the constructor, calls back into _internalCallbackOnClick.
 */
public class ActivityModifyPasswordBinding extends ViewDataBinding implements OnClickListener.Listener {
    /**
     * Passed to every PatchProxy.proxy call in this class; each anonymous listener declares its
     * own field of the same name for its own calls.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps views found by resource id, rather than by binding tag, to their slot in the bindings
     * array; only the title is found this way, at index 8, and it is the one captured view whose
     * tag the constructor does not clear.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.modify_password_title, 8);
    }
    // views
    @NonNull
    public final RelativeLayout activityModifyPassword;
    @NonNull
    public final TextView confirm;
    @NonNull
    public final EditText modifyPasswordAgain;
    @NonNull
    public final EditText modifyPasswordNew;
    @NonNull
    public final EditText modifyPasswordOld;
    @NonNull
    public final TitleLayout modifyPasswordTitle;
    @NonNull
    public final CheckBox oldCheckBox;
    /**
     * These two check boxes are private, unlike oldCheckBox, so other classes can't reach them
     * directly.
     */
    @NonNull
    private final CheckBox showNewCheckBox;
    @NonNull
    private final CheckBox showAgainCheckBox;
    // variables
    @Nullable
    private ModifyPasswordVm mVm;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener confirmClickListener;
    // Inverse Binding Event Handlers

    private InverseBindingListener showNewCheckedListener = new InverseBindingListener() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onChange() {
            // Runs when the show-new check box toggles and copies its checked state into
            // mVm.showNew. If mVm or showNew is null the toggle is dropped, and the box keeps a
            // state that no view model holds.
            if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 997, new Class[0], Void.TYPE).isSupported) {
                // Inverse of mVm.showNew
                boolean newValue = showNewCheckBox.isChecked();
                // mVm is read once into a local so that the null check and the write act on the
                // same object even if setVm swaps the view model in between.
                ModifyPasswordVm vmVarmVm = mVm;
                // mVm != null
                boolean vmVarmVmJavaLangObjectNull = (vmVarmVm) != (null);
                if (vmVarmVmJavaLangObjectNull) {
                    ObservableBoolean vmShowNew = vmVarmVm.showNew;
                    // mVm.showNew != null
                    boolean vmShowNewJavaLangObjectNull = (vmShowNew) != (null);
                    if (vmShowNewJavaLangObjectNull) {
                        vmShowNew.set((newValue));
                    }
                }
            }
        }
    };
    /**
     * Same as the show-new listener, but for the repeated-password check box and mVm.showAgain.
     */
    private InverseBindingListener showAgainCheckedListener = new InverseBindingListener() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onChange() {
            if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 998, new Class[0], Void.TYPE).isSupported) {
                // Inverse of mVm.showAgain
                boolean newValue = showAgainCheckBox.isChecked();
                ModifyPasswordVm vmVarmVm = mVm;
                // mVm != null
                boolean vmVarmVmJavaLangObjectNull = (vmVarmVm) != (null);
                if (vmVarmVmJavaLangObjectNull) {
                    ObservableBoolean vmShowAgain = vmVarmVm.showAgain;
                    // mVm.showAgain != null
                    boolean vmShowAgainJavaLangObjectNull = (vmShowAgain) != (null);
                    if (vmShowAgainJavaLangObjectNull) {
                        vmShowAgain.set((newValue));
                    }
                }
            }
        }
    };
    /**
     * Fires from the text watcher on the repeated-password field and stores its current text in
     * mVm.againPassword. That set reaches onFieldChange slot 6, which marks bit 0x40 and schedules
     * a rebind that writes the text back to the field.
     */
    private InverseBindingListener againPasswordTextListener = new InverseBindingListener() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onChange() {
            if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 999, new Class[0], Void.TYPE).isSupported) {
                // Inverse of mVm.againPassword.get()
                //         is mVm.againPassword.set((java.lang.String) newValue)
                String newValue = TextViewBindingAdapter.getTextString(modifyPasswordAgain);
                // mVm.againPassword
                android.databinding.ObservableField<java.lang.String> vmAgainPassword = null;
                // mVm.againPassword != null
                boolean vmAgainPasswordJavaLangObjectNull = false;
                // mVm != null
                boolean vmVarmVmJavaLangObjectNull = false;
                // mVm
                ModifyPasswordVm vmVarmVm = mVm;

                vmVarmVmJavaLangObjectNull = (vmVarmVm) != (null);
                if (vmVarmVmJavaLangObjectNull) {
                    vmAgainPassword = vmVarmVm.againPassword;

                    vmAgainPasswordJavaLangObjectNull = (vmAgainPassword) != (null);
                    if (vmAgainPasswordJavaLangObjectNull) {
                        vmAgainPassword.set(((java.lang.String) (newValue)));
                    }
                }
            }
        }
    };
    /**
     * Copies the new-password field into mVm.newPassword; the resulting bit 0x10 falls under mask
     * 0xd1, so every keystroke re-evaluates whether the confirm button is enabled.
     */
    private InverseBindingListener newPasswordTextListener = new InverseBindingListener() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onChange() {
            if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1000, new Class[0], Void.TYPE).isSupported) {
                // Inverse of mVm.newPassword.get()
                //         is mVm.newPassword.set((java.lang.String) newValue)
                String newValue = TextViewBindingAdapter.getTextString(modifyPasswordNew);
                // mVm.newPassword
                android.databinding.ObservableField<java.lang.String> vmNewPassword = null;
                // mVm.newPassword != null
                boolean vmNewPasswordJavaLangObjectNull = false;
                // mVm != null
                boolean vmVarmVmJavaLangObjectNull = false;
                // mVm
                ModifyPasswordVm vmVarmVm = mVm;

                vmVarmVmJavaLangObjectNull = (vmVarmVm) != (null);
                if (vmVarmVmJavaLangObjectNull) {
                    vmNewPassword = vmVarmVm.newPassword;

                    vmNewPasswordJavaLangObjectNull = (vmNewPassword) != (null);
                    if (vmNewPasswordJavaLangObjectNull) {
                        vmNewPassword.set(((java.lang.String) (newValue)));
                    }
                }
            }
        }
    };
    /**
     * Copies the old-password field into mVm.oldPassword; its bit 0x20 only feeds mask 0xa1, so it
     * never affects the confirm button.
     */
    private InverseBindingListener oldPasswordTextListener = new InverseBindingListener() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onChange() {
            if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1001, new Class[0], Void.TYPE).isSupported) {
                // Inverse of mVm.oldPassword.get()
                //         is mVm.oldPassword.set((java.lang.String) newValue)
                String newValue = TextViewBindingAdapter.getTextString(modifyPasswordOld);
                // mVm.oldPassword
                android.databinding.ObservableField<java.lang.String> vmOldPassword = null;
                // mVm.oldPassword != null
                boolean vmOldPasswordJavaLangObjectNull = false;
                // mVm != null
                boolean vmVarmVmJavaLangObjectNull = false;
                // mVm
                ModifyPasswordVm vmVarmVm = mVm;

                vmVarmVmJavaLangObjectNull = (vmVarmVm) != (null);
                if (vmVarmVmJavaLangObjectNull) {
                    vmOldPassword = vmVarmVm.oldPassword;

                    vmOldPasswordJavaLangObjectNull = (vmOldPassword) != (null);
                    if (vmOldPasswordJavaLangObjectNull) {
                        vmOldPassword.set(((java.lang.String) (newValue)));
                    }
                }
            }
        }
    };
    /**
     * Copies the old-password check box state into mVm.showOld, which drives the old field's input
     * type through bit 0x8.
     */
    private InverseBindingListener showOldCheckedListener = new InverseBindingListener() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onChange() {
            if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1002, new Class[0], Void.TYPE).isSupported) {
                // Inverse of mVm.showOld
                boolean newValue = oldCheckBox.isChecked();
                ModifyPasswordVm vmVarmVm = mVm;
                // mVm != null
                boolean vmVarmVmJavaLangObjectNull = (vmVarmVm) != (null);
                if (vmVarmVmJavaLangObjectNull) {
                    ObservableBoolean vmShowOld = vmVarmVm.showOld;
                    // mVm.showOld != null
                    boolean vmShowOldJavaLangObjectNull = (vmShowOld) != (null);
                    if (vmShowOldJavaLangObjectNull) {
                        vmShowOld.set((newValue));
                    }
                }
            }
        }
    };
    /**
     * Bits 0x1 to 0x40 mirror observable slots 0 to 6 (view model, showAgain, showNew, showOld,
     * newPassword, oldPassword, againPassword), and 0x80 requests a full rebind. The initial -1 is
     * replaced with 0x80 by invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;

    /**
     * Takes the inflated root and pulls nine views out of it with mapBindings into the view
     * fields. The 7 passed to the superclass reserves observable slots 0 to 6, which
     * updateRegistration and onFieldChange use below.
     */
    public ActivityModifyPasswordBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 7);
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.activityModifyPassword = (RelativeLayout) bindings[0];
        this.activityModifyPassword.setTag(null);
        this.confirm = (TextView) bindings[7];
        this.confirm.setTag(null);
        this.modifyPasswordAgain = (EditText) bindings[5];
        this.modifyPasswordAgain.setTag(null);
        this.modifyPasswordNew = (EditText) bindings[3];
        this.modifyPasswordNew.setTag(null);
        this.modifyPasswordOld = (EditText) bindings[1];
        this.modifyPasswordOld.setTag(null);
        this.modifyPasswordTitle = (TitleLayout) bindings[8];
        this.oldCheckBox = (CheckBox) bindings[2];
        this.oldCheckBox.setTag(null);
        this.showAgainCheckBox = (CheckBox) bindings[6];
        this.showAgainCheckBox.setTag(null);
        this.showNewCheckBox = (CheckBox) bindings[4];
        this.showNewCheckBox.setTag(null);
        // Stores this binding on the root view so that later lookups from that view return this
        // object.
        setRootTag(root);
        // listeners
        this.confirmClickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Sets the full-rebind bit, so the first executeBindings attaches every listener and
        // writes every value even before a view model is set. With mVm null, the fields get null
        // text, the boxes are unchecked and the button is disabled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces any pending bits with 0x80 alone rather than OR-ing them in. Nothing is lost,
        // because 0x80 lies inside every mask executeBindings tests (0x83, 0x85, 0x89, 0xd1, 0xa1,
        // 0xc1, 0x91).
        if(!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 985, new Class[0], Void.TYPE).isSupported) {
            synchronized (this) {
                mDirtyFlags = 0x80L;
            }
            // Schedules executeBindings instead of running it here.
            requestRebind();
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit is set, including the 0x80 that invalidateAll leaves; executeBindings
        // clears all bits at its start.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        PatchProxyResult stubResult = PatchProxy.proxy(new Object[]{variableId, variable},this, changeQuickRedirect, false, 986, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE);
        // When the proxy result reports isSupported, its result is returned as is and the code
        // below is skipped; the same pattern appears in each method that calls PatchProxy.proxy.
        if(stubResult.isSupported){
            return (Boolean) stubResult.result;
        }else {
            boolean variableSet = true;
            // Only variable id 133 is accepted, and its value must be a ModifyPasswordVm,
            // otherwise the cast throws ClassCastException. Any other id returns false so the
            // caller can tell that the variable does not belong here.
            if (133 == variableId) {
                setVm((ModifyPasswordVm) variable);
            } else {
                variableSet = false;
            }
            return variableSet;
        }
    }

    public void setVm(@Nullable ModifyPasswordVm Vm) {
        if(!PatchProxy.proxy(new Object[]{Vm}, this, changeQuickRedirect, false, 987, new Class[]{ModifyPasswordVm.class}, Void.TYPE).isSupported) {
            // Moves the slot-0 registration from the old view model to the new one first, so the
            // old object's notifications stop reaching onFieldChange; a null argument just drops
            // the registration.
            updateRegistration(0, Vm);
            this.mVm = Vm;
            synchronized (this) {
                // Bit 0x1 lies in every field mask, so the next pass re-reads each observable from
                // the new view model and re-registers slots 1 to 6 against it.
                mDirtyFlags |= 0x1L;
            }
            // Notifies observers of this binding that variable 133 changed, then schedules the
            // rebind.
            notifyPropertyChanged(133);
            super.requestRebind();
        }
    }

    @Nullable
    public ModifyPasswordVm getVm() {
        return mVm;
    }

    /**
     * Called when an observable registered in slot localFieldId reports a change. The slot selects
     * which handler casts the object and sets its dirty bit; a slot outside 0 to 6 returns false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        PatchProxyResult stubResult = PatchProxy.proxy(new Object[]{localFieldId, object, fieldId}, this, changeQuickRedirect, false, 988, new Class[]{Integer.TYPE, Object.class, Integer.TYPE}, Boolean.TYPE);
        if(stubResult.isSupported){
            return (Boolean) stubResult.result;
        }else {
            switch (localFieldId) {
                case 0:
                    return onChangeVm((ModifyPasswordVm) object, fieldId);
                case 1:
                    return onChangeVmShowAgain((ObservableBoolean) object, fieldId);
                case 2:
                    return onChangeVmShowNew((ObservableBoolean) object, fieldId);
                case 3:
                    return onChangeVmShowOld((ObservableBoolean) object, fieldId);
                case 4:
                    return onChangeVmNewPassword((ObservableField<String>) object, fieldId);
                case 5:
                    return onChangeVmOldPassword((ObservableField<String>) object, fieldId);
                case 6:
                    return onChangeVmAgainPassword((ObservableField<String>) object, fieldId);
            }
            return false;
        }
    }
    /**
     * Each slot handler sets its bit only when fieldId is BR._all, which ObservableBoolean.set and
     * ObservableField.set report. Any other fieldId, such as a single named property of the view
     * model, returns false and causes no rebind.
     */
    private boolean onChangeVm(ModifyPasswordVm Vm, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 maps only to mask 0x83, so a showAgain change rewrites just the repeated field's
     * check box and input type.
     */
    private boolean onChangeVmShowAgain(ObservableBoolean VmShowAgain, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmShowNew(ObservableBoolean VmShowNew, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmShowOld(ObservableBoolean VmShowOld, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 hits mask 0xd1 (button state) and mask 0x91 (new field text), but not the show-new
     * mask 0x85.
     */
    private boolean onChangeVmNewPassword(ObservableField<String> VmNewPassword, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmOldPassword(ObservableField<String> VmOldPassword, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 is in masks 0xc1 and 0xd1, so a change to the repeated text rewrites that field and
     * re-checks the button.
     */
    private boolean onChangeVmAgainPassword(ObservableField<String> VmAgainPassword, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Takes the pending bits and reads only the observables whose slot bit, the view-model bit 0x1
     * or the full bit 0x80 is set, then writes each view whose mask matches. Locals start as
     * false, 0 or null, so a missing view model or observable yields unchecked boxes,
     * hidden-password input, null text and a disabled button.
     */
    @Override
    public void executeBindings() {
        if(!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 989, new Class[0], Void.TYPE).isSupported) {
            long dirtyFlags = 0;
            // The snapshot and reset happen under the lock, so a change that lands after this
            // point sets fresh bits and is handled by a later pass rather than being erased.
            synchronized (this) {
                dirtyFlags = mDirtyFlags;
                mDirtyFlags = 0;
            }
            int vmAgainPasswordLength = 0;
            com.galvatra.mliao.vm.ModifyPasswordVm vmVarmVm = mVm;
            android.databinding.ObservableBoolean vmShowAgain = null;
            boolean vmBtnCanClickMEnable = false;
            java.lang.String vmNewPasswordGet = null;
            boolean vmShowNewGet = false;
            java.lang.String vmAgainPasswordGet = null;
            boolean vmAgainPasswordLengthMEnable = false;
            android.databinding.ObservableBoolean vmShowNew = null;
            int vmBtnCanClickMEnableTextColor = 0;
            int vmShowOldInputType = 0;
            android.databinding.ObservableBoolean vmShowOld = null;
            boolean vmNewPasswordLengthMEnable = false;
            boolean vmShowOldGet = false;
            int vmShowNewInputType = 0;
            java.lang.String vmOldPasswordGet = null;
            int vmShowAgainInputType = 0;
            int vmNewPasswordLength = 0;
            android.databinding.ObservableField<java.lang.String> vmNewPassword = null;
            android.databinding.ObservableField<java.lang.String> vmOldPassword = null;
            boolean vmShowAgainGet = false;
            android.databinding.ObservableField<java.lang.String> vmAgainPassword = null;

            // 0xff covers the seven slot bits plus the full bit 0x80.
            if ((dirtyFlags & 0xffL) != 0) {
                if ((dirtyFlags & 0x83L) != 0) {
                    if (vmVarmVm != null) {
                        // read mVm.showAgain
                        vmShowAgain = vmVarmVm.showAgain;
                    }
                    // Slot 1 is re-registered against whatever showAgain object the current view
                    // model holds, even null, so after a view-model swap the binding stops
                    // watching the previous one.
                    updateRegistration(1, vmShowAgain);
                    if (vmShowAgain != null) {
                        // read mVm.showAgain.get()
                        vmShowAgainGet = vmShowAgain.get();
                    }
                    if ((dirtyFlags & 0x83L) != 0) {
                        if (vmShowAgainGet) {
                            dirtyFlags |= 0x20000L;
                        } else {
                            dirtyFlags |= 0x10000L;
                        }
                    }
                    // visible text (TYPE_CLASS_TEXT) or hidden password (TYPE_CLASS_TEXT | TYPE_TEXT_VARIATION_PASSWORD)
                    vmShowAgainInputType = vmShowAgainGet ? 1 : 129;
                }
                // Mask 0x85 is the view model, showNew and the full bit; 0x89 below is the same
                // with showOld.
                if ((dirtyFlags & 0x85L) != 0) {
                    if (vmVarmVm != null) {
                        // read mVm.showNew
                        vmShowNew = vmVarmVm.showNew;
                    }
                    updateRegistration(2, vmShowNew);
                    if (vmShowNew != null) {
                        // read mVm.showNew.get()
                        vmShowNewGet = vmShowNew.get();
                    }
                    if ((dirtyFlags & 0x85L) != 0) {
                        if (vmShowNewGet) {
                            dirtyFlags |= 0x8000L;
                        } else {
                            dirtyFlags |= 0x4000L;
                        }
                    }
                    vmShowNewInputType = vmShowNewGet ? 1 : 129;
                }
                if ((dirtyFlags & 0x89L) != 0) {
                    if (vmVarmVm != null) {
                        // read mVm.showOld
                        vmShowOld = vmVarmVm.showOld;
                    }
                    updateRegistration(3, vmShowOld);
                    if (vmShowOld != null) {
                        // read mVm.showOld.get()
                        vmShowOldGet = vmShowOld.get();
                    }
                    if ((dirtyFlags & 0x89L) != 0) {
                        if (vmShowOldGet) {
                            dirtyFlags |= 0x2000L;
                        } else {
                            dirtyFlags |= 0x1000L;
                        }
                    }
                    vmShowOldInputType = vmShowOldGet ? 1 : 129;
                }
                // Entered for mask 0xd1 (view model, newPassword, againPassword or full) although
                // only newPassword is read, because the button state further down needs
                // vmNewPasswordLengthMEnable whenever any of those changed. A null value counts as
                // length 0. For example, "abc12" has length 5, so the flag is false and 0x100 is
                // set rather than 0x200.
                if ((dirtyFlags & 0xd1L) != 0) {
                    if (vmVarmVm != null) {
                        // read mVm.newPassword
                        vmNewPassword = vmVarmVm.newPassword;
                    }
                    updateRegistration(4, vmNewPassword);
                    if (vmNewPassword != null) {
                        // read mVm.newPassword.get()
                        vmNewPasswordGet = vmNewPassword.get();
                    }
                    if (vmNewPasswordGet != null) {
                        vmNewPasswordLength = vmNewPasswordGet.length();
                    }
                    // read mVm.newPassword.get().length() >= 6
                    vmNewPasswordLengthMEnable = vmNewPasswordLength >= 6;
                    if ((dirtyFlags & 0xd1L) != 0) {
                        if (vmNewPasswordLengthMEnable) {
                            dirtyFlags |= 0x200L;
                        } else {
                            dirtyFlags |= 0x100L;
                        }
                    }
                }
                // Mask 0xa1: only the view model, oldPassword or the full bit cause the old text
                // to be read.
                if ((dirtyFlags & 0xa1L) != 0) {
                    if (vmVarmVm != null) {
                        // read mVm.oldPassword
                        vmOldPassword = vmVarmVm.oldPassword;
                    }
                    updateRegistration(5, vmOldPassword);
                    if (vmOldPassword != null) {
                        // read mVm.oldPassword.get()
                        vmOldPasswordGet = vmOldPassword.get();
                    }
                }
                // Mask 0xc1 reads the repeated text in order to write it back to its own field;
                // the button check below reads it again on its own path.
                if ((dirtyFlags & 0xc1L) != 0) {
                    if (vmVarmVm != null) {
                        // read mVm.againPassword
                        vmAgainPassword = vmVarmVm.againPassword;
                    }
                    updateRegistration(6, vmAgainPassword);
                    if (vmAgainPassword != null) {
                        // read mVm.againPassword.get()
                        vmAgainPasswordGet = vmAgainPassword.get();
                    }
                }
            }
            // the repeated password is only checked once the new one is long enough
            if ((dirtyFlags & 0x200L) != 0) {
                // Bit 0x200 exists only in this local copy and is set above when the new password
                // has at least six characters. The repeated text is re-read and re-registered here
                // because the 0xc1 block may have been skipped, for example when only bit 0x10 was
                // set.
                if (vmVarmVm != null) {
                    vmAgainPassword = vmVarmVm.againPassword;
                }
                updateRegistration(6, vmAgainPassword);
                if (vmAgainPassword != null) {
                    vmAgainPasswordGet = vmAgainPassword.get();
                }
                if (vmAgainPasswordGet != null) {
                    vmAgainPasswordLength = vmAgainPasswordGet.length();
                }
                // read mVm.againPassword.get().length() >= 6
                vmAgainPasswordLengthMEnable = vmAgainPasswordLength >= 6;
            }
            if ((dirtyFlags & 0xd1L) != 0) {
                // For example, new "secret1" (7 characters) with repeated "abc" (3) gives false,
                // so the button is disabled and colored btn_main_p. A repeated "secret1" gives
                // true and bx_white_primary. Only the lengths decide this; the two texts are not
                // compared for equality here.
                vmBtnCanClickMEnable = vmNewPasswordLengthMEnable ? vmAgainPasswordLengthMEnable : false;
                if ((dirtyFlags & 0xd1L) != 0) {
                    if (vmBtnCanClickMEnable) {
                        dirtyFlags |= 0x800L;
                    } else {
                        dirtyFlags |= 0x400L;
                    }
                }
                // read btnCanClick ? @color/bx_white_primary : @color/btn_main_p
                vmBtnCanClickMEnableTextColor = vmBtnCanClickMEnable ? getColorFromResource(confirm, R.color.bx_white_primary)
                        : getColorFromResource(confirm, R.color.btn_main_p);
            }
            // Enabled state and text color are applied under the same mask that computed them, so
            // the two always come from the same boolean.
            if ((dirtyFlags & 0xd1L) != 0) {
                this.confirm.setEnabled(vmBtnCanClickMEnable);
                this.confirm.setTextColor(vmBtnCanClickMEnableTextColor);
            }
            // Listeners are attached only on a full rebind, which the constructor triggers once.
            // setVm does not reattach them; the inverse listeners reach a new view model by
            // reading mVm at each event.
            if ((dirtyFlags & 0x80L) != 0) {
                this.confirm.setOnClickListener(confirmClickListener);
                CompoundButtonBindingAdapter.setListeners(this.showNewCheckBox, (CompoundButton.OnCheckedChangeListener) null, showNewCheckedListener);
                CompoundButtonBindingAdapter.setListeners(this.showAgainCheckBox, (CompoundButton.OnCheckedChangeListener) null, showAgainCheckedListener);
                TextViewBindingAdapter.setTextWatcher(this.modifyPasswordAgain, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, againPasswordTextListener);
                TextViewBindingAdapter.setTextWatcher(this.modifyPasswordNew, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, newPasswordTextListener);
                TextViewBindingAdapter.setTextWatcher(this.modifyPasswordOld, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, oldPasswordTextListener);
                CompoundButtonBindingAdapter.setListeners(this.oldCheckBox, (CompoundButton.OnCheckedChangeListener) null, showOldCheckedListener);
            }
            // The show-new box and the new field's input type share mask 0x85 and are written from
            // the same boolean.
            if ((dirtyFlags & 0x85L) != 0) {
                CompoundButtonBindingAdapter.setChecked(this.showNewCheckBox, vmShowNewGet);
                // The input type changes only when getBuildSdkInt() returns at least 3; otherwise
                // the field keeps its current type.
                if (getBuildSdkInt() >= 3) {
                    this.modifyPasswordNew.setInputType(vmShowNewInputType);
                }
            }
            if ((dirtyFlags & 0x83L) != 0) {
                CompoundButtonBindingAdapter.setChecked(this.showAgainCheckBox, vmShowAgainGet);
                if (getBuildSdkInt() >= 3) {
                    this.modifyPasswordAgain.setInputType(vmShowAgainInputType);
                }
            }
            if ((dirtyFlags & 0xc1L) != 0) {
                // Writing back text that arrived through againPasswordTextListener does not loop,
                // because TextViewBindingAdapter.setText leaves a field whose text is already
                // equal untouched.
                TextViewBindingAdapter.setText(this.modifyPasswordAgain, vmAgainPasswordGet);
            }
            // Mask 0x91 leaves out againPassword's bit 0x40, so typing in the repeated field never
            // rewrites the new field.
            if ((dirtyFlags & 0x91L) != 0) {
                TextViewBindingAdapter.setText(this.modifyPasswordNew, vmNewPasswordGet);
            }
            // The old field's input type and box follow mask 0x89, in the same way as the other
            // two pairs.
            if ((dirtyFlags & 0x89L) != 0) {
                if (getBuildSdkInt() >= 3) {
                    this.modifyPasswordOld.setInputType(vmShowOldInputType);
                }
                CompoundButtonBindingAdapter.setChecked(this.oldCheckBox, vmShowOldGet);
            }
            // Mask 0xa1 is the only mask that includes bit 0x20, so old-password changes rewrite
            // nothing but this field.
            if ((dirtyFlags & 0xa1L) != 0) {
                TextViewBindingAdapter.setText(this.modifyPasswordOld, vmOldPasswordGet);
            }
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is not consulted, since the only click listener built here uses id 1. A click
        // made while no view model is set does nothing.
        if(!PatchProxy.proxy(new Object[]{sourceId, callbackArg_0}, this, changeQuickRedirect, false, 990, new Class[]{int.class, android.view.View.class}, Void.TYPE).isSupported) {
            // localize variables for thread safety
            // mVm != null
            boolean vmVarmVmJavaLangObjectNull = false;
            // mVm
            ModifyPasswordVm vmVarmVm = mVm;

            vmVarmVmJavaLangObjectNull = (vmVarmVm) != (null);
            if (vmVarmVmJavaLangObjectNull) {
                vmVarmVm.replacePassword();
            }
        }
    }

    /**
     * Delegates with the default component; the layout is attached to root only when attachToRoot
     * is true.
     */
    @NonNull
    public static ActivityModifyPasswordBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        PatchProxyResult stubResult = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 991, new Class[]{android.view.LayoutInflater.class, android.view.ViewGroup.class, boolean.class}, ActivityModifyPasswordBinding.class);
        if(stubResult.isSupported){
            return (ActivityModifyPasswordBinding) stubResult.result;
        }else {
            return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
        }
    }
    @NonNull
    public static ActivityModifyPasswordBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        PatchProxyResult stubResult = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0), bindingComponent}, null, changeQuickRedirect, true, 992, new Class[]{android.view.LayoutInflater.class, android.view.ViewGroup.class, boolean.class, DataBindingComponent.class}, ActivityModifyPasswordBinding.class);
        if(stubResult.isSupported){
            return (ActivityModifyPasswordBinding) stubResult.result;
        }else {
            // DataBindingUtil.inflate builds the binding for this layout, and the result is cast
            // to this class.
            return (ActivityModifyPasswordBinding) DataBindingUtil.inflate(inflater, R.layout.activity_modify_password, root, attachToRoot, bindingComponent);
        }
    }
    @NonNull
    public static ActivityModifyPasswordBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        PatchProxyResult stubResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 993, new Class[]{android.view.LayoutInflater.class}, ActivityModifyPasswordBinding.class);
        if(stubResult.isSupported){
            return (ActivityModifyPasswordBinding) stubResult.result;
        }else {
            // Delegates with the default component to the overload that inflates without a parent.
            return inflate(inflater, DataBindingUtil.getDefaultComponent());
        }
    }
    @NonNull
    public static ActivityModifyPasswordBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        PatchProxyResult stubResult = PatchProxy.proxy(new Object[]{inflater, bindingComponent}, null, changeQuickRedirect, true, 994, new Class[]{android.view.LayoutInflater.class, DataBindingComponent.class}, ActivityModifyPasswordBinding.class);
        if(stubResult.isSupported){
            return (ActivityModifyPasswordBinding) stubResult.result;
        }else {
            // Inflates with no parent, so no parent layout parameters apply, then hands the view
            // to bind, which checks its tag.
            return bind(inflater.inflate(R.layout.activity_modify_password, null, false), bindingComponent);
        }
    }
    @NonNull
    public static ActivityModifyPasswordBinding bind(@NonNull android.view.View view) {
        PatchProxyResult stubResult = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 995, new Class[]{android.view.View.class}, ActivityModifyPasswordBinding.class);
        if(stubResult.isSupported){
            return (ActivityModifyPasswordBinding) stubResult.result;
        }else {
            return bind(view, DataBindingUtil.getDefaultComponent());
        }
    }
    /**
     * Binds an existing view after checking its tag. A view whose tag is missing or differs from
     * this layout's tag string makes it throw a RuntimeException naming the tag it found.
     */
    @NonNull
    public static ActivityModifyPasswordBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        PatchProxyResult stubResult = PatchProxy.proxy(new Object[]{view, bindingComponent}, null, changeQuickRedirect, true, 996, new Class[]{android.view.View.class, DataBindingComponent.class}, ActivityModifyPasswordBinding.class);
        if(stubResult.isSupported){
            return (ActivityModifyPasswordBinding) stubResult.result;
        }else {
            if (!"layout/activity_modify_password_0".equals(view.getTag())) {
                throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
            }
            // The component may be null; it is passed straight to the constructor.
            return new ActivityModifyPasswordBinding(bindingComponent, view);
        }
    }
}
