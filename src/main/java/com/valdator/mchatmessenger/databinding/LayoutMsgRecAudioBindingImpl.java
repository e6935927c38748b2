/*
 * Binds a received audio message to its row. A MsgAudioData drives the play and download icons,
 * the seek bar, the duration text and the visibility of the upload spinner, forward icon and a
 * marker image. An ItemMsgContentData supplies the time text. The setters and observable callbacks
 * each set their own bit in mDirtyFlags and request a rebind. executeBindings snapshots those
 * bits, computes values only for the groups whose mask matches, and then writes them to the views.
 * The seek bar is two-way: a listener installed on a full invalidation writes a dragged position
 * back into contentData.
 */
package com.valdator.mchatmessenger.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.SeekBarBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.data.ItemMsgContentData;
import com.valdator.mchatmessenger.data.MsgAudioData;
import com.valdator.mchatmessenger.util.TimeUtils;

public class LayoutMsgRecAudioBindingImpl extends LayoutMsgRecAudioBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id-only views, every bound view is found through its tag by mapBindings.
        sViewsWithIds = null;
    }
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * This image is shown only while contentData.played is false.
     */
    @NonNull
    private final ImageView mboundView8;
    /**
     * Implements the reverse half of the two-way progress binding, copying the SeekBar's position
     * into contentData whenever the library reports that the position changed.
     */
    private InverseBindingListener msgAudioProgressandroidProgressAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of contentData.progress
            //         is contentData.setProgress((int) progress)
            int progress = msgAudioProgress.getProgress();
            // contentData != null
            boolean contentDataJavaLangObjectNull = false;
            // contentData
            MsgAudioData contentData = mContentData;



            contentDataJavaLangObjectNull = (contentData) != (null);
            // When no contentData is set, the user's position is simply dropped and nothing is
            // written.
            if (contentDataJavaLangObjectNull) {

                contentData.setProgress(((int) (progress)));
            }
        }
    };

    public LayoutMsgRecAudioBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root layout, seven named views and the marker image in slot 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private LayoutMsgRecAudioBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (ImageView) bindings[1]
            , (ImageView) bindings[2]
            , (ImageView) bindings[3]
            , (SeekBar) bindings[4]
            , (TextView) bindings[6]
            , (ProgressBar) bindings[5]
            , (TextView) bindings[7]
            );
        this.ivTranspond.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView8 = (ImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.msgAudioCancel.setTag(null);
        this.msgAudioPlay.setTag(null);
        this.msgAudioProgress.setTag(null);
        this.msgAudioTime.setTag(null);
        this.msgAudioUpload.setTag(null);
        this.msgTime.setTag(null);
        setRootTag(root);
        // The constructor ends with a full invalidation, so the first pass sets every view and
        // installs the seek bar listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x80 is included in every mask in executeBindings; it is also the only bit
                // that installs the seek bar listener.
                mDirtyFlags = 0x80L;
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
        // contentData
        if (29 == variableId) {
            setContentData((MsgAudioData) variable);
        }
        // data
        else if (31 == variableId) {
            setData((ItemMsgContentData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setContentData(@Nullable MsgAudioData ContentData) {
        // Slot 0 observes the audio data, so its property notifications come back through
        // onFieldChange and onChangeContentData.
        updateRegistration(0, ContentData);
        this.mContentData = ContentData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(29);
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
        switch (localFieldId) {
            case 0 :
                return onChangeContentData((MsgAudioData) object, fieldId);
            case 1 :
                return onChangeData((ItemMsgContentData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeContentData(MsgAudioData ContentData, int fieldId) {
        // Field id 0 means the whole object changed, so it marks 0x1, which every contentData mask
        // includes.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // downing
        else if (fieldId == 38) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // voicePath
        else if (fieldId == 151) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // playing
        else if (fieldId == 97) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // progress
        else if (fieldId == 100) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // played
        else if (fieldId == 96) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeData(ItemMsgContentData Data, int fieldId) {
        // Only a whole-object notification is handled here; a change to msgTime alone is not
        // picked up unless the object notifies with id 0 or data is set again.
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
            // The snapshot is taken and the field cleared under the lock, so notifications during
            // this pass trigger a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean contentDataPlayed = false;
        boolean contentDataVoicePathJavaLangStringLengthGt0 = false;
        String dataMsgTimeToShowMsgTime = null;
        boolean contentDataPlaying = false;
        MsgAudioData contentData = mContentData;
        Drawable androidMsgAudioCancelAndroidDrawableIcCancelDownMsgAudioCancelAndroidDrawableIcDown = null;
        String contentDataAudioTimeMsgAudioTimeResourcesGetStringTimeSymbol = null;
        ItemMsgContentData data = mData;
        String contentDataVoicePath = null;
        boolean contentDataDowning = false;
        Drawable androidMsgAudioPlayAndroidDrawableIconSendStartMsgAudioPlayAndroidDrawableIconSendStop = null;
        int contentDataAudioTime = 0;
        boolean contentDataTransmit = false;
        int viewVISIBLEViewGONE = 0;
        int flagContentDataVoicePathJavaLangStringGetLengthGt0AndroidVISIBLEAndroidGONE = 0;
        long dataMsgTime = 0L;
        int flagContentDataVoicePathJavaLangStringLengthGt0AndroidVISIBLEAndroidGONE = 0;
        int flagContentDataVoicePathJavaLangStringLengthGt0AndroidVISIBLEAndroidINVISIBLE = 0;
        int contentDataProgress = 0;
        int flagContentDataTransmitJavaLangIntegerVISIBLEAndroidGONE = 0;

        // 0xfd is every bit except 0x2, so a pass caused only by setData skips all contentData
        // work.
        if ((dirtyFlags & 0xfdL) != 0) {


            if ((dirtyFlags & 0xc1L) != 0) {


                    if (contentData != null) {
                        // read contentData.played
                        contentDataPlayed = contentData.getPlayed();
                    }
                if((dirtyFlags & 0xc1L) != 0) {
                    if(contentDataPlayed) {
                            // These higher bits are set only in the local copy and only record
                            // which branch of the condition was taken; mDirtyFlags is not changed.
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read contentData.played ? View.GONE : View.VISIBLE
                    viewVISIBLEViewGONE = contentDataPlayed ? View.GONE : View.VISIBLE;
            }
            if ((dirtyFlags & 0x89L) != 0) {


                    if (contentData != null) {
                        // read contentData.voicePath
                        contentDataVoicePath = contentData.getVoicePath();
                    }


                    // read contentData.voicePath.length() > 0
                    contentDataVoicePathJavaLangStringLengthGt0 = (contentDataVoicePath != null ? contentDataVoicePath.length() : 0) > 0;
                if((dirtyFlags & 0x89L) != 0) {
                    if(contentDataVoicePathJavaLangStringLengthGt0) {
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x20000L;
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x10000L;
                            dirtyFlags |= 0x40000L;
                    }
                }


                    // read contentData.voicePath.length() > 0 ? View.VISIBLE : View.GONE
                    flagContentDataVoicePathJavaLangStringLengthGt0AndroidVISIBLEAndroidGONE = contentDataVoicePathJavaLangStringLengthGt0 ? View.VISIBLE : View.GONE;

                    // read contentData.voicePath.length() > 0 ? View.VISIBLE : View.INVISIBLE
                    flagContentDataVoicePathJavaLangStringLengthGt0AndroidVISIBLEAndroidINVISIBLE = contentDataVoicePathJavaLangStringLengthGt0 ? View.VISIBLE : View.INVISIBLE;

                    // read contentData.voicePath.length() > 0 ? View.GONE : View.VISIBLE
                    flagContentDataVoicePathJavaLangStringGetLengthGt0AndroidVISIBLEAndroidGONE = contentDataVoicePathJavaLangStringLengthGt0 ? View.GONE : View.VISIBLE;
            }
            if ((dirtyFlags & 0x81L) != 0) {


                    // audioTime and transmit are read as plain fields with no flag of their own,
                    // so they refresh only when contentData is replaced, notified as a whole or
                    // fully invalidated.
                    if (contentData != null) {
                        // read contentData.audioTime
                        contentDataAudioTime = contentData.audioTime;
                        // read contentData.transmit
                        contentDataTransmit = contentData.transmit;
                    }
                if((dirtyFlags & 0x81L) != 0) {
                    if(contentDataTransmit) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }


                    // read (contentData.audioTime) + (@string/time_symbol)
                    contentDataAudioTimeMsgAudioTimeResourcesGetStringTimeSymbol = contentDataAudioTime + msgAudioTime.getResources().getString(R.string.time_symbol);


                    // read contentData.transmit ? View.VISIBLE : View.GONE
                    flagContentDataTransmitJavaLangIntegerVISIBLEAndroidGONE = contentDataTransmit ? View.VISIBLE : View.GONE;
            }
            // Progress stays 0 when contentData is null, which moves the seek bar back to the
            // start.
            if (((dirtyFlags & 0xa1L) != 0) && (contentData != null)) {
                    // read contentData.progress
                    contentDataProgress = contentData.getProgress();
            }
            if ((dirtyFlags & 0x91L) != 0) {


                    if (contentData != null) {
                        // read contentData.playing
                        contentDataPlaying = contentData.getPlaying();
                    }
                if((dirtyFlags & 0x91L) != 0) {
                    if(contentDataPlaying) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                    // read contentData.playing ? @drawable/icon_send_start : @drawable/icon_send_stop
                    androidMsgAudioPlayAndroidDrawableIconSendStartMsgAudioPlayAndroidDrawableIconSendStop = AppCompatResources.getDrawable(msgAudioPlay.getContext(), contentDataPlaying ? R.drawable.icon_send_start : R.drawable.icon_send_stop);
            }
            if ((dirtyFlags & 0x85L) != 0) {


                    if (contentData != null) {
                        // read contentData.downing
                        contentDataDowning = contentData.getDowning();
                    }
                if((dirtyFlags & 0x85L) != 0) {
                    if(contentDataDowning) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }


                    // read contentData.downing ? @drawable/ic_cancel_down : @drawable/ic_down
                    androidMsgAudioCancelAndroidDrawableIcCancelDownMsgAudioCancelAndroidDrawableIcDown = contentDataDowning ? AppCompatResources.getDrawable(msgAudioCancel.getContext(), R.drawable.ic_cancel_down) : AppCompatResources.getDrawable(msgAudioCancel.getContext(), R.drawable.ic_down);
            }

        }
        if ((dirtyFlags & 0x82L) != 0) {

                if (data != null) {
                    // read data.msgTime
                    dataMsgTime = data.getMsgTime();
                }

                // read TimeUtils.getShowMsgTime(data.msgTime)
                dataMsgTimeToShowMsgTime = TimeUtils.getShowMsgTime(dataMsgTime);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            this.mboundView8.setVisibility(viewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x81L) != 0) {

            this.ivTranspond.setVisibility(flagContentDataTransmitJavaLangIntegerVISIBLEAndroidGONE);
            // The maximum is set before progress in the same pass because ProgressBar clamps
            // progress to its maximum; setting progress first against an old, smaller maximum
            // would cut it off.
            this.msgAudioProgress.setMax(contentDataAudioTime);
            TextViewBindingAdapter.setText(this.msgAudioTime, contentDataAudioTimeMsgAudioTimeResourcesGetStringTimeSymbol);
        }
        if ((dirtyFlags & 0x85L) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.msgAudioCancel, androidMsgAudioCancelAndroidDrawableIcCancelDownMsgAudioCancelAndroidDrawableIcDown);
        }
        if ((dirtyFlags & 0x89L) != 0) {

            // Cancel and upload share one visibility value, and play uses another; see the
            // voicePath group above for each case.
            this.msgAudioCancel.setVisibility(flagContentDataVoicePathJavaLangStringGetLengthGt0AndroidVISIBLEAndroidGONE);
            this.msgAudioPlay.setVisibility(flagContentDataVoicePathJavaLangStringLengthGt0AndroidVISIBLEAndroidGONE);
            this.msgAudioProgress.setVisibility(flagContentDataVoicePathJavaLangStringLengthGt0AndroidVISIBLEAndroidINVISIBLE);
            this.msgAudioUpload.setVisibility(flagContentDataVoicePathJavaLangStringGetLengthGt0AndroidVISIBLEAndroidGONE);
        }
        if ((dirtyFlags & 0x91L) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.msgAudioPlay, androidMsgAudioPlayAndroidDrawableIconSendStartMsgAudioPlayAndroidDrawableIconSendStop);
        }
        if ((dirtyFlags & 0xa1L) != 0) {

            // Runs for a progress notification as well as for a new contentData, so playback
            // updates move the thumb.
            SeekBarBindingAdapter.setProgress(this.msgAudioProgress, contentDataProgress);
        }
        if ((dirtyFlags & 0x80L) != 0) {

            // The listener is installed only on a full-invalidate pass; passes caused by later
            // changes leave the existing listener in place.
            SeekBarBindingAdapter.setOnSeekBarChangeListener(this.msgAudioProgress, (SeekBarBindingAdapter.OnStartTrackingTouch)null, (SeekBarBindingAdapter.OnStopTrackingTouch)null, (SeekBarBindingAdapter.OnProgressChanged)null, msgAudioProgressandroidProgressAttrChanged);
        }
        if ((dirtyFlags & 0x82L) != 0) {

            // The time text depends only on data, so it is rewritten by setData or a full
            // invalidation.
            TextViewBindingAdapter.setText(this.msgTime, dataMsgTimeToShowMsgTime);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

}
