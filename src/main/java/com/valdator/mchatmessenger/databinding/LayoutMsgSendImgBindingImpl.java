/*
 * Binds a sent-image chat row. It observes the message in slot 1 and its MsgImageData in slot 0;
 * their changes set bits 0x2, 0x4 and 0x1 in mDirtyFlags, and 0x8 means everything.
 * executeBindings takes and clears the flags under the lock. It then loads the thumbnail by
 * message id, sizes the bubble from the thumb dimensions, and sets the time text and its state
 * drawable. The setters only mark bits and request a rebind, so all view writes happen in that
 * later pass.
 */
package com.valdator.mchatmessenger.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.valdator.mchatmessenger.mvvm.ImgBindingAdapter;
import com.valdator.mchatmessenger.mvvm.MsgBindingAdapter;
import com.valdator.mchatmessenger.util.MsgUtils;

public class LayoutMsgSendImgBindingImpl extends LayoutMsgSendImgBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Both are null, so all three views are found through layout tags and none is added by id.
        sViewsWithIds = null;
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // dirty flag
    private  long mDirtyFlags = -1L;

    public LayoutMsgSendImgBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three view slots: the root at 0, the image at 1 and the time at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutMsgSendImgBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (com.valdator.mchatmessenger.widget.BubbleImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.itemMsgImg.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.msgTime.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is in every mask tested in executeBindings, so the first pass writes all
                // three views.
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
        // 29: contentData, 31: data
        if (29 == variableId) {
            setContentData((com.valdator.mchatmessenger.data.MsgImageData) variable);
        }
        else if (31 == variableId) {
            setData((com.valdator.mchatmessenger.data.ItemMsgContentData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setContentData(@Nullable com.valdator.mchatmessenger.data.MsgImageData ContentData) {
        // Here contentData is slot 0 and data is slot 1, the reverse of the file row, and
        // onFieldChange follows the same order.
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
                return onChangeContentData((com.valdator.mchatmessenger.data.MsgImageData) object, fieldId);
            case 1 :
                return onChangeData((com.valdator.mchatmessenger.data.ItemMsgContentData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeContentData(com.valdator.mchatmessenger.data.MsgImageData ContentData, int fieldId) {
        // Only whole-object changes of the image data count; a property change on it returns false
        // and causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeData(com.valdator.mchatmessenger.data.ItemMsgContentData Data, int fieldId) {
        // 119 sets 0x4, which reaches only the state-drawable mask 0xe, so the time and thumbnail
        // are left as they are.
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
        // The flags are read and cleared under the lock, so changes that arrive during the pass
        // set fresh bits and queue another rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int contentDataThumbHeight = 0;
        int contentDataThumbWidth = 0;
        com.valdator.mchatmessenger.data.MsgImageData contentData = mContentData;
        long dataMsgTime = 0;
        long dataMsgId = 0;
        com.valdator.mchatmessenger.data.ItemMsgContentData data = mData;
        java.lang.String dataMsgTimeConstantsShowMsgTime = null;
        android.graphics.drawable.Drawable dataMsgTimeConstantsMsgStateDrawableDataSendState = null;

        // 0x9 means new image data or all. With null image data both dimensions stay 0, and
        // setImgDefaultSize receives 0 by 0.
        if ((dirtyFlags & 0x9L) != 0) {



                if (contentData != null) {
                    // read contentData.thumbHeight
                    contentDataThumbHeight = contentData.thumbHeight;
                    // read contentData.thumbWidth
                    contentDataThumbWidth = contentData.thumbWidth;
                }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // 0xa means a new message or all. A null message leaves id and time at 0, so time 0 is
            // formatted and id 0 is passed to the thumbnail loader.
            if ((dirtyFlags & 0xaL) != 0) {
                if (data != null) {
                    // read data.msgId
                    dataMsgId = data.msgId;
                    // read data.msgTime
                    dataMsgTime = data.getMsgTime();
                }
                    // read ConstantsShowMsgTime(data.msgTime)
                    dataMsgTimeConstantsShowMsgTime = com.valdator.mchatmessenger.util.TimeUtils.getShowMsgTime(dataMsgTime);
            }
                    // read ConstantsMsgStateDrawable(data.sendState)
                    dataMsgTimeConstantsMsgStateDrawableDataSendState = MsgUtils.getMsgStateDrawable(data != null ? data.getSendState() : 0);
        }
        // batch finished
        if ((dirtyFlags & 0xaL) != 0) {
            // The thumbnail is keyed by message id, so it reloads on a new message or all, but not
            // when only the image data changes.
            ImgBindingAdapter.loadMsgThumb(this.itemMsgImg, dataMsgId);
            TextViewBindingAdapter.setText(this.msgTime, dataMsgTimeConstantsShowMsgTime);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            MsgBindingAdapter.setImgDefaultSize(this.itemMsgImg, contentDataThumbWidth, contentDataThumbHeight);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // The state drawable is set whatever the send flag, using sendState 0 when data is
            // null; bit 0x4 alone refreshes only this drawable.
            TextViewBindingAdapter.setDrawableRight(this.msgTime, dataMsgTimeConstantsMsgStateDrawableDataSendState);
        }
    }
}
