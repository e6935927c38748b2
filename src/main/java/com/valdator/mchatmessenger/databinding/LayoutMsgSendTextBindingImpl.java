/*
 * Implements the text binding, where the root view is itself the MessageStateView. The text
 * payload and the item are observed at local fields 0 and 1, and each change only sets a bit in
 * mDirtyFlags and requests a rebind. executeBindings then snapshots the bits and reads the message
 * text, formatted time and send state as the bits demand. It hands each value to a
 * MsgBindingAdapter call together with its previous value, then stores the new value for the next
 * pass.
 */
package com.valdator.mchatmessenger.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class LayoutMsgSendTextBindingImpl extends LayoutMsgSendTextBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // There are no includes and no id lookups, because the only mapped view is the root.
        sViewsWithIds = null;
    }

    public LayoutMsgSendTextBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot suffices, since slot 0, the root, is cast to itemMsgText.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private LayoutMsgSendTextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (com.valdator.mchatmessenger.widget.MessageStateView) bindings[0]
            );
        this.itemMsgText.setTag(null);
        setRootTag(root);
        // Starts with only 0x8 set. Every mask in executeBindings contains that bit, so the first
        // pass binds content, time and state.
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
        // 29 routes to setContentData and 31 to setData; any other id returns false.
        if (29 == variableId) {
            setContentData((com.valdator.mchatmessenger.data.MsgTextData) variable);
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
    public void setContentData(@Nullable com.valdator.mchatmessenger.data.MsgTextData ContentData) {
        // Rewires the listener to the new payload under local field 0 so that its property changes
        // reach onFieldChange.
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
                return onChangeContentData((com.valdator.mchatmessenger.data.MsgTextData) object, fieldId);
            case 1 :
                return onChangeData((com.valdator.mchatmessenger.data.ItemMsgContentData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeContentData(com.valdator.mchatmessenger.data.MsgTextData ContentData, int fieldId) {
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
            dirtyFlags = mDirtyFlags;
            // Clearing inside the lock keeps changes that arrive mid-pass for the next pass.
            mDirtyFlags = 0;
        }
        long dataMsgTime = 0L;
        java.lang.String dataGetShowMsgTime = null;
        java.lang.String javaLangStringContentDataText = null;
        int dataSendState = 0;
        com.valdator.mchatmessenger.data.MsgTextData contentData = mContentData;
        com.valdator.mchatmessenger.data.ItemMsgContentData data = mData;

        // For example, after setContentData alone the flags are 0x1: 0x9 passes while 0xe and 0xa
        // fail, so only the content adapter runs.
        if ((dirtyFlags & 0x9L) != 0) {



                if (contentData != null) {
                    // read ContentData.text
                    javaLangStringContentDataText = contentData.text;
                }
        }
        if ((dirtyFlags & 0xeL) != 0) {



                // With data null, msgTime stays 0L and is still passed to
                // TimeUtils.getShowMsgTime.
                if ((dirtyFlags & 0xaL) != 0) {
                    if (data != null) {
                        // read Data.msgTime
                        dataMsgTime = data.getMsgTime();
                    }
                    // read TimeUtils.getShowMsgTime(Data.msgTime)
                    dataGetShowMsgTime = com.valdator.mchatmessenger.util.TimeUtils.getShowMsgTime(dataMsgTime);
                }
                // A null item leaves the send state at 0.
                if (data != null) {
                    // read Data.sendState
                    dataSendState = data.getSendState();
                }
        }
        if ((dirtyFlags & 0xaL) != 0) {

                // The adapter gets the stored previous time before it is replaced below.
                com.valdator.mchatmessenger.mvvm.MsgBindingAdapter.setMsgStateViewTime(this.itemMsgText, mOldShowMsgTime, dataGetShowMsgTime);
            }
        if ((dirtyFlags & 0x9L) != 0) {

                com.valdator.mchatmessenger.mvvm.MsgBindingAdapter.setMsgStateViewContent(this.itemMsgText, mOldContentDataText, javaLangStringContentDataText);
            }
        if ((dirtyFlags & 0xeL) != 0) {

                com.valdator.mchatmessenger.mvvm.MsgBindingAdapter.setMsgStateViewState(this.itemMsgText, mOldDataSendState, dataSendState);
            }
            // Old values are saved only under the masks that computed them, so a default that was
            // never shown is not stored.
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
    /**
     * Last send state handed to the adapter; 0 before the first pass.
     */
    private int mOldDataSendState;
}
