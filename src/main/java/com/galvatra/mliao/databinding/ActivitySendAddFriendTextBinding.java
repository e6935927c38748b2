package com.galvatra.mliao.databinding;

import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.galvatra.mliao.R;
import com.galvatra.mliao.vm.AddFriendTextVm;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * Binds the add-friend text screen to an AddFriendTextVm. It keeps vm.content and the EditText in
 * sync both ways, shows how many characters remain out of 16, and shows an ImageView only while
 * the text is non-empty. Dirty bits: 0x1 is vm, 0x2 is vm.content, 0x4 is a full rebind, and 0x8
 * and 0x10 are set only inside executeBindings.
 */
public class ActivitySendAddFriendTextBinding extends ViewDataBinding implements OnClickListener.Listener {
    public static ChangeQuickRedirect changeQuickRedirect;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Called when the EditText text changes. If vm or vm.content is null, the edit is not stored
     * anywhere.
     */
    private InverseBindingListener addFriendEditandroidTextAttrChanged = new InverseBindingListener() {
        public ChangeQuickRedirect changeQuickRedirect;

        public void onChange() {
            // writes the edited text back into sendAddFriendVm.content
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1264, new Class[0], Void.TYPE).isSupported) {
                return;
            }
            //  localize variables for thread safety
            // sendAddFriendVm
            AddFriendTextVm sendAddFriendVm = mVm;
            // sendAddFriendVm != null
            boolean sendAddFriendVmJavaLangObjectNull = false;
            // sendAddFriendVm.content
            android.databinding.ObservableField<java.lang.String> sendAddFriendVmContent = null;
            // sendAddFriendVm.content != null
            boolean sendAddFriendVmContentJavaLangObjectNull = false;
            // addFriendEdit.getTextString()
            java.lang.String addFriendEditGetTextString = null;


            // The text is read before the null checks, but it is used only when both vm and
            // vm.content exist.
            addFriendEditGetTextString = android.databinding.adapters.TextViewBindingAdapter.getTextString(addFriendEdit);
            sendAddFriendVmJavaLangObjectNull = (sendAddFriendVm) != (null);
            if (sendAddFriendVmJavaLangObjectNull) {


                sendAddFriendVmContent = sendAddFriendVm.content;

                sendAddFriendVmContentJavaLangObjectNull = (sendAddFriendVmContent) != (null);
                if (sendAddFriendVmContentJavaLangObjectNull) {




                    sendAddFriendVmContent.set(((java.lang.String) (addFriendEditGetTextString)));
                }
            }
        }
    };
    // variables
    @Nullable
    private AddFriendTextVm mVm;
    private long mDirtyFlags = -1L;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.send_add_friend_title, 4);
    }
    // views
    @NonNull
    public final android.widget.EditText addFriendEdit;
    @NonNull
    public final android.widget.TextView inputPrompt;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    public final com.galvatra.mliao.widget.TitleLayout sendAddFriendTitle;

    public ActivitySendAddFriendTextBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two observed slots: slot 0 is the vm and slot 1 is its content field. These match the
        // cases in onFieldChange.
        super(bindingComponent, root, 2);
        // The 5 views are indexed the same way as the casts below. Index 4 is the title, found by
        // id through sViewsWithIds rather than by a binding tag.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.addFriendEdit = (android.widget.EditText) bindings[1];
        // Clears the binding tag that mapBindings used to locate this view. The title is left
        // alone because it was found by id.
        this.addFriendEdit.setTag(null);
        this.inputPrompt = (android.widget.TextView) bindings[3];
        this.inputPrompt.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.sendAddFriendTitle = (com.galvatra.mliao.widget.TitleLayout) bindings[4];
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // Starts with a full rebind so the first executeBindings sets every view, including the
        // listeners gated on 0x4.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1252, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        synchronized (this) {
            // Assigns rather than ORs, because 0x4 alone already selects every block in
            // executeBindings.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(variableId), variable}, this, changeQuickRedirect, false, 1253, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        boolean variableSet = true;
        // 133 is the id of the "vm" variable
        if (133 == variableId) {
            setVm((AddFriendTextVm) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setVm(@Nullable AddFriendTextVm Vm) {
        if (PatchProxy.proxy(new Object[]{Vm}, this, changeQuickRedirect, false, 1254, new Class[]{AddFriendTextVm.class}, Void.TYPE).isSupported) {
            return;
        }
        // Observes the new vm in slot 0 and drops the old one, so changes on a replaced vm no
        // longer mark this binding dirty.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(133);
        super.requestRebind();
    }

    @Nullable
    public AddFriendTextVm getVm() {
        return mVm;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(localFieldId), object, new Integer(fieldId)}, this, changeQuickRedirect, false, 1255, new Class[]{Integer.TYPE, Object.class, Integer.TYPE}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        switch (localFieldId) {
            case 0:
                return onChangeVm((AddFriendTextVm) object, fieldId);
            case 1:
                return onChangeVmContent((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }

    /**
     * Only fieldId 0 marks the vm dirty; any other property id returns false and causes no rebind.
     */
    private boolean onChangeVm(AddFriendTextVm Vm, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmContent(android.databinding.ObservableField<java.lang.String> VmContent, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1256, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        long dirtyFlags = 0;
        synchronized (this) {
            // Takes the pending flags and clears them under the lock. A change that arrives while
            // views are being set then leaves fresh flags for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmContentGet = null;
        int integerMAX_LENGTH17 = 0;
        java.lang.String vmContentGetLengthInputRestrictionPrompt = null;
        android.databinding.ObservableField<java.lang.String> vmContent = null;
        int vmContentGetLength = 0;
        java.lang.String vmContentGetLengthInputRestrictionPromptInputPromptGetResourcesGetStringRWord = null;
        AddFriendTextVm vm = mVm;
        int vmContentGetLengthInputRestrictionPromptInputPromptInt0int8 = 0;
        boolean textUtilsVmContentGets = false;
        int vmContentGetLengthInputRestrictionPromptInputPromptInt0int82 = 0;

        // Any of vm, content or a full rebind recomputes all derived values, since each depends on
        // vm.content.
        if ((dirtyFlags & 0x7L) != 0) {


            if (vm != null) {
                // The limit is 16 only when a vm is present. With no vm it stays 0, so the
                // EditText max length is 0 and the prompt shows 0.
                integerMAX_LENGTH17 = 16;
                // read vm.content
                vmContent = vm.content;
            }
            // Rechecked on every pass so that slot 1 follows the current vm's content field. A
            // null vmContent leaves slot 1 with nothing observed.
            updateRegistration(1, vmContent);


            if (vmContent != null) {
                // read vm.content.get()
                vmContentGet = vmContent.get();
            }


            if (vmContentGet != null) {
                // read vm.content.get().length()
                vmContentGetLength = vmContentGet.length();
            }


            // read TextUtils.isEmpty(vm.content.get())
            textUtilsVmContentGets = android.text.TextUtils.isEmpty(vmContentGet);
            if ((dirtyFlags & 0x7L) != 0) {
                if (textUtilsVmContentGets) {
                    // read TextUtils.isEmpty(vm.content.get()) ? (8) : (0)
                    dirtyFlags |= 0x10L;
                } else {
                    // read TextUtils.isEmpty(vm.content.get()) ? (8) : (0)
                    dirtyFlags |= 0x8L;
                }
            }


            // read ((16) - (vm.content.get().length()))
            vmContentGetLengthInputRestrictionPromptInputPromptInt0int8 = ((integerMAX_LENGTH17) - (vmContentGetLength));
            // read TextUtils.isEmpty(vm.content.get()) ? (8) : (0)
            vmContentGetLengthInputRestrictionPromptInputPromptInt0int82 = ((textUtilsVmContentGets) ? (8) : (0));


            // read (inputPrompt.getResources().getString(R.string.input_restriction_prompt)) + (((16) - (vm.content.get().length())))
            vmContentGetLengthInputRestrictionPrompt = ((inputPrompt.getResources().getString(R.string.input_restriction_prompt)) + (vmContentGetLengthInputRestrictionPromptInputPromptInt0int8));
            // read ((inputPrompt.getResources().getString(R.string.input_restriction_prompt)) + (((16) - (vm.content.get().length())))) + (inputPrompt.getResources().getString(R.string.word))
            vmContentGetLengthInputRestrictionPromptInputPromptGetResourcesGetStringRWord = ((vmContentGetLengthInputRestrictionPrompt) + (inputPrompt.getResources().getString(R.string.word)));
        }
        // The max length depends on vm alone (0x1 or 0x4), so a content-only change (0x2) skips
        // it.
        if ((dirtyFlags & 0x5L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setMaxLength(this.addFriendEdit, integerMAX_LENGTH17);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.addFriendEdit, vmContentGet);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.inputPrompt, vmContentGetLengthInputRestrictionPromptInputPromptGetResourcesGetStringRWord);
            this.mboundView2.setVisibility(vmContentGetLengthInputRestrictionPromptInputPromptInt0int82);
        }
        // Listeners are set only on a full rebind because they never change for this binding's
        // lifetime.
        if ((dirtyFlags & 0x4L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.addFriendEdit, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, addFriendEditandroidTextAttrChanged);
            this.mboundView2.setOnClickListener(mCallback1);
        }
    }

    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        if (PatchProxy.proxy(new Object[]{new Integer(sourceId), callbackArg_0}, this, changeQuickRedirect, false, 1257, new Class[]{Integer.TYPE, android.view.View.class}, Void.TYPE).isSupported) {
            return;
        }
        // localize variables for thread safety
        // vm
        AddFriendTextVm vm = mVm;
        // vm != null
        boolean vmJavaLangObjectNull = false;

        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {

            vm.delete();
        }
    }

    @NonNull
    public static ActivitySendAddFriendTextBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot?(byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 1258, new Class[]{android.view.LayoutInflater.class, android.view.ViewGroup.class, Boolean.TYPE}, ActivitySendAddFriendTextBinding.class);
        if (result.isSupported) {
            return (ActivitySendAddFriendTextBinding) result.result;
        }
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySendAddFriendTextBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot?(byte) 1 : (byte) 0), bindingComponent}, null, changeQuickRedirect, true, 1259, new Class[]{android.view.LayoutInflater.class, android.view.ViewGroup.class, Boolean.TYPE, android.databinding.DataBindingComponent.class}, ActivitySendAddFriendTextBinding.class);
        if (result.isSupported) {
            return (ActivitySendAddFriendTextBinding) result.result;
        }
        return (ActivitySendAddFriendTextBinding)android.databinding.DataBindingUtil.<ActivitySendAddFriendTextBinding>inflate(inflater, R.layout.activity_send_add_friend_text, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivitySendAddFriendTextBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 1260, new Class[]{android.view.LayoutInflater.class}, ActivitySendAddFriendTextBinding.class);
        if (result.isSupported) {
            return (ActivitySendAddFriendTextBinding) result.result;
        }
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySendAddFriendTextBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, bindingComponent}, null, changeQuickRedirect, true, 1261, new Class[]{android.view.LayoutInflater.class, android.databinding.DataBindingComponent.class}, ActivitySendAddFriendTextBinding.class);
        if (result.isSupported) {
            return (ActivitySendAddFriendTextBinding) result.result;
        }
        return bind(inflater.inflate(R.layout.activity_send_add_friend_text, null, false), bindingComponent);
    }
    @NonNull
    public static ActivitySendAddFriendTextBinding bind(@NonNull android.view.View view) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 1262, new Class[]{android.view.View.class}, ActivitySendAddFriendTextBinding.class);
        if (result.isSupported) {
            return (ActivitySendAddFriendTextBinding) result.result;
        }
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySendAddFriendTextBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view, bindingComponent}, null, changeQuickRedirect, true, 1263, new Class[]{android.view.View.class, android.databinding.DataBindingComponent.class}, ActivitySendAddFriendTextBinding.class);
        if (result.isSupported) {
            return (ActivitySendAddFriendTextBinding) result.result;
        }
        
        // The root must carry this layout's tag; a view from any other layout fails here instead
        // of being cast wrongly.
        if (!"layout/activity_send_add_friend_text_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySendAddFriendTextBinding(bindingComponent, view);
    }
}
