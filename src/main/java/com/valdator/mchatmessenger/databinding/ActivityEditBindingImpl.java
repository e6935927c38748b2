/*
 * Two-way binding between a BaseEditData and an edit screen. Title, hint, allowed digits and
 * maximum length flow into the views; editTextEdit's text flows both ways through data.content;
 * and editLength shows the current length against the maximum. Changes to the data object and to
 * its content field only set bits in mDirtyFlags under the instance lock. executeBindings later
 * takes and clears those bits and updates only the views they gate. Typing fires an inverse
 * listener that writes into data.content, and the clear icon calls data.clear().
 */
package com.valdator.mchatmessenger.databinding;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valdator.mchatmessenger.BR;
import com.valdator.mchatmessenger.R;

/**
 * Implements the callback Listener so the one click callback on editClear is routed to
 * _internalCallbackOnClick.
 */
public class ActivityEditBindingImpl extends ActivityEditBinding implements com.valdator.mchatmessenger.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Two views are found by id rather than by tag and placed in binding slots 5 and 6. They
        // are the two line views passed to the base constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.edit_title_line, 5);
        sViewsWithIds.put(R.id.edit_text_edit_line, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // values
    private java.lang.String mOldDataContentGet;
    // listeners
    private final android.view.View.OnClickListener mCallback38;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener editTextEditandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the EditText's text changes and copies that text into data.content. It does
        // nothing if data or its content field is null.
        @Override
        public void onChange() {
            // Inverse of mData.content.get()
            //         is mData.content.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editTextEdit);
            // localize variables for thread safety
            // mData != null
            boolean mDataJavaLangObjectNull = false;
            // mData.content
            androidx.databinding.ObservableField<java.lang.String> mDataContent = null;
            // mData.content != null
            boolean mDataContentJavaLangObjectNull = false;
            // mData
            com.valdator.mchatmessenger.data.BaseEditData mData = ActivityEditBindingImpl.this.mData;


            mDataJavaLangObjectNull = (mData) != (null);
            if (mDataJavaLangObjectNull) {


                mDataContent = mData.content;

                mDataContentJavaLangObjectNull = (mDataContent) != (null);
                if (mDataContentJavaLangObjectNull) {




                    // This set raises a change on observer slot 0, which marks 0x1 and schedules a
                    // rebind of the content-driven views.
                    mDataContent.set((java.lang.String) callbackArg_0);
                }
            }
        }
    };
    /**
     * Bit set of pending work: 0x1 is data.content, 0x2 is data replaced or fully changed, 0x4 is
     * property id 137, 0x8 id 34, 0x10 id 60, 0x20 id 78 and 0x40 a full invalidate. The masks in
     * executeBindings tie those ids to title, digits, hint and maxLength in that order. It starts
     * at -1 so bindings are pending from construction.
     */
    private long mDirtyFlags = -1L;

    public ActivityEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The seven-slot array holds the root at 0, the five tagged views at 1 to 4, and the two
        // id-mapped views at 5 and 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observer slots: slot 0 watches data.content and slot 1 watches data itself.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.EditText) bindings[2]
            , (android.view.View) bindings[6]
            , (com.valdator.mchatmessenger.widget.TitleLayout) bindings[1]
            , (android.view.View) bindings[5]
            );
        this.editClear.setTag(null);
        this.editLength.setTag(null);
        this.editTextEdit.setTag(null);
        this.editTitle.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback38 = new com.valdator.mchatmessenger.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 lies in every mask that executeBindings tests, so this single bit refreshes
                // every view and also installs the click listener and text watcher.
                mDirtyFlags = 0x40L;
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
        // 31 is the only variable id accepted. Any other id returns false and changes nothing.
        if (31 == variableId) {
            setData((com.valdator.mchatmessenger.data.BaseEditData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable com.valdator.mchatmessenger.data.BaseEditData Data) {
        // Slot 1 now observes the new data, so its property notifications (ids 137, 34, 60, 78)
        // arrive in onChangeData.
        updateRegistration(1, Data);
        this.mData = Data;
        synchronized(this) {
            // 0x2 is in every value mask, so a new data object refreshes all views, though the
            // listeners stay as installed.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDataContent((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeData((com.valdator.mchatmessenger.data.BaseEditData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDataContent(androidx.databinding.ObservableField<java.lang.String> DataContent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Each property id marks only its own bit. For example, id 60 sets 0x10, which among the view
     * masks lies only in 0x52, so only the hint is pushed on the next pass.
     */
    private boolean onChangeData(com.valdator.mchatmessenger.data.BaseEditData Data, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 137) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 34) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 60) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 78) {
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
        synchronized(this) {
            // Takes and clears the pending bits in one locked step; edits arriving mid-pass set
            // new bits for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataTitle = null;
        java.lang.String dataHint = null;
        int dataMaxLength = 0;
        androidx.databinding.ObservableField<java.lang.String> dataContent = null;
        java.lang.String dataContentGet = null;
        boolean textUtilsIsEmptyDataContentGet = false;
        int textUtilsIsEmptyDataContentGetViewGONEViewVISIBLE = 0;
        java.lang.String dataContentGetLengthSlash = null;
        java.lang.String dataContentGetLengthSlashDataMaxLength = null;
        boolean dataMaxLengthGt0 = false;
        int dataMaxLengthGt0ViewVISIBLEViewGONE = 0;
        java.lang.CharSequence dataDigits = null;
        // Read once without the lock. If it is null, title, hint, digits and content stay null and
        // maxLength stays 0.
        com.valdator.mchatmessenger.data.BaseEditData data = mData;

        if ((dirtyFlags & 0x7fL) != 0) {
                    if ((dirtyFlags & 0x46L) != 0) {
                            if (data != null) {
                                // read data.title
                                dataTitle = data.getTitle();
                            }
                    }
                    if ((dirtyFlags & 0x52L) != 0) {
                            if (data != null) {
                                // read data.hint
                                dataHint = data.getHint();
                            }
                    }
            // Content and maxLength are read together because the counter text needs both values.
            if ((dirtyFlags & 0x63L) != 0) {

                        if (data != null) {
                            // read data.content
                            dataContent = data.content;
                            // read data.maxLength
                            dataMaxLength = data.getMaxLength();
                        }
                        // Re-registering slot 0 on each such pass lets the listener follow
                        // data.content when data is replaced.
                        updateRegistration(0, dataContent);


                        if (dataContent != null) {
                            // read data.content.get()
                            dataContentGet = dataContent.get();
                        }
                // Skipped when only maxLength (0x20) changed, since the clear icon depends only on
                // content.
                if((dirtyFlags & 0x43L) != 0) {
                        // read TextUtils.isEmpty(data.content.get())
                        textUtilsIsEmptyDataContentGet = TextUtils.isEmpty(dataContentGet);
                    if((dirtyFlags & 0x43L) != 0) {
                        if(textUtilsIsEmptyDataContentGet) {
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                        }
                    }
                        // read TextUtils.isEmpty(data.content.get()) ? View.GONE : View.VISIBLE
                        textUtilsIsEmptyDataContentGetViewGONEViewVISIBLE = ((textUtilsIsEmptyDataContentGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                }
                        // read data.content.get().length() + @string/slash
                        dataContentGetLengthSlash = ((dataContentGet != null) ? (dataContentGet.length()) : (0)) + editLength.getResources().getString(R.string.slash);
                        // read data.content.get().length() + @string/slash + data.maxLength
                        dataContentGetLengthSlashDataMaxLength = dataContentGetLengthSlash + dataMaxLength;
                // A positive maxLength shows the counter. 0 or a negative value hides it.
                if((dirtyFlags & 0x62L) != 0) {
                        // read data.maxLength > 0
                        dataMaxLengthGt0 = (dataMaxLength) > (0);
                    if((dirtyFlags & 0x62L) != 0) {
                        if(dataMaxLengthGt0) {
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                        }
                    }
                        // read (data.maxLength > 0) ? View.VISIBLE : View.GONE
                        dataMaxLengthGt0ViewVISIBLEViewGONE = ((dataMaxLengthGt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
            }
            // Runs on bit 0x8 (property id 34), on a new data object or on a full invalidate.
            if ((dirtyFlags & 0x4aL) != 0) {
                            if (data != null) {
                                // read data.digits
                                dataDigits = data.getDigits();
                            }
            }
        }
        if ((dirtyFlags & 0x40L) != 0) {

            this.editClear.setOnClickListener(mCallback38);
            // The watcher's only non-null part is the inverse listener, which carries user edits
            // back into data.content.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editTextEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editTextEditandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x43L) != 0) {

            // The clear icon is GONE when content is null or empty and VISIBLE otherwise. For
            // example, "" hides it and "a" shows it.
            this.editClear.setVisibility(textUtilsIsEmptyDataContentGetViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editTextEdit, dataContentGet);
            // Receives the content from the previous pass, kept in mOldDataContentGet, along with
            // the new one.
            com.valdator.mchatmessenger.mvvm.AutoBindingAdapter.setEditTextContent(this.editTextEdit, this.mOldDataContentGet, dataContentGet);
        }
        if ((dirtyFlags & 0x63L) != 0) {

            // The counter joins the content length, the slash string and maxLength. Content "abc"
            // with maxLength 20 gives "3", then the slash string, then "20". Null content counts
            // as length 0.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editLength, dataContentGetLengthSlashDataMaxLength);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            this.editLength.setVisibility(dataMaxLengthGt0ViewVISIBLEViewGONE);
            // The same maxLength that decides the counter's visibility is applied to the EditText.
            androidx.databinding.adapters.TextViewBindingAdapter.setMaxLength(this.editTextEdit, dataMaxLength);
        }
        if ((dirtyFlags & 0x4aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setDigits(this.editTextEdit, dataDigits);
        }
        if ((dirtyFlags & 0x52L) != 0) {

            this.editTextEdit.setHint(dataHint);
        }
        if ((dirtyFlags & 0x46L) != 0) {

            this.editTitle.setMidText(dataTitle);
        }
        if ((dirtyFlags & 0x43L) != 0) {

                // read data.content.get()
                this.mOldDataContentGet = dataContentGet;
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // data != null
        boolean dataJavaLangObjectNull = false;
        // data
        com.valdator.mchatmessenger.data.BaseEditData data = mData;


        dataJavaLangObjectNull = (data) != (null);
        // Clicking the clear icon calls data.clear() only when data is set; with no data the click
        // does nothing. sourceId is not read.
        if (dataJavaLangObjectNull) {


            data.clear();
        }
    }

}
