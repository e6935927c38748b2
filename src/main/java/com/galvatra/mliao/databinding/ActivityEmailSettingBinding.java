/*
 * Binds the email-setting layout's views to an EmailVerificationData holder and keeps them in step
 * with its observable code, email and countdown fields. Each observable change, setData or
 * invalidateAll sets a bit in mDirtyFlags and requests a rebind. executeBindings then takes and
 * clears those bits under the instance lock and pushes only the affected values into the views.
 * Text typed into the verification-code field flows the other way, through an inverse listener
 * into data.code. The static inflate and bind methods build instances, and each proxied method
 * first asks PatchProxy whether a replacement result is supported before running its own body.
 */
package com.galvatra.mliao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvatra.mliao.R;
import com.galvatra.mliao.data.EmailVerificationData;
import com.galvatra.mliao.widget.TitleLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class ActivityEmailSettingBinding extends ViewDataBinding {
    /**
     * Hook passed to each PatchProxy.proxy call in this class; the isSupported answer decides
     * whether the method body below runs or the proxy's result is used instead.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.password_login_title, 4);
        sViewsWithIds.put(R.id.psw_line, 5);
        sViewsWithIds.put(R.id.tv_password_again_pre, 6);
        sViewsWithIds.put(R.id.confirm_psw_line, 7);
        sViewsWithIds.put(R.id.confirm, 8);
    }

    public final TextView confirm;
    public final View confirmPswLine;
    public final EditText etEmail;
    public final EditText etEmailVerificationCode;
    /**
     * Inverse listener for two-way text binding: after the code field's text changes, it copies
     * the current string into data.code. If mData or its code field is null, the typed text is not
     * stored anywhere. It is attached to the EditText only when bit 0x10 is dirty.
     */
    private InverseBindingListener etEmailVerificationCodeandroidTextAttrChanged = new InverseBindingListener() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onChange() {
            if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 745, new Class[0], Void.TYPE)
                    .isSupported) {
                String etEmailVerificationCodeandroidTextAttr = TextViewBindingAdapter.getTextString(etEmailVerificationCode);
                EmailVerificationData data = mData;
                boolean dataNotNull = data != null;
                if (dataNotNull) {
                    ObservableField<String> code = data.code;
                    boolean codeNotNull = code != null;
                    if (codeNotNull) {
                        code.set(etEmailVerificationCodeandroidTextAttr);
                    }
                }
            }
        }
    };
    /**
     * Bit set of pending work: 0x1 data.code, 0x2 the data object itself, 0x4 data.email, 0x8
     * data.countDown, 0x10 a full refresh. Starting at -1 marks every bit dirty before the first
     * pass. Every read and write of it happens inside synchronized(this).
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private EmailVerificationData mData;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TitleLayout passwordLoginTitle;
    @NonNull
    public final View pswLine;
    @NonNull
    public final TextView tvGetCaptcha;
    @NonNull
    public final TextView tvPasswordAgainPre;

    public ActivityEmailSettingBinding(@NonNull DataBindingComponent dataBindingComponent, @NonNull View root) {
        // The 4 tells the base class how many observable slots to track; these are the local field
        // ids 0 to 3 used by updateRegistration and onFieldChange.
        super(dataBindingComponent, root, 4);
        // mapBindings walks the inflated tree into 9 slots, finding tagged views by their index
        // and the rest through sViewsWithIds.
        Object bindings[] = mapBindings(dataBindingComponent, root, 9, sIncludes, sViewsWithIds);
        confirm = (TextView) bindings[8];
        confirmPswLine = (View) bindings[7];
        etEmail = (EditText) bindings[1];
        // The binding tag is cleared once the view has been placed in its slot.
        etEmail.setTag(null);
        etEmailVerificationCode = (EditText) bindings[2];
        etEmailVerificationCode.setTag(null);
        mboundView0 = (LinearLayout) bindings[0];
        mboundView0.setTag(null);
        passwordLoginTitle = (TitleLayout) bindings[4];
        pswLine = (View) bindings[5];
        tvGetCaptcha = (TextView) bindings[3];
        tvGetCaptcha.setTag(null);
        tvPasswordAgainPre = (TextView) bindings[6];
        setRootTag(root);
        // Marks the binding fully dirty so the first executeBindings fills every view and attaches
        // the text watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 734, new Class[0], Void.TYPE)
                .isSupported) {
            synchronized (this) {
                // Sets only 0x10, but each mask tested in executeBindings includes it, so this one
                // bit refreshes all views.
                mDirtyFlags = 0x10L;
            }
            requestRebind();
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Unless the proxy answers, only variable id 29 is accepted and routed to setData; any
        // other id returns false, telling the caller this binding has no such variable.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(variableId), variable}, this, changeQuickRedirect, false, 735, new Class[]{int.class, Object.class}, boolean.class);
        boolean variableSet;
        if (proxyResult.isSupported) {
            variableSet =  (Boolean) proxyResult.result;
        } else {
            variableSet = true;
            if (29 == variableId) {
                setData((EmailVerificationData) variable);
            } else {
                variableSet = false;
            }
        }
        return variableSet;
    }

    public void setData(@Nullable EmailVerificationData data) {
        if (!PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 736, new Class[]{EmailVerificationData.class}, Void.TYPE).isSupported) {
            // Slot 1 watches the data object itself, moving the listener off any previous holder;
            // passing null just unregisters it.
            updateRegistration(1, data);
            mData = data;
            synchronized (this) {
                // Bit 0x2 is part of the code, email and countdown masks, so a new holder makes
                // all three fields be read again.
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(29);
            super.requestRebind();
        }
    }

    @Nullable
    public EmailVerificationData getData() {
        return mData;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches on the local slot id given to updateRegistration: 0 code, 1 data object, 2
        // email, 3 countdown. Each handler reacts only to fieldId 0, setting its bit and returning
        // true so a rebind is scheduled. Any other slot or field id returns false.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(localFieldId), object, new Integer(fieldId)}, ActivityEmailSettingBinding.this, changeQuickRedirect, false, 737, new Class[]{int.class, Object.class, int.class}, boolean.class);
        boolean changed;
        if (result.isSupported) {
            changed = (Boolean) result.result;
        } else {
            switch (localFieldId) {
                case 0:
                    changed = onChangeDataCode((ObservableField<String>) object, fieldId);
                    break;
                case 1:
                    changed = onChangeData((EmailVerificationData) object, fieldId);
                    break;
                case 2:
                    changed = onChangeDataEmail((ObservableField<String>) object, fieldId);
                    break;
                case 3:
                    changed = onChangeDataCountDown((ObservableInt) object, fieldId);
                    break;
                default:
                    changed = false;
                    break;
            }
        }
        return changed;
    }

    private boolean onChangeDataCode(ObservableField<String> DataCode, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeData(EmailVerificationData Data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDataEmail(ObservableField<String> DataEmail, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDataCountDown(ObservableInt DataCountDown, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 738, new Class[0], Void.TYPE).isSupported) {
            long dirtyFlags = 0;
            int countDown = 0;
            ObservableField<String> Data = null;
            EmailVerificationData data = mData;
            String emailText = null;
            String captchaText = null;
            ObservableField<String> DataEmail = null;
            boolean counting = false;
            boolean captchaEnabled = false;
            String SecondSym = null;
            ObservableInt DataCountDown = null;
            String codeText = null;
            synchronized (this) {
                // Snapshot and reset happen together under the lock, so a change arriving during
                // this pass sets a fresh bit in mDirtyFlags and is kept for the next pass rather
                // than being wiped out.
                dirtyFlags = mDirtyFlags;
                mDirtyFlags = 0;
            }
            if ((dirtyFlags & 0x1fL) != 0) {
                // 0x13 means code (0x1), data (0x2) or full refresh (0x10). For example, a setData
                // call sets 0x2, which passes this test as well as the email test 0x16 and the
                // countdown test 0x1a.
                if ((dirtyFlags & 0x13L) != 0) {
                    if (data != null) {
                        // read data.code
                        Data = data.code;
                    }
                    // Re-registering slot 0 moves the listener to the current data.code, or
                    // removes it when data or code is null, so a replaced holder's field no longer
                    // marks this binding dirty.
                    updateRegistration(0, Data);
                    if (Data != null) {
                        // read data.code.get()
                        codeText = Data.get();
                    }
                }
                if ((dirtyFlags & 0x16L) != 0) {
                    if (data != null) {
                        // read data.email
                        DataEmail = data.email;
                    }
                    // Same re-registration for slot 2, the email field, so later email changes set
                    // bit 0x4.
                    updateRegistration(2, DataEmail);
                    if (DataEmail != null) {
                        // read data.email.get()
                        emailText = DataEmail.get();
                    }
                }
                if ((dirtyFlags & 0x1aL) != 0) {
                    if (data != null) {
                        // read data.countDown
                        DataCountDown = data.countDown;
                    }
                    // Same for slot 3; with a null holder or field, countDown stays 0 and the
                    // captcha button reads as not counting.
                    updateRegistration(3, DataCountDown);
                    if (DataCountDown != null) {
                        // read data.countDown.get()
                        countDown = DataCountDown.get();
                    }
                    // A countdown of 5 gives counting true and captchaEnabled false; 0 or any
                    // negative value gives the reverse. The chosen branch is recorded as bit 0x40
                    // or 0x20 in the local copy only, never in mDirtyFlags.
                    counting = countDown > 0;
                    captchaEnabled = countDown <= 0;
                    if ((dirtyFlags & 0x1aL) != 0) {
                        if (counting) {
                            dirtyFlags |= 0x40L;
                        } else {
                            dirtyFlags |= 0x20L;
                        }
                    }
                }
            }
            if ((dirtyFlags & 0x40L) != 0) {
                // With countDown 5, the label becomes "5" followed by the second_sym string
                // resource.
                SecondSym = countDown + tvGetCaptcha.getResources().getString(R.string.second_sym);
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                if (counting) {
                    captchaText = SecondSym;
                } else {
                    // When not counting, the button shows the af_verification_code resource
                    // instead of a number.
                    captchaText = tvGetCaptcha.getResources().getString(R.string.af_verification_code);
                }
            }
            if ((dirtyFlags & 0x16L) != 0) {
                TextViewBindingAdapter.setText(etEmail, emailText);
            }
            if ((dirtyFlags & 0x13L) != 0) {
                // The adapter's setText leaves the field untouched when its text already matches,
                // which keeps a value that just came from the inverse listener from being written
                // back as a fresh edit.
                TextViewBindingAdapter.setText(etEmailVerificationCode, codeText);
            }
            if ((dirtyFlags & 0x10L) != 0) {
                // Attached only on a full refresh, so the listener is installed after construction
                // or invalidateAll rather than on each data change.
                TextViewBindingAdapter.setTextWatcher(etEmailVerificationCode, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, etEmailVerificationCodeandroidTextAttrChanged);
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                // The button is disabled while counting down and enabled again once the count
                // reaches zero or below.
                tvGetCaptcha.setEnabled(captchaEnabled);
                TextViewBindingAdapter.setText(tvGetCaptcha, captchaText);
            }
        }
    }

    @NonNull
    public static ActivityEmailSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 739, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, ActivityEmailSettingBinding.class);
        // Falls through to the four-argument inflate with the default component unless the proxy
        // supplies a result.
        return proxyResult.isSupported ? (ActivityEmailSettingBinding) proxyResult.result : inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityEmailSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0), bindingComponent}, null, changeQuickRedirect, true,
                740, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class, DataBindingComponent.class}, ActivityEmailSettingBinding.class);
        // DataBindingUtil inflates R.layout.activity_email_setting and creates the binding for its
        // root view.
        return proxyResult.isSupported ? (ActivityEmailSettingBinding) proxyResult.result : (ActivityEmailSettingBinding) DataBindingUtil.<ActivityEmailSettingBinding>inflate(inflater, R.layout.activity_email_setting,
                root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityEmailSettingBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 741, new Class[]{LayoutInflater.class}, ActivityEmailSettingBinding.class);
        // Delegates to the two-argument inflate with the default component.
        return proxyResult.isSupported ? (ActivityEmailSettingBinding) proxyResult.result : inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityEmailSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, bindingComponent}, null, changeQuickRedirect, true, 742, new Class[]{LayoutInflater.class, DataBindingComponent.class}, ActivityEmailSettingBinding.class);
        // Inflates with no parent and without attaching, then binds the resulting root.
        return proxyResult.isSupported ? (ActivityEmailSettingBinding) proxyResult.result : bind(inflater.inflate(R.layout.activity_email_setting, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityEmailSettingBinding bind(@NonNull View view) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 743, new Class[]{View.class}, ActivityEmailSettingBinding.class);
        // Delegates to the two-argument bind with the default component.
        return proxyResult.isSupported ? (ActivityEmailSettingBinding) proxyResult.result : bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityEmailSettingBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view, bindingComponent}, null, changeQuickRedirect, true, 744, new Class[]{View.class, DataBindingComponent.class}, ActivityEmailSettingBinding.class);
        ActivityEmailSettingBinding result;
        if (proxyResult.isSupported) {
            result = (ActivityEmailSettingBinding) proxyResult.result;
        } else {
            // Only a root view tagged for this layout is accepted; any other tag, including null,
            // throws a RuntimeException naming the tag it found.
            if ("layout/activity_email_setting_0".equals(view.getTag())) {
                result = new ActivityEmailSettingBinding(bindingComponent, view);
            } else {
                throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
            }
        }
        return result;
    }
}
