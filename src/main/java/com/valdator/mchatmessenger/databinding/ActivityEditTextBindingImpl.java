/*
 * Binds an EditInfoVm to an edit screen made of a title bar, a text field, a character counter and
 * a clear button. setVm registers the view model and asks for a rebind; executeBindings later
 * reads the vm's title, hint, digits, length and observable content and pushes them to the views,
 * using dirty bits to pick which views to touch. Typing in the field flows back into vm.content
 * through an inverse listener, and the clear button calls vm.delete(). mDirtyFlags is shared state
 * guarded by synchronized(this): bit 0x1 is the vm, 0x2 its content field and 0x4 a full
 * invalidate.
 */
package com.valdator.mchatmessenger.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.generated.callback.OnClickListener;
import com.valdator.mchatmessenger.mvvm.AutoBindingAdapter;
import com.valdator.mchatmessenger.vm.EditInfoVm;
import com.valdator.mchatmessenger.widget.TitleLayout;

public class ActivityEditTextBindingImpl extends ActivityEditTextBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The values are slots in the array built by mapBindings; line and username_hint are
        // looked up by id only and have no expressions bound to them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.line, 5);
        sViewsWithIds.put(R.id.username_hint, 6);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    @Nullable
    private final View.OnClickListener mCallback13;
    // listeners
    private InverseBindingListener editTextEditandroidTextAttrChanged = new InverseBindingListener() {
        // Runs when the field's text changes and copies it into vm.content; when vm or vm.content
        // is null the text is not stored anywhere.
        @Override
        public void onChange() {
            // Inverse of vm.content.get()
            //         is vm.content.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(editTextEdit);
            // vm.content != null
            boolean vmContentJavaLangObjectNull = false;
            // vm
            EditInfoVm vm = mVm;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.content
            ObservableField<String> vmContent = null;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmContent = vm.content;

                vmContentJavaLangObjectNull = (vmContent) != (null);
                if (vmContentJavaLangObjectNull) {




                    // Setting the observable notifies onChangeVmContent, which sets bit 0x2 and
                    // schedules another executeBindings pass that re-reads this same text.
                    vmContent.set(((String) (callbackArg_0)));
                }
            }
        }
    };
    // old vm.content.get()
    private String mOldVmContentGet;

    public ActivityEditTextBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 7 slots: 0 is the root RelativeLayout, 1 to 4 the title, field, clear
        // button and counter, and 5 and 6 the id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityEditTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observable registration slots: slot 0 for the vm and slot 1 for
        // vm.content.
        super(bindingComponent, root, 2
            , (ImageView) bindings[3]
            , (TextView) bindings[4]
            , (EditText) bindings[2]
            , (TitleLayout) bindings[1]
            , (View) bindings[5]
            , (TextView) bindings[6]
            );
        this.editClear.setTag(null);
        this.editLength.setTag(null);
        this.editTextEdit.setTag(null);
        this.editTextTitle.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback13 = new OnClickListener(this, 1);
        // Sets bit 0x4 so the first executeBindings installs the click and text-watch listeners as
        // well as all values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing drops earlier bits, which is harmless because 0x4
                // alone passes both the 0x7 and 0x5 tests, so everything is refreshed.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a change has not yet been consumed by executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 149 is accepted, as the vm; any other id changes nothing and returns
        // false.
        if (149 == variableId) {
            setVm((EditInfoVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable EditInfoVm Vm) {
        // Moves the slot-0 listener off the old vm and onto the new one, so the new vm's changes
        // reach onFieldChange with localFieldId 0.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(149);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration slot: 0 from setVm, 1 from executeBindings registering
        // vm.content.
        switch (localFieldId) {
            case 0 :
                return onChangeVm((EditInfoVm) object, fieldId);
            case 1 :
                return onChangeVmContent((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(EditInfoVm Vm, int fieldId) {
        // Only fieldId 0 marks the vm dirty; a change reported under any other property id is
        // ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmContent(ObservableField<String> VmContent, int fieldId) {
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
            // Taking and clearing the bits under the lock means a change that arrives during this
            // pass sets fresh bits for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int editClearVmContentEmptyLengthEditLengthAndroidStringSlashVmLength = 0;
        String vmHint = null;
        String vmContentGet = null;
        String editLengandroidStringSlashVmLength = null;
        String vmDigits = null;
        String vmTitle = null;
        boolean vmContentEmpty = false;
        EditInfoVm vm = mVm;
        String vmContentGetEditLengthAndroidStringSlash = null;
        ObservableField<String> vmContent = null;
        int editLengthVmLength = 0;
        int vmContentGetEditLengthAndroidStringSlashInt0EditTextEditAndroidStringSlashInt0 = 0;
        boolean vmLengthInt0 = false;
        int editLengthVmContentEmptyLengthEditLengthAndroidStringSlashVmLength = 0;

        if ((dirtyFlags & 0x7L) != 0) {


            // Title, hint and digits depend only on the vm object, so a content-only change (bit
            // 0x2) skips them.
            if ((dirtyFlags & 0x5L) != 0) {
                if (vm != null) {
                    // read vm.title
                    vmTitle = vm.title;
                    // read vm.hint
                    vmHint = vm.hint;
                    // read vm.digits
                    vmDigits = vm.digits;
                }
            }


                // Length and content are read on every 0x7 pass because the counter text combines
                // both.
                if (vm != null) {
                    // read vm.length
                    editLengthVmLength = vm.length;
                    // read vm.content
                    vmContent = vm.content;
                }
                // Re-targets slot 1 at the current content field, or clears it when the field is
                // null, so later set() calls reach onChangeVmContent.
                updateRegistration(1, vmContent);
            // The counter is shown only when vm.length is greater than 0; a length of 0 hides it
            // with GONE.
            if((dirtyFlags & 0x5L) != 0) {
                // read vm.length > 0
                vmLengthInt0 = (editLengthVmLength) > (0);
                if(vmLengthInt0) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }


                // read vm.length > 0 ? View.VISIBLE : View.GONE
                editLengthVmContentEmptyLengthEditLengthAndroidStringSlashVmLength = ((vmLengthInt0) ? (View.VISIBLE) : (View.GONE));
            }


                // A null vm or null content leaves vmContentGet null, which gives a count of 0 and
                // counts as empty.
                if (vmContent != null) {
                    // read vm.content.get()
                    vmContentGet = vmContent.get();
                }


                // read vm.content.get().length()
                vmContentGetEditLengthAndroidStringSlashInt0EditTextEditAndroidStringSlashInt0 = ((vmContentGet) != null) ? ((vmContentGet.length())) : (0);
                // read TextUtils.isEmpty(vm.content.get())
                vmContentEmpty = TextUtils.isEmpty(vmContentGet);
            if((dirtyFlags & 0x7L) != 0) {
                if(vmContentEmpty) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read vm.content.get().length()+R.string.slash
                vmContentGetEditLengthAndroidStringSlash = ((vmContentGetEditLengthAndroidStringSlashInt0EditTextEditAndroidStringSlashInt0) + (editLength.getResources().getString(R.string.slash)));


                // read TextUtils.isEmpty(vm.content.get()) ? View.INVISIBLE : View.VISIBLE
                editClearVmContentEmptyLengthEditLengthAndroidStringSlashVmLength = ((vmContentEmpty) ? (View.INVISIBLE) : (View.VISIBLE));


                // read vm.content.get().length()+R.string.slash+vm.length
                editLengandroidStringSlashVmLength = ((vmContentGetEditLengthAndroidStringSlash) + (editLengthVmLength));
        }
        // Listeners are installed only on a 0x4 pass, that is the first bind or an explicit
        // invalidateAll.
        if ((dirtyFlags & 0x4L) != 0) {

            this.editClear.setOnClickListener(mCallback13);
            TextViewBindingAdapter.setTextWatcher(this.editTextEdit, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, editTextEditandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // For content "abc" and vm.length 20 the counter reads "3", then the slash string,
            // then "20", and the clear button is VISIBLE; empty content makes it INVISIBLE, so it
            // keeps its space.
            this.editClear.setVisibility(editClearVmContentEmptyLengthEditLengthAndroidStringSlashVmLength);
            TextViewBindingAdapter.setText(this.editLength, editLengandroidStringSlashVmLength);
            // setEditTextContent receives the text from the previous pass next to the new text,
            // before setText applies the new value.
            AutoBindingAdapter.setEditTextContent(this.editTextEdit, mOldVmContentGet, vmContentGet);
            TextViewBindingAdapter.setText(this.editTextEdit, vmContentGet);
        }
        // 0x5 means the vm changed or a full invalidate happened; a content-only change leaves
        // these views alone.
        if ((dirtyFlags & 0x5L) != 0) {

            this.editLength.setVisibility(editLengthVmContentEmptyLengthEditLengthAndroidStringSlashVmLength);
            TextViewBindingAdapter.setDigits(this.editTextEdit, vmDigits);
            this.editTextEdit.setHint(vmHint);
            // The max length comes from vm.length and is applied even when it is 0.
            TextViewBindingAdapter.setMaxLength(this.editTextEdit,editLengthVmLength);
            this.editTextTitle.setMidText(vmTitle);
        }
        if ((dirtyFlags & 0x7L) != 0) {

                // Keeps this pass's text so the next pass can pass it to setEditTextContent as the
                // old value.
                mOldVmContentGet = vmContentGet;
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // vm != null
        boolean vmJavaLangObjectNull = false;
        // vm
        EditInfoVm vm = mVm;



        // Only one click callback exists, so sourceId is not checked; a click before setVm does
        // nothing.
        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {




            vm.delete();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
