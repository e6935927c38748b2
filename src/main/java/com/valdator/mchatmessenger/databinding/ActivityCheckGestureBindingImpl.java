/*
 * Binds a GestureVm to the gesture-check screen, where the only bound behaviour is a click on the
 * forget-gesture text, which calls forgetGesture on the current Vm. The constructor builds one
 * click callback with source id 1 and invalidateAll marks the 0x2 bit, so the first
 * executeBindings attaches that callback to forgetGesture. Setting or changing the Vm marks the
 * 0x1 bit, but no view reads it, so Vm changes alter nothing on screen. Each click reads mVm at
 * that moment, so a Vm set after the first pass is still used.
 */
package com.valdator.mchatmessenger.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.vm.GestureVm;

public class ActivityCheckGestureBindingImpl extends ActivityCheckGestureBinding implements com.valdator.mchatmessenger.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts; the static table gives slots 2 to 5 to id-only views, and slots 0
        // and 1 hold the root and forgetGesture.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.check_gesture_title, 2);
        sViewsWithIds.put(R.id.lin_lockPatternView, 3);
        sViewsWithIds.put(R.id.lockPatternView, 4);
        sViewsWithIds.put(R.id.messageTv, 5);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback45;

    public ActivityCheckGestureBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityCheckGestureBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local id, the Vm; bindings[1] is the only view with a binding expression.
        super(bindingComponent, root, 1
            , (com.valdator.mchatmessenger.widget.TitleLayout) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (com.star.lockpattern.widget.LockPatternView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        // Only the bound views have their mapping tags cleared.
        this.forgetGesture.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback45 = new com.valdator.mchatmessenger.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit executeBindings tests, so a full invalidation just attaches
                // the click listener again.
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
        // 149 is the id of the "vm" variable
        if (149 == variableId) {
            setVm((com.valdator.mchatmessenger.vm.GestureVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable GestureVm Vm) {
        // Local id 0 observes the Vm; registering the new one drops the listener on any earlier
        // Vm.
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
                return onChangeVm((GestureVm) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(GestureVm Vm, int fieldId) {
        // fieldId 0 means every property changed; the 0x1 bit this sets is never tested in
        // executeBindings, so no view is updated.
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
        // Bits are copied and cleared under the lock so changes during this pass are kept for the
        // next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.valdator.mchatmessenger.vm.GestureVm vm = mVm;
        // Set only by invalidateAll, so the listener is attached on the first pass and after each
        // full invalidation, not on each Vm change.
        if ((dirtyFlags & 0x2L) != 0) {
            this.forgetGesture.setOnClickListener(mCallback45);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // vm
        GestureVm vm = mVm;
        // vm != null
        boolean vmJavaLangObjectNull = false;

        // A click made before any Vm is set, or after it is set to null, does nothing.
        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {
            vm.forgetGesture();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
}
