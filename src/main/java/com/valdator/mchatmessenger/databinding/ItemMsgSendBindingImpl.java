/*
 * Binds a sent-message row to one ItemMsgContentData. It works like the received row, but the
 * avatar and name sit in other slots and there is an extra send-state icon. Property changes on
 * the data object become bits in mDirtyFlags. executeBindings takes and clears those bits under
 * the lock and updates only the views whose masks match. MsgBindingAdapter.sendMsgState receives
 * both the previous and the new send state, so the class keeps the last applied value in
 * mOldDataSendState between passes.
 */
package com.valdator.mchatmessenger.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valdator.mchatmessenger.R;

public class ItemMsgSendBindingImpl extends ItemMsgSendBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // item_msg_check is found by its id and stored in slot 7. Slots 0 to 6 hold the tagged
        // views.
        sViewsWithIds.put(R.id.item_msg_check, 7);
    }
    // previous send state, handed to the adapter on rebind
    private int mOldDataSendState;

    public ItemMsgSendBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots, one for each view passed to the base constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemMsgSendBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order differs from the received row: head is slot 1, name slot 2, send state
        // slot 5 and burn icon slot 6. The casts must follow the layout's tag numbers.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.RelativeLayout) bindings[3]
            , (com.teltano.bxlib.widget.CircleImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[5]
            );
        // Clears the lookup tag on each tagged view. itemMsgCheck was found by its id and keeps
        // its tag.
        this.burnHint.setTag(null);
        this.itemMsgBackground.setTag(null);
        this.itemMsgBurnShow.setTag(null);
        this.itemMsgContent.setTag(null);
        this.itemMsgHead.setTag(null);
        this.itemMsgName.setTag(null);
        this.itemMsgSendState.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 alone matches every mask in executeBindings (0x15, 0x11, 0x13, 0x19),
                // so it replaces the pending bits rather than adding to them.
                mDirtyFlags = 0x10L;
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
        // Only variable id 31 is accepted, and it goes to setData. Other ids return false.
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
        // Moves the slot-0 listener to the new data object so that its property changes arrive
        // through onFieldChange.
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
                return onChangeData((com.valdator.mchatmessenger.data.ItemMsgContentData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeData(com.valdator.mchatmessenger.data.ItemMsgContentData Data, int fieldId) {
        // Each handled property id sets one bit and returns true, which requests a rebind. Unknown
        // ids return false and cause no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 122) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 13) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 119) {
            // Property 119 sets bit 0x8, which only mask 0x19 reads, so a send-state change
            // updates just the state icon.
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared together, so changes made during this pass raise fresh
        // bits rather than being dropped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataSenderName = null;
        com.valdator.mchatmessenger.data.ItemMsgContentData data = mData;
        java.lang.String itemMsgNameText = null;
        java.lang.String dataSenderHead = null;
        java.lang.String dataSenderBgColor = null;
        int itemMsgSendStateDataSendState = 0;
        boolean dataBurn = false;
        long dataBurnTime = 0;
        int burnHintVisibility = 0;
        int itemMsgBurnShowVisibility = 0;
        int itemMsgContentVisibility = 0;

        if ((dirtyFlags & 0x1fL) != 0) {
            if ((dirtyFlags & 0x15L) != 0) {
                // Null data leaves burn false and burnTime 0, which hides the hint and the burn
                // icon and shows the content.
                if (data != null) {
                    dataBurnTime = data.burnTime;
                    dataBurn = data.getBurn();
                }
                burnHintVisibility = dataBurn ? android.view.View.VISIBLE : android.view.View.GONE;
                itemMsgContentVisibility = dataBurn ? android.view.View.GONE : android.view.View.VISIBLE;
                // burn icon: burn time set and message not burned yet
                itemMsgBurnShowVisibility = (dataBurnTime > 0L && !dataBurn) ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            if ((dirtyFlags & 0x11L) != 0 && data != null) {
                dataSenderBgColor = data.getSenderBgColor();
                dataSenderHead = data.getSenderHead();
                dataSenderName = data.getSenderName();
            }
            if ((dirtyFlags & 0x13L) != 0 && data != null) {
                itemMsgNameText = data.getSenderName();
            }
            // With null data the new state stays 0 and is still passed to the adapter.
            if ((dirtyFlags & 0x19L) != 0 && data != null) {
                itemMsgSendStateDataSendState = data.getSendState();
            }
        }
        if ((dirtyFlags & 0x15L) != 0) {
            this.burnHint.setVisibility(burnHintVisibility);
            this.itemMsgBurnShow.setVisibility(itemMsgBurnShowVisibility);
            this.itemMsgContent.setVisibility(itemMsgContentVisibility);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            com.valdator.mchatmessenger.mvvm.ImgBindingAdapter.loadHead(this.itemMsgHead, dataSenderHead, dataSenderName, dataSenderBgColor);
        }
        if ((dirtyFlags & 0x13L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemMsgName, itemMsgNameText);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // Order matters: the adapter sees the old value before it is overwritten below.
            // Example: the state moves from 1 to 2, the adapter gets (1, 2), and then
            // mOldDataSendState becomes 2. On the first pass the old value is 0.
            com.valdator.mchatmessenger.mvvm.MsgBindingAdapter.sendMsgState(this.itemMsgSendState, mOldDataSendState, itemMsgSendStateDataSendState);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // Updated under the same mask as the adapter call, so passes that only touch other
            // views leave the stored state alone.
            mOldDataSendState = itemMsgSendStateDataSendState;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): data.senderName
        flag 2 (0x4L): data.burn
        flag 3 (0x8L): data.sendState
        flag 4 (0x10L): invalidate all
    */
}
