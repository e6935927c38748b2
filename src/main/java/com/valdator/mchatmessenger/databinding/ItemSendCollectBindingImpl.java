/*
 * Binds one row of the item_send_collect layout to an ItemSendCollectVm. head is loaded from the
 * observable vm.head through ImgBindingAdapter.loadHeadThumb, three TextViews show name, time and
 * content, and a click on the root calls vm.itemOnClick. setVm does not register the model itself;
 * only the ObservableField vm.head is watched, and executeBindings re-registers it on each pass
 * under mask 0x7. Bits in mDirtyFlags link setVm, onChangeVmHead and invalidateAll to
 * executeBindings, which clears them under the lock and refreshes only the views they cover.
 */
package com.valdator.mchatmessenger.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;

import com.valdator.mchatmessenger.R;

public class ItemSendCollectBindingImpl extends ItemSendCollectBinding implements com.valdator.mchatmessenger.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Both are null: there are no included layouts, and all five views in the array are bound
        // ones.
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
    private final View.OnClickListener mCallback1;

    public ItemSendCollectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array holds 5 views, indexed 0 root, 1 head, and 2 to 4 the three TextViews.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemSendCollectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
        mCallback1 = new com.valdator.mchatmessenger.generated.callback.OnClickListener(this, 1);
        // The click listener is created before invalidateAll, so the first pass, which carries bit
        // 0x4, can attach it to the root.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the only bit that gates setOnClickListener, so the listener is attached
                // only after a full invalidation, not on a model or head change.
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
        // Only variable id 149 is accepted. Other ids return false.
        if (149 == variableId) {
            setVm((com.valdator.mchatmessenger.vm.ItemSendCollectVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.valdator.mchatmessenger.vm.ItemSendCollectVm Vm) {
        // The model is not registered as observable, so changes to its name, time or content reach
        // the views only through another setVm or invalidateAll.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(149);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 holds the vm.head field registered in executeBindings, not the model.
                return onChangeVmHead((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmHead(androidx.databinding.ObservableField<java.lang.String> VmHead, int fieldId) {
        // ObservableField change notices arrive with field id 0; any other id is ignored.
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
            // Snapshot and clear under the lock, so bits set later go to the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.valdator.mchatmessenger.vm.ItemSendCollectVm vm = mVm;
        java.lang.String vmHeadGet = null;
        java.lang.String vmTimeGet = null;
        java.lang.String vmContentGet = null;
        java.lang.String vmNameGet = null;
        androidx.databinding.ObservableField<java.lang.String> vmHead = null;

        if ((dirtyFlags & 0x7L) != 0) {

            // 0x6 means a model swap or full invalidation. A head-only change (0x1) skips reading
            // the three strings.
            if ((dirtyFlags & 0x6L) != 0) {
                if (vm != null) {
                    // read vm.time
                    vmTimeGet = vm.time;
                    // read vm.content
                    vmContentGet = vm.content;
                    // read vm.name
                    vmNameGet = vm.name;
                }
            }

                // vm.head is read on every 0x7 cause, so the registration below always follows the
                // field held by the current model.
                if (vm != null) {
                    // read vm.head
                    vmHead = vm.head;
                }
                // Re-points slot 0 at the field now held by vm, so after setVm swaps models the
                // new model's head is the one watched.
                updateRegistration(0, vmHead);


                if (vmHead != null) {
                    // read vm.head.get()
                    vmHeadGet = vmHead.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Receives a null URL when vm or its head is null, with the lucency drawable as the
            // third argument.
            com.valdator.mchatmessenger.mvvm.ImgBindingAdapter.loadHeadThumb(this.head, vmHeadGet, AppCompatResources.getDrawable(this.head.getContext(), R.drawable.lucency));
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // mCallback1 is final, so setting it again on a later invalidation attaches the same
            // listener.
            this.mboundView0.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Name, time and content are written together only for model swaps or full
            // invalidations.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, vmNameGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, vmTimeGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, vmContentGet);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.valdator.mchatmessenger.vm.ItemSendCollectVm vm = mVm;
        // vm != null
        boolean vmJavaLangObjectNull = false;



        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {



            // A click before any setVm, or after setVm(null), does nothing.
            vm.itemOnClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.head
        flag 1 (0x2L): vm
        flag 2 (0x4L): null
    flag mapping end*/
}
