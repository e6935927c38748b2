/*
 * Links the moment-publishing screen to a PublishMomentVm with two-way text binding: the EditText
 * shows Vm.content, and typed text flows back into it. setVm observes the view model, and
 * executeBindings observes Vm.content and pushes its value into the EditText. The inverse listener
 * copies user edits back into Vm.content. Pending work is kept as bits in mDirtyFlags, which
 * setVm, the onChange handlers and invalidateAll set under the instance lock; executeBindings
 * reads and clears all the bits together before doing anything.
 */
package com.valdator.mchatmessenger.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.valdator.mchatmessenger.R;

public class ActivityPublishMomentBindingImpl extends ActivityPublishMomentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no expressions, mapped to their slot in the bindings array;
        // slots 0 and 1 (root and EditText) are absent here because they are located by tag, which
        // the constructor then clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.publish_comment_title, 2);
        sViewsWithIds.put(R.id.publish_comment_line, 3);
        sViewsWithIds.put(R.id.publish_comment_album, 4);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Fires when the EditText text changes, because executeBindings installs it as the text
     * watcher's change callback, and copies the text into Vm.content; if Vm or Vm.content is null
     * the typed text is simply dropped.
     */
    private InverseBindingListener publishCommentEditandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of Vm.content
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(publishCommentEdit);
                    // localize variables for thread safety
                    // Vm != null
                    boolean VmJavaLangObjectNull = false;
                    // Vm.content
                    androidx.databinding.ObservableField<java.lang.String> VmContent = null;
                    // Vm.content != null
                    boolean VmContentJavaLangObjectNull = false;
                    // Vm
                    com.valdator.mchatmessenger.vm.PublishMomentVm Vm = mVm;



                    VmJavaLangObjectNull = (Vm) != (null);
                    if (VmJavaLangObjectNull) {


                        VmContent = Vm.content;

                        VmContentJavaLangObjectNull = (VmContent) != (null);
                        if (VmContentJavaLangObjectNull) {




                            VmContent.set(((java.lang.String) (callbackArg_0)));
                        }
                    }
        }
    };

    public ActivityPublishMomentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityPublishMomentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed local fields: slot 0 watches Vm (registered in setVm), slot 1 watches
        // Vm.content (registered in executeBindings).
        super(bindingComponent, root, 2
            , (cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout) bindings[4]
            , (android.widget.EditText) bindings[1]
            , (android.view.View) bindings[3]
            , (com.valdator.mchatmessenger.widget.TitleLayout) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.publishCommentEdit.setTag(null);
        setRootTag(root);
        // Leaves only 0x4 set, which lies inside the 0x7 mask, so the first executeBindings both
        // fills the text and attaches the text watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // 149 is the only id accepted here and matches setVm's notifyPropertyChanged; any other id
        // returns false to tell the caller it was ignored.
        if (149 == variableId) {
            setVm((com.valdator.mchatmessenger.vm.PublishMomentVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.valdator.mchatmessenger.vm.PublishMomentVm Vm) {
        // Re-registering slot 0 stops observing any previous view model, so onChangeVm only
        // reports changes from the one now set.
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
        switch (localFieldId) {
            case 0 :
                return onChangeVm((com.valdator.mchatmessenger.vm.PublishMomentVm) object, fieldId);
            case 1 :
                // Slot 1 is only registered inside executeBindings, so this case can fire only
                // after a rebind has read Vm.content.
                return onChangeVmContent((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(com.valdator.mchatmessenger.vm.PublishMomentVm Vm, int fieldId) {
        // Only fieldId 0 marks Vm dirty; other property ids return false and trigger no rebind,
        // since this layout reads nothing else from Vm.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmContent(androidx.databinding.ObservableField<java.lang.String> VmContent, int fieldId) {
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
            // Snapshot and clear under the lock, so flags set by another thread while this rebind
            // runs are kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.valdator.mchatmessenger.vm.PublishMomentVm Vm = mVm;
        java.lang.String VmContentGet = null;
        androidx.databinding.ObservableField<java.lang.String> VmContent = null;
        boolean VmJavaLangObjectNull = false;

        // 0x7 covers all three bits; e.g. a content change sets 0x2, 0x2 & 0x7 = 0x2, so the value
        // is reread and pushed to the EditText.
        if ((dirtyFlags & 0x7L) != 0) {



                // Vm != null
                VmJavaLangObjectNull = (Vm) != (null);
            if (VmJavaLangObjectNull) {


                VmContent = Vm.content;
            }
            // Done on every rebind: if Vm became null or was replaced, the old content field stops
            // being observed and slot 1 follows the current one.
            updateRegistration(1, VmContent);


            if (VmContent != null) {
                // read Vm.content.get()
                VmContentGet = VmContent.get();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.publishCommentEdit, VmContentGet);
        }
        // Only invalidateAll sets 0x4, so the watcher is attached at construction or full
        // invalidation, not again on each content change.
        if ((dirtyFlags & 0x4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.publishCommentEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, publishCommentEditandroidTextAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Vm
        flag 1 (0x2L): Vm.content
        flag 2 (0x4L): null
    flag mapping end*/
}
