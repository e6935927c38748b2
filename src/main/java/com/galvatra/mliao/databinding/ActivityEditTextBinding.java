/*
 * Binds the edit-text screen's views to an EditInfoVm. The constructor picks the views out of the
 * inflated layout and schedules a first full bind; setVm and the observable callbacks set bits in
 * mDirtyFlags, and executeBindings turns those bits into view updates. Text typed in the EditText
 * flows back into vm.content through an inverse listener, and a click on the clear icon calls
 * vm.delete(). mDirtyFlags is shared state, always touched under synchronized(this). Every method
 * that calls PatchProxy first offers the call to it and returns early with the patched result when
 * it is supported.
 */
package com.galvatra.mliao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galvatra.mliao.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class ActivityEditTextBinding extends android.databinding.ViewDataBinding  implements android.databinding.generated.callback.OnClickListener.Listener {

    /**
     * Static redirect hook that PatchProxy consults on each call, together with the numeric index
     * each method passes (721 to 733), to decide whether a patch replaces that method.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views without binding expressions are located by id instead of by tag: line goes to slot
        // 5 and usernameHint to slot 6 of the bindings array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.line, 5);
        sViewsWithIds.put(R.id.username_hint, 6);
    }
    // views
    @NonNull
    public final android.widget.ImageView editClear;
    @NonNull
    public final android.widget.TextView editLength;
    @NonNull
    public final android.widget.EditText editTextEdit;
    @NonNull
    public final com.galvatra.mliao.widget.TitleLayout editTextTitle;
    @NonNull
    public final android.view.View line;
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    public final android.widget.TextView usernameHint;
    // variables
    @Nullable
    private com.galvatra.mliao.vm.EditInfoVm mVm;
    // listeners
    private android.databinding.InverseBindingListener editTextEditandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        // Separate hook for the anonymous listener, which reports itself to PatchProxy as index
        // 733.
        public static ChangeQuickRedirect changeQuickRedirect;
        @Override
        public void onChange() {
            // Inverse of mVm.content.get()
            //         is mVm.content.set((java.lang.String) callbackArg_0)
            PatchProxyResult result = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 733, new Class[]{}, Void.TYPE);
            if (result.isSupported) {
                return;
            }

            // Reads the field's current text. If vm or vm.content is null the value is dropped, so
            // typing before setVm never reaches a model.
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(editTextEdit);
            // localize variables for thread safety
            // vm
            com.galvatra.mliao.vm.EditInfoVm vm = mVm;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.content
            android.databinding.ObservableField<java.lang.String> vmContent = null;
            // vm.content != null
            boolean vmContentJavaLangObjectNull = false;

            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {

                vmContent = vm.content;

                vmContentJavaLangObjectNull = (vmContent) != (null);
                if (vmContentJavaLangObjectNull) {

                    // Setting the field makes the ObservableField notify this binding through slot
                    // 1. onChangeVmContent then sets 0x2 and a new bind runs.
                    vmContent.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public ActivityEditTextBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 is the number of observable slots: 0 for vm and 1 for vm.content, the same ids
        // onFieldChange switches on.
        super(bindingComponent, root, 2);
        // 7 slots in total: 0 to 4 are views found by their binding tags, and 5 and 6 come from
        // sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.editClear = (android.widget.ImageView) bindings[3];
        // Clears the binding tag that mapBindings used to find the view.
        this.editClear.setTag(null);
        this.editLength = (android.widget.TextView) bindings[4];
        this.editLength.setTag(null);
        this.editTextEdit = (android.widget.EditText) bindings[2];
        this.editTextEdit.setTag(null);
        this.editTextTitle = (com.galvatra.mliao.widget.TitleLayout) bindings[1];
        this.editTextTitle.setTag(null);
        // line and usernameHint were found by id rather than by tag, so their tags are left as
        // they are.
        this.line = (android.view.View) bindings[5];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.usernameHint = (android.widget.TextView) bindings[6];
        setRootTag(root);
        // listeners
        mCallback = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 721, new Class[]{}, Void.TYPE);
        if (result.isSupported) {
            return;
        }

        synchronized(this) {
                // Assigns rather than ORs, replacing the initial all-ones value. 0x4 also matches
                // the 0x7 and 0x5 masks, so the next bind refreshes every view and attaches the
                // listeners.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{variableId, variable}, this, changeQuickRedirect, false, 722, new Class[]{int.class, Object.class}, boolean.class);
        if (result.isSupported) {
            return (boolean) result.result;
        }

        boolean variableSet = true;
        // 133 is the generated id of the "vm" variable
        if (133 == variableId) {
            // A value of any other type under this id fails the cast with ClassCastException.
            setVm((com.galvatra.mliao.vm.EditInfoVm) variable);
        }
        else {
            // Any other id returns false, telling the caller this layout has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.galvatra.mliao.vm.EditInfoVm Vm) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{Vm}, this, changeQuickRedirect, false, 723, new Class[]{com.galvatra.mliao.vm.EditInfoVm.class}, Void.TYPE);
        if (result.isSupported) {
            return;
        }

        // Moves the slot-0 observer from the previous vm to the new one, or removes it when Vm is
        // null, so later notifications from this object arrive in onFieldChange as localFieldId 0.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners on this binding that its vm property changed, then schedules the bind.
        notifyPropertyChanged(133);
        super.requestRebind();
    }
    @Nullable
    public com.galvatra.mliao.vm.EditInfoVm getVm() {
        return mVm;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{localFieldId, object, fieldId}, this, changeQuickRedirect, false, 724, new Class[]{int.class, Object.class, int.class}, boolean.class);
        if (result.isSupported) {
            return (boolean) result.result;
        }

        // localFieldId is the slot passed to updateRegistration. Unknown slots return false,
        // meaning no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeVm((com.galvatra.mliao.vm.EditInfoVm) object, fieldId);
            case 1 :
                return onChangeVmContent((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(com.galvatra.mliao.vm.EditInfoVm Vm, int fieldId) {
        // Only fieldId 0 marks vm dirty, and true asks for a rebind. Notifications naming a single
        // property are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmContent(android.databinding.ObservableField<java.lang.String> VmContent, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 725, new Class[]{}, Void.TYPE);
        if (result.isSupported) {
            return;
        }

        // Taking the flags and zeroing them under the lock means a change that arrives during this
        // pass sets fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // TextUtils.isEmpty(vm.content.get()) ? View.INVISIBLE : View.VISIBLE
        int editClearVISIBLEGONE = 0;
        java.lang.String vmDigits = null;
        java.lang.String vmContentGet = null;
        // vm.length
        int vmLength = 0;
        // vm.length > 0 ? View.VISIBLE : View.GONE
        int editLengthVISIBLEGONE = 0;
        int vmContentGetLength = 0;
        java.lang.String vmContentAndEditLengthResourcesGetStringVmLength = null;
        // vm.title
        java.lang.String vmTitle = null;
        // vm.hint
        java.lang.String vmHint = null;
        // vm
        com.galvatra.mliao.vm.EditInfoVm vm = mVm;
        // vm.content
        android.databinding.ObservableField<java.lang.String> vmContent = null;

        // 0x7 covers a new vm, changed content, or the initial full bind.
        if ((dirtyFlags & 0x7L) != 0) {

            // digits, title and hint are re-read only for a new vm or a full bind (0x5), not when
            // only the content changed.
            if ((dirtyFlags & 0x5L) != 0) {
                if (vm != null) {
                    // read vm.digits
                    vmDigits = vm.digits;
                    // read vm.title
                    vmTitle = vm.title;
                    // read vm.hint
                    vmHint = vm.hint;
                }
            }
            // length and content are read for any dirty bit because the counter text needs both.
            // The counter is the content length, then the slash string resource, then vm.length.
            // For example, "abc" with length 20 gives 3 followed by the slash text and 20, because
            // the string part is built first and the int is then concatenated onto it.
            if (vm != null) {
                // read vm.length
                vmLength = vm.length;
                // read vm.content
                vmContent = vm.content;
            }
            // Re-registering slot 1 on each pass makes the observer follow whichever content field
            // the current vm holds. A null vmContent removes the registration.
            updateRegistration(1, vmContent);

            // The counter is shown only when vm.length is positive. For example, 20 gives VISIBLE,
            // while 0 (or a null vm) gives GONE.
            if ((dirtyFlags & 0x5L) != 0) {

                    // read vm.length > 0
                    boolean vmContentLengthGtJavaLangObjectZero = (vmLength) > (0);
                if((dirtyFlags & 0x5L) != 0) {
                    if(vmContentLengthGtJavaLangObjectZero) {
                            // These bits go only into the local copy; mDirtyFlags is not affected.
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }

                    // read vm.length > 0 ? View.VISIBLE : View.GONE
                    editLengthVISIBLEGONE = ((vmContentLengthGtJavaLangObjectZero) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

                if (vmContent != null) {
                    // read vm.content.get()
                    vmContentGet = vmContent.get();
                }

                // A null content leaves the length at 0, so the counter starts with 0.
                if (vmContentGet != null) {
                    // read vm.content.get().length()
                    vmContentGetLength = vmContentGet.length();
                }

            // read TextUtils.isEmpty(vm.content.get())
            boolean vmContentGetJavaLangObjectNull = android.text.TextUtils.isEmpty(vmContentGet);
            // TextUtils.isEmpty treats null and "" alike, so the clear icon is INVISIBLE for both.
            // INVISIBLE keeps its space in the layout, whereas GONE would not.
            if ((dirtyFlags & 0x7L) != 0) {
                    if(vmContentGetJavaLangObjectNull) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
            }

                // read TextUtils.isEmpty(vm.content.get()) ? View.INVISIBLE : View.VISIBLE
                editClearVISIBLEGONE = ((vmContentGetJavaLangObjectNull) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));

                // read vmContentGetLength + editLength.getResources().getString(R.string.slash) + vm.length
                vmContentAndEditLengthResourcesGetStringVmLength = (vmContentGetLength) + (((editLength.getResources().getString(R.string.slash)) + (vmLength)));
        }
        // Only invalidateAll sets 0x4, so the click listener and the text watcher are attached on
        // a full bind, not on every model change.
        if ((dirtyFlags & 0x4L) != 0) {

            this.editClear.setOnClickListener(mCallback);
            // Only the inverse-binding listener is installed. The three null callbacks add no
            // before, on or after text hooks.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editTextEdit, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editTextEditandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.editClear.setVisibility(editClearVISIBLEGONE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.editLength, vmContentAndEditLengthResourcesGetStringVmLength);
            // The adapter receives the content from the previous pass alongside the new value,
            // before the text itself is set.
            com.galvatra.mliao.mvvm.AutoBindingAdapter.setEditTextContent(this.editTextEdit, mOldVmContentGet, vmContentGet);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.editTextEdit, vmContentGet);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.editLength.setVisibility(editLengthVISIBLEGONE);
            android.databinding.adapters.TextViewBindingAdapter.setDigits(this.editTextEdit, vmDigits);
            this.editTextEdit.setHint(vmHint);
            // vm.length serves both as the counter's limit and as the field's maximum length.
            android.databinding.adapters.TextViewBindingAdapter.setMaxLength(this.editTextEdit, vmLength);
            this.editTextTitle.setMidText(vmTitle);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Saved after the adapters run, so the next pass sees this pass's value as the old
            // one.
            this.mOldVmContentGet = vmContentGet;
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{sourceId, callbackArg_0}, this, changeQuickRedirect, false, 726, new Class[]{int.class, android.view.View.class}, void.class);
        if (result.isSupported) {
            return;
        }

        // vm
        com.galvatra.mliao.vm.EditInfoVm vm = mVm;
        // vm != null
        boolean vmJavaLangObjectNull = false;
        vmJavaLangObjectNull = (vm) != (null);
        // Clicks with no vm are ignored. sourceId is not checked because 1 is the only callback
        // id.
        if (vmJavaLangObjectNull) {

            vm.delete();
        }
    }

    @NonNull
    public static ActivityEditTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The boolean is passed to the patch as a Byte of 1 or 0, while the declared parameter
        // type stays boolean.class.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, root, Byte.valueOf(attachToRoot ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 727, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, ActivityEditTextBinding.class);
        if (result.isSupported) {
            return (ActivityEditTextBinding) result.result;
        }

        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityEditTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, root, Byte.valueOf(attachToRoot ? (byte) 1 : (byte) 0), bindingComponent}, null, changeQuickRedirect, true, 728, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class, DataBindingComponent.class}, ActivityEditTextBinding.class);
        if (result.isSupported) {
            return (ActivityEditTextBinding) result.result;
        }

        // Inflates R.layout.activity_edit_text through DataBindingUtil with an optional parent and
        // attach flag.
        return DataBindingUtil.<ActivityEditTextBinding>inflate(inflater, R.layout.activity_edit_text, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityEditTextBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 729, new Class[]{LayoutInflater.class}, ActivityEditTextBinding.class);
        if (result.isSupported) {
            return (ActivityEditTextBinding) result.result;
        }

        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityEditTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, bindingComponent}, null, changeQuickRedirect, true, 730, new Class[]{LayoutInflater.class, DataBindingComponent.class}, ActivityEditTextBinding.class);
        if (result.isSupported) {
            return (ActivityEditTextBinding) result.result;
        }

        // Inflates with no parent, then validates the root through bind.
        return bind(inflater.inflate(R.layout.activity_edit_text, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityEditTextBinding bind(@NonNull View view) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 731, new Class[]{View.class}, ActivityEditTextBinding.class);
        if (result.isSupported) {
            return (ActivityEditTextBinding) result.result;
        }

        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityEditTextBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view, bindingComponent}, null, changeQuickRedirect, true, 732, new Class[]{View.class, DataBindingComponent.class}, ActivityEditTextBinding.class);
        if (result.isSupported) {
            return (ActivityEditTextBinding) result.result;
        }

        // The root must carry the tag for this layout. Any other tag, null included, throws a
        // RuntimeException that shows the actual tag.
        if (!"layout/activity_edit_text_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityEditTextBinding(bindingComponent, view);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * Holds the content value from the last bind, passed as the old value to setEditTextContent.
     */
    private java.lang.String mOldVmContentGet;
    @Nullable
    private final android.databinding.generated.callback.OnClickListener mCallback;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): vm.content
        flag 2 (0x4L): null
        flag 3 (0x8L): TextUtils.isEmpty(vm.content.get()) ? View.INVISIBLE : View.VISIBLE
        flag 4 (0x10L): TextUtils.isEmpty(vm.content.get()) ? View.INVISIBLE : View.VISIBLE
        flag 5 (0x20L): vm.length > 0 ? View.VISIBLE : View.GONE
        flag 6 (0x40L): vm.length > 0 ? View.VISIBLE : View.GONE
    flag mapping end*/
}
