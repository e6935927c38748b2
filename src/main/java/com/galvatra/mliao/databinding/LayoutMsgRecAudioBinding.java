/*
 * Drives a view row for an audio message from two observable models: ItemMsgContentData supplies
 * the message timestamp, and MsgAudioData supplies the play, download, progress and transmit
 * state. Setters and model change callbacks only OR bits into mDirtyFlags and request a rebind.
 * executeBindings later takes a snapshot of those bits, reads only the model values whose bits are
 * set, and writes the results into the cached views. The seek bar is two-way, because its listener
 * copies the user's progress back into contentData. Most methods first call PatchProxy.proxy and,
 * when it reports isSupported, return its result instead of running their own body.
 */
package com.galvatra.mliao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.SeekBarBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.galvatra.mliao.R;
import com.galvatra.mliao.data.ItemMsgContentData;
import com.galvatra.mliao.data.MsgAudioData;
import com.galvatra.mliao.util.TimeUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * Holds direct references to the views of the layout, found once in the constructor, so that a
 * rebind never has to search the view tree again.
 */
public class LayoutMsgRecAudioBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    /**
     * Static hook that every PatchProxy.proxy call in this class and in the seek bar listener
     * receives; the class's own code never assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public final ImageView ivTranspond;
    @NonNull
    public final android.widget.ImageView msgAudioCancel;
    @NonNull
    public final android.widget.ImageView msgAudioPlay;
    @NonNull
    public final android.widget.SeekBar msgAudioProgress;
    @NonNull
    public final android.widget.TextView msgAudioTime;
    @NonNull
    public final android.widget.ProgressBar msgAudioUpload;
    @NonNull
    public final android.widget.TextView msgTime;
    /**
     * Root LinearLayout at bindings index 0. It is private because no expression writes to it; it
     * only has its tag cleared.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * ImageView at bindings index 8. It is shown only while contentData.played is false, so it
     * disappears once the audio has been played.
     */
    @NonNull
    private final android.widget.ImageView mboundView8;

    // Writes the seek bar's progress back into contentData
    private InverseBindingListener msgAudioProgressandroidProgressAttrChanged = new InverseBindingListener() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onChange() {
            // When the proxy does not take over, this copies the seek bar's current progress into
            // the model. Nothing is written while no contentData is set.
            if (!PatchProxy.proxy(new Object[0],this, changeQuickRedirect, false, 2252, new Class[0], Void.TYPE).isSupported){
                // msgAudioProgress.progress
                int msgAudioProgressProgress = LayoutMsgRecAudioBinding.this.msgAudioProgress.getProgress();
                // contentData != null
                boolean contentDataJavaLangObjectNull = false;
                // contentData
                MsgAudioData contentData = LayoutMsgRecAudioBinding.this.mContentData;

                contentDataJavaLangObjectNull = (contentData) != (null);
                if (contentDataJavaLangObjectNull) {

                    // The SeekBar progress is already an int, so the cast changes nothing. A drag
                    // to position 7 stores 7 through setProgress.
                    contentData.setProgress(((int) (msgAudioProgressProgress)));
                }
            }
        }
    };
    /**
     * Bit set of pending work: 0x1 data, 0x2 contentData replaced, 0x4 downing, 0x8 voicePath,
     * 0x10 playing, 0x20 progress, 0x40 played, and 0x80 a full rebind. It starts at -1, with
     * every bit set, so hasPendingBindings is true even before the constructor calls
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;
    /**
     * Model that supplies only the timestamp. It is registered as local field 0, so its changes
     * come back through onFieldChange case 0.
     */
    @Nullable
    private ItemMsgContentData mData;
    /**
     * Audio model that supplies every other bound value. It is registered as local field 1, and
     * the seek bar listener also writes to it.
     */
    @Nullable
    private MsgAudioData mContentData;

    /**
     * Receives the inflated root, maps its nine tagged views into the final fields, and schedules
     * the first full binding.
     */
    public LayoutMsgRecAudioBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The final argument is the number of observable local fields, 2 here, matching the
        // registration slots 0 and 1 used by setData and setContentData.
        super(bindingComponent, root, 2);
        // Walks the tree under root and returns an array of 9 slots, indexed as the layout
        // numbered the views; the casts below depend on that order.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.ivTranspond = (ImageView) bindings[1];
        // Clears the binding tag that mapBindings used to find each view, so the tag becomes free
        // for other use.
        this.ivTranspond.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView8 = (android.widget.ImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.msgAudioCancel = (android.widget.ImageView) bindings[2];
        this.msgAudioCancel.setTag(null);
        this.msgAudioPlay = (android.widget.ImageView) bindings[3];
        this.msgAudioPlay.setTag(null);
        this.msgAudioProgress = (android.widget.SeekBar) bindings[4];
        this.msgAudioProgress.setTag(null);
        this.msgAudioTime = (android.widget.TextView) bindings[6];
        this.msgAudioTime.setTag(null);
        this.msgAudioUpload = (android.widget.ProgressBar) bindings[5];
        this.msgAudioUpload.setTag(null);
        this.msgTime = (android.widget.TextView) bindings[7];
        this.msgTime.setTag(null);
        // Attaches this binding to the root view, so the data binding library can find it again
        // from that view.
        setRootTag(root);
        // Sets only 0x80, replacing the initial -1, so the first executeBindings refreshes every
        // view and installs the seek bar listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // 0x80 alone satisfies every mask tested in executeBindings, because each mask includes
        // that bit.
        if (!PatchProxy.proxy(new Object[0],this, changeQuickRedirect, false, 2240, new Class[0], Void.TYPE).isSupported){
            synchronized (this) {
                mDirtyFlags = 0x80L;
            }
            requestRebind();
        }
    }

    /**
     * Reports true while any dirty bit remains, whether from a setter, from a model change, or
     * from the initial -1.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Generic entry used by the data binding library, mapping the variable ids to the typed
     * setters. The return value tells the caller whether this layout declares that variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{Integer.valueOf(variableId), variable}, this, changeQuickRedirect, false, 2241, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE);
        if (patchProxyResult.isSupported) {
            return ((Boolean) patchProxyResult.result).booleanValue();
        }
        boolean variableSet = true;
        // 29: data, 27: contentData
        if (29 == variableId) {
            setData((ItemMsgContentData) variable);
        }
        else if (27 == variableId) {
            setContentData((MsgAudioData) variable);
        }
        else {
            // Unknown ids are ignored and produce false, which lets a caller try the same variable
            // on bindings of other layouts.
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Replaces the timestamp model. Passing null leaves the timestamp as 0 at the next rebind.
     */
    public void setData(@Nullable ItemMsgContentData Data) {
        if (!PatchProxy.proxy(new Object[]{Data}, this, changeQuickRedirect, false, 2242, new Class[]{ItemMsgContentData.class}, Void.TYPE).isSupported) {
            // Stops observing the previous object in slot 0 and starts observing this one, so
            // later property changes reach onChangeData.
            updateRegistration(0, Data);
            this.mData = Data;
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            // The binding itself is observable, so listeners on it learn that the data variable
            // changed.
            notifyPropertyChanged(29);
            // Only schedules the work; the views change when executeBindings runs, not within this
            // call.
            super.requestRebind();
        }
    }

    @Nullable
    public ItemMsgContentData getData() {
        return mData;
    }

    /**
     * Replaces the audio model. Setting null makes executeBindings fall back to false, 0 and null
     * defaults for every audio view.
     */
    public void setContentData(@Nullable MsgAudioData ContentData) {
        if (!PatchProxy.proxy(new Object[]{ContentData}, this, changeQuickRedirect, false, 2243, new Class[]{MsgAudioData.class}, Void.TYPE).isSupported) {
            // Moves the slot 1 observer to the new object, so its property callbacks arrive
            // through onChangeContentData.
            updateRegistration(1, ContentData);
            this.mContentData = ContentData;
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(27);
            super.requestRebind();
        }
    }

    @Nullable
    public MsgAudioData getContentData() {
        return mContentData;
    }

    /**
     * Called when an observed model fires a change. localFieldId says which slot fired, and
     * fieldId says which property changed. A true result means a rebind is needed.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{Integer.valueOf(localFieldId), object, Integer.valueOf(fieldId)}, this, changeQuickRedirect, false, 2244, new Class[]{Integer.TYPE, Object.class, Integer.TYPE}, Boolean.TYPE);
        if (patchProxyResult.isSupported) {
            return ((Boolean) patchProxyResult.result).booleanValue();
        }
        switch (localFieldId) {
            case 0:
                return onChangeData((ItemMsgContentData) object, fieldId);
            case 1:
                return onChangeContentData((MsgAudioData) object, fieldId);
        }
        return false;
    }

    /**
     * Only fieldId 0, meaning the whole object changed, marks data dirty. Other properties of the
     * item, including msgTime, are ignored here.
     */
    private boolean onChangeData(ItemMsgContentData Data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Maps each watched property to its own dirty bit, so that a rebind refreshes only the views
     * that depend on it. fieldId 0 marks the whole object dirty.
     */
    private boolean onChangeContentData(MsgAudioData ContentData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 35) {
            // downing
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 135) {
            // voicePath
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 87) {
            // playing
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == 90) {
            // progress
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        } else if (fieldId == 86) {
            // played
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        // audioTime and transmit have no property id here. They are read again only when bit 0x2
        // or 0x80 is set.
        return false;
    }

    /**
     * Runs in two phases: it first derives every value for the dirty bits, then writes only the
     * views that those bits affect. A model with no value yields the default values declared
     * below.
     */
    @Override
    public void executeBindings() {
        if (!PatchProxy.proxy(new Object[0],this, changeQuickRedirect, false, 2245, new Class[0], Void.TYPE).isSupported){
            long dirtyFlags = 0;
            synchronized (this) {
                // Taking the bits and zeroing them under the lock means a change that arrives
                // during this pass sets fresh bits and gets its own later pass instead of being
                // lost.
                dirtyFlags = mDirtyFlags;
                mDirtyFlags = 0;
            }
            // contentData.played
            boolean contentDataPlayed = false;
            // contentData.voicePath
            String contentDataVoicePath = null;
            // data.msgTime
            long dataMsgTime = 0L;
            // contentData.progress
            int contentDataProgress = 0;
            // contentData.voicePath.length() > 0 ? View.GONE : View.VISIBLE
            int contentDataVoicePathLengthViewGONEViewVISIBLE = 0;
            // TimeUtils.getShowMsgTime(data.msgTime)
            String timeUtilsGetShowMsgTimeDataMsgTime = null;
            // contentData.downing
            boolean contentDataDowning = false;
            // contentData.downing ? @drawable/ic_cancel_down : @drawable/ic_down
            Drawable contentDataDowningAndroidDrawableIcCancelDownAndroidDrawableIcDown = null;
            // contentData.audioTime
            int contentDataAudioTime = 0;
            // contentData.voicePath.length() > 0 ? View.VISIBLE : View.INVISIBLE
            int contentDataVoicePathLengthViewVISIBLEViewINVISIBLE = 0;
            // contentData.transmit ? View.VISIBLE : View.GONE
            int contentDataTransmitViewVISIBLEViewGONE = 0;
            // contentData.playing ? @drawable/icon_send_start : @drawable/icon_send_stop
            Drawable contentDataPlayingAndroidDrawableIconSendStartAndroidDrawableIconSendStop = null;
            // contentData.audioTime + @string/time_symbol
            String contentDataAudioTimeAndroidStringTimeSymbol = null;
            // data
            ItemMsgContentData data = mData;
            // contentData.played ? View.GONE : View.VISIBLE
            int contentDataPlayedViewGONEViewVISIBLE = 0;
            // contentData
            MsgAudioData contentData = mContentData;
            // contentData.voicePath.length() > 0 ? View.VISIBLE : View.GONE
            int contentDataVoicePathLengthViewVISIBLEViewGONE = 0;
            // contentData.transmit
            boolean contentDataTransmit = false;
            // contentData.voicePath.length()
            int contentDataVoicePathLength = 0;
            // contentData.playing
            boolean contentDataPlaying = false;

            // 0x81 is data or a full rebind. With data null, msgTime stays 0L and 0L is still
            // passed to TimeUtils.getShowMsgTime.
            if ((dirtyFlags & 0x81L) != 0) {
                if (data != null) {
                    // read data.msgTime
                    dataMsgTime = data.getMsgTime();
                }
                // read TimeUtils.getShowMsgTime(data.msgTime)
                timeUtilsGetShowMsgTimeDataMsgTime = TimeUtils.getShowMsgTime(dataMsgTime);
            }
            // 0xfe covers every audio-related bit, so a change to data alone (0x1) skips all reads
            // of the audio model.
            if ((dirtyFlags & 0xfeL) != 0) {
                // 0xc2 is played, contentData or a full rebind. Played true hides mboundView8;
                // false, including when there is no model, shows it.
                if ((dirtyFlags & 0xc2L) != 0) {
                    if (contentData != null) {
                        // read contentData.played
                        contentDataPlayed = contentData.getPlayed();
                    }
                    if ((dirtyFlags & 0xc2L) != 0) {
                        if (contentDataPlayed) {
                            dirtyFlags |= 0x80000L;
                        }
                        else {
                            dirtyFlags |= 0x40000L;
                        }
                    }

                    // read contentData.played ? View.GONE : View.VISIBLE
                    contentDataPlayedViewGONEViewVISIBLE = contentDataPlayed ? android.view.View.GONE : android.view.View.VISIBLE;
                }
                // 0x8a is voicePath, contentData or a full rebind. A path such as "a.amr" has
                // length 5 and so hides the cancel icon and upload spinner and shows the play icon
                // and progress bar. A null or zero-length path does the reverse, but the progress
                // bar only becomes INVISIBLE and so keeps its space in the layout.
                if ((dirtyFlags & 0x8aL) != 0) {
                    if (contentData != null) {
                        // read contentData.voicePath
                        contentDataVoicePath = contentData.getVoicePath();
                    }
                    // A null path skips length(), leaves the length at 0, and is treated the same
                    // as a zero-length path.
                    if (contentDataVoicePath != null) {
                        // read contentData.voicePath.length()
                        contentDataVoicePathLength = contentDataVoicePath.length();
                    }

                    // read contentData.voicePath.length() > 0
                    boolean contentDataVoicePathLengthInt0 = contentDataVoicePathLength > 0;
                    if ((dirtyFlags & 0x8aL) != 0) {
                        if (contentDataVoicePathLengthInt0) {
                            dirtyFlags |= 0x200L|0x2000L|0x200000L;
                        }
                        else {
                            dirtyFlags |= 0x100L|0x1000L|0x100000L;
                        }
                    }

                    // read contentData.voicePath.length() > 0 ? View.GONE : View.VISIBLE
                    contentDataVoicePathLengthViewGONEViewVISIBLE = contentDataVoicePathLengthInt0 ? android.view.View.GONE : android.view.View.VISIBLE;
                    // read contentData.voicePath.length() > 0 ? View.VISIBLE : View.INVISIBLE
                    contentDataVoicePathLengthViewVISIBLEViewINVISIBLE = contentDataVoicePathLengthInt0 ? android.view.View.VISIBLE : android.view.View.INVISIBLE;
                    // read contentData.voicePath.length() > 0 ? View.VISIBLE : View.GONE
                    contentDataVoicePathLengthViewVISIBLEViewGONE = contentDataVoicePathLengthInt0 ? android.view.View.VISIBLE : android.view.View.GONE;
                }
                // 0xa2 is progress, contentData or a full rebind, and this is the only value that
                // the seek bar writes back.
                if ((dirtyFlags & 0xa2L) != 0) {
                    if (contentData != null) {
                        // read contentData.progress
                        contentDataProgress = contentData.getProgress();
                    }
                }
                // 0x86 is downing, contentData or a full rebind. Downing true selects
                // ic_cancel_down and false selects ic_down; the drawable is loaded through
                // msgAudioCancel's resources.
                if ((dirtyFlags & 0x86L) != 0) {
                    if (contentData != null) {
                        // read contentData.downing
                        contentDataDowning = contentData.getDowning();
                    }
                    if ((dirtyFlags & 0x86L) != 0) {
                        if (contentDataDowning) {
                            dirtyFlags |= 0x800L;
                        }
                        else {
                            dirtyFlags |= 0x400L;
                        }
                    }

                    // read contentData.downing ? @drawable/ic_cancel_down : @drawable/ic_down
                    contentDataDowningAndroidDrawableIcCancelDownAndroidDrawableIcDown = contentDataDowning ? getDrawableFromResource(msgAudioCancel, R.drawable.ic_cancel_down) : getDrawableFromResource(msgAudioCancel, R.drawable.ic_down);
                }
                // 0x82 fires only when contentData is replaced or on a full rebind, because
                // audioTime and transmit are plain fields with no change callback. With audioTime
                // 12, the text is "12" followed by the time_symbol string, and the seek bar max
                // becomes 12.
                if ((dirtyFlags & 0x82L) != 0) {
                    if (contentData != null) {
                        // read contentData.audioTime
                        contentDataAudioTime = contentData.audioTime;
                        // read contentData.transmit
                        contentDataTransmit = contentData.transmit;
                    }
                    if ((dirtyFlags & 0x82L) != 0) {
                        if (contentDataTransmit) {
                            dirtyFlags |= 0x8000L;
                        }
                        else {
                            dirtyFlags |= 0x4000L;
                        }
                    }

                    // read contentData.audioTime + @string/time_symbol
                    contentDataAudioTimeAndroidStringTimeSymbol = contentDataAudioTime + msgAudioTime.getResources().getString(R.string.time_symbol);
                    // read contentData.transmit ? View.VISIBLE : View.GONE
                    contentDataTransmitViewVISIBLEViewGONE = contentDataTransmit ? android.view.View.VISIBLE : android.view.View.GONE;
                }
                // 0x92 is playing, contentData or a full rebind. Playing true shows
                // icon_send_start and false shows icon_send_stop.
                if ((dirtyFlags & 0x92L) != 0) {
                    if (contentData != null) {
                        // read contentData.playing
                        contentDataPlaying = contentData.getPlaying();
                    }
                    if ((dirtyFlags & 0x92L) != 0) {
                        if (contentDataPlaying) {
                            dirtyFlags |= 0x20000L;
                        }
                        else {
                            dirtyFlags |= 0x10000L;
                        }
                    }

                    // read contentData.playing ? @drawable/icon_send_start : @drawable/icon_send_stop
                    contentDataPlayingAndroidDrawableIconSendStartAndroidDrawableIconSendStop = contentDataPlaying ? getDrawableFromResource(msgAudioPlay, R.drawable.icon_send_start) : getDrawableFromResource(msgAudioPlay, R.drawable.icon_send_stop);
                }
            }
            // Sets the seek bar's max here, before setProgress runs below, so that on a full
            // rebind the progress is clamped against the new audioTime and not against the old
            // max.
            if ((dirtyFlags & 0x82L) != 0) {
                this.ivTranspond.setVisibility(contentDataTransmitViewVISIBLEViewGONE);
                this.msgAudioProgress.setMax(contentDataAudioTime);
                TextViewBindingAdapter.setText(this.msgAudioTime, contentDataAudioTimeAndroidStringTimeSymbol);
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                this.mboundView8.setVisibility(contentDataPlayedViewGONEViewVISIBLE);
            }
            if ((dirtyFlags & 0x86L) != 0) {
                ImageViewBindingAdapter.setImageDrawable(this.msgAudioCancel, contentDataDowningAndroidDrawableIcCancelDownAndroidDrawableIcDown);
            }
            // msgAudioCancel gets its visibility here and its image in the block above. Both
            // depend on contentData, so both refresh when it is replaced.
            if ((dirtyFlags & 0x8aL) != 0) {
                this.msgAudioCancel.setVisibility(contentDataVoicePathLengthViewGONEViewVISIBLE);
                this.msgAudioPlay.setVisibility(contentDataVoicePathLengthViewVISIBLEViewGONE);
                this.msgAudioProgress.setVisibility(contentDataVoicePathLengthViewVISIBLEViewINVISIBLE);
                this.msgAudioUpload.setVisibility(contentDataVoicePathLengthViewGONEViewVISIBLE);
            }
            if ((dirtyFlags & 0x92L) != 0) {
                ImageViewBindingAdapter.setImageDrawable(this.msgAudioPlay, contentDataPlayingAndroidDrawableIconSendStartAndroidDrawableIconSendStop);
            }
            if ((dirtyFlags & 0xa2L) != 0) {
                SeekBarBindingAdapter.setProgress(this.msgAudioProgress, contentDataProgress);
            }
            // Only a full rebind installs the listener, so it is attached once, with null start,
            // stop and progress callbacks; just the inverse listener reacts to changes.
            if ((dirtyFlags & 0x80L) != 0) {
                SeekBarBindingAdapter.setOnSeekBarChangeListener(this.msgAudioProgress, (SeekBarBindingAdapter.OnStartTrackingTouch)null, (SeekBarBindingAdapter.OnStopTrackingTouch)null, (SeekBarBindingAdapter.OnProgressChanged)null, msgAudioProgressandroidProgressAttrChanged);
            }
            // The timestamp text refreshes only for data changes or a full rebind, never for audio
            // changes.
            if ((dirtyFlags & 0x81L) != 0) {
                TextViewBindingAdapter.setText(this.msgTime, timeUtilsGetShowMsgTimeDataMsgTime);
            }
        }
    }

    /**
     * Inflates the layout under an optional parent, using the application's default
     * DataBindingComponent.
     */
    @NonNull
    public static LayoutMsgRecAudioBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 2246, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, LayoutMsgRecAudioBinding.class);
        return patchProxyResult.isSupported ? (LayoutMsgRecAudioBinding) patchProxyResult.result : inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * DataBindingUtil inflates layout_msg_rec_audio and returns the binding attached to the new
     * root. attachToRoot has the usual LayoutInflater meaning.
     */
    @NonNull
    public static LayoutMsgRecAudioBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0), bindingComponent}, null, changeQuickRedirect, true, 2247, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE, DataBindingComponent.class}, LayoutMsgRecAudioBinding.class);
        return patchProxyResult.isSupported ? (LayoutMsgRecAudioBinding) patchProxyResult.result : (LayoutMsgRecAudioBinding) android.databinding.DataBindingUtil.<LayoutMsgRecAudioBinding>inflate(inflater, com.galvatra.mliao.R.layout.layout_msg_rec_audio, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates without a parent, using the default component.
     */
    @NonNull
    public static LayoutMsgRecAudioBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 2248, new Class[]{LayoutInflater.class}, LayoutMsgRecAudioBinding.class);
        return patchProxyResult.isSupported ? (LayoutMsgRecAudioBinding) patchProxyResult.result : inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with a null parent and no attaching, so root layout params are not resolved against
     * a parent. The view then goes through bind, which checks its tag.
     */
    @NonNull
    public static LayoutMsgRecAudioBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater, bindingComponent}, null, changeQuickRedirect, true, 2249, new Class[]{LayoutInflater.class, DataBindingComponent.class}, LayoutMsgRecAudioBinding.class);
        return patchProxyResult.isSupported ? (LayoutMsgRecAudioBinding) patchProxyResult.result : bind(inflater.inflate(com.galvatra.mliao.R.layout.layout_msg_rec_audio, null, false), bindingComponent);
    }

    /**
     * Wraps a view that is already inflated, using the default component.
     */
    @NonNull
    public static LayoutMsgRecAudioBinding bind(@NonNull android.view.View view) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 2250, new Class[]{View.class}, LayoutMsgRecAudioBinding.class);
        return patchProxyResult.isSupported ? (LayoutMsgRecAudioBinding) patchProxyResult.result : bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Builds a binding for an existing root view. It throws if the root does not carry this
     * layout's tag.
     */
    @NonNull
    public static LayoutMsgRecAudioBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{view, bindingComponent}, null, changeQuickRedirect, true, 2251, new Class[]{View.class, DataBindingComponent.class}, LayoutMsgRecAudioBinding.class);
        if (patchProxyResult.isSupported) {
            return (LayoutMsgRecAudioBinding) patchProxyResult.result;
        }
        // The tag check rejects a view inflated from a different layout, or one whose tag was
        // already cleared by an earlier binding. The exception message includes the tag that was
        // found.
        if (!"layout/layout_msg_rec_audio_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutMsgRecAudioBinding(bindingComponent, view);
    }
}
