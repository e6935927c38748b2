/*
 * Binds a group-reminder message row to two observable sources: a MsgRobotData that supplies title
 * and text strings, and an ItemMsgContentData that supplies the message time. Each setter stores
 * its object, registers it in a numbered observer slot, ORs its own bit into mDirtyFlags and
 * requests a rebind. executeBindings later takes and clears those bits under the object lock and
 * refreshes only the TextViews whose source bit, or the invalidate-all bit, is set.
 */
package com.valdator.mchatmessenger.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valdator.mchatmessenger.R;

public class ItemMsgGroupRemindBindingImpl extends ItemMsgGroupRemindBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views with an id but no bound expression get fixed slots 4, 5 and 6 in the bindings
        // array, so mapBindings can place them after the tagged views in slots 0 to 3.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.item_msg_forward_line, 4);
        sViewsWithIds.put(R.id.remind_icon, 5);
        sViewsWithIds.put(R.id.remind_layout, 6);
    }

    public ItemMsgGroupRemindBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the total slot count: four tagged views plus the three id-only views listed in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemMsgGroupRemindBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots: slot 0 holds ContentData and slot 1 holds data,
        // matching the indices passed to updateRegistration.
        super(bindingComponent, root, 2
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            );
        // mapBindings finds views through their tags, so each tag is cleared once its view is in
        // its slot.
        this.itemMsgForwardTime.setTag(null);
        this.itemMsgForwardTitle.setTag(null);
        this.itemMsgRemindContainer.setTag(null);
        this.itemMsgRemindContent.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills every bound view even if no
        // setter has run yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns instead of ORing because 0x4 falls inside both test masks, 0x5 and
                // 0x6, so both view groups refresh anyway.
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
        // Ids 29 and 31 route to setContentData and setData. Any other id returns false and
        // changes nothing, so callers can tell this layout has no such variable.
        if (29 == variableId) {
            setContentData((com.valdator.mchatmessenger.data.MsgRobotData) variable);
        }
        else if (31 == variableId) {
            setData((com.valdator.mchatmessenger.data.ItemMsgContentData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setContentData(@Nullable com.valdator.mchatmessenger.data.MsgRobotData ContentData) {
        // Moves the slot-0 listener from the old object to the new one, so later change events
        // from this object reach onFieldChange with localFieldId 0.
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
        // localFieldId is the slot index given to updateRegistration, so the cast in each case
        // matches the type stored in that slot.
        switch (localFieldId) {
            case 0 :
                return onChangeContentData((com.valdator.mchatmessenger.data.MsgRobotData) object, fieldId);
            case 1 :
                return onChangeData((com.valdator.mchatmessenger.data.ItemMsgContentData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeContentData(com.valdator.mchatmessenger.data.MsgRobotData ContentData, int fieldId) {
        // Only fieldId 0, which stands for all properties, marks bit 0x1. Changes to a single
        // named property return false and cause no rebind.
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
            // The flags are copied and reset in one locked step, so a setter that runs during
            // binding sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String ContentDataText = null;
        com.valdator.mchatmessenger.data.MsgRobotData ContentData = mContentData;
        java.lang.String ContentDataTitle = null;
        com.valdator.mchatmessenger.data.ItemMsgContentData data = mData;
        long dataTime = 0;
        java.lang.String dataTimeShowMsgTime = null;

        // 0x5 is the ContentData bit 0x1 plus the invalidate bit 0x4. Example: after only setData,
        // the flags are 0x2, so 0x2 & 0x5 = 0 and this block is skipped.
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null ContentData both strings stay null, and setText then clears the two
                // views.
                if (ContentData != null) {
                    // read ContentData.text
                    ContentDataText = ContentData.text;
                    // read ContentData.title
                    ContentDataTitle = ContentData.title;
                }
        }
        // 0x6 is the data bit 0x2 plus the invalidate bit 0x4.
        if ((dirtyFlags & 0x6L) != 0) {



                // With a null data, dataTime stays 0 and is still formatted by getShowMsgTime.
                if (data != null) {
                    // read data.msgTime
                    dataTime = data.getMsgTime();
                }


                // read TimeUtils.getShowMsgTime(data.msgTime)
                dataTimeShowMsgTime = com.valdator.mchatmessenger.util.TimeUtils.getShowMsgTime(dataTime);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Uses the same 0x6 mask as the block that computed dataTimeShowMsgTime, so the view
            // gets a value from this pass and never a stale default.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemMsgForwardTime, dataTimeShowMsgTime);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemMsgForwardTitle, ContentDataText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemMsgRemindContent, ContentDataTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ContentData
        flag 1 (0x2L): data
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
