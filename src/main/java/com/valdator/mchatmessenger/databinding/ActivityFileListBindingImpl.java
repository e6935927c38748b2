/*
 * Binds the file-list screen to a FileListVm. The selection summary shows the selected_text string
 * followed by the formatted total size. The send TextView is enabled only when the selected count
 * is above zero, and then shows the confirm text with the count in brackets. setVm and the model's
 * change events set dirty bits under synchronized(this); executeBindings snapshots them and
 * recomputes only the values whose bits are set. No click listeners are attached here.
 */
package com.valdator.mchatmessenger.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valdator.mchatmessenger.R;

public class ActivityFileListBindingImpl extends ActivityFileListBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The title, title line, recycler and recycler line are found by id into slots 3 to 6.
        // Slots 1 and 2 hold the two bound text views, and slot 0 holds the root.
        sViewsWithIds.put(R.id.file_list_title, 3);
        sViewsWithIds.put(R.id.title_line, 4);
        sViewsWithIds.put(R.id.file_list_recycler, 5);
        sViewsWithIds.put(R.id.file_list_recycler_line, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = -1L;

    public ActivityFileListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityFileListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, used by the view model registered in setVm.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.view.View) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (com.valdator.mchatmessenger.widget.TitleLayout) bindings[3]
            , (android.view.View) bindings[4]
            );
        this.fileListSelectSize.setTag(null);
        this.fileListSend.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-refresh bit. It is part of both 0xd and 0xb, so an invalidation
                // recomputes both the send button and the size text.
                mDirtyFlags = 0x8L;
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
            setVm((com.valdator.mchatmessenger.vm.FileListVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.valdator.mchatmessenger.vm.FileListVm Vm) {
        // Moves the change listener to the new model, so its property events reach onFieldChange
        // under local id 0.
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
                return onChangeVm((com.valdator.mchatmessenger.vm.FileListVm) object, fieldId);
        }
        return false;
    }
    /**
     * Property id 0 (the whole object) sets 0x1, 114 sets 0x2 and 113 sets 0x4. In
     * executeBindings, 0x2 refreshes only the size text and 0x4 only the send button. Other ids
     * return false and request no rebind.
     */
    private boolean onChangeVm(com.valdator.mchatmessenger.vm.FileListVm Vm, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 114) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 113) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset under the lock, so bits set while this pass runs are kept for the
        // next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String fileListSendLeftBrackets = null;
        // These defaults apply when vm is null: count 0 gives a disabled send button with the
        // plain confirm text, and size 0.0 is still formatted and shown.
        int vmSelectCount = 0;
        double vmSelectFileSize = 0.0;
        java.lang.String vmSend = null;
        java.lang.String fileListSendRightBrackets = null;
        java.lang.String vmSelectedSizeText = null;
        boolean vmSelectCountPositive = false;
        java.lang.String fileListSendConfirm = null;
        java.lang.String fileListSelectSizeSelectedText = null;
        com.valdator.mchatmessenger.vm.FileListVm vm = mVm;
        java.lang.String vmSelectFileSizeStr = null;
        java.lang.String fileListSendText = null;

        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xdL) != 0) {

                    if (vm != null) {
                        // read vm.selectCount
                        vmSelectCount = vm.getSelectCount();
                    }


                    // read (vm.selectCount) > (0)
                    vmSelectCountPositive = (vmSelectCount) > (0);
                // 0x10 and 0x20 are set only on the local copy, never on mDirtyFlags, to record
                // which branch of the count check was taken. 0x20 later triggers building the
                // bracketed text.
                if((dirtyFlags & 0xdL) != 0) {
                    if(vmSelectCountPositive) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
            }
            // Example: a change to property 114 sets 0x2. 0x2 & 0xb is non-zero but 0x2 & 0xd is
            // zero, so only the size text is rebuilt.
            if ((dirtyFlags & 0xbL) != 0) {

                    if (vm != null) {
                        // read vm.selectFileSize
                        vmSelectFileSize = vm.getSelectFileSize();
                    }


                    fileListSelectSizeSelectedText = fileListSelectSize.getResources().getString(R.string.selected_text);


                    vmSelectFileSizeStr = com.valdator.mchatmessenger.util.StringUtils.getFileSize(vmSelectFileSize);

                    // selected_text + formatted file size
                    vmSelectedSizeText = (fileListSelectSizeSelectedText) + (vmSelectFileSizeStr);
            }
        }
        // Example: selectCount 3 takes this branch and produces the confirm string, the
        // left-bracket string, 3 and the right-bracket string, joined in that order.
        if ((dirtyFlags & 0x20L) != 0) {

                fileListSendConfirm = fileListSend.getResources().getString(R.string.confirm);

                fileListSendLeftBrackets = fileListSend.getResources().getString(R.string.left_brackets);

                fileListSendRightBrackets = fileListSend.getResources().getString(R.string.right_brackets);

                // confirm + "(" + selectCount + ")"
                vmSend = ((fileListSendConfirm) + (fileListSendLeftBrackets) + (vmSelectCount)) + (fileListSendRightBrackets);
        }
        // A count of 0 or below falls back to the confirm string alone.
        if ((dirtyFlags & 0xdL) != 0) {
            if(vmSelectCountPositive) {
                    fileListSendText = vmSend;
            }
            else {
                    fileListSendText = fileListSend.getResources().getString(R.string.confirm);
            }
        }

        if ((dirtyFlags & 0xbL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fileListSelectSize, vmSelectedSizeText);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The enabled state and the text are both keyed to 0xd, so they always change in the
            // same pass.
            this.fileListSend.setEnabled(vmSelectCountPositive);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fileListSend, fileListSendText);
        }
    }
}
