/*
 * Binds a message row to two objects: a MsgRobotData that supplies the title, text and image URL,
 * and an ItemMsgContentData that supplies the message time. The binding listens to both objects
 * for changes and pushes their values into the row's views. Setters and change callbacks only set
 * bits in mDirtyFlags and ask for a rebind. executeBindings later takes and clears those bits
 * under the lock and refreshes only the views whose mask matches, so several changes made between
 * passes fold into one.
 */
package com.valdator.mchatmessenger.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valdator.mchatmessenger.R;

public class ItemFgReceiveMessageBindingImpl extends ItemFgReceiveMessageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // ll_content carries no binding expression, so it is found by its id and put in slot 5 of
        // the bindings array, after the tagged views in slots 0 to 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_content, 5);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ItemFgReceiveMessageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns a 6-slot array that matches the casts
        // in the private constructor; slot 0 is the root RelativeLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemFgReceiveMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed local fields: slot 0 holds the content data and slot 1 the
        // message data, the ids that updateRegistration and onFieldChange use.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        // Clearing the tags removes the markers that mapBindings used to find these views.
        this.ivRobot.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvContent.setTag(null);
        this.tvTime.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills every view, even before any
        // variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is in both masks 0x5 and 0x6 of executeBindings, so this one bit
                // refreshes the content views and the time view together; overwriting instead of
                // ORing loses nothing, because 0x4 already covers what 0x1 and 0x2 would refresh.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, whether it came from a setter, a change callback or
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches by variable id: 29 goes to setContentData and 31 to setData; any other id
        // returns false, so the caller can tell this layout has no such variable.
        boolean variableSet = true;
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

    @Override
    public void setContentData(@Nullable com.valdator.mchatmessenger.data.MsgRobotData ContentData) {
        // Registers as a listener on the new object under local field 0 before storing it, so
        // later changes inside it reach onFieldChange; bit 0x1 then marks only the content views
        // dirty and a rebind is scheduled.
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
        // Same steps as setContentData, but with local field 1 and bit 0x2; only the time mask 0x6
        // includes 0x2, so setting the data leaves the title, text and image untouched.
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
        // localFieldId is the slot given to updateRegistration; the result tells the caller
        // whether a rebind is needed, and unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeContentData((com.valdator.mchatmessenger.data.MsgRobotData) object, fieldId);
            case 1 :
                return onChangeData((com.valdator.mchatmessenger.data.ItemMsgContentData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeContentData(com.valdator.mchatmessenger.data.MsgRobotData ContentData, int fieldId) {
        // Only field id 0 dirties the content views; a change reported under any other id returns
        // false and leaves the views as they are.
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
        // The flags are copied and zeroed in one locked step, so a setter that runs during this
        // pass sets fresh bits and gets its own later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String contentDataImgUrl = null;
        java.lang.String contentDataText = null;
        java.lang.String contentDataTitle = null;
        com.valdator.mchatmessenger.data.MsgRobotData contentData = mContentData;
        com.valdator.mchatmessenger.data.ItemMsgContentData data = mData;

        int ivRobotVisibleIfContentDataImgUrlLengthInt0Visible = 0;
        int tvContentVisibleIfContentDataTextLengthInt0Visible = 0;
        java.lang.String dataTimestampGetShowMsgTimeDataMsgTime = null;
        boolean contentDataImgUrlLengthInt0 = false;
        boolean contentDataTextLengthInt0 = false;
        long dataMsgTime = 0;
        int contentDataImgUrlLength = 0;
        int contentDataTextLength = 0;

        // Mask 0x5 means content data changed (0x1) or full invalidation (0x4); a null contentData
        // leaves all three strings null and both lengths 0.
        if ((dirtyFlags & 0x5L) != 0) {

                if (contentData != null) {
                    // read contentData.imgUrl
                    contentDataImgUrl = contentData.imgUrl;
                    // read contentData.text
                    contentDataText = contentData.text;
                    // read contentData.title
                    contentDataTitle = contentData.title;
                }

                // read contentData.imgUrl.length()
                contentDataImgUrlLength = contentDataImgUrl != null ? contentDataImgUrl.length() : 0;
                // read contentData.text.length()
                contentDataTextLength = contentDataText != null ? contentDataText.length() : 0;

                // read (contentData.imgUrl.length()) > (0)
                contentDataImgUrlLengthInt0 = (contentDataImgUrlLength) > (0);
                // read (contentData.text.length()) > (0)
                contentDataTextLengthInt0 = (contentDataTextLength) > (0);
            if((dirtyFlags & 0x5L) != 0) {
                if(contentDataImgUrlLengthInt0) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(contentDataTextLengthInt0) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read (contentData.imgUrl.length()) > (0) ? View.VISIBLE : View.GONE
                ivRobotVisibleIfContentDataImgUrlLengthInt0Visible = ((contentDataImgUrlLengthInt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read (contentData.text.length()) > (0) ? View.VISIBLE : View.GONE
                tvContentVisibleIfContentDataTextLengthInt0Visible = ((contentDataTextLengthInt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Mask 0x6 means message data changed or full invalidation; with data null, dataMsgTime
        // stays 0 and TimeUtils.getShowMsgTime is still called with 0.
        if ((dirtyFlags & 0x6L) != 0) {



                if (data != null) {
                    // read data.msgTime
                    dataMsgTime = data.getMsgTime();
                }


                // read TimeUtils.getShowMsgTime(data.getMsgTime())
                dataTimestampGetShowMsgTimeDataMsgTime = com.valdator.mchatmessenger.util.TimeUtils.getShowMsgTime(dataMsgTime);
        }
        // The five content writes run under the same mask 0x5 that computed their values, so they
        // never use the zero defaults of a skipped block. Example: a null or empty imgUrl gives
        // length 0, so ivRobot is GONE; text "Hi" gives length 2, so tvContent is VISIBLE.
        if ((dirtyFlags & 0x5L) != 0) {

            this.ivRobot.setVisibility(ivRobotVisibleIfContentDataImgUrlLengthInt0Visible);
            com.valdator.mchatmessenger.mvvm.ImgBindingAdapter.loadThumbnail(this.ivRobot, contentDataImgUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvContent, contentDataText);
            this.tvContent.setVisibility(tvContentVisibleIfContentDataTextLengthInt0Visible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, contentDataTitle);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // tvTime is written only under 0x6, so a content-only change (bit 0x1) leaves the
            // shown time as it was.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, dataTimestampGetShowMsgTimeDataMsgTime);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
