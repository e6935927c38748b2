/*
 * Declares the received-image message row binding: it holds the bubble image view and the time
 * TextView, plus the content data and item data that drive them. The static inflate and bind
 * helpers create the concrete binding for layout_msg_rec_img; setting the variables is left to the
 * subclass.
 */
package com.valdator.mchatmessenger.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Views are public final fields set once in the constructor; the variable fields are protected so
 * the subclass setters can write them.
 */
public abstract class LayoutMsgRecImgBinding extends ViewDataBinding {

    /**
     * The subclass passes in the views it found in the inflated tree, and the local field count it
     * observes.
     */
    protected LayoutMsgRecImgBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.valdator.mchatmessenger.widget.BubbleImageView itemMsgImg, TextView msgTime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemMsgImg = itemMsgImg;
        this.msgTime = msgTime;
    }

    /**
     * The implementation stores the value, observes it and schedules a rebind; it does not update
     * views on the spot.
     */
    public abstract void setContentData(@Nullable com.valdator.mchatmessenger.data.MsgImageData contentData);

    public abstract void setData(@Nullable com.valdator.mchatmessenger.data.ItemMsgContentData data);

    @Nullable
    public com.valdator.mchatmessenger.data.ItemMsgContentData getData() {
        return mData;
    }

    @Nullable
    public com.valdator.mchatmessenger.data.MsgImageData getContentData() {
        return mContentData;
    }

    @NonNull
    public final com.valdator.mchatmessenger.widget.BubbleImageView itemMsgImg;
    @NonNull
    public final TextView msgTime;
    @Bindable
    protected com.valdator.mchatmessenger.data.MsgImageData mContentData;
    @Bindable
    protected com.valdator.mchatmessenger.data.ItemMsgContentData mData;
    /**
     * Uses the app-wide default DataBindingComponent.
     */
    @NonNull
    public static LayoutMsgRecImgBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutMsgRecImgBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates layout_msg_rec_img and builds its binding; root and attachToRoot act as they do
        // in LayoutInflater.inflate.
        return androidx.databinding.ViewDataBinding.<LayoutMsgRecImgBinding>inflateInternal(inflater, com.valdator.mchatmessenger.R.layout.layout_msg_rec_img, root, attachToRoot, component);
    }
    @NonNull
    public static LayoutMsgRecImgBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutMsgRecImgBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the root's layout parameters from XML are not resolved against a
        // container and the view is not attached.
        return androidx.databinding.ViewDataBinding.<LayoutMsgRecImgBinding>inflateInternal(inflater, com.valdator.mchatmessenger.R.layout.layout_msg_rec_img, null, false, component);
    }
    @NonNull
    public static LayoutMsgRecImgBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutMsgRecImgBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps an already inflated view; the cast only holds if the view came from
        // layout_msg_rec_img.
        return (LayoutMsgRecImgBinding)bind(component, view, com.valdator.mchatmessenger.R.layout.layout_msg_rec_img);
    }
}
