/*
 * Keeps the enter-group screen's views in step with an EnterGroupVm. setVm registers the view
 * model in observable slot 0, and onChangeVm turns each of its property changes into a dirty bit.
 * executeBindings reads and clears those bits, then refreshes only the affected views: the group
 * head image, the group name and the count hint. The TextView in slot 4 forwards clicks to
 * vm.enterGroup() through one shared callback. After construction, mDirtyFlags is only read and
 * written inside synchronized(this).
 */
package com.valdator.mchatmessenger.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valdator.mchatmessenger.R;

public class ActivityEnterGroupBindingImpl extends ActivityEnterGroupBinding implements com.valdator.mchatmessenger.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views found by id rather than by binding expression go to fixed slots of the bindings array:
     * the title layout to 5 and the title line view to 6. The root and the bound views fill slots
     * 0 to 4.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.enter_group_title, 5);
        sViewsWithIds.put(R.id.enter_group_title_line, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView4;
    // listeners
    private final android.view.View.OnClickListener mCallback15;
    // dirty flag
    private long mDirtyFlags = -1L;

    public ActivityEnterGroupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven is the size of the bindings array, one slot for each index 0 to 6 read in the
        // private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityEnterGroupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots; slot 0 holds the view model registered in
        // setVm.
        super(bindingComponent, root, 1
            , (com.teltano.bxlib.widget.CircleImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (com.valdator.mchatmessenger.widget.TitleLayout) bindings[5]
            , (android.view.View) bindings[6]
            );
        // Clearing the tags drops the markers mapBindings used to locate these views.
        this.enterGroupHead.setTag(null);
        this.enterGroupHint.setTag(null);
        this.enterGroupName.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback15 = new com.valdator.mchatmessenger.generated.callback.OnClickListener(this, 1);
        // Schedules the first binding pass, even before any view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only invalidateAll sets 0x20. The masks 0x27, 0x29 and 0x31 all include it, so
                // it refreshes every view, and it alone attaches the click listener.
                mDirtyFlags = 0x20L;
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
        // 149 is the variable id that notifyPropertyChanged also uses for vm. Any other id leaves
        // the binding unchanged and returns false.
        if (149 == variableId) {
            setVm((com.valdator.mchatmessenger.vm.EnterGroupVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.valdator.mchatmessenger.vm.EnterGroupVm Vm) {
        // Registration moves the property-change listener off the old model before the field is
        // stored, so later changes arrive in onFieldChange with local id 0.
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
                return onChangeVm((com.valdator.mchatmessenger.vm.EnterGroupVm) object, fieldId);
        }
        return false;
    }
    /**
     * Maps the model's property ids to dirty bits: 0 (the whole object) to 0x1, 32 to 0x2, 51 to
     * 0x4, 52 to 0x8 and 50 to 0x10. Unknown ids return false, so no rebind is requested. In
     * executeBindings, 0x2 and 0x4 redraw the head, 0x8 the name and 0x10 the hint.
     */
    private boolean onChangeVm(com.valdator.mchatmessenger.vm.EnterGroupVm Vm, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 32) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 51) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 52) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 50) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking and zeroing the flags in one locked step means bits set by changes during this
        // pass survive for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmGroupHead = null;
        android.graphics.drawable.Drawable vmDefaultHead = null;
        java.lang.String vmGroupCountHint = null;
        com.valdator.mchatmessenger.vm.EnterGroupVm vm = mVm;
        java.lang.String vmGroupName = null;

        // 0x3f covers all six bits; when none is set, no getter is called.
        if ((dirtyFlags & 0x3fL) != 0) {


            // Example: a change to property 51 sets 0x4. Since 0x4 & 0x27 is non-zero, both head
            // values are re-read and loadHeadThumb runs, while the name and hint are left alone.
            if ((dirtyFlags & 0x27L) != 0) {

                    // With a null vm the locals stay null, and the views are still set, with null
                    // values.
                    if (vm != null) {
                        // read vm.groupHead
                        vmGroupHead = vm.getGroupHead();
                        // read vm.defaultHead
                        vmDefaultHead = vm.getDefaultHead();
                    }
            }
            if ((dirtyFlags & 0x29L) != 0) {

                    if (vm != null) {
                        // read vm.groupName
                        vmGroupName = vm.getGroupName();
                    }
            }
            if ((dirtyFlags & 0x31L) != 0) {

                    if (vm != null) {
                        // read vm.groupCountHint
                        vmGroupCountHint = vm.getGroupCountHint();
                    }
            }
        }
        if ((dirtyFlags & 0x27L) != 0) {

            com.valdator.mchatmessenger.mvvm.ImgBindingAdapter.loadHeadThumb(this.enterGroupHead, vmGroupHead, vmDefaultHead);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.enterGroupHint, vmGroupCountHint);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.enterGroupName, vmGroupName);
        }
        // The listener is attached only on a full invalidation, not on each view-model change.
        if ((dirtyFlags & 0x20L) != 0) {

            this.mboundView4.setOnClickListener(mCallback15);
        }
    }
    // callback impl
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.valdator.mchatmessenger.vm.EnterGroupVm vm = mVm;
        // vm != null
        boolean vmJavaLangObjectNull = false;



        // A click with no view model set is ignored. sourceId is not consulted because this
        // binding has a single callback.
        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {


            vm.enterGroup();
        }
    }
}
