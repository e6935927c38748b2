/*
 * Declares the binding surface of the pop_chat_voice layout: final references to its six views and
 * the ChatVm.AudioVm variable, whose setter the concrete subclass supplies. Every static inflate
 * or bind overload ends in ViewDataBinding.inflateInternal or bind with R.layout.pop_chat_voice,
 * and the overloads without a component argument pass DataBindingUtil.getDefaultComponent().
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
import com.valdator.mchatmessenger.vm.ChatVm;

/**
  * This class will be used to inflate the {@link R.layout#pop_chat_voice} layout
  * and instantiate a DataBinding object
  */
public abstract class PopChatVoiceBinding extends ViewDataBinding {
    @NonNull
    public final TextView chatVoiceCancel;
    @NonNull
    public final TextView chatVoiceCancelHint;
    @NonNull
    public final ImageView chatVoiceImg;
    @NonNull
    public final ImageView chatVoiceLock;
    @NonNull
    public final TextView chatVoiceTime;
    @NonNull
    public final ImageView chatVoiceUp;
    @Bindable
    protected ChatVm.AudioVm mVm;

    /**
     * _localFieldCount is the number of observable slots the subclass tracks; the views arrive
     * already resolved from the inflated layout and are stored unchanged.
     */
    protected PopChatVoiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView chatVoiceCancel, TextView chatVoiceCancelHint, ImageView chatVoiceImg,
        ImageView chatVoiceLock, TextView chatVoiceTime, ImageView chatVoiceUp) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chatVoiceCancel = chatVoiceCancel;
        this.chatVoiceCancelHint = chatVoiceCancelHint;
        this.chatVoiceImg = chatVoiceImg;
        this.chatVoiceLock = chatVoiceLock;
        this.chatVoiceTime = chatVoiceTime;
        this.chatVoiceUp = chatVoiceUp;
    }

    /**
     * The implementation registers the new value for change notifications, stores it in mVm and
     * schedules a rebind.
     */
    public abstract void setVm(@Nullable ChatVm.AudioVm vm);

    @Nullable
    public ChatVm.AudioVm getVm() {
        // Returns whatever setVm last stored, or null before any call.
        return mVm;
    }

    @NonNull
    public static PopChatVoiceBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated layout is added to root; with false, root only
        // supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PopChatVoiceBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
        return (PopChatVoiceBinding)ViewDataBinding.inflateInternal(inflater, R.layout.pop_chat_voice, root, attachToRoot, _bindingComponent);
    }

    @NonNull
    public static PopChatVoiceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PopChatVoiceBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object _bindingComponent) {
        // Inflates without a parent, so the root view is not attached and gets no layout
        // parameters from a container.
        return (PopChatVoiceBinding)ViewDataBinding.inflateInternal(inflater, R.layout.pop_chat_voice, null, false, _bindingComponent);
    }

    @NonNull
    public static PopChatVoiceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PopChatVoiceBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
        // Binds to a view already inflated from pop_chat_voice instead of inflating a new one; the
        // cast assumes the lookup returns this layout's binding.
        return (PopChatVoiceBinding)bind(_bindingComponent, view, R.layout.pop_chat_voice);
    }

}
