/*
 * Binds one list row to an ItemCollectVm: the circular head view gets an image loaded from the
 * vm's observable head string, three text views get its name, time and content, and clicks and
 * long clicks on the row root are forwarded to the vm. setVm and field-change callbacks only set
 * bits in mDirtyFlags and request a rebind; executeBindings later takes and clears those bits
 * under the lock and updates just the views whose mask matches. Only the head ObservableField is
 * observed, so a change to it reloads the image alone. The two listeners are built once in the
 * constructor and attached only on a full invalidation.
 */
package com.valdator.mchatmessenger.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;

import com.valdator.mchatmessenger.R;

/**
 * Implementing both Listener interfaces lets the callback objects built in the constructor call
 * back into _internalCallbackOnClick and _internalCallbackOnLongClick.
 */
public class ItemCollectBindingImpl extends ItemCollectBinding implements com.valdator.mchatmessenger.generated.callback.OnClickListener.Listener, com.valdator.mchatmessenger.generated.callback.OnLongClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback36;
    @Nullable
    private final android.view.View.OnLongClickListener mCallback37;

    public ItemCollectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 is the number of view slots; indexes 0 to 4 match the casts in the private
        // constructor, with 0 the root RelativeLayout and 1 the head.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemCollectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed slots, used only by the head ObservableField registered
        // at slot 0 in executeBindings.
        super(bindingComponent, root, 1
            , (com.valdator.mchatmessenger.widget.CircleTextImageView) bindings[1]
            );
        this.head.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback36 = new com.valdator.mchatmessenger.generated.callback.OnClickListener(this, 1);
        mCallback37 = new com.valdator.mchatmessenger.generated.callback.OnLongClickListener(this, 2);
        // Replaces the all-ones starting value with 0x4, which falls inside every mask in
        // executeBindings, so the first pass fills every view and attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR is enough because 0x4 alone matches the 0x7, 0x6
                // and 0x4 masks.
                mDirtyFlags = 0x4L;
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
        // 149: id of the "Vm" variable
        if (149 == variableId) {
            setVm((com.valdator.mchatmessenger.vm.ItemCollectVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.valdator.mchatmessenger.vm.ItemCollectVm Vm) {
        // Vm itself is not registered, so later changes to its plain name, time or content fields
        // show only after another setVm or invalidateAll.
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x2 matches the head mask 0x7 and the text mask 0x6 but not 0x4, so the
            // listeners are not attached again.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(149);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmHead((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmHead(androidx.databinding.ObservableField<java.lang.String> VmHead, int fieldId) {
        switch (fieldId) {
            // fieldId 0 is what an ObservableField reports when its whole value changes; any other
            // id is ignored.
            case 0: {
                synchronized(this) {
                        // Bit 0x1 matches only mask 0x7: after head changes, flags 0x1 give 0x1 &
                        // 0x6 = 0, so the texts stay and only the image reloads.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing in one locked step means a change arriving during this pass
            // sets fresh bits for the next rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String VmTime = null;
        java.lang.String VmContent = null;
        java.lang.String VmName = null;
        java.lang.String VmHeadGet = null;
        androidx.databinding.ObservableField<java.lang.String> VmHead = null;
        com.valdator.mchatmessenger.vm.ItemCollectVm Vm = mVm;

        if ((dirtyFlags & 0x7L) != 0) {



                // read Vm.head
                VmHead = (Vm != null) ? Vm.head : null;
                // Moves the slot-0 observer to the current head field, or drops it when the vm or
                // its head is null, so a replaced vm's old field stops triggering rebinds.
                updateRegistration(0, VmHead);

                if (VmHead != null) {
                    // read Vm.head.get()
                    VmHeadGet = VmHead.get();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

                // With a null vm all three texts stay null and the text views are cleared.
                if (Vm != null) {
                    // read Vm.time
                    VmTime = Vm.time;
                    // read Vm.content
                    VmContent = Vm.content;
                    // read Vm.name
                    VmName = Vm.name;
                }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            // VmHeadGet is null when there is no vm, no head field or no value, and the lucency
            // drawable goes along with it on every call.
            com.valdator.mchatmessenger.mvvm.ImgBindingAdapter.loadHeadThumb(this.head, VmHeadGet, AppCompatResources.getDrawable(this.head.getContext(), R.drawable.lucency));
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The same two callback objects are reused; with only bit 0x4 reaching here, this runs
            // just on invalidateAll.
            this.mboundView0.setOnClickListener(mCallback36);
            this.mboundView0.setOnLongClickListener(mCallback37);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, VmName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, VmTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, VmContent);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // Vm != null
        boolean VmJavaLangObjectNull = false;
        // Vm
        com.valdator.mchatmessenger.vm.ItemCollectVm Vm = mVm;



        // The vm is read once into a local, so a concurrent setVm cannot null it between the check
        // and the call.
        VmJavaLangObjectNull = (Vm) != (null);
        if (VmJavaLangObjectNull) {




            Vm.itemOnClick();
        }
    }
    public final boolean _internalCallbackOnLongClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // Vm.showDialog()
        boolean VmShowDialogAndroidViewViewCallbackArg0 = false;
        // Vm != null
        boolean VmJavaLangObjectNull = false;
        // Vm
        com.valdator.mchatmessenger.vm.ItemCollectVm Vm = mVm;
        // Vm.showDialog()
        boolean VmShowDialog = false;


        VmJavaLangObjectNull = (Vm) != (null);
        if (VmJavaLangObjectNull) {




            // The vm decides whether the long press is consumed; with no vm the result stays false
            // and the press is not consumed.
            VmShowDialog = Vm.showDialog();
            VmShowDialogAndroidViewViewCallbackArg0 = VmShowDialog;
        }
        return VmShowDialogAndroidViewViewCallbackArg0;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Vm.head
        flag 1 (0x2L): Vm
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
