/*
 * Concrete binding for the gesture layout: it resolves the root and ten views with ids in a single
 * walk, passes them up to the parent, and records pending work in the bit mask mDirtyFlags.
 * invalidateAll, onChangeVm and executeBindings each touch that mask while holding the lock on
 * this. Bit 0x2 stands for a full refresh and bit 0x1 for a vm change. executeBindings updates no
 * view; it only zeroes the mask, ending any pending state.
 */
package com.valdator.mchatmessenger.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.vm.GestureVm;

public class ActivityCreateGestureBindingImpl extends ActivityCreateGestureBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Gives each id a slot in the bindings array, numbered 1 to 10, because slot 0 holds the
        // root; that makes 11 slots in total.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.gesture_title, 1);
        sViewsWithIds.put(R.id.lin_lockPatterIndicator, 2);
        sViewsWithIds.put(R.id.lockPatterIndicator, 3);
        sViewsWithIds.put(R.id.messageTv, 4);
        sViewsWithIds.put(R.id.lin_bottom, 5);
        sViewsWithIds.put(R.id.reset, 6);
        sViewsWithIds.put(R.id.confirm, 7);
        sViewsWithIds.put(R.id.line, 8);
        sViewsWithIds.put(R.id.lin_lockPatternView, 9);
        sViewsWithIds.put(R.id.lockPatternView, 10);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityCreateGestureBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One pass of mapBindings over root fills all 11 slots; for example, the view with id
        // messageTv ends up in slot 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityCreateGestureBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, number 0, is reserved and handled by onChangeVm; a cast that
        // disagrees with the layout's real view type makes construction fail with
        // ClassCastException.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[7]
            , (com.valdator.mchatmessenger.widget.TitleLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[9]
            , (android.view.View) bindings[8]
            , (com.star.lockpattern.widget.LockPatternIndicator) bindings[3]
            , (com.star.lockpattern.widget.LockPatternView) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The root's tag is cleared first, then setRootTag records this binding on root so it can
        // be found from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones value from the field initializer with 0x2 and schedules the first
        // rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Uses the same lock as the writers, so the check sees their latest mask.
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
        // Accepts only id 149; for any other id it returns false without changes, and a value that
        // is not a GestureVm raises ClassCastException.
        if (149 == variableId) {
            setVm((GestureVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable GestureVm Vm) {
        // Keeps the model in the parent's field, where getVm reads it.
        super.mVm = Vm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVm((GestureVm) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(GestureVm Vm, int fieldId) {
        // Field id 0 is the only one that marks the vm bit; for example, a mask of 0x2 becomes 0x3
        // and the method returns true, and other ids return false.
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
        synchronized(this) {
            // Zeroing clears both bits together, so no binding is pending until invalidateAll or
            // onChangeVm sets one.
            mDirtyFlags = 0;
        }
    }
    /**
     * All 64 bits are set at first; because this initializer runs before the constructor body, the
     * constructor's invalidateAll then sets it to 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
}
