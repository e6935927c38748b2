/*
 * Binds the verify-retrieve-code screen by forwarding one InputVerificationData into the included
 * layout_verify_code binding. setData, or setVariable with id 31, registers the object in observer
 * slot 0, sets bit 1 and requests a rebind. A field-0 notice from the object also sets bit 1,
 * through onFieldChange and onChangeData. invalidateAll sets bit 2 and invalidates the include as
 * well. executeBindings forwards the data when either bit is set and then runs the include's own
 * pass, and hasPendingBindings counts pending work in either binding.
 */
package com.valdator.mchatmessenger.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.data.InputVerificationData;

/**
 * Binding for the activity_verify_retrieve_code layout. It observes one InputVerificationData and
 * passes it to the included layout_verify_code binding. The title and tip views are only exposed
 * as references.
 */
public class ActivityVerifyRetrieveCodeBindingImpl extends ActivityVerifyRetrieveCodeBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Size 4 matches the bindings array length. setIncludes at index 0 places the include
        // under the root and puts its binding in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0,
                new String[] {"layout_verify_code"},
                new int[] {1},
                new int[] {R.layout.layout_verify_code});
        // Slots 2 and 3 hold the title and the tip. Slot 1 is taken by the include and slot 0 by
        // the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.verify_retrieve_title, 2);
        sViewsWithIds.put(R.id.verify_retrieve_tip, 3);
    }

    @Nullable
    private final LayoutVerifyCodeBinding mboundView0;

    @NonNull
    private final ConstraintLayout mboundView01;

    public ActivityVerifyRetrieveCodeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityVerifyRetrieveCodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves the single observer slot used for the data object. The tip (3) is passed
        // before the title (2) to match the parent constructor's order.
        super(bindingComponent, root, 1
                , (android.widget.TextView) bindings[3]
                , (com.valdator.mchatmessenger.widget.TitleLayout) bindings[2]
                );
        this.mboundView0 = ((LayoutVerifyCodeBinding) bindings[1]);
        setContainedBinding(this.mboundView0);
        this.mboundView01 = ((ConstraintLayout) bindings[0]);
        this.mboundView01.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Flags are read and cleared under the lock, so bits that setData sets while this pass
        // runs are kept for the next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // mData is read after the lock is released, so a racing setData may already be visible
        // here; its bit 1 still causes one more pass.
        InputVerificationData data = this.mData;
        // Either a new data object (bit 1) or a full invalidation (bit 2) pushes the data,
        // possibly null, into the included binding.
        if ((dirtyFlags & 0x3) != 0) {
            // Example: right after construction the flags are 2, and 2 & 3 = 2, so the include
            // receives the still-null mData. After setData(d) the flags are 1, and it receives d.
            this.mboundView0.setData(data);
        }
        // The included binding is flushed after it has received the data, in the same pass.
        executeBindingsOn(this.mboundView0);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L)
            return true;
        }
        // Pending work in the included binding also counts as pending here.
        if (this.mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The flags are assigned, not OR-ed, so pending bits are replaced by bit 2. The 0x3
            // mask in executeBindings still covers bit 2.
            this.mDirtyFlags = 2L;
        }
        // The include is invalidated as well, so its own full pass runs when executeBindingsOn
        // reaches it.
        this.mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
            return onChangeData((InputVerificationData) object, fieldId);
            default:
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only id 31 is accepted. Any other id returns false and leaves the binding unchanged.
        if (31 == variableId) {
            // A value of another type throws ClassCastException here, before any registration or
            // flag change happens.
            setData((InputVerificationData) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setData(@Nullable InputVerificationData data) {
        // Slot 0 must match case 0 in onFieldChange. Re-registering drops the listener on the
        // previous object and observes the new one, or nothing when the new one is null.
        updateRegistration(0, data);
        this.mData = data;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        // This is the same id that setVariable accepts.
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    private boolean onChangeData(InputVerificationData data, int fieldId) {
        // Only field id 0 marks the data dirty. Notices for any other property id are ignored and
        // cause no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
