/*
 * Implements the revert binding. It maps five views from the inflated root, watches the reply
 * payload and the item as observables, and records each change as a bit in mDirtyFlags. Setters
 * and observable callbacks only set bits and request a rebind. executeBindings later snapshots and
 * clears the bits, reads just the values those bits call for, and pushes them to the
 * MessageStateView and the two TextViews. Previous time, content text and send state are kept
 * across passes so each MsgBindingAdapter call gets the old value alongside the new one.
 */
package com.valdator.mchatmessenger.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valdator.mchatmessenger.R;

public class LayoutMsgSendRevertBindingImpl extends LayoutMsgSendRevertBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Sends the view with id item_lin_revert to slot 4, which the constructor casts to
        // ConstraintLayout for itemLinRevert.
        sViewsWithIds.put(R.id.item_lin_revert, 4);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LayoutMsgSendRevertBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: slot 0 is the root, and slots 1 to 4 are the views passed to the base
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutMsgSendRevertBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields are observed: index 0 is contentData and index 1 is data, matching
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (com.valdator.mchatmessenger.widget.MessageStateView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags of the views that were mapped; itemLinRevert, reached by id, is left
        // alone.
        this.mboundView0.setTag(null);
        this.replyMessage.setTag(null);
        this.revertContent.setTag(null);
        this.revertNickname.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with the single 0x8 bit. Every mask in
        // executeBindings (0x9, 0xe, 0xa) contains it, so the first pass binds everything.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // 29 goes to setContentData and 31 to setData, and any other id returns false. The casts
        // throw ClassCastException on a value of the wrong type.
        if (29 == variableId) {
            setContentData((com.valdator.mchatmessenger.data.MsgReplyData) variable);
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
    public void setContentData(@Nullable com.valdator.mchatmessenger.data.MsgReplyData ContentData) {
        // Moves the change listener to the new payload under local field 0, so its later property
        // changes reach onFieldChange.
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
                return onChangeContentData((com.valdator.mchatmessenger.data.MsgReplyData) object, fieldId);
            case 1 :
                return onChangeData((com.valdator.mchatmessenger.data.ItemMsgContentData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeContentData(com.valdator.mchatmessenger.data.MsgReplyData ContentData, int fieldId) {
        // Field id 0 means any property may have changed, so the whole contentData bit is set.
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
        else if (fieldId == 119) {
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
            // Reading and clearing happen in one locked step, so a change that lands during
            // binding sets bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String contentDataRepliedName = null;
        long dataMsgTime = 0L;
        java.lang.String javaLangStringContentDataText = null;
        int dataSendState = 0;
        java.lang.String contentDataRepliedText = null;
        com.valdator.mchatmessenger.data.MsgReplyData contentData = mContentData;
        java.lang.String stringValueOfContentDataRepliedName = null;
        com.valdator.mchatmessenger.data.ItemMsgContentData data = mData;
        java.lang.String dataGetShowMsgTime = null;

        // 0x9 means contentData changed or everything was invalidated; the nickname, replied text
        // and message text are all read under that one test.
        if ((dirtyFlags & 0x9L) != 0) {



                if (contentData != null) {
                    // read ContentData.repliedName
                    contentDataRepliedName = contentData.getRepliedName();
                    // read ContentData.repliedText
                    contentDataRepliedText = contentData.repliedText;
                    // read ContentData.text
                    javaLangStringContentDataText = contentData.text;
                }


                // read ContentData.getRepliedName() + R.string.colon
                stringValueOfContentDataRepliedName = (contentDataRepliedName) + (revertNickname.getResources().getString(R.string.colon));
        }
        if ((dirtyFlags & 0xeL) != 0) {



                // 0xa limits time formatting to a new item or a full pass; with data null, msgTime
                // stays 0L and is still formatted.
                if ((dirtyFlags & 0xaL) != 0) {
                    if (data != null) {
                        // read Data.msgTime
                        dataMsgTime = data.getMsgTime();
                    }
                    // read TimeUtils.getShowMsgTime(Data.msgTime)
                    dataGetShowMsgTime = com.valdator.mchatmessenger.util.TimeUtils.getShowMsgTime(dataMsgTime);
                }
                if (data != null) {
                    // read Data.sendState
                    dataSendState = data.getSendState();
                }
        }
        if ((dirtyFlags & 0xaL) != 0) {

                // mOldShowMsgTime still holds the previous pass's value here, because it is
                // overwritten only after the adapter calls.
                com.valdator.mchatmessenger.mvvm.MsgBindingAdapter.setMsgStateViewTime(this.replyMessage, mOldShowMsgTime, dataGetShowMsgTime);
            }
        if ((dirtyFlags & 0x9L) != 0) {

                com.valdator.mchatmessenger.mvvm.MsgBindingAdapter.setMsgStateViewContent(this.replyMessage, mOldContentDataText, javaLangStringContentDataText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.revertContent, contentDataRepliedText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.revertNickname, stringValueOfContentDataRepliedName);
        }
        if ((dirtyFlags & 0xeL) != 0) {

                com.valdator.mchatmessenger.mvvm.MsgBindingAdapter.setMsgStateViewState(this.replyMessage, mOldDataSendState, dataSendState);
            }
            // Each old value is saved under the mask that computed it; otherwise an unset default
            // would be stored as if it had been shown.
            if((dirtyFlags & 0xaL) != 0) {
                mOldShowMsgTime = dataGetShowMsgTime;
            }
            if((dirtyFlags & 0x9L) != 0) {
                mOldContentDataText = javaLangStringContentDataText;
            }
            if((dirtyFlags & 0xeL) != 0) {
                mOldDataSendState = dataSendState;
            }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): contentData
        flag 1 (0x2L): data
        flag 2 (0x4L): data.sendState
        flag 3 (0x8L): null
    flag mapping end*/
    private java.lang.String mOldShowMsgTime;
    private java.lang.String mOldContentDataText;
    private int mOldDataSendState;
}
