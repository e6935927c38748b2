/*
 * Binds a received-message row to one ItemMsgContentData, showing the avatar, the sender name and
 * the burn-related visibilities. The view handles come from the layout when the binding is built.
 * Changes are recorded as bits in mDirtyFlags by setData, onChangeData or invalidateAll.
 * executeBindings then takes and clears those bits under the object lock and updates only the
 * views whose masks match. Property changes on the data object reach onChangeData through the
 * listener that setData registers in slot 0.
 */
package com.valdator.mchatmessenger.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valdator.mchatmessenger.R;

public class ItemMsgRecBindingImpl extends ItemMsgRecBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // item_msg_check is found by its id and stored in slot 6 of the bindings array. The other
        // six views fill slots 0 to 5 and are found through their binding tags.
        sViewsWithIds.put(R.id.item_msg_check, 6);
    }

    public ItemMsgRecBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots, one for each view handed to the base constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemMsgRecBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observable local fields, and setData uses slot 0 for the data
        // object. Each cast index must match the layout's tag numbers for that view.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (com.teltano.bxlib.widget.CircleImageView) bindings[1]
            );
        // Clears the tags used to find the views. itemMsgCheck was found by its id, so its tag is
        // left alone.
        this.burnHint.setTag(null);
        this.itemMsgBackground.setTag(null);
        this.itemMsgBurnShow.setTag(null);
        this.itemMsgContent.setTag(null);
        this.itemMsgName.setTag(null);
        this.itemMsgRecHead.setTag(null);
        // Stores this binding on the root view so that a later bind on the same view can find it.
        setRootTag(root);
        // Sets the all-views bit so the first pass fills every view, even before any data is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 0x8 alone matches every mask in executeBindings
                // (0xd, 0xb, 0x9), so any earlier bits add nothing.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit still waits for executeBindings, including right after
            // construction.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 31 is accepted, and it is routed to setData. Any other id returns
        // false.
        if (31 == variableId) {
            setData((com.valdator.mchatmessenger.data.ItemMsgContentData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.valdator.mchatmessenger.data.ItemMsgContentData Data) {
        // Moves the slot-0 property listener from the old data object to the new one. Later
        // changes on the new object then reach onFieldChange with localFieldId 0.
        updateRegistration(0, Data);
        this.mData = Data;
        synchronized(this) {
            // Bit 0x1 matches every mask in executeBindings, so a new data object refreshes all
            // views.
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners of this binding that its data variable (id 31) changed.
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the data object, is watched. Changes from any other slot return false and
        // cause no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeData((com.valdator.mchatmessenger.data.ItemMsgContentData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeData(com.valdator.mchatmessenger.data.ItemMsgContentData Data, int fieldId) {
        // Returns true only for property ids this row reads, so other property changes do not
        // trigger a rebind. Id 0 is treated like a new data object and sets bit 0x1.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 122) {
            // Property 122 sets bit 0x2, which only the name mask 0xb includes. A name change
            // updates itemMsgName but does not reload the avatar, since 0x2 & 0x9 == 0.
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 13) {
            // Property 13 sets bit 0x4, which only mask 0xd reads, for the three burn-related
            // visibilities.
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
            // Copying and clearing the flags in one locked step matters. A change arriving during
            // this pass sets fresh bits and gets its own rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataSenderBgColor = null;
        java.lang.String dataSenderHead = null;
        // Read once into a local so that the whole pass works on the same object.
        com.valdator.mchatmessenger.data.ItemMsgContentData data = mData;
        java.lang.String dataSenderName = null;
        java.lang.String itemMsgNameText = null;
        boolean dataBurn = false;
        long dataBurnTime = 0;
        int burnHintVisibility = 0;
        int itemMsgBurnShowVisibility = 0;
        int itemMsgContentVisibility = 0;

        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xdL) != 0) {
                // With null data, burn stays false and burnTime stays 0. That gives hint GONE,
                // content VISIBLE and burn icon GONE.
                if (data != null) {
                    dataBurnTime = data.burnTime;
                    dataBurn = data.getBurn();
                }
                // Example: burn true with burnTime 30 gives hint VISIBLE, content GONE and icon
                // GONE. Burn false with burnTime 30 gives hint GONE, content VISIBLE and icon
                // VISIBLE.
                burnHintVisibility = dataBurn ? android.view.View.VISIBLE : android.view.View.GONE;
                itemMsgContentVisibility = dataBurn ? android.view.View.GONE : android.view.View.VISIBLE;
                // burn icon: burn time set and message not burned yet
                itemMsgBurnShowVisibility = (dataBurnTime > 0L && !dataBurn) ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            // The avatar needs head, name and background colour together. They are read only for a
            // new data object or a full invalidate (bits 0x1 and 0x8).
            if ((dirtyFlags & 0x9L) != 0 && data != null) {
                dataSenderBgColor = data.getSenderBgColor();
                dataSenderHead = data.getSenderHead();
                dataSenderName = data.getSenderName();
            }
            if ((dirtyFlags & 0xbL) != 0 && data != null) {
                // The name is read again on its own so that a lone senderName change (bit 0x2)
                // updates only the text.
                itemMsgNameText = data.getSenderName();
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.burnHint.setVisibility(burnHintVisibility);
            this.itemMsgBurnShow.setVisibility(itemMsgBurnShowVisibility);
            this.itemMsgContent.setVisibility(itemMsgContentVisibility);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // With null data the name text passed here is null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemMsgName, itemMsgNameText);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            com.valdator.mchatmessenger.mvvm.ImgBindingAdapter.loadHead(this.itemMsgRecHead, dataSenderHead, dataSenderName, dataSenderBgColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): data.senderName
        flag 2 (0x4L): data.burn
        flag 3 (0x8L): invalidate all
    */
}
