/*
 * Binds a registration form's views to a RegisterUserData object in both directions. Field changes
 * set bits in mDirtyFlags and request a rebind, and executeBindings later reads those bits and
 * pushes the user name, password and show-password state into the views. Three inverse listeners
 * copy edits from the two text fields and the checkbox back into the matching observables, and the
 * clear view's click calls clear on the data. Local field slots 0 to 3 each tie one observed
 * object to one flag bit, so onFieldChange and executeBindings must use the same numbering. The
 * register button is enabled only when the user name is non-empty and the password has more than
 * five characters.
 */
package com.valdator.mchatmessenger.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.valdator.mchatmessenger.R;

/**
 * Implements the click-callback listener so the single callback created in the constructor routes
 * clicks back to _internalCallbackOnClick.
 */
public class FragmentRegisterUserNameBindingImpl extends FragmentRegisterUserNameBinding implements com.valdator.mchatmessenger.generated.callback.OnClickListener.Listener {

  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids that have no binding expression to fixed slots 6 to 12 of the bindings array;
     * slots 1 to 5 hold the tagged bound views and slot 0 holds the root.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    /**
     * Reads the user-name EditText and stores the text into data.userName, dropping the edit when
     * data or its field is null. Writing the field reaches onFieldChange through slot 1, which
     * sets bit 0x2 and schedules a rebind that writes the text back into the view.
     */
    private    InverseBindingListener registerUserIdEditandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // localize variables for thread safety
            // data != null
            boolean dataJavaLangObjectNull = false;
            // data.userName
            androidx.databinding.ObservableField<java.lang.String> dataUserName = null;
            // data.userName != null
            boolean dataUserNameJavaLangObjectNull = false;
            // data
            com.valdator.mchatmessenger.data.RegisterUserData data = mData;
            // callbackArg_0
            java.lang.String callbackArg0 = TextViewBindingAdapter.getTextString(registerUserIdEdit);

            dataJavaLangObjectNull = (data) != (null);
            if (dataJavaLangObjectNull) {
                dataUserName = data.userName;

                dataUserNameJavaLangObjectNull = (dataUserName) != (null);
                if (dataUserNameJavaLangObjectNull) {
                    dataUserName.set(((java.lang.String) (callbackArg0)));
                }
            }
        }
    };
    /**
     * Same path for the password field: the text goes into data.password, which sets bit 0x1
     * through slot 0.
     */
    private    InverseBindingListener registerUserPswEditandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // localize variables for thread safety
            // data.password
            androidx.databinding.ObservableField<java.lang.String> dataPassword = null;
            // data != null
            boolean dataJavaLangObjectNull = false;
            // data.password != null
            boolean dataPasswordJavaLangObjectNull = false;
            // data
            com.valdator.mchatmessenger.data.RegisterUserData data = mData;
            // callbackArg_0
            java.lang.String callbackArg0 = TextViewBindingAdapter.getTextString(registerUserPswEdit);

            dataJavaLangObjectNull = (data) != (null);
            if (dataJavaLangObjectNull) {
                dataPassword = data.password;

                dataPasswordJavaLangObjectNull = (dataPassword) != (null);
                if (dataPasswordJavaLangObjectNull) {
                    dataPassword.set(((java.lang.String) (callbackArg0)));
                }
            }
        }
    };
    /**
     * Copies the checkbox state into data.isShowPwd, so toggling it sets bit 0x4 and the next pass
     * changes the field's input type and the checkbox icon.
     */
    private    InverseBindingListener registerUserShowPswandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // localize variables for thread safety
            // data != null
            boolean dataJavaLangObjectNull = false;
            // callbackArg_0
            boolean callbackArg0 = false;
            // data.isShowPwd
            androidx.databinding.ObservableBoolean dataIsShowPwd = null;
            // data.isShowPwd != null
            boolean dataIsShowPwdJavaLangObjectNull = false;
            // data
            com.valdator.mchatmessenger.data.RegisterUserData data = mData;

            callbackArg0 = registerUserShowPsw.isChecked();
            dataJavaLangObjectNull = (data) != (null);
            if (dataJavaLangObjectNull) {
                dataIsShowPwd = data.isShowPwd;

                dataIsShowPwdJavaLangObjectNull = (dataIsShowPwd) != (null);
                if (dataIsShowPwdJavaLangObjectNull) {
                    dataIsShowPwd.set(((boolean) (callbackArg0)));
                }
            }
        }
    };

    static {
        sIncludes = null;
        sViewsWithIds.put(R.id.register_user_title, 6);
        sViewsWithIds.put(R.id.register_user_id_line, 7);
        sViewsWithIds.put(R.id.register_user_psw_line, 8);
        sViewsWithIds.put(R.id.register_user_psw_tip, 9);
        sViewsWithIds.put(R.id.register_user_phone, 10);
        sViewsWithIds.put(R.id.iv_agree, 11);
        sViewsWithIds.put(R.id.register_user_declarations, 12);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The only click listener, with source id 1; it is attached to the clear view only on a pass
     * that carries bit 0x10.
     */
    private final android.view.View.OnClickListener mCallback;
    // Guarded By: this
    private long mDirtyFlags = -1L;

    public FragmentRegisterUserNameBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Reserves 13 slots, indices 0 through 12, which matches the highest slot 12 in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentRegisterUserNameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observed local fields: password, userName, isShowPwd and data, in
        // slots 0 to 3.
        super(bindingComponent, root, 4
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.EditText) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.view.View) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.EditText) bindings[3]
            , (android.view.View) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.CheckBox) bindings[4]
            , (com.valdator.mchatmessenger.widget.TitleLayout) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // These tags served only to locate the views during mapping; clearing them leaves each
        // view's tag free.
        this.mboundView0.setTag(null);
        this.registerUserIdEdit.setTag(null);
        this.registerUserIdEditClear.setTag(null);
        this.registerUserPswEdit.setTag(null);
        this.registerUserRegister.setTag(null);
        this.registerUserShowPsw.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new com.valdator.mchatmessenger.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 0x10 alone is enough because every mask tested in
                // executeBindings (0x1f, 0x19, 0x1b, 0x1a, 0x1c) includes it, so all values are
                // re-read and the listeners are installed.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including bits raised by observable changes that have
            // not been bound yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 31 is the same property id that setData reports through notifyPropertyChanged; any other
        // id leaves the binding unchanged and returns false.
        if (31 == variableId) {
            setData((com.valdator.mchatmessenger.data.RegisterUserData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.valdator.mchatmessenger.data.RegisterUserData Data) {
        // Registering slot 3 before storing the field moves observation from the previous object
        // to the new one, so a replaced object's notifications no longer reach onFieldChange.
        updateRegistration(3, Data);
        this.mData = Data;
        synchronized(this) {
            // Bit 0x8 alone makes the next pass re-read all three nested fields, because 0x19,
            // 0x1b and 0x1c all include it.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that was passed to updateRegistration. A true return reports
        // the change as handled so that a rebind follows; unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeDataPassword((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeDataUserName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeDataIsShowPwd((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeData((com.valdator.mchatmessenger.data.RegisterUserData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDataPassword(androidx.databinding.ObservableField<java.lang.String> DataPassword, int fieldId) {
        // Only fieldId 0, a change of the whole value, sets the bit; any other property id on the
        // field is ignored and returns false.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeDataUserName(androidx.databinding.ObservableField<java.lang.String> DataUserName, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeDataIsShowPwd(androidx.databinding.ObservableBoolean DataIsShowPwd, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeData(com.valdator.mchatmessenger.data.RegisterUserData Data, int fieldId) {
        switch (fieldId) {
            // A whole-object notification from data sets the same bit as setData, so all three
            // nested observables are read again.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies the flags and clears them under the lock, so a change that arrives while the
        // views are being updated sets fresh bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.valdator.mchatmessenger.data.RegisterUserData data = mData;
        androidx.databinding.ObservableField<java.lang.String> dataPassword = null;
        java.lang.String dataPasswordGet = null;
        int dataPasswordGetLength = 0;
        boolean isPasswordLongEnough = false;
        androidx.databinding.ObservableField<java.lang.String> dataUserName = null;
        java.lang.String dataUserNameGet = null;
        int dataUserNameGetLength = 0;
        boolean hasUserName = false;
        int registerUserIdEditClearVisibility = 0;
        androidx.databinding.ObservableBoolean dataIsShowPwd = null;
        boolean dataIsShowPwdGet = false;
        int registerUserPswEditAndroidInputTypeDataIsShowPwdGetTextPasswordInt1Int129 = 0;
        android.graphics.drawable.Drawable registerUserShowPswAndroidBackgroundDataIsShowPwdGetIconPswShowAndroidBackgroundRegisterUserShowPswAndroidBackgroundIconPswHide = null;
        boolean isValid = false;

        // 0x1f covers bits 0 to 4. With none of them set, nothing is read, bit 0x100 is never
        // raised, and every view update below is skipped.
        if ((dirtyFlags & 0x1fL) != 0) {

            // 0x19 means password, data or the initial pass.
            if ((dirtyFlags & 0x19L) != 0) {
                // read data.password
                dataPassword = (data != null) ? data.password : null;
                // Re-registering slot 0 on every read keeps observation on whichever password
                // object data currently holds, and drops observation when that object is null.
                updateRegistration(0, dataPassword);

                // read data.password.get()
                dataPasswordGet = (dataPassword != null) ? dataPassword.get() : null;
            }
            // 0x1b also includes the password bit, because the register button's enabled state
            // depends on both fields.
            if ((dirtyFlags & 0x1bL) != 0) {
                // read data.userName
                dataUserName = (data != null) ? data.userName : null;
                updateRegistration(1, dataUserName);

                // read data.userName.get()
                dataUserNameGet = (dataUserName != null) ? dataUserName.get() : null;

                // A null or empty user name gives length 0; for example "bob" gives 3, so
                // hasUserName becomes true.
                dataUserNameGetLength = (dataUserNameGet != null) ? dataUserNameGet.length() : 0;
                hasUserName = (dataUserNameGetLength) > (0);
                // the password length is only evaluated when a user name is present
                if (hasUserName) {
                    // Bit 0x100 requests the password length check further down. Without a user
                    // name that check never runs and isPasswordLongEnough stays false.
                    dirtyFlags |= 0x100L;
                }
                else {
                    dirtyFlags |= 0x80L;
                }
                if ((dirtyFlags & 0x1aL) != 0) {
                    dirtyFlags |= hasUserName ? 0x1000L : 0x800L;
                }
                if ((dirtyFlags & 0x1aL) != 0 && !hasUserName) {
                    // With a user name the visibility keeps its default of 0, which is
                    // View.VISIBLE, so the clear view shows only while the name field has text.
                    registerUserIdEditClearVisibility = android.view.View.INVISIBLE;
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                // read data.isShowPwd
                dataIsShowPwd = (data != null) ? data.isShowPwd : null;
                updateRegistration(2, dataIsShowPwd);

                // read data.isShowPwd.get()
                dataIsShowPwdGet = (dataIsShowPwd != null) ? dataIsShowPwd.get() : false;

                if (dataIsShowPwdGet) {
                    dirtyFlags |= 0x40L | 0x400L;
                }
                else {
                    dirtyFlags |= 0x20L | 0x200L;
                }
                // 1 = plain text, 129 = text password
                registerUserPswEditAndroidInputTypeDataIsShowPwdGetTextPasswordInt1Int129 = ((dataIsShowPwdGet) ? (1) : (129));
                // Both drawables are resolved through AppCompatResources with the checkbox's own
                // context on each pass that touches bit 0x4, 0x8 or 0x10.
                registerUserShowPswAndroidBackgroundDataIsShowPwdGetIconPswShowAndroidBackgroundRegisterUserShowPswAndroidBackgroundIconPswHide = ((dataIsShowPwdGet) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(registerUserShowPsw.getContext(), R.drawable.icon_psw_show)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(registerUserShowPsw.getContext(), R.drawable.icon_psw_hide)));
            }
        }
        // Reads the password again here because, when only the user name changed, the 0x19 block
        // above was skipped and dataPasswordGet is still null.
        if ((dirtyFlags & 0x100L) != 0) {
            if (data != null) {
                // read data.password
                dataPassword = data.password;
            }
            updateRegistration(0, dataPassword);

            if (dataPassword != null) {
                // read data.password.get()
                dataPasswordGet = dataPassword.get();
            }

            dataPasswordGetLength = (dataPasswordGet != null) ? dataPasswordGet.length() : 0;
            // Needs more than five characters: "abcde" (5) stays false, while "abc123" (6) counts
            // as long enough.
            isPasswordLongEnough = (dataPasswordGetLength) > (5);
        }
        // isValid stays false without a user name, whatever the password is; for example, name
        // "bob" with password "abc123" enables the button.
        if ((dirtyFlags & 0x1bL) != 0 && hasUserName) {
            isValid = isPasswordLongEnough;
        }

        if ((dirtyFlags & 0x1aL) != 0) {
            // Runs for a user-name change, a data change or the initial pass; the clear view's
            // visibility is updated together with the text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.registerUserIdEdit, dataUserNameGet);
            this.registerUserIdEditClear.setVisibility(registerUserIdEditClearVisibility);
        }
        // Bit 0x10 is set only through invalidateAll, so the text watchers, the checkbox listener
        // and the click callback are attached on a full invalidation, not on each data change.
        if ((dirtyFlags & 0x10L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.registerUserIdEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, registerUserIdEditandroidTextAttrChanged);
            this.registerUserIdEditClear.setOnClickListener(mCallback);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.registerUserPswEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, registerUserPswEditandroidTextAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.registerUserShowPsw, (androidx.databinding.adapters.CompoundButtonBindingAdapter.OnCheckedChanged)null, registerUserShowPswandroidCheckedAttrChanged);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.registerUserPswEdit, dataPasswordGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // AutoBindingAdapter.setEditInputType receives 1 or 129, and the background and
            // checked state come from the same isShowPwd value, so the field, icon and checkbox
            // agree.
            com.valdator.mchatmessenger.mvvm.AutoBindingAdapter.setEditInputType(this.registerUserPswEdit, registerUserPswEditAndroidInputTypeDataIsShowPwdGetTextPasswordInt1Int129);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.registerUserShowPsw, registerUserShowPswAndroidBackgroundDataIsShowPwdGetIconPswShowAndroidBackgroundRegisterUserShowPswAndroidBackgroundIconPswHide);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.registerUserShowPsw, dataIsShowPwdGet);
        }
        if ((dirtyFlags & 0x1bL) != 0) {
            // Updated whenever either text field or data changes, since 0x1b covers both fields.
            this.registerUserRegister.setEnabled(isValid);
        }
    }

    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // data != null
        boolean dataJavaLangObjectNull = false;
        // data
        com.valdator.mchatmessenger.data.RegisterUserData data = mData;

        // There is only one callback id, so sourceId is never consulted; with no data set, the
        // click does nothing.
        dataJavaLangObjectNull = (data) != (null);
        if (dataJavaLangObjectNull) {
            data.clear();
        }
    }

    /* flag mapping
        flag 0 (0x1L): data.password
        flag 1 (0x2L): data.userName
        flag 2 (0x4L): data.isShowPwd
        flag 3 (0x8L): data
        flag 4 (0x10L): null
        flag 8 (0x100L): data.userName.get().length() > 0
    flag mapping end*/
}
