/*
 * Keeps the views of an audio message row in step with two observed objects, a MsgAudioData in
 * slot 0 and an ItemMsgContentData in slot 1. Setters and change callbacks only set bits in
 * mDirtyFlags and ask for a rebind. executeBindings later reads and clears those bits, recomputes
 * only the values whose bits are set, and pushes them onto the views. Bit 0x20 is part of every
 * mask tested there, so invalidateAll forces a full pass. The SeekBar also writes back: when its
 * progress moves, the new value is copied into the current MsgAudioData.
 */
package com.valdator.mchatmessenger.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.util.TimeUtils;

public class LayoutMsgSendAudioBindingImpl extends LayoutMsgSendAudioBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only btn_cancel is located by id, and it lands in slot 6 of the bindings array; the
        // other views are read from slots 0 to 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_cancel, 6);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Attached to the SeekBar during a full pass. On each progress change it copies the SeekBar
     * progress into ContentData.progress, and it does nothing while no ContentData is set.
     */
    private InverseBindingListener msgAudioProgressandroidProgressAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of ContentData.progress
            int dataProgress = msgAudioProgress.getProgress();
            // ContentData != null
            boolean dataJavaLangObjectNull = false;
            // ContentData
            com.valdator.mchatmessenger.data.MsgAudioData data = mContentData;

            dataJavaLangObjectNull = (data) != (null);
            if (dataJavaLangObjectNull) {
                data.setProgress(((int) (dataProgress)));
            }
        }
    };

    public LayoutMsgSendAudioBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root at 0, the five bound views at 1 to 5 and btn_cancel at 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private LayoutMsgSendAudioBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the count of observed fields, matching slots 0 and 1 used by updateRegistration in
        // the setters.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.SeekBar) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.ivTranspond.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.msgAudioPlay.setTag(null);
        this.msgAudioProgress.setTag(null);
        this.msgAudioTime.setTag(null);
        this.msgTime.setTag(null);
        setRootTag(root);
        // Schedules the first full pass so every view gets its starting value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x20 alone already selects every block in
                // executeBindings and older bits add nothing.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones start value, means a bind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids match those sent by notifyPropertyChanged in the setters; any other id returns false
        // and leaves both variables untouched.
        if (29 == variableId) {
            setContentData((com.valdator.mchatmessenger.data.MsgAudioData) variable);
        }
        else if (31 == variableId) {
            setData((com.valdator.mchatmessenger.data.ItemMsgContentData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setContentData(@Nullable com.valdator.mchatmessenger.data.MsgAudioData ContentData) {
        // Moves observation in slot 0 to the new object so its field changes reach
        // onChangeContentData. Bit 0x1 then refreshes audio time, transmit visibility, play icon
        // and progress, but not the Data-driven views, since 0x1 & 0x32 is 0.
        updateRegistration(0, ContentData);
        this.mContentData = ContentData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }
    public void setData(@Nullable com.valdator.mchatmessenger.data.ItemMsgContentData Data) {
        // Moves observation in slot 1; bit 0x2 refreshes the message time text and its send-state
        // drawable.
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
        // localFieldId is the slot given to updateRegistration, so slot 0 always holds a
        // MsgAudioData and slot 1 an ItemMsgContentData.
        switch (localFieldId) {
            case 0 :
                return onChangeContentData((com.valdator.mchatmessenger.data.MsgAudioData) object, fieldId);
            case 1 :
                return onChangeData((com.valdator.mchatmessenger.data.ItemMsgContentData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeContentData(com.valdator.mchatmessenger.data.MsgAudioData ContentData, int fieldId) {
        // fieldId 0 stands for the whole object and sets the same bit as setContentData. Field 97
        // sets 0x4, which the flag map ties to playing, and field 100 sets 0x8, tied to progress.
        // Any other field returns false and is not treated as a change.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 97) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 100) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeData(com.valdator.mchatmessenger.data.ItemMsgContentData Data, int fieldId) {
        // A whole-object change sets 0x2, as setData does. Field 119 sets 0x10, which only redraws
        // the send-state drawable, because 0x10 is outside both 0x2f and 0x22.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 119) {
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
        // Read and reset under the lock, so a change that arrives during this pass sets fresh bits
        // and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.valdator.mchatmessenger.data.MsgAudioData contentData = mContentData;
        // These defaults are what the views get when a source is null. For a null ContentData the
        // time text becomes 0 followed by the time symbol, ivTranspond is GONE, and the SeekBar
        // max and progress are both 0.
        int contentDataProgress = 0;
        android.graphics.drawable.Drawable androidxAppcompatWidgetAppCompatDrawableManagerContentDataPlayingContentDataPlayingMsgAudioPlayContextGetResourcesIdIdIcon_send_startIdIcon_send_stop = null;
        int dataContentDataAudioTime1 = 0;
        boolean contentDataTransmit = false;
        int dataSendState = 0;
        android.graphics.drawable.Drawable androidxAppcompatWidgetAppCompatDrawableManagerMsgUtilsGetMsgStateDrawableDataSendStateToolMsgStateDrawableFromDrawable = null;
        com.valdator.mchatmessenger.data.ItemMsgContentData data = mData;
        long dataMsgTime = 0;
        java.lang.String androidBindableRandomString = null;
        boolean contentDataPlaying = false;
        java.lang.String contentDataAudioTimeJavaLangStringContentDataAudioTime = null;
        int contentDataAudioTime = 0;

        // 0x2f covers both sources plus the playing and progress bits. For example, a bare
        // Data.sendState change (0x10) skips this whole section.
        if ((dirtyFlags & 0x2fL) != 0) {


            if ((dirtyFlags & 0x21L) != 0) {

                    if (contentData != null) {
                        // read ContentData.audioTime
                        contentDataAudioTime = contentData.audioTime;
                        // read ContentData.transmit
                        contentDataTransmit = contentData.transmit;
                    }
                if ((dirtyFlags & 0x21L) != 0) {
                    if(contentDataTransmit) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read ContentData.audioTime + @string/time_symbol
                    contentDataAudioTimeJavaLangStringContentDataAudioTime = (contentDataAudioTime) + (msgAudioTime.getResources().getString(R.string.time_symbol));
                    // read ContentData.transmit ? View.VISIBLE : View.GONE
                    dataContentDataAudioTime1 = ((contentDataTransmit) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Example: setData sets 0x2, and 0x2 & 0x22 is non-zero, so the message time is
            // recomputed; with null Data, getShowMsgTime receives 0.
            if ((dirtyFlags & 0x22L) != 0) {

                    if (data != null) {
                        // read Data.msgTime
                        dataMsgTime = data.getMsgTime();
                    }


                    // read TimeUtils.getShowMsgTime(Data.msgTime)
                    androidBindableRandomString = TimeUtils.getShowMsgTime(dataMsgTime);
            }
        }
        // 0x25 reacts to a new ContentData (0x1), a playing change (0x4) or a full pass. A null
        // ContentData yields playing false, which selects icon_send_stop.
        if ((dirtyFlags & 0x25L) != 0) {


                if (contentData != null) {
                    // read ContentData.playing
                    contentDataPlaying = contentData.getPlaying();
                }
            if ((dirtyFlags & 0x25L) != 0) {
                if(contentDataPlaying) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read AppCompatResources.getDrawable(ContentData.playing ? @drawable/icon_send_start : @drawable/icon_send_stop)
                androidxAppcompatWidgetAppCompatDrawableManagerContentDataPlayingContentDataPlayingMsgAudioPlayContextGetResourcesIdIdIcon_send_startIdIcon_send_stop = AppCompatResources.getDrawable(msgAudioPlay.getContext(), contentDataPlaying ? R.drawable.icon_send_start : R.drawable.icon_send_stop);
        }
        // Progress is refreshed by a new ContentData (0x1), a progress change (0x8) or a full
        // pass, but not by a playing change.
        if ((dirtyFlags & 0x29L) != 0) {

                // read ContentData != null ? ContentData.progress : 0
                contentDataProgress = (contentData != null) ? contentData.getProgress() : 0;
        }
        // The send-state drawable comes from MsgUtils for a new Data (0x2), a sendState change
        // (0x10) or a full pass; null Data passes send state 0.
        if ((dirtyFlags & 0x32L) != 0) {


                if (data != null) {
                    // read Data.sendState
                    dataSendState = data.getSendState();
                }


                // read MsgUtils.getMsgStateDrawable(Data.sendState)
                androidxAppcompatWidgetAppCompatDrawableManagerMsgUtilsGetMsgStateDrawableDataSendStateToolMsgStateDrawableFromDrawable = com.valdator.mchatmessenger.util.MsgUtils.getMsgStateDrawable(dataSendState);
        }

        if ((dirtyFlags & 0x21L) != 0) {
            this.ivTranspond.setVisibility(dataContentDataAudioTime1);
            // Max is applied before progress further down. A SeekBar clamps progress to its max,
            // so the other order could cut a new progress down to the old max.
            this.msgAudioProgress.setMax(contentDataAudioTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.msgAudioTime, contentDataAudioTimeJavaLangStringContentDataAudioTime);
        }
        if ((dirtyFlags & 0x25L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.msgAudioPlay, androidxAppcompatWidgetAppCompatDrawableManagerContentDataPlayingContentDataPlayingMsgAudioPlayContextGetResourcesIdIdIcon_send_startIdIcon_send_stop);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            androidx.databinding.adapters.SeekBarBindingAdapter.setProgress(this.msgAudioProgress, contentDataProgress);
        }
        // The write-back listener never changes, so it is attached only on a full pass.
        if ((dirtyFlags & 0x20L) != 0) {
            androidx.databinding.adapters.SeekBarBindingAdapter.setOnSeekBarChangeListener(this.msgAudioProgress, (androidx.databinding.adapters.SeekBarBindingAdapter.OnStartTrackingTouch)null
            , (androidx.databinding.adapters.SeekBarBindingAdapter.OnStopTrackingTouch)null
            , (androidx.databinding.adapters.SeekBarBindingAdapter.OnProgressChanged)null
            , msgAudioProgressandroidProgressAttrChanged);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // msgTime carries two bound values, the send-state drawable on its right and the
            // formatted time as its text, each updated by its own bits.
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableRight(this.msgTime, androidxAppcompatWidgetAppCompatDrawableManagerMsgUtilsGetMsgStateDrawableDataSendStateToolMsgStateDrawableFromDrawable);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.msgTime, androidBindableRandomString);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ContentData
        flag 1 (0x2L): Data
        flag 2 (0x4L): ContentData.playing
        flag 3 (0x8L): ContentData.progress
        flag 4 (0x10L): Data.sendState
        flag 5 (0x20L): null
        flag 6 (0x40L): ContentData.playing ? @drawable/icon_send_start : @drawable/icon_send_stop
        flag 7 (0x80L): ContentData.playing ? @drawable/icon_send_start : @drawable/icon_send_stop
        flag 8 (0x100L): ContentData.transmit ? View.VISIBLE : View.GONE
        flag 9 (0x200L): ContentData.transmit ? View.VISIBLE : View.GONE
    flag mapping end*/
}
