/*
 * Binds one ItemMsgContentData to a chat row for a message that could not be decrypted. The sender
 * head, name and message time come from the data, while the message body is always the fixed
 * msgAdapter_connot_read string. Setters and observable callbacks set bits in mDirtyFlags, and
 * executeBindings updates only the views those bits cover. It then stores the values it handed to
 * MsgBindingAdapter, so the next pass can pass them in as the old values. Bit 0x1 marks a new data
 * object, 0x2 a sender-name change, and 0x4 a full refresh.
 */
package com.valdator.mchatmessenger.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.data.ItemMsgContentData;
import com.valdator.mchatmessenger.mvvm.ImgBindingAdapter;
import com.valdator.mchatmessenger.mvvm.MsgBindingAdapter;
import com.valdator.mchatmessenger.util.TimeUtils;
import com.valdator.mchatmessenger.widget.MessageStateView;
import com.teltano.bxlib.widget.CircleImageView;

public class ItemDecryptErrBindingImpl extends ItemDecryptErrBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;
    // previously bound values, handed to the adapters on rebind
    private String mOldShowMsgTime;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ItemDecryptErrBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 is the root container, 1 the head image, 2 the name text and 3 the message
        // state view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemDecryptErrBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (ConstraintLayout) bindings[0]
                , (TextView) bindings[2]
                , (CircleImageView) bindings[1]
                , (MessageStateView) bindings[3]
        );
        this.itemMsgContentParent.setTag(null);
        this.itemMsgName.setTag(null);
        this.itemMsgRecHead.setTag(null);
        this.itemMsgText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the only bit that loads the fixed content string, so the constructor's call
            // here is what fills the message body.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 31: binding variable id of "data"
        if (31 == variableId) {
            setData((ItemMsgContentData) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setData(@Nullable ItemMsgContentData Data) {
        updateRegistration(0, Data);
        this.mData = Data;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeData((ItemMsgContentData) object, fieldId);
        }
        return false;
    }

    private boolean onChangeData(ItemMsgContentData ItemMsgContentData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 122) {
            // sender name changed
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock, so updates that arrive during binding schedule a
            // new pass instead of being dropped.
            mDirtyFlags = 0;
        }
        ItemMsgContentData data = mData;
        String senderNameText = null;
        String dataGetSenderHead = null;
        long dataGetMsgTime = 0;
        String dataGetSenderBgColor = null;
        String showMsgTime = null;
        String dataGetSenderName = null;
        String connotRead = null;

        if ((dirtyFlags & 0x7L) != 0) {


            if ((dirtyFlags & 0x5L) != 0) {

                    if (data != null) {
                        // read data.senderHead
                        dataGetSenderHead = data.getSenderHead();
                        // read data.msgTime
                        dataGetMsgTime = data.getMsgTime();
                        // read data.senderName
                        dataGetSenderName = data.getSenderName();
                        // read data.senderBgColor
                        dataGetSenderBgColor = data.getSenderBgColor();
                    }

                // read TimeUtils.getShowMsgTime(data.msgTime)
                showMsgTime = TimeUtils.getShowMsgTime(dataGetMsgTime);
            }

                // The name is read for any set bit, so a name-only change (0x2) rewrites the name
                // text without reloading the head or the time.
                if (data != null) {
                    // read data.senderName
                    senderNameText = data.getSenderName();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            TextViewBindingAdapter.setText(this.itemMsgName, senderNameText);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The head adapter receives the name and background color as well as the image source;
            // with null data all three are null.
            ImgBindingAdapter.loadHead(this.itemMsgRecHead, dataGetSenderHead, dataGetSenderName, dataGetSenderBgColor);
            MsgBindingAdapter.setMsgStateViewTime(this.itemMsgText, mOldShowMsgTime, showMsgTime);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            connotRead = itemMsgText.getResources().getString(R.string.msgAdapter_connot_read);
            // Receives the previous content string alongside the new one, the same way the time
            // setter does.
            MsgBindingAdapter.setMsgStateViewContent(this.itemMsgText, mOldConnotReadText, connotRead);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Saved after the adapter call, so the next pass hands this value over as the previous
            // one.
            this.mOldShowMsgTime = showMsgTime;
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.mOldConnotReadText = connotRead;
        }
    }
    /**
     * Previous content string, set only on a full refresh and kept in the same way as
     * mOldShowMsgTime.
     */
    private  String mOldConnotReadText;
}
