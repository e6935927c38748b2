/*
 * Keeps a login screen's views in step with a LoginUserData holder in both directions. The setter
 * and the observable-field callbacks record changed inputs as bits in mDirtyFlags and request a
 * rebind. executeBindings then takes and clears those bits under the lock and pushes only the
 * affected values into the views. Three inverse listeners copy the account text, the password text
 * and the show-password check state back into the holder's fields. A click on the clear icon calls
 * clear() on the holder, and the login button is enabled only while the account text is non-empty
 * and the password is longer than five characters.
 */
package com.valdator.mchatmessenger.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valdator.mchatmessenger.R;

/**
 * Implementing the click Listener lets the shared OnClickListener built in the constructor route
 * clicks on the clear icon back to _internalCallbackOnClick.
 */
public class ActivityLoginUserBindingImpl extends ActivityLoginUserBinding implements com.valdator.mchatmessenger.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These views have ids but no bound values, and each is mapped to a fixed slot from 6 to
        // 13 of the bindings array. Slots 0 to 5 hold the views whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.auto_camera, 6);
        sViewsWithIds.put(R.id.login_user_title, 7);
        sViewsWithIds.put(R.id.login_user_edit_line, 8);
        sViewsWithIds.put(R.id.login_user_psw_line, 9);
        sViewsWithIds.put(R.id.login_user_other_way, 10);
        sViewsWithIds.put(R.id.login_user_find, 11);
        sViewsWithIds.put(R.id.iv_agree, 12);
        sViewsWithIds.put(R.id.login_phone_declarations, 13);
    }
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener loginUserEditandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Fires when the account EditText's text changes and copies the current text into
        // data.userId. Nothing is stored while mData or its userId field is null, so edits made
        // before setData are not kept in any holder.
        @Override
        public void onChange() {
            // Inverse of data.userId.get()
            //         is data.userId.set((java.lang.String) loginUserEdit.getText())
            // data
            com.valdator.mchatmessenger.data.LoginUserData dataJavaLangObjectNull = mData;
            // data.userId
            androidx.databinding.ObservableField<java.lang.String> dataUserId = null;
            // data != null
            boolean dataJavaLangObjectNullBoolean = false;
            // data.userId != null
            boolean dataUserIdJavaLangObjectNull = false;

            dataJavaLangObjectNullBoolean = (dataJavaLangObjectNull) != (null);
            if (dataJavaLangObjectNullBoolean) {

                dataUserId = dataJavaLangObjectNull.userId;

                dataUserIdJavaLangObjectNull = (dataUserId) != (null);
                if (dataUserIdJavaLangObjectNull) {

                    // Setting the field can notify its observers, and because executeBindings
                    // registers it as local field 2, that notification marks bit 0x4 and
                    // re-evaluates the clear icon and the login button.
                    dataUserId.set(((java.lang.String) (androidx.databinding.adapters.TextViewBindingAdapter.getTextString(loginUserEdit))));
                }
            }
        }
    };
    /**
     * Writes the password EditText back into data.psw with the same null guards. A resulting
     * notification arrives as local field 0 (bit 0x1).
     */
    private androidx.databinding.InverseBindingListener loginUserPswandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of data.psw.get()
            //         is data.psw.set((java.lang.String) loginUserPsw.getText())
            // data
            com.valdator.mchatmessenger.data.LoginUserData dataJavaLangObjectNull = mData;
            // data.psw
            androidx.databinding.ObservableField<java.lang.String> dataPsw = null;
            // data != null
            boolean dataJavaLangObjectNullBoolean = false;
            // data.psw != null
            boolean dataPswJavaLangObjectNull = false;

            dataJavaLangObjectNullBoolean = (dataJavaLangObjectNull) != (null);
            if (dataJavaLangObjectNullBoolean) {

                dataPsw = dataJavaLangObjectNull.psw;

                dataPswJavaLangObjectNull = (dataPsw) != (null);
                if (dataPswJavaLangObjectNull) {

                    dataPsw.set(((java.lang.String) (androidx.databinding.adapters.TextViewBindingAdapter.getTextString(loginUserPsw))));
                }
            }
        }
    };
    /**
     * Writes the CheckBox state back into data.showPsw. A resulting notification arrives as local
     * field 3 (bit 0x8), which switches the password input type and icon on the next pass.
     */
    private androidx.databinding.InverseBindingListener loginUserPswShowandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of data.showPsw.get()
            //         is data.showPsw.set((boolean) loginUserPswShow.isChecked())
            // data
            com.valdator.mchatmessenger.data.LoginUserData dataJavaLangObjectNull = mData;
            // data.showPsw
            androidx.databinding.ObservableBoolean dataShowPsw = null;
            // data != null
            boolean dataJavaLangObjectNullBoolean = false;
            // data.showPsw != null
            boolean dataShowPswJavaLangObjectNull = false;

            dataJavaLangObjectNullBoolean = (dataJavaLangObjectNull) != (null);
            if (dataJavaLangObjectNullBoolean) {

                dataShowPsw = dataJavaLangObjectNull.showPsw;

                dataShowPswJavaLangObjectNull = (dataShowPsw) != (null);
                if (dataShowPswJavaLangObjectNull) {

                    dataShowPsw.set(((boolean) (loginUserPswShow.isChecked())));
                }
            }
        }
    };
    /**
     * Pending-change bits are 0x1 data.psw, 0x2 data, 0x4 data.userId, 0x8 data.showPsw and 0x10
     * for a full rebind that also attaches listeners. Starting at -1 sets every bit until
     * invalidateAll in the constructor replaces the value with 0x10.
     */
    private long mDirtyFlags = -1L;
    /**
     * One listener instance with source id 1 serves the clear icon and forwards each click to
     * _internalCallbackOnClick.
     */
    private final android.view.View.OnClickListener mCallback24;
    public ActivityLoginUserBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view into a 14-slot array whose indices match the casts in
        // the private constructor and the entries of sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityLoginUserBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the count of observable local fields this binding tracks, ids 0 to 3 in
        // onFieldChange. The mapped views follow in the order the superclass declares its fields.
        super(bindingComponent, root, 4
            , (com.valdator.mchatmessenger.view.CameraSurfaceView) bindings[6]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.EditText) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.view.View) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.widget.EditText) bindings[3]
            , (android.view.View) bindings[9]
            , (android.widget.CheckBox) bindings[4]
            , (com.valdator.mchatmessenger.widget.TitleLayout) bindings[7]
            );
        this.container.setTag(null);
        this.loginUserEdit.setTag(null);
        this.loginUserEditClear.setTag(null);
        this.loginUserLogin.setTag(null);
        this.loginUserPsw.setTag(null);
        this.loginUserPswShow.setTag(null);
        setRootTag(root);
        // The first executeBindings pass, requested by invalidateAll, attaches this listener to
        // the clear icon under bit 0x10.
        mCallback24 = new com.valdator.mchatmessenger.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning replaces any bits set earlier. 0x10 alone still matches every mask in
                // executeBindings (0x13, 0x17, 0x16, 0x1a), so every view value is recomputed and
                // all listeners are attached.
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
        // Only variable id 31 is accepted, the same id setData reports through
        // notifyPropertyChanged. Any other id returns false, and an object of another type fails
        // the cast with ClassCastException.
        if (31 == variableId) {
            setData((com.valdator.mchatmessenger.data.LoginUserData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.valdator.mchatmessenger.data.LoginUserData Data) {
        // Observing the new holder as local field 1 routes its own change notifications to
        // onChangeData. Its nested fields are registered later, inside executeBindings.
        updateRegistration(1, Data);
        this.mData = Data;
        synchronized(this) {
            // Bit 0x2 appears in every mask of executeBindings, so a new holder refreshes all
            // bound views. It does not re-attach listeners, because that needs bit 0x10.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids match the updateRegistration calls: 0 data.psw, 1 data, 2 data.userId, 3
        // data.showPsw. Any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeDataPsw((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeData((com.valdator.mchatmessenger.data.LoginUserData) object, fieldId);
            case 2 :
                return onChangeDataUserId((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeDataShowPsw((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDataPsw(androidx.databinding.ObservableField<java.lang.String> DataPsw, int fieldId) {
        // Only a whole-object notification (BR._all) marks a bit here and in the three sibling
        // handlers. Any other property id returns false and leaves the flags untouched.
        if (fieldId == com.valdator.mchatmessenger.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeData(com.valdator.mchatmessenger.data.LoginUserData Data, int fieldId) {
        if (fieldId == com.valdator.mchatmessenger.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataUserId(androidx.databinding.ObservableField<java.lang.String> DataUserId, int fieldId) {
        if (fieldId == com.valdator.mchatmessenger.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataShowPsw(androidx.databinding.ObservableBoolean DataShowPsw, int fieldId) {
        if (fieldId == com.valdator.mchatmessenger.BR._all) {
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
        // Taking the flags and zeroing them under the same lock means a change that arrives while
        // the views are being updated sets fresh bits, which stay pending for a later pass instead
        // of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.valdator.mchatmessenger.data.LoginUserData data = mData;
        androidx.databinding.ObservableField<java.lang.String> dataPsw = null;
        java.lang.String dataPswGet = null;
        androidx.databinding.ObservableField<java.lang.String> dataUserId = null;
        java.lang.String dataUserIdGet = null;
        boolean dataUserIdNotEmpty = false;
        int loginUserEditClearVisibility = 0;
        androidx.databinding.ObservableBoolean dataShowPsw = null;
        boolean dataShowPswGet = false;
        int loginUserPswInputType = 0;
        android.graphics.drawable.Drawable loginUserPswShowBackground = null;
        boolean dataPswLongEnough = false;
        boolean loginUserLoginEnabled = false;

        // 0x1f covers every input bit. The branch bits above 0x10 are added only to this local
        // copy, never to mDirtyFlags.
        if ((dirtyFlags & 0x1fL) != 0) {

            if ((dirtyFlags & 0x13L) != 0) {
                        // read data.psw
                        dataPsw = data != null ? data.psw : null;
                        // Observes whichever psw field the current holder has, replacing the
                        // previous registration at id 0. A null holder or field reads as a null
                        // string.
                        updateRegistration(0, dataPsw);
                        // read data.psw.get()
                        dataPswGet = dataPsw != null ? dataPsw.get() : null;
            }
            // The password bit is part of this mask because the login button's state, computed
            // below, needs the account text as well as the password.
            if ((dirtyFlags & 0x17L) != 0) {
                        // read data.userId
                        dataUserId = data != null ? data.userId : null;
                        updateRegistration(2, dataUserId);
                        // read data.userId.get()
                        dataUserIdGet = dataUserId != null ? dataUserId.get() : null;
                        // read data.userId.get().length() > 0
                        dataUserIdNotEmpty = (dataUserIdGet != null ? dataUserIdGet.length() : 0) > 0;
                // Records which branch of the login-enabled expression applies: 0x100 when the
                // account text is non-empty, so the password length must be checked, and 0x80
                // otherwise. For example, userId "" gives length 0, then 0x80, so the password is
                // never examined for the button.
                if((dirtyFlags & 0x17L) != 0) {
                    if(dataUserIdNotEmpty) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                if((dirtyFlags & 0x16L) != 0) {
                    if(dataUserIdNotEmpty) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                        // read data.userId.get().length() > 0 ? View.VISIBLE : View.INVISIBLE
                        loginUserEditClearVisibility = ((dirtyFlags & 0x16L) != 0 && !dataUserIdNotEmpty) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE);
            }
            // A null holder or showPsw field reads as false, which keeps the password masked and
            // shows icon_psw_hide.
            if ((dirtyFlags & 0x1aL) != 0) {
                        // read data.showPsw
                        dataShowPsw = data != null ? data.showPsw : null;
                        updateRegistration(3, dataShowPsw);
                        // read data.showPsw.get()
                        dataShowPswGet = dataShowPsw != null ? dataShowPsw.get() : false;
                if((dirtyFlags & 0x1aL) != 0) {
                    if(dataShowPswGet) {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x200L;
                    }
                }
                        // read data.showPsw.get() ? plain text : password text
                        loginUserPswInputType = (dataShowPswGet) ? (android.text.InputType.TYPE_CLASS_TEXT) : (android.text.InputType.TYPE_CLASS_TEXT | android.text.InputType.TYPE_TEXT_VARIATION_PASSWORD);
                        // read data.showPsw.get() ? R.drawable.icon_psw_show : R.drawable.icon_psw_hide
                        loginUserPswShowBackground = androidx.appcompat.content.res.AppCompatResources.getDrawable(loginUserPswShow.getContext(), dataShowPswGet ? com.valdator.mchatmessenger.R.drawable.icon_psw_show : com.valdator.mchatmessenger.R.drawable.icon_psw_hide);
            }
        }
        // Runs only when the account text is non-empty (bit 0x100), so the password is read again
        // here even if the 0x13 block already read it. For example, "bob" with "secret1" (7
        // characters) gives true, while "abc" gives false.
        if ((dirtyFlags & 0x100L) != 0) {

                if (data != null) {
                    // read data.psw
                    dataPsw = data.psw;
                }
                updateRegistration(0, dataPsw);
                if (dataPsw != null) {
                    // read data.psw.get()
                    dataPswGet = dataPsw.get();
                }
                // read data.psw.get().length() > 5
                dataPswLongEnough = (dataPswGet != null ? dataPswGet.length() : 0) > 5;
        }
        // With an empty account text, dataPswLongEnough is never computed and stays false, and the
        // ternary returns false in either case.
        if ((dirtyFlags & 0x17L) != 0) {

                // read data.userId.get().length() > 0 ? data.psw.get().length() > 5 : false
                loginUserLoginEnabled = ((dataUserIdNotEmpty) ? (dataPswLongEnough) : (false));
        }

        // This mask excludes the password and show-password bits, so editing those does not push
        // the account text back into its EditText.
        if ((dirtyFlags & 0x16L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.loginUserEdit, dataUserIdGet);
            this.loginUserEditClear.setVisibility(loginUserEditClearVisibility);
        }
        // Listeners are attached only on a full rebind. setData alone does not re-attach them, but
        // they read mData when an event fires, so they follow any later holder.
        if ((dirtyFlags & 0x10L) != 0) {

            // Only the last slot gets a callback, so each text change runs just the write-back
            // listener.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.loginUserEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, loginUserEditandroidTextAttrChanged);
            this.loginUserEditClear.setOnClickListener(mCallback24);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.loginUserPsw, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, loginUserPswandroidTextAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.loginUserPswShow, null, loginUserPswShowandroidCheckedAttrChanged);
        }
        if ((dirtyFlags & 0x17L) != 0) {

                this.loginUserLogin.setEnabled(loginUserLoginEnabled);
        }
        if ((dirtyFlags & 0x13L) != 0) {

            // Reapplies the password text whenever the holder, data.psw or a full rebind is dirty.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.loginUserPsw, dataPswGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // Input type, background icon and check state are all driven by the single
            // dataShowPswGet value, so the mask, the icon and the CheckBox agree after each pass.
            com.valdator.mchatmessenger.mvvm.AutoBindingAdapter.setEditInputType(this.loginUserPsw, loginUserPswInputType);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.loginUserPswShow, loginUserPswShowBackground);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.loginUserPswShow, dataShowPswGet);
        }
    }

    /**
     * Handles clicks from mCallback24. sourceId is not examined, so every routed click clears the
     * current holder, and with no holder bound the click does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // data
        com.valdator.mchatmessenger.data.LoginUserData data = mData;

        // callback for clear view
        if (data != null) {
                // data::clear
                data.clear();
        }
    }
}
