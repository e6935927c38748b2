/*
 * Keeps the verification-code screen in step with an InputVerificationData: area code and phone,
 * the typed code, and a countdown. setData and the observable fields registered in five local
 * slots each set a bit in mDirtyFlags. executeBindings later copies and clears the flags and
 * updates only the views whose inputs changed. Text typed into inputCodeEdit flows back into
 * data.code through an inverse listener, which is attached during the first full bind.
 */
package com.valdator.mchatmessenger.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.data.InputVerificationData;

public class LayoutVerifyCodeBindingImpl extends LayoutVerifyCodeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // input_code_line has an id but no binding expressions, so it is located by id into slot
        // 5; the views at slots 0 to 4 are found by their binding tags.
        sViewsWithIds.put(R.id.input_code_line, 5);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    // Inverse Binding Event Handlers
    private InverseBindingListener inputCodeEditandroidTextAttrChanged = new InverseBindingListener() {
        // Fires when the edit text changes and copies the text into data.code only when both data
        // and data.code are non-null; otherwise the typed text is not stored. Setting data.code
        // triggers onChangeDataCode, which marks bit 0x2 for the next bind.
        @Override
        public void onChange() {
            // Inverse of data.code
            String dataCode = TextViewBindingAdapter.getTextString(inputCodeEdit);
            // data
            InputVerificationData data = mData;
            // data != null
            boolean dataJavaLangObjectNull = false;
            // data.code
            ObservableField<String> dataCode1 = null;

            dataJavaLangObjectNull = (data) != (null);
            if (dataJavaLangObjectNull) {
                dataCode1 = data.code;
                if ((dataCode1) != (null)) {
                    dataCode1.set(dataCode);
                }
            }
        }
    };
    /**
     * Bit map: 0x1 area code, 0x2 code, 0x4 data object, 0x8 phone, 0x10 countdown, 0x20 full
     * rebind; 0x40 and 0x80 are only set on the local copy inside executeBindings.
     */
    private long mDirtyFlags = -1L;

    @SuppressWarnings("unchecked")
    public LayoutVerifyCodeBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // The 6 is the size of the bindings array: the root at 0, four tagged views at 1 to 4, and
        // input_code_line at 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LayoutVerifyCodeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observable slots: 0 areaCode, 1 code, 2 data, 3 phone, 4 countDown,
        // matching the cases in onFieldChange.
        super(bindingComponent, root, 5
            , (EditText) bindings[2]
            , (android.view.View) bindings[5]
            , (TextView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            );
        // Clears the tags that mapBindings matched on, now that the views are held in fields.
        this.inputCodeEdit.setTag(null);
        this.inputCodePhone.setTag(null);
        this.inputCodeResend.setTag(null);
        this.inputCodeVerify.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so a later bind on the same view can find it.
        setRootTag(root);
        // Must come after the fields are assigned, because the bind it schedules reads them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites instead of OR-ing because 0x20 is inside every mask that
                // executeBindings tests (0x3f, 0x2d, 0x26 and 0x34). That one bit refreshes every
                // view and also installs the text watcher.
                mDirtyFlags = 0x20L;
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
        // Accepts only variable id 31, the id that setData announces; any other id returns false
        // and leaves the binding unchanged.
        if (31 == variableId) {
            setData((InputVerificationData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable InputVerificationData Data) {
        // Moves the slot 2 listener from the previous data object to the new one; passing null
        // stops observation.
        updateRegistration(2, Data);
        this.mData = Data;
        synchronized(this) {
            // 0x4 is part of the masks 0x2d, 0x26 and 0x34, so a new data object refreshes the
            // phone, code and resend views together.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each handler sets its dirty bit and returns true only when fieldId is 0, meaning the
        // whole observable changed; any other fieldId returns false and leaves the flags
        // untouched.
        switch (localFieldId) {
            case 0 :
                return onChangeDataAreaCode((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeDataCode((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeData((com.valdator.mchatmessenger.data.InputVerificationData) object, fieldId);
            case 3 :
                return onChangeDataPhone((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeDataCountDown((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDataAreaCode(androidx.databinding.ObservableField<java.lang.String> DataAreaCode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataCode(androidx.databinding.ObservableField<java.lang.String> DataCode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Only whole-object notifications on data mark it dirty, because its fields are watched
     * through their own slots.
     */
    private boolean onChangeData(com.valdator.mchatmessenger.data.InputVerificationData Data, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataPhone(androidx.databinding.ObservableField<java.lang.String> DataPhone, int fieldId) {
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
        // Copies and clears the flags under the lock, so changes arriving during this pass set
        // fresh bits and get a later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        InputVerificationData data = mData;
        ObservableField<String> dataAreaCode = null;
        ObservableField<String> dataPhone = null;
        ObservableField<String> dataCode = null;
        ObservableInt dataCountDown = null;
        String dataAreaCodeGet = null;
        String dataPhoneGet = null;
        String dataAreaCodeGetDataPhoneGet = null;
        String dataCodeGet = null;
        boolean dataCodeLength4 = false;
        int dataCountDownGet = 0;
        boolean dataCountDownGreaterThan0 = false;
        boolean dataCountDownLessOrEqual0 = false;
        String sendAgainText = null;
        String inputCodeResendText = null;

        // 0x3f is the five data bits plus 0x20; the branch bits 0x40 and 0x80 are never in
        // mDirtyFlags itself.
        if ((dirtyFlags & 0x3fL) != 0) {
            // 0x2d = full rebind 0x20 | phone 0x8 | data 0x4 | area code 0x1.
            if ((dirtyFlags & 0x2dL) != 0) {
                if (data != null) {
                    // read data.areaCode
                    dataAreaCode = data.areaCode;
                    // read data.phone
                    dataPhone = data.phone;
                }
                // Registration runs even when the field is null, which drops the slot's listener,
                // so a replaced data object no longer reports through its old fields.
                updateRegistration(0, dataAreaCode);
                updateRegistration(3, dataPhone);

                if (dataAreaCode != null) {
                    // read data.areaCode.get()
                    dataAreaCodeGet = dataAreaCode.get();
                }
                if (dataPhone != null) {
                    // read data.phone.get()
                    dataPhoneGet = dataPhone.get();
                }
                // Concatenation turns a null part into "null": area code "+1" with a null phone
                // gives "+1 null".
                dataAreaCodeGetDataPhoneGet = dataAreaCodeGet + " " + dataPhoneGet;
            }
            // 0x26 = full rebind 0x20 | data 0x4 | code 0x2.
            if ((dirtyFlags & 0x26L) != 0) {
                if (data != null) {
                    // read data.code
                    dataCode = data.code;
                }
                updateRegistration(1, dataCode);

                if (dataCode != null) {
                    // read data.code.get()
                    dataCodeGet = dataCode.get();
                }
                // read data.code.get().length() == 4
                dataCodeLength4 = ((dataCodeGet != null) ? dataCodeGet.length() : 0) == 4;
            }
            // 0x34 = full rebind 0x20 | data 0x4 | countdown 0x10; a missing data or countDown
            // leaves the value at 0, which is treated as finished.
            if ((dirtyFlags & 0x34L) != 0) {
                if (data != null) {
                    // read data.countDown
                    dataCountDown = data.countDown;
                }
                updateRegistration(4, dataCountDown);

                if (dataCountDown != null) {
                    // read data.countDown.get()
                    dataCountDownGet = dataCountDown.get();
                }
                // read data.countDown.get() > 0
                dataCountDownGreaterThan0 = (dataCountDownGet) > (0);
                // read data.countDown.get() <= 0
                dataCountDownLessOrEqual0 = (dataCountDownGet) <= (0);
                // Marks the local copy with the branch that applies; only 0x80 leads to building
                // the countdown string.
                if(dataCountDownGreaterThan0) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
        }
        // A countdown of 30 gives send_again + left_brackets + "30" + right_brackets.
        if ((dirtyFlags & 0x80L) != 0) {
            // countdown running: "send again" text with the remaining seconds in brackets
            sendAgainText = inputCodeResend.getResources().getString(R.string.send_again)
                    + inputCodeResend.getResources().getString(R.string.left_brackets) + dataCountDownGet
                    + inputCodeResend.getResources().getString(R.string.right_brackets);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            // Countdown 0 or below shows send_auth_code instead; sendAgainText is only non-null
            // when the countdown is positive.
            inputCodeResendText = dataCountDownGreaterThan0 ? sendAgainText
                    : inputCodeResend.getResources().getString(R.string.send_auth_code);
        }
        if ((dirtyFlags & 0x26L) != 0) {
            TextViewBindingAdapter.setText(this.inputCodeEdit, dataCodeGet);
            // Verify is enabled only when the code has exactly 4 characters, with null counted as
            // 0: "123" disables it, "1234" enables it, "12345" disables it.
            this.inputCodeVerify.setEnabled(dataCodeLength4);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // Only a full rebind installs the watcher, so it is not re-added on every keystroke;
            // with the three callbacks null, only the inverse listener reacts.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputCodeEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, inputCodeEditandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x2dL) != 0) {
            // Runs on the same mask that built the joined string, so that string is always fresh
            // when it is written.
            TextViewBindingAdapter.setText(this.inputCodePhone, dataAreaCodeGetDataPhoneGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            // Resend is enabled exactly while the countdown is 0 or below, and disabled while it
            // is still running.
            this.inputCodeResend.setEnabled(dataCountDownLessOrEqual0);
            TextViewBindingAdapter.setText(this.inputCodeResend, inputCodeResendText);
        }
    }
}
