/*
 * Binds one received-image message row: a ConstraintLayout root with a BubbleImageView and a time
 * TextView. The content data supplies the thumbnail width and height, which set the image's
 * default size. The item data supplies the message id, used to load the thumbnail, and the message
 * time, formatted for display. Setters and change callbacks set bit 0x1 or 0x2, invalidateAll sets
 * 0x4, and executeBindings applies only the groups whose bits are set.
 */
package com.valdator.mchatmessenger.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LayoutMsgRecImgBindingImpl extends LayoutMsgRecImgBinding {

    /**
     * No includes and no views found by id alone; all three bound views are reached through
     * binding tags.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LayoutMsgRecImgBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: 0 is the root, 1 is the image view and 2 is the time TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutMsgRecImgBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (com.valdator.mchatmessenger.widget.BubbleImageView) bindings[1]
            , (TextView) bindings[2]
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
                // 0x4 lies in both masks 0x5 and 0x6, so a full invalidate reruns the image-size
                // group and the thumbnail and time group.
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
        // Id 29 expects MsgImageData and id 31 expects ItemMsgContentData; a wrong type fails at
        // the cast.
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

    @Override
    public void setContentData(@Nullable com.valdator.mchatmessenger.data.MsgImageData ContentData) {
        // Slot 0 observes the content data, so whole-object changes come back through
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
                return onChangeContentData((com.valdator.mchatmessenger.data.MsgImageData) object, fieldId);
            case 1 :
                return onChangeData((com.valdator.mchatmessenger.data.ItemMsgContentData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeContentData(com.valdator.mchatmessenger.data.MsgImageData ContentData, int fieldId) {
        // Only a whole-object change (fieldId 0) marks the content dirty; single-property
        // notifications return false and leave the views unchanged.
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
            // Reading and clearing the bits in one locked step keeps changes made during the pass
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.valdator.mchatmessenger.data.MsgImageData contentData = mContentData;
        java.lang.String dataMsgTimeToString = null;
        com.valdator.mchatmessenger.data.ItemMsgContentData data = mData;
        int contentDataThumbHeight = 0;
        int contentDataThumbWidth = 0;
        long dataMsgId = 0;
        long dataMsgTime = 0;

        // 0x5 is contentData replaced or a full invalidate; null contentData leaves width and
        // height at 0.
        if ((dirtyFlags & 0x5L) != 0) {
                if (contentData != null) {
                    // read contentData.thumbHeight
                    contentDataThumbHeight = contentData.thumbHeight;
                    // read contentData.thumbWidth
                    contentDataThumbWidth = contentData.thumbWidth;
                }
        }
        // 0x6 is data replaced or a full invalidate; null data still goes through with msgId 0 and
        // time 0, so the formatter is called with 0.
        if ((dirtyFlags & 0x6L) != 0) {



                if (data != null) {
                    // read data.msgId
                    dataMsgId = data.msgId;
                    // read data.msgTime
                    dataMsgTime = data.getMsgTime();
                }


                // read TimeUtils.getShowMsgTime(data.msgTime)
                dataMsgTimeToString = com.valdator.mchatmessenger.util.TimeUtils.getShowMsgTime(dataMsgTime);
        }

        if ((dirtyFlags & 0x6L) != 0) {

            // The thumbnail is loaded by message id alone, and the time text is updated in the
            // same group.
            com.valdator.mchatmessenger.mvvm.ImgBindingAdapter.loadMsgThumb(this.itemMsgImg, dataMsgId);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.msgTime, dataMsgTimeToString);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // In a full pass this runs after loadMsgThumb, since both groups are dirty and this
            // check comes second.
            com.valdator.mchatmessenger.mvvm.MsgBindingAdapter.setImgDefaultSize(this.itemMsgImg, contentDataThumbWidth, contentDataThumbHeight);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): contentData
        flag 1 (0x2L): data
    flag mapping end*/
}
