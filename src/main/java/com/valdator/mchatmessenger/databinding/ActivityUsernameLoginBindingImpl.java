/*
 * Connects the user-name login layout to a LoginVm in both directions. Setting the view model, or
 * a change it reports, ORs a bit into mDirtyFlags and requests a rebind. executeBindings then
 * takes and clears those bits under the lock and updates only the views whose bits are set. Typed
 * text flows back through two InverseBindingListeners that write into whatever view model is
 * current at that moment. The view model decides what is shown: the logo and gap hide while the
 * soft keyboard is up, each field's icon appears once its input is long enough, and the login
 * button is enabled only when both inputs are.
 */
package com.valdator.mchatmessenger.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.vm.LoginVm;

public class ActivityUsernameLoginBindingImpl extends ActivityUsernameLoginBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Gives the views that have no binding expression fixed slots 8 to 13 in the bindings
        // array, located by layout id; slots 0 to 7 hold the views that expressions update, whose
        // tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.login_phone_num, 9);
        sViewsWithIds.put(R.id.login_line_user_name, 10);
        sViewsWithIds.put(R.id.login_password_prompt, 11);
        sViewsWithIds.put(R.id.login_line_password, 12);
        sViewsWithIds.put(R.id.forgot_password, 13);
        sViewsWithIds.put(R.id.title, 8);
    }
    // views
    @NonNull
    private final android.widget.ImageView mboundView5;
    // Inverse Binding Event Handlers
    private InverseBindingListener loginPasswordandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // copies the typed password back into Vm.password
            String textString = TextViewBindingAdapter.getTextString(loginPassword);
            LoginVm vm = mVm;
            if (vm != null) {
                vm.setPassword(textString);
            }
        }
    };
    /**
     * Does the same for the user-name field, writing the text through setUserName.
     */
    private InverseBindingListener loginUserNameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // copies the typed user name back into Vm.userName
            String textString = TextViewBindingAdapter.getTextString(loginUserName);
            LoginVm vm = mVm;
            if (vm != null) {
                vm.setUserName(textString);
            }
        }
    };

    public ActivityUsernameLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills a 14-slot array; sIncludes is null
        // because this layout holds no included binding layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityUsernameLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields: slot 0 for the isShowSoftKey
        // ObservableBoolean and slot 1 for the view model, matching the two cases in
        // onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[7]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[10]
            , (android.widget.TextView) bindings[1]
            , (android.widget.EditText) bindings[4]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.EditText) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (com.valdator.mchatmessenger.widget.TitleLayout) bindings[8]
            );
        // Clears the tags that mapBindings used to locate the bound views; only the root keeps a
        // tag, set by setRootTag.
        this.loginBtn.setTag(null);
        this.loginContainer.setTag(null);
        this.loginGap.setTag(null);
        this.loginLogo.setTag(null);
        this.loginPassword.setTag(null);
        this.loginUserName.setTag(null);
        this.loginUserNameIcon.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // Schedules the first full bind so the views reflect the view model before any change
        // arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. Bit 0x10 is part of every mask in executeBindings
                // (0x13, 0x1a, 0x1e, 0x16, 0x10), so it alone forces every view to rebind and the
                // text watchers to be attached.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 149 is the only variable id accepted here, and it is routed to setVm; any other id
        // leaves the binding untouched and returns false.
        if (149 == variableId) {
            setVm((com.valdator.mchatmessenger.vm.LoginVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.valdator.mchatmessenger.vm.LoginVm Vm) {
        // Moves the observer in local field 1 from the old view model to the new one, so the new
        // model's property changes reach onChangeVm.
        updateRegistration(1, Vm);
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x2 is in every view-model mask, so a new view model rebinds the soft-key
            // visibility, both texts, both icons and the button. It does not reattach the text
            // watchers, because only 0x10 does that.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(149);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change by the local field it was registered under: 0 is isShowSoftKey and 1 is
        // the view model. Returning true tells the library that a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeVmIsShowSoftKey((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeVm((com.valdator.mchatmessenger.vm.LoginVm) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmIsShowSoftKey(androidx.databinding.ObservableBoolean VmIsShowSoftKey, int fieldId) {
        // Only field id 0 counts here. It sets bit 0x1, which appears only in the soft-key mask
        // 0x13.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVm(com.valdator.mchatmessenger.vm.LoginVm Vm, int fieldId) {
        // Id 0 is handled like a new view model (0x2). Id 146 sets 0x4, which appears in the
        // user-name masks 0x1e and 0x16. Id 93 sets 0x8, which appears in the password mask 0x1a
        // and the button mask 0x1e. Any other id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 146) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 93) {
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
        synchronized(this) {
            // Takes and clears the pending bits under the lock, so changes that arrive while the
            // views are updating are kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int VmIsShowSoftKeyViewGONEViewVISIBLE = 0;
        boolean VmPasswordInt6 = false;
        int VmPasswordLength = 0;
        java.lang.String VmPassword = null;
        int VmPasswordInt6ViewVISIBLEViewGONE = 0;
        int VmUserNameInt3ViewVISIBLEViewGONE = 0;
        java.lang.String VmUserName = null;
        boolean VmUserNameInt3 = false;
        boolean VmUserNameInt3VmPasswordInt6 = false;
        androidx.databinding.ObservableBoolean VmIsShowSoftKey = null;
        boolean VmIsShowSoftKeyGet = false;
        com.valdator.mchatmessenger.vm.LoginVm Vm = mVm;

        // 0x1f covers all five input bits, and every update mask below is a subset of it, so with
        // none set nothing is read or updated.
        if ((dirtyFlags & 0x1fL) != 0) {


                if ((dirtyFlags & 0x13L) != 0) {
                        if (Vm != null) {
                            // read Vm.isShowSoftKey
                            VmIsShowSoftKey = Vm.isShowSoftKey;
                        }
                    // Re-registers local field 0 on each pass so the observer follows the current
                    // view model's isShowSoftKey. With no view model this registers null, the
                    // value stays false, and the logo and gap stay VISIBLE.
                    updateRegistration(0, VmIsShowSoftKey);


                        if(VmIsShowSoftKey != null) {
                            // read Vm.isShowSoftKey.get()
                            VmIsShowSoftKeyGet = VmIsShowSoftKey.get();
                        }
                        if((dirtyFlags & 0x13L) != 0) {
                            if(VmIsShowSoftKeyGet) {
                                    dirtyFlags |= 0x400L;
                            }
                            else {
                                    dirtyFlags |= 0x200L;
                            }
                        }


                        // read Vm.isShowSoftKey.get() ? View.GONE : View.VISIBLE
                        VmIsShowSoftKeyViewGONEViewVISIBLE = ((VmIsShowSoftKeyGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                }
                // The password branch runs on bits 0x2, 0x8 or 0x10. A null view model or null
                // password counts as length 0, so mboundView5 stays GONE. For example, "abc123"
                // has length 6 and makes it VISIBLE.
                if ((dirtyFlags & 0x1aL) != 0) {


                        if (Vm != null) {
                            // read Vm.getPassword()
                            VmPassword = Vm.getPassword();
                        }
                        if (VmPassword != null) {
                            // read Vm.password.length()
                            VmPasswordLength = VmPassword.length();
                        }

                        // read VmPasswordLength >= 6
                        VmPasswordInt6 = (VmPasswordLength >= 6);
                        if((dirtyFlags & 0x1aL) != 0) {
                            if(VmPasswordInt6) {
                                    dirtyFlags |= 0x100L;
                            }
                            else {
                                    dirtyFlags |= 0x80L;
                            }
                        }


                        // read VmPasswordLength >= 6 ? View.VISIBLE : View.GONE
                        VmPasswordInt6ViewVISIBLEViewGONE = ((VmPasswordInt6) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    }
                    // The user-name branch treats a null name as length 0: "ab" gives false and
                    // "bob" gives true. The result also sets local bit 0x40, which decides below
                    // whether the password must be read for the button.
                    if ((dirtyFlags & 0x1eL) != 0) {


                        if (Vm != null) {
                            // read Vm.getUserName()
                            VmUserName = Vm.getUserName();
                        }

                        // read Vm.userName.length() >= 3
                        VmUserNameInt3 = (((VmUserName != null) ? (VmUserName.length()) : (0)) >= 3);
                        if((dirtyFlags & 0x1eL) != 0) {
                            if(VmUserNameInt3) {
                                    dirtyFlags |= 0x40L;
                            }
                            else {
                                    dirtyFlags |= 0x20L;
                            }
                        }
                        if((dirtyFlags & 0x16L) != 0) {
                                dirtyFlags |= VmUserNameInt3 ?
                                        0x1000L : 0x800L;
                        }
                        // Icon visibility is recomputed only when the user name or the view model
                        // changed (0x16). A change under field id 93 alone still reads the name
                        // for the button but leaves the icon untouched.
                        if((dirtyFlags & 0x16L) != 0) {

                                // read Vm.userName.length() >= 3 ? View.VISIBLE : View.GONE
                                VmUserNameInt3ViewVISIBLEViewGONE = ((VmUserNameInt3) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                        }
                    }

                // Bit 0x40 means the user name passed its check, so the password length is needed
                // for the && below even if the password branch did not run, such as after a
                // user-name-only change. A null password falls back to the length read above,
                // which is 0 if that branch did not run.
                if ((dirtyFlags & 0x40L) != 0) {

                        if (Vm != null) {
                            // read Vm.getPassword()
                            VmPassword = Vm.getPassword();
                        }

                        // read Vm.password.length() >= 6
                        VmPasswordInt6 = (((VmPassword != null) ? (VmPassword.length()) : (VmPasswordLength)) >= 6);

                    if((dirtyFlags & 0x1aL) != 0) {
                        if(VmPasswordInt6) {
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                        }
                    }
                }
                        // The button is enabled only when both checks pass, for example "bob" with
                        // "abc123". When the name fails, the && never looks at the password value.
                        if ((dirtyFlags & 0x1eL) != 0) {
                            // read (Vm.userName.length() >= 3) && (Vm.password.length() >= 6)
                            VmUserNameInt3VmPasswordInt6 = ((VmUserNameInt3) && (VmPasswordInt6));
                        }
        }
        // batch finished
        if ((dirtyFlags & 0x1eL) != 0) {
            this.loginBtn.setEnabled(VmUserNameInt3VmPasswordInt6);
        }
        // The logo and gap share one value: GONE while isShowSoftKey is true, VISIBLE otherwise.
        if ((dirtyFlags & 0x13L) != 0) {
            this.loginGap.setVisibility(VmIsShowSoftKeyViewGONEViewVISIBLE);
            this.loginLogo.setVisibility(VmIsShowSoftKeyViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // TextViewBindingAdapter.setText leaves the field alone when the text is unchanged, so
            // echoing typed text back does not set off the inverse listener again.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.loginPassword, VmPassword);
            this.mboundView5.setVisibility(VmPasswordInt6ViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Watchers are attached only on a full invalidation (0x10), first from the
            // constructor. setVm does not set this bit, so they stay in place across view-model
            // swaps.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.loginPassword, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, loginPasswordandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.loginUserName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, loginUserNameandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            // The user-name text and its icon update together whenever the name or the view model
            // changed.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.loginUserName, VmUserName);
            this.loginUserNameIcon.setVisibility(VmUserNameInt3ViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

}
