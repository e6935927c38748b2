/*
 * Binds a phone-entry layout to an InputPhoneData model in both directions. Setting the model, or
 * a change to its observed fields, raises bits in a dirty mask, and each rebind reads only the
 * values those bits need into the area label, the area code label, the edit text, the delete icon
 * and the next-step button. Typing in the edit text flows back into the model's phone field, and a
 * tap on the delete icon calls the model's clear(). Every non-trivial method first asks PatchProxy
 * with its own id and, when the proxy reports it handled the call, returns the proxy's result
 * instead of running the local body.
 */
package com.galvatra.mliao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galvatra.mliao.R;
import com.galvatra.mliao.data.InputPhoneData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * Also acts as the click listener target: the shared OnClickListener forwards clicks with a source
 * id to _internalCallbackOnClick.
 */
public class LayoutInputPhoneBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    /**
     * Static redirect handed to every PatchProxy.proxy call below; the instance bodies run only
     * when the proxy says the call is unsupported.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the divider line's view id to binding slot 6, so mapBindings can find it by id.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.input_phone_line, 6);
    }
    // views
    @NonNull
    public final android.widget.TextView inputPhoneArea;
    @NonNull
    public final android.widget.TextView inputPhoneAreaCode;
    @NonNull
    public final android.widget.ImageView inputPhoneDelete;
    @NonNull
    public final android.widget.EditText inputPhoneEdit;
    @NonNull
    public final android.view.View inputPhoneLine;
    @NonNull
    public final android.widget.TextView inputPhoneNextStep;
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    // variables
    @Nullable
    private InputPhoneData mInputData;
    // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener inputPhoneEditandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        // Separate redirect for the anonymous listener, passed to its own PatchProxy check with id
        // 2193.
        public static ChangeQuickRedirect changeQuickRedirect;

        // Runs when the edit text's text changes; copies the current text into inputData.phone,
        // the reverse of the one-way text binding.
        @Override
        public void onChange() {
            if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2193, new Class[0], Void.TYPE).isSupported) {
                // Inverse of mInputData.phone.get()
                //         is mInputData.phone.set((String) callbackArg_0)
                java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(inputPhoneEdit);
                // localize variables for thread safety
                // inputData.phone
                android.databinding.ObservableField<java.lang.String> inputDataPhone = null;
                // inputData
                InputPhoneData inputData = mInputData;
                // inputData != null
                boolean inputDataJavaLangObjectNull = false;



                // With no model set, typed text is simply dropped.
                inputDataJavaLangObjectNull = (inputData) != (null);
                if (inputDataJavaLangObjectNull) {


                    // inputData.phone != null
                    boolean inputDataPhoneJavaLangObjectNull = false;

                    // The phone field itself may be null, so it is checked separately before
                    // writing.
                    inputDataPhone = inputData.phone;

                    inputDataPhoneJavaLangObjectNull = (inputDataPhone) != (null);
                    if (inputDataPhoneJavaLangObjectNull) {




                        // Setting the field notifies its observers, which lands in
                        // onChangeInputDataPhone and schedules a rebind that writes the same text
                        // back through the setText adapter.
                        inputDataPhone.set(((java.lang.String) (callbackArg_0)));
                    }
                }
            }
        }
    };
    // dirty flags
    private long mDirtyFlags = -1L;

    /**
     * Resolves the layout's views into their slots, clears their binding tags and installs the
     * click callback, then forces a full first bind.
     */
    public LayoutInputPhoneBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 reserves two observable slots: slot 0 watches the model, slot 1 watches its phone
        // field (see onFieldChange).
        super(bindingComponent, root, 2);
        // Seven slots, 0 to 6: slot 0 is the root ConstraintLayout, 1 to 5 are the bound views,
        // and 6 comes from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.inputPhoneArea = (android.widget.TextView) bindings[1];
        this.inputPhoneArea.setTag(null);
        this.inputPhoneAreaCode = (android.widget.TextView) bindings[2];
        this.inputPhoneAreaCode.setTag(null);
        this.inputPhoneDelete = (android.widget.ImageView) bindings[4];
        this.inputPhoneDelete.setTag(null);
        this.inputPhoneEdit = (android.widget.EditText) bindings[3];
        this.inputPhoneEdit.setTag(null);
        // The divider is found by id rather than by a binding tag, so its tag is left alone.
        this.inputPhoneLine = (android.view.View) bindings[6];
        this.inputPhoneNextStep = (android.widget.TextView) bindings[5];
        this.inputPhoneNextStep.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback28 = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Must run after mCallback28 is assigned, because the 0x10 bit it raises is what makes
        // executeBindings attach that listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces the mask with 0x10, the bit that every mask checked in executeBindings
        // includes, so the next pass rewrites every view and attaches the listeners.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2181, new Class[0], Void.TYPE).isSupported) {
            synchronized (this) {
                mDirtyFlags = 0x10L;
            }
            requestRebind();
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit, even one without a matching view update, counts as pending.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        PatchProxyResult proxyResult;
        // Only variable id 58 is accepted; any other id returns false so the caller knows this
        // binding does not hold it.
        if ((proxyResult = PatchProxy.proxy(new Object[]{new Integer(variableId), variable}, this, changeQuickRedirect, false, 2182, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE)).isSupported) {
            return (Boolean) proxyResult.result;
        } else {
            boolean variableSet = true;
            if (58 == variableId) {
                setInputData((InputPhoneData) variable);
            } else {
                variableSet = false;
            }
            return variableSet;
        }
    }

    /**
     * Stores the model, raises bit 0x1 and requests a rebind; null is allowed and makes the next
     * pass write null text and hide or disable the dependent views.
     */
    public void setInputData(@Nullable InputPhoneData InputData) {
        if (!PatchProxy.proxy(new Object[]{InputData}, this, changeQuickRedirect, false, 2183, new Class[]{InputPhoneData.class}, Void.TYPE).isSupported) {
            // Registers the new model in observable slot 0, so its property changes reach
            // onFieldChange.
            updateRegistration(0, InputData);
            this.mInputData = InputData;
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            // Notifies listeners of this binding that variable 58 changed.
            notifyPropertyChanged(58);
            super.requestRebind();
        }
    }

    @Nullable
    public InputPhoneData getInputData() {
        return mInputData;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        PatchProxyResult proxyResult;
        if ((proxyResult = PatchProxy.proxy(new Object[]{new Integer(localFieldId), object, new Integer(fieldId)}, this, changeQuickRedirect, false, 2184, new Class[]{Integer.TYPE, Object.class, Integer.TYPE}, Boolean.TYPE)).isSupported) {
            return (Boolean) proxyResult.result;
        } else {
            switch (localFieldId) {
                case 0:
                    return onChangeInputData((InputPhoneData) object, fieldId);
                case 1:
                    return onChangeInputDataPhone((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            }
            return false;
        }
    }
    /**
     * Maps model property ids to dirty bits: 0 (all properties) raises 0x1, 4 raises 0x4 and 5
     * raises 0x8; other ids return false.
     */
    private boolean onChangeInputData(InputPhoneData InputData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 4) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 5) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Any change to the phone field (id 0) raises 0x2, which with 0x1 and 0x10 forms the 0x13 mask
     * for the phone-driven views.
     */
    private boolean onChangeInputDataPhone(android.databinding.ObservableField<java.lang.String> InputDataPhone, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Applies pending changes to the views; only groups whose bits are set are read and written.
     */
    @Override
    public void executeBindings() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2185, new Class[0], Void.TYPE).isSupported) {
            long dirtyFlags = 0;
            // Snapshots and clears the mask under the lock, so a change that arrives during this
            // pass sets fresh bits for the next pass instead of being lost.
            synchronized (this) {
                dirtyFlags = mDirtyFlags;
                mDirtyFlags = 0;
            }
            com.galvatra.mliao.data.InputPhoneData inputData = mInputData;
            int inputPhoneDeleteAndroidVisibleAndroidDatabindingAdaptersViewBindingAdaptersInputDataPhone = 0;
            android.databinding.ObservableField<java.lang.String> inputDataPhone = null;
            java.lang.String inputDataArea = null;
            boolean inputPhoneNextStepAndroidEnabledBooleanEmptyAndroidDatabindingAdaptersInputDataPhoneInt0 = false;
            java.lang.String inputDataAreaCode = null;
            java.lang.String inputDataPhoneGet = null;
            int intEmptyAndroidDatabindingAdaptersInputDataPhoneGetLengthInt0 = 0;
            boolean booleanEmptyAndroidDatabindingAdaptersInputDataPhoneGet = false;

            if ((dirtyFlags & 0x1fL) != 0) {


                // 0x13 covers a new model (0x1), a phone change (0x2) or a full invalidate (0x10).
                if ((dirtyFlags & 0x13L) != 0) {

                    if (inputData != null) {
                        // read inputData.phone
                        inputDataPhone = inputData.phone;
                    }
                    // Moves slot 1 onto the current phone field, or clears it when null, so a
                    // replaced field stops driving rebinds.
                    updateRegistration(1, inputDataPhone);


                    if (inputDataPhone != null) {
                        // read inputData.phone.get()
                        inputDataPhoneGet = inputDataPhone.get();
                    }


                    // read android.text.TextUtils.isEmpty(inputData.phone.get())
                    booleanEmptyAndroidDatabindingAdaptersInputDataPhoneGet = android.text.TextUtils.isEmpty(inputDataPhoneGet);
                    if((dirtyFlags & 0x13L) != 0) {
                        if(booleanEmptyAndroidDatabindingAdaptersInputDataPhoneGet) {
                                dirtyFlags |= 0x40L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                        }
                    }


                    // read (inputData.phone != null) ? (android.text.TextUtils.isEmpty(inputData.phone.get()) ? View.INVISIBLE : View.VISIBLE) : View.INVISIBLE
                    inputPhoneDeleteAndroidVisibleAndroidDatabindingAdaptersViewBindingAdaptersInputDataPhone = ((inputDataPhone) != (null)) ? ((booleanEmptyAndroidDatabindingAdaptersInputDataPhoneGet) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE)) : (android.view.View.INVISIBLE);


                    // read (inputData.phone.get() != null) ? inputData.phone.get().length() : 0
                    intEmptyAndroidDatabindingAdaptersInputDataPhoneGetLengthInt0 = (inputDataPhoneGet != null) ? (inputDataPhoneGet.length()) : (0);


                    // read phone length > 0
                    inputPhoneNextStepAndroidEnabledBooleanEmptyAndroidDatabindingAdaptersInputDataPhoneInt0 = (intEmptyAndroidDatabindingAdaptersInputDataPhoneGetLengthInt0) > (0);
                }
            }
                // 0x15 is model set, property 4 changed or full invalidate; with no model the area
                // text is written as null.
                if ((dirtyFlags & 0x15L) != 0) {


                    if (inputData != null) {
                        // read inputData.area
                        inputDataArea = inputData.getArea();
                    }
                }
                // Same pattern for the area code with bit 0x8 (mask 0x19).
                if ((dirtyFlags & 0x19L) != 0) {


                    if (inputData != null) {
                        // read inputData.areaCode
                        inputDataAreaCode = inputData.getAreaCode();
                    }
                }
            if ((dirtyFlags & 0x15L) != 0) {

                android.databinding.adapters.TextViewBindingAdapter.setText(this.inputPhoneArea, inputDataArea);
            }
            if ((dirtyFlags & 0x19L) != 0) {

                android.databinding.adapters.TextViewBindingAdapter.setText(this.inputPhoneAreaCode, inputDataAreaCode);
            }
            // The click listener and the text watcher are attached only on the 0x10 pass, so one
            // invalidateAll is enough for them to stay in place.
            if ((dirtyFlags & 0x10L) != 0) {

                this.inputPhoneDelete.setOnClickListener(mCallback28);
                // Only the after-change hook is supplied; it is the inverse listener that pushes
                // typed text back into the model.
                android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputPhoneEdit, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, inputPhoneEditandroidTextAttrChanged);
            }
            // The three phone-driven views are written together from the values computed under the
            // same 0x13 mask.
            if ((dirtyFlags & 0x13L) != 0) {

                this.inputPhoneDelete.setVisibility(inputPhoneDeleteAndroidVisibleAndroidDatabindingAdaptersViewBindingAdaptersInputDataPhone);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.inputPhoneEdit, inputDataPhoneGet);
                this.inputPhoneNextStep.setEnabled(inputPhoneNextStepAndroidEnabledBooleanEmptyAndroidDatabindingAdaptersInputDataPhoneInt0);
            }
        }
    }
    /**
     * Called by mCallback28 (source id 1) when the delete icon is tapped; clears the model when
     * one is set and otherwise does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        if (!PatchProxy.proxy(new Object[]{sourceId, callbackArg_0}, this, changeQuickRedirect, false, 2186, new Class[]{Integer.TYPE, android.view.View.class}, Void.TYPE).isSupported) {
            // localize variables for thread safety
            // inputData != null
            boolean inputDataJavaLangObjectNull = false;
            // inputData
            InputPhoneData inputData = mInputData;


            inputDataJavaLangObjectNull = (inputData) != (null);
            if (inputDataJavaLangObjectNull) {


                // clear() is expected to reset the phone through its observable field, which then
                // updates the views through the normal rebind path.
                inputData.clear();
            }
        }
    }
    // callback
    @Nullable
    private final android.view.View.OnClickListener mCallback28;
    /**
     * Inflates with the default binding component.
     */
    @NonNull
    public static LayoutInputPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        PatchProxyResult proxyResult;
        if ((proxyResult = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 2187, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, LayoutInputPhoneBinding.class)).isSupported) {
            return (LayoutInputPhoneBinding) proxyResult.result;
        } else {
            return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
        }
    }
    /**
     * Inflates through DataBindingUtil so the layout's own binding is built; the root and
     * attachToRoot arguments behave as in LayoutInflater.
     */
    @NonNull
    public static LayoutInputPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        PatchProxyResult proxyResult;
        if ((proxyResult = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0), bindingComponent}, null, changeQuickRedirect, true, 2188, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE, DataBindingComponent.class}, LayoutInputPhoneBinding.class)).isSupported) {
            return (LayoutInputPhoneBinding) proxyResult.result;
        } else {
            return (LayoutInputPhoneBinding)DataBindingUtil.<LayoutInputPhoneBinding>inflate(inflater, com.galvatra.mliao.R.layout.layout_input_phone, root, attachToRoot, bindingComponent);
        }
    }
    @NonNull
    public static LayoutInputPhoneBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult proxyResult;
        if ((proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 2189, new Class[]{LayoutInflater.class}, LayoutInputPhoneBinding.class)).isSupported) {
            return (LayoutInputPhoneBinding) proxyResult.result;
        } else {
            return inflate(inflater, DataBindingUtil.getDefaultComponent());
        }
    }
    /**
     * Inflates with no parent and binds the detached root view.
     */
    @NonNull
    public static LayoutInputPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        PatchProxyResult proxyResult;
        if ((proxyResult = PatchProxy.proxy(new Object[]{inflater, bindingComponent}, null, changeQuickRedirect, true, 2190, new Class[]{LayoutInflater.class, DataBindingComponent.class}, LayoutInputPhoneBinding.class)).isSupported) {
            return (LayoutInputPhoneBinding) proxyResult.result;
        } else {
            return bind(inflater.inflate(com.galvatra.mliao.R.layout.layout_input_phone, null, false), bindingComponent);
        }
    }
    /**
     * Binds an already inflated view using the default component.
     */
    @NonNull
    public static LayoutInputPhoneBinding bind(@NonNull View view) {
        PatchProxyResult proxyResult;
        if ((proxyResult = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 2191, new Class[]{View.class}, LayoutInputPhoneBinding.class)).isSupported) {
            return (LayoutInputPhoneBinding) proxyResult.result;
        } else {
            return bind(view, DataBindingUtil.getDefaultComponent());
        }
    }
    @NonNull
    public static LayoutInputPhoneBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        PatchProxyResult proxyResult;
        if ((proxyResult = PatchProxy.proxy(new Object[]{view, bindingComponent}, null, changeQuickRedirect, true, 2192, new Class[]{View.class, DataBindingComponent.class}, LayoutInputPhoneBinding.class)).isSupported) {
            return (LayoutInputPhoneBinding) proxyResult.result;
        } else {
            // The root must carry this layout's binding tag; any other view, including one that
            // has no tag, is rejected with a RuntimeException.
            if ("layout/layout_input_phone_0".equals(view.getTag())) {
                return new LayoutInputPhoneBinding(bindingComponent, view);
            }
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
    }
}
