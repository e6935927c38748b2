package com.galvatra.mliao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.galvatra.mliao.R;
import com.galvatra.mliao.data.SetPasswordData;
import com.galvatra.mliao.mvvm.AutoBindingAdapter;
import com.galvatra.mliao.widget.TitleLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class ActivitySetPasswordBinding extends ViewDataBinding  {
    /**
     * This copies text typed in the second password field back into data.pswAgain. When data or
     * data.pswAgain is null, the edit is not stored anywhere.
     */
    private InverseBindingListener setPswAgainEditandroidTextAttrChanged = new InverseBindingListener() {
        
        public static ChangeQuickRedirect changeQuickRedirect;
        
        @Override
        public void onChange() {
            // When PatchProxy reports the call as handled, the rest of the listener is skipped.
            // The same pattern opens every method below that calls PatchProxy.
            if (PatchProxy.proxy(new Object[]{}, this,
                    changeQuickRedirect, false, 1293, new Class[]{}, void.class).isSupported) {
                return;
            }
            //         localize variables for thread safety
            // data.pswAgain != null
            boolean dataPswAgainJavaLangObjectNull = false;
            // data.pswAgain
            android.databinding.ObservableField<java.lang.String> dataPswAgain = null;
            // setPswAgainEdit.getTextString()
            java.lang.String setPswAgainEditgetTextString = null;
            // data
            SetPasswordData data = mData;
            // data != null
            boolean dataJavaLangObjectNull = false;



            setPswAgainEditgetTextString = TextViewBindingAdapter.getTextString(setPswAgainEdit);

            dataJavaLangObjectNull = (data) != (null);
            if (dataJavaLangObjectNull) {


                dataPswAgain = data.pswAgain;

                dataPswAgainJavaLangObjectNull = (dataPswAgain) != (null);
                if (dataPswAgainJavaLangObjectNull) {



                    dataPswAgain.set(((java.lang.String) (setPswAgainEditgetTextString)));
                }
            }
        }
    };
    /**
     * This copies text typed in the first password field back into data.psw. When data or data.psw
     * is null, the edit is not stored.
     */
    private InverseBindingListener setPswEditandroidTextAttrChanged = new InverseBindingListener() {
        
        public static ChangeQuickRedirect changeQuickRedirect;
        
        @Override
        public void onChange() {
            if (PatchProxy.proxy(new Object[]{}, this,
                    changeQuickRedirect, false, 1294, new Class[]{}, void.class).isSupported) {
                return;
            }
            //         localize variables for thread safety
            // data.psw != null
            boolean dataPswJavaLangObjectNull = false;
            // setPswEdit.getTextString()
            java.lang.String setPswEditgetTextString = null;
            // data.psw
            android.databinding.ObservableField<java.lang.String> dataPsw = null;
            // data
            SetPasswordData data = mData;
            // data != null
            boolean dataJavaLangObjectNull = false;



            setPswEditgetTextString = TextViewBindingAdapter.getTextString(setPswEdit);

            dataJavaLangObjectNull = (data) != (null);
            if (dataJavaLangObjectNull) {


                dataPsw = data.psw;

                dataPswJavaLangObjectNull = (dataPsw) != (null);
                if (dataPswJavaLangObjectNull) {



                    dataPsw.set(((java.lang.String) (setPswEditgetTextString)));
                }
            }
        }
    };
    /**
     * This mirrors the first check box into data.showPsw. A null data or data.showPsw leaves the
     * model unchanged.
     */
    private InverseBindingListener setPswShowPswandroidCheckedAttrChanged = new InverseBindingListener() {
        
        public static ChangeQuickRedirect changeQuickRedirect;
        
        @Override
        public void onChange() {
            if (PatchProxy.proxy(new Object[]{}, this,
                    changeQuickRedirect, false, 1295, new Class[]{}, void.class).isSupported) {
                return;
            }
            //         localize variables for thread safety
            // setPswShowPsw.isChecked()
            boolean setPswShowPswisChecked = false;
            // data.showPsw != null
            boolean dataShowPswJavaLangObjectNull = false;
            // data
            SetPasswordData data = mData;
            // data != null
            boolean dataJavaLangObjectNull = false;
            // data.showPsw
            android.databinding.ObservableBoolean dataShowPsw = null;



            setPswShowPswisChecked = setPswShowPsw.isChecked();

            dataJavaLangObjectNull = (data) != (null);
            if (dataJavaLangObjectNull) {


                dataShowPsw = data.showPsw;

                dataShowPswJavaLangObjectNull = (dataShowPsw) != (null);
                if (dataShowPswJavaLangObjectNull) {



                    dataShowPsw.set(setPswShowPswisChecked);
                }
            }
        }
    };
    /**
     * This mirrors the second check box into data.showPswAgain. A null data or data.showPswAgain
     * leaves the model unchanged.
     */
    private InverseBindingListener setPswShowPswAgainandroidCheckedAttrChanged = new InverseBindingListener() {
        
        public static ChangeQuickRedirect changeQuickRedirect;
        
        @Override
        public void onChange() {
            if (PatchProxy.proxy(new Object[]{}, this,
                    changeQuickRedirect, false, 1296, new Class[]{}, void.class).isSupported) {
                return;
            }
            //         localize variables for thread safety
            // data != null
            boolean dataJavaLangObjectNull = false;
            // data
            SetPasswordData data = mData;
            // setPswShowPswAgain.isChecked()
            boolean setPswShowPswAgainisChecked = false;
            // data.showPswAgain
            android.databinding.ObservableBoolean dataShowPswAgain = null;
            // data.showPswAgain != null
            boolean dataShowPswAgainJavaLangObjectNull = false;



            setPswShowPswAgainisChecked = setPswShowPswAgain.isChecked();

            dataJavaLangObjectNull = (data) != (null);
            if (dataJavaLangObjectNull) {


                dataShowPswAgain = data.showPswAgain;

                dataShowPswAgainJavaLangObjectNull = (dataShowPswAgain) != (null);
                if (dataShowPswAgainJavaLangObjectNull) {



                    dataShowPswAgain.set(setPswShowPswAgainisChecked);
                }
            }
        }
    };
    
    public static ChangeQuickRedirect changeQuickRedirect;
    
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each put maps a view id to its slot in the bindings array; slots 6 to 9 must match the
        // casts in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.set_psw_title, 6);
        sViewsWithIds.put(R.id.set_psw_edit_line, 7);
        sViewsWithIds.put(R.id.set_psw_again_edit_line, 8);
        sViewsWithIds.put(R.id.set_psw_psw_tip, 9);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    @NonNull
    public final EditText setPswAgainEdit;
    @NonNull
    public final android.view.View setPswAgainEditLine;
    @NonNull
    public final TextView setPswConfirm;
    @NonNull
    public final EditText setPswEdit;
    @NonNull
    public final android.view.View setPswEditLine;
    @NonNull
    public final TextView setPswPswTip;
    @NonNull
    public final CheckBox setPswShowPsw;
    @NonNull
    public final CheckBox setPswShowPswAgain;
    @NonNull
    public final TitleLayout setPswTitle;
    // variables
    @Nullable
    private SetPasswordData mData;

    public ActivitySetPasswordBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 is the number of observable slots, matching local field ids 0 to 4 used in
        // onFieldChange and updateRegistration.
        super(bindingComponent, root, 5);
        // There are ten views in total. Indices 6 to 9 come from sViewsWithIds and are held only
        // by id; they are not bound to data, so their tags are not cleared below.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        // The tags of bound views are cleared after mapping; the views held only by id keep
        // theirs.
        this.mboundView0.setTag(null);
        this.setPswAgainEdit = (EditText) bindings[3];
        this.setPswAgainEdit.setTag(null);
        this.setPswAgainEditLine = (android.view.View) bindings[8];
        this.setPswConfirm = (TextView) bindings[5];
        this.setPswConfirm.setTag(null);
        this.setPswEdit = (EditText) bindings[1];
        this.setPswEdit.setTag(null);
        this.setPswEditLine = (android.view.View) bindings[7];
        this.setPswPswTip = (TextView) bindings[9];
        this.setPswShowPsw = (CheckBox) bindings[2];
        this.setPswShowPsw.setTag(null);
        this.setPswShowPswAgain = (CheckBox) bindings[4];
        this.setPswShowPswAgain.setTag(null);
        this.setPswTitle = (TitleLayout) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect,
                false, 1282, new Class[]{}, void.class).isSupported) {
            return;
        }
        synchronized(this) {
                // This sets only the full-invalidate bit, replacing any pending bits; every mask
                // tested in executeBindings includes 0x20, so all views are refreshed.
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
        // When PatchProxy reports the call as handled, its result is returned in place of the
        // normal lookup.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{variableId, variable}, this,
                changeQuickRedirect, false, 1283, new Class[]{int.class, Object.class}, boolean.class);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        boolean variableSet = true;
        // Only variable id 29 is accepted; any other id is ignored and reported as not set by
        // returning false.
        if (29 == variableId) {
            setData((SetPasswordData) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setData(@Nullable SetPasswordData Data) {
        if (PatchProxy.proxy(new Object[]{Data}, this, changeQuickRedirect,
                false, 1284, new Class[]{SetPasswordData.class}, void.class).isSupported) {
            return;
        }
        // Local field id 3 makes changes on the data object itself set bit 0x8 through
        // onChangeData. Passing null leaves nothing observed in that slot.
        updateRegistration(3, Data);
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // Id 29 is the same id accepted by setVariable.
        notifyPropertyChanged(29);
        super.requestRebind();
    }
    @Nullable
    public SetPasswordData getData() {
        return mData;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{localFieldId, object, fieldId}, this,
                changeQuickRedirect, false, 1285, new Class[]{int.class, Object.class, int.class}, boolean.class);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        // The local field ids map to the flag bits listed at the end of the class: 0 is 0x1, 1 is
        // 0x2, 2 is 0x4, 3 is 0x8, 4 is 0x10. An unknown id returns false and marks nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeDataPsw((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeDataShowPsw((android.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeDataPswAgain((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeData((SetPasswordData) object, fieldId);
            case 4 :
                return onChangeDataShowPswAgain((android.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDataPsw(ObservableField<String> DataPsw, int fieldId) {
        // Only fieldId 0 marks the binding dirty; any other property id on this observable is
        // ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataShowPsw(ObservableBoolean DataShowPsw, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataPswAgain(ObservableField<String> DataPswAgain, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeData(SetPasswordData Data, int fieldId) {
        // Only fieldId 0 on the data object sets bit 0x8, which every field block tests, so all
        // data-derived views are re-read.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataShowPswAgain(ObservableBoolean DataShowPswAgain, int fieldId) {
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
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 1286, new Class[]{},
                void.class).isSupported) {
            return;
        }
        // Flags are copied and cleared under the lock, so a change that arrives while bindings run
        // marks mDirtyFlags again and is applied on the next pass rather than lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // data.showPswAgain ? icon_psw_show : icon_psw_hide
        Drawable dataShowPswAgainDrawable = null;
        // data.psw
        ObservableField<String> dataPsw = null;
        // data.psw.get()
        String dataPswGet = null;
        // data.psw.length() > 5
        boolean dataPswLength5 = false;
        // data.pswAgain.length() > 5
        boolean dataPswAgainLength5 = false;
        // data.showPsw
        ObservableBoolean dataShowPsw = null;
        // data.psw.length() > 5 ? data.pswAgain.length() > 5 : false
        boolean setPswConfirmSetEnableDataBoolean = false;
        // data.showPsw ? 1 : 129
        int dataShowPswInputType = 0;
        // data.pswAgain.length()
        int dataPswAgainLength = 0;
        // data.pswAgain
        ObservableField<String> dataPswAgain = null;
        // data
        SetPasswordData data = mData;
        // data.pswAgain.get()
        String dataPswAgainGet = null;
        // data.showPsw.get()
        boolean dataShowPswGet = false;
        // data.psw.length()
        int dataPswLength = 0;
        // data.showPswAgain.get()
        boolean dataShowPswAgainGet = false;
        // data.showPswAgain
        ObservableBoolean dataShowPswAgain = null;
        // data.showPsw ? icon_psw_show : icon_psw_hide
        Drawable dataShowPswDrawable = null;
        // data.showPswAgain ? 1 : 129
        int dataShowPswAgainInputType = 0;

        // Mask 0x3f covers all six tracked flags. Bits above 0x20 are never set from outside; they
        // are only added to the local copy below, based on the values just read.
        if ((dirtyFlags & 0x3fL) != 0) {

                // Mask 0x2d is data.psw, data.pswAgain, data and the full-invalidate bit. The
                // confirm state depends on both passwords, so a change to either one must reach
                // this block.
                if ((dirtyFlags & 0x2dL) != 0) {
                        if (data != null) {
                            // read data.psw
                            dataPsw = data.psw;
                        }
                    // Registration is refreshed on every pass, so change events follow whatever
                    // observable data.psw holds now. Local field id 0 must match case 0 in
                    // onFieldChange and bit 0x1.
                    updateRegistration(0, dataPsw);
                    if (dataPsw != null) {
                        // read data.psw.get()
                        dataPswGet = dataPsw.get();
                    }
                    if (dataPswGet != null) {
                        // read data.psw.length()
                        dataPswLength = dataPswGet.length();
                    }
                    // read data.psw.length() > 5
                    dataPswLength5 = dataPswLength > 5;
                    // Bit 0x200 records that the first password is longer than 5 characters. Only
                    // that bit gates the later read of the second password's length; without it,
                    // dataPswAgainLength5 stays false.
                    if((dirtyFlags & 0x2dL) != 0) {
                        if(dataPswLength5) {
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                        }
                    }
                }
                if ((dirtyFlags & 0x2aL) != 0) {
                        if (data != null) {
                            // read data.showPsw
                            dataShowPsw = data.showPsw;
                        }
                    // Local field id 1 pairs with case 1 in onFieldChange and bit 0x2.
                    updateRegistration(1, dataShowPsw);
                    if (dataShowPsw != null) {
                        // read data.showPsw.get()
                        dataShowPswGet = dataShowPsw.get();
                    }
                    if((dirtyFlags & 0x2aL) != 0) {
                        if(dataShowPswGet) {
                                dirtyFlags |= 0x800L;
                                dirtyFlags |= 0x2000L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                                dirtyFlags |= 0x1000L;
                        }
                    }
                    // read data.showPsw ? 1 : 129
                    dataShowPswInputType = ((dataShowPswGet) ? (1) : (129));
                    // read data.showPsw ? icon_psw_show : icon_psw_hide
                    dataShowPswDrawable = ((dataShowPswGet) ? (getDrawableFromResource(setPswShowPsw, R.drawable.icon_psw_show)) : (getDrawableFromResource(setPswShowPsw, R.drawable.icon_psw_hide)));
                }
                if ((dirtyFlags & 0x2cL) != 0) {
                        if (data != null) {
                            // read data.pswAgain
                            dataPswAgain = data.pswAgain;
                        }
                    // Local field id 2 pairs with case 2 in onFieldChange and bit 0x4. The same id
                    // is registered again below when the length check needs data.pswAgain.
                    updateRegistration(2, dataPswAgain);
                    if (dataPswAgain != null) {
                        // read data.pswAgain.get()
                        dataPswAgainGet = dataPswAgain.get();
                    }
                }
                if ((dirtyFlags & 0x38L) != 0) {
                        if (data != null) {
                            // read data.showPswAgain
                            dataShowPswAgain = data.showPswAgain;
                        }
                    // Local field id 4 pairs with case 4 in onFieldChange and bit 0x10.
                    updateRegistration(4, dataShowPswAgain);
                    if (dataShowPswAgain != null) {
                        // read data.showPswAgain.get()
                        dataShowPswAgainGet = dataShowPswAgain.get();
                    }
                    if((dirtyFlags & 0x38L) != 0) {
                        if(dataShowPswAgainGet) {
                                dirtyFlags |= 0x80L;
                                dirtyFlags |= 0x8000L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                                dirtyFlags |= 0x4000L;
                        }
                    }
                    // read data.showPswAgain ? icon_psw_show : icon_psw_hide
                    dataShowPswAgainDrawable = ((dataShowPswAgainGet) ? (getDrawableFromResource(setPswShowPswAgain, R.drawable.icon_psw_show)) : (getDrawableFromResource(setPswShowPswAgain, R.drawable.icon_psw_hide)));
                    // read data.showPswAgain ? 1 : 129
                    dataShowPswAgainInputType = ((dataShowPswAgainGet) ? (1) : (129));
                }
        }
        // the second password is only read when the first one is long enough
        if ((dirtyFlags & 0x200L) != 0) {

                if (data != null) {
                    // read data.pswAgain
                    dataPswAgain = data.pswAgain;
                }
                updateRegistration(2, dataPswAgain);
                if (dataPswAgain != null) {
                    // read data.pswAgain.get()
                    dataPswAgainGet = dataPswAgain.get();
                }
                if (dataPswAgainGet != null) {
                    // read data.pswAgain.length()
                    dataPswAgainLength = dataPswAgainGet.length();
                }
                // read data.pswAgain.length() > 5
                dataPswAgainLength5 = dataPswAgainLength > 5;
        }

        // Confirm is enabled only when both passwords are longer than 5 characters. For example,
        // "abcdef" and "123456" (6 each) enable it, but "abcde" (5) disables it whatever the
        // second value is. A null text counts as length 0.
        if ((dirtyFlags & 0x2dL) != 0) {

                // read data.psw.length() > 5 ? data.pswAgain.length() > 5 : false
                setPswConfirmSetEnableDataBoolean = ((dataPswLength5) ? (dataPswAgainLength5) : (false));
        }
        // batch finished
        if ((dirtyFlags & 0x2cL) != 0) {

                TextViewBindingAdapter.setText(this.setPswAgainEdit, dataPswAgainGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {

                AutoBindingAdapter.setEditInputType(this.setPswAgainEdit, dataShowPswAgainInputType);
                ViewBindingAdapter.setBackground(this.setPswShowPswAgain, dataShowPswAgainDrawable);
                CompoundButtonBindingAdapter.setChecked(this.setPswShowPswAgain, dataShowPswAgainGet);
        }
        // Bit 0x20 is set only by invalidateAll, so the text and check listeners are installed
        // once per full invalidation, not on every value change.
        if ((dirtyFlags & 0x20L) != 0) {

                TextViewBindingAdapter.setTextWatcher(this.setPswAgainEdit, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, setPswAgainEditandroidTextAttrChanged);
                TextViewBindingAdapter.setTextWatcher(this.setPswEdit, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, setPswEditandroidTextAttrChanged);
                CompoundButtonBindingAdapter.setListeners(this.setPswShowPsw, (CompoundButton.OnCheckedChangeListener)null, setPswShowPswandroidCheckedAttrChanged);
                CompoundButtonBindingAdapter.setListeners(this.setPswShowPswAgain, (CompoundButton.OnCheckedChangeListener)null, setPswShowPswAgainandroidCheckedAttrChanged);
        }
        if ((dirtyFlags & 0x2dL) != 0) {

                this.setPswConfirm.setEnabled(setPswConfirmSetEnableDataBoolean);
        }
        if ((dirtyFlags & 0x2aL) != 0) {

                AutoBindingAdapter.setEditInputType(this.setPswEdit, dataShowPswInputType);
                ViewBindingAdapter.setBackground(this.setPswShowPsw, dataShowPswDrawable);
                CompoundButtonBindingAdapter.setChecked(this.setPswShowPsw, dataShowPswGet);
        }
        // Mask 0x29 omits data.pswAgain, so the first field's text is rewritten only when
        // data.psw, data or everything changes.
        if ((dirtyFlags & 0x29L) != 0) {

                TextViewBindingAdapter.setText(this.setPswEdit, dataPswGet);
        }
    }

    @NonNull
    public static ActivitySetPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, root, attachToRoot ? (byte) 1 : (byte) 0},
                null, changeQuickRedirect, true, 1287,
                new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, ActivitySetPasswordBinding.class);
        if (proxyResult.isSupported) {
            return (ActivitySetPasswordBinding) proxyResult.result;
        }
        // This uses the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySetPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, root, attachToRoot ? (byte) 1 : (byte) 0,
                bindingComponent}, null, changeQuickRedirect, true, 1288,
                new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class, DataBindingComponent.class},
                ActivitySetPasswordBinding.class);
        if (proxyResult.isSupported) {
            return (ActivitySetPasswordBinding) proxyResult.result;
        }
        return DataBindingUtil.<ActivitySetPasswordBinding>inflate(inflater, R.layout.activity_set_password, root,
                attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivitySetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 1289,
                new Class[]{LayoutInflater.class}, ActivitySetPasswordBinding.class);
        if (proxyResult.isSupported) {
            return (ActivitySetPasswordBinding) proxyResult.result;
        }
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySetPasswordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, bindingComponent}, null,
                changeQuickRedirect, true, 1290, new Class[]{LayoutInflater.class, DataBindingComponent.class},
                ActivitySetPasswordBinding.class);
        if (proxyResult.isSupported) {
            return (ActivitySetPasswordBinding) proxyResult.result;
        }
        // The view is inflated with no parent and is not attached, so the caller must add the root
        // view itself.
        return bind(inflater.inflate(R.layout.activity_set_password, null, false), bindingComponent);
    }

    @NonNull
    public static ActivitySetPasswordBinding bind(@NonNull View view) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 1291,
                new Class[]{View.class}, ActivitySetPasswordBinding.class);
        if (proxyResult.isSupported) {
            return (ActivitySetPasswordBinding) proxyResult.result;
        }
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySetPasswordBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view, bindingComponent}, null,
                changeQuickRedirect, true, 1292, new Class[]{View.class, DataBindingComponent.class},
                ActivitySetPasswordBinding.class);
        if (proxyResult.isSupported) {
            return (ActivitySetPasswordBinding) proxyResult.result;
        }
        // This only accepts a view inflated from activity_set_password; any other tag, including
        // null, throws.
        if (!"layout/activity_set_password_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySetPasswordBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data.psw
        flag 1 (0x2L): data.showPsw
        flag 2 (0x4L): data.pswAgain
        flag 3 (0x8L): data
        flag 4 (0x10L): data.showPswAgain
        flag 5 (0x20L): null
        flag mapping end*/
    //end
}
