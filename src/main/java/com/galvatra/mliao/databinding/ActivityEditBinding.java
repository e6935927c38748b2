/*
 * Binds an edit screen's views to a BaseEditData model. The model's title, hint, digits, maxLength
 * and observable content flow into a TitleLayout, an EditText, a clear ImageView and a length
 * counter, and text typed into the EditText flows back into data.content. Changes arrive through
 * setData or through observable callbacks routed by onFieldChange. Each one ORs a bit into
 * mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits under the
 * object lock and updates only the views whose mask matches. Most methods first consult
 * PatchProxy, and a supported result replaces the method's own body.
 */
package com.galvatra.mliao.databinding;

import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.galvatra.mliao.R;
import com.galvatra.mliao.data.BaseEditData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * One instance per inflated layout. It is itself the target of the clear icon's clicks through the
 * OnClickListener.Listener callback.
 */
public class ActivityEditBinding extends android.databinding.ViewDataBinding  implements OnClickListener.Listener {
    /**
     * Static hook read by every PatchProxy.proxy call below. The number passed alongside it, 687
     * to 699, tells the methods apart.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have an id but no binding expression, mapped to their slots in the bindings
     * array: slots 5 and 6 are the two divider lines.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.edit_title_line, 5);
        sViewsWithIds.put(R.id.edit_text_edit_line, 6);
    }
    // views
    @NonNull
    public final android.widget.ImageView editClear;
    @NonNull
    public final android.widget.TextView editLength;
    @NonNull
    public final android.widget.EditText editTextEdit;
    @NonNull
    public final android.view.View editTextEditLine;
    @NonNull
    public final com.galvatra.mliao.widget.TitleLayout editTitle;
    @NonNull
    public final android.view.View editTitleLine;
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    // variables
    @Nullable
    private BaseEditData mData;
    /**
     * Click listener for editClear, created with source id 1, that routes clicks to
     * _internalCallbackOnClick. It is installed only on a full rebind (bit 0x40).
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    // listeners
    private android.databinding.InverseBindingListener editTextEditandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 699, new Class[0], void.class).isSupported) {
                return;
            }
            // Inverse of data.content.get()
            //         is data.content.set((String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(editTextEdit);
            // localize variables for thread safety
            // data
            BaseEditData data = mData;
            // data != null
            boolean dataJavaLangObjectNull = false;
            // data.content
            android.databinding.ObservableField<java.lang.String> dataContent = null;
            // data.content != null
            boolean dataContentJavaLangObjectNull = false;

            // Typed text reaches the model only when both data and data.content are non-null;
            // otherwise the edit is not stored anywhere.
            dataJavaLangObjectNull = (data) != (null);
            if (dataJavaLangObjectNull) {

                dataContent = data.content;

                dataContentJavaLangObjectNull = (dataContent) != (null);
                if (dataContentJavaLangObjectNull) {

                    // Setting the field notifies its observers when the value differs. This
                    // binding observes it as local field 0, so onChangeDataContent marks bit 0x1
                    // for the next pass.
                    dataContent.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // old value holder
    private String mOldDataContentGet;
    // state and invalidates
    private long mDirtyFlags = -1;
    /**
     * Takes 7 views from mapBindings by slot. Slots 1 to 4 hold views with expressions, and their
     * tags are cleared after mapping; slots 5 and 6 hold the id-only lines. The 2 passed to super
     * is the number of observable local fields: 0 for data.content and 1 for data. mDirtyFlags
     * starts at -1, every bit set, until invalidateAll narrows it.
     */
    public ActivityEditBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.editClear = (android.widget.ImageView) bindings[3];
        this.editClear.setTag(null);
        this.editLength = (android.widget.TextView) bindings[4];
        this.editLength.setTag(null);
        this.editTextEdit = (android.widget.EditText) bindings[2];
        this.editTextEdit.setTag(null);
        this.editTextEditLine = (android.view.View) bindings[6];
        this.editTitle = (com.galvatra.mliao.widget.TitleLayout) bindings[1];
        this.editTitle.setTag(null);
        this.editTitleLine = (android.view.View) bindings[5];
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new OnClickListener(this, 1);
        // Leaves mDirtyFlags at 0x40 alone. Since 0x40 is in every mask, the first executeBindings
        // installs the listeners and evaluates every expression.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // When PatchProxy reports a supported result, the body below is skipped; the same guard
        // opens every method that has one.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 687, new Class[0], void.class).isSupported) {
            return;
        }
        synchronized(this) {
                // Assigned rather than ORed. Any earlier bits are dropped, but nothing is lost,
                // because 0x40 alone already selects every view update in executeBindings.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction (-1) and after any change, until executeBindings clears the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(variableId), variable}, this, changeQuickRedirect, false, 688, new Class[]{int.class, Object.class}, boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        boolean variableSet = true;
        // 29: data
        if (29 == variableId) {
            setData((BaseEditData) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setData(@Nullable BaseEditData Data) {
        if (PatchProxy.proxy(new Object[]{Data}, this, changeQuickRedirect, false, 689, new Class[]{BaseEditData.class}, void.class).isSupported) {
            return;
        }
        // Moves the observation at local field 1 to the new object, so its property changes reach
        // onChangeData.
        updateRegistration(1, Data);
        this.mData = Data;
        synchronized(this) {
            // Bit 0x2 marks the whole data object as changed. It is in every view mask, so every
            // data-derived view is refreshed.
            mDirtyFlags |= 0x2L;
        }
        // Announces property 29 to this binding's own listeners before scheduling the rebind.
        notifyPropertyChanged(29);
        super.requestRebind();
    }
    @Nullable
    public BaseEditData getData() {
        return mData;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(localFieldId), object, new Integer(fieldId)}, this, changeQuickRedirect, false, 690, new Class[]{int.class, Object.class, int.class}, boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Local field 0 is data.content and 1 is data, matching the slots given to
        // updateRegistration; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeDataContent((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeData((BaseEditData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDataContent(android.databinding.ObservableField<java.lang.String> DataContent, int fieldId) {
        // fieldId 0 stands for the observable as a whole. It sets bit 0x1, which feeds masks 0x43
        // and 0x63: the clear icon, the EditText text and the counter.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeData(BaseEditData Data, int fieldId) {
        // Each recognised property id maps to one bit: 0 (all) to 0x2, title to 0x4, digits to
        // 0x8, hint to 0x10 and maxLength to 0x20. An unknown id returns false and schedules
        // nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // title
        else if (fieldId == 124) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // digits
        else if (fieldId == 32) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // hint
        else if (fieldId == 55) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // maxLength
        else if (fieldId == 70) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 691, new Class[0], void.class).isSupported) {
            return;
        }
        // The flags are copied and zeroed in one synchronized block. A change that arrives
        // mid-pass therefore sets fresh bits for a later pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int dataContentGetLength = 0;
        java.lang.String dataContentGet = null;
        java.lang.String dataContentGetLengthSlashDataMaxLength = null;
        int dataContentEmptyGoneVisible = 0;
        android.databinding.ObservableField<java.lang.String> dataContent = null;
        java.lang.String dataTitle = null;
        java.lang.String dataHint = null;
        boolean dataContentEmpty = false;
        boolean dataMaxLengthOgt0 = false;
        com.galvatra.mliao.data.BaseEditData data = mData;
        java.lang.CharSequence dataDigits = null;
        int dataMaxLength = 0;
        int viewVISIBLEViewGONE = 0;
            // 0x7f covers bits 0x1 through 0x40. All values are read in this block first, and
            // views are written afterwards, each under its own mask.
            if ((dirtyFlags & 0x7fL) != 0) {


                    // 0x63 = content 0x1 | data 0x2 | maxLength 0x20 | full 0x40. Content and
                    // maxLength are read together because the counter needs both.
                    if ((dirtyFlags & 0x63L) != 0) {
                            if (data != null) {
                                // read data.content
                                dataContent = data.content;
                                // read data.maxLength
                                dataMaxLength = data.getMaxLength();
                            }
                        // Re-registers local field 0 on the current data.content, so replacing the
                        // ObservableField instance moves the observation to the new one. The value
                        // is null when data or its content is null.
                        updateRegistration(0, dataContent);


                        if (dataContent != null) {
                            // read data.content.get()
                            dataContentGet = dataContent.get();
                        }
                        // A null content leaves the length at 0, so the counter still shows a
                        // number.
                        if (dataContentGet != null) {
                            // read data.content.get().length()
                            dataContentGetLength = dataContentGet.length();
                        }
                    // read data.content.get().length()/data.maxLength
                    java.lang.String dataContentGetLengthSlash = ((dataContentGetLength) + (editLength.getResources().getString(R.string.slash)));
                    dataContentGetLengthSlashDataMaxLength = ((dataContentGetLengthSlash) + (dataMaxLength));

                        // 0x43 (content, data, full) drives the clear icon's visibility and the
                        // EditText text.
                        if ((dirtyFlags & 0x43L) != 0) {
                            // read data.content.get().empty
                            dataContentEmpty = android.text.TextUtils.isEmpty(dataContentGet);
                            if ((dirtyFlags & 0x43L) != 0) {
                                if(dataContentEmpty) {
                                        // Bits 0x400 and 0x200 record the branch in the local copy
                                        // only; mDirtyFlags itself is not touched.
                                        dirtyFlags |= 0x400L;
                                }
                                else {
                                        dirtyFlags |= 0x200L;
                                }
                            }
                        // read data.content.get().empty? View.GONE : View.VISIBLE
                        dataContentEmptyGoneVisible = ((dataContentEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                        }
                        // 0x62 (data, maxLength, full) drives the counter's visibility and the
                        // EditText length limit. A maxLength of 0 or below hides the counter.
                        if ((dirtyFlags & 0x62L) != 0) {
                            // read data.maxLength > 0
                            dataMaxLengthOgt0 = (dataMaxLength) > (0);
                            if ((dirtyFlags & 0x62L) != 0) {
                                if(dataMaxLengthOgt0) {
                                        dirtyFlags |= 0x100L;
                                }
                                else {
                                        dirtyFlags |= 0x80L;
                                }
                            }
                        // read data.maxLength > 0? View.VISIBLE : View.GONE
                        viewVISIBLEViewGONE = ((dataMaxLengthOgt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                        }
                    }
                    // Title, hint and digits are each read only when their own bit, the data bit
                    // or the full bit is set. Each stays null when data is null.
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
                    if ((dirtyFlags & 0x4aL) != 0) {


                        if (data != null) {
                            // read data.digits
                            dataDigits = data.getDigits();
                        }
                    }
            }
        // Listeners are installed only when bit 0x40 is set, which here comes from invalidateAll.
        // The last argument hooks the inverse listener so that typing writes data.content.
        if ((dirtyFlags & 0x40L) != 0) {

            this.editClear.setOnClickListener(mCallback3);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editTextEdit, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editTextEditandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x43L) != 0) {

            this.editClear.setVisibility(dataContentEmptyGoneVisible);
            // The adapter receives both the previous and the new content. mOldDataContentGet still
            // holds the previous pass's value here, because it is only updated at the end of this
            // method.
            com.galvatra.mliao.mvvm.AutoBindingAdapter.setEditTextContent(this.editTextEdit, mOldDataContentGet, dataContentGet);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.editTextEdit, dataContentGet);
        }
        if ((dirtyFlags & 0x63L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.editLength, dataContentGetLengthSlashDataMaxLength);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // With data null, dataMaxLength stays 0, so the counter is hidden and 0 is passed as
            // the length limit.
            this.editLength.setVisibility(viewVISIBLEViewGONE);
            android.databinding.adapters.TextViewBindingAdapter.setMaxLength(this.editTextEdit, dataMaxLength);
        }
        if ((dirtyFlags & 0x4aL) != 0) {

            // digits stays null when data is null or the data bit did not trigger the read.
            android.databinding.adapters.TextViewBindingAdapter.setDigits(this.editTextEdit, dataDigits);
        }
        if ((dirtyFlags & 0x52L) != 0) {

            this.editTextEdit.setHint(dataHint);
        }
        if ((dirtyFlags & 0x46L) != 0) {

            // The title goes to the TitleLayout's middle text, and is null when data is null.
            this.editTitle.setMidText(dataTitle);
        }
        if ((dirtyFlags & 0x43L) != 0) {

            // Stored last, so the next setEditTextContent call sees this pass's content as the old
            // value.
            mOldDataContentGet = dataContentGet;
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        if (PatchProxy.proxy(new Object[]{new Integer(sourceId), callbackArg_0}, this, changeQuickRedirect, false, 692, new Class[]{int.class, View.class}, void.class).isSupported) {
            return;
        }
        // localize variables for thread safety
        // data != null
        boolean dataJavaLangObjectNull = false;
        // data
        com.galvatra.mliao.data.BaseEditData data = mData;

        // sourceId is not consulted; mCallback3, with id 1, is the only listener created here.
        // Without data, a click does nothing.
        dataJavaLangObjectNull = (data) != (null);
        if (dataJavaLangObjectNull) {

            data.clear();
        }
    }
    @NonNull
    public static ActivityEditBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // attachToRoot is boxed as a Byte of 1 or 0 for the PatchProxy argument array.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 693, new Class[]{android.view.LayoutInflater.class, android.view.ViewGroup.class, boolean.class}, ActivityEditBinding.class);
        if (result.isSupported) {
            return (ActivityEditBinding) result.result;
        }
        // Falls back to the default DataBindingComponent held by DataBindingUtil.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityEditBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0), bindingComponent}, null, changeQuickRedirect, true, 694, new Class[]{android.view.LayoutInflater.class, android.view.ViewGroup.class, boolean.class, android.databinding.DataBindingComponent.class}, ActivityEditBinding.class);
        if (result.isSupported) {
            return (ActivityEditBinding) result.result;
        }
        // Hands both inflating activity_edit and creating the binding to DataBindingUtil.
        return (ActivityEditBinding)android.databinding.DataBindingUtil.<ActivityEditBinding>inflate(inflater, com.galvatra.mliao.R.layout.activity_edit, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityEditBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 695, new Class[]{android.view.LayoutInflater.class}, ActivityEditBinding.class);
        if (result.isSupported) {
            return (ActivityEditBinding) result.result;
        }
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityEditBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, bindingComponent}, null, changeQuickRedirect, true, 696, new Class[]{android.view.LayoutInflater.class, android.databinding.DataBindingComponent.class}, ActivityEditBinding.class);
        if (result.isSupported) {
            return (ActivityEditBinding) result.result;
        }
        // Inflates with no parent and without attaching, then binds the resulting root directly.
        return bind(inflater.inflate(com.galvatra.mliao.R.layout.activity_edit, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityEditBinding bind(@NonNull android.view.View view) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 697, new Class[]{View.class}, ActivityEditBinding.class);
        if (result.isSupported) {
            return (ActivityEditBinding) result.result;
        }
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityEditBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view, bindingComponent}, null, changeQuickRedirect, true, 698, new Class[]{View.class, android.databinding.DataBindingComponent.class}, ActivityEditBinding.class);
        if (result.isSupported) {
            return (ActivityEditBinding) result.result;
        }
        // The root must carry this layout's tag. Any other view, including one with a null tag,
        // raises a RuntimeException that names the tag found.
        if (!"layout/activity_edit_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityEditBinding(bindingComponent, view);
    }
}
