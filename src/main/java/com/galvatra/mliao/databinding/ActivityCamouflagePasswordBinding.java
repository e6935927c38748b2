/*
 * Binds a password-entry screen to a LockScreenPasswordVm: two EditTexts, their show/hide input
 * types and a confirm button. setVm or setVariable stores the vm and registers it in slot 0, and
 * executeBindings registers its four observable fields in slots 1 to 4. onFieldChange turns each
 * change into a bit in mDirtyFlags, and executeBindings later reads those bits, pulls current
 * values and writes text, input type and the button's enabled state into the views. Edits flow
 * back through two InverseBindingListeners that copy typed text into the vm, and a confirm click
 * calls vm.setPassword(). Most public methods first let PatchProxy supply the result and skip
 * their own body.
 */
package com.galvatra.mliao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.galvatra.mliao.R;
import com.galvatra.mliao.vm.LockScreenPasswordVm;
import com.galvatra.mliao.widget.TitleLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * Implements the click Listener so the single click callback built in the constructor comes back
 * into _internalCallbackOnClick.
 */
public class ActivityCamouflagePasswordBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
    /**
     * The layout has no included layouts, so mapBindings gets null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 4 to 11 of the bindings array; slots 0 to 3 (root, both EditTexts,
     * confirm button) are not listed here and have their tags cleared in the constructor instead.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.password_login_title, 4);
        sViewsWithIds.put(R.id.tv_password_pre, 5);
        sViewsWithIds.put(R.id.psw_line, 6);
        sViewsWithIds.put(R.id.tv_password_again_pre, 7);
        sViewsWithIds.put(R.id.confirm_psw_line, 8);
        sViewsWithIds.put(R.id.tv_password_hint, 9);
        sViewsWithIds.put(R.id.tv_clear_password, 10);
        sViewsWithIds.put(R.id.tv_create_gesture, 11);
    }

    // views
    @NonNull
    public final TextView confirm;
    @NonNull
    public final View confirmPswLine;
    /**
     * Root LinearLayout at slot 0, kept only so its tag can be cleared.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final TitleLayout passwordLoginTitle;
    @NonNull
    public final View pswLine;
    /**
     * First password field: its text is two-way bound to vm.camousflagePassword and its input type
     * follows vm.showPassword.
     */
    @NonNull
    public final EditText tvCamouflagePassword;
    /**
     * Confirmation field: its text is two-way bound to vm.againPassword and its input type follows
     * vm.showAgain.
     */
    @NonNull
    public final EditText tvCamouflagePasswordConfirm;
    @NonNull
    public final TextView tvClearPassword;
    @NonNull
    public final TextView tvCreateGesture;
    @NonNull
    public final TextView tvPasswordAgainPre;
    @NonNull
    public final TextView tvPasswordHint;
    @NonNull
    public final TextView tvPasswordPre;
    // variables
    @Nullable
    private LockScreenPasswordVm mVm;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback4;

    /**
     * Pulls the 12 views out of root into an array indexed as in sViewsWithIds, casts each into
     * its field, then builds the click callback and marks everything dirty so the first binding
     * pass fills every view.
     */
    public ActivityCamouflagePasswordBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the number of observable slots, matching registration ids 0 to 4 used in setVm and
        // executeBindings.
        super(bindingComponent, root, 5);
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.confirm = (TextView) bindings[3];
        this.confirm.setTag(null);
        this.confirmPswLine = (View) bindings[8];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.passwordLoginTitle = (TitleLayout) bindings[4];
        this.pswLine = (View) bindings[6];
        this.tvCamouflagePassword = (EditText) bindings[1];
        this.tvCamouflagePassword.setTag(null);
        this.tvCamouflagePasswordConfirm = (EditText) bindings[2];
        this.tvCamouflagePasswordConfirm.setTag(null);
        this.tvClearPassword = (TextView) bindings[10];
        this.tvCreateGesture = (TextView) bindings[11];
        this.tvPasswordAgainPre = (TextView) bindings[7];
        this.tvPasswordHint = (TextView) bindings[9];
        this.tvPasswordPre = (TextView) bindings[5];
        setRootTag(root);
        // listeners
        mCallback4 = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Has to come after mCallback4 is created, because the pass driven by the 0x20 flag hands
        // mCallback4 to the confirm button.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // When PatchProxy reports the call as supported, the patched handling replaces this body
        // and the dirty flags are left as they were.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 516, new Class[0], void.class).isSupported) {
            return;
        }
        synchronized (this) {
                // Assigning instead of OR-ing drops the all-ones start value, leaving 0x20 alone;
                // every mask tested in executeBindings contains 0x20 except 0x800, which is
                // derived there, so a full pass follows.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * Not routed through PatchProxy; any set bit counts as pending, including the all-ones start
     * value before the constructor's invalidateAll.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // A supported patch returns its own boolean and no variable is set.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(variableId), variable}, this, changeQuickRedirect, false, 517, new Class[]{int.class, Object.class}, boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        boolean variableSet = true;
        // Accepts only variable id 133, routing it to setVm; a non-vm object under that id fails
        // the cast, and any other id changes nothing and returns false.
        if (133 == variableId) {
            setVm((LockScreenPasswordVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Registers the vm in slot 0 before storing it, sets bit 0x1 so every vm-dependent branch of
     * executeBindings reruns, notifies property 133 and schedules a rebind. Null is accepted:
     * executeBindings then reads no fields, so both EditTexts get null text and input type 129 and
     * the confirm button is disabled.
     */
    public void setVm(@Nullable LockScreenPasswordVm Vm) {
        if (PatchProxy.proxy(new Object[]{Vm}, this, changeQuickRedirect, false, 518, new Class[]{LockScreenPasswordVm.class}, void.class).isSupported) {
            return;
        }
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(133);
        super.requestRebind();
    }
    @Nullable
    public LockScreenPasswordVm getVm() {
        return mVm;
    }

    /**
     * localFieldId is the slot passed to updateRegistration; each case casts to that slot's
     * observable type and sets its dirty bit, and unknown slots return false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(localFieldId), object, new Integer(fieldId)}, this, changeQuickRedirect, false, 519, new Class[]{int.class, Object.class, int.class}, boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        switch (localFieldId) {
            case 0 :
                return onChangeVm((LockScreenPasswordVm) object, fieldId);
            case 1 :
                return onChangeVmShowAgain((android.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeVmCamousflagePassword((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeVmShowPassword((android.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeVmAgainPassword((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Reacts only to fieldId 0; other property ids of the vm return false, since the fields this
     * layout reads are watched in slots 1 to 4.
     */
    private boolean onChangeVm(LockScreenPasswordVm Vm, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 maps to bit 0x2, which the 0x23 mask uses to recompute the confirmation field's input
     * type.
     */
    private boolean onChangeVmShowAgain(android.databinding.ObservableBoolean VmShowAgain, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 maps to bit 0x4, read by the 0x35 mask (length check, confirm button) and the 0x25
     * mask (first field's text).
     */
    private boolean onChangeVmCamousflagePassword(android.databinding.ObservableField<java.lang.String> VmCamousflagePassword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 maps to bit 0x8, read by the 0x29 mask for the first field's input type.
     */
    private boolean onChangeVmShowPassword(android.databinding.ObservableBoolean VmShowPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4 maps to bit 0x10, read by the 0x35 mask (confirm button) and the 0x31 mask
     * (confirmation text).
     */
    private boolean onChangeVmAgainPassword(android.databinding.ObservableField<java.lang.String> VmAgainPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works in two stages: it reads each vm value whose bit is set and derives input types and
     * length checks, adding derived bits such as 0x800 to the local copy only; then it writes to a
     * view only when that view's mask matches.
     */
    @Override
    public void executeBindings() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 520, new Class[0], void.class).isSupported) {
            return;
        }
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so changes arriving while views are written set
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int vmAgainPasswordGetLength = 0;
        LockScreenPasswordVm vm = mVm;
        int vmCamousflagePasswordGetLength = 0;
        android.databinding.ObservableBoolean vmShowAgain = null;
        int vmShowPasswordViewInputType1ViewInputType129 = 0;
        java.lang.String vmAgainPasswordGet = null;
        boolean vmAgainPasswordGetLengthGreaterThanEqual6 = false;
        android.databinding.ObservableField<java.lang.String> vmCamousflagePassword = null;
        android.databinding.ObservableBoolean vmShowPassword = null;
        java.lang.String vmCamousflagePasswordGet = null;
        boolean vmShowPasswordGet = false;
        int vmShowAgainViewInputType1ViewInputType129 = 0;
        boolean confirmEnable = false;
        boolean vmShowAgainGet = false;
        boolean vmCamousflagePasswordGetLengthGreaterThanEqual6 = false;
        android.databinding.ObservableField<java.lang.String> vmAgainPassword = null;

        // 0x3f is the six low bits: vm, the four fields and invalidate-all.
        if ((dirtyFlags & 0x3fL) != 0) {

            // 0x23 is invalidate-all 0x20, showAgain 0x2 and vm 0x1.
            if ((dirtyFlags & 0x23L) != 0) {

                    // read vm.showAgain
                    if (vm != null) {
                        vmShowAgain = vm.showAgain;
                    }
                    // Points slot 1 at the current showAgain field, so after a vm swap the new
                    // field is the one watched and its changes arrive through onFieldChange case
                    // 1.
                    updateRegistration(1, vmShowAgain);


                    // read vm.showAgain.get()
                    if (vmShowAgain != null) {
                        vmShowAgainGet = vmShowAgain.get();
                    }
                if((dirtyFlags & 0x23L) != 0) {
                    if(vmShowAgainGet) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read vm.showAgain.get() ? 1 : 129 (plain text or text password)
                    vmShowAgainViewInputType1ViewInputType129 = vmShowAgainGet ? 1 : 129;
            }
            // 0x35 is 0x20, againPassword 0x10, camousflagePassword 0x4 and vm 0x1; the
            // confirmation bit is included because the button's state below depends on both
            // lengths.
            if ((dirtyFlags & 0x35L) != 0) {

                    // read vm.camousflagePassword
                    if (vm != null) {
                        vmCamousflagePassword = vm.camousflagePassword;
                    }
                    updateRegistration(2, vmCamousflagePassword);


                    // read vm.camousflagePassword.get()
                    if (vmCamousflagePassword != null) {
                        vmCamousflagePasswordGet = vmCamousflagePassword.get();
                    }


                    // read (vm.camousflagePassword.get()).length()
                    if (vmCamousflagePasswordGet != null) {
                        // A null text leaves the length at 0, so an unset password counts as
                        // shorter than 6.
                        vmCamousflagePasswordGetLength = vmCamousflagePasswordGet.length();
                    }


                    // read (vm.camousflagePassword.get()).length() >= 6
                    vmCamousflagePasswordGetLengthGreaterThanEqual6 = vmCamousflagePasswordGetLength >= 6;
                if((dirtyFlags & 0x35L) != 0) {
                    if(vmCamousflagePasswordGetLengthGreaterThanEqual6) {
                            // 0x800 is the derived bit tested below, where it gates measuring the
                            // confirmation entry.
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
            }
            // 0x29 is 0x20, showPassword 0x8 and vm 0x1.
            if ((dirtyFlags & 0x29L) != 0) {

                    // read vm.showPassword
                    if (vm != null) {
                        vmShowPassword = vm.showPassword;
                    }
                    updateRegistration(3, vmShowPassword);


                    // read vm.showPassword.get()
                    if (vmShowPassword != null) {
                        vmShowPasswordGet = vmShowPassword.get();
                    }
                if((dirtyFlags & 0x29L) != 0) {
                    if(vmShowPasswordGet) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read vm.showPassword.get() ? 1 : 129 (plain text or text password)
                    vmShowPasswordViewInputType1ViewInputType129 = vmShowPasswordGet ? 1 : 129;
            }
            // 0x31 is 0x20, againPassword 0x10 and vm 0x1; only the text is read here, for the
            // confirmation field's setText.
            if ((dirtyFlags & 0x31L) != 0) {

                    // read vm.againPassword
                    if (vm != null) {
                        vmAgainPassword = vm.againPassword;
                    }
                    updateRegistration(4, vmAgainPassword);


                    // read vm.againPassword.get()
                    if (vmAgainPassword != null) {
                        vmAgainPasswordGet = vmAgainPassword.get();
                    }
            }
        }
        // the confirmation length is only needed once the first password is long enough
        if ((dirtyFlags & 0x800L) != 0) {

                // read vm.againPassword
                if (vm != null) {
                    // Reads againPassword again because this path also runs when only the first
                    // password changed, when the 0x31 block above was skipped.
                    vmAgainPassword = vm.againPassword;
                }
                updateRegistration(4, vmAgainPassword);


                // read vm.againPassword.get()
                if (vmAgainPassword != null) {
                    vmAgainPasswordGet = vmAgainPassword.get();
                }


                // read (vm.againPassword.get()).length()
                if (vmAgainPasswordGet != null) {
                    // A null confirmation likewise counts as length 0.
                    vmAgainPasswordGetLength = vmAgainPasswordGet.length();
                }


                // read (vm.againPassword.get()).length() >= 6
                vmAgainPasswordGetLengthGreaterThanEqual6 = vmAgainPasswordGetLength >= 6;
        }

        // Example: a first password of 6 characters sets 0x800 and the confirmation is measured; 5
        // characters there give false and the button stays disabled. A first password of 5
        // characters skips the measurement and gives false whatever the confirmation holds.
        if ((dirtyFlags & 0x35L) != 0) {

                // read camousflagePassword length >= 6 ? againPassword length >= 6 : false
                confirmEnable = vmCamousflagePasswordGetLengthGreaterThanEqual6 ? vmAgainPasswordGetLengthGreaterThanEqual6 : false;
        }
        if ((dirtyFlags & 0x35L) != 0) {
            // Depends only on the two lengths, not on whether the entries match.
            this.confirm.setEnabled(confirmEnable);
        }
        // 0x20 is set only by invalidateAll, so the click and text listeners are attached on a
        // full invalidation, not on each field change.
        if ((dirtyFlags & 0x20L) != 0) {
            this.confirm.setOnClickListener(mCallback4);
            // Attaches only the after-change listener, the inverse listener that copies typed text
            // into vm.camousflagePassword.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvCamouflagePassword, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvCamouflagePasswordandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvCamouflagePasswordConfirm, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvCamouflagePasswordConfirmandroidTextAttrChanged);
        }
        // 0x25 is 0x20, camousflagePassword 0x4 and vm 0x1; its value was read in the 0x35 block,
        // whose mask covers these bits.
        if ((dirtyFlags & 0x25L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvCamouflagePassword, vmCamousflagePasswordGet);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            // True gives 1 and false gives 129, which is TYPE_CLASS_TEXT (1) plus the password
            // variation (128), hiding the characters.
            com.galvatra.mliao.mvvm.AutoBindingAdapter.setEditInputType(this.tvCamouflagePassword, vmShowPasswordViewInputType1ViewInputType129);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // Null text reaches here when the vm or its againPassword field is null.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvCamouflagePasswordConfirm, vmAgainPasswordGet);
        }
        if ((dirtyFlags & 0x23L) != 0) {
            // The confirmation field follows showAgain, independent of the first field's
            // showPassword.
            com.galvatra.mliao.mvvm.AutoBindingAdapter.setEditInputType(this.tvCamouflagePasswordConfirm, vmShowAgainViewInputType1ViewInputType129);
        }
    }

    /**
     * sourceId is not checked; mCallback4, id 1, is the only callback this binding creates, and a
     * click with no vm does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        if (PatchProxy.proxy(new Object[]{new Integer(sourceId), callbackArg_0}, this, changeQuickRedirect, false, 521, new Class[]{int.class, View.class}, void.class).isSupported) {
            return;
        }
        // localize variables for thread safety
        // vm != null
        boolean vmJavaLangObjectNull = false;
        // vm
        LockScreenPasswordVm vm = mVm;



        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {


            // No arguments are passed; the typed text is already in the vm's fields, kept current
            // by the inverse listeners.
            vm.setPassword();
        }
    }
    /**
     * Same as the four-argument form with the default DataBindingComponent.
     */
    @NonNull
    public static ActivityCamouflagePasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 522, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, ActivityCamouflagePasswordBinding.class);
        if (result.isSupported) {
            return (ActivityCamouflagePasswordBinding) result.result;
        }
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates the layout through DataBindingUtil, attaching to root only when attachToRoot is
     * true.
     */
    @NonNull
    public static ActivityCamouflagePasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0), bindingComponent}, null, changeQuickRedirect, true, 523, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class, DataBindingComponent.class}, ActivityCamouflagePasswordBinding.class);
        if (result.isSupported) {
            return (ActivityCamouflagePasswordBinding) result.result;
        }
        return DataBindingUtil.<ActivityCamouflagePasswordBinding>inflate(inflater, com.galvatra.mliao.R.layout.activity_camouflage_password, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityCamouflagePasswordBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 524, new Class[]{LayoutInflater.class}, ActivityCamouflagePasswordBinding.class);
        if (result.isSupported) {
            return (ActivityCamouflagePasswordBinding) result.result;
        }
        // Same as the two-argument form with the default DataBindingComponent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityCamouflagePasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, bindingComponent}, null, changeQuickRedirect, true, 525, new Class[]{LayoutInflater.class, DataBindingComponent.class}, ActivityCamouflagePasswordBinding.class);
        if (result.isSupported) {
            return (ActivityCamouflagePasswordBinding) result.result;
        }
        // Inflates with no parent and without attaching, then binds the resulting root view.
        return bind(inflater.inflate(com.galvatra.mliao.R.layout.activity_camouflage_password, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityCamouflagePasswordBinding bind(@NonNull android.view.View view) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 526, new Class[]{View.class}, ActivityCamouflagePasswordBinding.class);
        if (result.isSupported) {
            return (ActivityCamouflagePasswordBinding) result.result;
        }
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityCamouflagePasswordBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view, bindingComponent}, null, changeQuickRedirect, true, 527, new Class[]{View.class, DataBindingComponent.class}, ActivityCamouflagePasswordBinding.class);
        if (result.isSupported) {
            return (ActivityCamouflagePasswordBinding) result.result;
        }
        // Rejects any view whose tag is not this layout's marker, so a view from another layout
        // fails at once with a RuntimeException naming the tag it carried.
        if (!"layout/activity_camouflage_password_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCamouflagePasswordBinding(bindingComponent, view);
    }

    // Inverse binding listeners: push edited text back into the view model
    private android.databinding.InverseBindingListener tvCamouflagePasswordandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        public static ChangeQuickRedirect changeQuickRedirect;

        // Runs when the first EditText's text changes and copies it into vm.camousflagePassword.
        // Setting the field notifies slot 2, which sets 0x4 so executeBindings writes the text
        // back and rechecks the confirm button; with no vm or field the edit stays only in the
        // view.
        @Override
        public void onChange() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 528, new Class[0], void.class).isSupported) {
                return;
            }
            // Inverse of vm.camousflagePassword.get()
            //         is vm.camousflagePassword.set((String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(tvCamouflagePassword);
            // localize variables for thread safety
            // vm
            LockScreenPasswordVm vm = mVm;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.camousflagePassword
            android.databinding.ObservableField<java.lang.String> vmCamousflagePassword = null;
            // vm.camousflagePassword != null
            boolean vmCamousflagePasswordJavaLangObjectNull = false;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {



                vmCamousflagePassword = vm.camousflagePassword;

                vmCamousflagePasswordJavaLangObjectNull = (vmCamousflagePassword) != (null);
                if (vmCamousflagePasswordJavaLangObjectNull) {




                    vmCamousflagePassword.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private android.databinding.InverseBindingListener tvCamouflagePasswordConfirmandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        public static ChangeQuickRedirect changeQuickRedirect;

        // Same as the first field's listener but for vm.againPassword, whose change arrives
        // through slot 4 and sets 0x10, which recomputes the confirm button's state and the
        // confirmation text.
        @Override
        public void onChange() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 529, new Class[0], void.class).isSupported) {
                return;
            }
            // Inverse of vm.againPassword.get()
            //         is vm.againPassword.set((String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(tvCamouflagePasswordConfirm);
            // localize variables for thread safety
            // vm
            LockScreenPasswordVm vm = mVm;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.againPassword
            android.databinding.ObservableField<java.lang.String> vmAgainPassword = null;
            // vm.againPassword != null
            boolean vmAgainPasswordJavaLangObjectNull = false;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {



                vmAgainPassword = vm.againPassword;

                vmAgainPasswordJavaLangObjectNull = (vmAgainPassword) != (null);
                if (vmAgainPasswordJavaLangObjectNull) {




                    vmAgainPassword.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): vm.showAgain
        flag 2 (0x3L): vm.camousflagePassword
        flag 3 (0x4L): vm.showPassword
        flag 4 (0x5L): vm.againPassword
        flag 5 (0x20L): null (invalidate all)
        flag 6 (0x40L): vm.showPassword.get() is false
        flag 7 (0x80L): vm.showPassword.get() is true
        flag 8 (0x100L): vm.showAgain.get() is false
        flag 9 (0x200L): vm.showAgain.get() is true
        flag 10 (0x400L): camousflagePassword length < 6
        flag 11 (0x800L): camousflagePassword length >= 6
      flag mapping end*/

    public static ChangeQuickRedirect changeQuickRedirect;
}
