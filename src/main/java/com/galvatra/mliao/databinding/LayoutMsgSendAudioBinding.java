/*
 * Binds one sent-audio message row: two observable models feed a ConstraintLayout holding a
 * forward icon, a play/stop button, a SeekBar, a duration label and a time label. Setters and
 * field-change callbacks only OR bits into mDirtyFlags and ask for a rebind. executeBindings later
 * snapshots those bits and refreshes just the views whose bits are set. The SeekBar also writes
 * user drags back into the audio model through an inverse listener. Every hooked method first asks
 * PatchProxy whether a patched body should run instead, and returns that result when isSupported
 * is true.
 */
package com.galvatra.mliao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galvatra.mliao.R;
import com.galvatra.mliao.data.ItemMsgContentData;
import com.galvatra.mliao.data.MsgAudioData;
import com.galvatra.mliao.util.MsgUtils;
import com.galvatra.mliao.util.TimeUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class LayoutMsgSendAudioBinding extends ViewDataBinding  {

    /**
     * Null here means the layout includes no other binding layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that carry an id but no binding expression; btn_cancel is put at index 6, after the
     * six tagged views at indexes 0 to 5.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btn_cancel, 6);
    }
    // views
    @NonNull
    public final android.widget.ImageView btnCancel;
    @NonNull
    public final android.widget.ImageView ivTranspond;
    /**
     * Root of the layout; it holds no variable of its own but is tagged, so it is kept to clear
     * that tag.
     */
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    @NonNull
    public final android.widget.ImageView msgAudioPlay;
    @NonNull
    public final android.widget.SeekBar msgAudioProgress;
    @NonNull
    public final android.widget.TextView msgAudioTime;
    @NonNull
    public final android.widget.TextView msgTime;
    // variables
    @Nullable
    private ItemMsgContentData mData;
    /**
     * Audio state shown by the player controls; it is also the target that SeekBar drags write
     * back into.
     */
    @Nullable
    private MsgAudioData mContentData;
    // Inverse Binding Event Handlers

    private android.databinding.InverseBindingListener msgAudioProgressAttrChanged = new android.databinding.InverseBindingListener() {
        // Runs whenever the SeekBar's progress changes, whether the user drags it or a binding
        // sets it, and copies the value into the current audio model.
        @Override
        public void onChange() {
            if (PatchProxy.proxy(new Object[]{}, this,changeQuickRedirect, false, 2326, new Class[]{}, Void.TYPE).isSupported){
                return;
            }
            // Inverse of contentData.progress
            //         is contentData.setProgress((int) callbackArg_0)
            int contentDataProgress = msgAudioProgress.getProgress();
            // localize variables for thread safety
            // contentData
            MsgAudioData contentData = mContentData;
            // contentData != null
            boolean contentDataJavaLangObjectNull = false;



            // The field is read into a local first, so a concurrent setContentData cannot null it
            // between this check and the call.
            contentDataJavaLangObjectNull = (contentData) != (null);
            if (contentDataJavaLangObjectNull) {




                contentData.setProgress(((int) (contentDataProgress)));
            }
        }
    };
    /**
     * Bit map: 0x1 data replaced, 0x2 contentData replaced, 0x4 data field 109, 0x8 contentData
     * field 87, 0x10 contentData field 90, 0x20 full refresh. It starts with every bit set, but
     * the constructor's invalidateAll replaces that with 0x20.
     */
    private long mDirtyFlags = -1L;
    public static ChangeQuickRedirect changeQuickRedirect;
    
    /**
     * The 2 passed to super reserves two observable slots, matching the updateRegistration indexes
     * 0 (data) and 1 (contentData) used by the setters.
     */
    public LayoutMsgSendAudioBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 2);
        // Seven views in total: six found by their binding tags plus btn_cancel found by id
        // through sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.btnCancel = (android.widget.ImageView) bindings[6];
        this.ivTranspond = (android.widget.ImageView) bindings[1];
        // Each tagged view's tag is cleared once it has been captured, so the tag no longer holds
        // the binding marker.
        this.ivTranspond.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.msgAudioPlay = (android.widget.ImageView) bindings[2];
        this.msgAudioPlay.setTag(null);
        this.msgAudioProgress = (android.widget.SeekBar) bindings[3];
        this.msgAudioProgress.setTag(null);
        this.msgAudioTime = (android.widget.TextView) bindings[4];
        this.msgAudioTime.setTag(null);
        this.msgTime = (android.widget.TextView) bindings[5];
        this.msgTime.setTag(null);
        setRootTag(root);
        // Forces the first bind to refresh every view and to install the SeekBar listener, which
        // only happens on a 0x20 pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[]{}, this,changeQuickRedirect, false, 2314, new Class[]{}, Void.TYPE).isSupported){
            return;
        }
        synchronized(this) {
                // Assignment, not OR: 0x20 alone is enough, because each view check in
                // executeBindings includes the 0x20 bit.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Non-zero means some setter or field change has not yet been applied by
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Entry point for layout variables addressed by id; the return value tells the caller
        // whether this layout knows that id.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{variableId, variable}, this,changeQuickRedirect, false, 2315, new Class[]{int.class, Object.class}, boolean.class);
        if (proxyResult.isSupported){
            return (Boolean)proxyResult.result;
        }
        boolean variableSet = true;
        // Ids 29 and 27 are the only ones accepted; a value of the wrong class fails the cast with
        // ClassCastException rather than returning false.
        if (29 == variableId) {
            setData((ItemMsgContentData) variable);
        }
        else if (27 == variableId) {
            setContentData((MsgAudioData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable ItemMsgContentData Data) {
        if (PatchProxy.proxy(new Object[]{Data}, this,changeQuickRedirect, false, 2316, new Class[]{ItemMsgContentData.class}, Void.TYPE).isSupported){
            return;
        }
        // Moves observable slot 0 to the new object so field changes on it reach onFieldChange;
        // passing null just drops the old listener.
        updateRegistration(0, Data);
        this.mData = Data;
        synchronized(this) {
            // 0x1 dirties both msgTime outputs: the formatted time and the send-state drawable.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }
    @Nullable
    public ItemMsgContentData getData() {
        return mData;
    }
    public void setContentData(@Nullable MsgAudioData contentData) {
        if (PatchProxy.proxy(new Object[]{contentData}, this,changeQuickRedirect, false, 2317, new Class[]{MsgAudioData.class}, Void.TYPE).isSupported){
            return;
        }
        // Slot 1 tracks the audio model; its field changes arrive as localFieldId 1.
        updateRegistration(1, contentData);
        this.mContentData = contentData;
        synchronized(this) {
            // 0x2 dirties every audio-driven view: visibility, max, duration text, play icon and
            // progress.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    @Nullable
    public MsgAudioData getContentData() {
        return mContentData;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{localFieldId, object, fieldId}, this, changeQuickRedirect, false, 2318, new Class[]{int.class,Object.class,int.class}, Boolean.TYPE);
        if (result.isSupported){
            return (Boolean)result.result;
        }
        // localFieldId is the slot index given to updateRegistration, so 0 is mData and 1 is
        // mContentData; other slots report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeData((ItemMsgContentData) object, fieldId);
            case 1 :
                return onChangeContentData((MsgAudioData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeData(ItemMsgContentData Data, int fieldId) {
        // Field id 0 means the whole object announced a change, handled like a fresh setData.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 109) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeContentData(MsgAudioData contentData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 87) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 90) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        if (PatchProxy.proxy(new Object[]{}, this,changeQuickRedirect, false, 2319, new Class[]{}, Void.TYPE).isSupported){
            return;
        }
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means a change that arrives mid-pass sets
        // fresh bits and gets its own later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // data
        ItemMsgContentData data = mData;
        // data.getMsgTime()
        long dataGetMsgTime = 0;
        // TimeUtils.getShowMsgTime(data.getMsgTime())
        java.lang.String timeUtilsGetShowMsgTimeDataGetMsgTime = null;
        // data.getSendState()
        int dataSendState = 0;
        // MsgUtils.getMsgStateDrawable(data.getSendState())
        android.graphics.drawable.Drawable msgUtilsGetMsgStateDrawableDataSendState = null;
        // contentData
        MsgAudioData contentData = mContentData;
        // contentData.getProgress()
        int contentDataProgress = 0;
        // contentData.audioTime
        int contentDataAudioTime = 0;
        // contentData.transmit
        boolean contentDataTransmit = false;
        java.lang.String javaLangStringMsgAudioTimeResourcesGetStringRString = null;
        // contentData.transmit ? View.VISIBLE : View.GONE
        int ivTranspondAndroidVisibility8ContentDataTransmitViewVISIBLEViewGONE = 0;
        // contentData.getPlaying()
        boolean contentDataPlaying = false;
        // contentData.getPlaying() ? icon_send_start : icon_send_stop
        android.graphics.drawable.Drawable contentDataPlayingIconSendStartIconSendStop = null;

        // 0x25 is 0x20, 0x4 and 0x1. A null data leaves time 0 and state 0, and those defaults are
        // still formatted and turned into a drawable.
        if ((dirtyFlags & 0x25L) != 0) {
                // The time string is rebuilt only on 0x20 or 0x1, because field 109 does not touch
                // the time.
                if ((dirtyFlags & 0x21L) != 0) {
                        if (data != null) {
                            // read data.getMsgTime()
                            dataGetMsgTime = data.getMsgTime();
                        }
                        // read TimeUtils.getShowMsgTime(data.getMsgTime())
                        timeUtilsGetShowMsgTimeDataGetMsgTime = TimeUtils.getShowMsgTime(dataGetMsgTime);
                }
                if (data != null) {
                    dataSendState = data.getSendState();
                }
                msgUtilsGetMsgStateDrawableDataSendState = MsgUtils.getMsgStateDrawable(dataSendState);
        }
        // 0x3a covers 0x20, 0x10, 0x8 and 0x2. Tracing flags 0x8: this block is entered, the 0x32
        // and 0x22 tests fail, and only the 0x2a icon branch runs.
        if ((dirtyFlags & 0x3aL) != 0) {
                if ((dirtyFlags & 0x32L) != 0) {
                    if (contentData != null) {
                        contentDataProgress = contentData.getProgress();
                    }
                }
                // audioTime and transmit are plain fields with no change id of their own, so they
                // are reread only when the whole model is replaced or on a full refresh.
                if ((dirtyFlags & 0x22L) != 0) {
                    if (contentData != null) {
                        contentDataAudioTime = contentData.audioTime;
                        contentDataTransmit = contentData.transmit;
                    }
                    if((dirtyFlags & 0x22L) != 0) {
                        if(contentDataTransmit) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                    }
                        // Duration label: the number followed by the time_symbol resource. With
                        // audioTime 15 it is "15" plus that symbol, and with a null model it is
                        // "0" plus the symbol.
                        javaLangStringMsgAudioTimeResourcesGetStringRString = (contentDataAudioTime) + ((msgAudioTime.getResources().getString(R.string.time_symbol)));
                        // A null model leaves transmit false, so the forward icon is GONE.
                        ivTranspondAndroidVisibility8ContentDataTransmitViewVISIBLEViewGONE = ((contentDataTransmit) ? (View.VISIBLE) : (View.GONE));
                }
                if ((dirtyFlags & 0x2aL) != 0) {
                    if (contentData != null) {
                            contentDataPlaying = contentData.getPlaying();
                    }
                    if((dirtyFlags & 0x2aL) != 0) {
                            if(contentDataPlaying) {
                                        dirtyFlags |= 0x200L;
                            }
                            else {
                                        dirtyFlags |= 0x100L;
                            }
                    }
                        // A playing model shows icon_send_start and anything else, including a
                        // null model, shows icon_send_stop.
                        if(contentDataPlaying) {
                                contentDataPlayingIconSendStartIconSendStop = getDrawableFromResource(this.msgAudioPlay,  R.drawable.icon_send_start);
                        }
                        else {
                                contentDataPlayingIconSendStartIconSendStop = getDrawableFromResource(this.msgAudioPlay,  R.drawable.icon_send_stop);
                        }
                }
        }

        // Max is set before progress further down, so on a full refresh the SeekBar range matches
        // the duration in the same units before the progress is applied.
        if ((dirtyFlags & 0x22L) != 0) {
                this.ivTranspond.setVisibility(ivTranspondAndroidVisibility8ContentDataTransmitViewVISIBLEViewGONE);
                this.msgAudioProgress.setMax(contentDataAudioTime);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.msgAudioTime, javaLangStringMsgAudioTimeResourcesGetStringRString);
        }
        if ((dirtyFlags & 0x2aL) != 0) {
                android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.msgAudioPlay, contentDataPlayingIconSendStartIconSendStop);
        }
        // This push fires the inverse listener, which writes the same value back into the model.
        if ((dirtyFlags & 0x32L) != 0) {
                android.databinding.adapters.SeekBarBindingAdapter.setProgress(this.msgAudioProgress, contentDataProgress);
        }
        // The listener is installed only on a 0x20 pass, that is, from the constructor or an
        // explicit invalidateAll.
        if ((dirtyFlags & 0x20L) != 0) {
                android.databinding.adapters.SeekBarBindingAdapter.setOnSeekBarChangeListener(this.msgAudioProgress, (android.databinding.adapters.SeekBarBindingAdapter.OnStartTrackingTouch)null, (android.databinding.adapters.SeekBarBindingAdapter.OnStopTrackingTouch)null, (android.databinding.adapters.SeekBarBindingAdapter.OnProgressChanged)null, msgAudioProgressAttrChanged);
        }
        if ((dirtyFlags & 0x25L) != 0) {
                android.databinding.adapters.TextViewBindingAdapter.setDrawableRight(this.msgTime, msgUtilsGetMsgStateDrawableDataSendState);
        }
        if ((dirtyFlags & 0x21L) != 0) {
                android.databinding.adapters.TextViewBindingAdapter.setText(this.msgTime, timeUtilsGetShowMsgTimeDataGetMsgTime);
        }
    }


    @NonNull
    public static LayoutMsgSendAudioBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, root, (byte) (attachToRoot ? 1 : 0)}, null,changeQuickRedirect, true, 2320, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, LayoutMsgSendAudioBinding.class);
        return proxyResult.isSupported? (LayoutMsgSendAudioBinding) proxyResult.result
        :inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutMsgSendAudioBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, root, (byte) (attachToRoot ? 1 : 0),bindingComponent}, null,changeQuickRedirect, true, 2321, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class,DataBindingComponent.class}, LayoutMsgSendAudioBinding.class);
        return proxyResult.isSupported? (LayoutMsgSendAudioBinding) proxyResult.result
        :DataBindingUtil.<LayoutMsgSendAudioBinding>inflate(inflater, R.layout.layout_msg_send_audio, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LayoutMsgSendAudioBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null,changeQuickRedirect, true, 2322, new Class[]{LayoutInflater.class}, LayoutMsgSendAudioBinding.class);
        return proxyResult.isSupported? (LayoutMsgSendAudioBinding) proxyResult.result
        :inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutMsgSendAudioBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater,bindingComponent}, null,changeQuickRedirect, true, 2323, new Class[]{LayoutInflater.class, DataBindingComponent.class}, LayoutMsgSendAudioBinding.class);
        return proxyResult.isSupported? (LayoutMsgSendAudioBinding) proxyResult.result
        :bind(inflater.inflate(R.layout.layout_msg_send_audio, null, false), bindingComponent);
    }
    @NonNull
    public static LayoutMsgSendAudioBinding bind(@NonNull android.view.View view) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view}, null,changeQuickRedirect, true, 2324, new Class[]{View.class}, LayoutMsgSendAudioBinding.class);
        return proxyResult.isSupported? (LayoutMsgSendAudioBinding) proxyResult.result
        :bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutMsgSendAudioBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view,bindingComponent}, null,changeQuickRedirect, true, 2325, new Class[]{View.class, DataBindingComponent.class}, LayoutMsgSendAudioBinding.class);
        if (proxyResult.isSupported) {
            return (LayoutMsgSendAudioBinding) proxyResult.result;
        }
        // Only a view inflated from layout_msg_send_audio carries this tag; any other view, or one
        // with no tag, makes bind throw instead of binding the wrong views.
        if (!"layout/layout_msg_send_audio_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutMsgSendAudioBinding(bindingComponent, view);
    }
}
