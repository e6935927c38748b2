/*
 * Binds one received reply-message row. The reply content data supplies the message text, the
 * replied-to text and the replied-to name; the name gets a colon string resource appended before
 * display. The item data supplies the message time, which is formatted and, like the text, handed
 * to the MessageStateView through adapters that receive both the previous and the new value. The
 * previous values live in fields that are updated only after each pass. Dirty bits are 0x1 for the
 * content data, 0x2 for the item data and 0x4 for a full invalidate.
 */
package com.valdator.mchatmessenger.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valdator.mchatmessenger.R;

public class LayoutMsgRecRevertBindingImpl extends LayoutMsgRecRevertBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The container has an id but no binding expression, so it is found by id and placed in
        // slot 4.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.item_lin_revert, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // values last passed to the message state view
    private java.lang.String mOldContentDataText;
    /**
     * Holds the time string from the previous pass; it starts null, so the first pass hands the
     * adapter a null old value.
     */
    private java.lang.String mOldTimeUtilsGetShowMsgTimeDataGetMsgTime;

    public LayoutMsgRecRevertBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: 0 is the root, 1 is the nickname, 2 is the replied content, 3 is the
        // MessageStateView and 4 is the container found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutMsgRecRevertBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (com.valdator.mchatmessenger.widget.MessageStateView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The container in slot 4 is left out here because it was found by id and carries no
        // binding tag to clear.
        this.replyMessage.setTag(null);
        this.revertContent.setTag(null);
        this.revertNickname.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is inside both masks 0x5 and 0x6, so every view group rebinds.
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
        // 29 expects MsgReplyData and 31 expects ItemMsgContentData; any other id returns false.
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
        // Slot 0 observes the reply data, so whole-object changes come back through
        // onChangeContentData.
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
        // Only fieldId 0, a whole-object change, marks the content dirty; other field ids return
        // false.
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
            // Taking and clearing the bits in one locked step keeps changes made during the pass
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.valdator.mchatmessenger.data.MsgReplyData contentData = mContentData;
        java.lang.String contentDataRepliedText = null;
        java.lang.String contentDataRepliedName = null;
        java.lang.String contentDataText = null;
        java.lang.String contentDataRepliedNameRevertNicknameResourcesGetString = null;
        java.lang.String dataMsgTimeToString = null;
        com.valdator.mchatmessenger.data.ItemMsgContentData data = mData;
        long dataMsgTime = 0;

        // 0x5 is contentData replaced or a full invalidate.
        if ((dirtyFlags & 0x5L) != 0) {



                // With null contentData all three strings stay null; the name line then becomes
                // the literal text "null" followed by the colon string, because Java string
                // concatenation turns a null reference into "null".
                if (contentData != null) {
                    // read contentData.repliedName
                    contentDataRepliedName = contentData.getRepliedName();
                    // read contentData.repliedText
                    contentDataRepliedText = contentData.repliedText;
                    // read contentData.text
                    contentDataText = contentData.text;
                }


                // read (contentData.repliedName) + (revertNickname.resources.getString(R.string.colon))
                contentDataRepliedNameRevertNicknameResourcesGetString = contentDataRepliedName + revertNickname.getResources().getString(R.string.colon);
        }
        // 0x6 is data replaced or a full invalidate; null data formats time 0.
        if ((dirtyFlags & 0x6L) != 0) {



                if (data != null) {
                    // read data.msgTime
                    dataMsgTime = data.getMsgTime();
                }


                // read TimeUtils.getShowMsgTime(data.msgTime)
                dataMsgTimeToString = com.valdator.mchatmessenger.util.TimeUtils.getShowMsgTime(dataMsgTime);
        }

        if ((dirtyFlags & 0x5L) != 0) {

            // The adapter gets the text from the last pass along with the new text; the field
            // still holds the old value here because it is only updated further down.
            com.valdator.mchatmessenger.mvvm.MsgBindingAdapter.setMsgStateViewContent(this.replyMessage, this.mOldContentDataText, contentDataText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.revertContent, contentDataRepliedText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.revertNickname, contentDataRepliedNameRevertNicknameResourcesGetString);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The time goes to the same MessageStateView, again with the previous formatted time
            // alongside the new one.
            com.valdator.mchatmessenger.mvvm.MsgBindingAdapter.setMsgStateViewTime(this.replyMessage, this.mOldTimeUtilsGetShowMsgTimeDataGetMsgTime, dataMsgTimeToString);
        }
        // Stored only after the adapter calls, so the next pass hands these values in as the old
        // ones.
        if ((dirtyFlags & 0x5L) != 0) {
            this.mOldContentDataText = contentDataText;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.mOldTimeUtilsGetShowMsgTimeDataGetMsgTime = dataMsgTimeToString;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): contentData
        flag 1 (0x2L): data
        flag 2 (0x4L): null
    flag mapping end*/
}
