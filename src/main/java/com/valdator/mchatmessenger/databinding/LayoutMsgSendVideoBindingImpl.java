/*
 * Binds one sent-video message row: a thumbnail bubble image, plus a time label whose right-hand
 * drawable shows the send state. Two variables are observed. MsgImageData sits at local field 0
 * and gives the thumbnail size. ItemMsgContentData sits at local field 1 and gives the id, time
 * and send state. Setters and change callbacks only set bits in mDirtyFlags and request a rebind.
 * executeBindings then takes and clears those bits under the lock and updates just the views tied
 * to them: 0x1 for contentData, 0x2 for data, 0x4 for field 119 of data, and 0x8 for a full
 * refresh.
 */
package com.valdator.mchatmessenger.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.data.ItemMsgContentData;
import com.valdator.mchatmessenger.data.MsgImageData;
import com.valdator.mchatmessenger.mvvm.ImgBindingAdapter;
import com.valdator.mchatmessenger.mvvm.MsgBindingAdapter;
import com.valdator.mchatmessenger.util.MsgUtils;
import com.valdator.mchatmessenger.util.TimeUtils;
import com.valdator.mchatmessenger.widget.BubbleImageView;

public class LayoutMsgSendVideoBindingImpl extends LayoutMsgSendVideoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The play icon is mapped by id to slot 3 of the bindings array; slots 0 to 2 are filled
        // from the layout's tagged views.
        sViewsWithIds.put(R.id.item_msg_video_play, 3);
    }

    public LayoutMsgSendVideoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 is the size of the bindings array, one slot per view, which the private
        // constructor then casts slot by slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutMsgSendVideoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable local fields: contentData at slot 0 and data at slot
        // 1, matching the updateRegistration calls below.
        super(bindingComponent, root, 2
            , (ConstraintLayout) bindings[0]
            , (BubbleImageView) bindings[1]
            , (ImageView) bindings[3]
            , (TextView) bindings[2]
            );
        this.itemMsgSendVideoLayout.setTag(null);
        this.itemMsgVideoImg.setTag(null);
        this.msgTime.setTag(null);
        setRootTag(root);
        // Runs last, after every view field is assigned, so the first executeBindings pass can
        // touch all of them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 belongs to no variable, but it is part of every mask in executeBindings
                // (0x9, 0xa and 0xe), so setting it alone makes all three view groups refresh.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the 0x8 refresh bit, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 29 and 31 are the variable ids this layout accepts; any other id returns false so the
        // caller knows the variable isn't in this layout.
        if (29 == variableId) {
            setContentData((MsgImageData) variable);
        }
        else if (31 == variableId) {
            setData((ItemMsgContentData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setContentData(@Nullable MsgImageData ContentData) {
        // Moves the observer to the new object at slot 0, so later changes on it arrive at
        // onFieldChange with localFieldId 0.
        updateRegistration(0, ContentData);
        this.mContentData = ContentData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(29);
        // The rebind is requested rather than run here, so the bits from several setter calls can
        // be handled in one executeBindings pass.
        super.requestRebind();
    }
    @Override
    public void setData(@Nullable ItemMsgContentData Data) {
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
        // localFieldId is the slot given to updateRegistration; returning true means the change
        // dirtied something and a rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeContentData((MsgImageData) object, fieldId);
            case 1 :
                return onChangeData((ItemMsgContentData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeContentData(MsgImageData ContentData, int fieldId) {
        // fieldId 0 means the whole object changed, so every view fed by contentData is marked
        // dirty.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeData(ItemMsgContentData Data, int fieldId) {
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
            // Taking and clearing the bits together under the lock means a change that arrives
            // during this pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MsgImageData contentData = mContentData;
        ItemMsgContentData data = mData;
        int dataMsgSendState = 0;
        int contentDataMsgWidth = 0;
        long dataMsgId = 0;
        long dataMsgTime = 0;
        Drawable msgTimeAndroidDrawableMsgStateDrawableDataMsgSendState = null;
        int contentDataMsgHeight = 0;
        String dataMsgTime1 = null;

        long contentDataDirty = (dirtyFlags) & (0x9L);
        if (contentDataDirty != 0) {
            // With null contentData, width and height stay 0 and are still passed to
            // setImgDefaultSize.
            if (contentData != null) {
                contentDataMsgWidth  = contentData.thumbWidth;
                contentDataMsgHeight  = contentData.thumbHeight;
            }
        }
        long dataDirty = (dirtyFlags) & (0xeL);
        if (dataDirty != 0) {
            // 0xa is the data bit or a full refresh; a change that only sets 0x4 skips the id and
            // time.
            if ((dirtyFlags & 0xaL) != 0) {
                if (data != null) {
                    dataMsgId  = data.msgId;
                    dataMsgTime  = data.getMsgTime();
                }
                // The time string is computed even when data is null, in which case getShowMsgTime
                // receives 0.
                dataMsgTime1 = TimeUtils.getShowMsgTime(dataMsgTime);
            }
            if (data != null) {
                // Any bit in 0xe re-reads the state; with null data, state 0 goes to
                // getMsgStateDrawable.
                dataMsgSendState  = data.getSendState();
            }
            msgTimeAndroidDrawableMsgStateDrawableDataMsgSendState = MsgUtils.getMsgStateDrawable(dataMsgSendState);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // The thumbnail is loaded by message id, which is 0 when data is null.
            ImgBindingAdapter.loadMsgThumb(this.itemMsgVideoImg, dataMsgId);
            TextViewBindingAdapter.setText(this.msgTime, dataMsgTime1);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            MsgBindingAdapter.setImgDefaultSize(this.itemMsgVideoImg, contentDataMsgWidth, contentDataMsgHeight);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            TextViewBindingAdapter.setDrawableRight(this.msgTime, msgTimeAndroidDrawableMsgStateDrawableDataMsgSendState);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
