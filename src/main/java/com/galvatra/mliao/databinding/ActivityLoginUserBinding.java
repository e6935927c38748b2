/*
 * Binds the user login screen's views to a LoginUserData holder in both directions. Its observable
 * user id, password and show-password flag drive the text fields, the clear icon, the login
 * button's enabled state and the password's input type, while text watchers and a checked listener
 * write user edits back into those same observables. Setters and change callbacks only OR bits
 * into the shared mDirtyFlags word under the object's lock and request a rebind. executeBindings
 * later takes and zeroes that word and updates only the views whose masks intersect it. Most
 * methods first offer the call to the Robust PatchProxy and return the patched result when one is
 * supported.
 */
package com.galvatra.mliao.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.galvatra.mliao.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * Implements the callback Listener interface so the single click listener built in the constructor
 * routes clicks back into _internalCallbackOnClick.
 */
public class ActivityLoginUserBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    /**
     * Patch redirect passed to every PatchProxy.proxy call of the outer class; each call also
     * passes its own method number (891 to 902) so a patch can tell the methods apart.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Null because the layout includes no other bound layouts; it is handed straight to
     * mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps views that carry only an id, with no bound expression, to slots 6 to 11 of the
        // bindings array; slots 0 to 5 are the tagged views that receive values.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.auto_camera, 6);
        sViewsWithIds.put(R.id.login_user_title, 7);
        sViewsWithIds.put(R.id.login_user_edit_line, 8);
        sViewsWithIds.put(R.id.login_user_psw_line, 9);
        sViewsWithIds.put(R.id.login_user_other_way, 10);
        sViewsWithIds.put(R.id.login_user_find, 11);
    }
    // views
    @NonNull
    public final com.galvatra.mliao.view.CameraSurfaceView autoCamera;
    @NonNull
    public final android.widget.FrameLayout container;
    @NonNull
    public final android.widget.EditText loginUserEdit;
    @NonNull
    public final android.widget.ImageView loginUserEditClear;
    @NonNull
    public final android.view.View loginUserEditLine;
    @NonNull
    public final android.widget.TextView loginUserFind;
    @NonNull
    public final android.widget.TextView loginUserLogin;
    @NonNull
    public final android.widget.TextView loginUserOtherWay;
    @NonNull
    public final android.widget.EditText loginUserPsw;
    @NonNull
    public final android.view.View loginUserPswLine;
    @NonNull
    public final android.widget.CheckBox loginUserPswShow;
    @NonNull
    public final com.galvatra.mliao.widget.TitleLayout loginUserTitle;
    // variables
    @Nullable
    private com.galvatra.mliao.data.LoginUserData mData;
    /**
     * Built once in the constructor with source id 1 and attached to the clear icon during the
     * first full refresh.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback60;
    // listeners
    private android.databinding.InverseBindingListener loginUserEditandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        // Each anonymous listener has its own redirect field and method number (903, 904, 905),
        // separate from the outer class field.
        public static ChangeQuickRedirect changeQuickRedirect;

        // Fired by the text watcher on loginUserEdit and copies the current text into Data.userId.
        // If mData or its userId field is null, the typed text is not stored anywhere.
        @Override
        public void onChange() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 903, new Class[0], Void.TYPE).isSupported) {
                return;
            }
            // writes the edited text back into Data.userId
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(loginUserEdit);
            // Data.userId
            android.databinding.ObservableField<java.lang.String> DataUserId = null;
            // Data != null
            boolean DataJavaLangObjectNull = false;
            // Data
            com.galvatra.mliao.data.LoginUserData Data = mData;

            DataJavaLangObjectNull = (Data) != (null);
            if (DataJavaLangObjectNull) {

                DataUserId = Data.userId;

                // Data.userId != null
                boolean DataUserIdJavaLangObjectNull = false;

                DataUserIdJavaLangObjectNull = (DataUserId) != (null);
                if (DataUserIdJavaLangObjectNull) {

                    // Setting the observable reports a change with field id 0, which reaches
                    // onChangeDataUserId, marks bit 0x2 and schedules a rebind that recomputes the
                    // clear icon and the login button.
                    DataUserId.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private android.databinding.InverseBindingListener loginUserPswandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        public static ChangeQuickRedirect changeQuickRedirect;

        // Same pattern for the password field: storing the text marks bit 0x1, which re-evaluates
        // the login button and rewrites loginUserPsw.
        @Override
        public void onChange() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 904, new Class[0], Void.TYPE).isSupported) {
                return;
            }
            // writes the edited text back into Data.psw
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(loginUserPsw);
            // Data.psw
            android.databinding.ObservableField<java.lang.String> DataPsw = null;
            // Data != null
            boolean DataJavaLangObjectNull = false;
            // Data
            com.galvatra.mliao.data.LoginUserData Data = mData;

            DataJavaLangObjectNull = (Data) != (null);
            if (DataJavaLangObjectNull) {

                DataPsw = Data.psw;

                // Data.psw != null
                boolean DataPswJavaLangObjectNull = false;

                DataPswJavaLangObjectNull = (DataPsw) != (null);
                if (DataPswJavaLangObjectNull) {

                    DataPsw.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private android.databinding.InverseBindingListener loginUserPswShowandroidCheckedAttrChanged = new android.databinding.InverseBindingListener() {
        public static ChangeQuickRedirect changeQuickRedirect;

        // Mirrors the checkbox into Data.showPsw. Storing it marks bit 0x4, so the rebind swaps
        // the password input type and the toggle's background drawable.
        @Override
        public void onChange() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 905, new Class[0], Void.TYPE).isSupported) {
                return;
            }
            // writes the checked state back into Data.showPsw
            boolean callbackArg_0 = loginUserPswShow.isChecked();
            // Data.showPsw
            android.databinding.ObservableBoolean DataShowPsw = null;
            // Data != null
            boolean DataJavaLangObjectNull = false;
            // Data
            com.galvatra.mliao.data.LoginUserData Data = mData;

            DataJavaLangObjectNull = (Data) != (null);
            if (DataJavaLangObjectNull) {

                DataShowPsw = Data.showPsw;

                // Data.showPsw != null
                boolean DataShowPswJavaLangObjectNull = false;

                DataShowPswJavaLangObjectNull = (DataShowPsw) != (null);
                if (DataShowPswJavaLangObjectNull) {

                    DataShowPsw.set(((boolean) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Bit layout: 0x1 psw, 0x2 userId, 0x4 showPsw, 0x8 the Data holder itself, 0x10 full refresh
     * including listener setup. Only these low bits are ever ORed in here. Starts at -1, with all
     * bits set, but the constructor's invalidateAll replaces it with 0x10 before any binding runs.
     */
    private long mDirtyFlags = -1L;

    public ActivityLoginUserBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 is the number of observer slots, matching the localFieldIds 0 to 3 used with
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 4);
        // Collects the layout's 12 views into one array; tagged bound views fill slots 0 to 5 and
        // id-only views fill slots 6 to 11 through sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.autoCamera = (com.galvatra.mliao.view.CameraSurfaceView) bindings[6];
        this.container = (android.widget.FrameLayout) bindings[0];
        // Bound views have their tag cleared once captured; id-only views such as autoCamera and
        // loginUserTitle are left as they are.
        this.container.setTag(null);
        this.loginUserEdit = (android.widget.EditText) bindings[1];
        this.loginUserEdit.setTag(null);
        this.loginUserEditClear = (android.widget.ImageView) bindings[2];
        this.loginUserEditClear.setTag(null);
        this.loginUserEditLine = (android.view.View) bindings[8];
        this.loginUserFind = (android.widget.TextView) bindings[11];
        this.loginUserLogin = (android.widget.TextView) bindings[5];
        this.loginUserLogin.setTag(null);
        this.loginUserOtherWay = (android.widget.TextView) bindings[10];
        this.loginUserPsw = (android.widget.EditText) bindings[3];
        this.loginUserPsw.setTag(null);
        this.loginUserPswLine = (android.view.View) bindings[9];
        this.loginUserPswShow = (android.widget.CheckBox) bindings[4];
        this.loginUserPswShow.setTag(null);
        this.loginUserTitle = (com.galvatra.mliao.widget.TitleLayout) bindings[7];
        // Stores this binding as the root view's tag.
        setRootTag(root);
        // listeners
        mCallback60 = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Must come last: it sets 0x10, so the first executeBindings pushes every value and
        // attaches the text watchers, the checked listener and the click callback.
        invalidateAll();
    }

    /**
     * Replaces the flags with 0x10 rather than ORing it in; every mask tested in executeBindings
     * contains 0x10, so that single bit re-runs all branches.
     */
    @Override
    public void invalidateAll() {
        // When the patch proxy reports the call as supported, the patched code has already run and
        // this body is skipped; methods that return a value return result.result instead.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 891, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        // Only asks the base class to schedule a rebind; the views are updated later in
        // executeBindings, not during this call.
        requestRebind();
    }

    /**
     * True while any dirty bit is set, meaning a change was recorded that executeBindings has not
     * yet consumed.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only variable id 29, the same id setData announces through notifyPropertyChanged;
     * any other id leaves the binding unchanged and returns false. A non-LoginUserData value for
     * id 29 fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(variableId), variable}, this, changeQuickRedirect, false, 892, new Class[]{int.class, Object.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        boolean variableSet = true;
        if (29 == variableId) {
            setData((com.galvatra.mliao.data.LoginUserData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable com.galvatra.mliao.data.LoginUserData Data) {
        if (PatchProxy.proxy(new Object[]{Data}, this, changeQuickRedirect, false, 893, new Class[]{com.galvatra.mliao.data.LoginUserData.class}, Void.TYPE).isSupported) {
            return;
        }
        // Moves observer slot 3 onto the new holder, so later changes reported by the holder
        // itself reach onChangeData.
        updateRegistration(3, Data);
        this.mData = Data;
        synchronized(this) {
            // Bit 0x8 lies in every mask of executeBindings, so a new holder re-reads all three
            // observables and re-registers slots 0 to 2 on them.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }
    /**
     * Returns whatever setData last stored, which may be null.
     */
    @Nullable
    public com.galvatra.mliao.data.LoginUserData getData() {
        return mData;
    }

    /**
     * Called when a registered observable reports a change. localFieldId is the slot given to
     * updateRegistration (0 psw, 1 userId, 2 showPsw, 3 Data) and selects the handler. True means
     * a dirty bit was set; an unknown slot returns false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(localFieldId), object, new Integer(fieldId)}, this, changeQuickRedirect, false, 894, new Class[]{int.class, Object.class, int.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        switch (localFieldId) {
            case 0 :
                return onChangeDataPsw((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeDataUserId((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeDataShowPsw((android.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeData((com.galvatra.mliao.data.LoginUserData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDataPsw(android.databinding.ObservableField<java.lang.String> DataPsw, int fieldId) {
        // Only a change announced with field id 0 counts; any other field id on this observable is
        // ignored and reported as unhandled.
        if (fieldId != 0) {
            return false;
        }
        // Takes the same lock executeBindings uses to read and clear the flags, so a change
        // arriving during a pass is kept for the next pass instead of being wiped.
        synchronized(this) {
                mDirtyFlags |= 0x1L;
        }
        return true;
    }
    private boolean onChangeDataUserId(android.databinding.ObservableField<java.lang.String> DataUserId, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
                // Bit 0x2 feeds mask 0x1a (user id text and clear icon) and mask 0x1b (login
                // button).
                mDirtyFlags |= 0x2L;
        }
        return true;
    }
    private boolean onChangeDataShowPsw(android.databinding.ObservableBoolean DataShowPsw, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
                // Bit 0x4 feeds only mask 0x1c, the show-password group.
                mDirtyFlags |= 0x4L;
        }
        return true;
    }
    private boolean onChangeData(com.galvatra.mliao.data.LoginUserData Data, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
                // Same bit as setData, so any change the holder reports re-evaluates everything
                // bound to it.
                mDirtyFlags |= 0x8L;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 895, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        long dirtyFlags = 0;
        // Snapshots the flags and zeroes the field in one locked step; the rest of the pass works
        // only on the local copy.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Data.psw
        android.databinding.ObservableField<java.lang.String> DataPsw = null;
        // Data.userId
        android.databinding.ObservableField<java.lang.String> DataUserId = null;
        // Data.psw.get()
        java.lang.String DataPswGet = null;
        // Data.psw.get().length() > 5
        boolean DataPswGetLengthInt5 = false;
        // Data.userId.get()
        java.lang.String DataUserIdGet = null;
        // Data.userId.get().length() > 0 ? (Data.psw.get().length() > 5) : false
        boolean DataUserIdGetLengthInt0BooleanFalse = false;
        // Data.userId.get().length()
        int DataUserIdGetLength = 0;
        // Data.userId.get().length() > 0 ? View.VISIBLE : View.INVISIBLE
        int DataUserIdGetLengthInt0ViewVISIBLEViewINVISIBLE = 0;
        // Data.showPsw
        android.databinding.ObservableBoolean DataShowPsw = null;
        // Data.userId.get().length() > 0
        boolean DataUserIdGetLengthInt0 = false;
        // Data.showPsw.get() ? android.text.InputType.TYPE_CLASS_TEXT : android.text.InputType.TYPE_CLASS_TEXT | android.text.InputType.TYPE_TEXT_VARIATION_PASSWORD
        int DataShowPswInputTypeTYPECLASSTEXTInputTypeTYPECLASSTEXTInputTypeTYPETEXTVARIATIONPASSWORD = 0;
        // Data
        com.galvatra.mliao.data.LoginUserData Data = mData;
        // Data.showPsw.get()
        boolean DataShowPswGet = false;
        // Data.showPsw.get() ? @drawable/icon_psw_show : @drawable/icon_psw_hide
        android.graphics.drawable.Drawable DataShowPswLoginUserPswShowAndroidDrawableIconPswShowLoginUserPswShowAndroidDrawableIconPswHide = null;
        // Data.psw.get().length()
        int DataPswGetLength = 0;

        // Masks combine a value's own bit with 0x8 and 0x10: 0x19 password text, 0x1a user id text
        // and clear icon, 0x1b login button (needs both user id and password), 0x1c show-password.
        // 0x1f is their union, so when none of these bits is set all reads are skipped.
        if ((dirtyFlags & 0x1fL) != 0) {

            // Example: typing a password sets 0x1. 0x1 & 0x19 is nonzero, so the password is read,
            // and 0x1 & 0x1b is nonzero, so the user id is read too. But 0x1 & 0x1a and 0x1 & 0x1c
            // are zero, so the user id text and show-password views stay untouched.
            if ((dirtyFlags & 0x19L) != 0) {
                if (Data != null) {
                    // read Data.psw
                    DataPsw = Data.psw;
                }
                // Re-registers slot 0 on the current psw observable every time it is read, so a
                // new holder with a different field moves the observer to it.
                updateRegistration(0, DataPsw);
                if (DataPsw != null) {
                    // read Data.psw.get()
                    DataPswGet = DataPsw.get();
                }
            }
            // Also runs when only the password changed, because the login button's enabled state
            // needs the user id length as well.
            if ((dirtyFlags & 0x1bL) != 0) {
                if (Data != null) {
                    // read Data.userId
                    DataUserId = Data.userId;
                }
                updateRegistration(1, DataUserId);
                if (DataUserId != null) {
                    // read Data.userId.get()
                    DataUserIdGet = DataUserId.get();
                }
                // A null user id or null holder leaves the length at 0, which hides the clear icon
                // and disables login.
                if (DataUserIdGet != null) {
                    // read Data.userId.get().length()
                    DataUserIdGetLength = DataUserIdGet.length();
                }
                // read Data.userId.get().length() > 0
                DataUserIdGetLengthInt0 = (DataUserIdGetLength) > (0);
                // Records the outcome of the length test in the local copy: 0x40 for a non-empty
                // id, which later allows the password length read, 0x20 otherwise.
                if((dirtyFlags & 0x1bL) != 0) {
                    if(DataUserIdGetLengthInt0) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                if((dirtyFlags & 0x1aL) != 0) {
                    if(DataUserIdGetLengthInt0) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                // Example: user id "abc" has length 3, so the clear icon becomes VISIBLE. An empty
                // or null id gives INVISIBLE, which hides the icon but keeps its layout space.
                if ((dirtyFlags & 0x1aL) != 0) {
                    // read Data.userId.get().length() > 0 ? View.VISIBLE : View.INVISIBLE
                    DataUserIdGetLengthInt0ViewVISIBLEViewINVISIBLE = ((DataUserIdGetLengthInt0) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                }
            }
            // A null holder or null showPsw leaves the flag false, so the password stays masked.
            // Shown gives TYPE_CLASS_TEXT, hidden adds TYPE_TEXT_VARIATION_PASSWORD, and the
            // toggle's background picks icon_psw_show or icon_psw_hide to match.
            if ((dirtyFlags & 0x1cL) != 0) {
                if (Data != null) {
                    // read Data.showPsw
                    DataShowPsw = Data.showPsw;
                }
                updateRegistration(2, DataShowPsw);
                if (DataShowPsw != null) {
                    // read Data.showPsw.get()
                    DataShowPswGet = DataShowPsw.get();
                }
                if((dirtyFlags & 0x1cL) != 0) {
                    if(DataShowPswGet) {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x800L;
                    }
                }

                // read Data.showPsw.get() ? android.text.InputType.TYPE_CLASS_TEXT : android.text.InputType.TYPE_CLASS_TEXT | android.text.InputType.TYPE_TEXT_VARIATION_PASSWORD
                DataShowPswInputTypeTYPECLASSTEXTInputTypeTYPECLASSTEXTInputTypeTYPETEXTVARIATIONPASSWORD = DataShowPswGet ? android.text.InputType.TYPE_CLASS_TEXT : (android.text.InputType.TYPE_CLASS_TEXT | android.text.InputType.TYPE_TEXT_VARIATION_PASSWORD);

                // read Data.showPsw.get() ? @drawable/icon_psw_show : @drawable/icon_psw_hide
                DataShowPswLoginUserPswShowAndroidDrawableIconPswShowLoginUserPswShowAndroidDrawableIconPswHide = ((DataShowPswGet) ? (getDrawableFromResource(loginUserPswShow, R.drawable.icon_psw_show)) : (getDrawableFromResource(loginUserPswShow, R.drawable.icon_psw_hide)));
            }
        }
        // the password length only matters once a user id has been entered
        if ((dirtyFlags & 0x40L) != 0) {
            // Reached only after a non-empty user id set 0x40, so with an empty id the password
            // length is never read and DataPswGetLengthInt5 stays false.
            if (Data != null) {
                // read Data.psw
                DataPsw = Data.psw;
            }
            updateRegistration(0, DataPsw);
            if (DataPsw != null) {
                // read Data.psw.get()
                DataPswGet = DataPsw.get();
            }
            // A null password counts as length 0. Example: "12345" has length 5, which is not
            // greater than 5, so login stays disabled; "123456" has length 6 and passes.
            if (DataPswGet != null) {
                // read Data.psw.get().length()
                DataPswGetLength = DataPswGet.length();
            }
            // read Data.psw.get().length() > 5
            DataPswGetLengthInt5 = (DataPswGetLength) > (5);
        }
        // Login is enabled only when both tests hold: user id "a" with password "abcdef" enables
        // it, while user id "" disables it whatever the password.
        if ((dirtyFlags & 0x1bL) != 0) {

            // read Data.userId.get().length() > 0 ? (Data.psw.get().length() > 5) : false
            DataUserIdGetLengthInt0BooleanFalse = ((DataUserIdGetLengthInt0) ? (DataPswGetLengthInt5) : (false));
        }
        // batch finished
        if ((dirtyFlags & 0x1aL) != 0) {

            // Pushes the model's user id into the edit field; together with
            // loginUserEditandroidTextAttrChanged this forms the two-way binding for
            // loginUserEdit.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.loginUserEdit, DataUserIdGet);
            this.loginUserEditClear.setVisibility(DataUserIdGetLengthInt0ViewVISIBLEViewINVISIBLE);
        }
        // Listeners are attached only on a full refresh (0x10), which the constructor triggers
        // once; setData alone does not attach them again.
        if ((dirtyFlags & 0x10L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.loginUserEdit, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, loginUserEditandroidTextAttrChanged);
            // A click on the clear icon reaches _internalCallbackOnClick with source id 1.
            this.loginUserEditClear.setOnClickListener(mCallback60);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.loginUserPsw, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, loginUserPswandroidTextAttrChanged);
            // Checked changes go only to the inverse listener; no other checked-change listener is
            // passed.
            android.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.loginUserPswShow, (android.widget.CompoundButton.OnCheckedChangeListener)null, loginUserPswShowandroidCheckedAttrChanged);
        }
        if ((dirtyFlags & 0x1bL) != 0) {

            // Re-evaluated whenever the user id, the password, the holder or a full refresh is
            // dirty, since mask 0x1b covers all four.
            this.loginUserLogin.setEnabled(DataUserIdGetLengthInt0BooleanFalse);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Pushes the model's password into the field, the counterpart of
            // loginUserPswandroidTextAttrChanged.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.loginUserPsw, DataPswGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // Input type, background drawable and checked state are applied in the same block, so
            // the toggle's look and state follow Data.showPsw together.
            com.galvatra.mliao.mvvm.AutoBindingAdapter.setEditInputType(this.loginUserPsw, DataShowPswInputTypeTYPECLASSTEXTInputTypeTYPECLASSTEXTInputTypeTYPETEXTVARIATIONPASSWORD);
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.loginUserPswShow, DataShowPswLoginUserPswShowAndroidDrawableIconPswShowLoginUserPswShowAndroidDrawableIconPswHide);
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.loginUserPswShow, DataShowPswGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Only one click source (id 1) is registered, so sourceId is not inspected; with a null
        // holder the click does nothing.
        if (PatchProxy.proxy(new Object[]{new Integer(sourceId), callbackArg_0}, this, changeQuickRedirect, false, 896, new Class[]{int.class, android.view.View.class}, Void.TYPE).isSupported) {
            return;
        }
        // Data
        com.galvatra.mliao.data.LoginUserData Data = mData;
        // Data != null
        boolean DataJavaLangObjectNull = false;

        DataJavaLangObjectNull = (Data) != (null);
        if (DataJavaLangObjectNull) {

            // Delegates to the holder's clear method; changes it makes to the observed fields come
            // back through onFieldChange and the next rebind.
            Data.clear();
        }
    }
    @NonNull
    public static ActivityLoginUserBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // The boolean is boxed as a Byte of 1 or 0 for the proxy call; when unpatched, the default
        // binding component is filled in.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 897, new Class[]{android.view.LayoutInflater.class, android.view.ViewGroup.class, boolean.class}, ActivityLoginUserBinding.class);
        if (result.isSupported) {
            return (ActivityLoginUserBinding) result.result;
        }
            return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityLoginUserBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0), bindingComponent}, null, changeQuickRedirect, true, 898, new Class[]{android.view.LayoutInflater.class, android.view.ViewGroup.class, boolean.class, android.databinding.DataBindingComponent.class}, ActivityLoginUserBinding.class);
        if (result.isSupported) {
            return (ActivityLoginUserBinding) result.result;
        }
        // Inflates R.layout.activity_login_user through DataBindingUtil, optionally attaching it
        // to root, and returns it typed as this binding.
        return android.databinding.DataBindingUtil.<ActivityLoginUserBinding>inflate(inflater, com.galvatra.mliao.R.layout.activity_login_user, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityLoginUserBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 899, new Class[]{android.view.LayoutInflater.class}, ActivityLoginUserBinding.class);
        if (result.isSupported) {
            return (ActivityLoginUserBinding) result.result;
        }
            // Fills in the default binding component and delegates to the two-argument form.
            return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityLoginUserBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, bindingComponent}, null, changeQuickRedirect, true, 900, new Class[]{android.view.LayoutInflater.class, android.databinding.DataBindingComponent.class}, ActivityLoginUserBinding.class);
        if (result.isSupported) {
            return (ActivityLoginUserBinding) result.result;
        }
            // Inflates with no parent and without attaching, then binds the new view, so layout
            // parameters that need a parent are not applied.
            return bind(inflater.inflate(com.galvatra.mliao.R.layout.activity_login_user, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityLoginUserBinding bind(@NonNull android.view.View view) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 901, new Class[]{android.view.View.class}, ActivityLoginUserBinding.class);
        if (result.isSupported) {
            return (ActivityLoginUserBinding) result.result;
        }
            // Uses the default binding component for the check-and-build path below.
            return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityLoginUserBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view, bindingComponent}, null, changeQuickRedirect, true, 902, new Class[]{android.view.View.class, android.databinding.DataBindingComponent.class}, ActivityLoginUserBinding.class);
        if (result.isSupported) {
            return (ActivityLoginUserBinding) result.result;
        }
        // The root view must carry the tag layout/activity_login_user_0; a view from another
        // layout, or one with no tag, throws a RuntimeException that names the tag found.
        if (!"layout/activity_login_user_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // Each call builds a new binding around the view, and the constructor immediately
        // schedules the first full refresh.
        return new ActivityLoginUserBinding(bindingComponent, view);
    }
}
