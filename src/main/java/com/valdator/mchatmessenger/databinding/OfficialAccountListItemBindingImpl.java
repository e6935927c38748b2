/*
 * Fills the official-account list item from two sources: MsgServiceData supplies the image URL,
 * content and title, and ItemMsgContentData supplies a message time that TimeUtils formats. The
 * setters and change callbacks set bits in mDirtyFlags. executeBindings copies and clears those
 * bits, then refreshes only the view group whose source changed.
 */
package com.valdator.mchatmessenger.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.data.ItemMsgContentData;
import com.valdator.mchatmessenger.data.MsgServiceData;
import com.valdator.mchatmessenger.mvvm.ImgBindingAdapter;
import com.valdator.mchatmessenger.util.TimeUtils;

public class OfficialAccountListItemBindingImpl extends OfficialAccountListItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // official_account_layout has no binding expressions, so it is located by id into slot 5.
        sViewsWithIds.put(R.id.official_account_layout, 5);
    }
    /**
     * Bit map: 0x1 contentData, 0x2 data, 0x4 data property 85, 0x8 full rebind.
     */
    private long mDirtyFlags = -1L;

    @SuppressWarnings("unchecked")
    public OfficialAccountListItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // 6 slots: the root at 0, four tagged views at 1 to 4, and official_account_layout at 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private OfficialAccountListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observable slots: 0 contentData and 1 data, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (LinearLayout) bindings[0]
            , (TextView) bindings[3]
            , (ImageView) bindings[2]
            , (LinearLayout) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[1]
            );
        this.itemMsgServiceContainer.setTag(null);
        this.officialAccountDesc.setTag(null);
        this.officialAccountImage.setTag(null);
        this.officialAccountTime.setTag(null);
        this.officialAccountTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is inside both masks 0x9 and 0xe, so one full rebind refreshes every view.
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
        // Ids 29 and 31 are the ones setContentData and setData announce; any other id returns
        // false.
        if (29 == variableId) {
            setContentData((MsgServiceData) variable);
        }
        else if (31 == variableId) {
            setData((ItemMsgContentData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setContentData(@Nullable MsgServiceData ContentData) {
        // Moves the slot 0 listener to the new object; null stops observation.
        updateRegistration(0, ContentData);
        this.mContentData = ContentData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }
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
        switch (localFieldId) {
            case 0 :
                return onChangeContentData((com.valdator.mchatmessenger.data.MsgServiceData) object, fieldId);
            case 1 :
                return onChangeData((com.valdator.mchatmessenger.data.ItemMsgContentData) object, fieldId);
        }
        return false;
    }
    /**
     * Only whole-object changes mark contentData dirty; a notification for a single property of it
     * returns false and refreshes nothing.
     */
    private boolean onChangeContentData(com.valdator.mchatmessenger.data.MsgServiceData ContentData, int fieldId) {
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
        else if (fieldId == 85) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock, so changes during the bind are caught by a
        // later pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.valdator.mchatmessenger.data.MsgServiceData contentData = mContentData;
        java.lang.String contentDataTitle = null;
        java.lang.String dataGetMsgTime = null;
        long dataGetMsgTimeLong = 0;
        com.valdator.mchatmessenger.data.ItemMsgContentData data = mData;
        java.lang.String contentDataContent = null;
        java.lang.String contentDataImgUrl = null;

        // 0x9 = full rebind 0x8 | contentData 0x1.
        if ((dirtyFlags & 0x9L) != 0) {

                // With contentData null, all three values stay null and null is passed on to the
                // views and to loadThumbnail.
                if (contentData != null) {
                    // read contentData.imgUrl
                    contentDataImgUrl = contentData.imgUrl;
                    // read contentData.content
                    contentDataContent = contentData.content;
                    // read contentData.title
                    contentDataTitle = contentData.title;
                }
        }
        // 0xe = full rebind 0x8 | property 85 0x4 | data 0x2.
        if ((dirtyFlags & 0xeL) != 0) {

                // With no data the time stays 0, and it is still passed to
                // TimeUtils.getMsgServiceTime.
                if (data != null) {
                    // read data.getMsgTime()
                    dataGetMsgTimeLong = data.getMsgTime();
                }

                // read TimeUtils.getMsgServiceTime(data.getMsgTime())
                dataGetMsgTime = TimeUtils.getMsgServiceTime(dataGetMsgTimeLong);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            TextViewBindingAdapter.setText(this.officialAccountDesc, contentDataContent);
            ImgBindingAdapter.loadThumbnail(this.officialAccountImage, contentDataImgUrl);
            TextViewBindingAdapter.setText(this.officialAccountTitle, contentDataTitle);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            TextViewBindingAdapter.setText(this.officialAccountTime, dataGetMsgTime);
        }
    }
}
