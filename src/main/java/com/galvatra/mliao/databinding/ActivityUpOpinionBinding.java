/*
 * Connects the activity_up_opinion layout to an UpOpinionVm. It pushes vm.content into an EditText
 * and a remaining-characters prompt, and pushes typed text back into vm.content. Setting the vm or
 * changing vm.content sets bits in mDirtyFlags under the object lock and requests a rebind;
 * executeBindings then takes and clears those bits and updates only the views whose bits are set.
 * The static inflate and bind factories all end in the constructor, which maps the views and
 * schedules a full first binding. Most public methods first ask PatchProxy and return its result
 * instead of running their body when it reports the call as supported.
 */
package com.galvatra.mliao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galvatra.mliao.R;
import com.galvatra.mliao.vm.UpOpinionVm;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class ActivityUpOpinionBinding extends ViewDataBinding {
    /**
     * There are no included sub-layouts, so mapBindings gets null here and hasPendingBindings has
     * no child bindings to check.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array for views that have an id but no binding tag;
     * only the title, slot 3, is found this way.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.up_opinion_title, 3);
    }

    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // variables
    @Nullable
    private UpOpinionVm mVm;

    public ActivityUpOpinionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 is the number of observable slots: slot 0 watches the vm and slot 1 watches
        // vm.content.
        super(bindingComponent, root, 2);
        // Walks root and fills 4 slots: slots 0 to 2 come from binding tags and slot 3 comes from
        // sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Tagged views have their binding tag cleared once found; the title was found by id rather
        // than by tag, so its tag is left alone.
        this.mboundView0.setTag(null);
        this.upOpinionEdit = (android.widget.EditText) bindings[1];
        this.upOpinionEdit.setTag(null);
        this.upOpinionInputPrompt = (android.widget.TextView) bindings[2];
        this.upOpinionInputPrompt.setTag(null);
        this.upOpinionTitle = (com.galvatra.mliao.widget.TitleLayout) bindings[3];
        // Stores this binding on root so DataBindingUtil can find it from the view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // When PatchProxy reports the call as supported the body is skipped; the same guard opens
        // most methods below.
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 1327, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        synchronized (this) {
            // This assigns rather than ORs in the full-refresh bit 0x4, dropping pending 0x1 or
            // 0x2 bits; that loses nothing, because 0x4 alone passes every mask in
            // executeBindings.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Work is pending only while a dirty bit is still set; executeBindings clears them all at
        // once.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }    public static ChangeQuickRedirect changeQuickRedirect;


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{new Integer(variableId), variable}, this, changeQuickRedirect, false, 1328, new Class[]{int.class, Object.class}, boolean.class);
        if (patchProxyResult.isSupported) {
            return (boolean) patchProxyResult.result;
        }
        boolean variableSet = true;
        // 133 is the id that selects vm; any other id is ignored and reported back as not set.
        if (133 == variableId) {
            setVm((com.galvatra.mliao.vm.UpOpinionVm) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setVm(@Nullable com.galvatra.mliao.vm.UpOpinionVm Vm) {
        if (PatchProxy.proxy(new Object[]{Vm}, this, changeQuickRedirect, false, 1329, new Class[]{UpOpinionVm.class}, Void.TYPE).isSupported) {
            return;
        }
        // Moves the slot-0 listener from the old vm to the new one so later vm change events reach
        // onFieldChange; a null vm only drops the listener.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized (this) {
            // Bit 0x1 marks the vm as changed and falls inside both the 0x7 text mask and the 0x5
            // max-length mask.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(133);
        super.requestRebind();
    }

    @Nullable
    public com.galvatra.mliao.vm.UpOpinionVm getVm() {
        return mVm;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{new Integer(localFieldId), object, new Integer(fieldId)}, this, changeQuickRedirect, false, 1330, new Class[]{int.class, Object.class, int.class}, boolean.class);
        if (patchProxyResult.isSupported) {
            return (boolean) patchProxyResult.result;
        }
        // localFieldId is the slot given to updateRegistration, 0 for vm and 1 for vm.content; the
        // return value tells the framework whether a rebind is needed.
        switch (localFieldId) {
            case 0:
                return onChangeVm((com.galvatra.mliao.vm.UpOpinionVm) object, fieldId);
            case 1:
                return onChangeVmContent((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeVm(com.galvatra.mliao.vm.UpOpinionVm Vm, int fieldId) {
        // Only field id 0 marks the vm dirty; any other property id on the vm returns false, since
        // no view here reads another vm property.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmContent(android.databinding.ObservableField<java.lang.String> VmContent, int fieldId) {
        // Bit 0x2 falls inside the 0x7 mask, so the text and prompt are redone, but not inside the
        // 0x5 mask, so the max length is left alone.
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
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 1331, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        long dirtyFlags = 0;
        // Flags are copied and cleared in one locked step, so a change that arrives while the
        // views are updating sets fresh bits for another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults hold when vm or its content is null: max length 0, text null, length 0.
        int vmMaxLength = 0;
        com.galvatra.mliao.vm.UpOpinionVm vm = mVm;
        java.lang.String vmContentGet = null;
        int vmMaxLengthVmContentLength = 0;
        java.lang.String upOpinionInputPromptAndroidStringInputRestrictionPrompt = null;
        java.lang.String upOpinionInputPromptAndroidStringWord = null;
        android.databinding.ObservableField<java.lang.String> vmContent = null;
        int vmContentLength = 0;

        if ((dirtyFlags & 0x7L) != 0) {


            // The cap of 200 is only applied when a vm is present.
            if (vm != null) {
                // maximum length of the content
                vmMaxLength = 200;
                // read vm.content
                vmContent = vm.content;
            }
            // Re-registers slot 1 on every pass so the listener follows whichever content field
            // the current vm holds; a null content removes it.
            updateRegistration(1, vmContent);


            if (vmContent != null) {
                // read vm.content.get()
                vmContentGet = vmContent.get();
            }


            // Null text counts as length 0. Remaining is 200 minus the length, so "hello" gives
            // 195, and the prompt becomes the input_restriction_prompt string, then 195, then the
            // word string, joined with no separators.
            if (vmContentGet != null) {
                // read vm.content.get().length()
                vmContentLength = vmContentGet.length();
            }
            // remaining characters
            vmMaxLengthVmContentLength = (vmMaxLength) - (vmContentLength);
            // read (@string/input_restriction_prompt) + remaining characters
            upOpinionInputPromptAndroidStringInputRestrictionPrompt = (upOpinionInputPrompt.getResources().getString(R.string.input_restriction_prompt)) + (vmMaxLengthVmContentLength);
            // read (@string/input_restriction_prompt) + remaining characters + (@string/word)
            upOpinionInputPromptAndroidStringWord = (upOpinionInputPromptAndroidStringInputRestrictionPrompt) + (upOpinionInputPrompt.getResources().getString(R.string.word));
        }
        // Max length depends only on the vm, so it is reapplied for a new vm or a full refresh but
        // not for a content change that sets only 0x2.
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setMaxLength(this.upOpinionEdit, vmMaxLength);
        }
        // Text and prompt depend on both vm and content, so any of the three bits reapplies them.
        if ((dirtyFlags & 0x7L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.upOpinionEdit, vmContentGet);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.upOpinionInputPrompt, upOpinionInputPromptAndroidStringWord);
        }
        // The watcher that feeds typed text back into vm.content is installed only on a full
        // refresh, not on vm or content changes.
        if ((dirtyFlags & 0x4L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.upOpinionEdit, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, upOpinionEditAndroidTextAttrChanged);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    public static ActivityUpOpinionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 1332, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, ActivityUpOpinionBinding.class);
        if (patchProxyResult.isSupported) {
            return (ActivityUpOpinionBinding) patchProxyResult.result;
        }
        // Uses the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityUpOpinionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0), bindingComponent}, null, changeQuickRedirect, true, 1333, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class, DataBindingComponent.class}, ActivityUpOpinionBinding.class);
        if (patchProxyResult.isSupported) {
            return (ActivityUpOpinionBinding) patchProxyResult.result;
        }
        // DataBindingUtil inflates the layout and builds this binding for it, attaching to root
        // only when attachToRoot is true.
        return DataBindingUtil.<ActivityUpOpinionBinding>inflate(inflater, R.layout.activity_up_opinion, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityUpOpinionBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 1334, new Class[]{LayoutInflater.class}, ActivityUpOpinionBinding.class);
        if (patchProxyResult.isSupported) {
            return (ActivityUpOpinionBinding) patchProxyResult.result;
        }
        // Uses the default binding component with no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityUpOpinionBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater, bindingComponent}, null, changeQuickRedirect, true, 1335, new Class[]{LayoutInflater.class, DataBindingComponent.class}, ActivityUpOpinionBinding.class);
        if (patchProxyResult.isSupported) {
            return (ActivityUpOpinionBinding) patchProxyResult.result;
        }
        // Inflates with no parent and without attaching, then binds the new root.
        return bind(inflater.inflate(R.layout.activity_up_opinion, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityUpOpinionBinding bind(@NonNull View view) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 1336, new Class[]{View.class}, ActivityUpOpinionBinding.class);
        if (patchProxyResult.isSupported) {
            return (ActivityUpOpinionBinding) patchProxyResult.result;
        }
        // Uses the default binding component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityUpOpinionBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{view, bindingComponent}, null, changeQuickRedirect, true, 1337, new Class[]{View.class, DataBindingComponent.class}, ActivityUpOpinionBinding.class);
        if (patchProxyResult.isSupported) {
            return (ActivityUpOpinionBinding) patchProxyResult.result;
        }
        // The root must carry this layout's binding tag; any other view fails here with a
        // RuntimeException that shows the tag it found.
        if (!"layout/activity_up_opinion_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityUpOpinionBinding(bindingComponent, view);
    }

    @NonNull
    public final com.galvatra.mliao.widget.TitleLayout upOpinionTitle;

    @NonNull
    public final android.widget.EditText upOpinionEdit;

    @NonNull
    public final android.widget.TextView upOpinionInputPrompt;

    /**
     * Runs when the EditText text changes, through the watcher installed in executeBindings.
     */
    private InverseBindingListener upOpinionEditAndroidTextAttrChanged = new InverseBindingListener() {        public ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onChange() {
            if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 1338, new Class[]{}, Void.TYPE).isSupported) {
                return;
            }
            // Inverse of vm.content.get()
            //         is vm.content.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(upOpinionEdit);
            // localize variables for thread safety
            // vm
            com.galvatra.mliao.vm.UpOpinionVm vm = mVm;
            // vm.content != null
            boolean vmContentJavaLangObjectNull = false;
            // vm.content
            android.databinding.ObservableField<java.lang.String> vmContent = null;
            // vm != null
            boolean vmJavaLangObjectNull = false;


            // If vm or vm.content is null, the typed text is not stored anywhere and stays only in
            // the EditText.
            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmContent = vm.content;
                vmContentJavaLangObjectNull = (vmContent) != (null);
                if (vmContentJavaLangObjectNull) {




                    // Setting content fires onChangeVmContent, which sets bit 0x2, so the prompt
                    // count is recomputed after each edit.
                    vmContent.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
}
