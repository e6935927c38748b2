/*
 * Declares the binding for the received-file message layout. It keeps a reference to its download
 * image, holds the file and message variables, and offers static factories that inflate
 * layout_msg_rec_file or wrap a view already made from it. The concrete subclass implements the
 * setters.
 */
package com.valdator.mchatmessenger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.data.ItemMsgContentData;
import com.valdator.mchatmessenger.data.MsgRecFileData;

public abstract class LayoutMsgRecFileBinding extends ViewDataBinding {
    /**
     * This is the only named view the layout exposes to callers.
     */
    @NonNull
    public final ImageView msgFileDown;

    /**
     * Holds the file details last passed to setContentData; the subclass writes it and
     * getContentData returns it.
     */
    @Bindable
    protected MsgRecFileData mContentData;
    /**
     * Holds the message envelope last passed to setData.
     */
    @Bindable
    protected ItemMsgContentData mData;

    /**
     * _localFieldCount tells the base class how many observable slots the subclass will register.
     */
    protected LayoutMsgRecFileBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView msgFileDown) {
        super(_bindingComponent, _root, _localFieldCount);
        this.msgFileDown = msgFileDown;
    }
    public abstract void setContentData(@Nullable MsgRecFileData ContentData);
    @Nullable
    public MsgRecFileData getContentData() {
        return mContentData;
    }
    public abstract void setData(@Nullable ItemMsgContentData Data);
    @Nullable
    public ItemMsgContentData getData() {
        return mData;
    }
    @NonNull
    public static LayoutMsgRecFileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component set through DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutMsgRecFileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (LayoutMsgRecFileBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_msg_rec_file, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LayoutMsgRecFileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutMsgRecFileBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and attachToRoot false, so the caller must attach the root view
        // itself.
        return (LayoutMsgRecFileBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_msg_rec_file, null, false, bindingComponent);
    }
    @NonNull
    public static LayoutMsgRecFileBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutMsgRecFileBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Builds the binding around a view that was already inflated from layout_msg_rec_file.
        return (LayoutMsgRecFileBinding)bind(bindingComponent, view, R.layout.layout_msg_rec_file);
    }
}
