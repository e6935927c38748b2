/*
 * Binds a MomentAlbumVm to the moment-album screen and keeps the commit TextView's text and
 * enabled state in step with the size of the view model's selectedList. setVm and the two change
 * callbacks set bits in mDirtyFlags and request a rebind. executeBindings later takes and clears
 * those bits under the lock and recomputes the label. Observer slot 1 watches the view model and
 * slot 0 watches its selectedList. Slot 0 is re-pointed at the current list each time the label is
 * recomputed, so a replaced list is watched in place of the old one.
 */
package com.valdator.mchatmessenger.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valdator.mchatmessenger.R;

public class ActivityMomentAlbumBindingImpl extends ActivityMomentAlbumBinding {

    /**
     * Null because this layout includes no other layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to indexes in the bindings array: the title goes to index 2 and the
        // recycler to index 3. Indexes 0 and 1 (root layout and commit TextView) are filled by
        // mapBindings without an id entry.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.moment_album_title, 2);
        sViewsWithIds.put(R.id.moment_album_recycler, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityMomentAlbumBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and returns an array of 4 views, indexed as
        // sViewsWithIds and the constructor below expect.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityMomentAlbumBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observer slots used (0 for the list, 1 for the view model). The views
        // are passed in superclass order: commit TextView from index 1, recycler from index 3,
        // title from index 2.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.valdator.mchatmessenger.widget.TitleLayout) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Tags are cleared once the views have been looked up.
        this.mboundView0.setTag(null);
        this.momentAlbumCommit.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills the commit view even before
        // any view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x4 is the initial-bind bit and lies inside the 0x7
                // mask, so the full recompute runs even with a null view model.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a rebind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 149 is the id this binding accepts for its vm variable. Any other id returns false, so
        // the caller knows the variable was not handled.
        if (149 == variableId) {
            setVm((com.valdator.mchatmessenger.vm.MomentAlbumVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.valdator.mchatmessenger.vm.MomentAlbumVm Vm) {
        // Moves observer slot 1 onto the new view model, so its change notifications arrive
        // through onFieldChange case 1.
        updateRegistration(1, Vm);
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Fires the same id 149 that setVariable accepts, so observers of this binding's vm
        // property are told it changed.
        notifyPropertyChanged(149);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the observer slot that fired: 0 is the selected list and 1 is the view
        // model.
        switch (localFieldId) {
            case 0 :
                return onChangeVmSelectedList((androidx.databinding.ObservableArrayList<com.valdator.mchatmessenger.bean.AlbumBean>) object, fieldId);
            case 1 :
                return onChangeVm((com.valdator.mchatmessenger.vm.MomentAlbumVm) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmSelectedList(androidx.databinding.ObservableArrayList<com.valdator.mchatmessenger.bean.AlbumBean> VmSelectedList, int fieldId) {
        // Only fieldId 0 marks the list dirty. Other ids return false and cause no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVm(com.valdator.mchatmessenger.vm.MomentAlbumVm Vm, int fieldId) {
        // Only fieldId 0 on the view model counts, so notifications carrying any other field id
        // are ignored here.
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
            // Copying and clearing under the lock means a change that arrives during this pass
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.valdator.mchatmessenger.vm.MomentAlbumVm Vm = mVm;
        androidx.databinding.ObservableArrayList<com.valdator.mchatmessenger.bean.AlbumBean> VmSelectedList = null;
        int vmSelectedListSize = 0;
        boolean vmSelectedListSizeOverZero = false;
        java.lang.String sendWithCount = null;
        java.lang.String commitText = null;

        // 0x7 covers a list change, a view-model change and the initial bind.
        if ((dirtyFlags & 0x7L) != 0) {
                // read Vm.selectedList
                VmSelectedList = (Vm != null) ? Vm.selectedList : null;
                // Re-points slot 0 at the current list. When Vm is null this passes null, and the
                // list is no longer watched.
                updateRegistration(0, VmSelectedList);
                if (VmSelectedList != null) {
                    // read Vm.selectedList.size()
                    vmSelectedListSize = VmSelectedList.size();
                }
                // read Vm.selectedList.size() > 0
                vmSelectedListSizeOverZero = (vmSelectedListSize) > (0);

                // Bits 0x10 and 0x8 live only in the local copy and record which branch of the
                // label is needed this pass.
                if(vmSelectedListSizeOverZero) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
        }
        if ((dirtyFlags & 0x10L) != 0) {
                // read @string/send + @string/left_brackets + Vm.selectedList.size() + @string/right_brackets
                sendWithCount = ((this.momentAlbumCommit.getResources().getString(R.string.send)) + (this.momentAlbumCommit.getResources().getString(R.string.left_brackets)) + (vmSelectedListSize)) + (this.momentAlbumCommit.getResources().getString(R.string.right_brackets));
        }
        if ((dirtyFlags & 0x7L) != 0) {
                // With 0 selected, the label falls back to the plain send string.
                commitText = ((vmSelectedListSizeOverZero) ? (sendWithCount) : (this.momentAlbumCommit.getResources().getString(R.string.send)));

            // The commit view is disabled whenever nothing is selected.
            this.momentAlbumCommit.setEnabled(vmSelectedListSizeOverZero);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.momentAlbumCommit, commitText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Vm.selectedList
        flag 1 (0x2L): Vm
        flag 2 (0x4L): null
        flag 3 (0x8L): Vm.selectedList.size() > 0 ? @string/send + @string/left_brackets + Vm.selectedList.size() + @string/right_brackets : @string/send == false
        flag 4 (0x10L): Vm.selectedList.size() > 0 ? @string/send + @string/left_brackets + Vm.selectedList.size() + @string/right_brackets : @string/send == true
    flag mapping end*/
}
