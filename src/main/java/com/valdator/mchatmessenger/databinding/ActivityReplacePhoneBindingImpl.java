/*
 * Keeps the replace-phone screen's views in step with a BindPhoneData object and writes two edit
 * fields back into it. The data object and its areaCode, phone, oldPhone, code and countDown
 * fields each have a local listener slot. A change in any of them sets one bit in mDirtyFlags and
 * asks for a rebind. executeBindings then takes and clears those bits under the lock and
 * recomputes only the view values that depend on them. Typing in the phone and code edits flows
 * back through the two InverseBindingListener fields, and a click on the clear view calls clear()
 * on the data.
 */
package com.valdator.mchatmessenger.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import com.valdator.mchatmessenger.R;

/**
 * Implements the click-callback Listener interface so the clear view's OnClickListener, built with
 * source id 1, routes clicks back into _internalCallbackOnClick.
 */
public class ActivityReplacePhoneBindingImpl extends ActivityReplacePhoneBinding implements com.valdator.mchatmessenger.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression; each number is the view's slot in the
        // 13-entry bindings array, after slots 0 to 7 which hold the root and the bound views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.replace_phone_title, 8);
        sViewsWithIds.put(R.id.replace_phone_title_line, 9);
        sViewsWithIds.put(R.id.replace_phone_tip, 10);
        sViewsWithIds.put(R.id.replace_phone_edit_line, 11);
        sViewsWithIds.put(R.id.replace_phone_code_line, 12);
    }
    /**
     * Shared click listener for the clear view, created in the constructor and installed only
     * during a full-refresh binding pass.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public ActivityReplacePhoneBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills a 13-slot array, one entry per view index,
        // which the private constructor hands on to the superclass fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityReplacePhoneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of local listener slots and matches ids 0 to 5 in onFieldChange;
        // each array slot is cast to the view type the superclass field expects.
        super(bindingComponent, root, 6
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.EditText) bindings[5]
            , (android.view.View) bindings[12]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.EditText) bindings[2]
            , (android.view.View) bindings[11]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (com.valdator.mchatmessenger.widget.TitleLayout) bindings[8]
            , (android.view.View) bindings[9]
            );
        // Clears the tags the mapping step read from the bound views, so those views carry no
        // leftover tag.
        this.activityReplacePhone.setTag(null);
        this.replacePhoneAreaCode.setTag(null);
        this.replacePhoneClear.setTag(null);
        this.replacePhoneCodeEdit.setTag(null);
        this.replacePhoneCodeSend.setTag(null);
        this.replacePhoneConfirm.setTag(null);
        this.replacePhoneEdit.setTag(null);
        this.replacePhonePhone.setTag(null);
        setRootTag(root);
        // Source id 1 is the value _internalCallbackOnClick receives when the clear view is
        // clicked.
        mCallback2 = new com.valdator.mchatmessenger.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones starting value of mDirtyFlags with just the full-refresh bit and
        // schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is the full-refresh bit; every mask tested in executeBindings includes it,
                // so one pass recomputes every view value and also runs the one-time listener
                // setup.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any change until executeBindings takes the bits and zeroes them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 31 is the variable id of data, the same id passed to notifyPropertyChanged in setData;
        // any other id is not handled and returns false so the caller can see it was ignored.
        if (31 == variableId) {
            setData((com.valdator.mchatmessenger.data.BindPhoneData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.valdator.mchatmessenger.data.BindPhoneData Data) {
        // Registering slot 1 before storing the field moves the change listener onto the new data
        // object, so its later notifications reach onChangeData.
        updateRegistration(1, Data);
        this.mData = Data;
        synchronized(this) {
            // Bit 0x2 is part of every data-dependent mask, so a new data object recomputes all
            // views except the one-time listener setup.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 areaCode, 1 data, 2 phone, 3
        // oldPhone, 4 code, 5 countDown. Returning true tells the caller to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeDataAreaCode((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeData((com.valdator.mchatmessenger.data.BindPhoneData) object, fieldId);
            case 2 :
                return onChangeDataPhone((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeDataOldPhone((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeDataCode((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeDataCountDown((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDataAreaCode(androidx.databinding.ObservableField<java.lang.String> DataAreaCode, int fieldId) {
        // Only field id 0 marks the area code dirty; any other id returns false and triggers no
        // rebind. The five handlers below follow the same rule with their own bits.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeData(com.valdator.mchatmessenger.data.BindPhoneData Data, int fieldId) {
        // Uses the same bit as setData, so a notification from the data object itself recomputes
        // every data-dependent view.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataPhone(androidx.databinding.ObservableField<java.lang.String> DataPhone, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataOldPhone(androidx.databinding.ObservableField<java.lang.String> DataOldPhone, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataCode(androidx.databinding.ObservableField<java.lang.String> DataCode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataCountDown(androidx.databinding.ObservableInt DataCountDown, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the bits in one locked step means a change that arrives while views
        // are being set lands in mDirtyFlags and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads mData once so the whole pass works on one object even if setData runs meanwhile.
        com.valdator.mchatmessenger.data.BindPhoneData data = mData;
        java.lang.String dataAreaCodeGet = null;
        boolean androidTextUtilsIsEmptyDataGetPhone = false;
        boolean androidTextUtilsIsEmptyDataOldPhoneGet = false;
        boolean dataCodeGetLength4 = false;
        boolean dataPhoneGetLength7 = false;
        java.lang.String dataPhoneGet = null;
        androidx.databinding.ObservableInt dataCountDown = null;
        int androidTextUtilsIsEmptyDataOldPhoneGetViewINVISIBLEViewVISIBLE = 0;
        boolean dataCountDownGetGreaterThan0 = false;
        boolean dataCountDownGetEquals0 = false;
        androidx.databinding.ObservableField<java.lang.String> dataAreaCode = null;
        java.lang.String dataOldPhoneGet = null;
        java.lang.String bindPhoneTextDataOldPhoneGet = null;
        java.lang.String dataCodeGet = null;
        int androidTextUtilsIsEmptyDataGetPhoneViewGONEViewVISIBLE = 0;
        androidx.databinding.ObservableField<java.lang.String> dataOldPhone = null;
        int dataCountDownGetInt = 0;
        java.lang.String countDown = null;
        androidx.databinding.ObservableField<java.lang.String> dataPhone = null;
        androidx.databinding.ObservableField<java.lang.String> dataCode = null;
        boolean replacePhoneCodeSendEnabled = false;
        boolean replacePhoneConfirmEnabled = false;

        // 0x7f covers the six slot bits and the full-refresh bit; bits 0x80 to 0x10000 are only
        // set on the local copy below to record which side of each condition was taken.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x43 means area code, data or full refresh changed.
            if ((dirtyFlags & 0x43L) != 0) {

                    if (data != null) {
                        // read Data.areaCode
                        dataAreaCode = data.areaCode;
                    }
                    // Re-registering slot 0 on every pass keeps the listener on whichever areaCode
                    // field object data holds now.
                    updateRegistration(0, dataAreaCode);


                    if (dataAreaCode != null) {
                        // read Data.areaCode.get()
                        dataAreaCodeGet = dataAreaCode.get();
                    }
            }
            // 0x46 means phone, data or full refresh changed; the phone text and the clear
            // button's visibility are recomputed here.
            if ((dirtyFlags & 0x46L) != 0) {

                    if (data != null) {
                        // read Data.phone
                        dataPhone = data.phone;
                    }
                    updateRegistration(2, dataPhone);


                    if (dataPhone != null) {
                        // read Data.phone.get()
                        dataPhoneGet = dataPhone.get();
                    }


                    // TextUtils.isEmpty treats null and "" alike, so the clear button is GONE in
                    // both cases.
                    androidTextUtilsIsEmptyDataGetPhone = android.text.TextUtils.isEmpty(dataPhoneGet);
                if((dirtyFlags & 0x46L) != 0) {
                    if(androidTextUtilsIsEmptyDataGetPhone) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }


                    // read android.text.TextUtils.isEmpty(Data.phone.get()) ? View.GONE : View.VISIBLE
                    androidTextUtilsIsEmptyDataGetPhoneViewGONEViewVISIBLE = ((androidTextUtilsIsEmptyDataGetPhone) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // 0x4a means old phone, data or full refresh changed. For example, an old phone of
            // "12345678" gives the bind_phone string followed by ":12345678" and a VISIBLE label.
            if ((dirtyFlags & 0x4aL) != 0) {

                    if (data != null) {
                        // read Data.oldPhone
                        dataOldPhone = data.oldPhone;
                    }
                    updateRegistration(3, dataOldPhone);


                    if (dataOldPhone != null) {
                        // read Data.oldPhone.get()
                        dataOldPhoneGet = dataOldPhone.get();
                    }


                    // read (TextView.getResources().getString(R.string.bind_phone)) + (":") + (Data.oldPhone.get())
                    bindPhoneTextDataOldPhoneGet = (replacePhonePhone.getResources().getString(R.string.bind_phone))
                        + (":") + dataOldPhoneGet;


                    // An empty old phone makes the label INVISIBLE rather than GONE, so it still
                    // takes up its space in the layout.
                    androidTextUtilsIsEmptyDataOldPhoneGet = android.text.TextUtils.isEmpty(dataOldPhoneGet);
                if((dirtyFlags & 0x4aL) != 0) {
                    if(androidTextUtilsIsEmptyDataOldPhoneGet) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }


                    // read android.text.TextUtils.isEmpty(Data.oldPhone.get()) ? View.INVISIBLE : View.VISIBLE
                    androidTextUtilsIsEmptyDataOldPhoneGetViewINVISIBLEViewVISIBLE = ((androidTextUtilsIsEmptyDataOldPhoneGet) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
            }
            // The mask includes the phone bit although only code is read, because confirm's
            // enabled state also depends on phone length. A null code counts as length 0, so "123"
            // or null sets 0x2000, while "1234" sets 0x4000 and later triggers the phone-length
            // read.
            if ((dirtyFlags & 0x56L) != 0) {

                    if (data != null) {
                        // read Data.code
                        dataCode = data.code;
                    }
                    updateRegistration(4, dataCode);


                    if (dataCode != null) {
                        // read Data.code.get()
                        dataCodeGet = dataCode.get();
                    }


                    // read (((Data.code.get()) != null) ? (Data.code.get().length()) : (0)) == 4
                    dataCodeGetLength4 = ((dataCodeGet != null) ? (dataCodeGet.length()) : (0)) == (4);
                if((dirtyFlags & 0x56L) != 0) {
                    if(dataCodeGetLength4) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
            }
            // The mask includes the phone bit because the send button's enabled state depends on
            // phone length. A missing countDown field leaves the count at 0.
            if ((dirtyFlags & 0x66L) != 0) {

                    if (data != null) {
                        // read Data.countDown
                        dataCountDown = data.countDown;
                    }
                    updateRegistration(5, dataCountDown);


                    if (dataCountDown != null) {
                        // read Data.countDown.get()
                        dataCountDownGetInt = dataCountDown.get();
                    }

                // 0x62 leaves out the phone bit because the send button's text depends only on the
                // count.
                if((dirtyFlags & 0x62L) != 0) {
                    // read (Data.countDown.get()) > (0)
                    dataCountDownGetGreaterThan0 = (dataCountDownGetInt) > (0);
                    if(dataCountDownGetGreaterThan0) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read Data.countDown.get() == 0
                    dataCountDownGetEquals0 = (dataCountDownGetInt) == (0);
                // A count of exactly 0 sets 0x400 and leads to the phone-length read. A negative
                // count is neither greater than 0 nor equal to 0, so it shows send_auth_code but
                // the button stays disabled.
                if((dirtyFlags & 0x66L) != 0) {
                    if(dataCountDownGetEquals0) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
            }
        }
        // the phone length is only needed when the code has 4 digits or the count down is over
        if ((dirtyFlags & 0x4400L) != 0) {

                    // Phone is read again here because the 0x46 block is skipped when only code or
                    // countDown changed, which would leave dataPhoneGet null.
                    if (data != null) {
                        // read Data.phone
                        dataPhone = data.phone;
                    }
                    // Uses the same slot 2 as the earlier phone read, so registering again keeps a
                    // single listener on the phone field.
                    updateRegistration(2, dataPhone);


                    if (dataPhone != null) {
                        // read Data.phone.get()
                        dataPhoneGet = dataPhone.get();
                    }

                    // read (((Data.phone.get()) != null) ? (Data.phone.get().length()) : (0)) > 7
                    dataPhoneGetLength7 = ((dataPhoneGet != null) ? (dataPhoneGet.length()) : (0)) > (7);
        }
        // Runs only when the count is above 0; a count of 30 gives send_again, left_brackets, "30"
        // and right_brackets joined together.
        if ((dirtyFlags & 0x100L) != 0) {

                    // read send_again + left_brackets + Data.countDown.get() + right_brackets
                    countDown = replacePhoneCodeSend.getResources().getString(R.string.send_again)
                        + replacePhoneCodeSend.getResources().getString(R.string.left_brackets)
                        + dataCountDownGetInt
                        + replacePhoneCodeSend.getResources().getString(R.string.right_brackets);
        }

                // Any count that is not above 0 replaces the text with send_auth_code.
                if ((dirtyFlags & 0x62L) != 0) {

                        // read (Data.countDown.get() > 0) ? (send_again + left_brackets + Data.countDown.get() + right_brackets) : (send_auth_code)
                        countDown = ((dataCountDownGetGreaterThan0) ? (countDown) : (replacePhoneCodeSend.getResources().getString(R.string.send_auth_code)));
                }

        // Enabled only when the count is 0 and the phone has more than 7 characters. Count 0 with
        // "12345678" (8) enables; count 0 with "1234567" (7), or count 5 with any phone, disables.
        if ((dirtyFlags & 0x66L) != 0) {
                    // read (Data.countDown.get() == 0) && (phone length > 7)
                    replacePhoneCodeSendEnabled = ((dataCountDownGetEquals0) ? (dataPhoneGetLength7) : (false));
        }
        // Enabled only when the code has exactly 4 characters and the phone has more than 7; code
        // "1234" with an 8-character phone enables, and code "12345" disables.
        if ((dirtyFlags & 0x56L) != 0) {
                    // read (code length == 4) && (phone length > 7)
                    replacePhoneConfirmEnabled = ((dataCodeGetLength4) ? (dataPhoneGetLength7) : (false));
        }

        if ((dirtyFlags & 0x43L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.replacePhoneAreaCode, dataAreaCodeGet);
        }
        // One-time setup on full refresh: the before and on-change callbacks are null, so after
        // each edit only the inverse listener runs and writes the text back to data.
        if ((dirtyFlags & 0x40L) != 0) {

            this.replacePhoneClear.setOnClickListener(mCallback2);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.replacePhoneCodeEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, replacePhoneCodeEditandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.replacePhoneEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, replacePhoneEditandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x46L) != 0) {

            this.replacePhoneClear.setVisibility(androidTextUtilsIsEmptyDataGetPhoneViewGONEViewVISIBLE);
            // The adapter's setText leaves the view alone when its text already matches, which
            // keeps the phone edit's write-back from bouncing back into the field.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.replacePhoneEdit, dataPhoneGet);
        }
        // 0x52 leaves out the phone bit because the code edit's text depends only on data.code.
        if ((dirtyFlags & 0x52L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.replacePhoneCodeEdit, dataCodeGet);
        }
        if ((dirtyFlags & 0x66L) != 0) {

            this.replacePhoneCodeSend.setEnabled(replacePhoneCodeSendEnabled);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.replacePhoneCodeSend, countDown);
        }
        if ((dirtyFlags & 0x56L) != 0) {

            this.replacePhoneConfirm.setEnabled(replacePhoneConfirmEnabled);
        }
        // Label text and visibility come from the same old-phone block, so they always change
        // together.
        if ((dirtyFlags & 0x4aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.replacePhonePhone, bindPhoneTextDataOldPhoneGet);
            this.replacePhonePhone.setVisibility(androidTextUtilsIsEmptyDataOldPhoneGetViewINVISIBLEViewVISIBLE);
        }
    }
    /**
     * sourceId is not checked, since the clear view's listener is the only callback. mData is read
     * once into a local so a concurrent setData cannot null it between the check and the call.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.valdator.mchatmessenger.data.BindPhoneData dataCallback = mData;
        // dataCallback != null
        boolean dataCallbackJavaLangObjectNull = false;



        dataCallbackJavaLangObjectNull = (dataCallback) != (null);
        if (dataCallbackJavaLangObjectNull) {




            dataCallback.clear();
        }
    }
    /**
     * Reads the code edit's current text and stores it in data.code, skipping the write when data
     * or data.code is null. Setting the field fires slot 4, sets bit 0x10 and rebinds, which
     * updates the confirm button's enabled state.
     */
    private InverseBindingListener replacePhoneCodeEditandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of data.code.get()
            //         is data.code.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(replacePhoneCodeEdit);
            // localize variables for thread safety
            // data != null
            boolean dataJavaLangObjectNull = false;
            // data.code
            androidx.databinding.ObservableField dataCode = null;
            // data.code != null
            boolean dataCodeJavaLangObjectNull = false;
            // data
            com.valdator.mchatmessenger.data.BindPhoneData data = mData;



            dataJavaLangObjectNull = (data) != (null);
            if (dataJavaLangObjectNull) {




                dataCode = data.code;

                dataCodeJavaLangObjectNull = (dataCode) != (null);
                if (dataCodeJavaLangObjectNull) {




                    dataCode.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same write-back for the phone edit into data.phone. Its slot 2 change sets bit 0x4, so the
     * clear button's visibility and both buttons' enabled states are recomputed.
     */
    private InverseBindingListener replacePhoneEditandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of data.phone.get()
            //         is data.phone.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(replacePhoneEdit);
            // localize variables for thread safety
            // data != null
            boolean dataJavaLangObjectNull = false;
            // data.phone
            androidx.databinding.ObservableField dataPhone = null;
            // data.phone != null
            boolean dataPhoneJavaLangObjectNull = false;
            // data
            com.valdator.mchatmessenger.data.BindPhoneData data = mData;



            dataJavaLangObjectNull = (data) != (null);
            if (dataJavaLangObjectNull) {




                dataPhone = data.phone;

                dataPhoneJavaLangObjectNull = (dataPhone) != (null);
                if (dataPhoneJavaLangObjectNull) {




                    dataPhone.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
