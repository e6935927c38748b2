/*
 * Declares the binding for the received-audio message layout. It holds final references to the
 * layout's seven named views and the two bindable variables, and it provides static factories that
 * inflate or wrap a view of layout_msg_rec_audio. Callers get an instance from inflate or bind and
 * pass data through setData and setContentData. Those setters are abstract, so the concrete
 * subclass registers observation and schedules view updates. The getters only return the last
 * value that was set.
 */
package com.valdator.mchatmessenger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.data.ItemMsgContentData;
import com.valdator.mchatmessenger.data.MsgAudioData;

public abstract class LayoutMsgRecAudioBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivTranspond;
    @NonNull
    public final ImageView msgAudioCancel;
    @NonNull
    public final ImageView msgAudioPlay;
    @NonNull
    public final SeekBar msgAudioProgress;
    @NonNull
    public final TextView msgAudioTime;
    @NonNull
    public final ProgressBar msgAudioUpload;
    @NonNull
    public final TextView msgTime;

    /**
     * Holds the message envelope, such as its time, last passed to setData; the subclass writes it
     * and getData reads it.
     */
    @Bindable
    protected ItemMsgContentData mData;
    @Bindable
    protected MsgAudioData mContentData;

    /**
     * _localFieldCount is the number of observable slots the subclass will register, one per
     * bindable variable.
     */
    protected LayoutMsgRecAudioBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivTranspond, ImageView msgAudioCancel, ImageView msgAudioPlay, SeekBar msgAudioProgress, TextView msgAudioTime, ProgressBar msgAudioUpload, TextView msgTime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivTranspond = ivTranspond;
        this.msgAudioCancel = msgAudioCancel;
        this.msgAudioPlay = msgAudioPlay;
        this.msgAudioProgress = msgAudioProgress;
        this.msgAudioTime = msgAudioTime;
        this.msgAudioUpload = msgAudioUpload;
        this.msgTime = msgTime;
    }
    /**
     * The implementation stores the value, observes it if it is observable, and schedules a rebind
     * rather than updating views at once.
     */
    public abstract void setData(@Nullable ItemMsgContentData Data);
    @Nullable
    public ItemMsgContentData getData() {
        return mData;
    }
    public abstract void setContentData(@Nullable MsgAudioData ContentData);
    @Nullable
    public MsgAudioData getContentData() {
        return mContentData;
    }
    @NonNull
    public static LayoutMsgRecAudioBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default binding component set through DataBindingUtil, which may
        // be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutMsgRecAudioBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (LayoutMsgRecAudioBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_msg_rec_audio, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LayoutMsgRecAudioBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutMsgRecAudioBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and attachToRoot false, so the caller must add the returned root
        // view to a container itself.
        return (LayoutMsgRecAudioBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_msg_rec_audio, null, false, bindingComponent);
    }
    @NonNull
    public static LayoutMsgRecAudioBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutMsgRecAudioBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Wraps a view that was already inflated from layout_msg_rec_audio instead of inflating a
        // new one.
        return (LayoutMsgRecAudioBinding)bind(bindingComponent, view, R.layout.layout_msg_rec_audio);
    }
}
