/*
 * Concrete binding for the af-gesture layout: it collects the root and ten views that have ids in
 * one pass, hands them to the parent constructor, and tracks pending work in a bit mask.
 * invalidateAll, onChangeVm and executeBindings share mDirtyFlags under a lock on this. A full
 * invalidation sets bit 0x2, and a change on the vm sets bit 0x1. executeBindings writes nothing
 * to the views and only clears the mask, so hasPendingBindings is false after each pass.
 */
package com.valdator.mchatmessenger.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.vm.GestureVm;

public class ActivityCreateAfGestureBindingImpl extends ActivityCreateAfGestureBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 is the root, so the ids take
        // 1 to 10 and the array needs 11 entries.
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

    public ActivityCreateAfGestureBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and fills the 11 slots by these ids; for example, the view
        // with id lockPatternView lands in slot 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityCreateAfGestureBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves a single observable slot, number 0, which onFieldChange routes to
        // onChangeVm; each cast must match the view's real type in the layout, otherwise
        // construction throws ClassCastException.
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
        // Clears the root's tag before setRootTag stores this binding on root, so the binding can
        // be looked up from the view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The field initializer left every bit set; this call narrows the mask to 0x2 and requests
        // the first rebind.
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
        // Reads the mask under the same lock its writers use.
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
        // Only variable id 149 is accepted; any other id returns false and changes nothing, and a
        // value that is not a GestureVm throws ClassCastException.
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
        // Stores the model in the inherited field that getVm returns.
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
        // Only field id 0 sets the vm bit; for example, fieldId 0 turns a mask of 0x2 into 0x3 and
        // returns true, while any other id returns false.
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
            // Resetting to 0 drops both bits at once, so hasPendingBindings stays false until
            // invalidateAll or onChangeVm sets a bit again.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with all 64 bits set; instance initializers run right after the super constructor, so
     * invalidateAll in the constructor then replaces this value with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
}
