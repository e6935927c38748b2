/*
 * Binds the phone login screen's thirteen views to a LoginPhonePswData model in both directions.
 * Model changes arrive through setData or onFieldChange, which set bits in mDirtyFlags and request
 * a rebind. executeBindings later takes and clears those bits under the lock, re-reads only the
 * affected observables, and pushes text, visibility, enabled state, input type and icons into the
 * views. Four InverseBindingListener fields copy the user's code text, password text and the two
 * check states back into the model, and those model changes mark bits again. Most public methods
 * first offer the call to PatchProxy, and when it reports the call as supported its result
 * replaces the body.
 */
package com.galvatra.mliao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.galvatra.mliao.R;
import com.galvatra.mliao.data.LoginPhonePswData;
import com.galvatra.mliao.mvvm.AutoBindingAdapter;
import com.galvatra.mliao.view.CameraSurfaceView;
import com.galvatra.mliao.widget.TitleLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class ActivityLoginPhonePswBinding extends ViewDataBinding {
    /**
     * Static hook that PatchProxy consults for this class's methods; each anonymous listener class
     * declares its own copy, so redirects are looked up per class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Null because the layout pulls in no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to binding slots 7 to 12, which the constructor reads from mapBindings'
     * result.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // These six views carry ids but no bound expressions, so the constructor stores them
        // without clearing their tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.auto_camera, 7);
        sViewsWithIds.put(R.id.login_phone_psw_title, 8);
        sViewsWithIds.put(R.id.login_phone_psw_tip, 9);
        sViewsWithIds.put(R.id.login_phone_psw_phone, 10);
        sViewsWithIds.put(R.id.login_phone_psw_line, 11);
        sViewsWithIds.put(R.id.login_phone_psw_find, 12);
    }

    @NonNull
    public final CameraSurfaceView autoCamera;
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final EditText loginPhonePswCode;
    @NonNull
    public final TextView loginPhonePswConfirm;
    @NonNull
    public final EditText loginPhonePswEdit;
    @NonNull
    public final TextView loginPhonePswFind;
    @NonNull
    public final View loginPhonePswLine;
    @NonNull
    public final CheckBox loginPhonePswOtherWay;
    @NonNull
    public final TextView loginPhonePswPhone;
    @NonNull
    public final TextView loginPhonePswResend;
    @NonNull
    public final CheckBox loginPhonePswShow;
    @NonNull
    public final TextView loginPhonePswTip;
    @NonNull
    public final TitleLayout loginPhonePswTitle;
    /**
     * Current model, possibly null; every reader in this class checks it for null before
     * dereferencing.
     */
    @Nullable
    private LoginPhonePswData mData;
    /**
     * Runs when the code EditText's text changes and copies the text into data.code. The flag
     * named ...JavaLangObjectNull is true when the value is not null, so the write is skipped
     * silently when mData or data.code is null. The write reaches onFieldChange through the
     * observable and so marks bit 4 for the next pass.
     */
    private InverseBindingListener loginPhonePswCodeandroidTextAttrChanged = new InverseBindingListener() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onChange() {
            if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 887, new Class[0], Void.TYPE).isSupported) {
                String callbackArg_0 = TextViewBindingAdapter.getTextString(loginPhonePswCode);
                LoginPhonePswData data = mData;
                boolean dataJavaLangObjectNull = false;
                if (data != null) {
                    dataJavaLangObjectNull = true;
                }
                if (dataJavaLangObjectNull) {
                    ObservableField<String> dataCode = data.code;
                    boolean dataCodeJavaLangObjectNull = false;
                    if (dataCode != null) {
                        dataCodeJavaLangObjectNull = true;
                    }
                    if (dataCodeJavaLangObjectNull) {
                        dataCode.set(callbackArg_0);
                    }
                }
            }
        }
    };
    /**
     * Same pattern for the password EditText, writing into data.psw and so marking bit 2; skipped
     * when mData or data.psw is null.
     */
    private InverseBindingListener loginPhonePswEditandroidTextAttrChanged = new InverseBindingListener() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onChange() {
            if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 888, new Class[0], Void.TYPE).isSupported) {
                String callbackArg_0 = TextViewBindingAdapter.getTextString(loginPhonePswEdit);
                LoginPhonePswData data = mData;
                boolean dataJavaLangObjectNull = false;
                if (data != null) {
                    dataJavaLangObjectNull = true;
                }
                if (dataJavaLangObjectNull) {
                    ObservableField<String> dataPsw = data.psw;
                    boolean dataPswJavaLangObjectNull = false;
                    if (dataPsw != null) {
                        dataPswJavaLangObjectNull = true;
                    }
                    if (dataPswJavaLangObjectNull) {
                        dataPsw.set(callbackArg_0);
                    }
                }
            }
        }
    };
    /**
     * Copies the other-way CheckBox's checked state into data.codeLogin, marking bit 1 and thereby
     * switching which input fields show; skipped when mData or codeLogin is null.
     */
    private InverseBindingListener loginPhonePswOtherWayandroidCheckedAttrChanged = new InverseBindingListener() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onChange() {
            if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 889, new Class[0], Void.TYPE).isSupported) {
                boolean callbackArg_0 = loginPhonePswOtherWay.isChecked();
                LoginPhonePswData data = mData;
                boolean dataJavaLangObjectNull = false;
                if (data != null) {
                    dataJavaLangObjectNull = true;
                }
                if (dataJavaLangObjectNull) {
                    ObservableBoolean dataCodeLogin = data.codeLogin;
                    boolean dataCodeLoginJavaLangObjectNull = false;
                    if (dataCodeLogin != null) {
                        dataCodeLoginJavaLangObjectNull = true;
                    }
                    if (dataCodeLoginJavaLangObjectNull) {
                        dataCodeLogin.set(callbackArg_0);
                    }
                }
            }
        }
    };
    /**
     * Copies the show-password CheckBox's checked state into data.showPsw, marking bit 8 so the
     * next pass swaps input type and icon; skipped when mData or showPsw is null.
     */
    private InverseBindingListener loginPhonePswShowandroidCheckedAttrChanged = new InverseBindingListener() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onChange() {
            if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 890, new Class[0], Void.TYPE).isSupported) {
                boolean callbackArg_0 = loginPhonePswShow.isChecked();
                LoginPhonePswData data = mData;
                boolean dataJavaLangObjectNull = false;
                if (data != null) {
                    dataJavaLangObjectNull = true;
                }
                if (dataJavaLangObjectNull) {
                    ObservableBoolean dataShowPsw = data.showPsw;
                    boolean dataShowPswJavaLangObjectNull = false;
                    if (dataShowPsw != null) {
                        dataShowPswJavaLangObjectNull = true;
                    }
                    if (dataShowPswJavaLangObjectNull) {
                        dataShowPsw.set(callbackArg_0);
                    }
                }
            }
        }
    };
    /**
     * Bits 1, 2, 4, 8 and 16 mark changes to codeLogin, psw, code, showPsw and countDown; 32 marks
     * a new model object and 64 a full rebind. Each mask in executeBindings includes 64 and 32, so
     * for example 98 (64|32|2) rewrites the password text on a full rebind, a new model, or a psw
     * change. Bits from 128 upward are set only on the local copy during a pass. Read and written
     * under the lock on this.
     */
    private long mDirtyFlags;

    /**
     * Receives the inflated root, takes its views out of the slots mapBindings fills, and
     * schedules the first full pass.
     */
    public ActivityLoginPhonePswBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Five observable slots, matching local field ids 0 to 4 used by updateRegistration and
        // onFieldChange.
        super(bindingComponent, root, 5);
        // All bits set until invalidateAll below replaces them with the full-rebind bit.
        this.mDirtyFlags = -1L;
        // Thirteen slots: index 0 is the root container, 1 to 6 are views with bound expressions,
        // 7 to 12 come from sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.autoCamera = (CameraSurfaceView) bindings[7];
        this.container = (FrameLayout) bindings[0];
        // Clearing the tag removes the layout marker from each view with bound expressions; the
        // root gets the binding itself through setRootTag.
        this.container.setTag(null);
        this.loginPhonePswCode = (EditText) bindings[3];
        this.loginPhonePswCode.setTag(null);
        this.loginPhonePswConfirm = (TextView) bindings[5];
        this.loginPhonePswConfirm.setTag(null);
        this.loginPhonePswEdit = (EditText) bindings[1];
        this.loginPhonePswEdit.setTag(null);
        this.loginPhonePswFind = (TextView) bindings[12];
        this.loginPhonePswLine = (View) bindings[11];
        this.loginPhonePswOtherWay = (CheckBox) bindings[6];
        this.loginPhonePswOtherWay.setTag(null);
        this.loginPhonePswPhone = (TextView) bindings[10];
        this.loginPhonePswResend = (TextView) bindings[4];
        this.loginPhonePswResend.setTag(null);
        this.loginPhonePswShow = (CheckBox) bindings[2];
        this.loginPhonePswShow.setTag(null);
        this.loginPhonePswTip = (TextView) bindings[9];
        this.loginPhonePswTitle = (TitleLayout) bindings[8];
        setRootTag(root);
        // Queues the first executeBindings pass so every view receives its initial values and
        // listeners.
        invalidateAll();
    }

    /**
     * Marks everything stale and schedules a pass.
     */
    @Override
    public void invalidateAll() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 876, new Class[0], Void.TYPE).isSupported) {
            synchronized (this) {
                // Assigned, not OR-ed: 64 alone is enough, since every mask in executeBindings
                // contains it and the listener setup runs only on that bit.
                this.mDirtyFlags = 64;
            }
            requestRebind();
        }
    }

    /**
     * True while any bit is set, including between setData and the pass it schedules.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            boolean z = false;
            if (this.mDirtyFlags != 0) {
                z = true;
            }
            return z;
        }
    }

    /**
     * Generic entry point used by the binding framework; returns whether the id belonged to this
     * binding.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{new Integer(variableId), variable}, this, changeQuickRedirect, false, 877, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE);
        if (patchProxyResult.isSupported) {
            return ((Boolean) patchProxyResult.result).booleanValue();
        }
        boolean variableSet = true;
        // 29 is the id setData announces through notifyPropertyChanged; any other id is refused
        // with false and the object is ignored.
        if (29 == variableId) {
            setData((LoginPhonePswData) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Replaces the model and schedules a pass that re-reads all five observables from it.
     */
    public void setData(@Nullable LoginPhonePswData Data) {
        if (!PatchProxy.proxy(new Object[]{Data}, this, changeQuickRedirect, false, 878, new Class[]{LoginPhonePswData.class}, Void.TYPE).isSupported) {
            // Null is accepted; the next pass then shows empty text, hides the code field, and
            // treats countDown as 0, so resend is enabled with its send-code label.
            this.mData = Data;
            synchronized (this) {
                // Bit 32 is part of every mask from 97 to 112, so each observable is re-read and
                // its registration moved to the new object.
                this.mDirtyFlags |= 32;
            }
            notifyPropertyChanged(29);
            super.requestRebind();
        }
    }

    /**
     * Returns the model last passed to setData, or null.
     */
    @Nullable
    public LoginPhonePswData getData() {
        return this.mData;
    }

    /**
     * Called for changes on a registered observable; returning true lets the base class schedule a
     * rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{new Integer(localFieldId), object, new Integer(fieldId)}, this, changeQuickRedirect, false, 879, new Class[]{Integer.TYPE, Object.class, Integer.TYPE}, Boolean.TYPE);
        if (patchProxyResult.isSupported) {
            return ((Boolean) patchProxyResult.result).booleanValue();
        }
        boolean changed = false;
        // localFieldId is the slot passed to updateRegistration in executeBindings: 0 codeLogin, 1
        // psw, 2 code, 3 showPsw, 4 countDown. Unknown slots fall through and return false.
        switch (localFieldId) {
            case 0:
                changed = onChangeDataCodeLogin((ObservableBoolean) object, fieldId);
                break;
            case 1:
                changed = onChangeDataPsw((ObservableField) object, fieldId);
                break;
            case 2:
                changed = onChangeDataCode((ObservableField) object, fieldId);
                break;
            case 3:
                changed = onChangeDataShowPsw((ObservableBoolean) object, fieldId);
                break;
            case 4:
                changed = onChangeDataCountDown((ObservableInt) object, fieldId);
                break;
        }
        return changed;
    }

    /**
     * fieldId 0 is what an observable's own set sends for a whole-value change; other ids are
     * ignored and return false.
     */
    private boolean onChangeDataCodeLogin(ObservableBoolean DataCodeLogin, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    /**
     * Marks bit 2 so the next pass rewrites the password text and re-checks the confirm rule.
     */
    private boolean onChangeDataPsw(ObservableField<String> DataPsw, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    /**
     * Marks bit 4 so the next pass rewrites the code text and re-checks the confirm rule.
     */
    private boolean onChangeDataCode(ObservableField<String> DataCode, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    /**
     * Marks bit 8, which drives the password input type, the toggle icon and the toggle's checked
     * state.
     */
    private boolean onChangeDataShowPsw(ObservableBoolean DataShowPsw, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }

    /**
     * Marks bit 16, which drives the resend label and whether resend is enabled.
     */
    private boolean onChangeDataCountDown(ObservableInt DataCountDown, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 16;
            }
            return true;
        }
        return false;
    }

    /**
     * Computes every view value from the current model for the bits that are dirty, then applies
     * them. Values are all computed first so later decisions, such as the confirm state, can
     * combine results from several observables.
     */
    @Override
    public void executeBindings() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 880, new Class[0], Void.TYPE).isSupported) {
            long dirtyFlags;
            // Taking and clearing the flags together means a change made while this pass runs sets
            // fresh bits and schedules another pass instead of being lost.
            synchronized (this) {
                dirtyFlags = this.mDirtyFlags;
                this.mDirtyFlags = 0;
            }
            String dataCountDownInt0LoginPhonePswResendAndroidStringSendAgainLoginPhonePswResendAndroidStringLeftBracketsDataCountDownLoginPhonePswResendAndroidStringRightBracketsLoginPhonePswResendAndroidStringSendAuthCode = null;
            int dataCodeLoginViewGONEViewVISIBLE = 0;
            String dataCodeGet = null;
            String dataPswGet = null;
            int dataCountDownGet = 0;
            boolean dataPswLengthInt5 = false;
            int dataPswLength = 0;
            boolean dataCountDownInt01 = false;
            String loginPhonePswResendAndroidStringSendAgainLoginPhonePswResendAndroidStringLeftBracketsDataCountDownLoginPhonePswResendAndroidStringRightBrackets = null;
            boolean dataCountDownInt0 = false;
            ObservableBoolean dataCodeLogin = null;
            String dataCodeLoginLoginPhonePswOtherWayAndroidStringLoginPhoneActivityLayoutPwdLoginPhonePswOtherWayAndroidStringLoginPhoneActivityLayoutSms = null;
            Drawable dataShowPswLoginPhonePswShowAndroidDrawableIconPswShowLoginPhonePswShowAndroidDrawableIconPswHide = null;
            ObservableField<String> dataPsw = null;
            int dataCodeLoginViewVISIBLEViewGONE = 0;
            int dataCodeLength = 0;
            ObservableInt dataCountDown = null;
            int dataShowPswInputTypeTYPECLASSTEXTInputTypeTYPECLASSTEXTInputTypeTYPETEXTVARIATIONPASSWORD = 0;
            boolean dataCodeLengthInt3 = false;
            boolean dataCodeLoginGet = false;
            boolean dataShowPswGet = false;
            ObservableField<String> dataCode = null;
            ObservableBoolean dataShowPsw = null;
            boolean dataCodeLoginDataCodeLengthInt3DataPswLengthInt5 = false;
            LoginPhonePswData data = this.mData;
            // 127 covers all seven low bits; without any of them nothing needs re-reading.
            if ((dirtyFlags & 127) != 0) {
                // 103 is 64|32|4|2|1, so codeLogin is re-read when code or psw changes too,
                // because the confirm button depends on codeLogin plus one of those lengths.
                if ((dirtyFlags & 103) != 0) {
                    dataCodeLogin = data != null ? data.codeLogin : null;
                    // Moves slot 0's listener to the current codeLogin observable; a null value
                    // leaves nothing registered in that slot.
                    updateRegistration(0, dataCodeLogin);
                    if (dataCodeLogin != null) {
                        dataCodeLoginGet = dataCodeLogin.get();
                    }
                    if ((dirtyFlags & 97) != 0) {
                        if (dataCodeLoginGet) {
                            dirtyFlags |= 256;
                            dirtyFlags |= 65536;
                            dirtyFlags |= 262144;
                        } else {
                            dirtyFlags |= 128;
                            dirtyFlags |= 32768;
                            dirtyFlags |= 131072;
                        }
                    }
                    // Chooses which length to compute later: bit 1048576 for the code when
                    // codeLogin is true, bit 524288 for the password when false.
                    if ((dirtyFlags & 103) != 0) {
                        if (dataCodeLoginGet) {
                            dirtyFlags |= 1048576;
                        } else {
                            dirtyFlags |= 524288;
                        }
                    }
                    // 97 is 64|32|1. With codeLogin true the code field and resend become VISIBLE
                    // (0) and the password field and show toggle GONE (8); false reverses this.
                    // The toggle label reads the pwd string when true and the sms string when
                    // false.
                    if ((dirtyFlags & 97) != 0) {
                        if (dataCodeLoginGet) {
                            dataCodeLoginViewGONEViewVISIBLE = 8;
                        } else {
                            dataCodeLoginViewGONEViewVISIBLE = 0;
                        }
                        if (dataCodeLoginGet) {
                            dataCodeLoginLoginPhonePswOtherWayAndroidStringLoginPhoneActivityLayoutPwdLoginPhonePswOtherWayAndroidStringLoginPhoneActivityLayoutSms = this.loginPhonePswOtherWay.getResources().getString(R.string.loginPhoneActivity_layout_pwd);
                        } else {
                            dataCodeLoginLoginPhonePswOtherWayAndroidStringLoginPhoneActivityLayoutPwdLoginPhonePswOtherWayAndroidStringLoginPhoneActivityLayoutSms = this.loginPhonePswOtherWay.getResources().getString(R.string.loginPhoneActivity_layout_sms);
                        }
                        if (dataCodeLoginGet) {
                            dataCodeLoginViewVISIBLEViewGONE = 0;
                        } else {
                            dataCodeLoginViewVISIBLEViewGONE = 8;
                        }
                    }
                }
                if ((dirtyFlags & 98) != 0) {
                    dataPsw = data != null ? data.psw : null;
                    updateRegistration(1, dataPsw);
                    if (dataPsw != null) {
                        dataPswGet = dataPsw.get();
                    }
                }
                if ((dirtyFlags & 100) != 0) {
                    dataCode = data != null ? data.code : null;
                    updateRegistration(2, dataCode);
                    if (dataCode != null) {
                        dataCodeGet = dataCode.get();
                    }
                }
                // 104 is 64|32|8; the same mask is tested again at 436, so that inner check always
                // passes here.
                if ((dirtyFlags & 104) != 0) {
                    dataShowPsw = data != null ? data.showPsw : null;
                    updateRegistration(3, dataShowPsw);
                    if (dataShowPsw != null) {
                        dataShowPswGet = dataShowPsw.get();
                    }
                    if ((dirtyFlags & 104) != 0) {
                        if (dataShowPswGet) {
                            dirtyFlags |= 1024;
                            dirtyFlags |= 16384;
                        } else {
                            dirtyFlags |= 512;
                            dirtyFlags |= 8192;
                        }
                    }
                    if (dataShowPswGet) {
                        dataShowPswLoginPhonePswShowAndroidDrawableIconPswShowLoginPhonePswShowAndroidDrawableIconPswHide = getDrawableFromResource(this.loginPhonePswShow, R.drawable.icon_psw_show);
                    } else {
                        dataShowPswLoginPhonePswShowAndroidDrawableIconPswShowLoginPhonePswShowAndroidDrawableIconPswHide = getDrawableFromResource(this.loginPhonePswShow, R.drawable.icon_psw_hide);
                    }
                    // 1 is InputType.TYPE_CLASS_TEXT for visible text; 129 adds
                    // TYPE_TEXT_VARIATION_PASSWORD (128) to hide the characters.
                    if (dataShowPswGet) {
                        dataShowPswInputTypeTYPECLASSTEXTInputTypeTYPECLASSTEXTInputTypeTYPETEXTVARIATIONPASSWORD = 1;
                    } else {
                        dataShowPswInputTypeTYPECLASSTEXTInputTypeTYPECLASSTEXTInputTypeTYPETEXTVARIATIONPASSWORD = 129;
                    }
                }
                // 112 is 64|32|16; a null countDown reads as 0.
                if ((dirtyFlags & 112) != 0) {
                    dataCountDown = data != null ? data.countDown : null;
                    updateRegistration(4, dataCountDown);
                    if (dataCountDown != null) {
                        dataCountDownGet = dataCountDown.get();
                    }
                    // Counts of zero or below are treated as finished, so negative values also
                    // enable resend.
                    dataCountDownInt0 = dataCountDownGet > 0;
                    dataCountDownInt01 = dataCountDownGet <= 0;
                    if ((dirtyFlags & 112) != 0) {
                        if (dataCountDownInt0) {
                            dirtyFlags |= 4096;
                        } else {
                            dirtyFlags |= 2048;
                        }
                    }
                }
            }
            // Runs only when codeLogin is false; null text counts as length 0, and the check needs
            // at least six characters, so "abcde" (5) fails and "abcdef" (6) passes.
            if ((dirtyFlags & 524288) != 0) {
                dataPsw = data != null ? data.psw : null;
                updateRegistration(1, dataPsw);
                if (dataPsw != null) {
                    dataPswGet = dataPsw.get();
                }
                if (dataPswGet != null) {
                    dataPswLength = dataPswGet.length();
                }
                dataPswLengthInt5 = dataPswLength > 5;
            }
            if ((dirtyFlags & 4096) != 0) {
                // Set only for a positive count: with countDown 30 the label is the send_again
                // string, the left_brackets string, "30", then the right_brackets string.
                String loginPhonePswResendAndroidStringSendAgainLoginPhonePswResendAndroidStringLeftBracketsDataCountDown = this.loginPhonePswResend.getResources().getString(R.string.send_again) + this.loginPhonePswResend.getResources().getString(R.string.left_brackets) + dataCountDownGet;
                loginPhonePswResendAndroidStringSendAgainLoginPhonePswResendAndroidStringLeftBracketsDataCountDownLoginPhonePswResendAndroidStringRightBrackets = loginPhonePswResendAndroidStringSendAgainLoginPhonePswResendAndroidStringLeftBracketsDataCountDown + this.loginPhonePswResend.getResources().getString(R.string.right_brackets);
            }
            // Runs only when codeLogin is true; null counts as length 0 and the check needs at
            // least four characters, so "123" fails and "1234" passes.
            if ((dirtyFlags & 1048576) != 0) {
                dataCode = data != null ? data.code : null;
                updateRegistration(2, dataCode);
                if (dataCode != null) {
                    dataCodeGet = dataCode.get();
                }
                if (dataCodeGet != null) {
                    dataCodeLength = dataCodeGet.length();
                }
                dataCodeLengthInt3 = dataCodeLength > 3;
            }
            // A positive count shows the bracketed countdown label built above; zero or less shows
            // the send_auth_code string.
            if ((dirtyFlags & 112) != 0) {
                if (dataCountDownInt0) {
                    dataCountDownInt0LoginPhonePswResendAndroidStringSendAgainLoginPhonePswResendAndroidStringLeftBracketsDataCountDownLoginPhonePswResendAndroidStringRightBracketsLoginPhonePswResendAndroidStringSendAuthCode = loginPhonePswResendAndroidStringSendAgainLoginPhonePswResendAndroidStringLeftBracketsDataCountDownLoginPhonePswResendAndroidStringRightBrackets;
                } else {
                    dataCountDownInt0LoginPhonePswResendAndroidStringSendAgainLoginPhonePswResendAndroidStringLeftBracketsDataCountDownLoginPhonePswResendAndroidStringRightBracketsLoginPhonePswResendAndroidStringSendAuthCode = this.loginPhonePswResend.getResources().getString(R.string.send_auth_code);
                }
            }
            // Confirm follows the rule for the active mode: in code mode with code "1234" it is
            // enabled whatever the password holds; in password mode only the password length
            // decides.
            if ((dirtyFlags & 103) != 0) {
                if (dataCodeLoginGet) {
                    dataCodeLoginDataCodeLengthInt3DataPswLengthInt5 = dataCodeLengthInt3;
                } else {
                    dataCodeLoginDataCodeLengthInt3DataPswLengthInt5 = dataPswLengthInt5;
                }
            }
            if ((dirtyFlags & 100) != 0) {
                TextViewBindingAdapter.setText(this.loginPhonePswCode, dataCodeGet);
            }
            // codeLogin drives the two visibility pairs, the toggle's checked state and its label
            // together, so the two modes never show both inputs.
            if ((dirtyFlags & 97) != 0) {
                this.loginPhonePswCode.setVisibility(dataCodeLoginViewVISIBLEViewGONE);
                this.loginPhonePswEdit.setVisibility(dataCodeLoginViewGONEViewVISIBLE);
                CompoundButtonBindingAdapter.setChecked(this.loginPhonePswOtherWay, dataCodeLoginGet);
                TextViewBindingAdapter.setText(this.loginPhonePswOtherWay, dataCodeLoginLoginPhonePswOtherWayAndroidStringLoginPhoneActivityLayoutPwdLoginPhonePswOtherWayAndroidStringLoginPhoneActivityLayoutSms);
                this.loginPhonePswResend.setVisibility(dataCodeLoginViewVISIBLEViewGONE);
                this.loginPhonePswShow.setVisibility(dataCodeLoginViewGONEViewVISIBLE);
            }
            // Installed only on the full-rebind bit; setData alone does not reinstall them, and
            // they read mData when they fire, so they follow a replaced model.
            if ((dirtyFlags & 64) != 0) {
                TextViewBindingAdapter.setTextWatcher(this.loginPhonePswCode, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, this.loginPhonePswCodeandroidTextAttrChanged);
                TextViewBindingAdapter.setTextWatcher(this.loginPhonePswEdit, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, this.loginPhonePswEditandroidTextAttrChanged);
                CompoundButtonBindingAdapter.setListeners(this.loginPhonePswOtherWay, (CompoundButton.OnCheckedChangeListener) null, this.loginPhonePswOtherWayandroidCheckedAttrChanged);
                CompoundButtonBindingAdapter.setListeners(this.loginPhonePswShow, (CompoundButton.OnCheckedChangeListener) null, this.loginPhonePswShowandroidCheckedAttrChanged);
            }
            // Same 103 mask as the computation, so the button is re-evaluated whenever codeLogin,
            // code or psw changes.
            if ((dirtyFlags & 103) != 0) {
                this.loginPhonePswConfirm.setEnabled(dataCodeLoginDataCodeLengthInt3DataPswLengthInt5);
            }
            if ((dirtyFlags & 98) != 0) {
                TextViewBindingAdapter.setText(this.loginPhonePswEdit, dataPswGet);
            }
            // Input type, icon and checked state of the toggle change together from one showPsw
            // value, keeping them consistent.
            if ((dirtyFlags & 104) != 0) {
                AutoBindingAdapter.setEditInputType(this.loginPhonePswEdit, dataShowPswInputTypeTYPECLASSTEXTInputTypeTYPECLASSTEXTInputTypeTYPETEXTVARIATIONPASSWORD);
                ViewBindingAdapter.setBackground(this.loginPhonePswShow, dataShowPswLoginPhonePswShowAndroidDrawableIconPswShowLoginPhonePswShowAndroidDrawableIconPswHide);
                CompoundButtonBindingAdapter.setChecked(this.loginPhonePswShow, dataShowPswGet);
            }
            // Resend is enabled only when the count is at or below zero, matching the
            // send_auth_code label.
            if ((dirtyFlags & 112) != 0) {
                this.loginPhonePswResend.setEnabled(dataCountDownInt01);
                TextViewBindingAdapter.setText(this.loginPhonePswResend, dataCountDownInt0LoginPhonePswResendAndroidStringSendAgainLoginPhonePswResendAndroidStringLeftBracketsDataCountDownLoginPhonePswResendAndroidStringRightBracketsLoginPhonePswResendAndroidStringSendAuthCode);
            }
        }
    }

    /**
     * Inflates with the default DataBindingComponent.
     */
    @NonNull
    public static ActivityLoginPhonePswBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 881, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ActivityLoginPhonePswBinding.class);
        if (patchProxyResult.isSupported) {
            return (ActivityLoginPhonePswBinding) patchProxyResult.result;
        }
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * DataBindingUtil.inflate resolves the binding class from the layout id, so the cast holds
     * only while that layout maps to this class.
     */
    @NonNull
    public static ActivityLoginPhonePswBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0), bindingComponent}, null, changeQuickRedirect, true, 882, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE, DataBindingComponent.class}, ActivityLoginPhonePswBinding.class);
        if (patchProxyResult.isSupported) {
            return (ActivityLoginPhonePswBinding) patchProxyResult.result;
        }
        return (ActivityLoginPhonePswBinding) DataBindingUtil.inflate(inflater, R.layout.activity_login_phone_psw, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates with no parent and the default component.
     */
    @NonNull
    public static ActivityLoginPhonePswBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 883, new Class[]{LayoutInflater.class}, ActivityLoginPhonePswBinding.class);
        if (patchProxyResult.isSupported) {
            return (ActivityLoginPhonePswBinding) patchProxyResult.result;
        }
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates detached from any parent, then goes through bind, which checks the root's layout
     * tag.
     */
    @NonNull
    public static ActivityLoginPhonePswBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater, bindingComponent}, null, changeQuickRedirect, true, 884, new Class[]{LayoutInflater.class, DataBindingComponent.class}, ActivityLoginPhonePswBinding.class);
        if (patchProxyResult.isSupported) {
            return (ActivityLoginPhonePswBinding) patchProxyResult.result;
        }
        return bind(inflater.inflate(R.layout.activity_login_phone_psw, null, false), bindingComponent);
    }

    /**
     * Binds an already inflated view using the default component.
     */
    @NonNull
    public static ActivityLoginPhonePswBinding bind(@NonNull View view) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 885, new Class[]{View.class}, ActivityLoginPhonePswBinding.class);
        if (patchProxyResult.isSupported) {
            return (ActivityLoginPhonePswBinding) patchProxyResult.result;
        }
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Builds a binding for a view inflated from this layout.
     */
    @NonNull
    public static ActivityLoginPhonePswBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{view, bindingComponent}, null, changeQuickRedirect, true, 886, new Class[]{View.class, DataBindingComponent.class}, ActivityLoginPhonePswBinding.class);
        if (patchProxyResult.isSupported) {
            return (ActivityLoginPhonePswBinding) patchProxyResult.result;
        }
        // The layout marks its root with this tag; a root from any other layout, or one without
        // the tag, gets a RuntimeException naming the tag it did find.
        if ("layout/activity_login_phone_psw_0".equals(view.getTag())) {
            return new ActivityLoginPhonePswBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
