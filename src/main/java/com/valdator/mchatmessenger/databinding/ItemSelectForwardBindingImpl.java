/*
 * Shows the round head image of a forward-selection row, handing the URL, name and background
 * color of an ItemForwardContentData to ImgBindingAdapter.loadHead together. setData and change
 * notices from the data object just record bits in mDirtyFlags and request a rebind.
 * executeBindings swaps those bits out under the lock and, when any is set, reads all three values
 * again and reloads the head. Only the data object itself occupies an observable slot.
 */
package com.valdator.mchatmessenger.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemSelectForwardBindingImpl extends ItemSelectForwardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ItemSelectForwardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns an array with one entry, the head image view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemSelectForwardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.teltano.bxlib.widget.CircleImageView) bindings[0]
            );
        this.itemSelectedHead.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 marks a full refresh and lies inside the 0xf mask, so the first pass loads
                // the head even when no data has been set.
                mDirtyFlags = 0x8L;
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
        // Only variable id 31 is accepted by this layout; every other id makes the method return
        // false.
        if (31 == variableId) {
            setData((com.valdator.mchatmessenger.data.ItemForwardContentData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.valdator.mchatmessenger.data.ItemForwardContentData Data) {
        // Shifts the slot-0 observer onto the new data object, so the previous object's notices no
        // longer cause rebinds.
        updateRegistration(0, Data);
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeData((com.valdator.mchatmessenger.data.ItemForwardContentData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeData(com.valdator.mchatmessenger.data.ItemForwardContentData Data, int fieldId) {
        // Field id 0 (whole object), 11 and 62 map to bits 0x1, 0x2 and 0x4, other property ids
        // are dropped, and every one of these bits ends in the same loadHead call.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 11) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 62) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Bits set by a change that arrives while the views are being written survive and
            // cause another pass.
            mDirtyFlags = 0;
        }
        com.valdator.mchatmessenger.data.ItemForwardContentData data = mData;
        java.lang.String dataBgColor = null;
        java.lang.String dataImgUrl = null;
        java.lang.String dataName = null;

        // Any of the four bits in 0xf rereads all three values; for example a field id 11 notice
        // sets 0x2, and 0x2 & 0xf is nonzero.
        if ((dirtyFlags & 0xfL) != 0) {



                // Null data sends null URL, name and color to loadHead.
                if (data != null) {
                    // read data.imgUrl
                    dataImgUrl = data.getImgUrl();
                    // read data.name
                    dataName = data.getName();
                    // read data.bgColor
                    dataBgColor = data.getBgColor();
                }
        }
        // The view is updated under this repeated mask only once every value has been read.
        if ((dirtyFlags & 0xfL) != 0) {

            com.valdator.mchatmessenger.mvvm.ImgBindingAdapter.loadHead(this.itemSelectedHead, dataImgUrl, dataName, dataBgColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
