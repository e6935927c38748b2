/*
 * Two-way binding between a registration form and a RegisterUserData model. The form has a
 * user-name field, a password field, a show-password check box, a clear button and a register
 * button. Changes to the model's observable fields set bits in a shared dirty mask.
 * executeBindings later takes that mask and pushes only the affected values into the views:
 * clear-button visibility, password input type and icon, and whether register is enabled. User
 * edits flow back through three inverse listeners into the same observable fields. A click on the
 * clear button calls data.clear(), and the static inflate and bind methods build instances after
 * checking the root view's layout tag.
 */
package com.galvatra.mliao.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galvatra.mliao.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * Implements the click listener interface so one callback object can forward the clear button's
 * clicks to _internalCallbackOnClick.
 */
public class FragmentRegisterUserNameBinding extends android.databinding.ViewDataBinding  implements android.databinding.generated.callback.OnClickListener.Listener{

    /**
     * Null because the layout has no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids that have no binding expression to slots 6 to 11 of the bindings array.
        // Slots 0 to 5 belong to the root and to the tagged views that do carry expressions.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.register_user_title, 6);
        sViewsWithIds.put(R.id.register_user_id_line, 7);
        sViewsWithIds.put(R.id.register_user_psw_line, 8);
        sViewsWithIds.put(R.id.register_user_psw_tip, 9);
        sViewsWithIds.put(R.id.register_user_phone, 10);
        sViewsWithIds.put(R.id.register_user_declarations, 11);
    }
    // views
    @NonNull
    public final android.widget.TextView registerUserDeclarations;
    @NonNull
    public final android.widget.EditText registerUserIdEdit;
    @NonNull
    public final android.widget.ImageView registerUserIdEditClear;
    @NonNull
    public final android.view.View registerUserIdLine;
    @NonNull
    public final android.widget.TextView registerUserPhone;
    @NonNull
    public final android.widget.EditText registerUserPswEdit;
    @NonNull
    public final android.view.View registerUserPswLine;
    @NonNull
    public final android.widget.TextView registerUserPswTip;
    @NonNull
    public final android.widget.TextView registerUserRegister;
    @NonNull
    public final android.widget.CheckBox registerUserShowPsw;
    @NonNull
    public final com.galvatra.mliao.widget.TitleLayout registerUserTitle;
    // variables
    @Nullable
    private com.galvatra.mliao.data.RegisterUserData mData;
    // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener registerUserIdEditandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        // Per-listener hook that PatchProxy consults before the method body runs.
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onChange() {
            // When PatchProxy reports the call as supported, the rest of the listener is skipped.
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1569, new java.lang.Class[0], void.class).isSupported) {
                return;
            }
            // Inverse of mData.userName.get()
            //         is mData.userName.set((String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(registerUserIdEdit);
            // localize variables for thread safety
            // mData
            com.galvatra.mliao.data.RegisterUserData mData = FragmentRegisterUserNameBinding.this.mData;
            // mData != null
            boolean mDataJavaLangObjectNull = false;
            // mData.userName != null
            boolean mDataUserNameJavaLangObjectNull = false;
            // mData.userName
            android.databinding.ObservableField<java.lang.String> mDataUserName = null;


            // The model can be absent before setData is called. In that case the typed text is
            // dropped instead of throwing.
            mDataJavaLangObjectNull = (mData) != (null);
            if (mDataJavaLangObjectNull) {


                // The field is read from the local copy of mData, so a concurrent setData cannot
                // swap the model between the null check and the write.
                mDataUserName = mData.userName;

                mDataUserNameJavaLangObjectNull = (mDataUserName) != (null);
                if (mDataUserNameJavaLangObjectNull) {




                    // Writing into the observable fires onFieldChange with slot 0, which marks bit
                    // 0x1 and schedules a rebind. The clear button's visibility and the register
                    // button's state are refreshed that way.
                    mDataUserName.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Mirror of the user-name listener for the password field. A successful write lands in
     * registration slot 3 and dirty bit 0x8.
     */
    private android.databinding.InverseBindingListener registerUserPswEditandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onChange() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1570, new java.lang.Class[0], void.class).isSupported) {
                return;
            }
            // Inverse of mData.password.get()
            //         is mData.password.set((String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(registerUserPswEdit);
            // localize variables for thread safety
            // mData.password
            android.databinding.ObservableField<java.lang.String> mDataPassword = null;
            // mData
            com.galvatra.mliao.data.RegisterUserData mData = FragmentRegisterUserNameBinding.this.mData;
            // mData != null
            boolean mDataJavaLangObjectNull = false;
            // mData.password != null
            boolean mDataPasswordJavaLangObjectNull = false;


            // A null model or a null password observable makes the edit a no-op for the model.
            mDataJavaLangObjectNull = (mData) != (null);
            if (mDataJavaLangObjectNull) {


                mDataPassword = mData.password;

                mDataPasswordJavaLangObjectNull = (mDataPassword) != (null);
                if (mDataPasswordJavaLangObjectNull) {




                    mDataPassword.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Copies the check box's checked state into isShowPwd. That in turn flips the password field's
     * input type and icon through dirty bit 0x2.
     */
    private android.databinding.InverseBindingListener registerUserShowPswandroidCheckedAttrChanged = new android.databinding.InverseBindingListener() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onChange() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1571, new java.lang.Class[0], void.class).isSupported) {
                return;
            }
            // Inverse of mData.isShowPwd.get()
            //         is mData.isShowPwd.set((boolean) callbackArg_0)
            boolean callbackArg_0 = registerUserShowPsw.isChecked();
            // localize variables for thread safety
            // mData
            com.galvatra.mliao.data.RegisterUserData mData = FragmentRegisterUserNameBinding.this.mData;
            // mData != null
            boolean mDataJavaLangObjectNull = false;
            // mData.isShowPwd
            android.databinding.ObservableBoolean mDataIsShowPwd = null;
            // mData.isShowPwd != null
            boolean mDataIsShowPwdJavaLangObjectNull = false;


            // Same null guards as the text listeners: with no model, toggling the box changes only
            // the view.
            mDataJavaLangObjectNull = (mData) != (null);
            if (mDataJavaLangObjectNull) {


                mDataIsShowPwd = mData.isShowPwd;

                mDataIsShowPwdJavaLangObjectNull = (mDataIsShowPwd) != (null);
                if (mDataIsShowPwdJavaLangObjectNull) {




                    // Setting isShowPwd triggers onFieldChange slot 1. The next executeBindings
                    // then re-applies setChecked with the value the box already shows.
                    mDataIsShowPwd.set(((boolean) (callbackArg_0)));
                }
            }
        }
    };
    // Callback functions
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    // ChangeQuickRedirect
    public static com.meituan.robust.ChangeQuickRedirect changeQuickRedirect;
    /**
     * Bit mask of pending work. 0x1 is userName, 0x2 isShowPwd, 0x4 the data variable, 0x8
     * password, and 0x10 a full rebind that also attaches listeners. Bits from 0x20 to 0x1000 are
     * only set on the local copy inside executeBindings to record which branch a condition took.
     * Starting at -1 means every bit is set until invalidateAll narrows it.
     */
    private long mDirtyFlags = -1;
    /**
     * Root ConstraintLayout taken from slot 0. Its tag is cleared once it is bound.
     */
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;

    /**
     * Must receive the view whose tag bind() has already checked, since mapBindings relies on the
     * tags of the layout.
     */
    public FragmentRegisterUserNameBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Reserves four local observable slots: 0 userName, 1 isShowPwd, 2 the data object, 3
        // password. These match the cases in onFieldChange.
        super(bindingComponent, root, 4);
        // Walks the view tree once and fills twelve slots. Tagged views land at indices 0 to 5,
        // and views listed in sViewsWithIds land at their mapped index.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        // Clearing the tags of bound views keeps them from being treated as binding markers again
        // later.
        this.mboundView0.setTag(null);
        this.registerUserDeclarations = (android.widget.TextView) bindings[11];
        this.registerUserIdEdit = (android.widget.EditText) bindings[1];
        this.registerUserIdEdit.setTag(null);
        this.registerUserIdEditClear = (android.widget.ImageView) bindings[2];
        this.registerUserIdEditClear.setTag(null);
        this.registerUserIdLine = (android.view.View) bindings[7];
        this.registerUserPhone = (android.widget.TextView) bindings[10];
        this.registerUserPswEdit = (android.widget.EditText) bindings[3];
        this.registerUserPswEdit.setTag(null);
        this.registerUserPswLine = (android.view.View) bindings[8];
        this.registerUserPswTip = (android.widget.TextView) bindings[9];
        this.registerUserRegister = (android.widget.TextView) bindings[5];
        this.registerUserRegister.setTag(null);
        this.registerUserShowPsw = (android.widget.CheckBox) bindings[4];
        this.registerUserShowPsw.setTag(null);
        this.registerUserTitle = (com.galvatra.mliao.widget.TitleLayout) bindings[6];
        // Marks the root so the binding can later be found from the view.
        setRootTag(root);
        // listeners
        mCallback2 = new android.databinding.generated.callback.OnClickListener(this, 1);
        // The constructor ends by scheduling a full pass. That first pass attaches the text
        // watchers, check listener and click listener, which are only set under bit 0x10.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        // PatchProxy call ids differ per method, so each method is routed separately.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1557, new java.lang.Class[0], void.class).isSupported) {
            return;
        }
        synchronized(this) {
                // Assigns 0x10 rather than OR-ing it in. Because every mask tested in
                // executeBindings includes 0x10, this one bit forces every branch to run.
                mDirtyFlags = 0x10L;
        }
        // Only schedules the pass, and executeBindings does the work later. Callers that need the
        // views updated at once must execute pending bindings themselves.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including the initial -1. A fresh instance therefore reports
            // pending work until its first executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // If PatchProxy supports the call, its boxed Boolean becomes the result without the id
        // being checked.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(variableId), variable}, this, changeQuickRedirect, false, 1558, new java.lang.Class[]{int.class, java.lang.Object.class}, boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        boolean variableSet = true;
        // Id 29 is the only variable this layout declares, and the same id is passed to
        // notifyPropertyChanged in setData. Any other id returns false so callers can tell the
        // variable was not accepted. A wrong type for id 29 would fail the cast.
        if (29 == variableId) {
            setData((com.galvatra.mliao.data.RegisterUserData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable com.galvatra.mliao.data.RegisterUserData Data) {
        if (!PatchProxy.proxy(new Object[]{Data}, this, changeQuickRedirect, false, 1559, new java.lang.Class[]{com.galvatra.mliao.data.RegisterUserData.class}, void.class).isSupported) {
            // Registers the new model in slot 2 before storing it, so listening moves off any
            // previous model. Passing null is accepted and leaves all fields unbound on the next
            // pass.
            updateRegistration(2, Data);
            this.mData = Data;
            synchronized(this) {
                // Bit 0x4 is in the masks 0x1d, 0x15, 0x16 and 0x1c. A new model therefore
                // re-reads every field and re-applies every view property except the one-time
                // listeners.
                mDirtyFlags |= 0x4L;
            }
            // Announces the change of variable 29 to observers of this binding before a rebind is
            // requested.
            notifyPropertyChanged(29);
            super.requestRebind();
        }
    }
    @Nullable
    public com.galvatra.mliao.data.RegisterUserData getData() {
        return mData;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(localFieldId), object, new Integer(fieldId)}, this, changeQuickRedirect, false, 1560, new java.lang.Class[]{int.class, java.lang.Object.class, int.class}, boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // The localFieldId is the slot passed to updateRegistration, and the object is cast to
        // that slot's known type. An unknown slot returns false and marks nothing dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeDataUserName((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeDataIsShowPwd((android.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeData((com.galvatra.mliao.data.RegisterUserData) object, fieldId);
            case 3 :
                return onChangeDataPassword((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDataUserName(android.databinding.ObservableField<java.lang.String> DataUserName, int fieldId) {
        // Only BR._all is handled. A change notified under a specific property id returns false,
        // and no rebind follows from it.
        if (fieldId == com.galvatra.mliao.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataIsShowPwd(android.databinding.ObservableBoolean DataIsShowPwd, int fieldId) {
        if (fieldId == com.galvatra.mliao.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Reacts to whole-object change notifications from the model by marking the same bit that
     * setData uses.
     */
    private boolean onChangeData(com.galvatra.mliao.data.RegisterUserData Data, int fieldId) {
        if (fieldId == com.galvatra.mliao.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataPassword(android.databinding.ObservableField<java.lang.String> DataPassword, int fieldId) {
        if (fieldId == com.galvatra.mliao.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1561, new java.lang.Class[0], void.class).isSupported) {
            return;
        }
        // Takes the mask and resets it inside one lock. A change that arrives during this pass
        // sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Field variables
        android.databinding.ObservableField<java.lang.String> DataUserName = null;
        java.lang.String DataUserNameGet = null;
        int AndroidDatabindingViewsIntDataUserNameGetLength = 0;
        boolean AndroidDatabindingViewsBooleanIntDataUserNameGetLength0 = false;
        int AndroidDatabindingViewsViewRegisterUserIdEditClearVISIBLEAndroidDatabindingViewsViewRegisterUserIdEditClearINVISIBLE = 0;
        boolean DataIsShowPwdGet = false;
        android.databinding.ObservableBoolean DataIsShowPwd = null;
        int AndroidDatabindingViewsIntDataIsShowPwdGetInputType = 0;
        android.graphics.drawable.Drawable AndroidBaseViewContextGetDrawableRegisterUserShowPswDataIsShowPwdGetIconPswShowIconPswHide = null;
        android.databinding.ObservableField<java.lang.String> DataPassword = null;
        java.lang.String DataPasswordGet = null;
        int AndroidDatabindingViewsIntDataPasswordGetLength = 0;
        boolean AndroidDatabindingViewsBooleanIntDataPasswordGetLength5 = false;
        boolean AndroidDatabindingViewsBooleanIntDataUserNameGetLength0AndroidDatabindingViewsBooleanIntDataPasswordGetLength5 = false;
        com.galvatra.mliao.data.RegisterUserData Data = mData;

        // 0x1f covers all five input bits. The local flags widened below can still be tested after
        // this block because they are stored in dirtyFlags itself.
        if ((dirtyFlags & 0x1fL) != 0) {


            // Enter on userName, data or full-rebind changes. Both the clear-button visibility
            // (0x15) and the register enablement (0x1d) depend on the name length computed here.
            if ((dirtyFlags & 0x1dL) != 0) {

                if (Data != null) {
                    // read data.userName
                    DataUserName = Data.userName;
                }
                // Re-registers slot 0 on every pass so that swapping the model moves the listener
                // to the new model's userName. A null value leaves the slot with nothing to
                // observe.
                updateRegistration(0, DataUserName);


                if (DataUserName != null) {
                    // read data.userName.get()
                    DataUserNameGet = DataUserName.get();
                }


                // A null model, observable or string leaves the length at 0. This makes the clear
                // button invisible and register disabled.
                if (DataUserNameGet != null) {
                    // read data.userName.get().length()
                    AndroidDatabindingViewsIntDataUserNameGetLength = DataUserNameGet.length();
                }
                // read data.userName.get().length() > 0
                AndroidDatabindingViewsBooleanIntDataUserNameGetLength0 = (AndroidDatabindingViewsIntDataUserNameGetLength) > (0);
                // Records the outcome of length > 0 as a branch bit. 0x400 means a non-empty name,
                // which is the only case where the password length is needed, and 0x200 means
                // empty.
                if((dirtyFlags & 0x1dL) != 0) {
                    if(AndroidDatabindingViewsBooleanIntDataUserNameGetLength0) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
            }
            // Enter only on userName, data or full-rebind changes (0x15). A password change alone
            // leaves the clear button's visibility untouched.
            if ((dirtyFlags & 0x15L) != 0) {


                if((dirtyFlags & 0x15L) != 0) {
                    if(AndroidDatabindingViewsBooleanIntDataUserNameGetLength0) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                    // read data.userName.get().length() > 0 ? View.VISIBLE : View.INVISIBLE
                    AndroidDatabindingViewsViewRegisterUserIdEditClearVISIBLEAndroidDatabindingViewsViewRegisterUserIdEditClearINVISIBLE = ((AndroidDatabindingViewsBooleanIntDataUserNameGetLength0) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }

            // Runs on isShowPwd, data or full-rebind changes. A null model or observable leaves
            // DataIsShowPwdGet false, which selects the hidden-password type and icon.
            if ((dirtyFlags & 0x16L) != 0) {

                if (Data != null) {
                    // read data.isShowPwd
                    DataIsShowPwd = Data.isShowPwd;
                }
                // Slot 1 follows the current model's isShowPwd, so toggling it from anywhere
                // reaches onFieldChange case 1.
                updateRegistration(1, DataIsShowPwd);


                if (DataIsShowPwd != null) {
                    // read data.isShowPwd.get()
                    DataIsShowPwdGet = DataIsShowPwd.get();
                }
                // Branch bits for the two ternaries below: 0x40 and 0x100 for shown, 0x20 and 0x80
                // for hidden.
                if((dirtyFlags & 0x16L) != 0) {
                    if(DataIsShowPwdGet) {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read data.isShowPwd.get() ? TYPE_CLASS_TEXT : TYPE_CLASS_TEXT | TYPE_TEXT_VARIATION_PASSWORD
                    AndroidDatabindingViewsIntDataIsShowPwdGetInputType = ((DataIsShowPwdGet) ? (1) : (129));

                // read data.isShowPwd.get() ? @drawable/icon_psw_show : @drawable/icon_psw_hide
                AndroidBaseViewContextGetDrawableRegisterUserShowPswDataIsShowPwdGetIconPswShowIconPswHide = ((DataIsShowPwdGet) ? (getDrawableFromResource(this.registerUserShowPsw, R.drawable.icon_psw_show)) : (getDrawableFromResource(this.registerUserShowPsw, R.drawable.icon_psw_hide)));
            }
            // The password observable is read whenever its text must be pushed to the view (mask
            // 0x1c), independently of the length check below.
            if ((dirtyFlags & 0x1cL) != 0) {

                if (Data != null) {
                    // read data.password
                    DataPassword = Data.password;
                }
                // Keeps slot 3 pointed at the current model's password, so typing or a
                // programmatic set reaches onFieldChange case 3.
                updateRegistration(3, DataPassword);


                if (DataPassword != null) {
                    // read data.password.get()
                    DataPasswordGet = DataPassword.get();
                }
            }
        // batch finished
        }
        // Evaluated only when the name was non-empty, mirroring the short-circuit of the register
        // condition. Example: name "" with password "1234567" never reads the password length
        // here.
        if ((dirtyFlags & 0x400L) != 0) {


                if (Data != null) {
                    // read data.password
                    DataPassword = Data.password;
                }
                // Registering the same password observable again here is harmless because slot 3
                // already holds it or receives it anew.
                updateRegistration(3, DataPassword);


                if (DataPassword != null) {
                    // read data.password.get()
                    DataPasswordGet = DataPassword.get();
                }


                // A null password keeps the length at 0 and so fails the check below.
                if (DataPasswordGet != null) {
                    // read data.password.get().length()
                    AndroidDatabindingViewsIntDataPasswordGetLength = DataPasswordGet.length();
                }


                // read data.password.get().length() > 5
                AndroidDatabindingViewsBooleanIntDataPasswordGetLength5 = (AndroidDatabindingViewsIntDataPasswordGetLength) > (5);
        }

        // Example traced: name "ab" (length 2) with password "12345" (length 5) gives 5 > 5 false,
        // so register is disabled. Password "123456" makes it true and register is enabled. An
        // empty name gives false without consulting the password.
        if ((dirtyFlags & 0x1dL) != 0) {


                // read data.userName.get().length() > 0 ? data.password.get().length() > 5 : false
                AndroidDatabindingViewsBooleanIntDataUserNameGetLength0AndroidDatabindingViewsBooleanIntDataPasswordGetLength5 = ((AndroidDatabindingViewsBooleanIntDataUserNameGetLength0) ? (AndroidDatabindingViewsBooleanIntDataPasswordGetLength5) : (false));
        }
        // batch finished
        if ((dirtyFlags & 0x15L) != 0) {

            // Pushes the model's name into the edit field and shows the clear button only for a
            // non-empty name. INVISIBLE keeps the button's space in the layout.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.registerUserIdEdit, DataUserNameGet);
            this.registerUserIdEditClear.setVisibility(AndroidDatabindingViewsViewRegisterUserIdEditClearVISIBLEAndroidDatabindingViewsViewRegisterUserIdEditClearINVISIBLE);
        }
        // 0x10 is set only by invalidateAll, so listeners are attached on the first pass and on
        // explicit full rebinds, not on every model change.
        if ((dirtyFlags & 0x10L) != 0) {

            // Only the after-change slot is given, and it is the inverse listener, so each edit of
            // the name writes back into the model.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.registerUserIdEdit, (null), (null), (null), registerUserIdEditandroidTextAttrChanged);
            this.registerUserIdEditClear.setOnClickListener(mCallback2);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.registerUserPswEdit, (null), (null), (null), registerUserPswEditandroidTextAttrChanged);
            android.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.registerUserShowPsw, (null), registerUserShowPswandroidCheckedAttrChanged);
        }
        // Runs when the password or model changes, or on a full rebind, and writes the model's
        // password text into the field.
        if ((dirtyFlags & 0x1cL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.registerUserPswEdit, DataPasswordGet);
        }
        // Applies the show/hide state together: input type 1 (plain text) or 129 (text with the
        // password variation, 1 | 128), the matching icon as the check box background, and the
        // checked state itself.
        if ((dirtyFlags & 0x16L) != 0) {

            com.galvatra.mliao.mvvm.AutoBindingAdapter.setEditInputType(this.registerUserPswEdit, AndroidDatabindingViewsIntDataIsShowPwdGetInputType);
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.registerUserShowPsw, AndroidBaseViewContextGetDrawableRegisterUserShowPswDataIsShowPwdGetIconPswShowIconPswHide);
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.registerUserShowPsw, DataIsShowPwdGet);
        }
        // Uses mask 0x1d because the result depends on both the name and the password.
        if ((dirtyFlags & 0x1dL) != 0) {

            this.registerUserRegister.setEnabled(AndroidDatabindingViewsBooleanIntDataUserNameGetLength0AndroidDatabindingViewsBooleanIntDataPasswordGetLength5);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // A supported PatchProxy call replaces the click handling completely.
        if (PatchProxy.proxy(new Object[]{new Integer(sourceId), callbackArg_0}, this, changeQuickRedirect, false, 1562, new java.lang.Class[]{int.class, View.class}, void.class).isSupported) {
            return;
        }
        // localize variables for thread safety
        // data != null
        boolean dataJavaLangObjectNull = false;
        // data
        com.galvatra.mliao.data.RegisterUserData data = mData;


        // The sourceId is not checked. The only callback created uses id 1, so every click that
        // reaches here is from the clear button.
        dataJavaLangObjectNull = (data) != (null);
        if (dataJavaLangObjectNull) {


            // What clear() resets is defined by RegisterUserData. Any observable fields it changes
            // flow back to the views through onFieldChange and the next rebind.
            data.clear();
        }
    }
    // Methods for static Binding
    @NonNull
    public static FragmentRegisterUserNameBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // The boolean is passed to PatchProxy boxed as a Byte of 1 or 0.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 1563, new java.lang.Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, FragmentRegisterUserNameBinding.class);
        if (result.isSupported) {
            return (FragmentRegisterUserNameBinding) result.result;
        }
        // Falls back to the default binding component, which may be null when none was set on
        // DataBindingUtil.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentRegisterUserNameBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0), bindingComponent}, null, changeQuickRedirect, true, 1564, new java.lang.Class[]{LayoutInflater.class, ViewGroup.class, boolean.class, DataBindingComponent.class}, FragmentRegisterUserNameBinding.class);
        if (result.isSupported) {
            return (FragmentRegisterUserNameBinding) result.result;
        }
        // DataBindingUtil inflates the layout, optionally attaching it to root, and returns the
        // binding for it.
        return android.databinding.DataBindingUtil.<FragmentRegisterUserNameBinding>inflate(inflater, com.galvatra.mliao.R.layout.fragment_register_user_name, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentRegisterUserNameBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 1565, new java.lang.Class[]{LayoutInflater.class}, FragmentRegisterUserNameBinding.class);
        if (result.isSupported) {
            return (FragmentRegisterUserNameBinding) result.result;
        }
        // Convenience overload with no parent and no attachment, using the default component.
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentRegisterUserNameBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, bindingComponent}, null, changeQuickRedirect, true, 1566, new java.lang.Class[]{LayoutInflater.class, DataBindingComponent.class}, FragmentRegisterUserNameBinding.class);
        if (result.isSupported) {
            return (FragmentRegisterUserNameBinding) result.result;
        }
        // Inflates without a parent, so layout params from a future parent are not applied. The
        // result then goes through bind and its tag check.
        return bind(inflater.inflate(com.galvatra.mliao.R.layout.fragment_register_user_name, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentRegisterUserNameBinding bind(@NonNull android.view.View view) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 1567, new java.lang.Class[]{View.class}, FragmentRegisterUserNameBinding.class);
        if (result.isSupported) {
            return (FragmentRegisterUserNameBinding) result.result;
        }
        // Binds an already inflated view using the default component.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentRegisterUserNameBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view, bindingComponent}, null, changeQuickRedirect, true, 1568, new java.lang.Class[]{View.class, DataBindingComponent.class}, FragmentRegisterUserNameBinding.class);
        if (result.isSupported) {
            return (FragmentRegisterUserNameBinding) result.result;
        }
        // The root must carry this exact layout tag. A view from another layout, or one whose tag
        // was changed, throws a RuntimeException that names the tag found.
        if (!"layout/fragment_register_user_name_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // Each call builds a new binding. Nothing here stops a second binding on a view that
        // already has one.
        return new FragmentRegisterUserNameBinding(bindingComponent, view);
    }
}
