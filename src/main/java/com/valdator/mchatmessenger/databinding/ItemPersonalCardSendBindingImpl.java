/*
 * Implements the personal card row binding by tracking two observable variables in separate local
 * slots and rebinding only the views each one affects. Setters and change callbacks OR bits into
 * mDirtyFlags: 0x1 for the card data, 0x2 for the message data, 0x4 for the message field with id
 * 119 and 0x8 for a full invalidate. executeBindings takes the mask, computes values in three
 * groups keyed by the masks 0x9, 0xa and 0xe, and then applies each group to its views. The
 * message's send flag picks the container background and also decides whether a send-state
 * drawable appears next to the time.
 */
package com.valdator.mchatmessenger.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valdator.mchatmessenger.R;

public class ItemPersonalCardSendBindingImpl extends ItemPersonalCardSendBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // line has an id but no expression, so it is pinned to slot 5 of the six-slot array.
        sViewsWithIds.put(R.id.line, 5);
    }

    public ItemPersonalCardSendBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemPersonalCardSendBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (com.teltano.bxlib.widget.CircleImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[5]
            );
        // Clears the tags that mapBindings used to locate these views.
        this.itemMsgPersonalContainer.setTag(null);
        this.itemMsgPersonalContent.setTag(null);
        this.itemMsgPersonalHead.setTag(null);
        this.itemMsgPersonalName.setTag(null);
        this.itemMsgPersonalTime.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-rebind bit and is covered by all three masks (0x9, 0xa and 0xe),
                // so every view is refreshed.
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
        // Variable id 29 is the card data and id 31 the message data; any other id returns false
        // and changes nothing.
        if (29 == variableId) {
            setContentData((com.valdator.mchatmessenger.data.MsgPersonalData) variable);
        }
        else if (31 == variableId) {
            setData((com.valdator.mchatmessenger.data.ItemMsgContentData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setContentData(@Nullable com.valdator.mchatmessenger.data.MsgPersonalData ContentData) {
        // Registering in slot 0 moves the property listener from any previous card object to this
        // one, so later change events from it reach onFieldChange with localFieldId 0.
        updateRegistration(0, ContentData);
        this.mContentData = ContentData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }
    @Override
    public void setData(@Nullable com.valdator.mchatmessenger.data.ItemMsgContentData Data) {
        // Slot 1 listener for the message data. Bit 0x2 triggers the time, background and
        // state-drawable groups.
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
        // Returning true marks the binding dirty so that a rebind follows; returning false leaves
        // it untouched.
        switch (localFieldId) {
            case 0 :
                return onChangeContentData((com.valdator.mchatmessenger.data.MsgPersonalData) object, fieldId);
            case 1 :
                return onChangeData((com.valdator.mchatmessenger.data.ItemMsgContentData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeContentData(com.valdator.mchatmessenger.data.MsgPersonalData ContentData, int fieldId) {
        // Field id 0 stands for a change to the whole object, which is handled the same way as
        // setting the variable again.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeData(com.valdator.mchatmessenger.data.ItemMsgContentData Data, int fieldId) {
        // A change to the whole message object sets 0x2, the same bit that setData sets.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 119) {
            // Field 119 sets only 0x4, which is in mask 0xe but not in 0xa. So only the send flag
            // and the state drawable are recomputed, and the time and background stay as they are.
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
            mDirtyFlags = 0;
        }
        java.lang.String contentDataBgColor = null;
        java.lang.String contentDataHeadUrl = null;
        java.lang.String contentDataName = null;
        com.valdator.mchatmessenger.data.MsgPersonalData contentData = mContentData;
        android.graphics.drawable.Drawable AppCompatResourcesGetDrawableDataSendItemMsgPersonalContainerGetContextDrawableBgPersonalCardAppCompatResourcesGetDrawableItemMsgPersonalContainerGetContextDrawableBgRecMsg = null;
        boolean dataSend = false;
        android.graphics.drawable.Drawable comMchatMchatmessengerUtilMsgUtilsGetMsgStateDrawableDataSendState = null;
        com.valdator.mchatmessenger.data.ItemMsgContentData data = mData;
        java.lang.String itemMsgPersonalContentResourcesGetStringR_StringId = null;
        java.lang.String itemMsgPersonalContentResourcesGetStringR_StringIdItemMsgPersonalContentResourcesGetStringR_StringId = null;
        java.lang.String contentDataUserId = null;
        java.lang.String comMchatMchatmessengerUtilTimeUtilsGetShowMsgTimeDataMsgTime = null;
        android.graphics.drawable.Drawable dataSendDataSendState = null;

        // Card group: name, user id, avatar url and background color, refreshed for a new card or
        // a full rebind. With a null card, all four values stay null.
        if ((dirtyFlags & 0x9L) != 0) {



                if (contentData != null) {
                    // read contentData.name
                    contentDataName = contentData.name;
                    // read contentData.userId
                    contentDataUserId = contentData.userId;
                    // read contentData.headUrl
                    contentDataHeadUrl = contentData.headUrl;
                    // read contentData.bgColor
                    contentDataBgColor = contentData.bgColor;
                }


                // read @string/id
                itemMsgPersonalContentResourcesGetStringR_StringId = itemMsgPersonalContent.getResources().getString(R.string.id);


                // read @string/id + contentData.userId
                itemMsgPersonalContentResourcesGetStringR_StringIdItemMsgPersonalContentResourcesGetStringR_StringId = itemMsgPersonalContentResourcesGetStringR_StringId + contentDataUserId;
        }
        // The message group runs for a new message (0x2), a field 119 change (0x4) or a full
        // rebind (0x8).
        if ((dirtyFlags & 0xeL) != 0) {

                // The time text is recomputed only for 0x2 or 0x8; a null message passes 0 to
                // getShowMsgTime.
                if ((dirtyFlags & 0xaL) != 0) {
                    // read data.msgTime
                    comMchatMchatmessengerUtilTimeUtilsGetShowMsgTimeDataMsgTime = com.valdator.mchatmessenger.util.TimeUtils.getShowMsgTime(data != null ? data.getMsgTime() : 0L);
                }
                if (data != null) {
                    // read data.send
                    dataSend = data.send;
                }
            if((dirtyFlags & 0xaL) != 0) {
                if(dataSend) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            // Bit 0x80 marks that the state drawable is needed and is set only when send is true;
            // a null message counts as not sent.
            if((dirtyFlags & 0xeL) != 0) {
                if(dataSend) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // Sent rows use bg_personal_card and received rows use bg_rec_msg, both resolved
                // through AppCompatResources with the container's context.
                if ((dirtyFlags & 0xaL) != 0) {
                    // read DataSend ? AppCompatResources.getDrawable(itemMsgPersonalContainer.getContext(), R.drawable.bg_personal_card) : AppCompatResources.getDrawable(itemMsgPersonalContainer.getContext(), R.drawable.bg_rec_msg)
                    AppCompatResourcesGetDrawableDataSendItemMsgPersonalContainerGetContextDrawableBgPersonalCardAppCompatResourcesGetDrawableItemMsgPersonalContainerGetContextDrawableBgRecMsg = dataSend ? androidx.appcompat.content.res.AppCompatResources.getDrawable(itemMsgPersonalContainer.getContext(), R.drawable.bg_personal_card) : androidx.appcompat.content.res.AppCompatResources.getDrawable(itemMsgPersonalContainer.getContext(), R.drawable.bg_rec_msg);
                }
                // Worked case: a field 119 change on a sent message sets 0x4, then 0x80 here, so
                // getMsgStateDrawable is called with the current send state. For an unsent message
                // the value below is null and the drawable is removed.
                if ((dirtyFlags & 0x80L) != 0) {
                    // read com.valdator.mchatmessenger.util.MsgUtils.getMsgStateDrawable(data.getSendState())
                    comMchatMchatmessengerUtilMsgUtilsGetMsgStateDrawableDataSendState = com.valdator.mchatmessenger.util.MsgUtils.getMsgStateDrawable(data != null ? data.getSendState() : 0);
                }
                // read DataSend ? com.valdator.mchatmessenger.util.MsgUtils.getMsgStateDrawable(data.getSendState()) : null
                dataSendDataSendState = dataSend ? comMchatMchatmessengerUtilMsgUtilsGetMsgStateDrawableDataSendState : null;
        }
        // Applies only for 0xa, matching where the background and time were computed, so a pass
        // with only 0x4 never writes the still-null locals over them.
        if ((dirtyFlags & 0xaL) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.itemMsgPersonalContainer, AppCompatResourcesGetDrawableDataSendItemMsgPersonalContainerGetContextDrawableBgPersonalCardAppCompatResourcesGetDrawableItemMsgPersonalContainerGetContextDrawableBgRecMsg);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemMsgPersonalTime, comMchatMchatmessengerUtilTimeUtilsGetShowMsgTimeDataMsgTime);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // setDrawableRight puts the state icon to the right of the time text, or clears it
            // when the value is null.
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableRight(this.itemMsgPersonalTime, dataSendDataSendState);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // The content line is the id string followed by the user id.
            // ImgBindingAdapter.loadHead receives the url, name and background color for the
            // avatar.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemMsgPersonalContent, itemMsgPersonalContentResourcesGetStringR_StringIdItemMsgPersonalContentResourcesGetStringR_StringId);
            com.valdator.mchatmessenger.mvvm.ImgBindingAdapter.loadHead(this.itemMsgPersonalHead, contentDataHeadUrl, contentDataName, contentDataBgColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemMsgPersonalName, contentDataName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
