/*
 * Binds a MomentInfoVm to a moment header layout holding a round head image, a nickname text and a
 * sign text. Setting the vm through setVm or setVariable registers a change listener on it, sets
 * dirty bit 0x1 and requests a rebind. executeBindings later copies and clears the dirty bits,
 * reads head, defaultHead, nickName and sign from the vm, and pushes them into the views. The
 * dirty bits are shared by the setter, the change callback and executeBindings, and each of these
 * reads or writes them under a lock on this binding.
 */
package com.valdator.mchatmessenger.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.vm.MomentInfoVm;

public class LayoutMomentHeadBindingImpl extends LayoutMomentHeadBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 4 holds the background image, which has an id but no binding expression, so
        // mapBindings finds it by id rather than by a binding tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_moment_background, 4);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public LayoutMomentHeadBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills an array of 5 slots, one per tagged or
        // listed view, and the private constructor then unpacks that array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutMomentHeadBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot is reserved, and setVm uses it at index 0 to observe the vm.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[4]
            , (com.teltano.bxlib.widget.CircleImageView) bindings[1]
            );
        // Clearing each bound view's tag removes the marker that mapBindings used to locate it.
        this.layoutMomentHead.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills every view even before a vm is
        // set; this replaces the all-ones initial value of mDirtyFlags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the catch-all bit, and the only mask tested in executeBindings (0x3)
                // includes it.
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
        if (149 == variableId) {
            setVm((MomentInfoVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable MomentInfoVm Vm) {
        // Moves the listener at local field 0 from the previous vm to the new one, so the vm's
        // later change notifications arrive in onFieldChange.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // 149 is the same variable id that setVariable routes to this setter.
        notifyPropertyChanged(149);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVm((MomentInfoVm) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(MomentInfoVm Vm, int fieldId) {
        // Only field id 0, a change of the whole object, counts; a notification for a single
        // property returns false and marks nothing dirty.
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
            // Copying and zeroing the flags under the lock means a change made while binding runs
            // marks a fresh pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmNickName = null;
        android.graphics.drawable.Drawable vmDefaultHead = null;
        java.lang.String vmSign = null;
        com.valdator.mchatmessenger.vm.MomentInfoVm vm = mVm;
        java.lang.String vmHead = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With no vm all four values stay null, so both texts are cleared and the head
                // loader receives null for both the url and the fallback drawable.
                if (vm != null) {
                    // read vm.nickName
                    vmNickName = vm.getNickName();
                    // read vm.defaultHead
                    vmDefaultHead = vm.getDefaultHead();
                    // read vm.sign
                    vmSign = vm.getSign();
                    // read vm.head
                    vmHead = vm.getHead();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.valdator.mchatmessenger.mvvm.ImgBindingAdapter.loadHeadThumb(this.layoutMomentHead, vmHead, vmDefaultHead);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, vmNickName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, vmSign);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
}
