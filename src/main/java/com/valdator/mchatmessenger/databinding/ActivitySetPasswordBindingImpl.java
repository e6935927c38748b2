/*
 * Binds the set-password screen to a SetPasswordData object in both directions. setData registers
 * for changes on the data object, and executeBindings registers its psw, pswAgain, showPsw and
 * showPswAgain fields. Each change sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings then copies the current values into the two password edits, the two
 * show-password check boxes and the confirm view's enabled state. In the other direction, text
 * watchers and checked listeners attached on a full bind write user edits back into the same
 * fields. After construction, mDirtyFlags is only changed under the instance lock, shared by the
 * change callbacks and executeBindings.
 */
package com.valdator.mchatmessenger.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.valdator.mchatmessenger.BR;
import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.data.SetPasswordData;
import com.valdator.mchatmessenger.mvvm.AutoBindingAdapter;
import com.valdator.mchatmessenger.widget.TitleLayout;

/**
 * Concrete binding whose bit layout in mDirtyFlags is: 0x1 psw, 0x2 pswAgain, 0x4 the data object,
 * 0x8 showPswAgain, 0x10 showPsw, 0x20 full rebind; higher bits are only set on the local copy
 * inside executeBindings.
 */
public class ActivitySetPasswordBindingImpl extends ActivitySetPasswordBinding {

    /**
     * No included layouts, so mapBindings has nothing to resolve through this table.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression go into slots 6 to 9 of the bindings
        // array, after the five bound views in slots 1 to 5 and the root in slot 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.set_psw_title, 6);
        sViewsWithIds.put(R.id.set_psw_edit_line, 7);
        sViewsWithIds.put(R.id.set_psw_again_edit_line, 8);
        sViewsWithIds.put(R.id.set_psw_psw_tip, 9);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    // Inverse Binding Event Handlers
    private InverseBindingListener setPswAgainEditandroidTextAttrChanged = new InverseBindingListener() {
        // Runs when the second password edit's text changes and copies the text into
        // data.pswAgain; if no data object is set or its field is null, the edit is simply not
        // stored.
        @Override
        public void onChange() {
            // Inverse of data.pswAgain.get()
            //         is data.pswAgain.set((String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(setPswAgainEdit);
            // data != null
            boolean dataJavaLangObjectNull = false;
            // data
            SetPasswordData data = mData;
            // data.pswAgain != null
            boolean dataPswAgainJavaLangObjectNull = false;
            // data.pswAgain
            ObservableField<String> dataPswAgain = null;

            dataJavaLangObjectNull = (data) != (null);
            if (dataJavaLangObjectNull) {

                dataPswAgain = data.pswAgain;

                dataPswAgainJavaLangObjectNull = (dataPswAgain) != (null);
                if (dataPswAgainJavaLangObjectNull) {

                    dataPswAgain.set(((String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same write-back as the listener above, for the first password edit into data.psw, with the
     * same null handling.
     */
    private InverseBindingListener setPswEditandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of data.psw.get()
            //         is data.psw.set((String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(setPswEdit);
            // data != null
            boolean dataJavaLangObjectNull = false;
            // data
            SetPasswordData data = mData;
            // data.psw
            ObservableField<String> dataPsw = null;
            // data.psw != null
            boolean dataPswJavaLangObjectNull = false;

            dataJavaLangObjectNull = (data) != (null);
            if (dataJavaLangObjectNull) {

                dataPsw = data.psw;

                dataPswJavaLangObjectNull = (dataPsw) != (null);
                if (dataPswJavaLangObjectNull) {

                    dataPsw.set(((String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Copies the first check box's checked state into data.showPsw when both the data object and
     * the field are non-null.
     */
    private InverseBindingListener setPswShowPswandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of data.showPsw.get()
            //         is data.showPsw.set((Boolean) callbackArg_0)
            boolean callbackArg_0 = setPswShowPsw.isChecked();
            // data.showPsw
            ObservableBoolean dataShowPsw = null;
            // data != null
            boolean dataJavaLangObjectNull = false;
            // data.showPsw != null
            boolean dataShowPswJavaLangObjectNull = false;
            // data
            SetPasswordData data = mData;

            dataJavaLangObjectNull = (data) != (null);
            if (dataJavaLangObjectNull) {

                dataShowPsw = data.showPsw;

                dataShowPswJavaLangObjectNull = (dataShowPsw) != (null);
                if (dataShowPswJavaLangObjectNull) {

                    dataShowPsw.set(((boolean) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Copies the second check box's checked state into data.showPswAgain under the same null
     * checks.
     */
    private InverseBindingListener setPswShowPswAgainandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of data.showPswAgain.get()
            //         is data.showPswAgain.set((Boolean) callbackArg_0)
            boolean callbackArg_0 = setPswShowPswAgain.isChecked();
            // data.showPswAgain != null
            boolean dataShowPswAgainJavaLangObjectNull = false;
            // data != null
            boolean dataJavaLangObjectNull = false;
            // data.showPswAgain
            ObservableBoolean dataShowPswAgain = null;
            // data
            SetPasswordData data = mData;

            dataJavaLangObjectNull = (data) != (null);
            if (dataJavaLangObjectNull) {

                dataShowPswAgain = data.showPswAgain;

                dataShowPswAgainJavaLangObjectNull = (dataShowPswAgain) != (null);
                if (dataShowPswAgainJavaLangObjectNull) {

                    dataShowPswAgain.set(((boolean) (callbackArg_0)));
                }
            }
        }
    };
    // Dirty Flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public ActivitySetPasswordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Scans the inflated tree for 10 views, slots 0 to 9, using sViewsWithIds for the id-only
        // views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ActivitySetPasswordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The 5 is the number of observable slots, matching the registration indices 0 to 4
        // handled in onFieldChange; each cast assumes the layout puts that view type in that slot.
        super(bindingComponent, root, 5
            , (EditText) bindings[3]
            , (View) bindings[8]
            , (TextView) bindings[5]
            , (EditText) bindings[1]
            , (View) bindings[7]
            , (TextView) bindings[9]
            , (CheckBox) bindings[2]
            , (CheckBox) bindings[4]
            , (TitleLayout) bindings[6]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the tags on the root and bound views once mapping is done; setRootTag then
        // attaches this binding to the root.
        this.mboundView0.setTag(null);
        this.setPswAgainEdit.setTag(null);
        this.setPswConfirm.setTag(null);
        this.setPswEdit.setTag(null);
        this.setPswShowPsw.setTag(null);
        this.setPswShowPswAgain.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask tested in executeBindings includes 0x20, so this single bit makes the
                // next pass refresh all views and attach the listeners.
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
        // Id 31 is the only variable this binding accepts; any other id returns false so the
        // caller knows it was not handled.
        boolean variableSet = true;
        if (31 == variableId) {
            setData((SetPasswordData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable SetPasswordData Data) {
        // Registers in slot 2 before storing the reference, so later changes on the new object
        // reach onChangeData; the previous object in that slot is replaced.
        updateRegistration(2, Data);
        this.mData = Data;
        synchronized(this) {
            // Bit 0x4 is part of every value mask, so a new data object rereads all four fields.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 psw, 1 pswAgain, 2 data, 3
        // showPswAgain, 4 showPsw; an unknown slot returns false and schedules nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeDataPsw((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeDataPswAgain((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeData((SetPasswordData) object, fieldId);
            case 3 :
                return onChangeDataShowPswAgain((ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeDataShowPsw((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDataPsw(ObservableField<String> DataPsw, int fieldId) {
        // Only a whole-value notification marks the field dirty; any other field id returns false
        // and triggers no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataPswAgain(ObservableField<String> DataPswAgain, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeData(SetPasswordData Data, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataShowPswAgain(ObservableBoolean DataShowPswAgain, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataShowPsw(ObservableBoolean DataShowPsw, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a snapshot and clears the flags in one locked step, so a change that arrives
            // while this pass runs sets fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SetPasswordData data = mData;
        ObservableField<String> dataPsw = null;
        String dataPswGet = null;
        boolean dataPswGetLengthGreaterThan5 = false;
        ObservableField<String> dataPswAgain = null;
        String dataPswAgainGet = null;
        ObservableBoolean dataShowPswAgain = null;
        boolean dataShowPswAgainGet = false;
        Drawable dataShowPswAgainDrawable = null;
        int dataShowPswAgainInputType = 0;
        ObservableBoolean dataShowPsw = null;
        boolean dataShowPswGet = false;
        Drawable dataShowPswDrawable = null;
        int dataShowPswInputType = 0;
        boolean confirmEnabled = false;

        // Mask 0x27 includes the pswAgain bit because the confirm state needs the psw length even
        // when only pswAgain changed. For example, a pswAgain change alone gives dirtyFlags 0x2,
        // which still passes this test.
        if ((dirtyFlags & 0x27L) != 0) {

                // read data.psw
                dataPsw = (data != null) ? data.psw : null;
                // Re-registering on each read keeps slot 0 pointing at whatever field object
                // data.psw currently holds.
                updateRegistration(0, dataPsw);
                // read data.psw.get()
                dataPswGet = (dataPsw != null) ? dataPsw.get() : null;
                // read data.psw.get().length() > 5
                dataPswGetLengthGreaterThan5 = ((dataPswGet != null) ? dataPswGet.length() : 0) > 5;

                // Bit 0x8000 is set only on the local copy and gates the pswAgain length check
                // below, so that check runs only when psw is long enough.
                if (dataPswGetLengthGreaterThan5) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
        }
        if ((dirtyFlags & 0x26L) != 0) {

                // read data.pswAgain
                dataPswAgain = (data != null) ? data.pswAgain : null;
                updateRegistration(1, dataPswAgain);
                // read data.pswAgain.get()
                dataPswAgainGet = (dataPswAgain != null) ? dataPswAgain.get() : null;
        }
        // Recomputes the icon, input type and checked state of the second check box from
        // data.showPswAgain; a missing data object or field counts as false.
        if ((dirtyFlags & 0x2cL) != 0) {

                // read data.showPswAgain
                dataShowPswAgain = (data != null) ? data.showPswAgain : null;
                updateRegistration(3, dataShowPswAgain);
                // read data.showPswAgain.get()
                dataShowPswAgainGet = (dataShowPswAgain != null) ? dataShowPswAgain.get() : false;

                if (dataShowPswAgainGet) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x1000L;
                }

                // read data.showPswAgain ? icon_psw_show : icon_psw_hide
                Context context = setPswShowPswAgain.getContext();
                // The drawable is resolved with the check box's own context.
                dataShowPswAgainDrawable = dataShowPswAgainGet ? AppCompatResources.getDrawable(context, R.drawable.icon_psw_show) : AppCompatResources.getDrawable(context, R.drawable.icon_psw_hide);
                // read data.showPswAgain ? 1 : 129
                dataShowPswAgainInputType = dataShowPswAgainGet ? 1 : 129;
        }
        // Same computation as above for the first check box from data.showPsw.
        if ((dirtyFlags & 0x34L) != 0) {

                // read data.showPsw
                dataShowPsw = (data != null) ? data.showPsw : null;
                updateRegistration(4, dataShowPsw);
                // read data.showPsw.get()
                dataShowPswGet = (dataShowPsw != null) ? dataShowPsw.get() : false;

                if (dataShowPswGet) {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                }

                // read data.showPsw ? 1 : 129
                dataShowPswInputType = dataShowPswGet ? 1 : 129;
                // read data.showPsw ? icon_psw_show : icon_psw_hide
                Context context = setPswShowPsw.getContext();
                dataShowPswDrawable = dataShowPswGet ? AppCompatResources.getDrawable(context, R.drawable.icon_psw_show) : AppCompatResources.getDrawable(context, R.drawable.icon_psw_hide);
        }
        // Reads pswAgain again even if the 0x26 block already did, because that block may not have
        // run when only the psw bit 0x1 was dirty.
        if ((dirtyFlags & 0x8000L) != 0) {

                // read data.pswAgain
                if (data != null) {
                    dataPswAgain = data.pswAgain;
                }
                updateRegistration(1, dataPswAgain);
                // read data.pswAgain.get()
                if (dataPswAgain != null) {
                    dataPswAgainGet = dataPswAgain.get();
                }
                // read data.pswAgain.get().length() > 5
                confirmEnabled = ((dataPswAgainGet != null) ? dataPswAgainGet.length() : 0) > 5;
        }
        // both passwords must be longer than 5 characters
        if ((dirtyFlags & 0x27L) == 0 || !dataPswGetLengthGreaterThan5) {
                // Confirm is enabled only when both lengths exceed 5. For example, psw "abcdef"
                // (6) and pswAgain "abc" (3) give false at the length check above; psw "abc" never
                // sets 0x8000, so confirmEnabled stays false.
                confirmEnabled = false;
        }
        // batch finished

        if ((dirtyFlags & 0x26L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.setPswAgainEdit, dataPswAgainGet);
        }
        // Updates the second edit's input type, the check box background and its checked state
        // together, so the icon and the visibility setting stay in step.
        if ((dirtyFlags & 0x2cL) != 0) {
            // api target 1

            AutoBindingAdapter.setEditInputType(this.setPswAgainEdit, dataShowPswAgainInputType);
            ViewBindingAdapter.setBackground(this.setPswShowPswAgain, dataShowPswAgainDrawable);
            CompoundButtonBindingAdapter.setChecked(this.setPswShowPswAgain, dataShowPswAgainGet);
        }
        // Only a full rebind sets 0x20, so the watchers and checked listeners are attached on the
        // first pass and again only after invalidateAll.
        if ((dirtyFlags & 0x20L) != 0) {
            // api target 1

            TextViewBindingAdapter.setTextWatcher(this.setPswAgainEdit, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, setPswAgainEditandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.setPswEdit, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, setPswEditandroidTextAttrChanged);
            CompoundButtonBindingAdapter.setListeners(this.setPswShowPsw, (CompoundButtonBindingAdapter.OnCheckedChanged)null, setPswShowPswandroidCheckedAttrChanged);
            CompoundButtonBindingAdapter.setListeners(this.setPswShowPswAgain, (CompoundButtonBindingAdapter.OnCheckedChanged)null, setPswShowPswAgainandroidCheckedAttrChanged);
        }
        // Runs under the same mask that computed confirmEnabled, so the value applied here is
        // never stale.
        if ((dirtyFlags & 0x27L) != 0) {
            // api target 1

                this.setPswConfirm.setEnabled(confirmEnabled);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            // api target 1

            AutoBindingAdapter.setEditInputType(this.setPswEdit, dataShowPswInputType);
            ViewBindingAdapter.setBackground(this.setPswShowPsw, dataShowPswDrawable);
            CompoundButtonBindingAdapter.setChecked(this.setPswShowPsw, dataShowPswGet);
        }
        // Mask 0x25 covers psw, the data object and a full rebind, but not pswAgain.
        if ((dirtyFlags & 0x25L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.setPswEdit, dataPswGet);
        }
    }
}
