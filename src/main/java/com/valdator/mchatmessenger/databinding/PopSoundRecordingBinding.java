/*
 * Declares the binding surface of the pop_sound_recording layout: final references to seven views,
 * including a send TextView, and a SoundRecordingData variable whose setter the concrete subclass
 * supplies. The static inflate and bind overloads all resolve to R.layout.pop_sound_recording, and
 * those without a component argument pass DataBindingUtil.getDefaultComponent().
 */
package com.valdator.mchatmessenger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.data.SoundRecordingData;

/**
  * This class will be used to inflate the {@link R.layout#pop_sound_recording} layout
  * and instantiate a DataBinding object
  */
public abstract class PopSoundRecordingBinding extends ViewDataBinding {
    @NonNull
    public final TextView chatVoiceCancel;
    @NonNull
    public final TextView chatVoiceCancelHint;
    @NonNull
    public final ImageView chatVoiceImg;
    @NonNull
    public final ImageView chatVoiceLock;
    @NonNull
    public final TextView chatVoiceSend;
    @NonNull
    public final TextView chatVoiceTime;
    @NonNull
    public final ImageView chatVoiceUp;
    @Bindable
    protected SoundRecordingData mData;

    /**
     * The subclass passes views already looked up in the inflated layout; _localFieldCount sizes
     * the base class's set of observed slots.
     */
    protected PopSoundRecordingBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView chatVoiceCancel, TextView chatVoiceCancelHint, ImageView chatVoiceImg,
        ImageView chatVoiceLock, TextView chatVoiceSend, TextView chatVoiceTime,
        ImageView chatVoiceUp) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chatVoiceCancel = chatVoiceCancel;
        this.chatVoiceCancelHint = chatVoiceCancelHint;
        this.chatVoiceImg = chatVoiceImg;
        this.chatVoiceLock = chatVoiceLock;
        this.chatVoiceSend = chatVoiceSend;
        this.chatVoiceTime = chatVoiceTime;
        this.chatVoiceUp = chatVoiceUp;
    }

    /**
     * Abstract, so the concrete binding decides how a new SoundRecordingData is observed and
     * applied to the views.
     */
    public abstract void setData(@Nullable SoundRecordingData data);

    @Nullable
    public SoundRecordingData getData() {
        // Returns the last value given to setData, or null if none was set.
        return mData;
    }

    @NonNull
    public static PopSoundRecordingBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the inflated tree to root; false uses root only for layout
        // parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PopSoundRecordingBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
        return (PopSoundRecordingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.pop_sound_recording, root, attachToRoot, _bindingComponent);
    }

    @NonNull
    public static PopSoundRecordingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PopSoundRecordingBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object _bindingComponent) {
        // No parent is given, so the inflated root is not attached and has no container layout
        // parameters.
        return (PopSoundRecordingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.pop_sound_recording, null, false, _bindingComponent);
    }

    @NonNull
    public static PopSoundRecordingBinding bind(@NonNull View view) {
        // Uses the default component, as the inflate overloads without one do.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PopSoundRecordingBinding bind(@NonNull View view,
        @Nullable Object _bindingComponent) {
        // Binds to a view already inflated from pop_sound_recording instead of inflating a new
        // one.
        return (PopSoundRecordingBinding)bind(_bindingComponent, view, R.layout.pop_sound_recording);
    }

}
