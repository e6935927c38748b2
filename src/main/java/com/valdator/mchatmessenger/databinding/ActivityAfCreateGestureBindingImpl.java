/*
 * Concrete binding for the gesture-creation layout. It locates fifteen views once, keeps the root
 * privately, and stores a GestureVm when one is set. No view property depends on the Vm, so
 * executeBindings only clears the dirty flags. onFieldChange sets bit 0x1 when a BR._all change
 * arrives for the Vm slot.
 */
package com.valdator.mchatmessenger.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valdator.mchatmessenger.BR;
import com.valdator.mchatmessenger.R;

public class ActivityAfCreateGestureBindingImpl extends ActivityAfCreateGestureBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Fourteen ids map to slots 1 to 14; slot 0 is the root RelativeLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.gesture_title, 1);
        sViewsWithIds.put(R.id.lin_lockPatterIndicator, 2);
        sViewsWithIds.put(R.id.lockPatterIndicator, 3);
        sViewsWithIds.put(R.id.messageTv, 4);
        sViewsWithIds.put(R.id.lin_bottom, 5);
        sViewsWithIds.put(R.id.ll_pattern_draw, 6);
        sViewsWithIds.put(R.id.reset, 7);
        sViewsWithIds.put(R.id.confirm, 8);
        sViewsWithIds.put(R.id.ll_psw_switch, 9);
        sViewsWithIds.put(R.id.tv_delete_gesture, 10);
        sViewsWithIds.put(R.id.tv_create_password, 11);
        sViewsWithIds.put(R.id.line, 12);
        sViewsWithIds.put(R.id.lin_lockPatternView, 13);
        sViewsWithIds.put(R.id.lockPatternView, 14);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityAfCreateGestureBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityAfCreateGestureBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observation slot, number 0, which onFieldChange treats as the Vm.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[8]
            , (com.valdator.mchatmessenger.widget.TitleLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[13]
            , (android.view.View) bindings[12]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[9]
            , (com.star.lockpattern.widget.LockPatternIndicator) bindings[3]
            , (com.star.lockpattern.widget.LockPatternView) bindings[14]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            );
        // The root is cast to RelativeLayout, and its lookup tag is cleared before the first
        // invalidateAll.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the invalidate-all flag; 0x1 belongs to the Vm.
                mDirtyFlags = 0x2L;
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
        // 149 is the id accepted for the Vm variable. A non-null value of another type fails the
        // cast with a ClassCastException.
        if (149 == variableId) {
            setVm((com.valdator.mchatmessenger.vm.GestureVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.valdator.mchatmessenger.vm.GestureVm Vm) {
        // Only stores the reference for getVm. executeBindings reads no view-model values, and
        // nothing here sets a dirty bit or requests a rebind.
        this.mVm = Vm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only slot handled; any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeVm((com.valdator.mchatmessenger.vm.GestureVm) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(com.valdator.mchatmessenger.vm.GestureVm Vm, int fieldId) {
        // Only BR._all changes mark bit 0x1; other field ids are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // A pass only resets the flags, so hasPendingBindings returns false afterward until
        // something sets a bit again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Vm
    flag mapping end*/
}
