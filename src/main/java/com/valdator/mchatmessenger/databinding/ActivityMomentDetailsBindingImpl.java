/*
 * Binds a MomentDetailVm to the details screen by passing it into an included item_moments layout,
 * whose own binding draws the content. A new view model or a whole-object change on it sets a
 * dirty bit. executeBindings then forwards the view model to the child and runs the child's
 * pending bindings in the same pass. invalidateAll, hasPendingBindings and setLifecycleOwner are
 * each passed on to the child so both bindings stay in step.
 */
package com.valdator.mchatmessenger.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valdator.mchatmessenger.R;

public class ActivityMomentDetailsBindingImpl extends ActivityMomentDetailsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized to the 4 binding slots. The include sits inside slot 1 (the ScrollView), and its
        // binding is placed at slot 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(1, 
            new String[] {"item_moments"},
            new int[] {2},
            new int[] { com.valdator.mchatmessenger.R.layout.item_moments});
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the title is looked up by id, at slot 3.
        sViewsWithIds.put(R.id.moment_details_title, 3);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView1;
    @NonNull
    private final com.valdator.mchatmessenger.databinding.ItemMomentsBinding mboundView11;

    public ActivityMomentDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityMomentDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 observer slot, used for the view model. The container is the root at slot 0.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.valdator.mchatmessenger.widget.TitleLayout) bindings[3]
            );
        this.activityMomentsContainer.setTag(null);
        this.mboundView1 = (android.widget.ScrollView) bindings[1];
        this.mboundView1.setTag(null);
        // Slot 2 holds the child binding, not a View. setContainedBinding links it to this
        // binding.
        this.mboundView11 = (com.valdator.mchatmessenger.databinding.ItemMomentsBinding) bindings[2];
        setContainedBinding(this.mboundView11);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the initial-bind bit, which forces the view model into the child on the
                // first pass.
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated too, so it redraws in full on the next pass.
        mboundView11.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending only in the child still counts as pending here.
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (149 == variableId) {
            setVm((com.valdator.mchatmessenger.vm.MomentDetailVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.valdator.mchatmessenger.vm.MomentDetailVm Vm) {
        // Observer slot 0 follows the current view model.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(149);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the child the same lifecycle owner, so its lifecycle-aware bindings follow the
        // same lifecycle.
        mboundView11.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVm((com.valdator.mchatmessenger.vm.MomentDetailVm) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(com.valdator.mchatmessenger.vm.MomentDetailVm Vm, int fieldId) {
        // Only fieldId 0 marks the view model dirty. Other ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.valdator.mchatmessenger.vm.MomentDetailVm Vm = mVm;

        if ((dirtyFlags & 0x3L) != 0) {



                if ((dirtyFlags & 0x3L) != 0) {

                    // The child receives Vm, including null, whenever bit 0x1 or 0x2 was set.
                    this.mboundView11.setVm(Vm);
                }
        }
        // Runs on every pass, so changes pending only inside the child are applied even when
        // nothing here was dirty.
        executeBindingsOn(mboundView11);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
}
