/*
 * Binds a phone-replacement form's views to a BindPhoneData model and keeps them in step in both
 * directions. Changes to the model's observable fields set bits in mDirtyFlags and request a
 * rebind. executeBindings then clears the flags, works out texts, visibilities and enabled states,
 * and writes only the views whose inputs changed. Typing in the two EditTexts is copied back into
 * data.phone and data.code, and a tap on the clear icon calls data.clear(). Every public entry
 * point except hasPendingBindings and getData first asks PatchProxy.proxy, and runs its own body
 * only when that call reports no support.
 */
package com.galvatra.mliao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvatra.mliao.R;
import com.galvatra.mliao.data.BindPhoneData;
import com.galvatra.mliao.widget.TitleLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * Also the click target for the wrapped OnClickListener in mCallback6, which passes clicks on to
 * _internalCallbackOnClick.
 */
public class ActivityReplacePhoneBinding extends ViewDataBinding implements OnClickListener.Listener {
    /**
     * Static redirect handle passed to every PatchProxy.proxy call in this class; the anonymous
     * listeners keep their own instance fields of the same name.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the resource ids of the five views found by id (title, title line, tip, edit line, code
     * line) to slots 8 to 12 of the constructor's bindings array.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.replace_phone_title, 8);
        sViewsWithIds.put(R.id.replace_phone_title_line, 9);
        sViewsWithIds.put(R.id.replace_phone_tip, 10);
        sViewsWithIds.put(R.id.replace_phone_edit_line, 11);
        sViewsWithIds.put(R.id.replace_phone_code_line, 12);
    }
    // views
    @NonNull
    public final ConstraintLayout activityReplacePhone;
    /**
     * Views in slots 0 to 7 of the bindings array are found by tag; the constructor clears each of
     * those tags after looking it up.
     */
    @NonNull
    public final TextView replacePhoneAreaCode;
    @NonNull
    public final ImageView replacePhoneClear;
    @NonNull
    public final EditText replacePhoneCodeEdit;
    @NonNull
    public final View replacePhoneCodeLine;
    @NonNull
    public final TextView replacePhoneCodeSend;
    @NonNull
    public final TextView replacePhoneConfirm;
    @NonNull
    public final EditText replacePhoneEdit;
    @NonNull
    public final View replacePhoneEditLine;
    @NonNull
    public final TextView replacePhonePhone;
    @NonNull
    public final TextView replacePhoneTip;
    @NonNull
    public final TitleLayout replacePhoneTitle;
    @NonNull
    public final View replacePhoneTitleLine;
    // variables
    @Nullable
    private BindPhoneData mData;
    /**
     * The only click callback, created with source id 1 and attached to replacePhoneClear on the
     * first binding pass.
     */
    @Nullable
    private final View.OnClickListener mCallback6;
    // listeners
    private InverseBindingListener replacePhoneCodeEditandroidTextAttrChanged = new InverseBindingListener() {
        // Instance redirect handle, separate from the binding's static one.
        public ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onChange() {
            // Reads the code EditText's current text and stores it in data.code, so the model
            // follows what the user types.
            if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1190, new Class[0], Void.TYPE).isSupported) {
                // text of the code edit, written back to data.code
                String replacePhoneCodeEditandroidTextgetCode = TextViewBindingAdapter.getTextString(replacePhoneCodeEdit);
                // localize variables for thread safety
                // data
                BindPhoneData data = mData;
                // data != null
                boolean dataJavaLangObjectNull = false;
                // data.code
                ObservableField<String> dataCode = null;
                // data.code != null
                boolean dataCodeJavaLangObjectNull = false;
                // data.code.set(((java.lang.String) (replacePhoneCodeEditandroidTextgetCode)))
                dataJavaLangObjectNull = (data) != (null);
                // With no data object or no code field, the typed text is dropped and nothing is
                // stored.
                if (dataJavaLangObjectNull) {
                    dataCode = data.code;
                    dataCodeJavaLangObjectNull = (dataCode) != (null);
                    if (dataCodeJavaLangObjectNull) {
                        dataCode.set(replacePhoneCodeEditandroidTextgetCode);
                    }
                }
            }
        }
    };
    private InverseBindingListener replacePhoneEditandroidTextAttrChanged = new InverseBindingListener() {
        // Instance redirect handle for the phone listener.
        public ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onChange() {
            // Same write-back as the code listener, but for the phone EditText and data.phone.
            if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1191, new Class[0], Void.TYPE).isSupported) {
                // text of the phone edit, written back to data.phone
                String textViewTextandroidTextAttrChanged = TextViewBindingAdapter.getTextString(replacePhoneEdit);
                // localize variables for thread safety
                // data
                BindPhoneData data = mData;
                // data != null
                boolean dataJavaLangObjectNull = false;
                // data.phone
                ObservableField<String> dataPhone = null;
                // data.phone != null
                boolean dataPhoneJavaLangObjectNull = false;
                // data.phone.set(((java.lang.String) (textViewTextandroidTextAttrChanged)))
                dataJavaLangObjectNull = (data) != (null);
                // A null data or null phone field means the edit is not recorded anywhere.
                if (dataJavaLangObjectNull) {
                    dataPhone = data.phone;
                    dataPhoneJavaLangObjectNull = (dataPhone) != (null);
                    if (dataPhoneJavaLangObjectNull) {
                        dataPhone.set(textViewTextandroidTextAttrChanged);
                    }
                }
            }
        }
    };
    /**
     * Bits 0x1 to 0x20 mark changes to data.code, areaCode, the data object, phone, oldPhone and
     * countDown; 0x40 marks a full rebind. Starting at -1 sets every bit before the constructor
     * calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ActivityReplacePhoneBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 is the number of observable slots, matching local field ids 0 to 5 handled in
        // onFieldChange.
        super(bindingComponent, root, 6);
        // Collects 13 views: slots 0 to 7 by tag from the layout and slots 8 to 12 through
        // sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.activityReplacePhone = (ConstraintLayout) bindings[0];
        this.activityReplacePhone.setTag(null);
        this.replacePhoneAreaCode = (TextView) bindings[4];
        this.replacePhoneAreaCode.setTag(null);
        this.replacePhoneClear = (ImageView) bindings[3];
        this.replacePhoneClear.setTag(null);
        this.replacePhoneCodeEdit = (EditText) bindings[5];
        this.replacePhoneCodeEdit.setTag(null);
        // Views found by id keep their tags, so there is no setTag(null) for them.
        this.replacePhoneCodeLine = (View) bindings[12];
        this.replacePhoneCodeSend = (TextView) bindings[6];
        this.replacePhoneCodeSend.setTag(null);
        this.replacePhoneConfirm = (TextView) bindings[7];
        this.replacePhoneConfirm.setTag(null);
        this.replacePhoneEdit = (EditText) bindings[2];
        this.replacePhoneEdit.setTag(null);
        this.replacePhoneEditLine = (View) bindings[11];
        this.replacePhonePhone = (TextView) bindings[1];
        this.replacePhonePhone.setTag(null);
        this.replacePhoneTip = (TextView) bindings[10];
        this.replacePhoneTitle = (TitleLayout) bindings[8];
        this.replacePhoneTitleLine = (View) bindings[9];
        // Tags the root with this binding so it can be found from the view later.
        setRootTag(root);
        // listeners
        mCallback6 = new OnClickListener(this, 1);
        // Sets the full-rebind bit so the first executeBindings fills every view and attaches the
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1178, new Class[0],
                Void.TYPE).isSupported) {
            synchronized (this) {
                // Assigning rather than OR-ing is enough, because 0x40 is part of every mask that
                // executeBindings tests.
                mDirtyFlags = 0x40L;
            }
            // Schedules executeBindings instead of running it now.
            requestRebind();
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit still set, whether from a field change or a full invalidate, counts as
            // pending work.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{new Integer(variableId), variable}, this, changeQuickRedirect,
                false, 1179, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE);
        if (patchResult.isSupported) {
            return (Boolean) patchResult.result;
        } else {
            boolean variableSet = true;
            // Only variable id 29 is accepted and routed to setData; any other id returns false
            // and changes nothing.
            if (29 == variableId) {
                setData((BindPhoneData) variable);
            } else {
                variableSet = false;
            }
            return variableSet;
        }
    }

    public void setData(@Nullable BindPhoneData Data) {
        if (!PatchProxy.proxy(new Object[]{Data}, this, changeQuickRedirect, false, 1180, new Class[]{BindPhoneData.class},
                Void.TYPE).isSupported) {
            // Moves observation on slot 2 to the new object, so a BR._all change on it later sets
            // bit 0x4 through onChangeData.
            updateRegistration(2, Data);
            this.mData = Data;
            synchronized (this) {
                // Bit 0x4 is in every field mask, so a new data object makes executeBindings
                // re-read every field and re-register each one.
                mDirtyFlags |= 0x4L;
            }
            // Uses the same id 29 that setVariable accepts, letting observers of this binding see
            // that the data changed.
            notifyPropertyChanged(29);
            super.requestRebind();
        }
    }

    @Nullable
    public BindPhoneData getData() {
        return mData;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{new Integer(localFieldId), object, new Integer(fieldId)}, this,
                changeQuickRedirect, false, 1181, new Class[]{Integer.TYPE, Object.class, Integer.TYPE}, Boolean.TYPE);
        if (patchResult.isSupported) {
            return (Boolean) patchResult.result;
        } else {
            // The local field id is the slot given to updateRegistration: 0 code, 1 areaCode, 2
            // data, 3 phone, 4 oldPhone, 5 countDown.
            switch (localFieldId) {
                case 0:
                    return onChangeDataCode((ObservableField<String>) object, fieldId);
                case 1:
                    return onChangeDataAreaCode((ObservableField<String>) object, fieldId);
                case 2:
                    return onChangeData((BindPhoneData) object, fieldId);
                case 3:
                    return onChangeDataPhone((ObservableField<String>) object, fieldId);
                case 4:
                    return onChangeDataOldPhone((ObservableField<String>) object, fieldId);
                case 5:
                    return onChangeDataCountDown((ObservableInt) object, fieldId);
            }
            // An unknown slot causes no rebind.
            return false;
        }
    }

    private boolean onChangeDataCode(ObservableField<String> Data, int fieldId) {
        // Only a whole-object change (BR._all) marks the field dirty; any other property id
        // returns false and sets no bit. The five handlers below follow the same rule for their
        // own bit.
        if (fieldId == com.galvatra.mliao.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDataAreaCode(ObservableField<String> Data, int fieldId) {
        if (fieldId == com.galvatra.mliao.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeData(BindPhoneData Data, int fieldId) {
        if (fieldId == com.galvatra.mliao.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDataPhone(ObservableField<String> Data, int fieldId) {
        if (fieldId == com.galvatra.mliao.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDataOldPhone(ObservableField<String> Data, int fieldId) {
        if (fieldId == com.galvatra.mliao.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDataCountDown(ObservableInt Data, int fieldId) {
        if (fieldId == com.galvatra.mliao.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1182, new Class[0],
                Void.TYPE).isSupported) {
            long dirtyFlags = 0;
            synchronized (this) {
                dirtyFlags = mDirtyFlags;
                // Copies the flags and clears them under the lock, so a change that arrives while
                // views are being written sets fresh bits for the next pass.
                mDirtyFlags = 0;
            }
            // data.code.get().length() == 4
            boolean dataCodeLengthInt4 = false;
            // data.countDown.get() > 0
            boolean dataCountDownInt0 = false;
            // data.countDown.get() == 0 ? data.phone.get().length() > 7 : false
            boolean codeSendEnabled = false;
            int dataCodeLength = 0;
            int dataCountDownGet = 0;
            ObservableField<String> dataCode = null;
            String dataPhoneGet = null;
            ObservableField<String> dataAreaCode = null;
            // data.phone.get().length() > 7
            boolean dataPhoneLengthInt7 = false;
            String codeSendText = null;
            // localize variables for thread safety
            BindPhoneData data = mData;
            ObservableField<String> dataPhone = null;
            String oldPhoneText = null;
            int dataPhoneLength = 0;
            int oldPhoneVisibility = 0;
            String dataOldPhoneGet = null;
            ObservableField<String> dataOldPhone = null;
            String countDownText = null;
            // data.code.get().length() == 4 ? data.phone.get().length() > 7 : false
            boolean confirmEnabled = false;
            String dataCodeGet = null;
            int clearVisibility = 0;
            // data.countDown.get() == 0
            boolean dataCountDownEqual0 = false;
            String dataAreaCodeGet = null;
            ObservableInt dataCountDown = null;
            // 0x7f covers every source bit; the blocks inside it read the fields and set extra
            // decision bits above 0x40 in the local copy only.
            if ((dirtyFlags & 0x7fL) != 0) {
                // 0x4d is code, phone, data or full rebind; the phone bit is here because the
                // confirm state depends on the phone length as well as the code.
                if ((dirtyFlags & 0x4dL) != 0) {
                    if (data != null) {
                        // data.code
                        dataCode = data.code;
                    }
                    // Re-registering on every pass keeps the observed code field the current one
                    // after data is replaced; a null field is registered as null.
                    updateRegistration(0, dataCode);
                    if (dataCode != null) {
                        dataCodeGet = dataCode.get();
                    }
                    if (dataCodeGet != null) {
                        dataCodeLength = dataCodeGet.length();
                    }
                    // A null or missing code counts as length 0. For example "1234" gives length 4
                    // and sets 0x4000, while "123" sets 0x2000.
                    dataCodeLengthInt4 = dataCodeLength == 4;
                    if ((dirtyFlags & 0x4dL) != 0) {
                        if (dataCodeLengthInt4) {
                            dirtyFlags |= 0x4000L;
                        } else {
                            dirtyFlags |= 0x2000L;
                        }
                    }
                }
                // 0x46 is areaCode, data or full rebind; the area code is only shown, never used
                // in a decision.
                if ((dirtyFlags & 0x46L) != 0) {
                    if (data != null) {
                        // data.areaCode
                        dataAreaCode = data.areaCode;
                    }
                    updateRegistration(1, dataAreaCode);
                    if (dataAreaCode != null) {
                        dataAreaCodeGet = dataAreaCode.get();
                    }
                }
                // 0x4c is phone, data or full rebind.
                if ((dirtyFlags & 0x4cL) != 0) {
                    if (data != null) {
                        // data.phone
                        dataPhone = data.phone;
                    }
                    updateRegistration(3, dataPhone);
                    if (dataPhone != null) {
                        dataPhoneGet = dataPhone.get();
                    }
                    // TextUtils.isEmpty treats null and "" the same, so both hide the clear icon
                    // with GONE.
                    boolean dataPhoneGetIsEmpty = TextUtils.isEmpty(dataPhoneGet);
                    if ((dirtyFlags & 0x4cL) != 0) {
                        if (dataPhoneGetIsEmpty) {
                            dirtyFlags |= 0x10000L;
                        } else {
                            dirtyFlags |= 0x8000L;
                        }
                    }
                    clearVisibility = dataPhoneGetIsEmpty ? View.GONE : View.VISIBLE;
                }
                // 0x54 is oldPhone, data or full rebind.
                if ((dirtyFlags & 0x54L) != 0) {
                    if (data != null) {
                        // data.oldPhone
                        dataOldPhone = data.oldPhone;
                    }
                    updateRegistration(4, dataOldPhone);
                    if (dataOldPhone != null) {
                        dataOldPhoneGet = dataOldPhone.get();
                    }
                    boolean dataOldPhoneGetIsEmpty = TextUtils.isEmpty(dataOldPhoneGet);
                    // Label is the bind_phone string, a colon and the old number.
                    oldPhoneText = replacePhonePhone.getResources().getString(R.string.bind_phone) + ":" + dataOldPhoneGet;
                    if ((dirtyFlags & 0x54L) != 0) {
                        if (dataOldPhoneGetIsEmpty) {
                            dirtyFlags |= 0x1000L;
                        } else {
                            dirtyFlags |= 0x800L;
                        }
                    }
                    // An empty old number makes the label INVISIBLE, so it keeps its space in the
                    // layout, unlike the clear icon.
                    oldPhoneVisibility = dataOldPhoneGetIsEmpty ? View.INVISIBLE : View.VISIBLE;
                }
                // 0x6c is countDown, phone, data or full rebind; phone is included because the
                // send button's enabled state also needs the phone length.
                if ((dirtyFlags & 0x6cL) != 0) {
                    if (data != null) {
                        // data.countDown
                        dataCountDown = data.countDown;
                    }
                    updateRegistration(5, dataCountDown);
                    if (dataCountDown != null) {
                        dataCountDownGet = dataCountDown.get();
                    }
                    // 0x64 leaves out the phone bit: the send button's text depends only on the
                    // countdown.
                    if ((dirtyFlags & 0x64L) != 0) {
                        dataCountDownInt0 = dataCountDownGet > 0;
                        if ((dirtyFlags & 0x64L) != 0) {
                            if (dataCountDownInt0) {
                                dirtyFlags |= 0x400L;
                            } else {
                                dirtyFlags |= 0x200L;
                            }
                        }
                    }
                    // A negative count is neither above 0 nor equal to 0, so the button shows the
                    // send_auth_code text but stays disabled.
                    dataCountDownEqual0 = dataCountDownGet == 0;
                    if ((dirtyFlags & 0x6cL) != 0) {
                        if (dataCountDownEqual0) {
                            dirtyFlags |= 0x100L;
                        } else {
                            dirtyFlags |= 0x80L;
                        }
                    }
                }
            }

            // Bit 0x400 is set only when the count is above 0. For example a count of 5 gives
            // send_again, left_brackets, 5 and right_brackets joined in that order.
            if ((dirtyFlags & 0x400L) != 0) {
                // send_again + left_brackets + countDown + right_brackets
                countDownText = replacePhoneCodeSend.getResources().getString(R.string.send_again)
                        + replacePhoneCodeSend.getResources().getString(R.string.left_brackets) + dataCountDownGet
                        + replacePhoneCodeSend.getResources().getString(R.string.right_brackets);
            }

            // The phone length is needed only when the code has length 4 (0x4000) or the countdown
            // is 0 (0x100). The phone is read again here because a code-only change skips the
            // phone block above and leaves dataPhoneGet null.
            if ((dirtyFlags & 0x4100L) != 0) {
                if (data != null) {
                    // data.phone
                    dataPhone = data.phone;
                }
                updateRegistration(3, dataPhone);
                if (dataPhone != null) {
                    dataPhoneGet = dataPhone.get();
                }
                if (dataPhoneGet != null) {
                    dataPhoneLength = dataPhoneGet.length();
                }
                // Length must be at least 8: "12345678" passes and "1234567" does not; a null
                // phone counts as length 0.
                dataPhoneLengthInt7 = dataPhoneLength > 7;
            }

            // Send is enabled only when the countdown is exactly 0 and the phone has more than 7
            // characters.
            if ((dirtyFlags & 0x6cL) != 0) {
                // ((dataCountDownEqual0)) ? (dataPhoneLengthInt7) : (false)
                codeSendEnabled = ((dataCountDownEqual0) ? (dataPhoneLengthInt7) : (false));
            }

            if ((dirtyFlags & 0x64L) != 0) {
                // ((dataCountDownInt0)) ? (countDownText) : (send_auth_code)
                codeSendText = ((dataCountDownInt0) ? (countDownText) : (replacePhoneCodeSend.getResources().getString(R.string.send_auth_code)));
            }

            // Confirm is enabled only when the code has exactly 4 characters and the phone has
            // more than 7. For example "1234" with an 8-digit phone enables it, and "12345" does
            // not.
            if ((dirtyFlags & 0x4dL) != 0) {
                // ((dataCodeLengthInt4)) ? (dataPhoneLengthInt7) : (false)
                confirmEnabled = ((dataCodeLengthInt4) ? (dataPhoneLengthInt7) : (false));
            }

            if ((dirtyFlags & 0x46L) != 0) {
                TextViewBindingAdapter.setText(replacePhoneAreaCode, dataAreaCodeGet);
            }

            // first binding: attach the click and text listeners
            if ((dirtyFlags & 0x40L) != 0) {
                // Listeners are attached only when the full-rebind bit is set, which invalidateAll
                // sets in the constructor. A data or field change alone does not attach them
                // again.
                replacePhoneClear.setOnClickListener(mCallback6);

                // Hooks the inverse listener as the text-changed callback, so each edit of the
                // code field runs its onChange.
                android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(replacePhoneCodeEdit, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, replacePhoneCodeEditandroidTextAttrChanged);

                android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(replacePhoneEdit, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, replacePhoneEditandroidTextAttrChanged);
            }

            if ((dirtyFlags & 0x4cL) != 0) {
                replacePhoneClear.setVisibility(clearVisibility);
                // TextViewBindingAdapter.setText skips an update when the text has not changed, so
                // the value the phone listener has just written back does not reset the cursor or
                // loop.
                TextViewBindingAdapter.setText(replacePhoneEdit, dataPhoneGet);
            }

            // 0x45 is code, data or full rebind; a phone change alone does not rewrite the code
            // field.
            if ((dirtyFlags & 0x45L) != 0) {
                TextViewBindingAdapter.setText(replacePhoneCodeEdit, dataCodeGet);
            }

            // Uses the same 0x6c mask under which codeSendEnabled was computed, so the value is
            // never stale.
            if ((dirtyFlags & 0x6cL) != 0) {
                replacePhoneCodeSend.setEnabled(codeSendEnabled);
            }

            if ((dirtyFlags & 0x64L) != 0) {
                TextViewBindingAdapter.setText(replacePhoneCodeSend, codeSendText);
            }

            // Uses the 0x4d mask under which confirmEnabled was computed.
            if ((dirtyFlags & 0x4dL) != 0) {
                replacePhoneConfirm.setEnabled(confirmEnabled);
            }

            // Text and visibility of the old-number label are both refreshed under the 0x54 mask.
            if ((dirtyFlags & 0x54L) != 0) {
                TextViewBindingAdapter.setText(replacePhonePhone, oldPhoneText);
                replacePhonePhone.setVisibility(oldPhoneVisibility);
            }
        }
    }

    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg0) {
        // sourceId is not checked, since mCallback6 is the only callback; the tap is passed to
        // data.clear().
        if (!PatchProxy.proxy(new Object[]{new Integer(sourceId), callbackArg0}, this, changeQuickRedirect, false, 1183, new Class[]{Integer.TYPE, View.class}, Void.TYPE).isSupported) {
            // localize variables for thread safety
            // data != null
            boolean dataJavaLangObjectNull1 = false;
            // data
            BindPhoneData data = mData;
            // data.clear()
            dataJavaLangObjectNull1 = (data) != (null);
            // A tap before any data is set does nothing.
            if (dataJavaLangObjectNull1) {
                data.clear();
            }
        }
    }

    @NonNull
    public static ActivityReplacePhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, boolean attachToParent) {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{inflater, container, new Byte((byte) (attachToParent ? 1 : 0))}, null, changeQuickRedirect, true, 1184, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ActivityReplacePhoneBinding.class);
        if (patchResult.isSupported) {
            return (ActivityReplacePhoneBinding) patchResult.result;
        } else {
            // Uses the default DataBindingComponent.
            return inflate(inflater, container, attachToParent, DataBindingUtil.getDefaultComponent());
        }
    }

    @NonNull
    public static ActivityReplacePhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, boolean attachToParent, @Nullable DataBindingComponent component) {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{inflater, container, new Byte((byte) (attachToParent ? 1 : 0)), component}, null, changeQuickRedirect, true, 1185, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE, DataBindingComponent.class}, ActivityReplacePhoneBinding.class);
        if (patchResult.isSupported) {
            return (ActivityReplacePhoneBinding) patchResult.result;
        } else {
            // DataBindingUtil inflates the activity_replace_phone layout into the container and
            // returns the binding that belongs to it.
            return ((ActivityReplacePhoneBinding) DataBindingUtil.inflate(inflater, R.layout.activity_replace_phone, container, attachToParent, component));
        }
    }

    @NonNull
    public static ActivityReplacePhoneBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 1186, new Class[]{LayoutInflater.class}, ActivityReplacePhoneBinding.class);
        if (patchResult.isSupported) {
            return (ActivityReplacePhoneBinding) patchResult.result;
        } else {
            // Uses the default component and no parent.
            return inflate(inflater, DataBindingUtil.getDefaultComponent());
        }
    }

    @NonNull
    public static ActivityReplacePhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{inflater, component}, null, changeQuickRedirect, true, 1187, new Class[]{LayoutInflater.class, DataBindingComponent.class}, ActivityReplacePhoneBinding.class);
        if (patchResult.isSupported) {
            return (ActivityReplacePhoneBinding) patchResult.result;
        } else {
            // Inflates without a parent or attachment, then goes through bind, which checks the
            // root tag.
            return bind(inflater.inflate(R.layout.activity_replace_phone, null, false), component);
        }
    }

    @NonNull
    public static ActivityReplacePhoneBinding bind(@NonNull View view) {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 1188, new Class[]{View.class}, ActivityReplacePhoneBinding.class);
        if (patchResult.isSupported) {
            return (ActivityReplacePhoneBinding) patchResult.result;
        } else {
            // Uses the default DataBindingComponent.
            return bind(view, DataBindingUtil.getDefaultComponent());
        }
    }

    @NonNull
    public static ActivityReplacePhoneBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{view, component}, null, changeQuickRedirect, true, 1189, new Class[]{View.class, DataBindingComponent.class}, ActivityReplacePhoneBinding.class);
        if (patchResult.isSupported) {
            return (ActivityReplacePhoneBinding) patchResult.result;
        } else {
            // check if view is correct
            if (!"layout/activity_replace_phone_0".equals(view.getTag())) {
                // Throws when the view's root tag is not the one this layout sets, which catches a
                // view from a different layout being passed in.
                throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
            }
            // Builds a new binding over the existing views; the constructor's invalidateAll
            // schedules the first full pass.
            return new ActivityReplacePhoneBinding(component, view);
        }
    }
}
