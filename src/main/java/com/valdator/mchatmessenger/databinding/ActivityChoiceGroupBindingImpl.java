/*
 * Ties the choice-group layout to a ChoiceGroupVm. One TextView shows the text held in vm.confirm
 * and calls vm.confirm() when clicked. Two observed slots feed the dirty bits: slot 0 is vm itself
 * (0x1) and slot 1 is its confirm field (0x2), while 0x4 means a full rebind. setVm and the change
 * handlers only set bits and request a rebind. executeBindings later takes the bits, re-reads
 * vm.confirm, moves the slot-1 observer onto it and writes the text.
 */
package com.valdator.mchatmessenger.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.generated.callback.OnClickListener;
import com.valdator.mchatmessenger.vm.ChoiceGroupVm;

/**
 * Binds activity_choice_group. The TextView in slot 1 shows vm.confirm and forwards clicks to
 * vm.confirm().
 */
public class ActivityChoiceGroupBindingImpl extends ActivityChoiceGroupBinding implements OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The expression-bound TextView has no mapped id and is found by its binding tag in slot
        // 1, so the id-mapped views use slots 2 and 3.
        sViewsWithIds.put(R.id.choice_group_title, 2);
        sViewsWithIds.put(R.id.choice_group_list, 3);
    }

    // listeners
    @Nullable
    private final View.OnClickListener mCallback34;

    /**
     * Slot 1, the TextView that shows the confirm text and carries the click listener.
     */
    @NonNull
    private final TextView mboundView1;

    public ActivityChoiceGroupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityChoiceGroupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observed slots: vm and vm.confirm.
        super(bindingComponent, root, 2
                , (android.widget.LinearLayout) bindings[0]
                , (android.widget.ListView) bindings[3]
                , (com.valdator.mchatmessenger.widget.TitleLayout) bindings[2]
                );
        // The root is exposed as activityChoiceGroup, so its tag is cleared through that field.
        this.activityChoiceGroup.setTag(null);
        this.mboundView1 = ((TextView) bindings[1]);
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Created once, before invalidateAll, so the first pass under bit 0x4 has a listener to
        // attach. Its id 1 becomes the sourceId passed to _internalCallbackOnClick.
        mCallback34 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 is the full-rebind bit. It lies inside the 0x7 mask, so the first pass sets
            // the text as well as the listener.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // The cast throws for a non-null object that is not a ChoiceGroupVm. Null is accepted and
        // clears vm.
        if (149 == variableId) {
            setVm((ChoiceGroupVm) variable);
        } else
        variableSet = false;
        return variableSet;
    }

    @Override
    public void setVm(@Nullable ChoiceGroupVm Vm) {
        // vm is observed under local id 0. Registering before storing makes the old vm stop
        // reporting first.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // 149 must equal the id tested in setVariable, so that property listeners on this binding
        // hear about the new vm.
        notifyPropertyChanged(149);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
            return onChangeVm((ChoiceGroupVm) object, fieldId);
            case 1:
            // This cast is unchecked: whatever is registered under local id 1 must be the
            // ObservableField<String> read from vm.confirm.
            return onChangeVmConfirm((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeVm(ChoiceGroupVm Vm, int fieldId) {
        // Bit 0x1 lies inside the 0x7 mask, so a whole-object change of vm re-reads the text. It
        // leaves the listener alone, because attaching it needs 0x4.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmConfirm(ObservableField<String> VmConfirm, int fieldId) {
        // Only a change reported with id 0 marks the text dirty; other ids return false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // mVm is read once, so the whole pass works from a single vm reference.
        ChoiceGroupVm vm = mVm;
        java.lang.String vmConfirmGet = null;
        androidx.databinding.ObservableField<java.lang.String> vmConfirm = null;

        // Mask 0x7 covers a new vm, a new confirm value and a full rebind, so the text is re-read
        // on any of them. Each pass reads vm.confirm afresh rather than caching it.
        if ((dirtyFlags & 0x7L) != 0) {
            if (vm != null) {
                // read vm.confirm
                vmConfirm = vm.confirm;
            }
            // This is re-pointed on every pass. Replacing vm moves the observer to the new vm's
            // confirm field, and a null vm or field stops observing, so later sets on the old
            // field no longer update the text.
            updateRegistration(1, vmConfirm);

            if (vmConfirm != null) {
                // read vm.confirm.get()
                vmConfirmGet = vmConfirm.get();
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The click listener is set only on a full rebind. It is never cleared when vm becomes
            // null, since the callback itself checks vm.
            this.mboundView1.setOnClickListener(mCallback34);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // vmConfirmGet stays null when vm, vm.confirm or its value is null, and that null is
            // what the TextView receives.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, vmConfirmGet);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // vm != null
        boolean vmJavaLangObjectNull = false;
        ChoiceGroupVm vm = mVm;

        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {
            // This calls the confirm() method, not the confirm field the text is read from. With
            // no vm the click is ignored.
            vm.confirm();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
