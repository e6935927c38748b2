/*
 * Binds layout_msg_send_video. It exposes a ConstraintLayout container, a BubbleImageView, an
 * ImageView and a TextView, and holds a MsgImageData payload and an ItemMsgContentData item as
 * bindable variables with abstract setters. Every inflate and bind overload resolves to
 * inflateInternal or bind with layout_msg_send_video and casts the result to this type. The short
 * overloads fill in the default component.
 */
package com.valdator.mchatmessenger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.data.ItemMsgContentData;
import com.valdator.mchatmessenger.data.MsgImageData;
import com.valdator.mchatmessenger.widget.BubbleImageView;

public abstract class LayoutMsgSendVideoBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout itemMsgSendVideoLayout;

  @NonNull
  public final BubbleImageView itemMsgVideoImg;

  @NonNull
  public final ImageView itemMsgVideoPlay;

  @NonNull
  public final TextView msgTime;

  /**
   * Image payload field that getContentData returns; null until assigned.
   */
  @Bindable
  protected MsgImageData mContentData;

  /**
   * Item field that getData returns; null until assigned.
   */
  @Bindable
  protected ItemMsgContentData mData;

  /**
   * The four views are located before this constructor runs; _localFieldCount counts the
   * observable variables the base class watches.
   */
  protected LayoutMsgSendVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout itemMsgSendVideoLayout, BubbleImageView itemMsgVideoImg,
      ImageView itemMsgVideoPlay, TextView msgTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemMsgSendVideoLayout = itemMsgSendVideoLayout;
    this.itemMsgVideoImg = itemMsgVideoImg;
    this.itemMsgVideoPlay = itemMsgVideoPlay;
    this.msgTime = msgTime;
  }

  public abstract void setContentData(@Nullable MsgImageData contentData);

  public MsgImageData getContentData() {
    return mContentData;
  }

  public abstract void setData(@Nullable ItemMsgContentData data);

  public ItemMsgContentData getData() {
    return mData;
  }

  @NonNull
  public static LayoutMsgSendVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMsgSendVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutMsgSendVideoBinding>inflateInternal(inflater, R.layout.layout_msg_send_video, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutMsgSendVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMsgSendVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so no parent layout params are applied to the root.
    return ViewDataBinding.<LayoutMsgSendVideoBinding>inflateInternal(inflater, R.layout.layout_msg_send_video, null, false, component);
  }

  @NonNull
  public static LayoutMsgSendVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMsgSendVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view already inflated from layout_msg_send_video, cast to this
    // type.
    return (LayoutMsgSendVideoBinding)bind(component, view, R.layout.layout_msg_send_video);
  }
}
