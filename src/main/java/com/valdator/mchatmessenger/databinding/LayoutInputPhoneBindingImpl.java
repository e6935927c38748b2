/*
 * Binds an InputPhoneData to the phone-entry views: area and area-code labels, an editable phone
 * number, a delete icon and a next-step button. The setter and the two change callbacks record
 * changes as bits in mDirtyFlags. executeBindings later reads and clears those bits under the same
 * lock and updates only the affected views. Two observation slots are kept: slot 0 watches the
 * InputPhoneData itself and slot 1 its phone field, and slot 1 is re-pointed whenever phone is
 * re-read. Text typed into the edit field flows back into phone through an inverse listener, and a
 * click on the delete icon calls clear on the data.
 */
package com.valdator.mchatmessenger.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valdator.mchatmessenger.R;

public class LayoutInputPhoneBindingImpl extends LayoutInputPhoneBinding implements com.valdator.mchatmessenger.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // input_phone_line has an id but no bound expression, so it is found by id and placed at
        // index 6 of the bindings array.
        sViewsWithIds.put(R.id.input_phone_line, 6);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback67;

    public LayoutInputPhoneBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: the root at index 0 and the six child views at 1 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private LayoutInputPhoneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observable slots: 0 for inputData and 1 for inputData.phone. The
        // array indices do not follow field order; for example the edit field is at 3 and the
        // delete icon at 4.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.EditText) bindings[3]
            , (android.view.View) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the tag of each bound view once it has been taken from the bindings array; the
        // line view at index 6, found by id, is left as it is.
        this.inputPhoneArea.setTag(null);
        this.inputPhoneAreaCode.setTag(null);
        this.inputPhoneDelete.setTag(null);
        this.inputPhoneEdit.setTag(null);
        this.inputPhoneNextStep.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback67 = new com.valdator.mchatmessenger.generated.callback.OnClickListener(this, 1);
        // Only the invalidate-all bit 0x10 is set here, replacing the all-ones field initializer.
        // Every mask tested in executeBindings contains 0x10, so the first pass binds every view
        // and installs the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which discards any finer bits; 0x10 alone already
                // selects every branch.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including one set by a change callback that has not
            // been bound yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 63 is the id this class also passes to notifyPropertyChanged for inputData. Any other id
        // returns false, telling the caller the variable was not taken.
        if (63 == variableId) {
            setInputData((com.valdator.mchatmessenger.data.InputPhoneData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setInputData(@Nullable com.valdator.mchatmessenger.data.InputPhoneData InputData) {
        // Moves observation slot 0 from the old data object to the new one, or drops it when
        // InputData is null. After that, property changes on the old object no longer mark this
        // binding dirty.
        updateRegistration(0, InputData);
        this.mInputData = InputData;
        synchronized(this) {
            // Bit 0x1 is part of every data mask (0x13, 0x15, 0x19). A new object therefore
            // refreshes the area, the area code, the phone text, the delete icon's visibility and
            // the button.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot numbers match the updateRegistration calls: 0 in setInputData and 1 in
                // executeBindings.
                return onChangeInputData((com.valdator.mchatmessenger.data.InputPhoneData) object, fieldId);
            case 1 :
                return onChangeInputDataPhone((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInputData(com.valdator.mchatmessenger.data.InputPhoneData InputData, int fieldId) {
        // fieldId 0 means the whole object reported a change. Field 4 maps to the area bit 0x4 and
        // field 5 to the area-code bit 0x8. Any other field returns false and triggers no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 4) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 5) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInputDataPhone(androidx.databinding.ObservableField<java.lang.String> InputDataPhone, int fieldId) {
        // Only fieldId 0, a change of the whole phone value, matters here. It sets 0x2, which
        // falls under the 0x13 mask for the edit text, the delete icon and the button.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the bits under the lock, so a change arriving during the pass sets
            // new bits and requests another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String inputDataAreaCode = null;
        java.lang.String inputDataArea = null;
        boolean inputDataPhoneEmpty = false;
        java.lang.String inputDataPhoneGet = null;
        int inputDataPhoneEdit0 = 0;
        java.lang.String inputDataPhoneEdit4 = null;
        int inputDataPhoneEdit4Length = 0;
        com.valdator.mchatmessenger.data.InputPhoneData inputData = mInputData;
        boolean inputDataPhoneEdit5 = false;
        androidx.databinding.ObservableField<java.lang.String> inputDataPhone = null;

        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 combines invalidate-all (0x10), areaCode (0x8) and inputData (0x1).
            if (((dirtyFlags & 0x19L) != 0)) {
                    if (inputData != null) {
                        // read inputData.areaCode
                        inputDataAreaCode = inputData.getAreaCode();
                    }
            }

            // 0x13 combines invalidate-all, phone and inputData, because the phone field must be
            // re-read whenever the data object itself is replaced.
            if ((dirtyFlags & 0x13L) != 0) {

                        if (inputData != null) {
                            // read inputData.phone
                            inputDataPhone = inputData.phone;
                        }
                        // Re-points slot 1 at the current phone field, so after setInputData the
                        // old object's field stops triggering rebinds; a null field clears the
                        // slot.
                        updateRegistration(1, inputDataPhone);


                        if (inputDataPhone != null) {
                            // read inputData.phone.get()
                            inputDataPhoneGet = inputDataPhone.get();
                        }


                        // read TextUtils.isEmpty(inputData.phone.get())
                        inputDataPhoneEmpty = android.text.TextUtils.isEmpty(inputDataPhoneGet);
                    if((dirtyFlags & 0x13L) != 0) {
                        if(inputDataPhoneEmpty) {
                                dirtyFlags |= 0x40L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                        }
                    }


                    // A null phone value gives length 0 and isEmpty true, so the delete icon is
                    // INVISIBLE and the button is disabled. With "138" the length is 3, the icon
                    // is VISIBLE and the button is enabled.
                    if (inputDataPhoneGet!= null) {
                        // read inputData.phone.get().length()
                        inputDataPhoneEdit4Length = inputDataPhoneGet.length();
                    }


                    // read inputData.phone.get().length() > 0
                    inputDataPhoneEdit5 = inputDataPhoneEdit4Length > 0;


                    // read inputDataPhoneEmpty ? View.INVISIBLE : View.VISIBLE
                    inputDataPhoneEdit0 = ((inputDataPhoneEmpty) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
                    // read inputData.phone.get()
                    inputDataPhoneEdit4 = inputDataPhoneGet;
            }
            // 0x15 combines invalidate-all (0x10), area (0x4) and inputData (0x1).
            if (((dirtyFlags & 0x15L) != 0)) {
                    if (inputData != null) {
                        // read inputData.area
                        inputDataArea = inputData.getArea();
                    }
            }
        }

        // Each view update uses the same mask as the read that produced its value, so a view is
        // touched only when its source changed. With a null inputData the labels get null text.
        if ((dirtyFlags & 0x15L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputPhoneArea, inputDataArea);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputPhoneAreaCode, inputDataAreaCode);
        }
        // The click listener and the text watcher are installed only on full invalidation: the
        // first pass after construction, or a pass after a later invalidateAll. The watcher
        // forwards edits only to the inverse listener.
        if ((dirtyFlags & 0x10L) != 0) {

            this.inputPhoneDelete.setOnClickListener(mCallback67);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputPhoneEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, inputPhoneEditandroidTextAttrChanged);
        }
        // The delete icon's visibility, the edit text and the button state all derive from the
        // phone value, so they share the 0x13 mask.
        if ((dirtyFlags & 0x13L) != 0) {

            this.inputPhoneDelete.setVisibility(inputDataPhoneEdit0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputPhoneEdit, inputDataPhoneEdit4);
            this.inputPhoneNextStep.setEnabled(inputDataPhoneEdit5);
        }
    }
    /**
     * sourceId is not checked, because mCallback67 with id 1 is the only callback this class
     * creates. mInputData is read at click time, and nothing happens when it is null.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.valdator.mchatmessenger.data.InputPhoneData inputData = mInputData;
        boolean javaLangObjectNull = false;



        javaLangObjectNull = (inputData) != (null);
        if (javaLangObjectNull) {




            inputData.clear();
        }
    }
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener inputPhoneEditandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of inputData.phone.get()
            //         is inputData.phone.set(((java.lang.String) callbackArg_0))
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(inputPhoneEdit);
            // inputData
            com.valdator.mchatmessenger.data.InputPhoneData inputData = mInputData;
            // inputData != null
            boolean inputDataJavaLangObjectNull = false;
            // inputData.phone
            androidx.databinding.ObservableField<java.lang.String> inputDataPhone = null;



            inputDataJavaLangObjectNull = (inputData) != (null);
            if (inputDataJavaLangObjectNull) {




                inputDataPhone = inputData.phone;

                boolean inputDataPhoneJavaLangObjectNull = false;



                inputDataPhoneJavaLangObjectNull = (inputDataPhone) != (null);
                if (inputDataPhoneJavaLangObjectNull) {




                    inputDataPhone.set(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): inputData
        flag 1 (0x2L): inputData.phone
        flag 2 (0x4L): inputData.area
        flag 3 (0x8L): inputData.areaCode
        flag 4 (0x10L): invalidate all
        flag 5 (0x20L): inputData.phone.get() not empty
        flag 6 (0x40L): inputData.phone.get() empty
    flag mapping end*/
}
