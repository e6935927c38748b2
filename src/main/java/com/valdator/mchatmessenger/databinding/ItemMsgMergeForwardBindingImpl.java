/*
 * Binds the merged-forward card: MsgMergeForwardData supplies the title and content text, and
 * ItemMsgContentData supplies the send flag and the message time. The send flag picks the
 * container background drawable, and the time is shown through TimeUtils.getShowMsgTime. Setters
 * and change events OR bit 0x1 (ContentData) or 0x2 (data) into mDirtyFlags, and invalidateAll
 * sets 0x4. executeBindings takes and clears the flags, then refreshes the text group under mask
 * 0x5 and the background and time group under mask 0x6.
 */
package com.valdator.mchatmessenger.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valdator.mchatmessenger.R;

public class ItemMsgMergeForwardBindingImpl extends ItemMsgMergeForwardBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The divider and record views have ids but no bound expression, so they get the fixed
        // slots 4 and 5.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.item_msg_forward_line, 4);
        sViewsWithIds.put(R.id.item_msg_forward_record, 5);
    }

    public ItemMsgMergeForwardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: four tagged views at 0 to 3 plus the two id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemMsgMergeForwardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        // Only the four tagged views are cleared here. The line and record views were found by id
        // and carry no binding tag.
        this.itemMsgForwardContainer.setTag(null);
        this.itemMsgForwardContent.setTag(null);
        this.itemMsgForwardTime.setTag(null);
        this.itemMsgForwardTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 falls inside both masks 0x5 and 0x6, so the first pass sets the text, the
                // background and the time.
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
        // Id 29 selects setContentData and id 31 selects setData. The casts throw if a caller
        // passes an object of the wrong type for that id.
        if (29 == variableId) {
            setContentData((com.valdator.mchatmessenger.data.MsgMergeForwardData) variable);
        }
        else if (31 == variableId) {
            setData((com.valdator.mchatmessenger.data.ItemMsgContentData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setContentData(@Nullable com.valdator.mchatmessenger.data.MsgMergeForwardData ContentData) {
        // Slot 0 is rebound to the new object, and change events from it come back as localFieldId
        // 0.
        updateRegistration(0, ContentData);
        this.mContentData = ContentData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }
    public void setData(@Nullable com.valdator.mchatmessenger.data.ItemMsgContentData Data) {
        updateRegistration(1, Data);
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeContentData((com.valdator.mchatmessenger.data.MsgMergeForwardData) object, fieldId);
            case 1 :
                return onChangeData((com.valdator.mchatmessenger.data.ItemMsgContentData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeContentData(com.valdator.mchatmessenger.data.MsgMergeForwardData ContentData, int fieldId) {
        // Only fieldId 0, a whole-object change, counts. Single-property events on ContentData do
        // not refresh the card.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeData(com.valdator.mchatmessenger.data.ItemMsgContentData Data, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The copy and the reset happen under the lock, so changes made during this pass are
            // kept in mDirtyFlags for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String ContentDataContent = null;
        com.valdator.mchatmessenger.data.MsgMergeForwardData ContentData = mContentData;
        java.lang.String ContentDataTitle = null;
        android.graphics.drawable.Drawable dataSendContainerBackground = null;
        com.valdator.mchatmessenger.data.ItemMsgContentData data = mData;
        boolean dataSend = false;
        long dataTime = 0;
        java.lang.String dataTimeShowMsgTime = null;

        // Example: setContentData alone leaves flags 0x1, and 0x1 & 0x5 is nonzero, so the text
        // group runs while 0x1 & 0x6 = 0 skips the background and time.
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null ContentData, the title and content stay null and both TextViews are
                // cleared.
                if (ContentData != null) {
                    // read ContentData.content
                    ContentDataContent = ContentData.content;
                    // read ContentData.title
                    ContentDataTitle = ContentData.title;
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {



                // With a null data, dataSend stays false, so the received-message drawable is
                // chosen and time 0 is formatted.
                if (data != null) {
                    // read data.send
                    dataSend = data.send;
                    // read data.msgTime
                    dataTime = data.getMsgTime();
                }
            if((dirtyFlags & 0x6L) != 0) {
                if(dataSend) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read data.send ? @drawable/bg_send_msg_forward : @drawable/bg_rec_msg
                dataSendContainerBackground = androidx.appcompat.content.res.AppCompatResources.getDrawable(itemMsgForwardContainer.getContext(), ((dataSend) ? (R.drawable.bg_send_msg_forward) : (R.drawable.bg_rec_msg)));

                // read TimeUtils.getShowMsgTime(data.msgTime)
                dataTimeShowMsgTime = com.valdator.mchatmessenger.util.TimeUtils.getShowMsgTime(dataTime);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Background and time share mask 0x6 with the block that computed them, so both come
            // from this pass.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.itemMsgForwardContainer, dataSendContainerBackground);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemMsgForwardTime, dataTimeShowMsgTime);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemMsgForwardContent, ContentDataContent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemMsgForwardTitle, ContentDataTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ContentData
        flag 1 (0x2L): data
        flag 2 (0x4L): invalidate all
        flag 3 (0x8L): data.send ? @drawable/bg_send_msg_forward : @drawable/bg_rec_msg
        flag 4 (0x10L): data.send ? @drawable/bg_send_msg_forward : @drawable/bg_rec_msg
    flag mapping end*/
}
