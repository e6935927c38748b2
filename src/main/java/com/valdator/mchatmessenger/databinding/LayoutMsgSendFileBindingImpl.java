/*
 * Binds a sent-file chat row. It observes an ItemMsgContentData message in local slot 0 and a
 * MsgSendFileData file in slot 1, and their property changes set bits in mDirtyFlags. The setters
 * and onFieldChange only mark bits and request a rebind. executeBindings later takes the flags and
 * resets them to zero under the lock, derives view values only for the marked groups, then writes
 * them to the icon, progress bar and four text views. The previous file suffix is kept between
 * passes so the icon adapter can compare the old and new values.
 */
package com.valdator.mchatmessenger.databinding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.data.ItemMsgContentData;
import com.valdator.mchatmessenger.data.MsgSendFileData;
import com.valdator.mchatmessenger.mvvm.MsgBindingAdapter;
import com.valdator.mchatmessenger.util.MsgUtils;
import com.valdator.mchatmessenger.util.StringUtils;
import com.valdator.mchatmessenger.util.TimeUtils;

public class LayoutMsgSendFileBindingImpl extends LayoutMsgSendFileBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Only msg_file_container and viewLine are located by id, at binding slots 8 and 9; the
        // other views are found through their layout tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.msg_file_container, 8);
        sViewsWithIds.put(R.id.viewLine, 9);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // old values
    private String mOldContentDataSuffixName;
    // dirty flag
    private  long mDirtyFlags = -1L;

    public LayoutMsgSendFileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten view slots are collected from the inflated tree before the private constructor casts
        // them to their widget types.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private LayoutMsgSendFileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed objects: data registers in slot 0 and contentData in
        // slot 1.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.ProgressBar) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[9]
            );
        // The tags served only to find these views in mapBindings, so they are cleared once the
        // references are captured.
        this.ivFileIcon.setTag(null);
        this.ivFileUpCancel.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progress.setTag(null);
        this.tvFileName.setTag(null);
        this.tvFileSize.setTag(null);
        this.tvFileSource.setTag(null);
        this.tvSendTime.setTag(null);
        setRootTag(root);
        // Marks every group dirty so the first executeBindings pass fills all views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is the all-fields bit; every mask tested in executeBindings includes it, so
                // this single flag refreshes every view.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial -1, means a rebind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 31: data, 29: contentData
        if (31 == variableId) {
            setData((com.valdator.mchatmessenger.data.ItemMsgContentData) variable);
        }
        else if (29 == variableId) {
            setContentData((com.valdator.mchatmessenger.data.MsgSendFileData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable com.valdator.mchatmessenger.data.ItemMsgContentData Data) {
        // Re-registering moves the change listener to the new object; bit 0x1 then makes the time,
        // send-state and source-text groups recompute.
        updateRegistration(0, Data);
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }
    public void setContentData(@Nullable com.valdator.mchatmessenger.data.MsgSendFileData ContentData) {
        // Bit 0x2 appears in every file-related mask, so a new file object refreshes the icon,
        // name, size, progress, visibility and source text.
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
        // localFieldId is the registration slot; any other slot reports no change and triggers no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeData((com.valdator.mchatmessenger.data.ItemMsgContentData) object, fieldId);
            case 1 :
                return onChangeContentData((com.valdator.mchatmessenger.data.MsgSendFileData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeData(com.valdator.mchatmessenger.data.ItemMsgContentData Data, int fieldId) {
        // fieldId 0 means the whole object changed; 119 sets only 0x4, which reaches just the
        // send-state drawable mask 0x45.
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
    private boolean onChangeContentData(com.valdator.mchatmessenger.data.MsgSendFileData ContentData, int fieldId) {
        // Per-property bits: 35 (0x8) drives the doing state and visibility, 100 (0x10) the
        // progress and size text, and 36 (0x20) the source text; a false return means nothing to
        // rebind.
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
        else if (fieldId == 36) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are read and cleared under the lock, so changes made during this pass set
        // fresh bits and queue another rebind. Bits 0x80 and above are only ever set on this local
        // copy, as markers of which branch a condition took.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ItemMsgContentData data = mData;
        MsgSendFileData contentData = mContentData;
        java.lang.String dataMsgTimeShowMsgTime = null;
        boolean dataSend = false;
        int contentDataProgress = 0;
        java.lang.String contentDataName = null;
        long contentDataSize = 0;
        java.lang.String contentDataSuffixName = null;
        boolean contentDataSizeIsZero = false;
        boolean contentDataDoing = false;
        int progressVisibility = 0;
        int contentDataDoingType = 0;
        boolean contentDataDoingTypeIsLoading = false;
        boolean contentDataLocalPathNotEmpty = false;
        java.lang.String progressText = null;
        boolean contentDataSizeUnknown = false;
        java.lang.String fileSizeText = null;
        Drawable sendStateDrawable = null;
        boolean contentDataDoingTypeIsUploading = false;
        boolean progressIndeterminate = false;
        int ivFileUpCancelVisibility = 0;
        java.lang.String fileSourceText = null;
        java.lang.String tvFileSourceText = null;

        // Mask 0x45 covers the message, its 119 property, or all. The branch taken on data.send is
        // recorded as 0x1000000 (true) or 0x800000 (false).
        if ((dirtyFlags & 0x45L) != 0) {
            if ((dirtyFlags & 0x41L) != 0) {
                // A null message formats time 0L.
                dataMsgTimeShowMsgTime = TimeUtils.getShowMsgTime(data != null ? data.getMsgTime() : 0L);
            }
            if (data != null) {
                dataSend = data.send;
            }
            if (dataSend) {
                dirtyFlags |= 0x1000000L;
            }
            else {
                dirtyFlags |= 0x800000L;
            }
        }
        // 0x7b covers every bit that can affect the file views.
        if ((dirtyFlags & 0x7bL) != 0) {
            if ((dirtyFlags & 0x52L) != 0 && contentData != null) {
                contentDataProgress = contentData.getProgress();
            }
            if ((dirtyFlags & 0x42L) != 0) {
                if (contentData != null) {
                    contentDataName = contentData.name;
                    contentDataSize = contentData.getSize();
                    contentDataSuffixName = contentData.suffixName;
                }
                // 0x100 marks a zero size and 0x80 a non-zero one; 0x80 later lets a size of -1
                // count as unknown.
                contentDataSizeIsZero = contentDataSize == 0L;
                if (contentDataSizeIsZero) {
                    dirtyFlags |= 0x100L;
                }
                else {
                    dirtyFlags |= 0x80L;
                }
            }
            if ((dirtyFlags & 0x5aL) != 0) {
                if (contentData != null) {
                    contentDataDoing = contentData.getDoing();
                }
                // 0x1000 (doing) later triggers the percent text, and 0x800 (idle) the formatted
                // byte size.
                if (contentDataDoing) {
                    dirtyFlags |= 0x1000L;
                }
                else {
                    dirtyFlags |= 0x800L;
                }
                if ((dirtyFlags & 0x4aL) != 0) {
                    if (contentDataDoing) {
                        // 0x400000 requests the local-path lookup that the cancel button needs.
                        dirtyFlags |= 0x100000L | 0x400000L;
                    }
                    else {
                        dirtyFlags |= 0x80000L | 0x200000L;
                    }
                    progressVisibility = contentDataDoing ? View.VISIBLE : View.GONE;
                }
            }
            if ((dirtyFlags & 0x63L) != 0) {
                if (contentData != null) {
                    contentDataDoingType = contentData.getDoingType();
                }
                // doingType 1 picks the loading text; any other value sets 0x20000 so the upload
                // check runs.
                contentDataDoingTypeIsLoading = contentDataDoingType == 1;
                if (contentDataDoingTypeIsLoading) {
                    dirtyFlags |= 0x40000L;
                }
                else {
                    dirtyFlags |= 0x20000L;
                }
            }
        }
        if ((dirtyFlags & 0x400000L) != 0) {
            // The path is read only when the file is in progress, so idle rows skip this lookup.
            contentDataLocalPathNotEmpty = !TextUtils.isEmpty(contentData != null ? contentData.getLocalPath() : null);
        }
        // The progress is read again here because this branch can run without the 0x52 read. For a
        // progress of 42, progressText becomes 42%.
        if ((dirtyFlags & 0x1000L) != 0) {
            if (contentData != null) {
                contentDataProgress = contentData.getProgress();
            }
            // progress as percent text
            progressText = String.format("%1$d%2$s", contentDataProgress, "%");
        }
        // Example: a non-zero size of -1 makes contentDataSizeUnknown true, which later turns the
        // bar indeterminate. An idle row also gets its size formatted by StringUtils.getFileSize.
        if ((dirtyFlags & 0x880L) != 0) {
            long size = contentData != null ? contentData.getSize() : contentDataSize;
            contentDataSizeUnknown = (dirtyFlags & 0x80L) != 0 && size == -1L;
            if ((dirtyFlags & 0x800L) != 0) {
                fileSizeText = StringUtils.getFileSize(size);
            }
        }
        if ((dirtyFlags & 0x1000000L) != 0) {
            // The drawable is looked up only when data.send was true; a null message uses state 0.
            sendStateDrawable = MsgUtils.getMsgStateDrawable(data != null ? data.getSendState() : 0);
        }
        if ((dirtyFlags & 0x20000L) != 0) {
            // Type 2 sets 0x400 and leads to the uploading text; any other value sets 0x200, which
            // gives the sent-file text.
            contentDataDoingTypeIsUploading = contentDataDoingType == 2;
            if (contentDataDoingTypeIsUploading) {
                dirtyFlags |= 0x400L;
            }
            else {
                dirtyFlags |= 0x200L;
            }
        }
        if ((dirtyFlags & 0x42L) != 0) {
            // Example: a size of 0 or -1 makes the bar animate without a fixed value.
            progressIndeterminate = contentDataSizeIsZero || contentDataSizeUnknown;
        }
        // While doing, the percent text replaces the byte size, so tvFileSize shows 42% instead of
        // a size. When no 0x5a bit is set, the text stays null and is never written.
        if ((dirtyFlags & 0x5aL) != 0) {
            if (contentDataDoing) {
                fileSizeText = progressText;
            }
        }
        else {
            fileSizeText = null;
        }
        if ((dirtyFlags & 0x4aL) != 0) {
            // cancel button only while doing and a local file exists
            if (!contentDataDoing) {
                // A path read earlier is discarded when idle, so the button hides even if a local
                // file exists.
                contentDataLocalPathNotEmpty = false;
            }
            if (contentDataLocalPathNotEmpty) {
                dirtyFlags |= 0x4000L;
            }
            else {
                dirtyFlags |= 0x2000L;
            }
            ivFileUpCancelVisibility = contentDataLocalPathNotEmpty ? View.VISIBLE : View.GONE;
        }
        // The drawable is cleared when data.send is false or its group is clean, so only rows with
        // send true show a state icon.
        if ((dirtyFlags & 0x45L) == 0 || !dataSend) {
            sendStateDrawable = null;
        }
        if ((dirtyFlags & 0x200L) != 0) {
            // a sent file reads share_file_send
            fileSourceText = tvFileSource.getResources().getString(R.string.share_file_send);
        }
        // With doingType 1 the 0x20000 bit is absent, so fileSourceText is nulled here and the
        // loading string is chosen at 342.
        if ((dirtyFlags & 0x20000L) != 0) {
            if (contentDataDoingTypeIsUploading) {
                fileSourceText = tvFileSource.getResources().getString(R.string.file_uploading);
            }
        }
        else {
            fileSourceText = null;
        }
        if ((dirtyFlags & 0x63L) != 0) {
            // Trace: doingType 1 gives file_loading, 2 gives file_uploading, and any other value,
            // including 0 for a null file, gives share_file_send.
            tvFileSourceText = contentDataDoingTypeIsLoading ? tvFileSource.getResources().getString(R.string.file_loading) : fileSourceText;
        }
        // batch finished

        if ((dirtyFlags & 0x42L) != 0) {
            // The adapter receives the suffix from the previous pass along with the new one,
            // because mOldContentDataSuffixName is updated only at the end.
            MsgBindingAdapter.setFileIcon(ivFileIcon, mOldContentDataSuffixName, contentDataSuffixName);
            this.progress.setIndeterminate(progressIndeterminate);
            TextViewBindingAdapter.setText(tvFileName, contentDataName);
        }
        if ((dirtyFlags & 0x4aL) != 0) {
            ivFileUpCancel.setVisibility(ivFileUpCancelVisibility);
            this.progress.setVisibility(progressVisibility);
        }
        if ((dirtyFlags & 0x52L) != 0) {
            this.progress.setProgress(contentDataProgress);
        }
        if ((dirtyFlags & 0x5aL) != 0) {
            TextViewBindingAdapter.setText(tvFileSize, fileSizeText);
        }
        if ((dirtyFlags & 0x63L) != 0) {
            TextViewBindingAdapter.setText(tvFileSource, tvFileSourceText);
        }
        if ((dirtyFlags & 0x45L) != 0) {
            TextViewBindingAdapter.setDrawableEnd(tvSendTime, sendStateDrawable);
        }
        if ((dirtyFlags & 0x41L) != 0) {
            TextViewBindingAdapter.setText(tvSendTime, dataMsgTimeShowMsgTime);
        }
        if ((dirtyFlags & 0x42L) != 0) {
            // Stored last so the next pass can hand this suffix to setFileIcon as the old value.
            mOldContentDataSuffixName = contentDataSuffixName;
        }
    }
}
