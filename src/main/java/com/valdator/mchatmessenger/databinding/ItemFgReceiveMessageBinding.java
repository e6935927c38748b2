/*
 * Binding for the item_fg_receive_message layout. It exposes a robot image, a content container
 * and three text views for content, time and title as public final fields. Two variables can be
 * bound: a MsgRobotData for the content and an ItemMsgContentData for the message. Each has an
 * abstract setter and a getter that returns the last value set. All inflate and bind overloads use
 * item_fg_receive_message, and those without a component fall back to DataBindingUtil's default
 * component.
 */
package com.valdator.mchatmessenger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.data.ItemMsgContentData;
import com.valdator.mchatmessenger.data.MsgRobotData;

public abstract class ItemFgReceiveMessageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivRobot;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Last MsgRobotData passed to setContentData; it is null until set and is independent of mData.
   */
  @Bindable
  protected MsgRobotData mContentData;

  /**
   * Last ItemMsgContentData passed to setData; the two variables are set separately, and either
   * one may be null.
   */
  @Bindable
  protected ItemMsgContentData mData;

  protected ItemFgReceiveMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivRobot, LinearLayout llContent, TextView tvContent, TextView tvTime,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivRobot = ivRobot;
    this.llContent = llContent;
    this.tvContent = tvContent;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  public abstract void setContentData(@Nullable MsgRobotData ContentData);

  @Nullable
  public MsgRobotData getContentData() {
    return mContentData;
  }

  public abstract void setData(@Nullable ItemMsgContentData Data);

  @Nullable
  public ItemMsgContentData getData() {
    return mData;
  }

  @NonNull
  public static ItemFgReceiveMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFgReceiveMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemFgReceiveMessageBinding>inflateInternal(inflater, R.layout.item_fg_receive_message, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFgReceiveMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFgReceiveMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller must place the returned root view.
    return ViewDataBinding.<ItemFgReceiveMessageBinding>inflateInternal(inflater, R.layout.item_fg_receive_message, null, false, component);
  }

  public static ItemFgReceiveMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFgReceiveMessageBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches to a view already inflated from item_fg_receive_message and casts the result to
    // this binding type.
    return (ItemFgReceiveMessageBinding)bind(component, view, R.layout.item_fg_receive_message);
  }
}
