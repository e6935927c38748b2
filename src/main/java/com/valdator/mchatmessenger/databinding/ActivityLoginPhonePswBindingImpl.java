/*
 * Keeps a phone login screen's views in step with a LoginPhonePswData object, in both directions.
 * A change to one of the data's five observables, or a new data object, sets bits in mDirtyFlags
 * and asks for a rebind. executeBindings then takes and clears those bits and recomputes only the
 * view properties whose masks they hit. Typed text and checkbox toggles flow back through four
 * inverse listeners, which write into the same observables and so mark the matching bits again.
 * The mode flag codeLogin decides which input field, toggle and resend control are shown, and
 * which length rule enables the confirm button.
 */
package com.valdator.mchatmessenger.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.data.LoginPhonePswData;
import com.valdator.mchatmessenger.mvvm.AutoBindingAdapter;

/**
 * Concrete binding for the view fields declared by ActivityLoginPhonePswBinding. The parent
 * constructor receives 5 as the local field count, one slot for each observable that is registered
 * by index 0 to 4 in executeBindings.
 */
public class ActivityLoginPhonePswBindingImpl extends ActivityLoginPhonePswBinding  {

    /**
     * Stays null because the layout includes no other bound layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids that carry no binding expressions to slots 7 to 12 of the bindings array,
        // so those views still get fields. Slots 0 to 6 hold the views that do have expressions.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.auto_camera, 7);
        sViewsWithIds.put(R.id.login_phone_psw_title, 8);
        sViewsWithIds.put(R.id.login_phone_psw_tip, 9);
        sViewsWithIds.put(R.id.login_phone_psw_phone, 10);
        sViewsWithIds.put(R.id.login_phone_psw_line, 11);
        sViewsWithIds.put(R.id.login_phone_psw_find, 12);
    }
    // Inverse Binding Event Handlers
    private InverseBindingListener loginPhonePswCodeandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the code field back into data.code
            String text = TextViewBindingAdapter.getTextString(loginPhonePswCode);
            // If there is no data object yet, or the field is null, the typed text is dropped and
            // nothing is stored.
            LoginPhonePswData data = mData;
            if (data != null) {
                ObservableField<String> dataCode = data.code;
                if (dataCode != null) {
                    dataCode.set(text);
                }
            }
        }
    };
    /**
     * Writing into data.psw fires onChangeDataPsw, which sets bit 0x2. The next pass then
     * recomputes the confirm button's enabled state from the new length.
     */
    private InverseBindingListener loginPhonePswEditandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the password field back into data.psw
            String text = TextViewBindingAdapter.getTextString(loginPhonePswEdit);
            LoginPhonePswData data = mData;
            if (data != null) {
                ObservableField<String> dataPsw = data.psw;
                if (dataPsw != null) {
                    dataPsw.set(text);
                }
            }
        }
    };
    /**
     * The checked state of this toggle is the login mode itself. Setting data.codeLogin marks bit
     * 0x1, which swaps the visible fields on the next pass.
     */
    private InverseBindingListener loginPhonePswOtherWayandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the checked state back into data.codeLogin
            boolean checked = loginPhonePswOtherWay.isChecked();
            LoginPhonePswData data = mData;
            if (data != null) {
                ObservableBoolean dataCodeLogin = data.codeLogin;
                if (dataCodeLogin != null) {
                    dataCodeLogin.set(checked);
                }
            }
        }
    };
    /**
     * Storing the checked state in data.showPsw sets bit 0x8. That bit makes the next pass switch
     * the password input type and the toggle's drawable.
     */
    private InverseBindingListener loginPhonePswShowandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the checked state back into data.showPsw
            boolean checked = loginPhonePswShow.isChecked();
            LoginPhonePswData data = mData;
            if (data != null) {
                ObservableBoolean dataShowPsw = data.showPsw;
                if (dataShowPsw != null) {
                    dataShowPsw.set(checked);
                }
            }
        }
    };

    public ActivityLoginPhonePswBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The bindings array has 13 slots: 0 to 6 are the bound views and 7 to 12 are the id-only
        // views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityLoginPhonePswBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 5
            , (com.valdator.mchatmessenger.view.CameraSurfaceView) bindings[7]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.EditText) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.EditText) bindings[1]
            , (android.widget.TextView) bindings[12]
            , (android.view.View) bindings[11]
            , (android.widget.CheckBox) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.CheckBox) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (com.valdator.mchatmessenger.widget.TitleLayout) bindings[8]
            );
        // Clears the tags that the layout gave the bound views so they could be found while
        // mapping. setRootTag then ties the root back to this binding.
        this.container.setTag(null);
        this.loginPhonePswCode.setTag(null);
        this.loginPhonePswConfirm.setTag(null);
        this.loginPhonePswEdit.setTag(null);
        this.loginPhonePswOtherWay.setTag(null);
        this.loginPhonePswResend.setTag(null);
        this.loginPhonePswShow.setTag(null);
        setRootTag(root);
        // Starts with a full pass so every view gets its first values and the two-way listeners
        // are attached.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Every read and write of mDirtyFlags is synchronized on this binding. Flags can be set
        // from observable callbacks while a pass is taking them.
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
        // 31 is the variable id for data, the same id that setData passes to
        // notifyPropertyChanged. Any other id returns false so the caller knows it was not
        // handled.
        if (31 == variableId) {
            setData((com.valdator.mchatmessenger.data.LoginPhonePswData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.valdator.mchatmessenger.data.LoginPhonePswData Data) {
        // mData is stored before the flag is set, so the pass that 0x20 triggers already sees the
        // new object. Because 0x20 is in every section mask, a new data object recomputes every
        // view.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that executeBindings passed to updateRegistration. Slots 0 to 4
        // are codeLogin, psw, code, showPsw and countDown, and each one owns dirty bit 1 << slot.
        switch (localFieldId) {
            case 0 :
                return onChangeDataCodeLogin((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeDataPsw((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeDataCode((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeDataShowPsw((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeDataCountDown((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDataCodeLogin(androidx.databinding.ObservableBoolean DataCodeLogin, int fieldId) {
        // fieldId 0 means the observable's whole value changed. The true result tells the base
        // class this binding now needs a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataPsw(androidx.databinding.ObservableField<java.lang.String> DataPsw, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataCode(androidx.databinding.ObservableField<java.lang.String> DataCode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataShowPsw(androidx.databinding.ObservableBoolean DataShowPsw, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataCountDown(androidx.databinding.ObservableInt DataCountDown, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The flags are copied and zeroed in one locked step. A change that arrives during the
        // pass sets fresh bits and gets its own rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LoginPhonePswData data = mData;
        boolean dataCodeLoginGetValue = false;
        String otherWayText = null;
        int pswVisibility = 0;
        int codeVisibility = 0;
        ObservableField<String> dataPsw = null;
        String dataPswGetValue = null;
        ObservableField<String> dataCode = null;
        String dataCodeGetValue = null;
        boolean dataShowPswGetValue = false;
        int pswInputType = 0;
        Drawable showPswDrawable = null;
        int dataCountDownGetValue = 0;
        boolean countingDown = false;
        boolean resendEnabled = false;
        boolean pswLongEnough = false;
        boolean codeLongEnough = false;
        String resendText = null;

        if ((dirtyFlags & 0x7fL) != 0) {

            // Mask 0x67 covers codeLogin, psw and code, because the confirm button's state depends
            // on the mode and on whichever input that mode checks.
            if ((dirtyFlags & 0x67L) != 0) {
                    ObservableBoolean dataCodeLogin = null;
                    if (data != null) {
                        // read data.codeLogin
                        dataCodeLogin = data.codeLogin;
                    }
                    // Registers a listener on the current codeLogin observable in slot 0,
                    // replacing any earlier one. A null observable leaves nothing registered and
                    // the mode reads as false.
                    updateRegistration(0, dataCodeLogin);

                    if (dataCodeLogin != null) {
                        // read data.codeLogin.get()
                        dataCodeLoginGetValue = dataCodeLogin.get();
                    }
                if ((dirtyFlags & 0x61L) != 0) {
                    if (dataCodeLoginGetValue) {
                            dirtyFlags |= 0x1000L | 0x4000L | 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x800L | 0x2000L | 0x8000L;
                    }
                }
                // Picks exactly one length check for later: bit 0x20000 (password mode) or bit
                // 0x40000 (code mode).
                if ((dirtyFlags & 0x67L) != 0) {
                    if (dataCodeLoginGetValue) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
                // Code mode shows the code field and the resend control and hides the password
                // field and its show toggle. Password mode does the reverse.
                if ((dirtyFlags & 0x61L) != 0) {
                    // read data.codeLogin ? @string/loginPhoneActivity_layout_pwd : @string/loginPhoneActivity_layout_sms
                    otherWayText = loginPhonePswOtherWay.getResources().getString(dataCodeLoginGetValue
                            ? R.string.loginPhoneActivity_layout_pwd : R.string.loginPhoneActivity_layout_sms);
                    // read data.codeLogin ? View.GONE : View.VISIBLE
                    pswVisibility = dataCodeLoginGetValue ? View.GONE : View.VISIBLE;
                    // read data.codeLogin ? View.VISIBLE : View.GONE
                    codeVisibility = dataCodeLoginGetValue ? View.VISIBLE : View.GONE;
                }
            }

            // Reads the password value for its own text binding. The confirm check may read it
            // again below when this mask was not hit.
            if ((dirtyFlags & 0x62L) != 0) {

                        if (data != null) {
                            // read data.psw
                            dataPsw = data.psw;
                        }
                        updateRegistration(1, dataPsw);

                        if (dataPsw != null) {
                            // read data.psw.get()
                            dataPswGetValue = dataPsw.get();
                        }
            }

            if ((dirtyFlags & 0x64L) != 0) {

                        if (data != null) {
                            // read data.code
                            dataCode = data.code;
                        }
                        updateRegistration(2, dataCode);

                        if (dataCode != null) {
                            // read data.code.get()
                            dataCodeGetValue = dataCode.get();
                        }
            }

            if ((dirtyFlags & 0x68L) != 0) {
                        ObservableBoolean dataShowPsw = null;
                        if (data != null) {
                            // read data.showPsw
                            dataShowPsw = data.showPsw;
                        }
                        updateRegistration(3, dataShowPsw);

                        if (dataShowPsw != null) {
                            // read data.showPsw.get()
                            dataShowPswGetValue = dataShowPsw.get();
                        }
                        if (dataShowPswGetValue) {
                                dirtyFlags |= 0x400L | 0x100000L;
                        }
                        else {
                                dirtyFlags |= 0x200L | 0x80000L;
                        }

                        // read data.showPsw.get() ? plain text : text password
                        pswInputType = dataShowPswGetValue ? 1 : 129;

                        // read data.showPsw.get() ? @drawable/icon_psw_show : @drawable/icon_psw_hide
                        showPswDrawable = AppCompatResources.getDrawable(loginPhonePswShow.getContext(),
                                dataShowPswGetValue ? R.drawable.icon_psw_show : R.drawable.icon_psw_hide);
            }

            // Mask 0x70 also gives an initial countDown value of 0 when data or the observable is
            // null, which leaves resend enabled.
            if ((dirtyFlags & 0x70L) != 0) {
                        ObservableInt dataCountDown = null;
                        if (data != null) {
                            // read data.countDown
                            dataCountDown = data.countDown;
                        }
                        updateRegistration(4, dataCountDown);

                        if (dataCountDown != null) {
                            // read data.countDown.get()
                            dataCountDownGetValue = dataCountDown.get();
                        }

                        // read data.countDown.get() > 0
                        countingDown = dataCountDownGetValue > 0;
                        // Resend is enabled for any value at or below zero, including negative
                        // ones.
                        resendEnabled = dataCountDownGetValue <= 0;
                        if (countingDown) {
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                        }
            }
        }
        // This runs only in password mode. It must read psw itself, because the 0x62 block is
        // skipped when, for example, only data.code changed. A null value counts as length 0.
        if ((dirtyFlags & 0x20000L) != 0) {

                if (data != null) {
                    // read data.psw
                    dataPsw = data.psw;
                }
                updateRegistration(1, dataPsw);
                if (dataPsw != null) {
                    // read data.psw.get()
                    dataPswGetValue = dataPsw.get();
                }
                // read (data.psw.get()).length() > 5
                pswLongEnough = ((dataPswGetValue != null) ? dataPswGetValue.length() : 0) > 5;
        }
        // Bit 0x100 is set only while countDown is above zero. For 30 the text becomes send_again,
        // left_brackets, "30" and right_brackets joined together.
        if ((dirtyFlags & 0x100L) != 0) {

                // send_again + left_brackets + remaining seconds + right_brackets
                String resendPrefix = loginPhonePswResend.getResources().getString(R.string.send_again)
                        + loginPhonePswResend.getResources().getString(R.string.left_brackets) + dataCountDownGetValue;
                resendText = resendPrefix + loginPhonePswResend.getResources().getString(R.string.right_brackets);
        }
        if ((dirtyFlags & 0x40000L) != 0) {

                if (data != null) {
                    // read data.code
                    dataCode = data.code;
                }
                updateRegistration(2, dataCode);
                if (dataCode != null) {
                    // read data.code.get()
                    dataCodeGetValue = dataCode.get();
                }
                // read (data.code.get()).length() > 3
                codeLongEnough = ((dataCodeGetValue != null) ? dataCodeGetValue.length() : 0) > 3;
        }
        // When the countdown is over, the label switches to send_auth_code. The null in the else
        // branch is never applied, because the text is only set under the same mask.
        if ((dirtyFlags & 0x70L) != 0) {
                if (!countingDown) {
                    resendText = loginPhonePswResend.getResources().getString(R.string.send_auth_code);
                }
        }
        else {
                resendText = null;
        }
        // read data.codeLogin ? code length check : password length check
        boolean confirmEnabled = ((dirtyFlags & 0x67L) != 0) ? (dataCodeLoginGetValue ? codeLongEnough : pswLongEnough) : false;

        if ((dirtyFlags & 0x64L) != 0) {
            TextViewBindingAdapter.setText(this.loginPhonePswCode, dataCodeGetValue);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            this.loginPhonePswCode.setVisibility(codeVisibility);
            this.loginPhonePswEdit.setVisibility(pswVisibility);
            // These library adapters skip the update when the checked state or text already
            // matches. This keeps an inverse listener's own write from looping back into the view.
            CompoundButtonBindingAdapter.setChecked(this.loginPhonePswOtherWay, dataCodeLoginGetValue);
            TextViewBindingAdapter.setText(this.loginPhonePswOtherWay, otherWayText);
            this.loginPhonePswResend.setVisibility(codeVisibility);
            this.loginPhonePswShow.setVisibility(pswVisibility);
        }
        // Only invalidateAll sets 0x40, so the text watchers and check listeners are attached once
        // per full invalidation, not every time the data is replaced.
        if ((dirtyFlags & 0x40L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.loginPhonePswCode, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, loginPhonePswCodeandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.loginPhonePswEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, loginPhonePswEditandroidTextAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.loginPhonePswOtherWay, (androidx.databinding.adapters.CompoundButtonBindingAdapter.OnCheckedChanged)null, loginPhonePswOtherWayandroidCheckedAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.loginPhonePswShow, (androidx.databinding.adapters.CompoundButtonBindingAdapter.OnCheckedChanged)null, loginPhonePswShowandroidCheckedAttrChanged);
        }
        if ((dirtyFlags & 0x67L) != 0) {
            this.loginPhonePswConfirm.setEnabled(confirmEnabled);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.loginPhonePswEdit, dataPswGetValue);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            // Input type 1 is plain text and 129 is text with the password variation (1 | 128), so
            // the toggle reveals or masks the password.
            AutoBindingAdapter.setEditInputType(this.loginPhonePswEdit, pswInputType);
            ViewBindingAdapter.setBackground(this.loginPhonePswShow, showPswDrawable);
            CompoundButtonBindingAdapter.setChecked(this.loginPhonePswShow, dataShowPswGetValue);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            // While counting down, the button is disabled and shows the remaining seconds. At zero
            // or below it is enabled and shows send_auth_code.
            this.loginPhonePswResend.setEnabled(resendEnabled);
            TextViewBindingAdapter.setText(this.loginPhonePswResend, resendText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
