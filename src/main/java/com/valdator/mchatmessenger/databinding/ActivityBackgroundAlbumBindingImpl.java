/*
 * Connects the album background screen's layout to an AlbumVm. The static table assigns view ids
 * to slots in the bindings array, and the constructors take the views out of that array.
 * mDirtyFlags records pending work: invalidateAll and onChangeVm set bits under the object lock,
 * and executeBindings takes the bits and clears them. hasPendingBindings is therefore true between
 * a change and the next pass. No view property is written from vm during a pass.
 */
package com.valdator.mchatmessenger.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.vm.AlbumVm;

/**
 * Binding for activity_background_album: a root LinearLayout holding a TitleLayout and a
 * RecyclerView, with a single variable, vm.
 */
public class ActivityBackgroundAlbumBindingImpl extends ActivityBackgroundAlbumBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are view ids and values are indexes into the bindings array. Index 0 is the root,
        // so the numbering starts at 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.list, 2);
    }

    @NonNull
    private final LinearLayout mboundView0;

    public ActivityBackgroundAlbumBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 3 slots: the root plus the two id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityBackgroundAlbumBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields. Only slot 0, used for vm, is handled in
        // onFieldChange.
        super(bindingComponent, root, 1
                , (androidx.recyclerview.widget.RecyclerView) bindings[2]
                , (com.valdator.mchatmessenger.widget.TitleLayout) bindings[1]
                );
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's tag is cleared, then setRootTag records this binding on root so that a later
        // lookup from that view finds it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starting with a full invalidate means the first pass runs without any variable being
        // set.
        invalidateAll();
    }

    @Override
    public void setVm(@Nullable AlbumVm vm) {
        // Only the field is stored. No observer is registered and no dirty bit is set, so setting
        // vm alone does not schedule a pass.
        this.mVm = vm;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the whole-layout bit from the flag mapping. It is assigned rather than ORed,
            // so any earlier bits are dropped.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        switch (variableId) {
            // 149 is the vm id. Any other id returns false, so the caller knows the variable does
            // not belong to this layout.
            case 149 /*vm*/:
            setVm((AlbumVm) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
            return onChangeVm((AlbumVm) object, fieldId);
        }
        return false;
    }

    private boolean onChangeVm(AlbumVm vm, int fieldId) {
        // Field id 0 is a change of the whole object. Any other field id returns false, so no
        // rebind is requested.
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 0x1 marks vm as changed and makes hasPendingBindings true until the next
                // pass.
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are taken and cleared under the lock so that a change arriving during
            // binding sets fresh bits instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
