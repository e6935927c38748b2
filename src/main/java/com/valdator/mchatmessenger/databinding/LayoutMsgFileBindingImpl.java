/*
 * Binds a chat message record and its file details to a file-message row: the file icon and name,
 * a progress bar, a size or percent text, the send time with a state icon, and a sent or received
 * label. Setters and change callbacks only OR bits into mDirtyFlags and request a rebind.
 * executeBindings then copies the bits, adds branch bits for each condition it evaluates, and
 * updates only the views whose mask overlaps what changed. The suffix name bound in the last full
 * pass is kept so the next pass can hand the icon adapter both the old and the new value.
 */
package com.valdator.mchatmessenger.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.data.ItemMsgContentData;
import com.valdator.mchatmessenger.data.MsgFileData;
import com.valdator.mchatmessenger.util.TimeUtils;

public class LayoutMsgFileBindingImpl extends LayoutMsgFileBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // viewLine has an id but no binding expression, so mapBindings places it in slot 7 by id,
        // and it is not tag-cleared below.
        sViewsWithIds.put(R.id.viewLine, 7);
    }
    /**
     * Suffix name from the previous full contentData pass, passed to setFileIcon together with the
     * new one; it is null before the first such pass.
     */
    private String mOldContentDataSuffixName;

    public LayoutMsgFileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the seven bound views plus viewLine.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private LayoutMsgFileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local field slots are used, 0 for data and 1 for contentData. Slot order follows the
        // layout, not the parameter order, so for example msgFileProgress comes from slot 4 and
        // msgFileSize from slot 3.
        super(bindingComponent, root, 2
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ProgressBar) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[7]
            );
        this.msgFileContainer.setTag(null);
        this.msgFileIcon.setTag(null);
        this.msgFileName.setTag(null);
        this.msgFileProgress.setTag(null);
        this.msgFileSize.setTag(null);
        this.msgTime.setTag(null);
        this.msgType.setTag(null);
        setRootTag(root);
        // Starting with bit 0x20 set makes the first pass update every view, since every mask
        // tested in executeBindings includes 0x20.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing loses nothing, because 0x20 is part of every mask
                // that executeBindings tests.
                mDirtyFlags = 0x20L;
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
        // 31 is the id for data and 29 the id for contentData; any other id is reported back as
        // not set.
        if (31 == variableId) {
            setData((ItemMsgContentData) variable);
        }
        else if (29 == variableId) {
            setContentData((MsgFileData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable ItemMsgContentData Data) {
        // Listens on the new record through local slot 0, so its property changes reach
        // onChangeData.
        updateRegistration(0, Data);
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    public void setContentData(@Nullable MsgFileData ContentData) {
        // Slot 1 carries contentData's notifications to onChangeContentData.
        updateRegistration(1, ContentData);
        this.mContentData = ContentData;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeData((ItemMsgContentData) object, fieldId);
            case 1 :
                return onChangeContentData((MsgFileData) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 means the whole record changed and sets 0x1. Id 119 sets 0x4, which only the send
     * flag and the state icon depend on (mask 0x25). Any other id is ignored.
     */
    private boolean onChangeData(ItemMsgContentData Data, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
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
    /**
     * Id 0 sets 0x2 for everything file-related. Id 35 sets 0x8, which feeds the doing flag, the
     * size text and the progress visibility (masks 0x3a and 0x2a). Id 100 sets 0x10, which feeds
     * the progress value and the size text (masks 0x32 and 0x3a).
     */
    private boolean onChangeContentData(MsgFileData ContentData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 35) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 100) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Branch bits from 0x40 upward are added only to this local copy, never to
            // mDirtyFlags.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.valdator.mchatmessenger.data.ItemMsgContentData data = mData;
        com.valdator.mchatmessenger.data.MsgFileData contentData = mContentData;
        java.lang.String dataFromTypeText = null;
        java.lang.String dataShowMsgTime = null;
        boolean dataSend = false;
        java.lang.String contentDataName = null;
        long contentDataSize = 0;
        java.lang.String contentDataSuffixName = null;
        boolean contentDataSizeInt0 = false;
        boolean contentDataDoing = false;
        int contentDataDoingVisibility = 0;
        int contentDataProgress = 0;
        java.lang.String contentDataProgressPercent = null;
        boolean contentDataSizeUnknown = false;
        java.lang.String contentDataFileSize = null;

        // Mask 0x25 covers data, its field 119 and the catch-all. The nested 0x21 test excludes
        // field 119, so the time and the label are recomputed only when the whole record changed.
        if ((dirtyFlags & 0x25L) != 0) {
            if ((dirtyFlags & 0x21L) != 0) {
                long dataMsgTime = 0;
                int dataFromType = 0;
                // With data null, msgTime and fromType stay 0, so the time is formatted from 0 and
                // the label takes the fromType-0 branch.
                if (data != null) {
                    // read data.msgTime
                    dataMsgTime = data.getMsgTime();
                    // read data.fromType
                    dataFromType = data.getFromType();
                }

                // read TimeUtils.getShowMsgTime(data.msgTime)
                dataShowMsgTime = TimeUtils.getShowMsgTime(dataMsgTime);

                // read (data.fromType) == (0)
                boolean dataFromTypeInt0 = (dataFromType) == (0);
                if ((dirtyFlags & 0x21L) != 0) {
                    // fromType 0 selects share_file_rec and any other value share_file_send,
                    // resolved through msgType's resources.
                    if (dataFromTypeInt0) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }

                // read ((data.fromType) == (0)) ? (@string/share_file_rec) : (@string/share_file_send)
                dataFromTypeText = msgType.getResources().getString((dataFromTypeInt0) ? (R.string.share_file_rec) : (R.string.share_file_send));
            }
                // send is read for every 0x25 change, including a field 119 change that skips the
                // block above.
                if (data != null) {
                    // read data.send
                    dataSend = data.send;
                }
            if ((dirtyFlags & 0x25L) != 0) {
                // 0x8000 marks a sent message and is the only case in which the state drawable is
                // computed below.
                if (dataSend) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
        }
        // Mask 0x3a covers contentData, its fields 35 and 100, and the catch-all, which together
        // are everything the size text depends on.
        if ((dirtyFlags & 0x3aL) != 0) {
            if ((dirtyFlags & 0x32L) != 0) {
                if (contentData != null) {
                    // read contentData.progress
                    contentDataProgress = contentData.getProgress();
                }
            }
            // Name, size and suffix are read only when the whole contentData changed (0x22); a
            // change to a single field leaves those views as they are.
            if ((dirtyFlags & 0x22L) != 0) {
                if (contentData != null) {
                    // read contentData.name
                    contentDataName = contentData.name;
                    // read contentData.size
                    contentDataSize = contentData.getSize();
                    // read contentData.suffixName
                    contentDataSuffixName = contentData.suffixName;
                }

                // read (contentData.size) == (0)
                contentDataSizeInt0 = (contentDataSize) == (0);
                // 0x80 records a size of 0 and 0x40 a nonzero size; only 0x40 lets the size == -1
                // check below be true.
                if ((dirtyFlags & 0x22L) != 0) {
                    if (contentDataSizeInt0) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
            }
                // doing is read for any 0x3a change, and a null contentData leaves it false.
                if (contentData != null) {
                    // read contentData.doing
                    contentDataDoing = contentData.getDoing();
                }
            // 0x800 (doing) selects the percent text, and 0x400 (not doing) selects the formatted
            // file size.
            if ((dirtyFlags & 0x3aL) != 0) {
                if (contentDataDoing) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            // 0x2000 and 0x1000 repeat the doing split for the visibility mask 0x2a; the bar is
            // VISIBLE while doing and GONE otherwise.
            if ((dirtyFlags & 0x2aL) != 0) {
                if (contentDataDoing) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }

                // read (contentData.doing) ? (View.VISIBLE) : (View.GONE)
                contentDataDoingVisibility = ((dirtyFlags & 0x2aL) != 0) ? ((contentDataDoing) ? (android.view.View.VISIBLE) : (android.view.View.GONE)) : (0);
        }
        // Progress is read again here because the earlier read happens only under mask 0x32; for
        // example, progress 42 gives the text "42%".
        if ((dirtyFlags & 0x800L) != 0) {
                if (contentData != null) {
                    // read contentData.progress
                    contentDataProgress = contentData.getProgress();
                }

                // read contentData.progress + "%"
                contentDataProgressPercent = java.lang.String.format("%1$d%2$s", java.lang.Integer.valueOf(contentDataProgress), "%");
        }
        // Entered when the size is nonzero (0x40) or no transfer is running (0x400); the size is
        // read again from contentData when it is present.
        if ((dirtyFlags & 0x440L) != 0) {
                long contentDataGetSize = (contentData != null) ? (contentData.getSize()) : (contentDataSize);

                // read (contentData.size) == (-1)
                contentDataSizeUnknown = ((dirtyFlags & 0x40L) != 0) && ((contentDataGetSize) == (-1));

                // For example, with doing false and size 2048, 0x400 is set and the text comes
                // from StringUtils.getFileSize(2048).
                if ((dirtyFlags & 0x400L) != 0) {
                    // read StringUtils.getFileSize(contentData.size)
                    contentDataFileSize = com.valdator.mchatmessenger.util.StringUtils.getFileSize(contentDataGetSize);
                }
        }

        // read MsgUtils.getMsgStateDrawable(data.sendState)
        android.graphics.drawable.Drawable dataSendStateDrawable = ((dirtyFlags & 0x8000L) != 0) ? (com.valdator.mchatmessenger.util.MsgUtils.getMsgStateDrawable((data != null) ? (data.getSendState()) : (0))) : (null);

        // read (contentData.size) == (0) || (contentData.size) == (-1)
        boolean contentDataIndeterminate = ((dirtyFlags & 0x22L) != 0) ? ((contentDataSizeInt0) ? (true) : (contentDataSizeUnknown)) : (false);

        // read (contentData.doing) ? (contentData.progress + "%") : (StringUtils.getFileSize(contentData.size))
        java.lang.String contentDataSizeText = ((dirtyFlags & 0x3aL) != 0) ? ((contentDataDoing) ? (contentDataProgressPercent) : (contentDataFileSize)) : (null);

        // read (data.send) ? (MsgUtils.getMsgStateDrawable(data.sendState)) : (null)
        android.graphics.drawable.Drawable dataSendDrawable = (((dirtyFlags & 0x25L) != 0) && (dataSend)) ? (dataSendStateDrawable) : (null);

        // The indeterminate flag works as follows: size 0 sets 0x80 and gives true directly; size
        // -1 sets 0x40, makes contentDataSizeUnknown true and also gives true; any other size
        // gives false.
        if ((dirtyFlags & 0x22L) != 0) {

            // The adapter gets both the previous and the new suffix name; the previous one is
            // saved at the end of this method.
            com.valdator.mchatmessenger.mvvm.MsgBindingAdapter.setFileIcon(this.msgFileIcon, mOldContentDataSuffixName, contentDataSuffixName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.msgFileName, contentDataName);
            this.msgFileProgress.setIndeterminate(contentDataIndeterminate);
        }
        // The progress value follows mask 0x32, so a field 100 change updates the bar without
        // touching the name or the icon.
        if ((dirtyFlags & 0x32L) != 0) {

            this.msgFileProgress.setProgress(contentDataProgress);
        }
        if ((dirtyFlags & 0x2aL) != 0) {

            this.msgFileProgress.setVisibility(contentDataDoingVisibility);
        }
        if ((dirtyFlags & 0x3aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.msgFileSize, contentDataSizeText);
        }
        // The end drawable on the time text is the send-state icon only for a sent message;
        // otherwise null is passed, which leaves no end drawable.
        if ((dirtyFlags & 0x25L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableEnd(this.msgTime, dataSendDrawable);
        }
        if ((dirtyFlags & 0x21L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.msgTime, dataShowMsgTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.msgType, dataFromTypeText);
        }
            // Saved only after a full contentData pass, so the next pass compares against the
            // suffix that was actually bound.
            if((dirtyFlags & 0x22L) != 0) {
                mOldContentDataSuffixName = contentDataSuffixName;
            }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): contentData
        flag 2 (0x4L): data, field 119
        flag 3 (0x8L): contentData, field 35
        flag 4 (0x10L): contentData, field 100
        flag 5 (0x20L): null
    flag mapping end*/
}
