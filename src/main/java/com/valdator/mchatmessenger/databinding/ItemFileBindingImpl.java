/*
 * Binds a file list row to an ItemFileVm: the file name, size text, modification time, and a check
 * icon that switches between two drawables. setVm registers this binding as a listener on the view
 * model. onChangeVm then turns each reported property into its own dirty bit. executeBindings
 * takes those bits and reads and writes only the properties whose mask matches, so a change to one
 * property touches only one view.
 */
package com.valdator.mchatmessenger.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;

import com.valdator.mchatmessenger.R;

public class ItemFileBindingImpl extends ItemFileBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // fileIcon has no binding expression, so it is found by id and put in slot 5; it is handed
        // to the base class but this class never writes to it.
        sViewsWithIds.put(R.id.file_icon, 5);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemFileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemFileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field: slot 0 for the view model. Bindings slots 1 to 4 are the
        // tagged views and slot 0 is the root ConstraintLayout.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.fileCheck.setTag(null);
        this.fileModifyTime.setTag(null);
        this.fileName.setTag(null);
        this.fileSize.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is in every mask of executeBindings (0x25, 0x23, 0x29, 0x31), so a full
                // invalidation rewrites all four bound views.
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
        // Only variable id 149 is known; it goes to setVm, and any other id returns false.
        if (149 == variableId) {
            setVm((com.valdator.mchatmessenger.vm.ItemFileVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.valdator.mchatmessenger.vm.ItemFileVm Vm) {
        // Listening under slot 0 routes the view model's property notifications back through
        // onFieldChange; bit 0x1 is in all four masks, so a new view model refreshes every bound
        // view.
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
                return onChangeVm((com.valdator.mchatmessenger.vm.ItemFileVm) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(com.valdator.mchatmessenger.vm.ItemFileVm Vm, int fieldId) {
        // Each handled field id gets its own bit: 0 sets 0x1 (all views), 20 sets 0x2 (check icon,
        // mask 0x23), 42 sets 0x4 (file name, 0x25), 130 sets 0x8 (size, 0x29) and 81 sets 0x10
        // (modify time, 0x31). Other ids return false and trigger no rebind.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 20: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case 42: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case 130: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
            case 81: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are taken and cleared under the lock, so changes made during this pass are kept
        // for the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmModifyTime = null;
        java.lang.String vmSizeString = null;
        com.valdator.mchatmessenger.vm.ItemFileVm vm = mVm;
        java.lang.String vmFileName = null;
        android.graphics.drawable.Drawable vm1CheckComMchatMchatmessengerRDrawableIcAddFriendCheckVmIsCheckComMchatMchatmessengerRDrawableIcAddFriendDefault = null;
        boolean vmIsCheck = false;

        // 0x3f is the union of every dirty bit this class sets; when none of them is set, all
        // reads are skipped.
        if ((dirtyFlags & 0x3fL) != 0) {

            if ((dirtyFlags & 0x25L) != 0) {

                    if (vm != null) {
                        // read vm.fileName
                        vmFileName = vm.getFileName();
                    }
            }
            // With vm null, vmIsCheck stays false and the default drawable is chosen. Example: if
            // only field 20 changed, the flags are 0x2, so only 0x23 matches and only the check
            // drawable is rebuilt.
            if ((dirtyFlags & 0x23L) != 0) {

                    if (vm != null) {
                        // read vm.check
                        vmIsCheck = vm.isCheck();
                    }
                if((dirtyFlags & 0x23L) != 0) {

                        dirtyFlags |= vmIsCheck ? 0x80L : 0x40L;
                }


                    // read vm.check ? @drawable/ic_add_friend_check : @drawable/ic_add_friend_default
                    vm1CheckComMchatMchatmessengerRDrawableIcAddFriendCheckVmIsCheckComMchatMchatmessengerRDrawableIcAddFriendDefault = vmIsCheck ? (AppCompatResources.getDrawable(fileCheck.getContext(), R.drawable.ic_add_friend_check)) : (AppCompatResources.getDrawable(fileCheck.getContext(), R.drawable.ic_add_friend_default));
            }
            if ((dirtyFlags & 0x29L) != 0) {

                    if (vm != null) {
                        // read vm.sizeString
                        vmSizeString = vm.getSizeString();
                    }
            }
            // A null vm leaves vmModifyTime null for the write below.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (vm != null) {
                        // read vm.modifyTime
                        vmModifyTime = vm.getModifyTime();
                    }
            }
        }
        // Each write uses the same mask as the read that produced its value, so a view is set only
        // from a freshly read value, never from the null or false defaults of a skipped read.
        if ((dirtyFlags & 0x23L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.fileCheck, vm1CheckComMchatMchatmessengerRDrawableIcAddFriendCheckVmIsCheckComMchatMchatmessengerRDrawableIcAddFriendDefault);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fileName, vmFileName);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fileSize, vmSizeString);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fileModifyTime, vmModifyTime);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
