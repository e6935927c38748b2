/*
 * Declares the views and the two bindable variables of the file-message layout, and offers static
 * ways to get an instance for layout_msg_send_file. Subclasses supply setContentData and setData,
 * while the getters only return the stored fields. The inflate overloads without a component and
 * bind(View) pass DataBindingUtil's default component on to their deprecated counterparts, which
 * do the actual inflating or binding.
 */
package com.valdator.mchatmessenger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.data.ItemMsgContentData;
import com.valdator.mchatmessenger.data.MsgSendFileData;

public abstract class LayoutMsgSendFileBinding extends ViewDataBinding {
    /**
     * Returned unchanged by getContentData and null until assigned.
     */
    @Bindable
    protected MsgSendFileData mContentData;
    @Bindable
    protected ItemMsgContentData mData;

    @NonNull
    public final ImageView ivFileIcon;
    @NonNull
    public final ImageView ivFileUpCancel;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout msgFileContainer;
    @NonNull
    public final ProgressBar progress;
    @NonNull
    public final TextView tvFileName;
    @NonNull
    public final TextView tvFileSize;
    @NonNull
    public final TextView tvFileSource;
    @NonNull
    public final TextView tvSendTime;
    @NonNull
    public final View viewLine;

    /**
     * _localFieldCount is handed to ViewDataBinding along with the root. The views are stored as
     * given, and each field is final, so one binding keeps the same views for its lifetime.
     */
    protected LayoutMsgSendFileBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivFileIcon, ImageView ivFileUpCancel, androidx.constraintlayout.widget.ConstraintLayout msgFileContainer
        , ProgressBar progress, TextView tvFileName, TextView tvFileSize
        , TextView tvFileSource, TextView tvSendTime, View viewLine
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivFileIcon = ivFileIcon;
        this.ivFileUpCancel = ivFileUpCancel;
        this.msgFileContainer = msgFileContainer;
        this.progress = progress;
        this.tvFileName = tvFileName;
        this.tvFileSize = tvFileSize;
        this.tvFileSource = tvFileSource;
        this.tvSendTime = tvSendTime;
        this.viewLine = viewLine;
    }
    public abstract void setContentData(@Nullable MsgSendFileData ContentData);
    @Nullable
    public MsgSendFileData getContentData() {
        return mContentData;
    }

    public abstract void setData(@Nullable ItemMsgContentData Data);
    @Nullable
    public ItemMsgContentData getData() {
        return mData;
    }

    @NonNull
    public static LayoutMsgSendFileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component; whether the new view is added to root follows
        // attachToRoot.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutMsgSendFileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (LayoutMsgSendFileBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_msg_send_file, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LayoutMsgSendFileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutMsgSendFileBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With no parent, the layout is inflated detached (null root, attachToRoot false), so the
        // caller adds the binding's root view to a parent itself.
        return (LayoutMsgSendFileBinding)ViewDataBinding.inflateInternal(inflater, com.valdator.mchatmessenger.R.layout.layout_msg_send_file, null, false, bindingComponent);
    }
    @NonNull
    public static LayoutMsgSendFileBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutMsgSendFileBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Wraps a view already inflated from layout_msg_send_file instead of inflating a new one.
        return (LayoutMsgSendFileBinding)bind(bindingComponent, view, com.valdator.mchatmessenger.R.layout.layout_msg_send_file);
    }
}
