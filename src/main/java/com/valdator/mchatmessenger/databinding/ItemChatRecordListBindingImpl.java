/*
 * Binds ItemChatRecordVm's memo name, chat-record text and head image into item_chat_record_list.
 * Only one observable slot, the vm, is registered. The vm's notifications carry field ids that set
 * separate bits, so executeBindings reads and applies only the getters whose bits are set. Views
 * are mapped by slot: the root at 0, the CircleImageView at 1, memoName at 2 and chatRecord at 3.
 */
package com.valdator.mchatmessenger.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemChatRecordListBindingImpl extends ItemChatRecordListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id map, all four views are mapped from their tags, and the constructor then
        // clears each tag.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final com.teltano.bxlib.widget.CircleImageView mboundView1;

    public ItemChatRecordListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the size of the bindings array, for indices 0 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemChatRecordListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A single observable slot, 0, which holds the vm.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.chatRecord.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.teltano.bxlib.widget.CircleImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.memoName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the bit that stands for everything, and it is in every mask used in
                // executeBindings.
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
        boolean variableSet = true;
        if (149 == variableId) {
            setVm((com.valdator.mchatmessenger.vm.ItemChatRecordVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.valdator.mchatmessenger.vm.ItemChatRecordVm Vm) {
        // Registering slot 0 before storing moves the listener to the new vm. Bit 0x1 then marks
        // all three targets dirty.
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
                return onChangeVm((com.valdator.mchatmessenger.vm.ItemChatRecordVm) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(com.valdator.mchatmessenger.vm.ItemChatRecordVm Vm, int fieldId) {
        // Field id 0 sets 0x1. That bit is in all three masks, so every view is rebound.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 32) {
            // Field id 32 sets 0x2. That bit is in mask 0x27, so only the head image reloads.
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 56) {
            // Field id 56 sets 0x4, which is also in mask 0x27 and reloads the head image.
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 79) {
            // Field id 79 sets 0x8, which is only in mask 0x29 and updates memoName.
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 19) {
            // Field id 19 sets 0x10, which is only in mask 0x31 and updates chatRecord.
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // Notifications with any other field id are ignored and cause no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.text.SpannableStringBuilder vmChatRecord = null;
        java.lang.String vmMemoName = null;
        java.lang.String vmHead = null;
        android.graphics.drawable.Drawable vmDefaultHead = null;
        com.valdator.mchatmessenger.vm.ItemChatRecordVm vm = mVm;

        // 0x3f is the union of all six bits. It is only a guard before the narrower masks below.
        if ((dirtyFlags & 0x3fL) != 0) {



                // 0x29 is vm, memoName and invalidate-all. For example, field 79 leaves dirtyFlags
                // at 0x8. 0x8 & 0x29 is non-zero while 0x8 & 0x27 and 0x8 & 0x31 are 0, so only
                // the memo name is read and set.
                if ((dirtyFlags & 0x29L) != 0) {

                        if (vm != null) {
                            // read vm.memoName
                            vmMemoName = vm.getMemoName();
                        }
                }
                // Head and defaultHead are read together because both feed the single
                // loadHeadThumb call. A change to either one reloads the image.
                if ((dirtyFlags & 0x27L) != 0) {

                        if (vm != null) {
                            // read vm.defaultHead
                            vmDefaultHead = vm.getDefaultHead();
                            // read vm.head
                            vmHead = vm.getHead();
                        }
                }
                // 0x31 is vm, chatRecord and invalidate-all.
                if ((dirtyFlags & 0x31L) != 0) {

                        if (vm != null) {
                            // read vm.chatRecord
                            vmChatRecord = vm.getChatRecord();
                        }
                }
        }
        // batch finished
        if ((dirtyFlags & 0x31L) != 0) {

            // The SpannableStringBuilder is passed as a CharSequence, so any spans it carries
            // reach the TextView. A null vm passes null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.chatRecord, vmChatRecord);
        }
        if ((dirtyFlags & 0x27L) != 0) {

            // The adapter gets the head string and the default drawable. Both are null when no vm
            // is set.
            com.valdator.mchatmessenger.mvvm.ImgBindingAdapter.loadHeadThumb(this.mboundView1, vmHead, vmDefaultHead);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            // Runs only for the 0x29 bits, so a change to the chat record or head alone leaves
            // this text as it is.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.memoName, vmMemoName);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): vm.defaultHead
        flag 2 (0x4L): vm.head
        flag 3 (0x8L): vm.memoName
        flag 4 (0x10L): vm.chatRecord
        flag 5 (0x20L): null
    flag mapping end*/
}
