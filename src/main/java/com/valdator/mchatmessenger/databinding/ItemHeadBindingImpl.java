/*
 * Keeps the layout's single ImageView in step with the current HeadVm. setVm registers the vm
 * under local field 0. Later notifications from the vm reach onChangeVm, which maps the
 * whole-object id and two property ids to bits 0x1, 0x2 and 0x4, while invalidateAll uses 0x8.
 * executeBindings snapshots and clears those bits under the lock before it reloads the image.
 * Every method that touches the flags synchronizes on the instance.
 */
package com.valdator.mchatmessenger.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.mvvm.ImgBindingAdapter;
import com.valdator.mchatmessenger.vm.HeadVm;

/**
 * Binds a HeadVm to the item_head layout; the vm's head and default head drive the single
 * ImageView through ImgBindingAdapter.loadHeadThumb.
 */
public class ItemHeadBindingImpl extends ItemHeadBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is looked up by id: the root and the image are both bound views, at slots 0 and
        // 1, hence the count of 2.
        sViewsWithIds = null;
    }

    @NonNull
    private final ConstraintLayout mConstraintLayout;

    @NonNull
    private final ImageView head;

    public ItemHeadBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemHeadBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves the observed slot that setVm uses. No views go to the base class, so the
        // image is held in this class's own head field.
        super(bindingComponent, root, 1
                );
        this.mConstraintLayout = (ConstraintLayout) bindings[0];
        this.mConstraintLayout.setTag(null);
        this.head = (ImageView) bindings[1];
        // The image's tag is cleared and the root is tagged with this binding before invalidateAll
        // schedules the first pass.
        this.head.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Plain assignment is enough here, because 0x8 alone already falls inside the 0xf mask
        // checked in executeBindings.
        synchronized(this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit left by setVm, onFieldChange or invalidateAll means a binding pass is still
            // owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 149 is the binding id of the vm variable
        if (149 == variableId) {
            // The cast throws ClassCastException if an object other than a HeadVm is passed under
            // id 149.
            setVm((HeadVm) variable);
        }
        else {
            // False tells the caller that this binding has no variable with that id.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable HeadVm Vm) {
        // Moves the property listener to the new vm before storing it, so its changes reach
        // onFieldChange under local id 0. A null vm only drops the old listener.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of the binding hear about the new vm before the rebind is requested.
        notifyPropertyChanged(149);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local id 0 exists, matching the count passed to super.
        switch (localFieldId) {
            case 0 :
            return onChangeVm((HeadVm) object, fieldId);
        }
        return false;
    }

    private boolean onChangeVm(HeadVm Vm, int fieldId) {
        // 0: whole object, 32 and 56: observed properties of the vm
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 32) {
            // Example: a notification for property 32 sets 0x2, and 0x2 & 0xf is nonzero, so the
            // next pass reloads the image.
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 56) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // Other property ids of the vm are ignored and schedule no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock. A change arriving during this pass sets fresh bits
        // and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        HeadVm vm = mVm;
        String vmHead = null;
        Drawable vmDefaultHead = null;

        // Every dirty bit feeds the same ImageView, so any change reloads head and default head
        // together.
        if ((dirtyFlags & 0xfL) != 0) {
            // With no vm, loadHeadThumb still runs, with a null head and a null drawable.
            if (vm != null) {
                // Both getters are called on the same local snapshot of mVm, so one pass never
                // mixes values from two different vms.
                vmHead = vm.getHead();
                vmDefaultHead = vm.getDefaultHead();
            }
        }
        if ((dirtyFlags & 0xfL) != 0) {
            // loadHeadThumb receives both values even when only one property changed.
            ImgBindingAdapter.loadHeadThumb(this.head, vmHead, vmDefaultHead);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
