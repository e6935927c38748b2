/*
 * Binds a verification-code screen's views to an InputVerificationData object and keeps them in
 * step with its observable code, areaCode, phone and countDown fields. Each observed field, a new
 * data object or a full invalidation sets a bit in mDirtyFlags under the object lock.
 * executeBindings later reads and clears those bits and redraws only the views whose bits are set.
 * Edits typed into the code box flow back into data.code through an inverse listener. Each public
 * method first asks PatchProxy and, when the returned result is supported, returns that result or
 * skips its own body.
 */
package com.galvatra.mliao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galvatra.mliao.R;
import com.galvatra.mliao.data.InputVerificationData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class LayoutVerifyCodeBinding extends android.databinding.ViewDataBinding  {

    /**
     * No included layouts, so mapBindings receives null here.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps the separator line's id to slot 5 of the bindings array so mapBindings can find it
        // by id. The other five views are found in slots 0 to 4.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.input_code_line, 5);
    }
    // views
    @NonNull
    public final android.widget.EditText inputCodeEdit;
    @NonNull
    public final android.view.View inputCodeLine;
    @NonNull
    public final android.widget.TextView inputCodePhone;
    @NonNull
    public final android.widget.TextView inputCodeResend;
    @NonNull
    public final android.widget.TextView inputCodeVerify;
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    // variables
    @Nullable
    private InputVerificationData mData;
    // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener inputCodeEditandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        // Patch hook for this listener's onChange, checked on each call.
        public static ChangeQuickRedirect changeQuickRedirect;
        @Override
        public void onChange() {
            // Copies the edit box text into data.code. If mData or its code field is null, the
            // typed text is dropped and nothing is stored. Setting data.code fires
            // onChangeDataCode (slot 0), which marks bit 0x1, so the next pass writes the same
            // text back into the edit box.
            if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2482, new Class[0], Void.TYPE).isSupported) {
                // Inverse of data.code is data.code.set(callbackArg_0)
                java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(inputCodeEdit);
                // localize variables for thread safety
                // data != null
                boolean dataJavaLangObjectNull = false;
                // data.code
                android.databinding.ObservableField<java.lang.String> dataCode = null;
                // data
                InputVerificationData data = mData;
                // data.code != null
                boolean dataCodeJavaLangObjectNull = false;


                dataJavaLangObjectNull = (data) != (null);
                if (dataJavaLangObjectNull) {
                    dataCode = data.code;

                    dataCodeJavaLangObjectNull = (dataCode) != (null);
                    if (dataCodeJavaLangObjectNull) {




                        dataCode.set(((java.lang.String) callbackArg_0));
                    }
                }
            }
        }
    };
    /**
     * Pending-change bits: 0x1 code, 0x2 areaCode, 0x4 data, 0x8 phone, 0x10 countDown, 0x20 full
     * refresh. Bits 0x40 and 0x80 are only set on the local copy in executeBindings, to pick the
     * resend-text branch. The start value -1 has every bit set until invalidateAll replaces it.
     */
    private long mDirtyFlags = -1L;
    public static ChangeQuickRedirect changeQuickRedirect;
    public LayoutVerifyCodeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 is the number of observable registration slots, 0 to 4, matching the cases in
        // onFieldChange. The 6 passed to mapBindings is the number of view slots.
        super(bindingComponent, root, 5);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.inputCodeEdit = (android.widget.EditText) bindings[2];
        // Clears the view tags the bindings were located by, so they aren't read again. The
        // separator line is found by id and is left untouched.
        this.inputCodeEdit.setTag(null);
        this.inputCodeLine = (android.view.View) bindings[5];
        this.inputCodePhone = (android.widget.TextView) bindings[1];
        this.inputCodePhone.setTag(null);
        this.inputCodeResend = (android.widget.TextView) bindings[3];
        this.inputCodeResend.setTag(null);
        this.inputCodeVerify = (android.widget.TextView) bindings[4];
        this.inputCodeVerify.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, then schedules the first full pass, which also
        // installs the text watcher.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2471, new Class[0], Void.TYPE).isSupported) {
            synchronized(this) {
                    // Assigns rather than ORs: 0x20 alone already hits every mask in
                    // executeBindings, so earlier bits add nothing.
                    mDirtyFlags = 0x20L;
            }
            requestRebind();
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Not routed through PatchProxy; any nonzero bit, including the full-refresh bit,
            // means a pass is due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        PatchProxyResult changeQuickRedirectResult = PatchProxy.proxy(new Object[]{new Integer(variableId), variable}, this, changeQuickRedirect, false, 2472, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE);
        if (changeQuickRedirectResult.isSupported) {
            return ((Boolean)changeQuickRedirectResult.result).booleanValue();
        }

        boolean variableSet = true;
        // 29: id of the "data" variable
        if (29 == variableId) {
            // Variable id 29 is the only one this binding accepts. Any other id returns false and
            // leaves the binding unchanged.
            setData((com.galvatra.mliao.data.InputVerificationData) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setData(@Nullable com.galvatra.mliao.data.InputVerificationData Data) {
        if (!PatchProxy.proxy(new Object[]{Data}, this, changeQuickRedirect, false, 2473, new Class[]{com.galvatra.mliao.data.InputVerificationData.class}, Void.TYPE).isSupported) {
            // Moves the slot-2 registration to the new object, so the old one no longer reports
            // changes here. The field is written before the dirty bit so the next pass reads the
            // new value.
            updateRegistration(2, Data);
            this.mData = Data;
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            // Tells listeners on this binding that variable 29 changed, then schedules a pass to
            // redraw from the new data.
            notifyPropertyChanged(29);
            super.requestRebind();
        }
    }
    @Nullable
    public com.galvatra.mliao.data.InputVerificationData getData() {
        return mData;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        PatchProxyResult changeQuickRedirectResult = PatchProxy.proxy(new Object[]{new Integer(localFieldId), object, new Integer(fieldId)}, this, changeQuickRedirect, false, 2474, new Class[]{Integer.TYPE, Object.class, Integer.TYPE}, Boolean.TYPE);
        if (changeQuickRedirectResult.isSupported) {
            return ((Boolean)changeQuickRedirectResult.result).booleanValue();
        }

        // localFieldId is the slot given to updateRegistration: 0 code, 1 areaCode, 2 data, 3
        // phone, 4 countDown. A slot outside 0 to 4 returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeDataCode((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeDataAreaCode((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeData((com.galvatra.mliao.data.InputVerificationData) object, fieldId);
            case 3 :
                return onChangeDataPhone((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeDataCountDown((android.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDataCode(android.databinding.ObservableField<java.lang.String> ObservableField, int fieldId) {
        // Only a change to the whole field (id 0) marks it dirty. This pattern repeats in each
        // handler below with its own bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataAreaCode(android.databinding.ObservableField<java.lang.String> ObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeData(com.galvatra.mliao.data.InputVerificationData Data, int fieldId) {
        // Bit 0x4 makes every group in executeBindings re-read its fields from the data object.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataPhone(android.databinding.ObservableField<java.lang.String> ObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataCountDown(android.databinding.ObservableInt ObservableInt, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2475, new Class[0], Void.TYPE).isSupported) {
            long dirtyFlags = 0;
            synchronized(this) {
                // Takes a copy of the bits and clears them in one locked step. A change arriving
                // while views are being set lands in a fresh set and schedules another pass
                // instead of being lost.
                dirtyFlags = mDirtyFlags;
                mDirtyFlags = 0;
            }
            // data.countDown.get() > 0
            boolean dataCountDownInt0 = false;
            // data.countDown.get()
            int dataCountDownGet = 0;
            // send_again + left_brackets + data.countDown.get() + right_brackets
            java.lang.String resendCountDownText = null;
            // data.code
            android.databinding.ObservableField<java.lang.String> dataCode = null;
            // data.phone.get()
            java.lang.String dataPhoneGet = null;
            // data.areaCode
            android.databinding.ObservableField<java.lang.String> dataAreaCode = null;
            // data
            InputVerificationData data = mData;
            // data.phone
            android.databinding.ObservableField<java.lang.String> dataPhone = null;
            // data.code.get().length()
            int dataCodeGetLength = 0;
            // data.areaCode.get() + " " + data.phone.get()
            java.lang.String dataAreaCodeGetDataPhoneGet = null;
            // data.countDown.get() > 0 ? countdown text : send_auth_code
            java.lang.String resendText = null;
            // data.countDown.get() <= 0
            boolean dataCountDownGetInt00 = false;
            // data.code.get()
            java.lang.String dataCodeGet = null;
            // data.areaCode.get()
            java.lang.String dataAreaCodeGet = null;
            // data.code.get().length() == 4
            boolean dataCodeLength4 = false;
            // data.countDown
            android.databinding.ObservableInt dataCountDown = null;

            // 0x3f covers bits 0x1 to 0x20, so a pass triggered by none of them skips all field
            // reads.
            if ((dirtyFlags & 0x3fL) != 0) {

                // 0x25 is code, data or full refresh. The code is re-read and re-registered in
                // slot 0 because a new data object may carry a different code field. A null data
                // or code leaves the length at 0.
                if ((dirtyFlags & 0x25L) != 0) {
                    if (data != null) {
                        dataCode = data.code;
                    }
                    updateRegistration(0, dataCode);
                    if (dataCode != null) {
                        dataCodeGet = dataCode.get();
                    }
                    if (dataCodeGet != null) {
                        dataCodeGetLength = dataCodeGet.length();
                    }
                    // Example: code "1234" gives length 4 and enables verify. "123", "12345" or a
                    // null code leave it disabled.
                    dataCodeLength4 = dataCodeGetLength == 4;
                }
                // 0x2e is areaCode, data, phone or full refresh. Both fields are re-registered
                // (slots 1 and 3) before their values are joined with a space for the phone label.
                if ((dirtyFlags & 0x2eL) != 0) {
                    if (data != null) {
                        dataAreaCode = data.areaCode;
                        dataPhone = data.phone;
                    }
                    updateRegistration(1, dataAreaCode);
                    updateRegistration(3, dataPhone);
                    if (dataAreaCode != null) {
                        dataAreaCodeGet = dataAreaCode.get();
                    }
                    if (dataPhone != null) {
                        dataPhoneGet = dataPhone.get();
                    }
                    dataAreaCodeGetDataPhoneGet = dataAreaCodeGet + " " + dataPhoneGet;
                }
                // 0x34 is data, countDown or full refresh. A null data or countDown reads as 0,
                // which counts as finished.
                if ((dirtyFlags & 0x34L) != 0) {
                    if (data != null) {
                        dataCountDown = data.countDown;
                    }
                    updateRegistration(4, dataCountDown);
                    if (dataCountDown != null) {
                        dataCountDownGet = dataCountDown.get();
                    }
                    // Example: countDown 30 gives true and false and picks bit 0x80. countDown 0
                    // or -1 gives false and true and picks bit 0x40.
                    dataCountDownInt0 = dataCountDownGet > 0;
                    dataCountDownGetInt00 = dataCountDownGet <= 0;
                    if ((dirtyFlags & 0x34L) != 0) {
                        if (dataCountDownInt0) {
                            dirtyFlags |= 0x80L;
                        }
                        else {
                            dirtyFlags |= 0x40L;
                        }
                    }
                }
            }
            // countdown text is only needed while counting down
            if ((dirtyFlags & 0x80L) != 0) {
                // Builds send_again, left_brackets, the remaining count and right_brackets from
                // resources. With countDown 30, the count in the middle is 30.
                resendCountDownText = this.inputCodeResend.getResources().getString(R.string.send_again)
                        + this.inputCodeResend.getResources().getString(R.string.left_brackets) + dataCountDownGet
                        + this.inputCodeResend.getResources().getString(R.string.right_brackets);
            }
            // While counting down, the resend label shows the built countdown text. Otherwise it
            // shows send_auth_code.
            if ((dirtyFlags & 0x34L) != 0) {
                if (dataCountDownInt0) {
                    resendText = resendCountDownText;
                }
                else {
                    resendText = this.inputCodeResend.getResources().getString(R.string.send_auth_code);
                }
            }
            // batch finished
            if ((dirtyFlags & 0x25L) != 0) {
                // Writes the code into the edit box and enables verify only at exactly four
                // characters.
                android.databinding.adapters.TextViewBindingAdapter.setText(this.inputCodeEdit, dataCodeGet);
                this.inputCodeVerify.setEnabled(dataCodeLength4);
            }
            if ((dirtyFlags & 0x20L) != 0) {
                // Installs the inverse listener only on a full refresh (0x20). Later passes reuse
                // the watcher attached here.
                android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputCodeEdit, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, inputCodeEditandroidTextAttrChanged);
            }
            if ((dirtyFlags & 0x2eL) != 0) {
                // Shows area code and phone as a single label.
                android.databinding.adapters.TextViewBindingAdapter.setText(this.inputCodePhone, dataAreaCodeGetDataPhoneGet);
            }
            if ((dirtyFlags & 0x34L) != 0) {
                // Resend is enabled only when countDown is 0 or less, so it can't be tapped while
                // the label shows a count.
                this.inputCodeResend.setEnabled(dataCountDownGetInt00);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.inputCodeResend, resendText);
            }
        }
    }

    @NonNull
    public static LayoutVerifyCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        PatchProxyResult changeQuickRedirectResult = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte)1 : (byte)0)}, null, changeQuickRedirect, true, 2476, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, LayoutVerifyCodeBinding.class);
        if (changeQuickRedirectResult.isSupported) {
            return ((LayoutVerifyCodeBinding)changeQuickRedirectResult.result);
        }

        // Uses the library's default binding component; the four-argument overload does the work.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutVerifyCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        PatchProxyResult changeQuickRedirectResult = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte)1 : (byte)0), bindingComponent}, null, changeQuickRedirect, true, 2477, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE, DataBindingComponent.class}, LayoutVerifyCodeBinding.class);
        if (changeQuickRedirectResult.isSupported) {
            return ((LayoutVerifyCodeBinding)changeQuickRedirectResult.result);
        }

        // Inflates layout_verify_code into the given root (attached or not, as asked) and returns
        // its binding.
        return (LayoutVerifyCodeBinding)android.databinding.DataBindingUtil.<LayoutVerifyCodeBinding>inflate(inflater, com.galvatra.mliao.R.layout.layout_verify_code, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LayoutVerifyCodeBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult changeQuickRedirectResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 2478, new Class[]{LayoutInflater.class}, LayoutVerifyCodeBinding.class);
        if (changeQuickRedirectResult.isSupported) {
            return ((LayoutVerifyCodeBinding)changeQuickRedirectResult.result);
        }

        // Without a root, the layout is inflated unattached, then bound through bind.
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutVerifyCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        PatchProxyResult changeQuickRedirectResult = PatchProxy.proxy(new Object[]{inflater, bindingComponent}, null, changeQuickRedirect, true, 2479, new Class[]{LayoutInflater.class, DataBindingComponent.class}, LayoutVerifyCodeBinding.class);
        if (changeQuickRedirectResult.isSupported) {
            return ((LayoutVerifyCodeBinding)changeQuickRedirectResult.result);
        }

        // Inflates with no parent, then passes the view to bind, which checks its tag.
        return bind(inflater.inflate(com.galvatra.mliao.R.layout.layout_verify_code, null, false), bindingComponent);
    }
    @NonNull
    public static LayoutVerifyCodeBinding bind(@NonNull android.view.View view) {
        PatchProxyResult changeQuickRedirectResult = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 2480, new Class[]{View.class}, LayoutVerifyCodeBinding.class);
        if (changeQuickRedirectResult.isSupported) {
            return ((LayoutVerifyCodeBinding)changeQuickRedirectResult.result);
        }

        // Binds an already inflated view using the default binding component.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutVerifyCodeBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        PatchProxyResult changeQuickRedirectResult = PatchProxy.proxy(new Object[]{view, bindingComponent}, null, changeQuickRedirect, true, 2481, new Class[]{View.class, DataBindingComponent.class}, LayoutVerifyCodeBinding.class);
        if (changeQuickRedirectResult.isSupported) {
            return ((LayoutVerifyCodeBinding)changeQuickRedirectResult.result);
        }

        // Only a root view carrying this layout's tag can be bound. Any other view, or one with no
        // tag, throws with the tag found.
        if (!"layout/layout_verify_code_0".equals(view.getTag())) {
            throw new java.lang.RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // The constructor maps the views and schedules a full binding pass.
        return new LayoutVerifyCodeBinding(bindingComponent, view);
    }
}
