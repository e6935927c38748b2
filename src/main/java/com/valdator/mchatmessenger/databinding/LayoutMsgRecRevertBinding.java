/*
 * Declares the received reply-message row binding: a container layout, a MessageStateView, and
 * TextViews for the replied text and the replied-to nickname, driven by the reply content data and
 * the item data. The static inflate and bind helpers create the concrete binding for
 * layout_msg_rec_revert; variable handling is left to the subclass.
 */
package com.valdator.mchatmessenger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valdator.mchatmessenger.R;

/**
 * Holds the four views as public final fields and the two bindable variables as protected fields
 * that the subclass setters write.
 */
public abstract class LayoutMsgRecRevertBinding extends ViewDataBinding {

    /**
     * View arguments arrive in a fixed order from the subclass, which casts them from its mapped
     * binding slots.
     */
    protected LayoutMsgRecRevertBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout itemLinRevert, com.valdator.mchatmessenger.widget.MessageStateView replyMessage
        , TextView revertContent, TextView revertNickname) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemLinRevert = itemLinRevert;
        this.replyMessage = replyMessage;
        this.revertContent = revertContent;
        this.revertNickname = revertNickname;
    }

    /**
     * Implementations record the value and schedule a rebind; views change only when the bindings
     * run.
     */
    public abstract void setContentData(@Nullable com.valdator.mchatmessenger.data.MsgReplyData contentData);

    public abstract void setData(@Nullable com.valdator.mchatmessenger.data.ItemMsgContentData data);

    @Nullable
    public com.valdator.mchatmessenger.data.ItemMsgContentData getData() {
        return mData;
    }

    @Nullable
    public com.valdator.mchatmessenger.data.MsgReplyData getContentData() {
        return mContentData;
    }

    /**
     * The subclass finds this container by its id, not by a binding tag.
     */
    @NonNull
    public final ConstraintLayout itemLinRevert;
    @NonNull
    public final com.valdator.mchatmessenger.widget.MessageStateView replyMessage;
    @NonNull
    public final TextView revertContent;
    @NonNull
    public final TextView revertNickname;
    @Bindable
    protected com.valdator.mchatmessenger.data.MsgReplyData mContentData;
    @Bindable
    protected com.valdator.mchatmessenger.data.ItemMsgContentData mData;
    @NonNull
    public static LayoutMsgRecRevertBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutMsgRecRevertBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates layout_msg_rec_revert and builds its binding; root and attachToRoot behave as
        // in LayoutInflater.inflate.
        return ViewDataBinding.<LayoutMsgRecRevertBinding>inflateInternal(inflater, R.layout.layout_msg_rec_revert, root, attachToRoot, component);
    }
    @NonNull
    public static LayoutMsgRecRevertBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutMsgRecRevertBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the view is left unattached and the root's XML layout parameters
        // are not resolved against a container.
        return ViewDataBinding.<LayoutMsgRecRevertBinding>inflateInternal(inflater, R.layout.layout_msg_rec_revert, null, false, component);
    }
    @NonNull
    public static LayoutMsgRecRevertBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutMsgRecRevertBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast only succeeds if the view was inflated from layout_msg_rec_revert.
        return (LayoutMsgRecRevertBinding)bind(component, view, R.layout.layout_msg_rec_revert);
    }
}
