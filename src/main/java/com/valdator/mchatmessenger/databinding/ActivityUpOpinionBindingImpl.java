package com.valdator.mchatmessenger.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.valdator.mchatmessenger.R;

/**
 * Binds the opinion screen: two-way text in upOpinionEdit, its max length, and the
 * remaining-characters prompt, all driven by the UpOpinionVm.
 */
public class ActivityUpOpinionBindingImpl extends ActivityUpOpinionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the title is found by id; the other views are found by their layout tags, which are
        // cleared once mapping is done.
        sViewsWithIds.put(R.id.up_opinion_title, 3);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Writes the edit text back into vm.content on every change. It does nothing when vm or
     * vm.content is null, so typing is not stored until both exist.
     */
    private InverseBindingListener upOpinionEditandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.content.get()
            //         is vm.content.set((String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(upOpinionEdit);
            // vm (local)
            com.valdator.mchatmessenger.vm.UpOpinionVm vm = mVm;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.content
            androidx.databinding.ObservableField<java.lang.String> vmContent = null;

            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmContent = vm.content;

                boolean vmContentJavaLangObjectNull = false;

                vmContentJavaLangObjectNull = (vmContent) != (null);
                if (vmContentJavaLangObjectNull) {




                    // Setting content marks flag 0x1 and triggers a rebind.
                    // TextViewBindingAdapter.setText skips equal text, so this does not loop back
                    // into the field.
                    vmContent.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Starts with all bits set, so the first executeBindings runs every block.
     */
    private long mDirtyFlags = -1L;

    public ActivityUpOpinionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the number of bound views: root, edit, prompt and title, at indices 0 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityUpOpinionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 local observables: index 0 is vm.content and index 1 is vm.
        super(bindingComponent, root, 2
            , (android.widget.EditText) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (com.valdator.mchatmessenger.widget.TitleLayout) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.upOpinionEdit.setTag(null);
        this.upOpinionInputPrompt.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone is enough for a full pass, because every block's mask includes it (0x7
                // and 0x6 both contain 0x4).
                mDirtyFlags = 0x4L;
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
        // 149 must match the id passed to notifyPropertyChanged in setVm. For any other id, false
        // tells the caller the variable was not taken.
        if (149 == variableId) {
            setVm((com.valdator.mchatmessenger.vm.UpOpinionVm) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable com.valdator.mchatmessenger.vm.UpOpinionVm Vm) {
        // Registering on slot 1 drops the listener on any previous vm and makes vm changes come
        // back through onChangeVm.
        updateRegistration(1, Vm);
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(149);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmContent((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVm((com.valdator.mchatmessenger.vm.UpOpinionVm) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmContent(androidx.databinding.ObservableField<java.lang.String> VmContent, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0 marks content dirty; other property ids return false and cause no
            // rebind.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeVm(com.valdator.mchatmessenger.vm.UpOpinionVm Vm, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a change that arrives while binding sets fresh
        // flags and schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmContentGet = null;
        int Integer = 0;
        int vmTheMaxNumberOfInputCharacters = 0;
        com.valdator.mchatmessenger.vm.UpOpinionVm vm = mVm;
        java.lang.String androidDatabindingAdaptersTextViewSetTextTextViewAndroidTextUpOpinionInputPromptAndroidStringAddAndroidStringWordAndroidStringAndroidStringInputRestrictionPromptJavaLangString = null;
        int vmContentGetJavaLangStringLength = 0;
        java.lang.String androidStringAddAndroidStringWordAndroidStringAndroidStringInputRestrictionPromptJavaLangString = null;
        androidx.databinding.ObservableField<java.lang.String> vmContent = null;
        java.lang.String androidStringWord = null;
        java.lang.String androidStringInputRestrictionPrompt = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (vm != null) {
                    // read vm.content
                    vmContent = vm.content;
                    // read vm.theMaxNumberOfInputCharacters
                    vmTheMaxNumberOfInputCharacters = vm.theMaxNumberOfInputCharacters;
                }
                // Registered again on every pass, so replacing vm.content moves the listener to
                // the new field.
                updateRegistration(0, vmContent);


                if (vmContent != null) {
                    // read vm.content.get()
                    vmContentGet = vmContent.get();
                }


                if (vmContentGet != null) {
                    // read vm.content.get().length()
                    vmContentGetJavaLangStringLength = vmContentGet.length();
                }
                // read (vm.theMaxNumberOfInputCharacters) - (vm.content.get().length())
                Integer = vmTheMaxNumberOfInputCharacters - vmContentGetJavaLangStringLength;

                // read upOpinionInputPrompt.getResources().getString(R.string.input_restriction_prompt)
                androidStringInputRestrictionPrompt = upOpinionInputPrompt.getResources().getString(R.string.input_restriction_prompt);
                // read (upOpinionInputPrompt.getResources().getString(R.string.input_restriction_prompt)) + ((vm.theMaxNumberOfInputCharacters) - (vm.content.get().length()))
                androidStringAddAndroidStringWordAndroidStringAndroidStringInputRestrictionPromptJavaLangString = androidStringInputRestrictionPrompt + Integer;
                // read upOpinionInputPrompt.getResources().getString(R.string.word)
                androidStringWord = upOpinionInputPrompt.getResources().getString(R.string.word);
                // read ((upOpinionInputPrompt.getResources().getString(R.string.input_restriction_prompt)) + ((vm.theMaxNumberOfInputCharacters) - (vm.content.get().length()))) + (upOpinionInputPrompt.getResources().getString(R.string.word))
                androidDatabindingAdaptersTextViewSetTextTextViewAndroidTextUpOpinionInputPromptAndroidStringAddAndroidStringWordAndroidStringAndroidStringInputRestrictionPromptJavaLangString = androidStringAddAndroidStringWordAndroidStringAndroidStringInputRestrictionPromptJavaLangString + androidStringWord;
        }
        // Max length depends only on vm, not content, so typing alone (0x1) leaves it untouched.
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setMaxLength(this.upOpinionEdit, vmTheMaxNumberOfInputCharacters);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.upOpinionEdit, vmContentGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.upOpinionInputPrompt, androidDatabindingAdaptersTextViewSetTextTextViewAndroidTextUpOpinionInputPromptAndroidStringAddAndroidStringWordAndroidStringAndroidStringInputRestrictionPromptJavaLangString);
        }
        // The watcher is attached only on a full rebind, not on each content or vm change.
        if ((dirtyFlags & 0x4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.upOpinionEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, upOpinionEditandroidTextAttrChanged);
        }
    }
    /* flag mapping
        flag 0 (0x1L): vm.content
        flag 1 (0x2L): vm
        flag 2 (0x4L): initial binding (text watcher)
        flag mapping end*/
}
