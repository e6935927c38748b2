/*
 * Binds the layout_msg_send_revert layout: it holds the four views the layout exposes and two
 * bindable variables, a MsgReplyData reply payload and an ItemMsgContentData item. A subclass
 * implements the abstract setters that push these values into the views. Every inflate and bind
 * overload ends in ViewDataBinding.inflateInternal or bind with the same layout id, so callers get
 * one typed binding whichever entry they use. The getters just return the protected fields.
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
import com.valdator.mchatmessenger.data.ItemMsgContentData;
import com.valdator.mchatmessenger.data.MsgReplyData;
import com.valdator.mchatmessenger.widget.MessageStateView;

public abstract class LayoutMsgSendRevertBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout itemLinRevert;

  @NonNull
  public final MessageStateView replyMessage;

  @NonNull
  public final TextView revertContent;

  @NonNull
  public final TextView revertNickname;

  /**
   * Reply payload that setContentData stores; null until assigned.
   */
  @Bindable
  protected MsgReplyData mContentData;

  /**
   * Item that setData stores; null until assigned.
   */
  @Bindable
  protected ItemMsgContentData mData;

  /**
   * The four views arrive already located by the subclass; _localFieldCount tells the base class
   * how many observable variables this binding watches.
   */
  protected LayoutMsgSendRevertBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout itemLinRevert, MessageStateView replyMessage, TextView revertContent,
      TextView revertNickname) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemLinRevert = itemLinRevert;
    this.replyMessage = replyMessage;
    this.revertContent = revertContent;
    this.revertNickname = revertNickname;
  }

  public abstract void setContentData(@Nullable MsgReplyData contentData);

  public MsgReplyData getContentData() {
    return mContentData;
  }

  public abstract void setData(@Nullable ItemMsgContentData data);

  public ItemMsgContentData getData() {
    return mData;
  }

  @NonNull
  public static LayoutMsgSendRevertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component from DataBindingUtil so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMsgSendRevertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutMsgSendRevertBinding>inflateInternal(inflater, R.layout.layout_msg_send_revert, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutMsgSendRevertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMsgSendRevertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so no parent layout params are applied to the
    // root.
    return ViewDataBinding.<LayoutMsgSendRevertBinding>inflateInternal(inflater, R.layout.layout_msg_send_revert, null, false, component);
  }

  @NonNull
  public static LayoutMsgSendRevertBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMsgSendRevertBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view already inflated from layout_msg_send_revert, cast to this
    // type.
    return (LayoutMsgSendRevertBinding)bind(component, view, R.layout.layout_msg_send_revert);
  }
}
