/*
 * Declares the binding for a sent-image row: references to a BubbleImageView thumbnail and a time
 * TextView, plus two bindable variables, the message and its image data. Every inflate and bind
 * overload reaches ViewDataBinding with layout_msg_send_img, and the shorter overloads supply
 * DataBindingUtil's default component. The abstract setters are left to a concrete subclass, which
 * also tracks the changes.
 */
package com.valdator.mchatmessenger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.data.ItemMsgContentData;
import com.valdator.mchatmessenger.data.MsgImageData;
import com.valdator.mchatmessenger.widget.BubbleImageView;

public abstract class LayoutMsgSendImgBinding extends ViewDataBinding {
    @NonNull
    public final BubbleImageView itemMsgImg;
    @NonNull
    public final TextView msgTime;
    @Bindable
    protected ItemMsgContentData mData;
    @Bindable
    protected MsgImageData mContentData;

    /**
     * _localFieldCount tells the base class how many observed objects the subclass will register.
     */
    protected LayoutMsgSendImgBinding(Object _bindingComponent, View _root, int _localFieldCount,
        BubbleImageView itemMsgImg, TextView msgTime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemMsgImg = itemMsgImg;
        this.msgTime = msgTime;
    }

    public abstract void setData(@Nullable ItemMsgContentData Data);

    @Nullable
    public ItemMsgContentData getData() {
        return mData;
    }

    public abstract void setContentData(@Nullable MsgImageData ContentData);

    @Nullable
    public MsgImageData getContentData() {
        return mContentData;
    }

    @NonNull
    public static LayoutMsgSendImgBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutMsgSendImgBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, LayoutInflater uses root only for layout parameters and does
        // not add the view to it.
        return ViewDataBinding.<LayoutMsgSendImgBinding>inflateInternal(inflater, R.layout.layout_msg_send_img, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutMsgSendImgBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutMsgSendImgBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<LayoutMsgSendImgBinding>inflateInternal(inflater, R.layout.layout_msg_send_img, null, false, component);
    }

    public static LayoutMsgSendImgBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutMsgSendImgBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view inflated from layout_msg_send_img.
        return (LayoutMsgSendImgBinding)bind(component, view, R.layout.layout_msg_send_img);
    }
}
