/*
 * Fills the group announcement row. The title and text of a MsgRobotData go to the title and
 * content TextViews. The message time of an ItemMsgContentData is formatted by
 * TimeUtils.getShowMsgTime into the time TextView. Setters and change callbacks only set bits in
 * mDirtyFlags (1 content data, 2 message data, 4 full invalidate) and request a rebind.
 * executeBindings takes and clears those bits under the lock and updates only the views whose mask
 * matches.
 */
package com.valdator.mchatmessenger.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.data.ItemMsgContentData;
import com.valdator.mchatmessenger.data.MsgRobotData;
import com.valdator.mchatmessenger.util.TimeUtils;

public class ItemMsgGroupAnnouncementBindingImpl extends ItemMsgGroupAnnouncementBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 4 and 5 hold the forward line and record views, which have no expression; with the
        // root and three bound TextViews in slots 0 to 3, mapBindings needs 6 slots.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.item_msg_forward_line, 4);
        sViewsWithIds.put(R.id.item_msg_forward_record, 5);
    }

    private long mDirtyFlags;

    public ItemMsgGroupAnnouncementBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ItemMsgGroupAnnouncementBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 local slots are 0 for the content data and 1 for the message data, matching
        // onFieldChange. Arguments follow the base constructor's order, e.g. slot 2 is the content
        // TextView and slot 1 the title.
        super(bindingComponent, root, 2, (TextView) bindings[2], (View) bindings[4], (TextView) bindings[5], (TextView) bindings[3], (TextView) bindings[1], (ConstraintLayout) bindings[0]);
        // Starts with every bit set; invalidateAll below narrows this to 4.
        this.mDirtyFlags = -1;
        this.itemMsgAnnounContent.setTag((Object) null);
        this.itemMsgForwardTime.setTag((Object) null);
        this.itemMsgForwardTitle.setTag((Object) null);
        this.itemMsgGroupAnnounce.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 is in both masks 5 and 6, so the first bind writes all three TextViews even
            // while both models are still null.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        // Id 29 goes to setContentData and 31 to setData; any other id returns false without
        // touching the binding.
        if (29 == variableId) {
            setContentData((MsgRobotData) variable);
        } else if (31 != variableId) {
            return false;
        } else {
            setData((ItemMsgContentData) variable);
        }
        return true;
    }

    public void setContentData(MsgRobotData ContentData) {
        // Registering in slot 0 makes property changes of the new content data return through
        // onFieldChange as case 0.
        updateRegistration(0, ContentData);
        this.mContentData = ContentData;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    public void setData(ItemMsgContentData Data) {
        updateRegistration(1, Data);
        this.mData = Data;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0) {
            return onChangeContentData((MsgRobotData) object, fieldId);
        }
        if (localFieldId != 1) {
            return false;
        }
        return onChangeData((ItemMsgContentData) object, fieldId);
    }

    private boolean onChangeContentData(MsgRobotData ContentData, int fieldId) {
        // Only field id 0 marks the views dirty; a change reported with any other id returns false
        // and leaves the texts as they were.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeData(ItemMsgContentData Data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    protected void executeBindings() {
        String dataGetMsgTimeDataMsgTimeLong0 = null;
        String contentDataTitle;
        String contentDataText;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        MsgRobotData contentData = this.mContentData;
        ItemMsgContentData data = this.mData;
        // A null contentData under a matching mask sets the title and text to null, clearing old
        // values; when mask 5 does not match, the nulls are never written.
        if ((dirtyFlags & 5) == 0 || contentData == null) {
            contentDataTitle = null;
            contentDataText = null;
        } else {
            contentDataText = contentData.text;
            contentDataTitle = contentData.title;
        }
        if ((6 & dirtyFlags) != 0) {
            long dataMsgTime;
            // A null data falls back to time 0, which is still passed to getShowMsgTime, so the
            // time view shows whatever that method returns for 0.
            if (data != null) {
                dataMsgTime = data.getMsgTime();
            } else {
                dataMsgTime = 0;
            }
            dataGetMsgTimeDataMsgTimeLong0 = TimeUtils.getShowMsgTime(dataMsgTime);
        }
        // Example: after only setData, dirtyFlags is 2, so mask 5 misses and only the time view is
        // rewritten.
        if ((dirtyFlags & 5) != 0) {
            TextViewBindingAdapter.setText(this.itemMsgAnnounContent, contentDataText);
            TextViewBindingAdapter.setText(this.itemMsgForwardTitle, contentDataTitle);
        }
        if ((dirtyFlags & 6) != 0) {
            TextViewBindingAdapter.setText(this.itemMsgForwardTime, dataGetMsgTimeDataMsgTimeLong0);
        }
    }
}
