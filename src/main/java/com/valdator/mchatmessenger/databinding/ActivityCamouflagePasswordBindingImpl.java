/*
 * Binds the camouflage-password screen to a LockScreenPasswordVm in both directions: text typed
 * into the two EditText fields flows into the model's camousflagePassword and againPassword fields
 * through inverse listeners, and model changes flow back to the views in executeBindings. Each
 * observable the screen reads is registered in a numbered slot from 0 to 4. A change in a slot
 * sets one bit in mDirtyFlags and requests a rebind, and executeBindings then refreshes only the
 * views whose masks include a set bit. The confirm button is enabled only when both passwords have
 * at least six characters, and clicking it calls setPassword on the model.
 */
package com.valdator.mchatmessenger.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valdator.mchatmessenger.R;

public class ActivityCamouflagePasswordBindingImpl extends ActivityCamouflagePasswordBinding implements com.valdator.mchatmessenger.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Gives the untagged views indexes 4 to 11 in the array that mapBindings fills. Indexes 0
        // to 3 are the root, the two password fields and confirm, whose binding tags the
        // constructor later clears with setTag(null).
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
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback14;
    /**
     * Two-way binding for the first password field: the text watcher installed in executeBindings
     * calls this after each edit, and it copies the field's text into Vm.camousflagePassword. If
     * mVm or its field is null, the typed text is dropped. A successful set fires slot 0, which
     * schedules a rebind that checks the six-character rule again.
     */
    private androidx.databinding.InverseBindingListener tvCamouflagePasswordandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of VmCamousflagePassword.get()
            //is VmCamousflagePassword.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tvCamouflagePassword);
            // localize variables for thread safety
            // VmCamousflagePassword != null
            boolean VmCamousflagePasswordJavaLangObjectNull = false;
            // Vm
            com.valdator.mchatmessenger.vm.LockScreenPasswordVm Vm = mVm;
            // Vm.camousflagePassword
            androidx.databinding.ObservableField<java.lang.String> VmCamousflagePassword = null;
            // Vm != null
            boolean VmJavaLangObjectNull = false;



            VmJavaLangObjectNull = (Vm) != (null);
            if (VmJavaLangObjectNull) {


                VmCamousflagePassword = Vm.camousflagePassword;

                VmCamousflagePasswordJavaLangObjectNull = (VmCamousflagePassword) != (null);
                if (VmCamousflagePasswordJavaLangObjectNull) {




                    VmCamousflagePassword.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Works like the listener above but for the confirm field and Vm.againPassword in slot 4. Its
     * change sets bit 0x10, which is inside mask 0x33, so whether confirm is enabled is worked out
     * again.
     */
    private androidx.databinding.InverseBindingListener tvCamouflagePasswordConfirmandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of VmAgainPassword.get()
            //is VmAgainPassword.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tvCamouflagePasswordConfirm);
            // localize variables for thread safety
            // VmAgainPassword != null
            boolean VmAgainPasswordJavaLangObjectNull = false;
            // VmAgainPassword
            androidx.databinding.ObservableField<java.lang.String> VmAgainPassword = null;
            // Vm
            com.valdator.mchatmessenger.vm.LockScreenPasswordVm Vm = mVm;
            // Vm != null
            boolean VmJavaLangObjectNull = false;



            VmJavaLangObjectNull = (Vm) != (null);
            if (VmJavaLangObjectNull) {


                VmAgainPassword = Vm.againPassword;

                VmAgainPasswordJavaLangObjectNull = (VmAgainPassword) != (null);
                if (VmAgainPasswordJavaLangObjectNull) {




                    VmAgainPassword.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public ActivityCamouflagePasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills a 12-element array, indexed by the layout
        // tags and by sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityCamouflagePasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observable slots, matching cases 0 to 4 in onFieldChange. The array
        // elements are passed in the order the parent constructor declares, not in index order.
        super(bindingComponent, root, 5
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[8]
            , (com.valdator.mchatmessenger.widget.TitleLayout) bindings[4]
            , (android.view.View) bindings[6]
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            );
        this.confirm.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCamouflagePassword.setTag(null);
        this.tvCamouflagePasswordConfirm.setTag(null);
        // Marks the root view as belonging to this binding, after the tags of the captured views
        // have been cleared.
        setRootTag(root);
        // listeners
        mCallback14 = new com.valdator.mchatmessenger.generated.callback.OnClickListener(this, 1);
        // Field initializers have already set mDirtyFlags to all ones, and this call replaces that
        // with only the full-rebind bit 0x20. Every mask in executeBindings includes 0x20, so the
        // first pass refreshes every view and installs the listeners.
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
            // Any bit still in mDirtyFlags means executeBindings has not yet consumed a change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 149 is the only variable id this binding accepts, and it routes to setVm. Any other id
        // returns false and leaves the binding unchanged.
        if (149 == variableId) {
            setVm((com.valdator.mchatmessenger.vm.LockScreenPasswordVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.valdator.mchatmessenger.vm.LockScreenPasswordVm Vm) {
        // Registers the new model in slot 1 before storing it, so a whole-object change on it sets
        // bit 0x2 through onChangeVm. Bit 0x2 is in every field mask, so the next pass reads every
        // model field again and moves the slot 0, 2, 3 and 4 registrations to the new model's
        // fields.
        updateRegistration(1, Vm);
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(149);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Sends a change from a registered slot to its handler, using the slot numbers given to
        // updateRegistration. An unknown slot returns false and marks nothing dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeVmCamousflagePassword((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVm((com.valdator.mchatmessenger.vm.LockScreenPasswordVm) object, fieldId);
            case 2 :
                return onChangeVmShowPassword((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeVmShowAgain((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeVmAgainPassword((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmCamousflagePassword(androidx.databinding.ObservableField<java.lang.String> VmCamousflagePassword, int fieldId) {
        // Only a whole-object notification (BR._all) sets bit 0x1. Any other property id returns
        // false, so no rebind follows.
        if (fieldId == com.valdator.mchatmessenger.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVm(com.valdator.mchatmessenger.vm.LockScreenPasswordVm Vm, int fieldId) {
        if (fieldId == com.valdator.mchatmessenger.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 drives the input type of the first password field through mask 0x26.
     */
    private boolean onChangeVmShowPassword(androidx.databinding.ObservableBoolean VmShowPassword, int fieldId) {
        if (fieldId == com.valdator.mchatmessenger.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 drives the input type of the confirm field through mask 0x2a.
     */
    private boolean onChangeVmShowAgain(androidx.databinding.ObservableBoolean VmShowAgain, int fieldId) {
        if (fieldId == com.valdator.mchatmessenger.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmAgainPassword(androidx.databinding.ObservableField<java.lang.String> VmAgainPassword, int fieldId) {
        // Bit 0x10 refreshes the confirm field's text and reruns the enabled check, through masks
        // 0x32 and 0x33.
        if (fieldId == com.valdator.mchatmessenger.BR._all) {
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
        // Copies the pending bits and clears them under the lock. A change that arrives while this
        // pass runs sets fresh bits and gets its own rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String VmCamousflagePasswordGet = null;
        com.valdator.mchatmessenger.vm.LockScreenPasswordVm Vm = mVm;
        androidx.databinding.ObservableBoolean VmShowPassword = null;
        androidx.databinding.ObservableField<java.lang.String> VmCamousflagePassword = null;
        boolean flag = false;
        int VmShowPasswordInt1Int129 = 0;
        androidx.databinding.ObservableField<java.lang.String> VmAgainPassword = null;
        androidx.databinding.ObservableBoolean VmShowAgain = null;
        boolean VmShowAgainGet = false;
        int VmShowAgainInt1Int129 = 0;
        int javaLangStringVmAgainPasswordLength = 0;
        java.lang.String VmAgainPasswordGet = null;
        boolean VmCamousflagePasswordGetJavaLangStringLengthInt60 = false;
        boolean VmAgainPasswordGetJavaLangStringLengthInt60 = false;
        boolean confirmVmCamousflagePasswordGetJavaLangStringLengthInt60VmAgainPasswordGetJavaLangStringLengthInt6 = false;
        int javaLangStringVmCamousflagePasswordLength = 0;

        // 0x3f covers the six source bits 0 to 5. The higher bits 0x40 and up are only ever set in
        // the local copy below.
        if ((dirtyFlags & 0x3fL) != 0) {


            // Mask 0x33 covers the first password, the model, the second password and the
            // full-rebind bit, since any of these can change whether confirm is enabled.
            if ((dirtyFlags & 0x33L) != 0) {

                    if (Vm != null) {
                        // read Vm.camousflagePassword
                        VmCamousflagePassword = Vm.camousflagePassword;
                    }
                    // Moves slot 0 to whichever field the current model holds, so edits to that
                    // field keep reaching onChangeVmCamousflagePassword.
                    updateRegistration(0, VmCamousflagePassword);


                    if (VmCamousflagePassword != null) {
                        // read Vm.camousflagePassword.get()
                        VmCamousflagePasswordGet = VmCamousflagePassword.get();
                    }


                    // read Vm.camousflagePassword.get().length()
                    javaLangStringVmCamousflagePasswordLength = ((VmCamousflagePasswordGet) != null) ? (VmCamousflagePasswordGet.length()) : (0);
                    // read Vm.camousflagePassword.get().length() >= 6
                    VmCamousflagePasswordGetJavaLangStringLengthInt60 = (javaLangStringVmCamousflagePasswordLength) >= (6);
                // Records the length result as bit 0x200 (passed) or 0x100 (failed). The second
                // password is then read for the enabled check only when the first one passed. For
                // example, "abc" has length 3, so 0x100 is set and confirm stays disabled.
                if((dirtyFlags & 0x33L) != 0) {
                    if(VmCamousflagePasswordGetJavaLangStringLengthInt60) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
            }


            if ((dirtyFlags & 0x26L) != 0) {

                    if (Vm != null) {
                        // read Vm.showPassword
                        VmShowPassword = Vm.showPassword;
                    }
                    updateRegistration(2, VmShowPassword);


                    if (VmShowPassword != null) {
                        // read Vm.showPassword.get()
                        flag = VmShowPassword.get();
                    }
                if((dirtyFlags & 0x26L) != 0) {
                    if(flag) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                    // Input-type code for setEditInputType: 1 when showPassword is true, otherwise
                    // 129. A null model or null showPassword leaves flag false, which gives 129.
                    VmShowPasswordInt1Int129 = flag ? (1) : (129);
            }


            // Same steps for showAgain and the confirm field, under mask 0x2a and slot 3.
            if ((dirtyFlags & 0x2aL) != 0) {

                    if (Vm != null) {
                        // read Vm.showAgain
                        VmShowAgain = Vm.showAgain;
                    }
                    updateRegistration(3, VmShowAgain);


                    if (VmShowAgain != null) {
                        // read Vm.showAgain.get()
                        VmShowAgainGet = VmShowAgain.get();
                    }
                if((dirtyFlags & 0x2aL) != 0) {
                    if(VmShowAgainGet) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                    VmShowAgainInt1Int129 = VmShowAgainGet ? (1) : (129);
            }


            // Reads the second password for setText when it changed, when the model changed, or on
            // a full rebind.
            if ((dirtyFlags & 0x32L) != 0) {

                    if (Vm != null) {
                        // read Vm.againPassword
                        VmAgainPassword = Vm.againPassword;
                    }
                    updateRegistration(4, VmAgainPassword);


                    if (VmAgainPassword != null) {
                        // read Vm.againPassword.get()
                        VmAgainPasswordGet = VmAgainPassword.get();
                    }
            }
        }
        // batch finished

        if ((dirtyFlags & 0x200L) != 0) {

                // Runs only when the first password passed. It reads againPassword again because
                // the 0x32 block may have been skipped: if only bit 0x1 is set, mask 0x32 does not
                // match.
                if (Vm != null) {
                    // read Vm.againPassword
                    VmAgainPassword = Vm.againPassword;
                }
                updateRegistration(4, VmAgainPassword);


                if (VmAgainPassword != null) {
                    // read Vm.againPassword.get()
                    VmAgainPasswordGet = VmAgainPassword.get();
                }


                // read Vm.againPassword.get().length()
                javaLangStringVmAgainPasswordLength = ((VmAgainPasswordGet) != null) ? (VmAgainPasswordGet.length()) : (0);


                // read Vm.againPassword.get().length() >= 6
                VmAgainPasswordGetJavaLangStringLengthInt60 = (javaLangStringVmAgainPasswordLength) >= (6);
        }

        // Example: "abcdef" and "abcdefg" give 6 >= 6 and 7 >= 6, so confirm is enabled, while
        // "abcdef" and "abc" give false. When the first check fails, the second keeps its default
        // of false.
        if ((dirtyFlags & 0x33L) != 0) {

                // read Vm.camousflagePassword.get().length() >= 6 && Vm.againPassword.get().length() >= 6
                confirmVmCamousflagePasswordGetJavaLangStringLengthInt60VmAgainPasswordGetJavaLangStringLengthInt6 = (VmCamousflagePasswordGetJavaLangStringLengthInt60) && (VmAgainPasswordGetJavaLangStringLengthInt60);
        }

        if ((dirtyFlags & 0x33L) != 0) {

            this.confirm.setEnabled(confirmVmCamousflagePasswordGetJavaLangStringLengthInt60VmAgainPasswordGetJavaLangStringLengthInt6);
        }
        // The click and text-watcher hookups run only on a full rebind (bit 0x20), so they are
        // installed once per invalidateAll rather than on every edit.
        if ((dirtyFlags & 0x20L) != 0) {

            this.confirm.setOnClickListener(mCallback14);
            // Each watcher forwards text changes to the matching inverse listener, which is what
            // feeds typed text back into the model.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvCamouflagePassword, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvCamouflagePasswordandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvCamouflagePasswordConfirm, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvCamouflagePasswordConfirmandroidTextAttrChanged);
        }
        // Mask 0x23 leaves out bit 0x10, so typing in the confirm field does not rewrite the first
        // field.
        if ((dirtyFlags & 0x23L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCamouflagePassword, VmCamousflagePasswordGet);
        }
        if ((dirtyFlags & 0x26L) != 0) {

            com.valdator.mchatmessenger.mvvm.AutoBindingAdapter.setEditInputType(this.tvCamouflagePassword, VmShowPasswordInt1Int129);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // Pushes againPassword from the model into the confirm field, closing the loop that
            // starts with the inverse listener.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCamouflagePasswordConfirm, VmAgainPasswordGet);
        }
        if ((dirtyFlags & 0x2aL) != 0) {

            com.valdator.mchatmessenger.mvvm.AutoBindingAdapter.setEditInputType(this.tvCamouflagePasswordConfirm, VmShowAgainInt1Int129);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // Vm != null
        boolean VmJavaLangObjectNull = false;
        // Vm
        com.valdator.mchatmessenger.vm.LockScreenPasswordVm Vm = mVm;



        // mCallback14 is the only callback created here, so sourceId is not checked. When no model
        // is set, the click does nothing.
        VmJavaLangObjectNull = (Vm) != (null);
        if (VmJavaLangObjectNull) {




            Vm.setPassword();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Vm.camousflagePassword
        flag 1 (0x2L): Vm
        flag 2 (0x4L): Vm.showPassword
        flag 3 (0x8L): Vm.showAgain
        flag 4 (0x10L): Vm.againPassword
        flag 5 (0x20L): null
        flag 6 (0x40L): !Vm.showPassword
        flag 7 (0x80L): Vm.showPassword
        flag 8 (0x100L): !Vm.camousflagePassword.get().length() >= 6
        flag 9 (0x200L): Vm.camousflagePassword.get().length() >= 6
        flag 10 (0x400L): !Vm.showAgain
        flag 11 (0x800L): Vm.showAgain
    flag mapping end*/
}
